/*
 * Exercises the cart screen against the backend. add() posts goods straight to cart/write with the
 * saved token, so a login must come first. cart() logs in, puts two goods in the cart (goods 1 sku
 * 11 once, goods 6 sku 61 twice), opens the screen and waits for the rows. row() climbs from a
 * title to its row in the ExpandableListView. The tests cover changing a count and a spec,
 * deleting, reselecting a spec for an out-of-stock row, and checking out, which must empty the
 * backend's carts. They also cover the prompt for a cleared count, and the totals as rows are
 * selected and unselected.
 */
package org.obvaren.ihuihao.catalog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.activity.ActivityShoppingCar;
import com.alibaba.fastjson.JSONObject;
import com.common.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.ihuihao.AppRun;
import org.obvaren.ihuihao.R;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import calneto.java.activity.DetermineOrderActivity;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.obvaren.ihuihao.catalog.Catalog.*;

/** B6 the cart (checked out goods leave it), and its totals over the selected rows. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {
    /** Puts goods in the buyer's cart as the product page does. */
    private static void add(Backend b, int goods, int sku, int num) throws Exception {
        // The token is read from the saved session, so a call before login sends whatever the
        // prefs hold.
        FormBody body = new FormBody.Builder().add("token", UserUtil.getToken(app())).add("goods_id", "" + goods)
                .add("sku_id", "" + sku).add("buy_num", "" + num).add("action", "add").add("project_id", "1").build();
        // Runs synchronously and closes the response without reading it; the result is checked
        // later through the backend's state.
        new OkHttpClient().newCall(new Request.Builder().url(b.baseUrl() + "cart/write").post(body).build()).execute().close();
    }

    /** The cart screen as the product page's cart button opens it, with the buyer's goods shown. */
    private static Activity cart(Backend b) throws Exception {
        login(b);
        add(b, 1, 11, 1);
        add(b, 6, 61, 2);
        Activity cart = AppRun.show(new Intent(app(), ActivityShoppingCar.class));
        // A row's title showing means the cart list has loaded.
        shows(cart, "牛肉干");
        return cart;
    }

    /** The cart row (list item) showing the goods. */
    private static View row(Activity cart, String title) {
        View v = shows(cart, title);
        while (!(v.getParent() instanceof android.widget.ExpandableListView)) v = (View) v.getParent();
        return v;
    }

    @Test
    public void cartCountSpecSelectDeleteInvalidAndCheckOut() throws Exception {
        Backend b = AppRun.backend();
        login(b);
        // Goods 2 sku 22 is added first, then the second sku of product 2 is set to stock 0, so
        // the cart reports one invalid item.
        add(b, 2, 22, 1);
        Catalog.row(b, "products", "id", 2).getJSONArray("skus").getJSONObject(1).put("stock", 0);
        Activity cart = cart(b);
        shows(cart, "失效商品1件");
        View tee = row(cart, "纯棉T恤");
        // Selecting only the beef row (sku 61) makes the delete below remove just that row.
        tap(row(cart, "牛肉干").findViewById(R.id.checkbox_child));
        tap(cart, "编辑");  // the count's ＋ shows in the shop's edit mode, in place of the name
        tap(tee.findViewById(R.id.lin_add));
        // The tee row (sku 11) started at count 1, so one tap on ＋ should store 2.
        AppRun.await("the new count", () -> Catalog.row(b, "carts", "sku_id", 11).getIntValue("buy_num") == 2);
        // Tapping the row's spec text opens the spec dialog; choosing black moves the row to sku
        // 13.
        tap(cart, "白色 M");
        Dialog spec = dialog("黑色");
        tap(spec, "黑色");
        tap(spec.findViewById(R.id.btn_ok));
        AppRun.await("the new spec", () -> Catalog.row(b, "carts", "sku_id", 13) != null);
        tap(cart.findViewById(R.id.btn_delete));
        tap(dialog(app().getString(R.string.tips_delete_product)), "确定");
        AppRun.await("deleted", () -> Catalog.row(b, "carts", "sku_id", 61) == null);

        // Reselecting the invalid row's spec as 500g moves it to sku 21, after which the
        // invalid-goods line goes away.
        tap(cart, "重选");
        spec = dialog("500g");
        tap(spec, "500g");
        tap(spec.findViewById(R.id.btn_ok));
        AppRun.await("the cart without invalid rows", () -> Catalog.row(b, "carts", "sku_id", 21) != null && find(cart, "失效商品1件") == null);
        shows(cart, "坚果礼盒");

        // Both remaining rows are selected, so the order screen gets two comma-separated cart ids
        // and operate "1".
        tap(cart, "全选");
        tap(cart.findViewById(R.id.btn_total_number));
        AppRun.await("the order screen", () -> AppRun.nextScreen() == DetermineOrderActivity.class);
        Activity confirm = AppRun.show(null);
        Bundle order = confirm.getIntent().getExtras();
        assertEquals("1", order.getString("operate"));
        assertEquals(2, order.getString("cart_id").split(",").length);
        // the ordered goods leave the cart
        AppRun.await("the order to confirm", () -> texts(confirm).stream().anyMatch(t -> t.contains("王小明")));
        tap(confirm.findViewById(R.id.btn_submit_order));
        // Submitting the order removes every ordered row, leaving the carts table empty.
        AppRun.await("the cart emptied by the order", () -> b.state().getJSONArray("carts").isEmpty());
        b.stop();
    }

    @Test
    public void theCountDialogAsksForANumberWhenItIsCleared() throws Exception {
        Backend b = AppRun.backend();
        Activity cart = cart(b);
        View beef = row(cart, "牛肉干");
        tap(cart, "编辑");
        // In edit mode the count text opens a dialog whose own count field is cleared and then
        // confirmed through its ＋.
        tap(beef.findViewById(R.id.tv_count_edit));
        Dialog count = dialog(app().getString(R.string.dialog_change_num_confirm));
        ((TextView) count.findViewById(R.id.tv_count_edit)).setText("");
        tap(count.findViewById(R.id.lin_add));
        // An empty count is refused with a prompt, not taken as zero.
        AppRun.await("the prompt", () -> AppRun.toast().equals(app().getString(R.string.tips_num_empty)));
        b.stop();
    }

    @Test
    public void totalsCoverTheSelectedRows() throws Exception {
        Backend b = AppRun.backend();
        Activity cart = cart(b);
        TextView total = cart.findViewById(R.id.tv_total_price);
        // Beef alone (count 2) totals 90.00; adding the tee gives 149.00, so the tee row costs
        // 59.00, which is what is left once beef is unselected again.
        tap(row(cart, "牛肉干").findViewById(R.id.checkbox_child));
        assertEquals("合计：¥ 90.00", total.getText().toString());
        tap(row(cart, "纯棉T恤").findViewById(R.id.checkbox_child));
        assertEquals("合计：¥ 149.00", total.getText().toString());
        // The checkout button counts selected rows, not units.
        assertEquals("结算  (2)", ((TextView) cart.findViewById(R.id.btn_total_number)).getText().toString());
        tap(row(cart, "牛肉干").findViewById(R.id.checkbox_child));
        assertEquals("合计：¥ 59.00", total.getText().toString());
        b.stop();
    }
}
