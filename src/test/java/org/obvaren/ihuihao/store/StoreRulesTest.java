package org.obvaren.ihuihao.store;

import android.app.Activity;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.cjj.MaterialRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.ihuihao.AppRun;
import org.obvaren.ihuihao.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import backend.Backend;
import hd.java.activity.SaleRecordActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The rules the shopkeeper jobs rest on: who may ask, whom a sale is credited to, when income enters, paging. */
@RunWith(RobolectricTestRunner.class)
public class StoreRulesTest {
    private Backend b;

    @After
    public void stop() {
        if (b != null) b.stop();
    }

    @Test
    public void refusals() throws Exception {
        b = AppRun.backend();
        JSONObject noLogin = Keeper.call(b, "store/mine/fans?token=");
        assertEquals("40004", noLogin.getString("code"));
        assertEquals(0, noLogin.getJSONObject("list").getJSONArray("fansList").size());
        String buyer = Keeper.login(b, "13800000001", "buyer123");
        JSONObject notKeeper = Keeper.call(b, "store/order/wait?token=" + buyer);
        assertEquals("你还不是店主", notKeeper.getString("hint"));
        assertEquals(0, notKeeper.getJSONObject("list").getJSONArray("order_list").size());

        String other = Keeper.member(b, "13900000061", 0, true);
        String otherRow = Keeper.call(b, "store/mine/goods?token=" + other).getJSONObject("list").getJSONArray("goods").getJSONObject(0).getString("id");
        String keeper = Keeper.login(b, "13800000003", "keeper123");
        assertEquals("商品不在你的店铺", Keeper.call(b, "store/mine/set_top", "token", keeper, "data_id", otherRow).getString("hint"));
        assertEquals("下架成功", Keeper.call(b, "store/goods/lower_goods", "token", keeper, "goods_id", "1").getString("hint"));
        assertEquals("商品已下架", Keeper.call(b, "store/goods/lower_goods", "token", keeper, "goods_id", "1").getString("hint"));
        assertEquals("该商品不能分销", Keeper.call(b, "store/goods/shelf_goods", "token", keeper, "goods_id", "8").getString("hint"));
        assertEquals("请输入店名", Keeper.call(b, "store/mine/edit", "token", keeper, "title", "").getString("hint"));
        assertEquals("不是你的粉丝", Keeper.call(b, "store/order/fans_order?data_id=1&token=" + keeper).getString("hint"));
    }

    @Test
    public void creditGoesToTheNearestShopkeeper() throws Exception {
        b = AppRun.backend();
        String down = Keeper.member(b, "13900000071", 3, true);       // my downline shopkeeper (user 4)
        String hisFan = Keeper.member(b, "13900000072", 4, false);    // his fan, not mine
        String myFan = Keeper.member(b, "13900000073", 3, false);     // user 6
        String fanOfFan = Keeper.member(b, "13900000074", 6, false);  // a normal fan of mine
        Keeper.buy(b, hisFan, 6, "", true);
        Keeper.buy(b, fanOfFan, 6, "", true);
        JSONObject refunded = Keeper.buy(b, myFan, 2, "21", true);
        String keeper = Keeper.login(b, "13800000003", "keeper123");
        Keeper.buy(b, keeper, 6, "", true);
        assertEquals("4.50", Keeper.call(b, "store/order/wait?token=" + down).getJSONObject("list").getString("wait"));
        assertEquals("21.80", Keeper.call(b, "store/order/wait?token=" + keeper).getJSONObject("list").getString("wait"));
        assertEquals("3", Keeper.call(b, "store/mine/fans?type=2&token=" + keeper).getJSONObject("list").getJSONArray("fansList").getJSONObject(0).getString("type"));

        refunded.put("status", 6); // the merchant refunded the whole order, which closed it
        assertEquals("9.00", Keeper.call(b, "store/order/wait?token=" + keeper).getJSONObject("list").getString("wait"));
        String earnings = Keeper.call(b, "store/order/index?token=" + keeper).getJSONObject("list").toJSONString();
        assertTrue(earnings, earnings.contains("已退款") && earnings.contains("41008") && earnings.contains("41009"));
        // ordinary goods make no shopkeeper
        assertEquals("40001", Keeper.call(b, "store/mine/index?token=" + myFan).getString("code"));
    }

    @Test
    public void loadMoreComesBackAfterARefresh() throws Exception {
        b = AppRun.backend();
        Keeper.login(b, "13800000003", "keeper123");
        Activity sales = Robolectric.buildActivity(SaleRecordActivity.class).setup().get();
        MaterialRefreshLayout refresh = (MaterialRefreshLayout) sales.findViewById(R.id.refresh_layout);
        AppRun.await("the empty first page", () -> !(boolean) ReflectionHelpers.getField(refresh, "loadMoreEnabled"));
        Keeper.buy(b, Keeper.member(b, "13900000081", 3, false), 6, "", true);
        refresh.autoRefresh();
        ViewGroup list = (ViewGroup) sales.findViewById(R.id.list);
        AppRun.await("the new sale", () -> Keeper.row(list, "45.00") != null);
        assertTrue((boolean) ReflectionHelpers.getField(refresh, "loadMoreEnabled"));
    }
}
