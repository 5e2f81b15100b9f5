/*
 * Binds one order block per shop and writes the buyer's message into that shop's order entity as
 * it is typed, so the message lives in the data and not only in the view. On every bind the block
 * also builds its own freight list, with a fresh LinearLayoutManager and ExpressageAdapter.
 */
package com.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.entity.ConfirmOrderEntity;

import java.util.List;

import org.obvaren.ihuihao.R;

/**
 * One block per shop on the confirm-order screen: shop name, freight options (ExpressageAdapter),
 * a message to the seller written into the order, and the shop's total.
 */
public class ConfirmOrderAdapter extends BaseQuickAdapter<ConfirmOrderEntity.ListBean.OrderListBean> {
    private Context mContext;

    public ConfirmOrderAdapter(Context context, List<ConfirmOrderEntity.ListBean.OrderListBean> data) {
        super(R.layout.item_confirm_order_adapter, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ConfirmOrderEntity.ListBean.OrderListBean item) {
        // The total is the server's string behind a ¥ sign; nothing is formatted or added up here.
        helper.setText(R.id.tv_company_name, item.getCompany_name())
                .setText(R.id.tv_total, "¥" + item.getCompany_total_price_item());

        RecyclerView freight = helper.getView(R.id.rv_freight);
        // A new layout manager and adapter on each bind replace those of the order the recycled
        // block showed before.
        freight.setLayoutManager(new LinearLayoutManager(mContext));
        freight.setAdapter(new ExpressageAdapter(mContext, item.getFreight_list()));

        EditText message = helper.getView(R.id.edit_message);
        // A recycled block drops the watcher of the order it showed before.
        Object old = message.getTag(R.id.edit_message);
        if (old instanceof TextWatcher) {
            message.removeTextChangedListener((TextWatcher) old);
        }
        // setText runs after the old watcher is removed and before the new one is added, so
        // loading the text writes into neither order.
        message.setText(item.getBuyer_message() == null ? "" : item.getBuyer_message());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setBuyer_message(s.toString());
            }
        };
        message.addTextChangedListener(watcher);
        // Stored with the EditText's own id as tag key, so the next bind of this block can find
        // and remove this watcher.
        message.setTag(R.id.edit_message, watcher);
    }
}
