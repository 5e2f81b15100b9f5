package org.obvaren.ihuihao.media;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.activity.ActivityWeb;
import com.zxing.ActivityString;
import com.zxing.CaptureActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.ihuihao.AppRun;
import org.obvaren.ihuihao.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import backend.Backend;
import hd.java.view.QRCodeUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** I2: a QR code scanned from the home page (the camera stand-in sees a picture file); QR images the app makes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanTest {
    @After
    public void noCamera() {
        System.clearProperty("camera.frames");
    }

    /** A QR picture of the text, made by the app's QRCodeUtil, as a file the camera can see. */
    static File qr(String text) throws Exception {
        Bitmap bmp = QRCodeUtil.createQRCode(text, 400);
        File f = File.createTempFile("j9-qr", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    @Test
    public void scanFromTheHomePage() throws Exception {
        System.setProperty("camera.frames", qr("好物小店 会员码 A123").getPath());
        Backend b = AppRun.backend();
        Activity home = Media.home(b, false);
        Thread.sleep(900);  // the app drops taps less than 0.8 s apart
        AppRun.tap(home.findViewById(R.id.iv_zxing));
        Activity ask = AppRun.show(null);
        AppRun.grantPermissions(ask);
        AppRun.await("the scanner", () -> AppRun.nextScreen() == CaptureActivity.class);
        Activity scan = AppRun.show(null);
        AppRun.await("the code read", () -> AppRun.nextScreen() == ActivityString.class);
        Activity shown = AppRun.show(null);
        assertNotNull(Media.find(shown.getWindow().getDecorView(), "好物小店 会员码 A123"));
        AppRun.await("the scanner closed", scan::isFinishing);
        b.stop();
    }

    /** The text of the code comes back whole: to a screen that asks for it ("code"), or a link opens. */
    @Test
    public void aQrImageIsDecodedToItsText() throws Exception {
        AppRun.backend().stop();
        Intent ask = new Intent(Media.app(), CaptureActivity.class).putExtra("code", "")
                .putExtra("camera_frames", qr("SF1234567890").getPath());
        Activity scan = Robolectric.buildActivity(CaptureActivity.class, ask).setup().get();
        AppRun.await("the code read", scan::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(scan).getResultCode());
        assertEquals("SF1234567890", Shadows.shadowOf(scan).getResultIntent().getStringExtra("code"));

        Intent link = new Intent(Media.app(), CaptureActivity.class).putExtra("camera_frames", qr("http://127.0.0.1/p?id=3").getPath());
        Robolectric.buildActivity(CaptureActivity.class, link).setup();
        AppRun.await("the link opened", () -> AppRun.nextScreen() == ActivityWeb.class);
        assertEquals("http://127.0.0.1/p?id=3", Shadows.shadowOf(Media.app().getApplicationContext() instanceof android.app.Application
                ? (android.app.Application) Media.app() : null).getNextStartedActivity().getExtras().getString("url"));
    }
}
