/*
 * Single-choice list of order close reasons. hashMap holds the checked state of each position and
 * list holds the one chosen reason; both are public, so callers can read the selection.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.obvaren.ihuihao.R;

/**
 * @描述 订单关闭原因单选适配器
 */
public class OrderManageCloseReasonSelectAdapter extends BaseQuickAdapter<String> {
    List<String> data = new ArrayList<>();

    private Context context;
    public ArrayList<String> list = new ArrayList<>();
    /**
     * Seeded in the constructor with false for positions 0 up to size minus one.
     */
    public HashMap<Integer, Boolean> hashMap = new HashMap<>();

    public OrderManageCloseReasonSelectAdapter(Context context, List<String> datas) {
        super(R.layout.item_ordermanage_closereasonselect, datas);
        this.context = context;
        data = datas;
        for (int i = 0; i < datas.size(); i++) {
            hashMap.put(i, false);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, final String entity) {
        final int position = helper.getLayoutPosition();
        final CheckBox checkbox = helper.getView(R.id.checkbox);
        final TextView title = helper.getView(R.id.title);
        title.setText(entity);
        // A checked row's box is also disabled, so the selection can move to another row but is
        // never cleared by tapping the same row again.
        if (hashMap.get(position)) {
            checkbox.setChecked(true);
            checkbox.setEnabled(false);
        } else {
            checkbox.setChecked(false);
            checkbox.setEnabled(true);
        }
        checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With three reasons and a tap on position 1, every entry is reset to false,
                // position 1 is set true, list becomes that single reason, and a full refresh
                // redraws all the boxes.
                if (checkbox.isChecked()) {
                    list.clear();
                    for (int j = 0; j < data.size(); j++) {
                        hashMap.put(j, false);
                    }
                    hashMap.put(position, true);
                    list.add(entity);
                    notifyDataSetChanged();
                }
            }
        });

    }

}
