package com.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

import org.obvaren.ihuihao.R;

/**
 * Horizontal strip of the pictures picked for a post, shown from their bitmaps in the same row
 * layout as ListViewImageViewsAdapter. The post sends the pictures as one encoded block made at
 * pick time, so a single picture cannot be taken out here and the delete button stays hidden.
 */
public class ListViewImageViewAdapter extends BaseAdapter {
    private Context context;
    private List<Bitmap> list;

    public ListViewImageViewAdapter(Context context, List<Bitmap> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_image_item, parent, false);
            convertView.findViewById(R.id.ivDelete).setVisibility(View.GONE);
        }
        ImageView imageView = (ImageView) convertView.findViewById(R.id.imageview_item);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageBitmap(list.get(position));
        return convertView;
    }
}
