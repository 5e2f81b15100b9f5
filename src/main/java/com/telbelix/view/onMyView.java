package com.telbelix.view;

/**
 * 我的 页面：callbacks of MyPresenter.
 */
public interface onMyView {

    /**
     * A "40000" reply; type is the request code.
     */
    void onSuccess(int type, String urlString);

    /**
     * Number of unread chat messages.
     */
    void onRongNum(int num);

    /**
     * The server no longer accepts the login.
     */
    void onLoginOut();

    /**
     * The request failed.
     */
    void onError();
}
