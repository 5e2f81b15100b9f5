package com.adapter;

import android.content.Context;

import java.util.List;

/**
 * Image strip of the certificates already on file. It is ListViewImageViewsAdapter (preview on tap,
 * delete button) under the name the shop application screen uses for this second strip.
 */
public class ListViewImageViewsAdapter2 extends ListViewImageViewsAdapter {

    public ListViewImageViewsAdapter2(Context context, List<String> list) {
        super(context, list);
    }
}
