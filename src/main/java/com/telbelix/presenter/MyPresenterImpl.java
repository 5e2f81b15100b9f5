package com.telbelix.presenter;

import com.telbelix.model.MyModel;
import com.telbelix.model.MyModelImpl;
import com.telbelix.view.onMyView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

/**
 * 我的 页面：the page data comes through MyModelImpl, the unread count from the chat client.
 */
public class MyPresenterImpl implements MyPresenter {

    private onMyView mView;
    private MyModel mModel;

    public MyPresenterImpl(onMyView view) {
        mView = view;
        mModel = new MyModelImpl();
    }

    @Override
    public void getMyUrlData(String url) {
        mModel.getMyUrlData(url, mView);
    }

    @Override
    public void getRongNum() {
        RongIM.getInstance().getRongIMClient().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                mView.onRongNum(count == null ? 0 : count);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // No count from the chat client: the page shows only the server's message count.
                mView.onRongNum(0);
            }
        });
    }
}
