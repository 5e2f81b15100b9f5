/*
 * Shows the merchant's shop dashboard. On creation it requests merchants/index, parses the JSON
 * into ShopManagement, fills the header with background, logo and company name, and feeds the
 * section list into a three-column grid adapter. Tapping a grid item routes by that section's href
 * string to the matching management screen, and most of those screens receive the company id. The
 * same load runs again on pull-to-refresh and whenever an ApplyBackBean with a true status arrives
 * over EventBus. The click handler therefore reads from the most recently parsed response held in
 * mEntity.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.adapter.ShopManagementAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUtil;
import com.common.Constant;
import com.common.GoToActivity;
import com.common.LSharePreference;
import com.common.UserUtil;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.entity.ApplyBackBean;
import com.entity.ShopManagement;
import com.view.barlibrary.ImmersionBar;

import io.rong.eventbus.EventBus;

import java.io.IOException;

import okhttp3.Request;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityShopManagementBinding;

public class ActivityShopManagement extends BaseActivity implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener {

    private ActivityShopManagementBinding mBinding = null;
    /**
     * Replaced by each successful response. The item click handler indexes its section list by
     * adapter position, which lines up because the adapter is given that same list.
     */
    private ShopManagement mEntity = null;
    private ShopManagementAdapter mAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onEventMainThread stops receiving
        // events once the screen is destroyed.
        EventBus.getDefault().register(this);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_shop_management);
        ImmersionBar.with(this).transparentStatusBar().init();
        startLoad(1);
        // When the stored index_template is "1" and no guide flag has been saved yet, the loading
        // indicator started above is stopped, the ivIamge overlay is hidden and the flag is set to
        // guideshop.
        if (LSharePreference.getInstance(context).getString("index_template").equals("1")){
            if (UserUtil.getGuideShop(context).equals("")){
                stopLoad();
                mBinding.ivIamge.setVisibility(View.GONE);
                UserUtil.setGuideShop(context,"guideshop");
            }
        }

        // Order matters: initView creates mAdapter, which initClick then attaches its item
        // listener to. Swapping these calls would dereference a null adapter.
        initView();
        initData();
        initClick();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Called on the main thread for each posted ApplyBackBean; only a true status reloads the
     * dashboard.
     */
    public void onEventMainThread(ApplyBackBean bean) {
        if (bean.isStatus()) {
            initData();
            Log("xx 提交后刷新  ");
        }
    }

    private void initClick() {
        mBinding.ivIamge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBinding.ivIamge.setVisibility(View.GONE);
            }
        });
        mBinding.message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StartActivity(ActivityMyMessage.class);
            }
        });
        mBinding.ivG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Clicks are ignored while CommonUtil.onClick() returns true. An href that matches none of
        // the branches below does nothing.
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (!CommonUtil.onClick()) {
                    if (mEntity.getList().getSection().get(position).getHref().equals("merchants_product")) {
                        StartActivity(ActivityProductManageNew.class);
                    } else if (mEntity.getList().getSection().get(position).getHref().equals("merchants_order")) {
                        StartActivity(ActivityOrderManager.class);
                    } else if (mEntity.getList().getSection().get(position).getHref().equals("merchants_assets")) {
                        StartActivity(ActivityMyShopWithdrawal.class);
                    } else if (mEntity.getList().getSection().get(position).getHref().equals("merchants_comment")) {
                        StartActivity(ActivityProductManageComment.class);
                    } else if (mEntity.getList().getSection().get(position).getHref().equals("merchants_freight")) {
                        StartActivity(ActivityFreightTemplate.class);
                    } else if (mEntity.getList().getSection().get(position).getHref().equals("merchants_show")) {
                        //店铺展示
                        Bundle bundle = new Bundle();
                        bundle.putString("id", mEntity.getList().getCompany_info().getCompany_id());
                        GoToActivity.gotoCompany(context, bundle);
                    } else if (mEntity.getList().getSection().get(position).getHref().equals("merchants_need")) {
                        //求购管理
                        Bundle bundle = new Bundle();
                        bundle.putString("id", mEntity.getList().getCompany_info().getCompany_id());
                        StartActivity(ActivityAskToBuy.class, bundle);
                    } else if (mEntity.getList().getSection().get(position).getHref().equals("merchants_marketing")) {
                        //营销管理
                        Bundle bundle = new Bundle();
                        bundle.putString("id", mEntity.getList().getCompany_info().getCompany_id());
                        StartActivity(ActivityMarketingActivity.class, bundle);
                    } else if (mEntity.getList().getSection().get(position).getHref().equals("merchants_setting")) {
                        //公司设置
                        Bundle bundle = new Bundle();
                        // The company settings screen takes the id under cid rather than id, opens
                        // in editable mode and gets an empty company_apply value.
                        bundle.putString("cid", mEntity.getList().getCompany_info().getCompany_id());
                        bundle.putBoolean("editable", true);
                        bundle.putString("company_apply", "");
                        StartActivity(ActivityApplyCompany.class, bundle);
                    } else if (mEntity.getList().getSection().get(position).getHref().equals("merchants_group")) {
                        //拼团设置
                        Bundle bundle = new Bundle();
                        bundle.putString("title", getString(R.string.tips_group_seeting));
                        bundle.putString("type", "true");
                        bundle.putString("id", mEntity.getList().getCompany_info().getCompany_id());
                        StartActivity(ActivityProductManageGroupSetting.class, bundle);
                    } else if (mEntity.getList().getSection().get(position).getHref().equals("curve_show")) {
                        Bundle bundle = new Bundle();
                        // Opens a web page whose address is APP_BASE_URL followed by the fixed
                        // curvepv query.
                        bundle.putString("url", Constant.APP_BASE_URL + "index.php?g=app&m=apps&a=curvepv");
                        StartActivity(ActivityWeb.class, bundle);
                    }
                }

            }
        });
    }

    private void initView() {
        // Starts as an empty entity, so the field itself is non-null before the first response
        // arrives.
        mEntity = new ShopManagement();
        mBinding.swipe.setOnRefreshListener(this);
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_swipe_color));
        // Three columns, so six sections, for example, render as two rows.
        mBinding.rvView.setLayoutManager(new GridLayoutManager(context, 3));
        // Created without data; items are supplied later by setNewData in responseSucceed.
        mAdapter = new ShopManagementAdapter(context, null);
    }

    private void initData() {

        // Builds the request from the saved user token and project id. The swipe layout is handed
        // to the request helper along with request type 0.
        httpGetRequest(this, "merchants/index?token=" + UserUtil.getToken(context) + "&project_id=" + Constant.getProjectId(context), null, mBinding.swipe, 0);
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        stopLoad();


        // The whole response is parsed into ShopManagement, replacing the entity that item clicks
        // read from.
        mEntity = JSON.parseObject(s, ShopManagement.class);
        // Background and logo are only loaded when their URL strings are non-empty, so an empty
        // value leaves the current image in place.
        if (!mEntity.getList().getCompany_info().getBgimg().equals("")) {
            LoadImage(mBinding.ivBg, mEntity.getList().getCompany_info().getBgimg());
        }
        if (!mEntity.getList().getCompany_info().getLogo().equals("")) {
            LoadImage(mBinding.ivHead, mEntity.getList().getCompany_info().getLogo());
        }
        mBinding.tvUsername.setText(mEntity.getList().getCompany_info().getCompany_name());
        // The adapter gets the same section list that item clicks index into, and it is attached
        // to the grid again on each successful load.
        mAdapter.setNewData(mEntity.getList().getSection());
        mBinding.rvView.setAdapter(mAdapter);
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // On failure only the loading indicator is stopped; the previous header and grid stay as
        // they were.
        stopLoad();
    }

    @Override
    public void onRefresh() {
        initData();
    }
}
