/*
 * Feeds a list with one CommentWidget per comment. A new widget is created only when no recycled
 * view is passed in; otherwise the passed view is reused. The widget itself lays out author and
 * text from the comment entity.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.common.CommonUtil;
import com.dorvifen.widget.commentwidget.CommentWidget;
import com.entity.DorviFenItemEntity;

import java.util.List;

/**
 * Comments under a circle post, one line each (author, then text), as in the feed. The host handles
 * taps on a line.
 */
public class DorviFenCommentAdapter extends BaseAdapter {
    private Context context;
    private List<DorviFenItemEntity.CommentBean> list;

    public DorviFenCommentAdapter(Context context, List<DorviFenItemEntity.CommentBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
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
        CommentWidget widget;
        if (convertView == null) {
            widget = new CommentWidget(context);
            // 8 dp left and right and half that above and below, so at density 2 that is 16 px at
            // the sides and 8 px top and bottom. The padding is set only at creation because
            // recycled widgets keep it.
            int padding = CommonUtil.dip2px(context, 8);
            widget.setPadding(padding, padding / 2, padding, padding / 2);
        } else {
            widget = (CommentWidget) convertView;
        }
        widget.setCommentText(list.get(position));
        return widget;
    }
}
