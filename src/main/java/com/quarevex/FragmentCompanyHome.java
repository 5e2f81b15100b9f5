/*
 * Shows a company's home page: a header with coupons, three ranking tabs and up to two top
 * products, above a two-column product grid with pull-to-refresh and paged load-more. Every load
 * calls the same companys/detail endpoint and tags the request 0 (full reload), 1 (tab switch) or
 * 2 (next page). responseSucceed parses the reply into the shared entity field and routes it by
 * that tag to getUrlData, initMark or getUrlAddData. The page and fag fields carry paging state
 * between onRefresh, onLoadMoreRequested and requestFailure, and initView must run before any
 * request because the handlers write to the header binding it creates.
 */
package com.quarevex;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.activity.ActivityProductDetail;
import com.adapter.FragmentCompanyNewCouponAdapter;
import com.adapter.FragmentCompanyNewProductAdapter;
import com.adapter.FragmentCompanyNewProductCenterAdapter;
import com.alibaba.fastjson.JSONObject;
import com.base.BaseCompanyFragment;
import com.base.http.IHttpRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.CommonUtil;
import com.common.Constant;
import com.common.UserUtil;
import com.custom.FullyGridLayoutManager;
import com.entity.CompanyNewEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.CompanyHomeHeadBinding;
import org.obvaren.ihuihao.databinding.FragmentFragmentCompanyHomeBinding;

/**
 * Implements the HTTP callbacks, the swipe refresh listener and the adapter's load-more listener
 * itself, so this one object receives every event that drives loading.
 */
public class FragmentCompanyHome extends BaseCompanyFragment implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    public FragmentFragmentCompanyHomeBinding binding = null;

    /**
     * Binding of the header layout built in getHadeView; null until initView has run, which is why
     * the response handlers depend on that order.
     */
    public CompanyHomeHeadBinding viewbinding = null;

    /**
     * Holds the most recently parsed reply of any tag; each success replaces it, and the render
     * methods read only this field.
     */
    private CompanyNewEntity entity = new CompanyNewEntity();

    /**
     * Company id from the fragment's arguments, sent as the id query parameter on every request.
     */
    private String id = "";

    /**
     * Ranking type for full reloads and pages; nothing in this class reassigns it, so those
     * requests always send type=1, matching the first tab that getUrlData highlights.
     */
    private int type = 1;

    private FragmentCompanyNewProductAdapter adapter_product;

    private FragmentCompanyNewCouponAdapter adapter_coupon;

    private FragmentCompanyNewProductCenterAdapter adapter_product_center;

    /**
     * Page number of the last product request: reset to 1 on refresh, raised by load-more and
     * lowered again when that page fails.
     */
    private int page = 1;

    /**
     * True while the latest product request is a load-more page; it picks tag 2 over 0 in initData
     * and gates appending in responseSucceed.
     */
    private boolean fag = false;

    private View view;

    public static FragmentCompanyHome fragment;

    @Override
    public void onDestroy() {
        // Cleared only if it still points here, so destroying an older instance does not erase the
        // reference to a newer one.
        if (fragment == this) {
            fragment = null;
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fragment_company_home, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        fragment = this;
        // Expects arguments carrying an id string; it must be set before onRefresh builds the
        // first URL.
        id = getArguments().getString("id");
        initView();
        // The first load goes through onRefresh so paging starts at page 1 with tag 0.
        onRefresh();
    }

    private View getHadeView() {
        final View view = View.inflate(context, R.layout.company_home_head, null);
        // Stores the header binding in viewbinding as a side effect; the tab listeners and render
        // methods use that field.
        viewbinding = DataBindingUtil.bind(view);
        return view;
    }

    private void initView() {
        adapter_product = new FragmentCompanyNewProductAdapter(context, null);
        adapter_product.addHeaderView(this.getHadeView());
        binding.swipe.setOnRefreshListener(this);
        adapter_product.setOnLoadMoreListener(this);
        adapter_product.isFirstOnly(false);
        binding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_home_color));
        viewbinding.rel1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tab clears all three highlights, marks itself, then reloads only the top
                // products for its type; the grid below is left as it is.
                reset();
                viewbinding.rel1Tv.setTextColor(getResources().getColor(R.color.app_indicator));
                viewbinding.rel1View.setBackgroundColor(getResources().getColor(R.color.app_indicator));
                initMarkData(1);
            }
        });

        viewbinding.rel2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reset();
                viewbinding.rel2Tv.setTextColor(getResources().getColor(R.color.app_indicator));
                viewbinding.rel2View.setBackgroundColor(getResources().getColor(R.color.app_indicator));
                initMarkData(2);
            }
        });

        viewbinding.rel3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reset();
                viewbinding.rel3Tv.setTextColor(getResources().getColor(R.color.app_indicator));
                viewbinding.rel3View.setBackgroundColor(getResources().getColor(R.color.app_indicator));
                initMarkData(3);
            }
        });
    }

    private void initData() {
        startLoad(3);
        String product = "companys/detail?id=" + id + "&token=" + UserUtil.getToken(context) + "&type=" + type + "&page=" + page;
        // Only this path passes the swipe layout; the tag is 2 while fag is set, else 0, and
        // responseSucceed branches on it.
        httpGetRequset(this, product + "&project_id=" + Constant.getProjectId(context), CompanyNewEntity.class, binding.swipe, fag ? 2 : 0);
    }

    @Override
    public void responseSucceed(int type, String result, Object mClass) {
        stopLoad();
        try {
            org.json.JSONObject jsonObject = new org.json.JSONObject(result);
            // Replies with any other code change nothing on screen; a missing code or malformed
            // body throws JSONException, caught below.
            String code = jsonObject.getString("code");
            if (code.equals("40000")) {
                // The body is parsed twice: org.json reads only the status code, then fastjson
                // maps the whole reply onto CompanyNewEntity.
                entity = JSONObject.parseObject(result, CompanyNewEntity.class);
                // This parameter hides the field: it is the request tag, 0 for a full reload,
                // 2 for a load-more page and 1 for a tab switch.
                if (type == 0) {
                    getUrlData();
                } else if (type == 2) {
                    // A load-more page is appended only if no refresh has started since.
                    if (fag) {
                        getUrlAddData();
                    }
                } else if (type == 1) {//变动Market
                    initMark();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        // Rolls page back only for a failed load-more whose URL still carries the current page, so
        // the next load-more asks for it again; for example page 3 failing sets page to 2, and the
        // next request is page 3 again. A stale failure from an older page leaves page alone.
        if (fag && page > 1 && String.valueOf(page).equals(request.url().queryParameter("page"))) {
            page--;
        }
    }

    private void getUrlAddData() {
        // Appends before checking size, so an empty page adds nothing and then ends load-more with
        // an end-of-list footer.
        adapter_product.addData(entity.getList().getProduct_list());
        if (entity.getList().getProduct_list().size() == 0) {
            adapter_product.loadComplete();
            View view = View.inflate(context, R.layout.item_head, null);
            adapter_product.addFooterView(view);
        }
    }

    private void getUrlData() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewbinding.viewHead.getLayoutParams();
        // Stretches the header's top view to the full screen width.
        params.width = CommonUtil.getScreenWidth(context);
        viewbinding.viewHead.setLayoutParams(params);
        // The coupon row is shown as a horizontal list only when the reply has coupons; a new
        // adapter is built on each full reload.
        if (entity.getList().getCompany_coupon().size() > 0) {
            viewbinding.recyclerviewCoupon.setVisibility(View.VISIBLE);
            LinearLayoutManager ll = new LinearLayoutManager(context);
            ll.setOrientation(LinearLayoutManager.HORIZONTAL);
            viewbinding.recyclerviewCoupon.setLayoutManager(ll);
            adapter_coupon = new FragmentCompanyNewCouponAdapter(context, entity.getList().getCompany_coupon(), id);
            viewbinding.recyclerviewCoupon.setAdapter(adapter_coupon);
        } else {
            viewbinding.recyclerviewCoupon.setVisibility(View.GONE);
        }
        viewbinding.rel1Tv.setText(getString(R.string.Sales));
        viewbinding.rel2Tv.setText(getString(R.string.Collect));
        viewbinding.rel3Tv.setText(getString(R.string.Growth));
        // Re-highlights the first tab, because full reloads use the type field, which stays 1.
        reset();
        viewbinding.rel1Tv.setTextColor(getResources().getColor(R.color.app_indicator));
        viewbinding.rel1View.setBackgroundColor(getResources().getColor(R.color.app_indicator));
        initMark();
        if (entity.getList().getProduct_list().size() > 0) {
            viewbinding.relTuijian.setVisibility(View.VISIBLE);
        } else {
            viewbinding.relTuijian.setVisibility(View.GONE);
        }
        // Replaces the grid contents with the first page and sets layout manager and adapter again
        // on each full reload.
        adapter_product.setNewData(entity.getList().getProduct_list());
        binding.recyclerviewProduct.setLayoutManager(new FullyGridLayoutManager(context, 2));
        binding.recyclerviewProduct.setAdapter(adapter_product);
        // Removes the end-of-list footer a previous load-more may have added, so paging can
        // continue after a refresh.
        adapter_product.removeAllFooterView();
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Clearing fag makes initData send tag 0, so the reply is handled as a full reload.
        fag = false;
        initData();
    }

    @Override
    public void onLoadMoreRequested() {
        fag = true;
        // page is raised before the request; requestFailure lowers it again if this page fails.
        page++;
        initData();
    }

    /**
     * Copy of the current top products; the click listeners read it when clicked, so they open
     * whatever sits at that index at click time.
     */
    private List<CompanyNewEntity.ListBean.TopListBean> list = new ArrayList<>();

    private void initMark() {
        if (list.size() > 0) {
            list.clear();
        }
        list.addAll(entity.getList().getTop_list());
        if (list.size() == 0) {
            viewbinding.lin.setVisibility(View.GONE);
            viewbinding.linCategory.setVisibility(View.GONE);
        } else if (list.size() > 0) {
            viewbinding.lin.setVisibility(View.VISIBLE);
            viewbinding.linCategory.setVisibility(View.VISIBLE);
            // The second slot starts invisible rather than gone, keeping its space, and is shown
            // only when a second entry exists; entries after the second are not displayed.
            viewbinding.linProductTwo.setVisibility(View.INVISIBLE);
            viewbinding.lin1Tv1.setText(list.get(0).getTitle());
            viewbinding.lin1Tv2.setText("¥ " + list.get(0).getPrice());
            viewbinding.lin1Tv2Commission.setText(list.get(0).getDistribution_price());
            viewbinding.lin1Tv2Commission.setVisibility(list.get(0).getDistribution_price().equals("") || list.get(0).getDistribution_price().equals("0.00") ? View.GONE : View.VISIBLE);
            LoadImage(viewbinding.lin1Img, list.get(0).getImg());
            viewbinding.lin1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", list.get(0).getProduct_id());
                    StartActivity(ActivityProductDetail.class, bundle);
                }
            });
            if (list.size() >= 2) {
                viewbinding.linProductTwo.setVisibility(View.VISIBLE);
                viewbinding.linProductTwoTv1.setText(list.get(1).getTitle());
                viewbinding.linProductTwoTv2.setText("¥ " + list.get(1).getPrice());
                viewbinding.linProductTwoTv2Commission.setText(list.get(1).getDistribution_price());
                viewbinding.linProductTwoTv2Commission.setVisibility(list.get(1).getDistribution_price().equals("") || list.get(1).getDistribution_price().equals("0.00") ? View.GONE : View.VISIBLE);
                LoadImage(viewbinding.linProductTwoImg, list.get(1).getImg());
                viewbinding.linProductTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", list.get(1).getProduct_id());
                        StartActivity(ActivityProductDetail.class, bundle);
                    }
                });
            }
        }
    }

    private void initMarkData(int type) {
        startLoad(3);
        // Ignores the page and fag fields, asks for page 1 and tags the request 1, so the reply
        // only redraws the top products and paging state stays as it was.
        String product = "companys/detail?id=" + id + "&token=" + UserUtil.getToken(context) + "&type=" + type + "&page=1";
        httpGetRequset(this, product + "&project_id=" + Constant.getProjectId(context), CompanyNewEntity.class, null, 1);
    }


    private void reset() {
        // Unmarks all three tabs with black text and a white underline; callers then mark the
        // chosen one.
        viewbinding.rel1Tv.setTextColor(getResources().getColor(R.color.black));
        viewbinding.rel2Tv.setTextColor(getResources().getColor(R.color.black));
        viewbinding.rel3Tv.setTextColor(getResources().getColor(R.color.black));
        viewbinding.rel1View.setBackgroundColor(getResources().getColor(R.color.app_backgroud_white));
        viewbinding.rel2View.setBackgroundColor(getResources().getColor(R.color.app_backgroud_white));
        viewbinding.rel3View.setBackgroundColor(getResources().getColor(R.color.app_backgroud_white));
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Reports whether the product grid can still scroll in the given direction, and false if
        // the grid view is absent.
        return binding.recyclerviewProduct != null && binding.recyclerviewProduct.canScrollVertically(direction);
    }

    @Override
    public void onFlingOver(int y, long duration) {
        if (binding.recyclerviewProduct != null) {
            // Passes the fling distance on to the grid as a smooth scroll of y pixels; duration is
            // not used.
            binding.recyclerviewProduct.smoothScrollBy(0, y);
        }
    }
}
