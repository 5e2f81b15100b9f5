/*
 * Turns a list of express options into a checkbox list where choosing one clears the others. Each
 * row takes its checked state from the entity's check flag. A tap on an unchecked box clears the
 * flag on every entity, sets its own, and makes its id the only element of the public hashmap
 * list. It then redraws all rows.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.entity.OrderDeliveryEntity;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.ihuihao.R;

public class OrderManageSelectDeliveryAdapter extends BaseQuickAdapter<OrderDeliveryEntity.ListBean.ExpressListBean> {

    private Context context;
    List<OrderDeliveryEntity.ListBean.ExpressListBean> data = new ArrayList<>();
    public ArrayList<String> hashmap = new ArrayList<>();
    public OrderManageSelectDeliveryAdapter(Context context, List<OrderDeliveryEntity.ListBean.ExpressListBean> data) {
        super(R.layout.item_productmanage_groupselect, data);
        this.context = context;
        this.data = data;
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, final OrderDeliveryEntity.ListBean.ExpressListBean entity) {
        final CheckBox checkbox = baseViewHolder.getView(R.id.checkbox);

        TextView tv = baseViewHolder.getView(R.id.title);
        tv.setText(entity.getTitle());
        if (entity.isCheck()) {
            checkbox.setChecked(true);
            // A checked box is disabled, so tapping it again can't clear the choice; only picking
            // another row moves it.
            checkbox.setEnabled(false);
        } else {
            checkbox.setChecked(false);
            checkbox.setEnabled(true);
        }
        checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time onClick runs, isChecked already shows the new state, so this branch
                // only handles a box that was unchecked before the tap.
                if (checkbox.isChecked()) {
                    // Cleared first so the list ends up holding just the newly chosen id.
                    hashmap.clear();
                    for (int i = 0;i<data.size();i++){
                        data.get(i).setCheck(false);
                    }
                    entity.setCheck(true);
                    hashmap.add(entity.getId());
                    // A full refresh is needed because the previously flagged row must redraw
                    // unchecked and enabled again.
                    notifyDataSetChanged();

                }
            }
        });
    }
}
