/*
 * Runs a buyer's shop application through rejection and approval against a Backend started for
 * this test. The two-step form is filled by steps(), which is used once for the first application
 * and again after "重新编辑". Review decisions are made by posting to the admin endpoint with the
 * application id read from the backend state. Each later check opens a new progress screen from
 * the Me hub. After approval the test reads the users and companies rows to confirm that the shop
 * exists and that a profile edit was saved.
 */
package org.obvaren.ihuihao.merchant;

import android.app.Activity;

import com.activity.ActivityShopManagement;
import com.alibaba.fastjson.JSONArray;

import hd.java.activity.CompanyApplyActivity;
import hd.java.activity.CompanyApplySelectManagerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.ihuihao.AppRun;
import org.obvaren.ihuihao.R;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** G2: a buyer applies to open a shop in two steps, follows the review (rejected, then approved), gets the dashboard and edits the shop. */
@RunWith(RobolectricTestRunner.class)
public class ApplyShopTest {
    private Backend b;

    @After
    public void stop() {
        if (b != null) b.stop();
    }

    /**
     * Expects step 1 to be filled already; it leaves the activity on the under-review state, which
     * it awaits before returning.
     */
    private void steps(Activity apply) throws Exception {
        Merchant.tap(apply, "下一步");
        AppRun.await("step 2", () -> Merchant.find(apply, "店铺名称") != null);
        // Tapping the category field starts the picker activity, and the picker is opened with
        // next() so that a category can be tapped in it.
        AppRun.tap(Merchant.fieldOf(apply, "主营类目"));
        Activity pick = Merchant.next();
        assertEquals(CompanyApplySelectManagerActivity.class, pick.getClass());
        Merchant.tap(pick, "服装");
        // back() only works for an activity that next() opened; the form always comes from
        // progress(), which uses next().
        Merchant.back(apply);
        Merchant.type(apply, "请输入店铺名称", "小王服饰");
        Merchant.type(apply, "请输入店铺地址", "人民路2号");
        Merchant.tap(apply, "下一步");
        AppRun.await("the application sent", () -> underReview(apply));
    }

    /**
     * Both parts are needed: the waiting text alone would also match a form that is still showing
     * a step with its next button.
     */
    private static boolean underReview(Activity a) {
        return Merchant.find(a, "等待平台审核") != null && Merchant.find(a, "下一步") == null;
    }

    /**
     * Both hub entries used here, "申请开店" and "开店进度", lead to CompanyApplyActivity, which the
     * assertion checks.
     */
    private Activity progress(String text) throws Exception {
        Merchant.tap(Merchant.me(), text);
        Activity a = Merchant.next();
        assertEquals(CompanyApplyActivity.class, a.getClass());
        return a;
    }

    @Test
    public void applyAndFollowTheReview() throws Exception {
        b = AppRun.backend();
        Merchant.start(b, Merchant.BUYER, "buyer123");
        Activity apply = progress("申请开店");
        Merchant.tap(apply, "《平台入驻协议》");
        // nextScreen only reports the class of the activity the agreement link started. Clearing
        // the queue afterwards keeps the next next() call from opening the web page instead of the
        // picker.
        assertEquals(com.activity.ActivityWeb.class, AppRun.nextScreen());
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Merchant.type(apply, "请输入真实姓名", "王小明");
        Merchant.type(apply, "请输入身份证号", "44010119900101123X");
        steps(apply);
        JSONArray applies = b.state().getJSONArray("company_applies");
        // The newest application is the last element of company_applies; its id is the one the
        // admin calls review.
        String id = applies.getJSONObject(applies.size() - 1).getString("id");

        Activity waiting = progress("开店进度");
        AppRun.await("under review", () -> underReview(waiting));
        // Status "3" with a reason rejects the application, and the reason must then appear on a
        // new progress screen.
        Merchant.call(b, "admin/company_review", "id", id, "status", "3", "reason", "请补充店铺地址门牌");
        Activity rejected = progress("开店进度");
        AppRun.await("the reason", () -> Merchant.find(rejected, "请补充店铺地址门牌") != null);
        Merchant.tap(rejected, "重新编辑");
        AppRun.await("the form again", () -> Merchant.find(rejected, "王小明") != null);
        // After "重新编辑" the form comes back prefilled with the earlier name, and the reason and the
        // button are gone.
        assertNull(Merchant.find(rejected, "请补充店铺地址门牌"));
        assertNull(Merchant.find(rejected, "重新编辑"));
        steps(rejected);

        // Status "2" approves. The users row with id 1 then holds a non-empty company_id, which
        // the last check uses to find the shop's companies row.
        Merchant.call(b, "admin/company_review", "id", id, "status", "2");
        assertTrue(Merchant.row(b, "users", 1).getString("company_id").length() > 0);
        Activity dashboard = Merchant.dashboard();
        assertEquals(ActivityShopManagement.class, dashboard.getClass());
        AppRun.await("the new shop", () -> Merchant.find(dashboard, "小王服饰") != null);
        Merchant.tap(dashboard, "店铺设置");
        Activity settings = Merchant.next();
        AppRun.await("the shop's profile", () -> Merchant.find(settings, "小王服饰") != null);
        ((android.widget.EditText) settings.findViewById(R.id.et_companybusiness)).setText("男装 女装");
        Merchant.tap(settings, "提交");
        // row() compares ids through String.valueOf, so the company_id object from the users row
        // can be passed as it is.
        AppRun.await("the profile saved", () -> "男装 女装".equals(Merchant.row(b, "companies", Merchant.row(b, "users", 1).get("company_id")).getString("business")));
    }
}
