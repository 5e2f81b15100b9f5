/*
 * Shows a paged list of withdrawal records in a swipe-to-refresh RecyclerView with load-more
 * paging, and two commission amounts above it. onRefresh and onLoadMoreRequested set page and
 * flag, then initData sends a GET whose path depends on the urlshop extra. responseSucceed parses
 * the reply into mEntity, and flag picks whether getUrlData replaces the list or getUrlAddData
 * appends to it. The help button reads the explain text of whatever mEntity holds at the moment of
 * the click.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.adapter.MyWithdrawalsLosgsAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.CommonUtil;
import com.common.Constant;
import com.common.MyWithdrawalsLosgsDialog;
import com.common.UserUtil;
import com.entity.MyWithdrawalsLosgsEntity;

import java.io.IOException;

import okhttp3.Request;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityWithdrawalsLosgsBinding;

/**
 * 我的提现记录的界面
 */
public class ActivityMyWithdrawalsLosgs extends BaseActivity implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener{
    private ActivityWithdrawalsLosgsBinding mBinding = null;
    private MyWithdrawalsLosgsEntity mEntity = null;
    /**
     * Page sent with the next request; onRefresh resets it to 1, load-more raises it, and a failed
     * load-more lowers it again.
     */
    private int page = 1; //默认页是第一页
    /**
     * True while the pending request is a load-more, so its response is appended instead of
     * replacing the list.
     */
    private boolean flag = false; //默认没有加载更多
    private MyWithdrawalsLosgsAdapter mAdapter = null;
    private String mFlag = "";      //urlshop 为1 是分享中心获取 否则为提现记录获取

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_withdrawals_losgs);
        initToolBar(mBinding.toolbar, getString(R.string.title_mywithdrawals_losgs));
        // initView must run before onRefresh, because initData reads mFlag and uses the swipe
        // layout that initView sets up.
        initView();
        onRefresh();
        initClick();
    }

    private void initClick(){
        mBinding.btnDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MyWithdrawalsLosgsDialog().initShow(context, mEntity.getList().getExplain());
            }
        });
    }

    private void initView(){
        // Read from the launching intent's extras; only the value "1" selects the
        // commission/record endpoint in initData.
        mFlag = getIntent().getExtras().getString("urlshop");
        mEntity = new MyWithdrawalsLosgsEntity();
        mBinding.swipe.setOnRefreshListener(this);
        // Starts with no data; it is attached to the RecyclerView only in getUrlData, after the
        // first successful response.
        mAdapter = new MyWithdrawalsLosgsAdapter(context,null);
        mAdapter.setOnLoadMoreListener(ActivityMyWithdrawalsLosgs.this);
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_swipe_color));
        CommonUtil.setRefreshing(mBinding.swipe, true);
    }

    private void initData(int page){
        String url;
        if (mFlag.equals("1")){     //提现记录
            url = "commission/record?token=";
        }else {                     //提现记录
            url = "merchants/present_record?token=";
        }
        httpGetRequest(this, url + UserUtil.getToken(context) + "&page=" + page + "&project_id=" + Constant.getProjectId(context), null, mBinding.swipe, 0);
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        mEntity = JSON.parseObject(s, MyWithdrawalsLosgsEntity.class);
        if (!flag) {
            getUrlData();
        } else {
            getUrlAddData();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // Undoes the increment from onLoadMoreRequested so the next load-more asks for the same
        // page, e.g. a request for page 2 fails, page returns to 1, and the retry requests 2
        // again.
        if (flag) {
            page--;
        }
    }

    private void getUrlData(){
        // Amounts are shown only when there are exactly two entries: the first goes to tvPriceZ
        // and the second to tvPriceD; any other size leaves both views untouched.
        if (mEntity.getList().getCommission_info().size() == 2){
            mBinding.tvPriceZ.setmPrice(mEntity.getList().getCommission_info().get(0).getMoney(),
                    25, 15, false);
            mBinding.tvPriceD.setmPrice(mEntity.getList().getCommission_info().get(1).getMoney(),
                    25, 15, false);
        }
        mAdapter.setNewData(mEntity.getList().getWithdrawals_list());
        mBinding.rvView.setAdapter(mAdapter);
        // Removes the end-of-list footer that getUrlAddData may have added, so a refreshed list
        // starts without it.
        mAdapter.removeAllFooterView();
    }

    private void getUrlAddData(){
        mAdapter.addData(mEntity.getList().getWithdrawals_list());
        if (mEntity.getList().getWithdrawals_list().size() == 0) { //如果没有更多数据了,则隐藏加载更多
            mAdapter.loadComplete(); //完成本次加载
            View view = View.inflate(context,R.layout.item_head, null);
            mAdapter.addFooterView(view);
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        flag = false;
        initData(page);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        flag = true;
        initData(page);
    }
}
