/*
 * Drives the distributed-goods list opened from the shopkeeper dashboard. It first checks the shop
 * name, the first row and that no pack is listed. It then pins one item, takes another off the
 * shelf and puts it back on from its product page, and opens the share sheet for a third. Each
 * change is confirmed by awaiting the redrawn list or page.
 */
package org.obvaren.ihuihao.store;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.activity.ActivityProductDetail;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.ihuihao.AppRun;
import org.obvaren.ihuihao.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import hd.java.activity.DistributeGoodsActivity;
import hd.java.activity.ShopHomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** H3: the shopkeeper's distributed goods, from the dashboard: pin one to the top, take one off and back on from its page, share one. */
@RunWith(RobolectricTestRunner.class)
public class DistributeGoodsTest {
    private Backend b;

    @After
    public void stop() {
        if (b != null) b.stop();
    }

    @Test
    public void pinTakeOffAndShare() throws Exception {
        b = AppRun.backend();
        Keeper.login(b, "13800000003", "keeper123");
        Activity shop = Robolectric.buildActivity(ShopHomeActivity.class).setup().get();
        AppRun.await("the dashboard", () -> Keeper.find(shop.getWindow().getDecorView(), "店主小李的小店") != null);
        AppRun.tap(shop.findViewById(R.id.tv_shop_manager));
        assertEquals(DistributeGoodsActivity.class, AppRun.nextScreen());

        Activity goods = AppRun.show(null);
        ViewGroup list = (ViewGroup) goods.findViewById(R.id.list);
        AppRun.await("the goods", () -> Keeper.row(list, "针织外套") != null);
        assertEquals("店主小李的小店", ((TextView) goods.findViewById(R.id.tv_shop_name)).getText().toString());
        // Keeper.top gives the list's first row, which before any pin is 纯棉T恤.
        assertEquals("纯棉T恤", ((TextView) Keeper.top(list).findViewById(R.id.tv_title)).getText().toString());
        // No row shows 店主礼包, so the pack products are left out of this list.
        assertNull(Keeper.row(list, "店主礼包"));

        AppRun.tap(Keeper.row(list, "针织外套").findViewById(R.id.tv_make_top));
        // Waits for the pinned item to lead the list; the child count check guards the read while
        // the list is empty during its reload.
        AppRun.await("the pinned goods first", () -> list.getChildCount() > 0
                && "针织外套".equals(((TextView) Keeper.top(list).findViewById(R.id.tv_title)).getText().toString()));

        AppRun.tap(Keeper.row(list, "牛肉干").findViewById(R.id.tv_off_line));
        // The row for 牛肉干 disappears. Awaiting 手工饼干 as well shows the list has reloaded and is not
        // simply empty.
        AppRun.await("the goods taken off", () -> Keeper.row(list, "手工饼干") != null && Keeper.row(list, "牛肉干") == null);
        // its product page offers to put it back on the shelf
        View page = AppRun.show(new Intent(goods, ActivityProductDetail.class).putExtra("id", "6")).getWindow().getDecorView();
        AppRun.await("the shelf button", () -> Keeper.exact(page, "上架") != null);
        Keeper.tap(page, "上架");
        // After the tap the same button reads 下架, so the item is back on the shelf.
        AppRun.await("back on the shelf", () -> Keeper.exact(page, "下架") != null);

        AppRun.tap(Keeper.row(list, "坚果礼盒").findViewById(R.id.tv_share));
        // the share sheet, with what a friend's order earns
        AppRun.await("the share sheet", () -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && Keeper.find(d.getWindow().getDecorView(), "12.80元") != null));
    }
}
