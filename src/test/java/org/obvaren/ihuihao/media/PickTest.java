/*
 * Tests picture picking and uploading for circle posts. Before each test, three small PNG files
 * are written, and a ContentProvider registered under the "media" authority lists them. The
 * "upyun.dir" property points uploads at a fresh temporary path. The first test picks two
 * pictures, returns them to the publish screen, waits for both to be added, then posts and checks
 * that each stored image path exists under the upload folder. The second test points uploads at a
 * plain file so the upload fails. The third test opens the picker directly with a limit of two and
 * checks that a third pick is refused.
 */
package org.obvaren.ihuihao.media;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.activity.ActivityDorviFen;
import com.activity.MultiImageSelectorActivity;
import com.alibaba.fastjson.JSONArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.ihuihao.AppRun;
import org.obvaren.ihuihao.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** I4: pictures picked from the device's images and uploaded to the image store, for a circle post; the picking limit. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickTest {
    /** The device's pictures, as MediaStore lists them. */
    public static class Images extends ContentProvider {
        /**
         * Static so that setup and the provider instance Robolectric creates share one list; setup
         * clears and refills it before each test.
         */
        static final List<String> FILES = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Rows follow FILES order, and the selection and sort order are ignored; each row has two
         * values, so the caller's projection must name two columns, path first and time second.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(projection);
            // The modified time is converted from milliseconds to whole seconds, for example 5432
            // ms becomes 5.
            for (String f : FILES) c.addRow(new Object[]{f, new File(f).lastModified() / 1000});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        /**
         * Writes are ignored: insert returns null and delete and update report no rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    private File uploads;

    @Before
    public void device() throws Exception {
        // The nanoTime suffix gives each test its own upload path; this only names the path and
        // does not create a folder.
        uploads = new File(System.getProperty("java.io.tmpdir"), "j9-upyun-" + System.nanoTime());
        System.setProperty("upyun.dir", uploads.getPath());
        // Without the clear, a second test in the same process would list six pictures, and the
        // picker's wait for four grid cells would time out.
        Images.FILES.clear();
        // Three solid colours give three distinct pictures, so the grid holds a camera cell plus
        // three, four cells in all.
        int[] colours = {0xFF3366CC, 0xFFCC6633, 0xFF33CC66};
        for (int c : colours) {
            Bitmap bmp = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
            bmp.eraseColor(c);
            File f = File.createTempFile("j9-photo", ".png");
            try (FileOutputStream out = new FileOutputStream(f)) {
                // Under native graphics mode, compress writes a real PNG that the picker and
                // uploader can read.
                bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Images.FILES.add(f.getPath());
        }
        // Registers Images under "media", the MediaStore authority, so the picker's image queries
        // reach it.
        Robolectric.setupContentProvider(Images.class, "media");
    }

    @After
    public void defaultUploads() {
        System.clearProperty("upyun.dir");
    }

    /** The picker shown for the intent, its grid loaded (camera cell first, then the device's pictures). */
    private static Activity picker(Intent intent) {
        Activity picker = AppRun.show(intent);
        // The picker first opens a permission request screen; granting it lets the picker load the
        // device's pictures.
        AppRun.await("the pictures permission asked", () -> AppRun.nextScreen() != null);
        AppRun.grantPermissions(AppRun.show(null));
        AppRun.await("the device's pictures", () -> picker.findViewById(R.id.rv_images) != null
                && ((RecyclerView) picker.findViewById(R.id.rv_images)).getChildCount() == 4);
        return picker;
    }

    @Test
    public void twoPicturesUploadedForAPost() throws Exception {
        Backend b = AppRun.backend();
        Media.login(b);
        ActivityDorviFen feed = Robolectric.buildActivity(ActivityDorviFen.class).setup().get();
        AppRun.tap(feed.findViewById(R.id.tv_publish));
        Activity publish = AppRun.show(null);
        AppRun.await("the categories", () -> Media.find(publish.findViewById(R.id.tagviewtype), "生活分享") != null);
        AppRun.tap(Media.find(publish.findViewById(R.id.tagviewtype), "生活分享"));
        RecyclerView shown = publish.findViewById(R.id.rv_view);
        // The first cell of the shown list opens the picker for a result.
        AppRun.tap(shown.getChildAt(0));
        // The request intent is captured so the picker can be shown with it and its result fed
        // back under the same request.
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(publish).getNextStartedActivityForResult();
        Activity picker = picker(pick.intent);
        RecyclerView grid = picker.findViewById(R.id.rv_images);
        // Index 0 is the camera cell, so 1 and 3 are the first and third pictures.
        AppRun.tap(grid.getChildAt(1));
        AppRun.tap(grid.getChildAt(3));
        AppRun.tap(picker.findViewById(R.id.btn_commit));
        assertTrue(picker.isFinishing());
        // The picker's result is handed back to the publish screen, which then uploads the picked
        // files.
        Shadows.shadowOf(publish).receiveResult(pick.intent, Shadows.shadowOf(picker).getResultCode(), Shadows.shadowOf(picker).getResultIntent());
        // The list held one cell before the pick, so three means both uploaded pictures were
        // added.
        AppRun.await("the uploaded pictures", () -> shown.getAdapter().getItemCount() == 3);

        ((EditText) publish.findViewById(R.id.publish_edit)).setText("两张新图");
        AppRun.tap(publish.findViewById(R.id.btn));
        AppRun.await("the post", () -> Media.row(b, "circle_posts", "content", "两张新图") != null);
        Object image = Media.row(b, "circle_posts", "content", "两张新图").get("image");
        // The stored image field may be a JSON array or a comma-joined string; both become an
        // array of paths.
        String[] pics = image instanceof JSONArray ? ((JSONArray) image).toArray(new String[0]) : String.valueOf(image).split(",");
        assertEquals(2, pics.length);
        // The part of each path from its first "/20" on is resolved under the upload folder; a
        // path without "/20" would make substring throw.
        for (String p : pics) assertTrue(p, new File(uploads, p.substring(p.indexOf("/20"))).isFile());
        b.stop();
    }

    @Test
    public void aFailedUploadAddsNoPicture() throws Exception {
        Backend b = AppRun.backend();
        Media.login(b);
        // the image store cannot write: its folder is a plain file
        System.setProperty("upyun.dir", File.createTempFile("j9-upyun", ".file").getPath());
        ActivityDorviFen feed = Robolectric.buildActivity(ActivityDorviFen.class).setup().get();
        AppRun.tap(feed.findViewById(R.id.tv_publish));
        Activity publish = AppRun.show(null);
        AppRun.await("the categories", () -> Media.find(publish.findViewById(R.id.tagviewtype), "生活分享") != null);
        AppRun.tap(Media.find(publish.findViewById(R.id.tagviewtype), "生活分享"));
        RecyclerView shown = publish.findViewById(R.id.rv_view);
        AppRun.tap(shown.getChildAt(0));
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(publish).getNextStartedActivityForResult();
        Activity picker = picker(pick.intent);
        AppRun.tap(((RecyclerView) picker.findViewById(R.id.rv_images)).getChildAt(1));
        AppRun.tap(picker.findViewById(R.id.btn_commit));
        Shadows.shadowOf(publish).receiveResult(pick.intent, Shadows.shadowOf(picker).getResultCode(), Shadows.shadowOf(picker).getResultIntent());
        // The failed upload must be reported with this toast.
        AppRun.await("the failure told", () -> "图片上传失败".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // Only the original cell remains, so the failed picture was not added.
        assertEquals(1, shown.getAdapter().getItemCount());
        b.stop();
    }

    @Test
    public void aPickOverTheLimitIsRefused() throws Exception {
        AppRun.backend().stop();
        // as GetMultiImagePresenter asks when there is room for two more pictures
        Intent intent = new Intent(Media.app(), MultiImageSelectorActivity.class).putExtra("show_camera", true)
                .putExtra("max_select_count", 2).putExtra("select_count_mode", 1);
        Activity picker = picker(intent);
        RecyclerView grid = picker.findViewById(R.id.rv_images);
        // Taps all three pictures; the third exceeds the limit of two.
        for (int i = 1; i <= 3; i++) AppRun.tap(grid.getChildAt(i));
        assertEquals("最多只能选择2张图片", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The button shows the count selected over the limit.
        assertEquals("完成(2/2)", ((TextView) picker.findViewById(R.id.btn_commit)).getText().toString());
        AppRun.tap(picker.findViewById(R.id.btn_commit));
        // Only the two accepted picks are returned under select_result.
        assertEquals(2, Shadows.shadowOf(picker).getResultIntent().getStringArrayListExtra("select_result").size());
    }
}
