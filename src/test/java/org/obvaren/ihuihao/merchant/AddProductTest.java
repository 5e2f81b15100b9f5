/*
 * Drives product publishing from the seller dashboard through the Merchant helpers. A shared form
 * step starts the backend, logs the seller in, opens 商品管理 and then 发布商品, types a name, and picks
 * the 零食 category. A second step fills one spec with comma-separated values. The first test adds a
 * price, per-spec stock and two values, submits, and checks the newest stored product and that
 * both the search and the shop detail list it first. The second test submits step by step with no
 * price, then no specs, then blank specs, and checks each refusal toast and that the product count
 * does not change.
 */
package org.obvaren.ihuihao.merchant;

import android.app.Activity;

import com.activity.ActivityAddProduCtselectCategory;
import com.activity.ActivityAddProduct;
import com.activity.ActivityProductAttributeSet;
import com.activity.ActivityProductManageNew;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.ihuihao.AppRun;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

import static org.junit.Assert.assertEquals;

/** G5: a product published with its category and specs shows in the shop and in the search; one without a price or specs is refused. */
@RunWith(RobolectricTestRunner.class)
public class AddProductTest {
    private Backend b;

    @After
    public void stop() {
        if (b != null) b.stop();
    }

    /** The product form, opened from the product list of the dashboard, with a name and a category. */
    private Activity form() throws Exception {
        // Assigns the field so @After can stop the backend even if the steps below fail.
        b = AppRun.backend();
        Merchant.start(b, Merchant.SELLER, "seller123");
        Merchant.tap(Merchant.dashboard(), "商品管理");
        Activity products = Merchant.next();
        assertEquals(ActivityProductManageNew.class, products.getClass());
        Merchant.tap(products, "发布商品");
        Activity form = Merchant.next();
        assertEquals(ActivityAddProduct.class, form.getClass());
        Merchant.type(form, "请输入商品名称", "麻辣花生");
        Merchant.tap(form, "请选择商品分类");
        Activity category = Merchant.next();
        assertEquals(ActivityAddProduCtselectCategory.class, category.getClass());
        Merchant.tap(category, "零食");
        // Returns to the form after the category screen has taken the pick.
        Merchant.back(form);
        // The form shows the chosen category only after it comes back to the front.
        AppRun.await("the category", () -> Merchant.find(form, "零食") != null);
        return form;
    }

    private void specs(Activity form, String values) throws Exception {
        Merchant.tap(form, "请选择商品规格");
        Activity specs = Merchant.next();
        assertEquals(ActivityProductAttributeSet.class, specs.getClass());
        Merchant.type(specs, "规格1名称", "口味");
        // Values are comma-separated; each value becomes one spec option.
        Merchant.type(specs, "规格1的值（逗号分隔）", values);
        Merchant.tap(specs, "确定");
        Merchant.back(form);
    }

    @Test
    public void publishAProduct() throws Exception {
        Activity form = form();
        Merchant.type(form, "请输入价格", "12.5");
        Merchant.type(form, "请输入每个规格的库存", "20");
        specs(form, "原味,五香");
        Merchant.tap(form, "提交");
        AppRun.await("the publishing", () -> form.isFinishing());

        JSONArray all = b.state().getJSONArray("products");
        // The newest product is the last one in the backend's list.
        JSONObject p = all.getJSONObject(all.size() - 1);
        assertEquals("麻辣花生", p.getString("title"));
        // Category 零食 is stored under id 4 in the backend's data.
        assertEquals(4, p.getIntValue("category_id"));
        // The first sku takes the first value, "原味".
        assertEquals("原味", p.getJSONArray("skus").getJSONObject(0).getString("spec"));
        // Total stock is 20 per spec times two values, which is 40.
        assertEquals(40, p.getIntValue("stock"));
        String id = p.getString("id");
        // Searching "花生" must list the new "麻辣花生" first.
        assertEquals(id, Merchant.call(b, "goods/index?title=花生&page=1").getJSONObject("list").getJSONArray("product_list").getJSONObject(0).getString("product_id"));
        // The seller's shop is company 1, and its detail must list the new product first.
        assertEquals(id, Merchant.call(b, "companys/detail?id=1&page=1").getJSONObject("list").getJSONArray("product_list").getJSONObject(0).getString("product_id"));
    }

    @Test
    public void aProductNeedsAPriceAndSpecs() throws Exception {
        Activity form = form();
        // The count before any submit, compared at the end to prove nothing was stored.
        int before = b.state().getJSONArray("products").size();
        Merchant.tap(form, "提交");
        AppRun.await("the refusal", () -> AppRun.toast().equals("请填写价格"));
        Merchant.type(form, "请输入价格", "12.5");
        Merchant.type(form, "请输入每个规格的库存", "20");
        Merchant.tap(form, "提交");
        AppRun.await("the refusal", () -> AppRun.toast().equals("请填写商品规格"));
        // The values " , " hold only blanks, so they count as no specs and get the same refusal.
        specs(form, " , ");
        Merchant.tap(form, "提交");
        AppRun.await("the refusal", () -> AppRun.toast().equals("请填写商品规格"));
        assertEquals(before, b.state().getJSONArray("products").size());
    }
}
