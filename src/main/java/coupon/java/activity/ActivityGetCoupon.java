/*
 * Lists coupons for the current token, area code, optional company id and project, and opens a
 * coupon's detail screen on tap. onCreate reads the company id, builds the adapter over the shared
 * mData list, then issues the list GET tagged 0. A successful reply replaces mData's contents,
 * sets the adapter on the RecyclerView, toggles the empty-data view and enables sharing. The list
 * reloads on swipe-to-refresh and when a "refresh" string arrives on the EventBus, which
 * ActivityCouponDetail posts after a claim. The subscription lasts from onCreate to onDestroy.
 */
package coupon.java.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.Constant;
import com.common.LSharePreference;
import com.common.UserUtil;
import com.entity.GetCouponEntity;
import com.telbelix.presenter.SharePresenter;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityGetCouponBinding;

public class ActivityGetCoupon extends BaseActivity implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener {

    private ActivityGetCouponBinding mBinding = null;
    private GetCouponEntity mEntity = null;
    /**
     * Stays an empty string when the intent has no "companyid", so the request then sends an empty
     * company_id parameter.
     */
    private String mCompanyId = "";

    /**
     * A single list instance that the adapter holds. Replies change its contents in place; if the
     * field were reassigned, the adapter would keep showing the old list.
     */
    private List<GetCouponEntity.ListBean.CouponListBean> mData;
    private BaseQuickAdapter<GetCouponEntity.ListBean.CouponListBean> mAdapter;

    private SharePresenter mSharePresenter = null;
    /**
     * Must match the string ActivityCouponDetail posts after a claim, because onEventMainThread
     * compares with equals.
     */
    public static final String REFRESH = "refresh";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_get_coupon);
        initToolBar(mBinding.toolbar, getString(R.string.title_get_coupon));
        // The null check keeps the empty default when the extra is absent.
        if (getIntent().getStringExtra("companyid") != null) mCompanyId = getIntent().getStringExtra("companyid");

        initView();
        startLoad(0);
        initData();

        EventBus.getDefault().register(this);
    }

    /**
     * Called on each successful list reply, so the share listener exists only once mEntity holds
     * data. Before that, tapping share does nothing.
     */
    private void initClick() {
        mBinding.ivShare.setOnClickListener(v -> {
            mSharePresenter.initShare(
                    mEntity.getList().getShareInfo().getShareTitle(),
                    mEntity.getList().getShareInfo().getShareDesc(),
                    mEntity.getList().getShareInfo().getShareUrl(),
                    mEntity.getList().getShareInfo().getShareImg(),
                    false
            );
        });
    }

    /**
     * EventBus finds this handler by its name and runs it on the main thread, so the reload can
     * touch views. Any other string is ignored.
     */
    public void onEventMainThread(String event) {
        if (event.equals(REFRESH)) {
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initView() {
        mSharePresenter = new SharePresenter(context);

        mBinding.refreshLayout.setOnRefreshListener(this);
        mBinding.refreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_home_color));

        mData = new ArrayList<>();
        mAdapter = new BaseQuickAdapter<GetCouponEntity.ListBean.CouponListBean>(R.layout.rv_get_new_coupon_item, mData) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, GetCouponEntity.ListBean.CouponListBean item) {
                baseViewHolder.setText(R.id.tv_price, item.getMoney())
                        .setText(R.id.tv_condition, item.getUsable_threshold())
                        .setText(R.id.tv_end_time, item.getExpire_time())
                        .setText(R.id.tv_get, item.getReceive_btn_text());
                ViewGroup root = baseViewHolder.getView(R.id.root);
                TextView tvGet = baseViewHolder.getView(R.id.tv_get);
                // Status "1" gets the unclaimed background and app color, and every other status
                // gets the claimed background and gray text. Rows are recycled, so both branches
                // must set both values.
                if (item.getReceive_btn_status().equals("1")) {
                    root.setBackgroundResource(R.mipmap.bg_coupon_no_get);
                    tvGet.setTextColor(getResources().getColor(R.color.app_home_color));
                } else {
                    root.setBackgroundResource(R.mipmap.bg_coupon_get);
                    tvGet.setTextColor(getResources().getColor(R.color.app_text_gray));
                }

                baseViewHolder.itemView.setOnClickListener(v -> {
                    // A tap does nothing for logged-out users or for statuses other than "1" and
                    // "2".
                    if (UserUtil.isLogin(context)) {
                        if (item.getReceive_btn_status().equals("1") || item.getReceive_btn_status().equals("2")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", item.getId());
                            StartActivity(ActivityCouponDetail.class, bundle);
                        }
                    }
                });
            }
        };

        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        mBinding.refreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_home_color));
        // Replaces the activity, which was set as the listener earlier. Both call initData, so a
        // swipe behaves the same either way.
        mBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
    }

    /**
     * 数据初始化
     */
    private void initData() {
        // The area code comes from shared preferences. No loading indicator is started here, so
        // refreshes rely on the swipe spinner.
        httpGetRequest(this, "coupon/index?token=" + UserUtil.getToken(context)
                + "&area_code=" + LSharePreference.getInstance(context).getString("area_code") + "&company_id=" + mCompanyId
                + "&project_id=" + Constant.getProjectId(context),

                GetCouponEntity.class, null, 0);
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        // Cleared for every tag and outcome, so the swipe spinner never keeps running.
        mBinding.refreshLayout.setRefreshing(false);
        stopLoad();
        if (type == 0) {
            // 优惠券列表
            try {
                JSONObject jsonObject = new JSONObject(s);
                if (jsonObject.optString("code").equals("40000")) {
                    initClick();
                    mEntity = JSON.parseObject(s, GetCouponEntity.class);
                    mData.clear();
                    mData.addAll(mEntity.getList().getCoupon_list());
                    // Setting the adapter again on each reply makes the RecyclerView rebind every
                    // row from the updated mData.
                    mBinding.rvView.setAdapter(mAdapter);
                    // An empty coupon list shows the placeholder, and any other size hides it.
                    mBinding.includeDataNull.llDataNull.setVisibility(mEntity.getList().getCoupon_list().size() == 0 ? View.VISIBLE : View.GONE);
                } else {
                    Toast(jsonObject.optString("hint").toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        mBinding.refreshLayout.setRefreshing(false);
        // Same cleanup as on success, but the list is left as is, so the previous coupons stay
        // visible.
        stopLoad();
    }

    @Override
    public void onRefresh() {
        initData();
    }
}
