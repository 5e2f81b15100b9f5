/*
 * Runs the shop album flow under Robolectric against a Backend started for this test alone. The
 * seller logs in and opens the shop page from the dashboard, then reaches the album through the
 * page's bottom popup. In edit mode one picture is deleted, and the test reads the stored
 * companies row to check it. The remaining picture is then opened and set as the page background.
 * Every wait polls the UI or the backend state rather than sleeping.
 */
package org.obvaren.ihuihao.merchant;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import com.activity.ActivityCompanyPhoto;
import com.activity.ActivityImageWebPerview;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.ihuihao.AppRun;
import org.obvaren.ihuihao.R;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

import static org.junit.Assert.assertEquals;

/** G10: the merchant edits the shop album from the shop page and sets a picture as the page background. */
@RunWith(RobolectricTestRunner.class)
public class AlbumTest {
    /**
     * Set by the test and read by stop(), so the backend is shut down even when an assertion fails
     * partway.
     */
    private Backend b;

    @After
    public void stop() {
        // Stays null if AppRun.backend() threw before assigning, so there is nothing to stop.
        if (b != null) b.stop();
    }

    @Test
    public void deleteAPictureAndSetTheBackground() throws Exception {
        b = AppRun.backend();
        Merchant.start(b, Merchant.SELLER, "seller123");
        Merchant.tap(Merchant.dashboard(), "店铺主页");
        Activity shop = Merchant.next();
        // Waits for the shop's name so that the page's data has loaded before the bottom bar is
        // used.
        AppRun.await("the shop", () -> Merchant.find(shop, "好物小店") != null);
        AppRun.tap(shop.findViewById(R.id.lin_bottom).findViewById(R.id.rel_2));
        // A PopupWindow shows in its own window, outside the activity's decor view, so the popup
        // is read from the activity's popupWindowinfo field and searched through its content view.
        Merchant.tap(((PopupWindow) Merchant.member(shop, "popupWindowinfo")).getContentView(), "店铺相册");
        Activity album = Merchant.next();
        assertEquals(ActivityCompanyPhoto.class, album.getClass());
        RecyclerView grid = album.findViewById(R.id.rv_photo);
        // Both conditions are needed: the toggle only shows for the owner, and the first grid row
        // is read right after.
        AppRun.await("the owner's album", () -> album.findViewById(R.id.toButton).isShown() && grid.getAdapter() != null);

        // The first toggle tap enters edit mode, the first row's check box is ticked and deleted,
        // and only after the second toggle tap does the test wait on the stored album.
        AppRun.tap(album.findViewById(R.id.toButton));
        AppRun.tap(grid.getChildAt(0).findViewById(R.id.cb_check));
        AppRun.tap(album.findViewById(R.id.tvDelete));
        AppRun.tap(album.findViewById(R.id.toButton));
        // The delete is checked in the companies row with id 1: its album array shrinks to one
        // entry, which must be the second picture's path.
        AppRun.await("the album saved", () -> Merchant.row(b, "companies", 1).getJSONArray("album").size() == 1);
        assertEquals("upload/album/1-2.jpg", Merchant.row(b, "companies", 1).getJSONArray("album").getString(0));

        // After the delete, row 0 is the remaining picture, so the background set below must equal
        // that same path.
        AppRun.tap(grid.getChildAt(0));
        Activity picture = Merchant.next();
        assertEquals(ActivityImageWebPerview.class, picture.getClass());
        // A long press on the photo opens a dialog; shown() waits for the dialog holding the text,
        // and then the text is tapped inside it.
        AppRun.press(picture.findViewById(R.id.img_photo_view));
        Merchant.tap(Merchant.shown("设为首页背景"), "设为首页背景");
        AppRun.await("the background", () -> "upload/album/1-2.jpg".equals(Merchant.row(b, "companies", 1).getString("bgimg")));
    }
}
