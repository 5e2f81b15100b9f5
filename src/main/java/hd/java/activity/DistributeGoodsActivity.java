/*
 * Shows the user's shop with a header of member details and a paged goods list, plus share, edit
 * and home actions. The first load comes from a posted autoRefresh rather than a direct request,
 * and pull-to-refresh resets page to 1 while load-more increments it. Each response is parsed into
 * mEntity: page 1 replaces the list and redraws the header, later pages append. An empty page or a
 * failed request steps page back, and an empty page also turns load-more off until the next
 * refresh. The share button reads its texts and URLs from the latest mEntity.
 */
package hd.java.activity;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.activity.ActivityMainHome;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.CommonUtil;
import com.common.ImageLoad;
import com.common.UserUtil;
import com.dorvifen.RefreshDorviFenEvent;
import com.telbelix.presenter.SharePresenter;
import com.telbelix.view.IShare;
import com.view.barlibrary.ImmersionBar;

import hd.java.adapter.DistributeGoodsListAdapter;
import hd.java.base.HApi;
import hd.java.entity.DistributeGoodsEntity;

import io.rong.eventbus.EventBus;

import java.io.IOException;

import okhttp3.Request;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityDistributeGoodsBinding;

public class DistributeGoodsActivity extends BaseActivity implements IHttpRequest, IShare {
    /**
     * Holds the number of the page being requested, starting at 1; it is changed before each
     * request so that both callbacks see the page being loaded.
     */
    private int page = 1;
    private ActivityDistributeGoodsBinding mBinding;
    /**
     * Holds the latest parsed response and is replaced on every success; the share button does
     * nothing while it is null.
     */
    private DistributeGoodsEntity mEntity;
    private DistributeGoodsListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_distribute_goods);
        ImmersionBar.with(this).transparentStatusBar().init();
        initView();
        initClick();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        mBinding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                page = 1;
                requestData();
                // Re-enables load-more, which responseSucceed turns off after an empty page.
                materialRefreshLayout.setLoadMore(true);
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                page++;
                requestData();
            }
        });
        // The adapter starts empty; goods arrive through setNewData or addData in responseSucceed.
        mAdapter = new DistributeGoodsListAdapter(null);
        mBinding.list.setLayoutManager(new LinearLayoutManager(context));
        mBinding.list.setAdapter(mAdapter);
        // onCreate never calls requestData directly, so the first page is loaded by this posted
        // autoRefresh.
        mBinding.refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mBinding.refreshLayout.autoRefresh();
            }
        });
    }

    /**
     * 事件
     */
    private void initClick() {
        //编辑商铺信息
        mBinding.tvEditShop.setOnClickListener(v -> {
            CommonUtil.StartActivity(context, EditShopInfoActivity.class);
        });
        mBinding.back.setOnClickListener((v) -> {
            onBackPressed();
        });
        mBinding.tvUpLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new RefreshDorviFenEvent("home_finish"));
                CommonUtil.StartActivity(context, ActivityMainHome.class);
            }
        });
        //分享
        mBinding.imageShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click returns early when CommonUtil.onClick reports true or when no response
                // has loaded yet, since every share argument comes from mEntity.
                if (CommonUtil.onClick() || mEntity == null) {
                    return;
                }
                SharePresenter presenter = new SharePresenter(context, DistributeGoodsActivity.this, DistributeGoodsActivity.this);
                // The share URL is passed twice, and the invite code is embedded in the
                // description text.
                presenter.initDialogShareStore(mEntity.getList().getMemberInfo().getStoreName(), "我的邀请码:   " + mEntity.getList().getMemberInfo().getInviteCode(), mEntity.getList().getMemberInfo().getShareInfo().getShareUrl(), mEntity.getList().getMemberInfo().getStoreLogo(),
                        mEntity.getList().getMemberInfo().getShareInfo().getShareUrl(), "邀请好友参观你的汇店", "10001", "2");
            }
        });
    }

    /**
     * 设置会员信息
     */
    private void setMemberData() {
        mBinding.tvShopName.setText(mEntity.getList().getMemberInfo().getStoreName());
        mBinding.tvShopDesc.setText(mEntity.getList().getMemberInfo().getStoreText());
        ImageLoad.glideLoader(context, mBinding.imgHead, mEntity.getList().getMemberInfo().getStoreLogo());
        // The business card image becomes the header background; if Glide fails to load it, the
        // default shop background drawable is used instead.
        Glide.with(context)
                .load(mEntity.getList().getMemberInfo().getBusinessCard())
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        mBinding.llBusinessBg.setBackground(resource);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        mBinding.llBusinessBg.setBackground(getResources().getDrawable(R.mipmap.bg_shop_design_default));
                    }
                });
    }

    /**
     * Public entry point that reloads from page 1 through the refresh listener and scrolls the
     * list back to the top.
     */
    public void refreshData() {
        mBinding.refreshLayout.autoRefresh();
        mBinding.list.getLayoutManager().scrollToPosition(0);
    }

    /**
     * 获取数据
     */
    private void requestData() {
        // The token is appended straight onto HApi.GET_DISTRIBUTE_GOODS, so that constant has to
        // end where the token value begins.
        httpGetRequest(this, HApi.GET_DISTRIBUTE_GOODS + UserUtil.getToken(context) + "&page=" + page, null, null, 0);
    }

    @Override
    public void responseSucceed(int type, String response, Object mClass) {
        // Both finish calls run because the same callback serves pull-to-refresh and load-more.
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishRefreshLoadMore();
        mEntity = JSON.parseObject(response, DistributeGoodsEntity.class);
        // The empty-data view is shown only when page 1 comes back with no goods; later pages
        // never toggle it.
        if (page == 1) {
            mAdapter.setNewData(mEntity.getList().getGoods());
            setMemberData();
            mBinding.llNoData.setVisibility(mEntity.getList().getGoods().size() == 0 ? View.VISIBLE : View.GONE);
        } else {
            mAdapter.addData(mEntity.getList().getGoods());
        }
        // An empty page means nothing more to load: at page 3 with no goods, page goes back to 2
        // and load-more is disabled until onRefresh turns it back on.
        if (mEntity.getList().getGoods().size() == 0) {
            page--;
            mBinding.refreshLayout.setLoadMore(false);
        }
    }


    @Override
    public void requestFailure(Request request, IOException e) {
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishRefreshLoadMore();
        // A failed first page leaves page at 1; a failed later page steps back, so the next
        // load-more asks for the same page again.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void shareIndustryCircle() {

    }
}
