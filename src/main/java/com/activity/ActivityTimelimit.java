/*
 * Lists flash-sale goods in a two-column grid with pull-to-refresh and paged loading. The fields
 * page and loadMore are shared between three entry points. onRefresh resets to page 1 and replaces
 * the list, onLoadMoreRequested advances the page and appends, and responseSucceed uses loadMore
 * to decide which of the two to do. A failed append steps page back, so the same page is requested
 * again next time.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.adapter.TimeLimitAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.CommonUtil;
import com.common.Constant;
import com.common.UserUtil;
import com.entity.SeckillGoodsEntity;
import com.entity.TimeLimitEntity;

import java.io.IOException;

import okhttp3.Request;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityTimelimitBinding;
import org.obvaren.ihuihao.databinding.RecyclerviewTiemLimitHeadBinding;

public class ActivityTimelimit extends BaseActivity implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private ActivityTimelimitBinding mBinding = null;
    private RecyclerviewTiemLimitHeadBinding mHeadBinding = null;
    private TimeLimitAdapter mAdapter = null;
    private SeckillGoodsEntity mEntity = null;

    /**
     * Number of the last requested page. It starts at 1 and every refresh resets it there.
     */
    private int page = 1;
    /**
     * True while the pending request is a load-more. It stays true after a successful append until
     * the next refresh, or a failed request, clears it.
     */
    private boolean loadMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_timelimit);
        initToolBar(mBinding.toolbar, getString(R.string.title_time_limit));
        initView();
        onRefresh();
    }

    private void initView() {
        mAdapter = new TimeLimitAdapter(context, null);
        mBinding.rvView.setLayoutManager(new GridLayoutManager(context, 2));
        mBinding.swipe.setOnRefreshListener(this);
        mAdapter.setOnLoadMoreListener(this);
        mAdapter.openLoadAnimation(2);
        mAdapter.isFirstOnly(false);
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_home_color));
        CommonUtil.setRefreshing(mBinding.swipe, true);
    }

    private View getHadeView() {
        View view = View.inflate(context, R.layout.recyclerview_tiem_limit_head, null);
        mHeadBinding = DataBindingUtil.bind(view);
        return view;
    }


    @Override
    public void onRefresh() {
        loadMore = false;
        page = 1;
        initData(page);
    }

    /**
     * Appends one page. An empty page, such as page 4 when only three exist, ends paging with
     * loadComplete and adds the item_head footer view.
     */
    private void getUrlAddData() {
        mAdapter.addData(mEntity.getList().getSeckill_goods_list());
        if (mEntity.getList().getSeckill_goods_list().size() == 0) {
            mAdapter.loadComplete();
            View view = View.inflate(context, R.layout.item_head, null);
            mAdapter.addFooterView(view);
        }
    }

    /**
     * A refresh replaces all items, reattaches the adapter and removes any end-of-list footer left
     * from earlier paging.
     */
    private void getUrlData() {
        mAdapter.setNewData(mEntity.getList().getSeckill_goods_list());
        mBinding.rvView.setAdapter(mAdapter);
        mAdapter.removeAllFooterView();
    }

    private void initData(int page) {
        // The base path comes from the stored app id, and the title filter is sent empty.
        String url = Constant.getAppId(context) + "/activity/seckill_goods_list?token=" + UserUtil.getToken(context) + "&page=" + page + "&title=";
        httpGetRequest(this, url, TimeLimitEntity.class, mBinding.swipe, 0);
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        stopLoad();
        mBinding.swipe.setRefreshing(false);
        // The response body is parsed as SeckillGoodsEntity, whatever class was handed to the
        // request.
        mEntity = JSON.parseObject(s, SeckillGoodsEntity.class);

        if (!loadMore) {
            getUrlData();
        } else {
            getUrlAddData();
        }


    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // Rolls back the page that onLoadMoreRequested advanced. If loading page 3 fails, page
        // returns to 2, so the next load-more asks for 3 again.
        if (loadMore) {
            page--;
            loadMore = false;
        }
        mBinding.swipe.setRefreshing(false);
        stopLoad();
    }

    @Override
    public void onLoadMoreRequested() {
        loadMore = true;
        page++;
        initData(page);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
