/*
 * Covers group buying from the deal list and the rules for joining. The first test seeds one
 * review, joins the open group on a deal and pays by balance. It then follows the order and group
 * screens until the group shows as full. The second checks that a leader does not see their own
 * group, and that a group filled by another buyer's order is hidden and refused at checkout. Each
 * login stores a new token, which is how the session moves from user to user.
 */
package org.obvaren.ihuihao.promo;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.ihuihao.AppRun;
import org.obvaren.ihuihao.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import calneto.java.activity.DetermineOrderActivity;
import group.activity.ActivityEvaluateList;
import group.activity.ActivityGroupBuyDetail;
import group.activity.ActivityGroupBuyList;
import group.activity.ActivityGroupOrderDetail;
import group.activity.ActivityGroupStateDetail;
import group.activity.ActivityMyGroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** D2: browse group deals, join an open group and pay, which fills it; my groups, the order and the group's progress; reviews. */
@RunWith(RobolectricTestRunner.class)
public class GroupBuyTest {
    private Backend b;

    @After
    public void stop() {
        if (b != null) b.stop();
    }

    @Test
    public void joinAGroupAndFillIt() throws Exception {
        b = AppRun.backend();
        Promo.login(b, "13800000001", "buyer123");
        ((java.util.List<Object>) b.state().computeIfAbsent("comments", k -> new com.alibaba.fastjson.JSONArray())).add(JSONObject.parseObject("{\"id\":1,\"goods_id\":2,\"user_id\":3,\"star\":5,"
                + "\"content\":\"坚果很新鲜\",\"spec\":\"500g\",\"img\":[],\"created_at\":\"2026-01-05 10:00:00\"}"));
        // The review added above goes into the backend state before any screen loads, and
        // computeIfAbsent creates the comments list when it is absent; it belongs to goods 2, so
        // the deal page can show it.
        ActivityGroupBuyList deals = Robolectric.buildActivity(ActivityGroupBuyList.class).setup().get();
        Promo.tap(deals.findViewById(R.id.list), "去拼团");
        ActivityGroupBuyDetail deal = (ActivityGroupBuyDetail) Promo.next(ActivityGroupBuyDetail.class);
        // A count text starting with 1 means one open group is listed, which the join below
        // depends on.
        AppRun.await("the open group", () -> Promo.text(deal.findViewById(R.id.tv_cur_group_num)).startsWith("1人正在拼团"));
        Promo.tap(deal.findViewById(R.id.evaluate_list), "坚果很新鲜");
        // Opening all reviews starts a separate screen, while the deal screen stays alive, so the
        // test returns to it afterwards without navigating back.
        AppRun.tap(deal.findViewById(R.id.rel_show_more_comment));
        ActivityEvaluateList reviews = (ActivityEvaluateList) Promo.next(ActivityEvaluateList.class);
        AppRun.await("the reviews", () -> Promo.seek(reviews.findViewById(R.id.list), "坚果很新鲜") != null);

        // Joining asks for a spec in a dialog, then a confirm, before the checkout starts.
        Promo.tap(deal.findViewById(R.id.group_list), "去参团");
        Promo.tapDialog("500g");
        Promo.tapDialog("确定");
        DetermineOrderActivity checkout = (DetermineOrderActivity) Promo.next(DetermineOrderActivity.class);
        // The checkout must carry the joined group's id, 1, for the order to count toward that
        // group.
        assertEquals("1", checkout.getIntent().getStringExtra("group_id"));
        // The group price is awaited before submit, so the order is built at it.
        AppRun.await("the group price", () -> Promo.text(checkout.findViewById(R.id.tv_heji_price)).equals("¥99.00"));
        AppRun.tap(checkout.findViewById(R.id.btn_submit_order));
        Promo.payByBalance();
        Promo.tapDialog("查看订单");
        ActivityGroupOrderDetail order = (ActivityGroupOrderDetail) Promo.next(ActivityGroupOrderDetail.class);
        AppRun.await("the group order", () -> Promo.seek(order.getWindow().getDecorView(), "拼团成功") != null);
        // The balance left after the ¥99.00 group order is paid from it.
        assertEquals("401.00", Promo.row(b, "users", "id", 1).getString("balance"));

        ActivityMyGroup mine = Robolectric.buildActivity(ActivityMyGroup.class).setup().get();
        Promo.tap(mine.findViewById(R.id.vp), "查看拼团详情");
        ActivityGroupStateDetail state = (ActivityGroupStateDetail) Promo.next(ActivityGroupStateDetail.class);
        // The button shows this text only once the group is full, which this join completed.
        AppRun.await("the full group", () -> Promo.text(state.findViewById(R.id.btn_operate)).equals("去首页逛逛"));
    }

    /** A group is not offered to its own leader; a full group takes no one else: it is gone from the deal's open groups and a checkout for it is refused. */
    @Test
    public void ownOrFullGroupNotOffered() throws Exception {
        b = AppRun.backend();
        // User 3 leads the open group on deal 2, so the deal shows no open group to them.
        Promo.login(b, "13800000003", "keeper123");
        ActivityGroupBuyDetail own = Robolectric.buildActivity(ActivityGroupBuyDetail.class, new Intent().putExtra("id", "2")).setup().get();
        AppRun.await("the deal without one's own group", () -> Promo.text(own.findViewById(R.id.tv_cur_group_num)).startsWith("0人正在拼团"));
        assertNull(Promo.row(own.findViewById(R.id.group_list), "去参团"));

        String buyer = Promo.login(b, "13800000001", "buyer123");
        // An order by user 1 for group 1, posted directly; after it, the group counts as full.
        Promo.post(b, "order/submit", "token", buyer, "operate", "2", "goods_id", "2", "sku_id", "21", "buy_num", "1",
                "is_oprice_buy", "2", "is_open_group", "2", "group_id", "1", "coupon_id", "0", "remark", "");
        // User 2 is neither the leader nor that buyer, so what they see reflects only that the
        // group is full.
        Promo.login(b, "13800000002", "seller123");
        ActivityGroupBuyDetail deal = Robolectric.buildActivity(ActivityGroupBuyDetail.class,
                new Intent().putExtra("id", "2")).setup().get();
        AppRun.await("no open group", () -> Promo.text(deal.findViewById(R.id.tv_cur_group_num)).startsWith("0人正在拼团"));
        assertNull(Promo.row(deal.findViewById(R.id.group_list), "去参团"));

        Intent join = new Intent(RuntimeEnvironment.getApplication(), DetermineOrderActivity.class).putExtra("goods_id", "2")
                .putExtra("sku_id", "21").putExtra("buy_num", "1").putExtra("operate", "2").putExtra("is_oprice_buy", "2")
                .putExtra("is_open_group", "2").putExtra("group_id", "1");
        // The checkout is only built and not kept; the refusal shows up as a toast while it loads.
        Robolectric.buildActivity(DetermineOrderActivity.class, join).setup();
        AppRun.await("the refusal", () -> AppRun.toast().equals("该团已满，请参加其他团"));
    }
}
