/*
 * Checks two map flows that start from the home page. The device location comes from the
 * "amap.location" system property, which is cleared after each test. The first part opens the
 * nearby-shops map from the location entry, waits for two shops, opens the drawer, and checks that
 * the nearest row comes first with its distance and that the search button opens the map search.
 * The second part taps the home's "商家入驻" shortcut, picks a place on the map from the shop form's
 * area field, and hands the picked result back so the form's address field takes it.
 */
package org.obvaren.ihuihao.media;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.activity.ActivityCompanyAdd;
import com.activity.ActivityMapSearch;
import com.activity.mapactivity.ActivityOverlayMap;
import com.activity.mapactivity.ActivitySetAddressMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.ihuihao.AppRun;
import org.obvaren.ihuihao.R;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** I1: nearby shops on the map from the home page, and a place picked on the map for the shop form the home's shortcut opens. */
@RunWith(RobolectricTestRunner.class)
public class MapTest {
    @After
    public void defaultPlace() {
        System.clearProperty("amap.location");
    }

    @Test
    public void nearbyShopsAndAPickedPlace() throws Exception {
        // Latitude then longitude; the picked place later returns the latitude as "23.13".
        System.setProperty("amap.location", "23.1300,113.2650");
        Backend b = AppRun.backend();
        // The true argument logs the buyer in before the home page is shown.
        Activity home = Media.home(b, true);
        AppRun.tap(home.findViewById(R.id.ll_loc));
        assertEquals(ActivityOverlayMap.class, AppRun.nextScreen());
        Activity map = AppRun.show(null);
        android.support.v7.widget.RecyclerView list = map.findViewById(R.id.rvNav);
        // Exactly two shops are expected near this location.
        AppRun.await("the nearby shops", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        ((android.widget.SlidingDrawer) map.findViewById(R.id.wp)).open();
        // Media.find skips views that are not shown, so this wait only passes once the opened
        // drawer shows its rows.
        AppRun.await("the list", () -> Media.find(list, "鲜味零食铺") != null);
        // nearest first, with its distance
        assertEquals("好物小店", Media.find(list.getChildAt(0), "好物").getText().toString());
        assertNotNull(Media.find(list.getChildAt(0), "0.1km"));
        AppRun.tap(map.findViewById(R.id.search));
        assertEquals(ActivityMapSearch.class, AppRun.nextScreen());
        // Clears the queued map-search start so the next nextScreen check sees only the screen the
        // shortcut opens.
        Shadows.shadowOf((android.app.Application) Media.app()).clearNextStartedActivities();

        // a place picked on the map for the shop form, opened from the home's 商家入驻 shortcut
        View entry = Media.find(home.getWindow().getDecorView(), "商家入驻");
        assertNotNull("the home's shortcut to the shop form", entry);
        while (!entry.hasOnClickListeners()) entry = (View) entry.getParent();
        Thread.sleep(900);  // the app drops taps less than 0.8 s apart
        AppRun.tap(entry);
        assertEquals(ActivityCompanyAdd.class, AppRun.nextScreen());
        Activity form = AppRun.show(null);
        AppRun.tap(form.findViewById(R.id.tvArea));
        // Peeks without removing, so nextScreen still sees the start; the intent is kept as the
        // request for receiveResult.
        Intent toMap = Shadows.shadowOf((android.app.Application) Media.app()).peekNextStartedActivity();
        assertEquals(ActivitySetAddressMap.class, AppRun.nextScreen());
        Activity place = AppRun.show(null);
        // The centre's address arrives later as the toolbar subtitle; confirming before it appears
        // would return no address.
        AppRun.await("the centre's address", () -> ((android.support.v7.widget.Toolbar) place.findViewById(R.id.toolbar)).getSubtitle().length() > 0);
        AppRun.tap(place.findViewById(R.id.btn_ok));
        ShadowActivity sp = Shadows.shadowOf(place);
        // The place screen reports its pick with result code 1.
        assertEquals(1, sp.getResultCode());
        assertEquals("23.13", sp.getResultIntent().getStringExtra("lat"));
        // Robolectric does not deliver results between screens on its own, so the form is fed the
        // place screen's result directly.
        Shadows.shadowOf(form).receiveResult(toMap, sp.getResultCode(), sp.getResultIntent());
        // The form's address field must show the returned map_address extra unchanged.
        assertEquals(sp.getResultIntent().getStringExtra("map_address"), ((TextView) form.findViewById(R.id.etAddress)).getText().toString());
        b.stop();
    }
}
