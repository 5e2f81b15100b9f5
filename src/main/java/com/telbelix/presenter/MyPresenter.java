package com.telbelix.presenter;

/**
 * 我的 页面 presenter.
 */
public interface MyPresenter {

    /**
     * Loads the "me" page; the reply goes to onMyView.onSuccess with request code 7.
     */
    void getMyUrlData(String url);

    /**
     * Asks the chat client for the unread count; it goes to onMyView.onRongNum.
     */
    void getRongNum();
}
