package org.obvaren.ihuihao.social;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.activity.ActivityMyMessage;
import com.common.CommonUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.ihuihao.AppRun;
import org.obvaren.ihuihao.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

import static org.junit.Assert.assertEquals;

/** F7: chatting with a shop through the chat stand-in, then finding the chat in the conversation list. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private Backend b;

    @After
    public void stop() {
        if (b != null) b.stop();
    }

    @Test
    public void chatWithAShop() throws Exception {
        b = AppRun.backend();
        Social.login(b, "13800000001", "buyer123");
        ActivityMyMessage centre = Robolectric.buildActivity(ActivityMyMessage.class).setup().get();
        CommonUtil.ToRongYun(centre, "1", "好物小店");
        Activity chat = Social.showNext();
        assertEquals("好物小店", ((Toolbar) chat.findViewById(R.id.toolbar)).getTitle().toString());
        View pane = chat.findViewById(R.id.conversation);
        AppRun.await("the chat", () -> Social.find(pane, "发送") != null);
        EditText input = findInput(pane);
        input.setText("请问面料还有货吗");
        Social.find(pane, "发送").performClick();
        AppRun.await("my message", () -> Social.find(pane, "请问面料还有货吗") != null);

        centre.findViewById(R.id.chat_online).performClick();
        Activity list = Social.showNext();
        View convs = list.findViewById(R.id.conversationlist);
        AppRun.await("the conversation with the shop", () -> Social.find(convs, "好物小店") != null && Social.find(convs, "请问面料还有货吗") != null);
    }

    private static EditText findInput(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                EditText e = findInput(((android.view.ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }
}
