/*
 * Shows a post's image URLs as grid cells, each an ImageView 90dp high that crops its picture to
 * fill the cell. The adapter keeps its own copy of the URL list, so changes show only through
 * reSetData, which replaces the copy and refreshes the grid.
 */
package com.dorvifen.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.common.ImageLoad;
import com.dorvifen.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Square picture cells of a post's image grid.
 */
public class GridViewAdapter extends BaseAdapter {
    private static final int CELL_DP = 90;
    private final Context context;
    private final List<String> list = new ArrayList<>();

    public GridViewAdapter(Context context, List<String> list) {
        this.context = context;
        if (list != null) {
            // Because the list is copied, later changes to the caller's list do not reach the
            // grid; a null list gives an empty grid.
            this.list.addAll(list);
        }
    }

    /**
     * Shows another set of pictures.
     */
    public void reSetData(List<String> list) {
        this.list.clear();
        if (list != null) {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public String getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView == null) {
            imageView = new ImageView(context);
            // The width comes from the grid's column; CENTER_CROP fills the 90dp-high cell without
            // stretching the picture.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                    UIHelper.dipToPx(context, CELL_DP)));
        } else {
            imageView = (ImageView) convertView;
        }
        // A recycled cell is loaded again with the URL for its new position.
        ImageLoad.getInstance().displayImage(imageView, list.get(position));
        return imageView;
    }
}
