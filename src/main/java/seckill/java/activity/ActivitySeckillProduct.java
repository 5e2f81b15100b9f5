/*
 * Screen listing limited-time sale goods in a paged list with pull-to-refresh and load-more.
 * onRefresh and onLoadMoreRequested both go through initData, which requests one page.
 * responseSucceed then replaces the list or appends to it, depending on flag, and fills the header
 * image and countdown. page and flag are the shared state: flag is false for a first or refreshed
 * page and true while loading further pages.
 */
package seckill.java.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.CommonUtil;
import com.common.Constant;
import com.common.LSharePreference;
import com.common.UserUtil;
import com.entity.SeckillGoodsEntity;
import com.entity.TimeLimitEntity;
import com.telbelix.presenter.SharePresenter;

import java.io.IOException;

import okhttp3.Request;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivitySeckillProuductBinding;
import org.obvaren.ihuihao.databinding.RvSeckillProductHeadBinding;

import seckill.java.adapter.SeckillProductAdapter;

/**
 * 限时购商品
 */

public class ActivitySeckillProduct extends BaseActivity implements IHttpRequest,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private ActivitySeckillProuductBinding mBinding = null;
    private RvSeckillProductHeadBinding mHeadBinding = null;
    private SeckillProductAdapter mAdapter = null;
    private SeckillGoodsEntity mEntity = null;
    private int page = 1;
    private boolean flag = false;
    private SharePresenter mSharePresenter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_seckill_prouduct);
        initToolBar(mBinding.toolbar, getString(R.string.title_time_limit));
        initView();
        // onRefresh must run after initView, because the response handler uses the swipe layout
        // and the adapter that initView sets up.
        onRefresh();
        initClick();
    }

    private void initClick() {
        mBinding.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mEntity stays null until the first page arrives, so taps on share before then do
                // nothing.
                if (mEntity == null) {
                    return;
                }
                mSharePresenter.initShare(mEntity.getList().getShareInfo().getShareTitle(),
                        mEntity.getList().getShareInfo().getShareDesc(),
                        mEntity.getList().getShareInfo().getShareUrl(),
                        mEntity.getList().getShareInfo().getShareImg(), false);
            }
        });
    }

    private void initView() {

        mSharePresenter = new SharePresenter(context);

        mAdapter = new SeckillProductAdapter(context, null);
        mAdapter.addHeaderView(getHeadView());
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        mBinding.swipe.setOnRefreshListener(this);
        mAdapter.setOnLoadMoreListener(this);
        mAdapter.openLoadAnimation(2);
        mAdapter.isFirstOnly(false);
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_home_color));
        // Shows the spinner at once for the first load; responseSucceed or requestFailure turns it
        // off.
        CommonUtil.setRefreshing(mBinding.swipe, true);
    }

    private View getHeadView() {
        View view = View.inflate(context, R.layout.rv_seckill_product_head, null);
        // The header binding is kept so that responseSucceed can fill the image and countdown and
        // onDestroy can stop the countdown.
        mHeadBinding = DataBindingUtil.bind(view);
        return view;
    }

    @Override
    public void onRefresh() {
        flag = false;
        page = 1;
        initData(page);
    }

    /**
     * Appends the new page to the list. An empty page means there are no more goods, so loading is
     * marked complete and an end footer is added.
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
     * Replaces the list with the first page, attaches the adapter, and removes any end footer left
     * over from an earlier load-more.
     */
    private void getUrlData() {
        mAdapter.setNewData(mEntity.getList().getSeckill_goods_list());
        mBinding.rvView.setAdapter(mAdapter);
        mAdapter.removeAllFooterView();
    }

    /**
     * The query carries the token, page number, stored area code and project id.
     */
    private void initData(int page) {
        String url = "seckill/index?token=" + UserUtil.getToken(context) + "&page="
                + page + "&area_code=" + LSharePreference.getInstance(context).getString("area_code")
                + "&project_id=" + Constant.getProjectId(context);
        httpGetRequest(this, url, TimeLimitEntity.class, mBinding.swipe, 0);
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        stopLoad();
        mBinding.swipe.setRefreshing(false);
        mEntity = JSON.parseObject(s, SeckillGoodsEntity.class);
        if (!flag) {
            getUrlData();
        } else {
            getUrlAddData();
        }
        // The header is updated only when the response carries an activity item.
        if (mEntity.getList().getActivity_item() != null) {
            // Width and height are both half the screen width minus 6dp, giving a square image; on
            // a 1080px screen at 3x density that is 540 - 18 = 522px.
            LoadImage(mHeadBinding.image, mEntity.getList().getActivity_item().getImg(),
                    CommonUtil.getScreenWidth(context) / 2 - CommonUtil.dip2px(context, 6),
                    CommonUtil.getScreenWidth(context) / 2 - CommonUtil.dip2px(context, 6));
            // end_at is read as seconds and multiplied by 1000 to get milliseconds, so 1700000000
            // becomes 1700000000000.
            mHeadBinding.tvTime.start(Long.valueOf(mEntity.getList().getActivity_item().getEnd_at()) * 1000);
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        if (flag) {
            // Undoes the increment made by onLoadMoreRequested so that the next load-more asks for
            // the same page; after a failed refresh, page stays 1.
            page--;
        }
        mBinding.swipe.setRefreshing(false);
        stopLoad();
    }

    @Override
    public void onLoadMoreRequested() {
        // Set before the request so that responseSucceed appends instead of replacing.
        flag = true;
        page++;
        initData(page);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the header countdown when the screen is destroyed.
        mHeadBinding.tvTime.stop();
    }
}
