package com.telbelix.presenter;

import android.content.Context;

import com.telbelix.model.OrderManageDetailModel;
import com.telbelix.view.OrderManageDetailView;

/**
 * 订单管理 详情：the actions of one shop order. A confirmed action goes to
 * OrderManageDetailModel, which reloads the order through OrderManageDetailView on success.
 */
public class OrderManageDetailPresenter extends BaseOrderManagePresenter {

    private OrderManageDetailModel mModel;

    public OrderManageDetailPresenter(OrderManageDetailView view, Context context) {
        super(context);
        mModel = new OrderManageDetailModel(context, view);
    }

    /**
     * 改价：price is the formatted amount, freight_price goes along with the new price, pay_price
     * is the order's raw amount.
     */
    public void showDialogChangePrice(int TYPE, int position, String id, String price, String freight_price, String pay_price) {
        showChangePrice(TYPE, position, id, price, freight_price);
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
