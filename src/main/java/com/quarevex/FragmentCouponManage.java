/*
 * Lists one tab's coupons from apps/merchants/couponList and can mark a coupon expired through
 * apps/merchants/couponDel. Both requests come back to responseSucceed, told apart by the LOAD and
 * EXPIRE type codes. The page counter is shared by refresh, onLoadMoreRequested and
 * requestFailure. A list response replaces or extends the adapter data according to page. Manage
 * mode is read from shared preferences on each list response and stored on the adapter, which uses
 * it when binding rows.
 */
package com.quarevex;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.activity.ActivityCouponManageDetail;
import com.alibaba.fastjson.JSON;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener;
import com.common.LSharePreference;
import com.common.UserUtil;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.dorvifen.RefreshCouponEvent;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.DialogProductManageShowBinding;
import org.obvaren.ihuihao.databinding.FragmentCouponManageBinding;

/**
 * 优惠券管理 tab: the shop's coupons in one state (argument "id": 1 not started, 2 under way,
 * 3 expired; "title" is the tab's name), with pull-to-refresh and paging. A tap opens the coupon
 * (ActivityCouponManageDetail). In manage mode (pref "coupon_manage_flag" = "true", set by
 * ActivityCouponManage) each row offers to make the coupon expire; success posts
 * RefreshCouponEvent, on which the screen leaves manage mode and reloads this tab.
 */
public class FragmentCouponManage extends BaseFragment implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener, RequestLoadMoreListener {

    /**
     * Type codes passed with each request and read back in responseSucceed to tell a list load
     * from an expire call.
     */
    private static final int LOAD = 0;
    private static final int EXPIRE = 1;

    private FragmentCouponManageBinding binding = null;
    private CouponAdapter adapter = null;
    /**
     * Tab state id from the arguments; sent as type in the list URL and passed on to the detail
     * screen.
     */
    private String id = "";
    /**
     * 1-based page of the last list request.
     */
    private int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once when the fragment is created; without arguments id stays empty.
        if (getArguments() != null) {
            id = getArguments().getString("id", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_coupon_manage, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding.swipe.setOnRefreshListener(this);
        binding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_swipe_color));
        binding.rvView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts empty and takes its rows from the first response.
        adapter = new CouponAdapter(context, new ArrayList<CouponBean>());
        adapter.setOnLoadMoreListener(this);
        adapter.setOnRecyclerViewItemClickListener((view, position) -> {
            // Rows come from the adapter's own data, which setNewData and addData keep current.
            CouponBean bean = adapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putString("id", bean.id);
            bundle.putString("title", bean.title);
            // The tab's state id goes along as type.
            bundle.putString("type", id);
            StartActivity(ActivityCouponManageDetail.class, bundle);
        });
        binding.rvView.setAdapter(adapter);
        // Loads the first page as soon as the views are ready.
        refresh();
    }

    /**
     * Reloads the first page; also called by ActivityCouponManage when manage mode changes.
     */
    public void refresh() {
        // Returns when the view has not been created yet, because initData needs binding.swipe; a
        // call from the activity before then does nothing.
        if (binding == null) {
            return;
        }
        page = 1;
        initData();
    }

    private void initData() {
        String url = "apps/merchants/couponList?token=" + UserUtil.getToken(context) + "&type=" + id + "&page=" + page;
        // The swipe layout is handed to the request helper, and both response handlers also stop
        // its animation.
        httpGetRequset(this, url, null, binding.swipe, LOAD);
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    @Override
    public void onLoadMoreRequested() {
        // Page moves forward before the request; a failed list request moves it back in
        // requestFailure.
        page++;
        initData();
    }

    private void showExpireDialog(final CouponBean bean) {
        // Inflated with no parent because the dialog provides the container.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_product_manage_show, null);
        DialogProductManageShowBinding dialogBinding = DataBindingUtil.bind(view);
        final AlertDialog dialog = new AlertDialog.Builder(context).setView(view).create();
        dialogBinding.title.setText(getString(R.string.tips_coupon_confirm_expired));
        dialogBinding.content.setText(getString(R.string.tips_coupon_expired_tips));
        dialogBinding.cancle.setOnClickListener(v -> dialog.dismiss());
        dialogBinding.confirm.setOnClickListener(v -> {
            // The dialog is closed before posting, and the loading indicator covers the wait.
            dialog.dismiss();
            startLoad(1);
            FormBody.Builder builder = new FormBody.Builder();
            builder.add("token", UserUtil.getToken(context));
            // Only the token and the coupon id are sent; the tab state is not.
            builder.add("id", bean.id);
            // EXPIRE routes the answer to the event branch of responseSucceed.
            httpPostRequset(this, "apps/merchants/couponDel", builder, null, null, EXPIRE);
        });
        dialog.show();
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        stopLoad();
        // The swipe indicator is stopped for both request types.
        binding.swipe.setRefreshing(false);
        try {
            JSONObject jsonObject = new JSONObject(s);
            // Any code other than 40000 shows the hint and skips both branches, so the list stays
            // as it was.
            if (!jsonObject.optString("code").equals("40000")) {
                Toast(jsonObject.optString("hint"));
                return;
            }
            if (type == LOAD) {
                // Manage mode is re-read on every list load, so a change made by the activity
                // shows after a refresh; any stored value other than "true" hides the expire
                // buttons.
                adapter.manage = LSharePreference.getInstance(context).getString("coupon_manage_flag").equals("true");
                JSONObject list = jsonObject.optJSONObject("list");
                List<CouponBean> beans = new ArrayList<>();
                // A missing list object or coupon_list array leaves beans empty.
                if (list != null && list.optJSONArray("coupon_list") != null) {
                    beans = JSON.parseArray(list.optJSONArray("coupon_list").toString(), CouponBean.class);
                }
                // Example: page 1 replaces all rows; page 2 appends to them.
                if (page == 1) {
                    adapter.setNewData(beans);
                } else {
                    adapter.addData(beans);
                }
                // Only an empty page calls loadComplete, so paging carries on while pages still
                // have rows.
                if (beans.size() == 0) {
                    adapter.loadComplete();
                }
            } else if (type == EXPIRE) {
                Toast(jsonObject.optString("hint"));
                // The success hint is shown and the event posted; this branch does not change the
                // list itself.
                EventBus.getDefault().post(new RefreshCouponEvent(""));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        // Only a failed list request steps page back, matched by URL because this callback gets no
        // type code; page 1 is never lowered.
        if (request != null && request.url().toString().contains("apps/merchants/couponList") && page > 1) {
            page--;
        }
        // binding is still null if the failure arrives before the view exists.
        if (binding != null) {
            binding.swipe.setRefreshing(false);
        }
    }

    /**
     * One coupon of list.coupon_list.
     */
    public static class CouponBean {
        /**
         * fastjson fills these from the keys of the same names; the empty-string defaults stay
         * when a key is absent.
         */
        public String id = "";
        public String title = "";
        public String money = "";
        public String usable_threshold = "";
        public String expire_time = "";
    }

    /**
     * Coupon rows; in manage mode each row shows the expire button.
     */
    class CouponAdapter extends BaseQuickAdapter<CouponBean> {
        /**
         * Set from the preference on each list load, before the new data is bound.
         */
        boolean manage = false;

        CouponAdapter(Context context, List<CouponBean> data) {
            super(context, R.layout.item_coupon_manage, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final CouponBean item, int position) {
            // money is shown as sent, after a yuan sign, with no formatting.
            helper.setText(R.id.tv_price, "¥" + item.money);
            helper.setText(R.id.tv_title, item.title);
            helper.setText(R.id.tv_condition, getString(R.string.coupon_condition, item.usable_threshold));
            helper.setText(R.id.tv_end_time, getString(R.string.coupon_end_time, item.expire_time));
            // Visibility follows manage at bind time, so rows redrawn after a mode change pick it
            // up.
            helper.setVisible(R.id.tv_expire, manage);
            // The listener is reset on every bind, so a recycled row always refers to its current
            // coupon.
            helper.getView(R.id.tv_expire).setOnClickListener(v -> showExpireDialog(item));
        }
    }
}
