/*
 * Shows product comments page by page, with pull-to-refresh and load-more. Each fetch asks for the
 * current page of comments for the intent's id. A refresh (flag false) replaces the list and
 * builds the adapter through handler message 1, while a load-more (flag true) appends and sends
 * message 2. An empty page turns off load-more. On a failure during load-more the page counter is
 * stepped back, so the next attempt asks for the same page again.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;

import com.adapter.ProductCommentAdapter;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.Constant;
import com.common.UserUtil;
import com.entity.ProductComment;

import java.io.IOException;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityProductCommentBinding;

/*
* 产品评论
* */

public class ActivityProductComment extends BaseActivity {
    private ActivityProductCommentBinding binding = null;
    /**
     * Pages start at 1; a refresh resets to 1 and each load-more adds one.
     */
    private int page = 1;
    private ProductCommentAdapter adapter;
    private List<ProductComment.ListBean.CommentListBean> listbeen;
    private ProductComment mEntity;
    /**
     * True only while a load-more request is in flight; it decides between appending and
     * replacing, and whether a failure rolls the page back.
     */
    private boolean flag = false;
    private String id = "";

    /**
     * Every message, including 0 from a failed request, ends both the refresh and load-more
     * indicators.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                adapter = new ProductCommentAdapter(context, listbeen);
                binding.rvCommon.setLayoutManager(new LinearLayoutManager(context));
                binding.rvCommon.setAdapter(adapter);
            } else if (msg.what == 2) {
                adapter.notifyDataSetChanged();
            }
            binding.refresh.finishRefreshLoadMore();
            binding.refresh.finishRefresh();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_comment);
        getBundleData();
        initView();
        initData(page);
    }

    private void getBundleData() {
        // The activity must be started with extras holding "id"; getExtras() is used without a
        // null check.
        id = getIntent().getExtras().getString("id");
    }

    private void initData(int page) {
        startLoad(1);
        String url = Constant.getAppId(context) + "/goods/comment_index?id=" + id + "&token=" + UserUtil.getToken(context) + "&page=" + page;
        OkHttp.GetRequest(new IHttpRequest() {
            @Override
            public void responseSucceed(int type, String data, Object mClass) {
                stopLoad();
                Log("data===" + data);
                try {
                    JSONObject object = new JSONObject(data);
                    // getString throws if "code" is missing, which goes to the catch block and
                    // rolls back a load-more page.
                    if (object.getString("code").equals("40000")) {

                        mEntity = com.alibaba.fastjson.JSONObject.parseObject(data, ProductComment.class);
                        // On an empty page the list is left as it was, so an empty refresh keeps
                        // the old comments on screen.
                        if (mEntity.getList().getComment_list().size() == 0) {
                            binding.refresh.setLoadMore(false);
                            binding.refresh.finishRefresh();
                            binding.refresh.finishRefreshLoadMore();
                        } else {
                            binding.refresh.setLoadMore(true);
                            if (flag) {
                                listbeen.addAll(mEntity.getList().getComment_list());
                                handler.sendEmptyMessage(2);
                            } else {
                                // The adapter shares this list reference, so later addAll calls
                                // show up after notifyDataSetChanged.
                                listbeen = mEntity.getList().getComment_list();
                                handler.sendEmptyMessage(1);
                            }
                        }
                    } else {
                        Toast(object.optString("hint"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (flag) {
                        // Example: load-more raises page from 2 to 3, the parse fails, the page
                        // drops back to 2, and the next load-more asks for 3 again.
                        ActivityProductComment.this.page -= 1;
                    }
                    binding.refresh.finishRefresh();
                    binding.refresh.finishRefreshLoadMore();
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                stopLoad();
                if (flag) {
                    ActivityProductComment.this.page -= 1;
                }
                // Message 0 matches neither branch in the handler; it only stops the indicators.
                handler.sendEmptyMessage(0);
            }
        }, url, null, null, 0);
    }

    private void initView() {
        initToolBar(binding.tool);
        // 加载更多
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A refresh starts over at page 1 in replace mode.
                page = 1;
                flag = false;
                initData(page);
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // The page is raised before the request and lowered again only on failure or a
                // parse error.
                page += 1;
                flag = true;
                initData(page);

            }
        });

    }
}
