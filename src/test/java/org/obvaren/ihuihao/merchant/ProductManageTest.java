/*
 * Runs product management from the seller's dashboard against a Backend started for this test.
 * Each list action finds a product's row on the pager's current page and confirms it in a dialog.
 * The test then waits for the products row in the backend state to change. A second test stops the
 * backend after the list has loaded, then checks that a refresh reports the failure in a toast.
 */
package org.obvaren.ihuihao.merchant;

import android.app.Activity;
import android.support.design.widget.TabLayout;

import com.activity.ActivityProductManageGroupProductList;
import com.activity.ActivityProductManageGroupSetting;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.ihuihao.AppRun;
import org.obvaren.ihuihao.R;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** G4: products taken off the shelf and put back, deleted, and moved into a group. */
@RunWith(RobolectricTestRunner.class)
public class ProductManageTest {
    private Backend b;

    @After
    public void stop() {
        if (b != null) b.stop();
    }

    @Test
    public void shelfDeleteAndGroup() throws Exception {
        b = AppRun.backend();
        Merchant.start(b, Merchant.SELLER, "seller123");
        Activity dashboard = Merchant.dashboard();
        Merchant.tap(dashboard, "商品管理");
        Activity products = Merchant.next();
        // page() waits for the pager to rest on its page, and around() finds the row of that
        // product holding the button, so the tap acts on that product only.
        Merchant.tap(Merchant.around(Merchant.page(products, R.id.viewpager), "纯棉T恤", "下架"), "下架");
        Merchant.tap(Merchant.shown("确定"), "确定");
        // shelf "2" marks the product as off the shelf; putting it back must set it to "1".
        AppRun.await("off the shelf", () -> "2".equals(Merchant.row(b, "products", 1).getString("shelf")));

        ((TabLayout) products.findViewById(R.id.tabs)).getTabAt(1).select();
        // The second tab lists the product taken down above, with its button to put it back on the
        // shelf.
        Merchant.tap(Merchant.around(Merchant.page(products, R.id.viewpager), "纯棉T恤", "上架"), "上架");
        Merchant.tap(Merchant.shown("确定"), "确定");
        AppRun.await("back on the shelf", () -> "1".equals(Merchant.row(b, "products", 1).getString("shelf")));

        ((TabLayout) products.findViewById(R.id.tabs)).getTabAt(0).select();
        Merchant.tap(Merchant.around(Merchant.page(products, R.id.viewpager), "手工饼干", "删除"), "删除");
        Merchant.tap(Merchant.shown("确定"), "确定");
        // Deleting removes the row from the products table, so row() answers null.
        AppRun.await("the deletion", () -> Merchant.row(b, "products", 3) == null);

        Merchant.tap(Merchant.around(Merchant.page(products, R.id.viewpager), "纯棉T恤", "分组"), "分组");
        // The group dialog is found by the group's name; its check box is ticked before "确定" is
        // tapped in the same dialog.
        Merchant.tick(Merchant.shown("新品上架"), "新品上架");
        Merchant.tap(Merchant.shown("新品上架"), "确定");
        AppRun.await("the group", () -> Merchant.row(b, "products", 1).getIntValue("group_id") == 1);

        Merchant.tap(dashboard, "商品分组");
        Activity groups = Merchant.next();
        assertEquals(ActivityProductManageGroupSetting.class, groups.getClass());
        assertNotNull(Merchant.find(groups, "分组设置"));
        Merchant.tap(groups, "新品上架");
        Activity group = Merchant.next();
        assertEquals(ActivityProductManageGroupProductList.class, group.getClass());
        AppRun.await("the group's products", () -> Merchant.find(group, "纯棉T恤") != null);
        // Only the product moved into the group may show in its list, so the other product must be
        // absent.
        assertNull(Merchant.find(group, "坚果礼盒"));
    }

    @Test
    public void aListThatFailsToLoadSaysSo() throws Exception {
        b = AppRun.backend();
        Merchant.start(b, Merchant.SELLER, "seller123");
        Merchant.tap(Merchant.dashboard(), "商品管理");
        Activity products = Merchant.next();
        // The result is ignored; the call only waits until the list has loaded the product's row.
        Merchant.around(Merchant.page(products, R.id.viewpager), "纯棉T恤", "下架");
        android.view.View page = Merchant.page(products, R.id.viewpager);
        b.stop();
        // Cleared after the stop so that stop() in @After does not stop the backend a second time.
        b = null;
        ((com.cjj.MaterialRefreshLayout) page.findViewById(R.id.refresh)).autoRefresh();
        AppRun.await("the failure told", () -> "加载失败".equals(AppRun.toast()));
    }
}
