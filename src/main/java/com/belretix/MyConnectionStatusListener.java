/*
 * Reacts to RongIM connection state changes. It logs disconnects, and when the account is signed
 * in on another device it ends the local login through UserUtil, using the context given at
 * construction.
 */
package com.belretix;

import android.content.Context;
import android.util.Log;

import com.common.UserUtil;

import io.rong.imlib.RongIMClient;

/**
 * 融云连接状态监听
 */
public class MyConnectionStatusListener implements RongIMClient.ConnectionStatusListener {

    private Context mContext;

    public MyConnectionStatusListener(Context context) {
        mContext = context;
    }

    @Override
    public void onChanged(ConnectionStatus connectionStatus) {
        // Each of the five listed states is handled on its own; any other ConnectionStatus value
        // passes through without action.
        switch (connectionStatus) {

            case CONNECTED://连接成功。

                break;

            case DISCONNECTED://断开连接。

                Log.e("123","断开连接");
                break;

            case CONNECTING://连接中。

                break;

            case NETWORK_UNAVAILABLE://网络不可用。

                break;

            case KICKED_OFFLINE_BY_OTHER_CLIENT://用户账户在其他设备登录，本机会被踢掉线

                // OutLogin runs first, and isLogin is then called on the same context.
                UserUtil.OutLogin(mContext);
                UserUtil.isLogin(mContext);
                break;
        }
    }
}
