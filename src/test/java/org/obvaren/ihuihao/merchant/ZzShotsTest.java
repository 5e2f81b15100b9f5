package org.obvaren.ihuihao.merchant;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.ihuihao.AppRun;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ZzShotsTest {
    static void shot(Activity a, String name) throws Exception {
        long until = System.currentTimeMillis() + 1500;
        AppRun.await("t", () -> System.currentTimeMillis() > until);
        View root = a.getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        try (FileOutputStream out = new FileOutputStream("/tmp/j7shot-" + name + ".png")) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void shots() throws Exception {
        Backend b = AppRun.backend();
        Merchant.start(b, Merchant.SELLER, "seller123");
        Activity d = Merchant.dashboard();
        shot(d, "dashboard");
        Merchant.tap(d, "商品管理");
        Activity p = Merchant.next();
        shot(p, "products");
        Merchant.tap(p, "发布商品");
        shot(Merchant.next(), "addproduct");
        Merchant.tap(d, "订单管理");
        shot(Merchant.next(), "orders");
        Merchant.tap(d, "店铺主页");
        shot(Merchant.next(), "shop");
        Merchant.tap(d, "店铺资产");
        shot(Merchant.next(), "assets");
        Merchant.tap(d, "营销管理");
        Activity m = Merchant.next();
        shot(m, "marketing");
        Merchant.tap(m, "优惠券管理");
        shot(Merchant.next(), "coupons");
        b.stop();
    }
}
