package com.belretix;

import com.dorvifen.RefreshDorviFenEvent;

import io.rong.eventbus.EventBus;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

/**
 * 融云消息接收：a new chat message lights the unread dot (the same "1" event the unread count
 * posts); the kit still shows the message.
 */
public class MyReceiveMessageListener implements RongIMClient.OnReceiveMessageListener {

    @Override
    public boolean onReceived(Message message, int left) {
        if (left == 0) {
            EventBus.getDefault().post(new RefreshDorviFenEvent("1"));
        }
        return false;
    }
}
