/*
 * Gives a wheel the count and per-index text of an array; a null array counts as zero items, an
 * out-of-range index yields null, and a null element yields the text "null".
 */
package com.view.wheelview.adapter;

import android.content.Context;

/**
 * The items of a WheelView: an array shown as text.
 */
public class ArrayWheelAdapter<T> {

    private final T[] mItems;

    public ArrayWheelAdapter(Context context, T[] items) {
        mItems = items;
    }

    public int getItemsCount() {
        return mItems == null ? 0 : mItems.length;
    }

    public CharSequence getItemText(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        T item = mItems[index];
        return item instanceof CharSequence ? (CharSequence) item : String.valueOf(item);
    }
}
