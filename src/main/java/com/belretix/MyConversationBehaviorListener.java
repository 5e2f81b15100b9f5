/*
 * Handles taps in the chat screen for the chat kit. Only a tap on a location message is acted on,
 * by sending a geo: view intent; every other callback returns false, so the kit does its own
 * handling.
 */
package com.belretix;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.LocationMessage;

/**
 * 会话界面事件：a tap on a sent place opens it in the device's map app; every other tap is left
 * to the chat kit.
 */
public class MyConversationBehaviorListener implements RongIM.ConversationBehaviorListener {

    @Override
    public boolean onUserPortraitClick(Context context, Conversation.ConversationType type, UserInfo user) {
        return false;
    }

    @Override
    public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType type, UserInfo user) {
        return false;
    }

    @Override
    public boolean onMessageClick(Context context, View view, Message message) {
        if (message.getContent() instanceof LocationMessage) {
            LocationMessage place = (LocationMessage) message.getContent();
            // For lat 31.2, lng 121.5 and place "A B" this gives
            // "geo:31.2,121.5?q=31.2,121.5(A%20B)". The name is encoded so that spaces and
            // brackets keep the URI intact, and a null name gives empty brackets.
            Uri uri = Uri.parse("geo:" + place.getLat() + "," + place.getLng() + "?q=" + place.getLat() + ","
                    + place.getLng() + "(" + Uri.encode(place.getPoi() == null ? "" : place.getPoi()) + ")");
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                return true;
            } catch (ActivityNotFoundException e) {
                // When no app can open the geo URI, false hands the tap back to the kit.
                return false;
            }
        }
        return false;
    }

    @Override
    public boolean onMessageLinkClick(Context context, String link) {
        return false;
    }

    @Override
    public boolean onMessageLongClick(Context context, View view, Message message) {
        return false;
    }
}
