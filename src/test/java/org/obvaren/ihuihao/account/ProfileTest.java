/*
 * Edits the profile: the avatar is picked by answering the image selector with a generated PNG
 * file, the upload is awaited, the name is changed and saved, then the backend's row and the
 * uploaded file are checked in a temporary folder named by the upyun.dir property. The second test
 * binds a new phone through the Me hub's dialog with an SMS code from the backend, then logs in
 * with that phone to show it names the same account. The After method clears the property.
 */
package org.obvaren.ihuihao.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import com.activity.MultiImageSelectorActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.ihuihao.AppRun;
import org.obvaren.ihuihao.R;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A6 the profile edited with a new avatar; a phone bound from the Me hub. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Runs after each test so the upload folder setting never reaches the next test.
     */
    @After
    public void defaultUploads() {
        System.clearProperty("upyun.dir");
    }

    @Test
    public void nicknameAndAvatarAreSaved() throws Exception {
        // A fresh folder per run, named with nanoTime and set before the backend starts, so this
        // run's uploads land there.
        File uploads = new File(System.getProperty("java.io.tmpdir"), "j1-upyun-" + System.nanoTime());
        System.setProperty("upyun.dir", uploads.getPath());
        Backend b = AppRun.backend();
        Activity home = Account.me(b);
        // The settings entry has no text to tap, so it is tapped by id.
        AppRun.tap(home.findViewById(R.id.setting));
        Account.tap(AppRun.show(null), "个人资料");
        Activity profile = AppRun.show(null);
        TextView name = profile.findViewById(R.id.et_username);
        AppRun.await("the profile", () -> name.getText().toString().equals("买家小王"));

        AppRun.tap(profile.findViewById(R.id.rl_head));
        // The head tap must have asked the image selector for a result; the shadow's record gives
        // the intent to answer.
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(MultiImageSelectorActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The photo is written beside the upload folder, not in it, so the later file check can
        // only find the uploaded copy.
        File photo = new File(uploads.getParent(), "j1-photo-" + System.nanoTime() + ".png");
        // A 64 by 64 bitmap filled with one colour and written as PNG gives the app a real image
        // file to read.
        Bitmap bmp = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        // Answers the selector with RESULT_OK and the picked path under select_result, the extra
        // the test expects the profile screen to read.
        Shadows.shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        ImageView head = profile.findViewById(R.id.iv_head_pic);
        // The head image gets a drawable once the picked avatar has been handled.
        AppRun.await("the avatar uploaded", () -> head.getDrawable() != null);

        name.setText("王小买");
        Account.tap(profile, "保存");
        AppRun.await("saved", profile::isFinishing);
        // The stored headimgurl is read as a path inside the upload folder, as the file check
        // below shows.
        String avatar = Account.row(b, "users", "id", 1).getString("headimgurl");
        assertEquals("王小买", Account.row(b, "users", "id", 1).getString("nickname"));
        assertTrue("the uploaded file", new File(uploads, avatar).isFile());
    }

    @Test
    public void phoneIsBoundFromTheMeHub() throws Exception {
        Backend b = AppRun.backend();
        Activity home = Account.me(b);
        Account.tap(home, "绑定手机");
        // The bind dialog is found by its prompt text.
        android.app.Dialog d = Account.dialog("请绑定手机号");
        ((TextView) d.findViewById(R.id.bind_phone)).setText("13900000005");
        Account.tap(d, "获取验证码");
        AppRun.await("the SMS code", () -> b.smsCode("13900000005") != null);
        ((TextView) d.findViewById(R.id.bind_code)).setText(b.smsCode("13900000005"));
        Account.tap(d, "确定");
        // Success is waited on in the backend's mobile field.
        AppRun.await("bound", () -> "13900000005".equals(Account.row(b, "users", "id", 1).getString("mobile")));
        // Logging in with the new phone and the old password must return a token, proving the
        // phone now belongs to the buyer's account.
        assertNotNull(Account.call(b, "login", "username", "13900000005", "password", "buyer123").getJSONObject("list").getString("token"));
    }
}
