/*
 * Lists the freight options of one order as rows that show a title and a price, each with a
 * checkbox, and lets at most one row be picked. positionMap holds the pick by row index. convert
 * reads positionMap to check and lock the picked row. The click listener rewrites positionMap,
 * stores the pick in the static mString and mKDPrice, and rebinds every row through
 * notifyDataSetChanged. Those static fields are shared by all instances, so the last pick in any
 * list wins.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.ConfirmOrderEntity;

import java.util.HashMap;
import java.util.List;

import org.obvaren.ihuihao.R;

public class ExpressageAdapter extends BaseQuickAdapter<ConfirmOrderEntity.ListBean.OrderListBean.FreightListBean> {

    private List<ConfirmOrderEntity.ListBean.OrderListBean.FreightListBean> data;
    private Context mContext;

    /**
     * Row index to picked flag, with one entry per item from the constructor on; it is true for at
     * most one index.
     */
    public HashMap<Integer, Boolean> positionMap;
    /**
     * Overwritten on each bind, so it holds the checkbox of whichever row was bound last, not the
     * picked one.
     */
    public CheckBox checkBox;

    /** The first item's own freight id, kept before a pick writes another id over it. */
    private String firstFreightId;

    /**
     * Label of the last pick in the same "title  ¥price" form as the row text; empty until a pick
     * is made.
     */
    public static String mString = "";
    public static double mKDPrice;

    public ExpressageAdapter(Context context, List<ConfirmOrderEntity.ListBean.OrderListBean.FreightListBean> orderListBeanList) {
        super(context, R.layout.recycleview_expressage_item, orderListBeanList);
        mContext = context;
        this.data = orderListBeanList;
        positionMap = new HashMap<>();
        for (int i = 0; i < data.size(); i++) {
            positionMap.put(i, false);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, final ConfirmOrderEntity.ListBean.OrderListBean.FreightListBean freightListBean, final int position) {
        helper.setText(R.id.tv_name, freightListBean.getFreight_title() + "  ¥" + freightListBean.getFreight_price());

        checkBox = (CheckBox) helper.getView(R.id.cbx_item);

        checkBox.setEnabled(true);
        // The picked row is disabled so tapping it again cannot uncheck it. Other rows are
        // re-enabled because recycled views may still carry a disabled state.
        if (positionMap.get(position)) {
            checkBox.setChecked(true);
            checkBox.setEnabled(false);
        } else {
            checkBox.setChecked(false);
            checkBox.setEnabled(true);
        }
        final CheckBox checkBox = (CheckBox) helper.getView(R.id.cbx_item);
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Android toggles a CheckBox before its click listener runs, so tapping an
                // unchecked row arrives here already checked.
                if (checkBox.isChecked()) {
                    for (int i = 0; i < data.size(); i++) {
                        positionMap.put(i, false);
                    }
                    positionMap.put(position, true);
                    mString = freightListBean.getFreight_title() + "  ¥" + freightListBean.getFreight_price();
                    // Double.valueOf throws NumberFormatException if the price text is not a
                    // number.
                    mKDPrice = Double.valueOf(freightListBean.getFreight_price());
                    // The chosen freight id is written onto the first item, whichever row was
                    // picked; picking the first row again puts its own id back.
                    if (firstFreightId == null) {
                        firstFreightId = data.get(0).getFreight_id();
                    }
                    data.get(0).setFreight_id(position == 0 ? firstFreightId : freightListBean.getFreight_id());
                    notifyDataSetChanged();
                }
            }
        });
    }
}
