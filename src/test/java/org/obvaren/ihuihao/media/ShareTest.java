package org.obvaren.ihuihao.media;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.activity.ActivityProductDetail;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.ihuihao.AppRun;
import org.obvaren.ihuihao.R;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** I3: a product shared from its page: the share sheet, the poster with its QR code, and WeChat. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareTest {
    static Dialog shown(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && Media.find(d.getWindow().getDecorView(), text) != null) return d;
        }
        return null;
    }

    static String decode(Bitmap bmp) throws Exception {
        int[] px = new int[bmp.getWidth() * bmp.getHeight()];
        bmp.getPixels(px, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bmp.getWidth(), bmp.getHeight(), px)))).getText();
    }

    @Test
    public void shareAProduct() throws Exception {
        Backend b = AppRun.backend();
        Media.home(b, true);
        Activity page = AppRun.show(new Intent(Media.app(), ActivityProductDetail.class).putExtra("id", "1"));
        AppRun.await("the product", () -> Media.find(page.findViewById(R.id.title), "纯棉T恤") != null);
        page.findViewById(R.id.ivShare).performClick();
        AppRun.await("the share sheet", () -> shown("纯棉T恤") != null && shown("纯棉T恤").findViewById(R.id.ownb_share_poster).hasOnClickListeners());
        Dialog sheet = shown("纯棉T恤");
        sheet.findViewById(R.id.ownb_share_wx).performClick();
        assertEquals("请先安装微信", AppRun.toast());  // no WeChat on this machine

        Thread.sleep(900);  // the app drops taps less than 0.8 s apart
        sheet.findViewById(R.id.ownb_share_poster).performClick();
        AppRun.await("the poster", () -> !sheet.isShowing() && shown("保存图片") != null);
        Dialog poster = shown("保存图片");
        ImageView qr = poster.findViewById(R.id.iv_qr1);
        String link = decode(((BitmapDrawable) qr.getDrawable()).getBitmap());
        assertTrue(link, link.endsWith("goods/1"));
        assertNotNull(Media.find(poster.getWindow().getDecorView(), "纯棉T恤"));
        b.stop();
    }
}
