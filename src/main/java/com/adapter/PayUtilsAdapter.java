/*
 * Shows the payment methods of a confirm-order response as a single-choice checkbox list.
 * Selection lives in positionMap, one Boolean per position, which the constructor fills with false
 * for every item. A tap on an unchecked box clears the map, marks that position, stores the
 * payment id in the static mPayId and rebinds every row, and convert then reads the map to draw
 * each row.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.common.ImageLoad;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.ConfirmOrderEntity;

import java.util.HashMap;
import java.util.List;

import org.obvaren.ihuihao.R;

public class PayUtilsAdapter extends BaseQuickAdapter<ConfirmOrderEntity.ListBean.PaymentListBean> {

    private Context mContext;
    private HashMap<Integer, Boolean> positionMap;
    /**
     * Static, so the chosen id is shared by all PayUtilsAdapter instances and can be read without
     * one; it stays an empty string until the first tap and keeps its value after the adapter is
     * gone.
     */
    public static String mPayId = "";
    public CheckBox checkBox;
    List<ConfirmOrderEntity.ListBean.PaymentListBean> data;

    public PayUtilsAdapter(Context context, List<ConfirmOrderEntity.ListBean.PaymentListBean> data) {
        super(context, R.layout.recycleview_expressage_item, data);
        mContext = context;
        this.data = data;
        positionMap = new HashMap<Integer, Boolean>();
        for (int i = 0; i < data.size(); i++) {
            positionMap.put(i, false);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, final ConfirmOrderEntity.ListBean.PaymentListBean item, final int position) {

        helper.setText(R.id.tv_name, item.getPayment_title());
        ImageView imageView = helper.getView(R.id.iv_image);
        imageView.setVisibility(View.VISIBLE);
        ImageLoad.getInstance().displayImage(imageView, item.getPayment_icon());

        checkBox = helper.getView(R.id.cbx_item);
        checkBox.setEnabled(true);
        if (positionMap.get(position)) {
            checkBox.setChecked(true);
            // Disabling the selected box stops a second tap from unchecking it, so once a method
            // is chosen one row always stays checked.
            checkBox.setEnabled(false);
        } else {
            checkBox.setChecked(false);
            checkBox.setEnabled(true);
        }

        final CheckBox checkBox = helper.getView(R.id.cbx_item);
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkBox.isChecked()) {
                    for (int i = 0; i < data.size(); i++) {
                        positionMap.put(i, false);
                    }
                    positionMap.put(position, true);//重新设置CHECKBOX的选中状态，以position为准
                    mPayId = item.getPayment_id();
                    notifyDataSetChanged();
                }

            }
        });
    }


}
