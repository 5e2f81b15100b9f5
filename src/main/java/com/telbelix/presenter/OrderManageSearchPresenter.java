package com.telbelix.presenter;

import android.content.Context;

import com.telbelix.model.OrderManageSearchModel;
import com.telbelix.view.OrderManageSearchView;

/**
 * 订单管理 搜索：row actions of the order search results. A confirmed action goes to
 * OrderManageSearchModel, which reloads the results through OrderManageSearchView on success.
 */
public class OrderManageSearchPresenter extends BaseOrderManagePresenter {

    private OrderManageSearchModel mModel;

    public OrderManageSearchPresenter(OrderManageSearchView view, Context context) {
        super(context);
        mModel = new OrderManageSearchModel(context, view);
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

    /**
     * 同意退货：asks for confirmation, then agrees without changing the amount.
     */
    public void showDialogTips(int TYPE, int position, String id, String content) {
        showTips(TYPE, position, id, content);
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
