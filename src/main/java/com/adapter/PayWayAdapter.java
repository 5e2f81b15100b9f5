/*
 * Same single-choice checkbox list as PayUtilsAdapter, but over PayWayEntity payment methods, with
 * its own positionMap and its own static mPayId. positionMap starts with false at every index from
 * 0 to size-1, and convert reads it to show the chosen row checked and disabled and every other
 * row unchecked and enabled.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.common.ImageLoad;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.PayWayEntity;

import java.util.HashMap;
import java.util.List;

import org.obvaren.ihuihao.R;

public class PayWayAdapter extends BaseQuickAdapter<PayWayEntity.ListBean.PaymentListBean> {

    private Context mContext;
    private HashMap<Integer, Boolean> positionMap;
    /**
     * This is separate from PayUtilsAdapter.mPayId, so callers must read the static field of the
     * adapter that was actually shown.
     */
    public static String mPayId = "";
    public CheckBox checkBox;
    List<PayWayEntity.ListBean.PaymentListBean> data;

    public PayWayAdapter(Context context, List<PayWayEntity.ListBean.PaymentListBean> data) {
        super(context, R.layout.recycleview_expressage_item, data);
        mContext = context;
        this.data = data;
        positionMap = new HashMap<Integer, Boolean>();
        for (int i = 0; i < data.size(); i++) {
            positionMap.put(i, false);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, final PayWayEntity.ListBean.PaymentListBean item, final int position) {

        helper.setText(R.id.tv_name, item.getPayment_title());
        ImageView imageView = helper.getView(R.id.iv_image);
        imageView.setVisibility(View.VISIBLE);
        ImageLoad.getInstance().displayImage(imageView, item.getPayment_icon());

        checkBox = helper.getView(R.id.cbx_item);
        checkBox.setEnabled(true);
        if (positionMap.get(position)) {
            checkBox.setChecked(true);
            checkBox.setEnabled(false);
        } else {
            checkBox.setChecked(false);
            checkBox.setEnabled(true);
        }

        final CheckBox checkBox = helper.getView(R.id.cbx_item);
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap toggles the box before onClick runs, so isChecked() is true when an
                // unchecked row was tapped. Example with three methods: tapping position 1 sets
                // the map to {0:false, 1:true, 2:false}, stores that item's payment_id and rebinds
                // all rows.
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
