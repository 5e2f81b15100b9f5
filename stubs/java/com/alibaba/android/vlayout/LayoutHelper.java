// Stand-in for vlayout's LayoutHelper: describes how one section of a DelegateAdapter is laid out.
// This stand-in lays every section out as the RecyclerView's own LayoutManager does.
package com.alibaba.android.vlayout;

public abstract class LayoutHelper {
}
