/*
 * Fills one withdrawal log row per record with its title, creation time, amount and status, each
 * copied as text from the record.
 */
package com.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.entity.MyWithdrawalsLosgsEntity;

import java.util.List;

import org.obvaren.ihuihao.R;

/**
 * Withdrawal records: account, time, amount and the state of the request.
 */
public class MyWithdrawalsLosgsAdapter extends BaseQuickAdapter<MyWithdrawalsLosgsEntity.ListBean.WithdrawalsListBean> {

    /**
     * Only the row layout and the list go to the library adapter, which draws one row per entry.
     */
    public MyWithdrawalsLosgsAdapter(Context context, List<MyWithdrawalsLosgsEntity.ListBean.WithdrawalsListBean> data) {
        super(R.layout.item_withdrawals_log_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyWithdrawalsLosgsEntity.ListBean.WithdrawalsListBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, item.getCreated_at())
                .setText(R.id.tv_money, item.getMoney())
                .setText(R.id.tv_status, item.getStatus());
    }
}
