/*
 * Tests the product page and the collection list against the backend with a logged-in buyer.
 * product() opens the page for a goods id and waits until its title has loaded. text() reads a
 * TextView by id inside a screen or dialog. The first test goes through specs and their stock, add
 * to cart, collecting, a coupon, the services dialog, the share sheet and the reviews. The second
 * checks the count's bounds and that buying now raises the count to the product's minimum. The
 * third collects a product, then removes it from my collections with a long press.
 */
package org.obvaren.ihuihao.catalog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.activity.ActivityMyCollect;
import com.activity.ActivityProductDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.ihuihao.AppRun;
import org.obvaren.ihuihao.R;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import calneto.java.activity.DetermineOrderActivity;
import group.activity.ActivityEvaluateList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.obvaren.ihuihao.catalog.Catalog.*;

/** B5 the product page, with its stock and minimum-count rules; B7 my collections. */
@RunWith(RobolectricTestRunner.class)
public class ProductTest {
    private static Activity product(String id) throws Exception {
        Activity page = AppRun.show(new Intent(app(), ActivityProductDetail.class).putExtra("id", id));
        // The page fills its title only after the detail request returns, so an empty title means
        // it has not loaded.
        AppRun.await("the product", () -> text(page, R.id.title).length() > 0);
        return page;
    }

    private static String text(Object where, int id) {
        return ((TextView) root(where).findViewById(id)).getText().toString();
    }

    /** B5: specs and their stock, add to cart, collect, a coupon, the services, the reviews and the share sheet. */
    @Test
    public void productPage() throws Exception {
        Backend b = AppRun.backend();
        login(b);
        Activity page = product("1");
        shows(page, "纯棉T恤");
        // For product 1 the time view stays hidden.
        assertFalse(page.findViewById(R.id.tv_time).isShown());
        tap(page.findViewById(R.id.tv_chooseguige));
        Dialog specs = dialog("黑色");
        tap(specs, "黑色");
        tap(specs, "L");
        // Black L has no stock, while white M shows 10; that is sku 11, which the add below
        // stores.
        assertEquals("库存：0", text(specs, R.id.tvNum));
        tap(specs, "白色");
        tap(specs, "M");
        assertEquals("库存：10", text(specs, R.id.tvNum));
        tap(specs.findViewById(R.id.lin_goshop));
        AppRun.await("added to the cart", () -> row(b, "carts", "sku_id", 11) != null);
        // Added from the spec dialog with the default count of 1.
        assertEquals(1, row(b, "carts", "sku_id", 11).getIntValue("buy_num"));

        tap(page.findViewById(R.id.lshoucang));
        // Collected rows key the goods id as the string "1".
        AppRun.await("collected", () -> row(b, "collects", "data_id", "1") != null);

        tap(page.findViewById(R.id.llcouopn));
        Dialog coupons = dialog("立即领取");
        tap(coupons, "立即领取");
        // The dialog's label turning to claimed comes after the backend answers, and only then is
        // the stored coupon checked.
        AppRun.await("the coupon claimed", () -> find(coupons, "已领取") != null);
        assertNotNull(row(b, "user_coupons", "coupon_id", 1));

        tap(page, "正品保障");
        // Dismissed so the later taps reach the page and not the dialog.
        dialog("七天退换").dismiss();

        tap(page.findViewById(R.id.ivShare));
        // The share sheet is found by the product title it shows.
        dialog("纯棉T恤");

        tap(page.findViewById(R.id.lpingjia));
        shows(next(ActivityEvaluateList.class, "id", "1"), "面料舒服，尺码标准");
        b.stop();
    }

    /** The count stays within the stock and at least 1; buying now raises it to the product's minimum. */
    @Test
    public void stockAndMinimumCount() throws Exception {
        Backend b = AppRun.backend();
        login(b);
        Activity page = product("3");
        shows(page, "手工饼干");
        tap(page.findViewById(R.id.tv_goshop));
        Dialog buy = dialog("加入购物车");
        EditText count = buy.findViewById(R.id.et_num);
        // After three taps on btn_r the count reads 3 and the last toast is the stock warning, so
        // the count is held there.
        for (int i = 0; i < 3; i++) tap(buy.findViewById(R.id.btn_r));
        assertEquals("3", count.getText().toString());
        assertEquals("库存不足", AppRun.toast());
        count.setText("1");
        // From 1, btn_l keeps 1 and shows the minimum toast instead of going to 0.
        tap(buy.findViewById(R.id.btn_l));
        assertEquals("1", count.getText().toString());
        assertEquals("数量不能少于1", AppRun.toast());
        tap(buy.findViewById(R.id.lin_buy));
        AppRun.await("the order screen", () -> AppRun.nextScreen() == DetermineOrderActivity.class);
        // Read from the started intent without showing the order screen: buying with count 1 sends
        // buy_num "2", the product's minimum.
        Bundle order = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity().getExtras();
        assertEquals("2", order.getString("buy_num"));
        assertEquals("3", order.getString("goods_id"));
        b.stop();
    }

    /** B7: what was collected shows under my collections and can be removed there. */
    @Test
    public void myCollections() throws Exception {
        Backend b = AppRun.backend();
        login(b);
        Activity page = product("2");
        shows(page, "坚果礼盒");
        tap(page.findViewById(R.id.lshoucang));
        AppRun.await("collected", () -> row(b, "collects", "data_id", "2") != null);
        Bundle mine = new Bundle();
        mine.putString("id", "商品收藏");
        // The extras the collection screen is opened with to list goods collections.
        mine.putInt("favorite_category", 2);
        Activity collect = AppRun.show(new Intent(app(), ActivityMyCollect.class).putExtras(mine));
        TextView nuts = shows(collect, "坚果礼盒");
        View row = nuts;
        while (!row.isLongClickable()) row = (View) row.getParent();
        AppRun.press(row);
        tap(dialog(app().getString(R.string.activity_my_collect_delete)), "确定");
        // Removal must show in both places: the backend row gone and the title gone from the list.
        AppRun.await("removed", () -> row(b, "collects", "data_id", "2") == null && find(collect, "坚果礼盒") == null);
        b.stop();
    }
}
