package org.obvaren.ihuihao;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.activity.ActivityMainHome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import backend.Backend;

/**
 * The start example (README): starts the backend stand-in, then the app from the manifest's
 * launcher under Robolectric, doing the host's part: it answers the permission request as the
 * system would, starts the screens the app asks for and lets time pass. A new user's first start
 * shows the guide pages, which wait for the user's tap on their button; then the tab home shows.
 * It prints each screen with its visible texts and saves the home screen as target/home.png.
 * Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        Backend b = AppRun.backend();
        System.out.println("backend stand-in on " + b.baseUrl());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity a = AppRun.show(launch);
        while (!(a instanceof ActivityMainHome)) {
            print(a);
            AppRun.grantPermissions(a);
            if (a.findViewById(R.id.rvguide) != null && a.findViewById(R.id.rvguide).isShown()) {
                System.out.println("  (first run: the guide pages wait for the user, who taps " + AppRun.texts(a.findViewById(R.id.btn)) + ")");
                AppRun.tap(a.findViewById(R.id.btn));
            }
            AppRun.await("the next screen", () -> AppRun.nextScreen() != null);
            a = AppRun.show(null);
        }
        long until = System.currentTimeMillis() + 3000;
        AppRun.await("the home page's answers", () -> System.currentTimeMillis() > until);
        print(a);
        View root = a.getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File png = new File("target/home.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("home screen saved as " + png.getAbsolutePath());
        b.stop();
    }

    private static void print(Activity a) {
        System.out.println("screen: " + a.getClass().getName());
        System.out.println("  texts: " + AppRun.texts(a.getWindow().getDecorView()));
    }
}
