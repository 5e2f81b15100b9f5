/*
 * Lists one product's comments page by page. onRefresh and onLoadMoreRequested both set the shared
 * page counter and call initData. The answer to that GET arrives in responseSucceed or
 * requestFailure. Page 1 replaces what the adapter shows and later pages are appended. A rejected
 * or failed load-more steps the counter back, so the same page is asked for again.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.adapter.ProductManageCommentListAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.Constant;
import com.common.UserUtil;
import com.entity.CommentListEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityProductManageCommentListBinding;

/**
 * 商品评价 (shop side): the comments of product "id" (goods/comment_index), with pull-to-refresh
 * and paging. A comment opens ActivityProductManageCommentDetail, where the shop can reply.
 */
public class ActivityProductManageCommentList extends BaseActivity implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    private ActivityProductManageCommentListBinding mBinding = null;
    private ProductManageCommentListAdapter mAdapter = null;
    /**
     * Stays empty when the "id" extra is missing, and the request is then sent with an empty id.
     */
    private String id = "";
    /**
     * 1-based page number sent as "page": reset to 1 on refresh, raised on load more, and lowered
     * again after a load more that fails.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_product_manage_comment_list);
        initToolBar(mBinding.toolbar, getString(R.string.title_comment_list));
        if (getIntent().getStringExtra("id") != null) {
            id = getIntent().getStringExtra("id");
        }
        mBinding.swipe.setOnRefreshListener(this);
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_swipe_color));
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new ProductManageCommentListAdapter(context, new ArrayList<CommentListEntity.ListBean.CommentListBean>());
        mAdapter.setOnLoadMoreListener(this);
        mBinding.rvView.setAdapter(mAdapter);
        // startLoad shows the loading state before page 1 is fetched, and stopLoad in either
        // callback ends it.
        startLoad(1);
        onRefresh();
    }

    private void initData() {
        String url = "goods/comment_index?id=" + id + "&token=" + UserUtil.getToken(context) + "&page=" + page
                + "&project_id=" + Constant.getProjectId(context);
        // Request code 0 is the only one this screen uses, so responseSucceed does not check its
        // type argument.
        httpGetRequest(this, url, null, mBinding.swipe, 0);
    }

    @Override
    public void onRefresh() {
        page = 1;
        initData();
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        initData();
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        stopLoad();
        mBinding.swipe.setRefreshing(false);
        try {
            JSONObject jsonObject = new JSONObject(s);
            // Any code other than "40000" counts as a rejection. The hint is shown, and a
            // load-more page is stepped back: if page 3 is rejected, page becomes 2, so the next
            // load more asks for 3 again. Page 1 is never lowered.
            if (!jsonObject.optString("code").equals("40000")) {
                if (page > 1) {
                    page--;
                }
                Toast(jsonObject.optString("hint"));
                return;
            }
            CommentListEntity entity = JSON.parseObject(s, CommentListEntity.class);
            List<CommentListEntity.ListBean.CommentListBean> list = new ArrayList<>();
            // A missing list or comment_list leaves an empty list, so the adapter calls below
            // never get null.
            if (entity.getList() != null && entity.getList().getComment_list() != null) {
                list = entity.getList().getComment_list();
            }
            // Page 1 comes from a refresh and replaces everything shown; any later page is
            // appended.
            if (page == 1) {
                mAdapter.setNewData(list);
            } else {
                mAdapter.addData(list);
            }
            // An empty page means there are no more comments, so the adapter's load-more is ended.
            // A non-empty page leaves it active for the next request.
            if (list.size() == 0) {
                mAdapter.loadComplete();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // A network failure gets the same page rollback as a rejection, but no message is shown.
        if (page > 1) {
            page--;
        }
        stopLoad();
        mBinding.swipe.setRefreshing(false);
    }
}
