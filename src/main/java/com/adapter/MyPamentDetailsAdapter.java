/*
 * Binds each commission record's title, creation time and money into the payment details row, as
 * given and without formatting.
 */
package com.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.entity.MyPaymentDetailsEntity;

import java.util.List;

import org.obvaren.ihuihao.R;

/**
 * Commission ledger rows: what the entry is, when, and the amount.
 */
public class MyPamentDetailsAdapter extends BaseQuickAdapter<MyPaymentDetailsEntity.ListBean.CommissionListBean> {

    /**
     * Takes no context, because the library adapter needs only the row layout and the list.
     */
    public MyPamentDetailsAdapter(List<MyPaymentDetailsEntity.ListBean.CommissionListBean> data) {
        super(R.layout.item_payment_details_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyPaymentDetailsEntity.ListBean.CommissionListBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, item.getCreated_at())
                .setText(R.id.tv_money, item.getMoney());
    }
}
