/*
 * Shows payment methods as a single-choice checkbox list. Selection is kept in positionMap, keyed
 * by adapter position, not on the entities. A tap on an unchecked box sets every position to
 * false, then marks its own. It also stores that method's payment id in mPayId and redraws. mPayId
 * is static, so all instances share the last chosen id until another tap replaces it.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.common.ImageLoad;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.PayCommonEntity;

import java.util.HashMap;
import java.util.List;

import org.obvaren.ihuihao.R;

public class PayCommonAdapter extends BaseQuickAdapter<PayCommonEntity> {
    private Context mContext;
    /**
     * Overwritten on every convert, so it holds the box of the row bound last.
     */
    public CheckBox checkBox;
    private HashMap<Integer,Boolean> positionMap;
    public static String mPayId = "";
    List<PayCommonEntity> data ;
    public PayCommonAdapter(Context context, List<PayCommonEntity> data) {
        super(context, R.layout.recycleview_expressage_item, data);
        this.mContext	=	context;
        this.data = data;
        // Every position present at construction starts unselected. convert treats
        // a position with no entry in positionMap as unselected.
        positionMap	=	new HashMap<Integer, Boolean>();
        for (int i = 0; i < data.size(); i++) {
            positionMap.put(i, false);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, final PayCommonEntity item, final int position) {
        helper.setText(R.id.tv_name,item.getPayment_title());
        ImageView imageView = helper.getView(R.id.iv_image);
        imageView.setVisibility(View.VISIBLE);
        ImageLoad.getInstance().displayImage(imageView,item.getPayment_icon());
        checkBox	=	 (CheckBox) helper.getView(R.id.cbx_item);
        checkBox.setEnabled(true);
        // Boolean.TRUE.equals also handles a missing key: a position added after construction
        // reads as unselected instead of throwing when a null is unboxed.
        if (Boolean.TRUE.equals(positionMap.get(position))) {
            checkBox.setChecked(true);
            // The selected box is disabled so it can't be unticked; only choosing another row
            // changes the selection.
            checkBox.setEnabled(false);
        } else {
            checkBox.setChecked(false);
            checkBox.setEnabled(true);
        }
        // A final local pointing at the same view, so the listener reads this row's box rather
        // than the shared field.
        final CheckBox checkBox = (CheckBox) helper.getView(R.id.cbx_item);
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkBox.isChecked()) {
                    // The reset covers positions 0 to data.size() - 1, so rows added after
                    // construction also get entries here.
                    for (int i = 0; i < data.size(); i++) {
                        positionMap.put(i, false);
                    }
                    positionMap.put(position, true);
                    mPayId = item.getPayment_id();
                    notifyDataSetChanged();
                }
            }
        });

    }
}
