/*
 * Shows a list of SearchBean type names in a focusable popup that is built entirely in code, with
 * no layout resource. The owner fills it through refreshData, which replaces the backing list and
 * tells the adapter to redraw. The owner registers a listener with setItemListener. A tap on a row
 * first dismisses the popup and then passes the row's position to that listener. Positions index
 * the list last passed to refreshData.
 */
package com.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.entity.SearchBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索类型选择：a drop-down list of search types (goods, shops, news ...); picking one reports
 * its position and closes the list.
 */
public class SearchPopWindow extends PopupWindow {

    private final Context mContext;
    /**
     * The adapter reads this list directly. refreshData therefore clears and refills it in place
     * instead of swapping in a new list.
     */
    private final List<SearchBean> mList = new ArrayList<>();
    private final BaseAdapter mAdapter;
    private IOnItemSelectListener mListener;

    public SearchPopWindow(Context context) {
        super(context);
        mContext = context;
        ListView listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setDivider(new ColorDrawable(Color.parseColor("#EEEEEE")));
        listView.setDividerHeight(1);
        mAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return mList.size();
            }

            @Override
            public Object getItem(int position) {
                return mList.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses a recycled row only when it is a TextView, which every row built by
                // newItemView is. Otherwise it builds a fresh styled row.
                TextView view = convertView instanceof TextView ? (TextView) convertView : newItemView();
                view.setText(mList.get(position).getTypeName());
                return view;
            }
        };
        listView.setAdapter(mAdapter);
        // The popup is dismissed before the callback, so the listener sees it already closed. With
        // no listener set, a tap only closes the popup.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            if (mListener != null) {
                mListener.onItemClick(position);
            }
        });
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable, so a touch outside the list dismisses the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    public void refreshData(List<SearchBean> list) {
        mList.clear();
        // A null list leaves the popup empty instead of failing.
        if (list != null) {
            mList.addAll(list);
        }
        mAdapter.notifyDataSetChanged();
    }

    public void setItemListener(IOnItemSelectListener listener) {
        mListener = listener;
    }

    private TextView newItemView() {
        TextView view = new TextView(mContext);
        // Converts 12dp to pixels for the current density, e.g. 24 px at density 2.0.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, mContext.getResources().getDisplayMetrics());
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.parseColor("#333333"));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    public interface IOnItemSelectListener {
        void onItemClick(int position);
    }
}
