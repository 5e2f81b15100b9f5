/*
 * Shows one member's name, head image and two summary numbers, plus a paged list of their orders,
 * driven by MaterialRefreshLayout. A refresh resets page to 1 and re-enables load-more, while
 * load-more increments page. Both call requestData, whose reply is parsed into mEntity and
 * rendered by setData. On failure the page counter is rolled back so the same page is requested
 * again.
 */
package hd.java.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.ImageLoad;
import com.common.UserUtil;

import hd.java.adapter.FansDetailGoodsAdapter;
import hd.java.base.HApi;
import hd.java.entity.FansDetailEntity;

import java.io.IOException;

import okhttp3.Request;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityFansDetailBinding;

public class FansDetailActivity extends BaseActivity implements IHttpRequest {

    ActivityFansDetailBinding mBinding;
    private FansDetailGoodsAdapter mAdapter;
    /**
     * Next page to request; 1 means the list is replaced rather than appended to.
     */
    private int page = 1;
    private String mId;// 会员id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_fans_detail);
        init();
    }

    private void init() {
        Bundle b = getIntent().getExtras();
        assert b != null;
        String title = b.getString("title");
        initToolBar(mBinding.toolbar, title);

        // The member id is sent as data_id on every page request.
        mId = b.getString("id");
        mBinding.list.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new FansDetailGoodsAdapter(context, null);
        mBinding.list.setAdapter(mAdapter);
        mBinding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                page = 1;
                // Turns load-more back on in case an empty page switched it off.
                materialRefreshLayout.setLoadMore(true);
                requestData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                page++;
                requestData();
            }
        });
        // Posted rather than called directly so it runs once the view is set up; autoRefresh fires
        // onRefresh, which loads page 1.
        mBinding.refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mBinding.refreshLayout.autoRefresh();
            }
        });
    }

    private void requestData() {
        // Appends the token, data_id and page to the HApi base; every reply uses type 0.
        httpGetRequest(this, HApi.GET_FANS_MANAGER_DETAIL + UserUtil.getToken(context) + "&data_id=" + mId + "&page=" + page, null, null, 0);
    }

    private void setData() {
        mBinding.tvName.setText(mEntity.getList().getUserInfo().getNickname());
        mBinding.tvBuyNum.setText(mEntity.getList().getNavigation().getNums());
        mBinding.tvContributeNum.setText(mEntity.getList().getNavigation().getMoney());
        ImageLoad.glideLoader(context, mBinding.imageHead, mEntity.getList().getUserInfo().getHeadimgurl(), 360);
        // Both spinners are stopped because either a refresh or a load-more may be running.
        mBinding.refreshLayout.finishRefreshLoadMore();
        mBinding.refreshLayout.finishRefresh();
        //加载商品列表
        if (page == 1)
            mAdapter.setNewData(mEntity.getList().getOrder_list());
        else
            mAdapter.addData(mEntity.getList().getOrder_list());
        // An empty page turns load-more off until the next refresh.
        if (mEntity.getList().getOrder_list().size() == 0)
            mBinding.refreshLayout.setLoadMore(false);
    }

    private FansDetailEntity mEntity;

    @Override
    public void responseSucceed(int type, String response, Object mClass) {
        // The type is not checked; every reply is taken as a detail page.
        mEntity = JSON.parseObject(response, FansDetailEntity.class);
        setData();
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        mBinding.refreshLayout.finishRefreshLoadMore();
        mBinding.refreshLayout.finishRefresh();
        // Example: a failed load-more of page 3 sets page back to 2, so the next load-more asks
        // for 3 again. A failed page 1 stays at 1.
        if (page > 1)
            page--;
    }
}
