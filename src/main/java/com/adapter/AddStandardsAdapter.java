package com.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.obvaren.ihuihao.R;

/**
 * Rows of product specifications that can be dragged into order and swiped away (the base adapter
 * does both once the screen enables them). Each row is one empty spec entry.
 */
public class AddStandardsAdapter extends BaseQuickAdapter<Integer> {

    public AddStandardsAdapter(Context context, List<Integer> data) {
        super(R.layout.recyclerview_add_standards_view_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        // The spec row layout is static; nothing in it depends on the item.
    }
}
