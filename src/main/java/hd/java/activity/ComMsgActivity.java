/*
 * Shows one paged message list, chosen by the title passed in the ComMsgActivityToolber extra.
 * initView reads that title and sets up the list and pull-to-refresh, then initData sends a GET
 * for page mPage to the endpoint matching the title. responseSucceed replaces the list on page 1
 * and appends on later pages. Refresh resets mPage to 1, load-more raises it before asking again,
 * and requestFailure undoes that raise.
 */
package hd.java.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.UserUtil;

import hd.java.adapter.ComMsgAdapter;
import hd.java.base.HApi;
import hd.java.entity.CommMsgEntity;

import java.io.IOException;

import newbase.HBaseActivity;
import newbase.NullPresenter;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityComMsgBinding;

/**
 * 类概述：粉丝消息、商品审核、交易物流、我的资产
 */
public class ComMsgActivity extends HBaseActivity<ActivityComMsgBinding, NullPresenter> implements IHttpRequest,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private CommMsgEntity mCommMsgEntity = null;
    private ComMsgAdapter mComMsgAdapter = null;
    /**
     * 当前页
     */
    private int mPage = 1;
    /**
     * The title text is also the switch key in initData, and a title matching no case sends no
     * request.
     */
    private String mToolber;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_com_msg;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
        initData();
    }

    private void initData() {
        startLoad(1);
        // Each endpoint constant gets the token appended directly, followed by the page, so page 2
        // ends with the token plus "&page=2".
        switch (mToolber) {
            case "粉丝消息":
                OkHttp.GetRequest(this, HApi.GETMESSAGEFUNS + UserUtil.getToken(context) + "&page=" + mPage, null, null, 0);
                break;
            case "商品审核":
                OkHttp.GetRequest(this, HApi.GETMESSAGEGOODS + UserUtil.getToken(context) + "&page=" + mPage, null, null, 0);
                break;
            case "交易物流":
                OkHttp.GetRequest(this, HApi.GETMESSAGEASSETS + UserUtil.getToken(context) + "&page=" + mPage, null, null, 0);
                break;
            case "我的资产":
                OkHttp.GetRequest(this, HApi.GETASSETS + UserUtil.getToken(context) + "&page=" + mPage, null, null, 0);
                break;
        }
    }

    private void initView() {
        mCommMsgEntity = new CommMsgEntity();
        mToolber = getIntent().getExtras().getString("ComMsgActivityToolber", "");
        initToolBar(mBinding.toolbar, mToolber);
        mBinding.rvList.setLayoutManager(new LinearLayoutManager(context));
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_home_color));
        mBinding.swipe.setOnRefreshListener(this);
        // The adapter starts with no data and is attached to the list only in responseSucceed, on
        // page 1.
        mComMsgAdapter = new ComMsgAdapter(context, null);
        mComMsgAdapter.setOnLoadMoreListener(this);
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        stopLoad();
        // Clears the refresh spinner for both refresh and load-more replies.
        mBinding.swipe.setRefreshing(false);
        try {
            JSONObject jsonObject = new JSONObject(s);
            if (jsonObject.optString("code").equals("40000")) {
                mCommMsgEntity = JSON.parseObject(s, CommMsgEntity.class);
                // Page 1 comes from the first load or a refresh and replaces all rows. For
                // example, after loading up to page 3, a refresh resets to 1 and setNewData
                // discards the older rows.
                if (mPage == 1) {
                    mComMsgAdapter.setNewData(mCommMsgEntity.getList().getMessage());
                    mBinding.rvList.setAdapter(mComMsgAdapter);
                } else {
                    mComMsgAdapter.addData(mCommMsgEntity.getList().getMessage());
                    // Only an empty later page calls loadComplete, and a non-empty page leaves
                    // load-more as it is.
                    if (mCommMsgEntity.getList().getMessage().size() == 0) {
                        mComMsgAdapter.loadComplete();
                    }
                }
            } else {
                Toast(jsonObject.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // Stops the loading indicators and rolls back a load-more page so it is requested again.
        stopLoad();
        mBinding.swipe.setRefreshing(false);
        if (mPage > 1) {
            mPage--;
            mComMsgAdapter.loadComplete();
        }
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        mPage = 1;
        initData();
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // Raised before the request, and requestFailure lowers it again if the request fails.
        mPage++;
        initData();
    }
}
