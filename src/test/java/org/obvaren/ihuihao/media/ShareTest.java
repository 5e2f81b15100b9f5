/*
 * Tests sharing a product, a shop card, an invite and a news post. A helper opens the share sheet,
 * waits until the chosen platform button can be tapped, and taps it. Another helper checks that
 * the next started screen is that platform's return screen, shows it, and expects it to finish
 * with a success toast. Shared URLs are checked both in the return intent's extras and by decoding
 * the QR images shown on the poster and the shop card. The Backend is kept in a field so @After
 * stops it even when an assertion fails.
 */
package org.obvaren.ihuihao.media;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.activity.ActivityInformationsDetails;
import com.activity.ActivityProductDetail;
import com.activity.InviteCodeActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.umeng.socialize.ShareAction;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.ihuihao.AppRun;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.WBShareActivity;
import org.obvaren.ihuihao.wxapi.WXEntryActivity;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import hd.java.activity.ShopHomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** I3: a product, a shop, an invite and a post shared through the share stand-in and back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareTest {
    private Backend b;

    @After
    public void stop() {
        if (b != null) b.stop();
    }

    static Dialog shown(String text) {
        // Every dialog ever shown stays in this list, so the isShowing check skips sheets that
        // were already closed; returns the first match or null.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && Media.find(d.getWindow().getDecorView(), text) != null) return d;
        }
        return null;
    }

    static String decode(Bitmap bmp) throws Exception {
        // One int per pixel: a 400 by 400 bitmap needs 160000 entries.
        int[] px = new int[bmp.getWidth() * bmp.getHeight()];
        bmp.getPixels(px, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
        // ZXing reads the luminance, binarizes it and decodes the first code it finds, throwing if
        // none is found.
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bmp.getWidth(), bmp.getHeight(), px)))).getText();
    }

    /** Opens the share sheet showing the title from the share button, then taps a platform on it. */
    static void shareFromSheet(Activity page, int shareButton, String title, int platform) {
        AppRun.tap(page.findViewById(shareButton));
        // The sheet can appear before its platform buttons get listeners, so the wait covers both.
        AppRun.await("the share sheet", () -> shown(title) != null && shown(title).findViewById(platform).hasOnClickListeners());
        Dialog sheet = shown(title);
        AppRun.tap(sheet.findViewById(platform));
        // Choosing a platform must close the sheet.
        assertFalse(sheet.isShowing());
    }

    /** The platform's return screen the share started: it carries what was shared, and tells the app it went through. */
    static Intent returned(Class<?> screen) {
        // Taking the next started screen removes it from the queue, so each call checks a new
        // start.
        Intent i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        Activity back = AppRun.show(i);
        // Showing the intent runs the return screen, which closes itself once it has reported the
        // share.
        assertTrue(back.isFinishing());
        assertEquals("分享成功", AppRun.toast());
        return i;
    }

    @Test
    public void shareAProduct() throws Exception {
        b = AppRun.backend();
        // The true argument logs the buyer in before the product page is opened.
        Media.home(b, true);
        Activity page = AppRun.show(new Intent(Media.app(), ActivityProductDetail.class).putExtra("id", "1"));
        AppRun.await("the product", () -> Media.find(page.findViewById(R.id.title), "纯棉T恤") != null);
        shareFromSheet(page, R.id.ivShare, "纯棉T恤", R.id.share_wx);
        Intent wx = returned(WXEntryActivity.class);
        // WEIXIN marks a chat share; the moments share below carries WEIXIN_CIRCLE instead.
        assertEquals("WEIXIN", wx.getStringExtra(ShareAction.EXTRA_PLATFORM));
        assertEquals("纯棉T恤", wx.getStringExtra(ShareAction.EXTRA_TITLE));
        // A product's share link is the backend base URL plus "web/goods/" and the product id.
        assertEquals(b.baseUrl() + "web/goods/1", wx.getStringExtra(ShareAction.EXTRA_URL));

        shareFromSheet(page, R.id.ivShare, "纯棉T恤", R.id.share_poster);
        // The poster option opens a second dialog, found by its "保存图片" text.
        AppRun.await("the poster", () -> shown("保存图片") != null);
        Dialog poster = shown("保存图片");
        ImageView qr = poster.findViewById(R.id.iv_qr1);
        // The poster's QR must encode the same link as the chat share.
        assertEquals(b.baseUrl() + "web/goods/1", decode(((BitmapDrawable) qr.getDrawable()).getBitmap()));
        assertNotNull(Media.find(poster.getWindow().getDecorView(), "纯棉T恤"));
    }

    @Test
    public void shareAShopCardAsAPicture() throws Exception {
        b = AppRun.backend();
        // Logs in the shop keeper, whose invite code is IV0003.
        Media.login(b, "13800000003", "keeper123");
        Activity shop = AppRun.show(new Intent(Media.app(), ShopHomeActivity.class));
        AppRun.await("the shop", () -> Media.find(shop.getWindow().getDecorView(), "我的邀请码") != null);
        AppRun.tap(shop.findViewById(R.id.image_share));
        AppRun.await("the shop card", () -> shown("我的邀请码") != null && shown("我的邀请码").findViewById(R.id.iv_weixin).hasOnClickListeners());
        Dialog card = shown("我的邀请码");
        ImageView qr = card.findViewById(R.id.iv_qr);
        // The shop card's QR links to the store page with the keeper's invite code.
        assertEquals(b.baseUrl() + "web/store?invite_code=IV0003", decode(((BitmapDrawable) qr.getDrawable()).getBitmap()));
        AppRun.tap(card.findViewById(R.id.iv_weixin));
        assertFalse(card.isShowing());
        Intent wx = returned(WXEntryActivity.class);
        assertEquals("邀请好友参观你的汇店", wx.getStringExtra(ShareAction.EXTRA_TEXT));
    }

    @Test
    public void shareAnInviteToWeiboAndAPostToMoments() throws Exception {
        b = AppRun.backend();
        Media.login(b);
        Activity invite = AppRun.show(new Intent(Media.app(), InviteCodeActivity.class));
        AppRun.await("the invite code", () -> Media.find(invite.getWindow().getDecorView(), "IV0001") != null);
        // The invite screen's sheet is found by its "邀请你加入" title and shared to Weibo.
        shareFromSheet(invite, R.id.btn_invitation, "邀请你加入", R.id.share_weibo);
        Intent wb = returned(WBShareActivity.class);
        assertEquals(b.baseUrl() + "register?invite_code=IV0001", wb.getStringExtra(ShareAction.EXTRA_URL));

        Activity post = AppRun.show(new Intent(Media.app(), ActivityInformationsDetails.class).putExtra("id", "2"));
        // A non-empty tvComment shows that the post's details have loaded.
        AppRun.await("the post", () -> ((TextView) post.findViewById(R.id.tvComment)).getText().length() > 0);
        shareFromSheet(post, R.id.ivShare, "坚果消费旺季来临", R.id.share_moments);
        Intent moments = returned(WXEntryActivity.class);
        assertEquals("WEIXIN_CIRCLE", moments.getStringExtra(ShareAction.EXTRA_PLATFORM));
        // A news post's link is the base URL plus "web/news/" and its id.
        assertEquals(b.baseUrl() + "web/news/2", moments.getStringExtra(ShareAction.EXTRA_URL));
    }
}
