/*
 * Opens a shop page as the buyer by passing GoToActivity a bundle with shop id 1, then checks what
 * it shows under Robolectric. Without the company_flag preference set, the newer screen opens. On
 * it the test follows the shop, opens the contact card from a popup, and checks that search starts
 * a search screen carrying the shop's id. Setting company_flag to "0" first makes gotoCompany open
 * the older screen instead. The test then checks its share popup and its introduction and album
 * sections, where a buyer sees no delete controls.
 */
package org.obvaren.ihuihao.merchant;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.PopupWindow;

import com.activity.ActivityCompany;
import com.activity.ActivityCompanyContactMy;
import com.activity.ActivityCompanyIntroduce;
import com.activity.ActivityCompanyNew;
import com.activity.ActivityCompanyPhoto;
import com.activity.ActivitySecondaryClassify;
import com.common.GoToActivity;
import com.common.LSharePreference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.ihuihao.AppRun;
import org.obvaren.ihuihao.R;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** G1: a buyer visits a shop: its products and coupons, follow, contact, search inside; the older template's sections. */
@RunWith(RobolectricTestRunner.class)
public class ShopPageTest {
    private Backend b;

    @After
    public void stop() {
        if (b != null) b.stop();
    }

    /**
     * Used by both tests; it returns only once the shop's name is on screen, since the page fills
     * in from the backend.
     */
    private Activity shop() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("id", "1");
        GoToActivity.gotoCompany(Merchant.app(), bundle);
        Activity shop = Merchant.next();
        AppRun.await("the shop", () -> Merchant.find(shop, "好物小店") != null);
        return shop;
    }

    @Test
    public void visitFollowContactAndSearchAShop() throws Exception {
        b = AppRun.backend();
        Merchant.start(b, Merchant.BUYER, "buyer123");
        Activity shop = shop();
        assertEquals(ActivityCompanyNew.class, shop.getClass());
        AppRun.await("its goods and coupons", () -> Merchant.find(shop, "纯棉T恤") != null && Merchant.find(shop, "满100.00元可用") != null);

        Merchant.tap(shop, "+ 关注");
        AppRun.await("the follow", () -> Merchant.find(shop, "已关注") != null);
        // The follower count next to the button must read 1 after the follow.
        assertEquals("1", ((android.widget.TextView) shop.findViewById(R.id.tv_focus)).getText().toString());

        AppRun.tap(shop.findViewById(R.id.lin_bottom).findViewById(R.id.rel_3));
        // The popup is read by the activity's field name popupWindowcontact, so renaming that
        // field breaks this step.
        PopupWindow contact = Merchant.member(shop, "popupWindowcontact");
        Merchant.tap(contact.getContentView(), "联系我们");
        Activity card = Merchant.next();
        assertEquals(ActivityCompanyContactMy.class, card.getClass());
        AppRun.await("the phones", () -> Merchant.find(card, "13800000002") != null && Merchant.find(card, "02000000000") != null);

        AppRun.tap(shop.findViewById(R.id.lin_top_center));
        // Search is checked through the intent alone: the component and the company_id extra of
        // the next started activity, without building that screen.
        Intent search = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivitySecondaryClassify.class.getName(), search.getComponent().getClassName());
        assertEquals("1", search.getStringExtra("company_id"));
    }

    @Test
    public void theOlderTemplateOpensItsSections() throws Exception {
        b = AppRun.backend();
        Merchant.start(b, Merchant.BUYER, "buyer123");
        // Set after login and before shop(), so gotoCompany picks the older screen.
        LSharePreference.getInstance(Merchant.app()).setString("company_flag", "0");
        Activity shop = shop();
        assertEquals(ActivityCompany.class, shop.getClass());
        AppRun.tap(shop.findViewById(R.id.ivShare));
        assertNotNull(Merchant.find(((PopupWindow) Merchant.member(shop, "mPopupWindow")).getContentView(), "首页"));

        Merchant.tap(shop, "公司简介");
        Activity intro = Merchant.next();
        assertEquals(ActivityCompanyIntroduce.class, intro.getClass());
        AppRun.await("the introduction", () -> Merchant.find(intro, "服装 食品") != null);
        Merchant.tap(shop, "公司相册");
        Activity album = Merchant.next();
        assertEquals(ActivityCompanyPhoto.class, album.getClass());
        // The adapter may still be unset while the album loads, so the null check comes before
        // counting two pictures.
        AppRun.await("the pictures", () -> ((android.support.v7.widget.RecyclerView) album.findViewById(R.id.rv_photo)).getAdapter() != null
                && ((android.support.v7.widget.RecyclerView) album.findViewById(R.id.rv_photo)).getAdapter().getItemCount() == 2);
        // A buyer's view of the album has no delete text, and toButton is not shown.
        assertNull(Merchant.find(album, "删除"));
        assertFalse(album.findViewById(R.id.toButton).isShown());
    }
}
