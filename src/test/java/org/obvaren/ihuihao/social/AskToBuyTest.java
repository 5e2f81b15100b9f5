/*
 * Follows a buyer from the ask-to-buy list into one request and checks both ways to contact its
 * shop: a phone dialog and a private chat. Neither action shows a real screen here, so the test
 * reads the intents recorded by the shadow application, checks the dialed number, and resolves the
 * chat intent to the activity that handles it.
 */
package org.obvaren.ihuihao.social;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.activity.ActivityAskToBuyClassify;
import com.belretix.ConversationActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.ihuihao.AppRun;
import org.obvaren.ihuihao.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** F5: the ask-to-buy list (from the home page), a request's page, and contacting its shop. */
@RunWith(RobolectricTestRunner.class)
public class AskToBuyTest {
    private Backend b;

    @After
    public void stop() {
        if (b != null) b.stop();
    }

    @Test
    public void browseARequestAndContactItsShop() throws Exception {
        b = AppRun.backend();
        Social.login(b, "13800000001", "buyer123");
        Activity needs = Robolectric.buildActivity(ActivityAskToBuyClassify.class).setup().get();
        RecyclerView rv = (RecyclerView) needs.findViewById(R.id.rv_view);
        AppRun.await("the requests", () -> Social.row(rv, "求购纯棉面料") != null && Social.row(rv, "求购礼品包装盒") != null);
        // Only requests are listed, so a supply post must be absent even after the requests have
        // loaded.
        assertNull(Social.row(rv, "供应坚果礼盒"));

        AppRun.tap(Social.row(rv, "求购纯棉面料"));
        Activity detail = AppRun.show(null);
        View root = detail.getWindow().getDecorView();
        AppRun.await("the request", () -> Social.find(root, "好物小店") != null && Social.find(root, "1000米") != null);

        AppRun.tap(detail.findViewById(R.id.llPhone));
        // On this dialog the negative button is the one that goes on to dial.
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.core_dialog_negative));
        Intent dial = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The started intent carries the shop's number as a tel: URI.
        assertEquals("tel:13800000002", dial.getDataString());

        AppRun.tap(detail.findViewById(R.id.llPrivate));
        Intent chat = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The chat intent's targetId names the shop's conversation, and the package manager then
        // checks which activity would handle it.
        assertEquals("c_1", chat.getData().getQueryParameter("targetId"));
        assertEquals(ConversationActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(chat, 0).activityInfo.name);
    }
}
