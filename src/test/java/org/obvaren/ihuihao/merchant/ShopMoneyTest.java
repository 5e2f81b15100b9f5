/*
 * Follows the shop's money from the seller's dashboard through a withdrawal of 100 into the
 * owner's wallet, then to the withdrawal records. The expected balance is read first from the
 * merchants/asset endpoint, so the screen check does not depend on a fixed seed value. After the
 * withdrawal, the same endpoint must report 100 less, and users row 2 must hold the new wallet
 * balance.
 */
package org.obvaren.ihuihao.merchant;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.activity.ActivityMyShopWithdrawal;
import com.activity.ActivityMyWithdrawalsLosgs;
import com.alibaba.fastjson.JSONObject;

import commission.java.activity.ActivityMerchantWithdrawals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.ihuihao.AppRun;
import org.obvaren.ihuihao.R;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

import static org.junit.Assert.assertEquals;

/** G3: the dashboard, the shop's balance, a withdrawal into the owner's wallet and its record. */
@RunWith(RobolectricTestRunner.class)
public class ShopMoneyTest {
    private Backend b;

    @After
    public void stop() {
        if (b != null) b.stop();
    }

    @Test
    public void withdrawFromTheShopIntoTheWallet() throws Exception {
        b = AppRun.backend();
        String token = Merchant.start(b, Merchant.SELLER, "seller123");
        // The asset comes back as a string. Parsing it lets the screen text be rebuilt with two
        // decimals, e.g. 1234.5 becomes "¥ 1234.50".
        double asset = Double.parseDouble(Merchant.call(b, "merchants/asset?token=" + token).getJSONObject("list").getString("asset"));
        Merchant.tap(Merchant.dashboard(), "店铺资产");
        Activity assets = Merchant.next();
        assertEquals(ActivityMyShopWithdrawal.class, assets.getClass());
        AppRun.await("the balance", () -> Merchant.find(assets, String.format("¥ %.2f", asset)) != null);

        AppRun.tap(assets.findViewById(R.id.btn_top_ups));
        Activity w = Merchant.next();
        assertEquals(ActivityMerchantWithdrawals.class, w.getClass());
        ((TabLayout) w.findViewById(R.id.tab_layout)).getTabAt(1).select();
        ViewPager pager = w.findViewById(R.id.vp_pager);
        View page = Merchant.page(w, R.id.vp_pager);
        AppRun.await("the balance tab", () -> pager.getCurrentItem() == 1 && Merchant.find(page, "可转到卡") != null);
        Merchant.type(page, "可转到卡", "100");
        Merchant.tap(page, "提现");
        // The withdrawal screen finishing is the sign that the request went through.
        AppRun.await("the withdrawal", () -> w.isFinishing());

        JSONObject seller = Merchant.row(b, "users", 2);
        // The owner's wallet must read 1300.00 after the 100 transfer.
        assertEquals("1300.00", seller.getString("balance"));
        // Formatted with two decimals so it matches the endpoint's string, e.g. an asset of 500.0
        // expects "400.00".
        assertEquals(String.format("%.2f", asset - 100), Merchant.call(b, "merchants/asset?token=" + token).getJSONObject("list").getString("asset"));
        AppRun.tap(assets.findViewById(R.id.tv_ti));
        Activity records = Merchant.next();
        assertEquals(ActivityMyWithdrawalsLosgs.class, records.getClass());
        AppRun.await("the record", () -> Merchant.find(records, "提现到余额") != null && Merchant.find(records, "-100.00") != null);
    }
}
