/*
 * Edits the keeper's shop profile starting from the distributed-goods screen. A new name is
 * entered in the separate text editor and a new picture is returned from the picker, and both are
 * saved to the backend. Afterwards an emptied name is refused on submit. Robolectric records
 * started activities instead of running them, so each editor or picker is built or answered by
 * hand. Its result is fed back to the profile screen with receiveResult, in the order the real
 * screens would run.
 */
package org.obvaren.ihuihao.store;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.ihuihao.AppRun;
import org.obvaren.ihuihao.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import backend.Backend;
import hd.java.activity.DistributeGoodsActivity;
import hd.java.activity.EditShopInfoActivity;
import hd.java.activity.EditShopInfoSettingActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** H4: the shop profile, from the distributed goods: a new name through the text editor and a new shop picture, saved; an empty name refused. */
@RunWith(RobolectricTestRunner.class)
public class ShopProfileTest {
    private Backend b;

    @After
    public void stop() {
        if (b != null) b.stop();
    }

    @Test
    public void renameAndNewPicture() throws Exception {
        b = AppRun.backend();
        Keeper.login(b, "13800000003", "keeper123");
        Activity goods = Robolectric.buildActivity(DistributeGoodsActivity.class).setup().get();
        AppRun.tap(goods.findViewById(R.id.tv_edit_shop));
        assertEquals(EditShopInfoActivity.class, AppRun.nextScreen());
        Activity edit = AppRun.show(null);
        TextView name = (TextView) edit.findViewById(R.id.tv_shop_name);
        // The current name arrives asynchronously. The test waits for it before opening the
        // editor, which must come up prefilled with it.
        AppRun.await("the profile", () -> "店主小李的小店".equals(name.getText().toString()));

        Keeper.tap(edit.getWindow().getDecorView(), "店名");
        Intent toSetting = Shadows.shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(EditShopInfoSettingActivity.class.getName(), toSetting.getComponent().getClassName());
        Activity setting = Robolectric.buildActivity(EditShopInfoSettingActivity.class, toSetting).setup().get();
        assertEquals("店主小李的小店", ((EditText) setting.findViewById(R.id.etContent)).getText().toString());
        ((EditText) setting.findViewById(R.id.etContent)).setText("小李优选");
        Keeper.tap(setting.getWindow().getDecorView(), "保存");
        // Hands the editor's result code and intent back to the profile screen. The assertion that
        // follows checks the name on screen before anything is submitted.
        Shadows.shadowOf(edit).receiveResult(toSetting, Shadows.shadowOf(setting).getResultCode(), Shadows.shadowOf(setting).getResultIntent());
        assertEquals("小李优选", name.getText().toString());

        // the shop picture: the picker's answer is uploaded, then saved with the rest
        Keeper.tap(edit.getWindow().getDecorView(), "店铺头像");
        Intent toPicker = Shadows.shadowOf(edit).getNextStartedActivityForResult().intent;
        // A real 40 by 40 PNG in the app cache, so that the upload has a readable image file to
        // send.
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shop.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(png.getPath());
        // Answers the picker with RESULT_OK and the chosen paths under select_result, the list the
        // profile screen reads.
        Shadows.shadowOf(edit).receiveResult(toPicker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        android.widget.ImageView head = (android.widget.ImageView) edit.findViewById(R.id.img_shop_head);
        AppRun.await("the uploaded picture", () -> head.getDrawable() != null);
        AppRun.tap(edit.findViewById(R.id.tv_submit));
        // Users are read by position. Index 2 holds the keeper whose store must carry the saved
        // title and picture.
        JSONObject shop = b.state().getJSONArray("users").getJSONObject(2).getJSONObject("store");
        // The save answers asynchronously. The toast marks when it has finished, so the checks on
        // the stored fields follow it.
        AppRun.await("the saved profile", () -> "保存成功".equals(AppRun.toast()));
        assertEquals("小李优选", shop.getString("title"));
        assertTrue(shop.getString("headimgurl"), shop.getString("headimgurl").endsWith(".png"));

        // an emptied name is refused and the shop keeps its name
        Keeper.tap(edit.getWindow().getDecorView(), "店名");
        Intent again = Shadows.shadowOf(edit).getNextStartedActivityForResult().intent;
        Activity empty = Robolectric.buildActivity(EditShopInfoSettingActivity.class, again).setup().get();
        ((EditText) empty.findViewById(R.id.etContent)).setText("");
        Keeper.tap(empty.getWindow().getDecorView(), "保存");
        // The emptied editor's result goes back just like the first one before submit is tapped.
        // The stored title must then still be 小李优选.
        Shadows.shadowOf(edit).receiveResult(again, Shadows.shadowOf(empty).getResultCode(), Shadows.shadowOf(empty).getResultIntent());
        AppRun.tap(edit.findViewById(R.id.tv_submit));
        AppRun.await("the refusal", () -> "请输入店名".equals(AppRun.toast()));
        assertEquals("小李优选", shop.getString("title"));
    }
}
