/*
 * Lets the user pick one group from a list of groups. A picked row is shown checked and disabled,
 * so it cannot be unchecked directly. Picking another row clears every item's flag, marks the new
 * one and stores its group_id in hashmap, which callers read as the chosen group.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.entity.ProductManageGroupSettingEntity;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.ihuihao.R;

public class ProductManageGroupSelectAdapter extends BaseQuickAdapter<ProductManageGroupSettingEntity.ListBean.GroupListBean> {
    private Context context;

    List<ProductManageGroupSettingEntity.ListBean.GroupListBean> data = new ArrayList<>();
    /**
     * After any click this holds only the group_id of the group just picked.
     */
    public ArrayList<String> hashmap = new ArrayList<>();

    public ProductManageGroupSelectAdapter(Context context, List<ProductManageGroupSettingEntity.ListBean.GroupListBean> data) {
        super(R.layout.item_productmanage_groupselect, data);
        this.context = context;
        this.data = data;

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final ProductManageGroupSettingEntity.ListBean.GroupListBean entity) {
        final CheckBox checkbox = (CheckBox) baseViewHolder.getView(R.id.checkbox);
        final TextView tv = (TextView) baseViewHolder.getView(R.id.title);
        tv.setText(entity.getTitle());

        if (entity.isCheck()) {
            checkbox.setChecked(true);
            checkbox.setEnabled(false);
        } else {
            checkbox.setChecked(false);
            checkbox.setEnabled(true);
        }
        checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box has already toggled when onClick runs, so a checked box means this group
                // was just picked; all flags are cleared first so only one stays set.
                if (checkbox.isChecked()) {
                    hashmap.clear();
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setCheck(false);
                    }
                    entity.setCheck(true);
                    hashmap.add(entity.getGroup_id());
                    // Redraws every row so the previously picked row shows unchecked and enabled
                    // again.
                    ProductManageGroupSelectAdapter.this.notifyDataSetChanged();

                }
            }
        });
    }

}
