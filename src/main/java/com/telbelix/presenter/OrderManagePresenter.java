package com.telbelix.presenter;

import android.content.Context;

import com.telbelix.model.OrderManageModel;
import com.telbelix.view.OrderManageView;

/**
 * 订单管理 列表：row actions of the shop's order list. A confirmed action goes to
 * OrderManageModel, which reloads the list through OrderManageView on success.
 */
public class OrderManagePresenter extends BaseOrderManagePresenter {

    private OrderManageModel mModel;

    public OrderManagePresenter(OrderManageView view, Context context) {
        super(context);
        mModel = new OrderManageModel(context, view);
    }

    /**
     * 改价：price is the formatted amount, pay_amount the order's raw amount.
     */
    public void showDialogChangePrice(int TYPE, int position, String id, String price, String pay_amount) {
        showChangePrice(TYPE, position, id, price, "");
    }

    /**
     * 提醒评价：no dialog, the reminder is sent at once.
     */
    public void tips(int TYPE, int position, String id) {
        mModel.tips(TYPE, position, id);
    }

    @Override
    void sendChangePrice(int TYPE, int position, String id, String price, String freight_price) {
        mModel.changePrice(TYPE, position, id, price, freight_price);
    }

    @Override
    void sendClose(int TYPE, int position, String id, String reason) {
        mModel.close(TYPE, position, id, reason);
    }

    @Override
    void sendEdit(int TYPE, int position, String id, String remark) {
        mModel.edit(TYPE, position, id, remark);
    }

    @Override
    void sendAgreeEdit(int TYPE, int position, String id, String money) {
        mModel.agreeEdit(TYPE, position, id, money);
    }

    @Override
    void sendAgree(int TYPE, int position, String id) {
        mModel.agree(TYPE, position, id);
    }
}
