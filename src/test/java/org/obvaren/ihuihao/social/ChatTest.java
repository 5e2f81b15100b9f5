/*
 * Plays a buyer, then a shop owner, then the buyer again on one backend, switching users by
 * logging in through the login screen each time. The helpers chain together: logIn switches users,
 * chatOfProduct taps product 1's chat button, say types and sends, and open enters a listed
 * conversation. Each helper picks up the screen it started with Social.showNext, so the
 * started-activity queue is cleared after login to keep the home screen from being returned. What
 * one user sends must reach the other through the backend.
 */
package org.obvaren.ihuihao.social;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.activity.ActivityLogin;
import com.activity.ActivityMainHome;
import com.activity.ActivityMyMessage;
import com.activity.ActivityProductDetail;
import com.belretix.ConversationListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.ihuihao.AppRun;
import org.obvaren.ihuihao.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import backend.Backend;

import static org.junit.Assert.assertEquals;

/** F7: a buyer writes to a shop from a product page; the shop's owner finds it and answers; the buyer, logged in again, finds the chat. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private Backend b;

    @After
    public void stop() {
        if (b != null) b.stop();
    }

    @Test
    public void aBuyerAndAShopChat() throws Exception {
        b = AppRun.backend();
        logIn("13800000001", "buyer123");
        Activity chat = chatOfProduct();
        // The buyer's chat is titled with the shop's name.
        assertEquals("好物小店", ((Toolbar) chat.findViewById(R.id.toolbar)).getTitle().toString());
        say(chat, "请问面料还有货吗");

        logIn("13800000002", "seller123");
        Activity list = chatOfProduct();  // the shop's own product: its chat button opens the shop's conversations
        assertEquals(ConversationListActivity.class, list.getClass());
        say(open(list, "买家小王", "请问面料还有货吗"), "有货，今天发出");

        logIn("13800000001", "buyer123");
        ActivityMyMessage centre = Robolectric.buildActivity(ActivityMyMessage.class).setup().get();
        AppRun.tap(centre.findViewById(R.id.chat_online));
        // The message centre's chat entry opens the conversation list, whose shop row must show
        // the owner's reply as the latest message.
        View history = open(Social.showNext(), "好物小店", "有货，今天发出").findViewById(R.id.conversation);
        AppRun.await("the history", () -> Social.find(history, "请问面料还有货吗") != null && Social.find(history, "有货，今天发出") != null);
    }

    /** Logs in on the login screen, which also connects the chat. */
    private static void logIn(String phone, String password) throws InterruptedException {
        Activity login = AppRun.show(new Intent(RuntimeEnvironment.getApplication(), ActivityLogin.class));
        ((TextView) login.findViewById(R.id.et_phone)).setText(phone);
        ((TextView) login.findViewById(R.id.et_password)).setText(password);
        Social.pause();
        AppRun.tap(login.findViewById(R.id.btn_login));
        // Login is done once it has started the home screen.
        AppRun.await("the home", () -> AppRun.nextScreen() == ActivityMainHome.class);
        // Clears the home screen from the queue so the next showNext returns the screen opened
        // after login.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** Taps the chat button of a product of the shop. */
    private static Activity chatOfProduct() throws ClassNotFoundException {
        Activity page = AppRun.show(new Intent(RuntimeEnvironment.getApplication(), ActivityProductDetail.class).putExtra("id", "1"));
        AppRun.await("the product", () -> Social.find(page.findViewById(R.id.title), "纯棉T恤") != null);
        AppRun.tap(page.findViewById(R.id.kefu));
        // For a buyer this is the chat itself; for the shop's own product it is the conversation
        // list.
        return Social.showNext();
    }

    /** Opens the conversation listed with this name and latest message. */
    private static Activity open(Activity list, String name, String latest) throws ClassNotFoundException {
        View convs = list.findViewById(R.id.conversationlist);
        AppRun.await("the conversation with " + name, () -> Social.find(convs, name) != null && Social.find(convs, latest) != null);
        // Climbs from the name's text view to the nearest ancestor with a click listener, which is
        // the row that reacts to taps; if no ancestor has one, the climb ends in a throw.
        View row = Social.find(convs, name);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        AppRun.tap(row);
        return Social.showNext();
    }

    /** Writes a message in a chat and sends it. */
    private static void say(Activity chat, String text) {
        View pane = chat.findViewById(R.id.conversation);
        AppRun.await("the chat", () -> Social.find(pane, "发送") != null);
        EditText input = findInput(pane);
        input.setText(text);
        AppRun.tap(Social.find(pane, "发送"));
        // An emptied input together with the text shown in the pane shows that the message went
        // out.
        AppRun.await("my message sent", () -> input.length() == 0 && Social.find(pane, text) != null);
    }

    /**
     * Depth-first search that returns the first EditText in child order, or null if the tree holds
     * none; say() uses whichever one it finds first.
     */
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
