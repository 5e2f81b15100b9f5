/*
 * Feeds the circle's posts to a ListView. Each row is built and bound by a DynamicItemDelegate
 * that gets the presenter and is stored in the row view's tag, so a recycled row reuses the
 * delegate made with it. updateSingleRow finds the on-screen row of one post and runs getView on
 * it again. This refreshes that one row without rebinding the whole list.
 */
package com.dorvifen.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.dorvifen.mvp.presenter.DynamicPresenterImpl;
import com.dorvifen.viewholder.BaseItemView;
import com.dorvifen.viewholder.DynamicItemDelegate;
import com.entity.DorviFenItemEntity;

import java.util.List;

/**
 * The circle feed. Each row view keeps its own item delegate in its tag, because a delegate
 * caches the views of the first row it binds.
 */
public class FriendCircleAdapter extends BaseAdapter {
    private final Activity context;
    private final List<DorviFenItemEntity> list;
    private final DynamicPresenterImpl presenter;

    public FriendCircleAdapter(Activity context, List<DorviFenItemEntity> list, DynamicPresenterImpl presenter) {
        this.context = context;
        this.list = list;
        this.presenter = presenter;
    }

    @Override
    public int getCount() {
        // A null list shows as empty.
        return list == null ? 0 : list.size();
    }

    @Override
    public DorviFenItemEntity getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseItemView<DorviFenItemEntity> itemView;
        // A new row gets its own delegate, inflates that delegate's layout and stores the delegate
        // in the view's tag; a recycled row takes its delegate back from the tag.
        if (convertView == null) {
            itemView = new DynamicItemDelegate(context);
            itemView.setPresenter(presenter);
            convertView = LayoutInflater.from(context).inflate(itemView.getViewRes(), parent, false);
            convertView.setTag(itemView);
        } else {
            itemView = (BaseItemView<DorviFenItemEntity>) convertView.getTag();
        }
        DorviFenItemEntity item = list.get(position);
        itemView.onBindData(position, convertView, item, item.getDynamicType());
        return convertView;
    }

    /**
     * Rebinds only the visible row of the post with this id; a row off screen is bound anew when
     * it scrolls in.
     */
    public void updateSingleRow(ListView listView, String id) {
        if (listView == null || id == null) {
            return;
        }
        // ListView positions count header views, while child indexes start at the first visible
        // row. With 1 header and rows 3..7 visible, i = 3 is post 2 and child 0.
        int headers = listView.getHeaderViewsCount();
        int first = listView.getFirstVisiblePosition();
        int last = listView.getLastVisiblePosition();
        for (int i = first; i <= last; i++) {
            int position = i - headers;
            // Skips header and footer rows, whose positions fall outside the data.
            if (position < 0 || position >= getCount()) {
                continue;
            }
            if (id.equals(list.get(position).getId())) {
                View view = listView.getChildAt(i - first);
                getView(position, view, listView);
                // Only the first visible match is rebound.
                break;
            }
        }
    }
}
