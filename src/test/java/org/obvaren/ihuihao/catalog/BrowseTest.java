package org.obvaren.ihuihao.catalog;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.activity.ActivityCategoryProduct;
import com.activity.ActivityClassifyProduct;
import com.activity.ActivityMainHome;
import com.activity.ActivityProduct;
import com.activity.ActivityProductDetail;
import com.activity.ActivitySecondaryClassify;
import com.activity.ActivityTimelimit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.ihuihao.AppRun;
import org.obvaren.ihuihao.R;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import backend.Backend;
import seckill.java.activity.ActivitySeckillProductDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.obvaren.ihuihao.catalog.Catalog.*;

/** B1 home page, B2 categories and their goods, B4 time-limited offers. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    private Activity home() throws Exception {
        Activity home = AppRun.show(new Intent(app(), ActivityMainHome.class));
        shows(home, "服装");
        return home;
    }

    /** B1: the home page shows the server's sections; a shortcut and a product lead to their screens; its next page. */
    @Test
    public void homeSectionsRouteToTheirScreens() throws Exception {
        Backend b = AppRun.backend();
        Activity home = home();
        assertTrue(texts(home).containsAll(Arrays.asList("服装", "食品", "限时抢购")));
        tap(home, "食品");
        shows(next(ActivityCategoryProduct.class, "cid", "2"), "牛肉干");
        scrollTo(home, "猜你喜欢");
        assertTrue(texts(home).containsAll(Arrays.asList("热卖推荐", "印花T恤", "猜你喜欢")));
        tap(home, "印花T恤");
        next(ActivityProductDetail.class, "id", "5");
        // pulling up at the list's end loads the home's next page: more goods under the same title, shown once
        scrollTo(home, null);
        pull(home.findViewById(R.id.refresh), -1500);
        scrollTo(home, "牛肉干");
        assertEquals(1, all(home, "猜你喜欢").size());
        b.stop();
    }

    /** B2: all goods page by page, sorted by price from the first page, the list's banner, and the category tree. */
    @Test
    public void categoryGoodsSortPageAndTree() throws Exception {
        Backend b = AppRun.backend();
        Activity home = home();
        tap(home, "全部商品");
        Activity all = next(ActivityProduct.class, null, null);
        shows(all, "纯棉T恤");
        assertEquals(4, goods(all).getChildCount());
        scrollTo(all, null);
        pull(all.findViewById(R.id.refresh), -1500);
        scrollTo(all, "针织外套");
        assertTrue(goods(all).getChildCount() > 4);
        tap(all, "价格");
        AppRun.await("the cheapest first, from page 1", () -> goods(all).getChildCount() == 4 && find(all, "针织外套") == null);
        assertEquals("手工饼干", find(goods(all).getChildAt(0), "手工饼干").getText().toString());
        // the list's banner shows its best sellers; it turns by itself, so its page is picked at rest, after the pause between taps
        ViewPager banner = (ViewPager) ((ViewGroup) all.findViewById(R.id.ivCarousel)).getChildAt(0);
        int[] state = {ViewPager.SCROLL_STATE_IDLE};
        banner.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int s) {
                state[0] = s;
            }
        });
        long settled = System.currentTimeMillis() + 900;
        AppRun.await("a moment", () -> System.currentTimeMillis() > settled);
        AppRun.await("the banner at rest", () -> {
            banner.computeScroll();  // what drawing the screen does, which the host leaves out
            return state[0] == ViewPager.SCROLL_STATE_IDLE;
        });
        String shown = banner.getCurrentItem() % 2 == 0 ? "6" : "2";
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i).getLeft() == banner.getScrollX()) tap(banner.getChildAt(i));
        }
        next(ActivityProductDetail.class, "id", shown);

        tap(home, "全部分类");
        Activity tree = next(ActivityClassifyProduct.class, null, null);
        tap(tree, "食品");
        shows(tree, "零食");
        List<android.widget.TextView> snacks = all(tree, "零食");
        tap(snacks.get(snacks.size() - 1));
        Activity list = next(ActivitySecondaryClassify.class, "cid", "4");
        shows(list, "牛肉干");
        assertTrue(!texts(list).contains("纯棉T恤"));
        b.stop();
    }

    /** B4: the home page's offer leads a logged-in user to the time-limited list at the sale prices, then to an offer. */
    @Test
    public void timeLimitedOffers() throws Exception {
        Backend b = AppRun.backend();
        login(b);
        Activity home = home();
        tap(scrollTo(home, "限时抢购"));
        Activity offers = next(ActivityTimelimit.class, null, null);
        shows(offers, "针织外套");
        assertTrue(texts(offers).toString(), texts(offers).contains("118.00"));
        tap(offers, "手工饼干");
        next(ActivitySeckillProductDetail.class, "id", "3");
        b.stop();
    }

    private static ViewGroup goods(Activity a) {
        return a.findViewById(R.id.rvProduct);
    }
}
