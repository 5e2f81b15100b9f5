/*
 * Exercises the buyer's address book. The book screen is built directly, a new address is added
 * through the edit form, then made default and edited, and the seeded address is deleted. The form
 * is first saved without a detail address, to see the refusal toast and that no row was added.
 * Checks read the backend's addresses array. The added row is held as one JSONObject, and the
 * later awaits expect the backend to change that same object in place.
 */
package org.obvaren.ihuihao.order;

import android.app.Activity;
import android.widget.EditText;

import com.activity.ActivityAddress;
import com.activity.ActivityAddressEdit;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.ihuihao.AppRun;
import org.obvaren.ihuihao.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** C3: the address book: add (with the region wheel), a form with an empty field, default, edit, delete. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    private Backend b;

    @After
    public void stop() {
        if (b != null) b.stop();
    }

    /**
     * Sets an EditText's text directly, without key events.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void addSetDefaultEditAndDelete() throws Exception {
        b = AppRun.backend();
        Orders.login(b, "13800000001", "buyer123");
        ActivityController<ActivityAddress> c = Robolectric.buildActivity(ActivityAddress.class).setup();
        Activity book = c.get();
        Orders.click(book.findViewById(R.id.lin_addaddress));
        Activity form = Orders.next();
        assertEquals(ActivityAddressEdit.class, form.getClass());
        type(form, R.id.etName, "张三");
        type(form, R.id.et_phone, "13700000000");
        Orders.tap(form, "所在地区");
        // The region wheel is accepted without scrolling, and the next line expects the region
        // text that results.
        Orders.tapDialog("确定");
        assertEquals("北京市北京市东城区", Orders.text(form, R.id.et_provice));
        Orders.tap(form, "保存");
        AppRun.await("the refusal", () -> AppRun.toast().equals("请输入详细地址"));
        assertFalse(form.isFinishing());
        // The seed holds one address, so a size of 1 shows the refused save added nothing.
        assertEquals(1, b.state().getJSONArray("addresses").size());
        type(form, R.id.et_address_detail, "东直门1号");
        Orders.tap(form, "保存");
        AppRun.await("the saved address", form::isFinishing);
        JSONObject added = Orders.lastRow(b, "addresses");
        // The saved area_id must match the region accepted on the wheel, and a new address is not
        // made default.
        assertEquals("110101", added.getString("area_id"));
        assertFalse(added.getBooleanValue("is_default"));

        // Cycles the book through pause and resume so its onResume runs again, before rows are
        // looked up by name.
        c.pause().resume();
        Orders.tapInRow(book, "张三", R.id.tv_default);
        AppRun.await("the new default", () -> added.getBooleanValue("is_default"));
        // Making the new address default must clear the flag on the seeded row 1.
        assertFalse(Orders.row(b, "addresses", 1).getBooleanValue("is_default"));

        Orders.tapInRow(book, "张三", R.id.tv_edit);
        Activity edit = Orders.next();
        AppRun.await("the loaded address", () -> Orders.text(edit, R.id.et_address_detail).equals("东直门1号"));
        type(edit, R.id.etName, "张三丰");
        Orders.tap(edit, "保存");
        AppRun.await("the edited address", edit::isFinishing);
        // The held row is read, so the edit must update that row rather than replace it.
        assertEquals("张三丰", added.getString("truename"));

        Orders.tapInRow(book, "王小明", R.id.tv_delete);
        Orders.tapDialog("确定");
        AppRun.await("the deleted address", () -> b.state().getJSONArray("addresses").size() == 1);
        // Deleting the other address leaves only the new one, and it stays default.
        assertTrue(added.getBooleanValue("is_default"));
    }
}
