// Stand-in for MaterialRefreshLayout's listener (com.cjj): told when the user pulled down to
// refresh, and when they pulled up at the end of the list to load more.
package com.cjj;

public abstract class MaterialRefreshListener {
    public abstract void onRefresh(MaterialRefreshLayout materialRefreshLayout);

    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
    }
}
