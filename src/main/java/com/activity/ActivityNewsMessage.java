/*
 * Lists reply messages page by page and lets the user select some or all of them and delete them
 * on the server. initData sends the message/news GET (type 0) and deleteCollect sends the
 * message/deleted POST (type 1). responseSucceed parses both replies and posts codes 1 to 4 to
 * handler, which rebuilds the adapter, refreshes it, shows the empty state, or reloads after a
 * delete. Selection is shared through the static NewsMessageAdapter.mDataId collection and the
 * adapter's check map, while page and flag track paging across the refresh listener, the responses
 * and the failures.
 */
package com.activity;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CompoundButton;

import com.adapter.CommonCollectAdapter;
import com.adapter.NewsMessageAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.BaseCommonAdapter;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.Constant;
import com.common.UserUtil;
import com.custom.CustomDialog;
import com.entity.NewsMessageEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityNewsMessageBinding;

/**
 * 消息中心的回复消息的界面
 */
public class ActivityNewsMessage extends BaseActivity implements IHttpRequest {
    private NewsMessageAdapter newsMessageAdapter;
    private NewsMessageEntity mEntity = new NewsMessageEntity();
    /**
     * Backing list of the adapter; a first-page response replaces this reference, which is why
     * handler code 1 builds a new adapter rather than notifying the old one.
     */
    private List<NewsMessageEntity.ListBean.NewsMessageBean> mList = new ArrayList<>();
    /**
     * Page requested next; set to 1 on refresh and after a delete, raised by load-more, and
     * lowered when a load-more request fails.
     */
    private int page = 1;
    /**
     * True when the pending news request is a load-more, so its items are appended to mList
     * instead of replacing it.
     */
    private boolean flag = false;
    private String mDataId = ""; //需要删除的id
    private ActivityNewsMessageBinding mBinding = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_news_message);
        super.onCreate(savedInstanceState);
        initToolBar(mBinding.toolbar);
        // Hides tvnewsMessage on the binding of the static ActivityMyMessage instance as soon as
        // this screen opens.
        ActivityMyMessage.activityMyMessage.mBindng.tvnewsMessage.setVisibility(View.GONE);
        initView();
        startLoad(4);
        initData();
        initClick();
    }

    private void initClick() {
        mBinding.btnEdit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Edit mode applies only when messages are loaded; with an empty list the switch
                // changes state but the selection bar and the adapter stay as they were.
                if (mList.size() != 0) {
                    if (isChecked) {
                        mBinding.llLayout.setVisibility(View.VISIBLE);
                        newsMessageAdapter.Opearable(true);
                    } else {
                        mBinding.llLayout.setVisibility(View.GONE);
                        newsMessageAdapter.Opearable(false);
                    }
                    newsMessageAdapter.notifyDataSetChanged();
                }
            }
        });

        mBinding.cbxCollectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {          //全选
                    // Selecting all clears the collected ids, because getCheckBoxId then builds
                    // the id list from mList instead of from this collection.
                    NewsMessageAdapter.mDataId.clear();
                    newsMessageAdapter.configCheckMap(true);
                } else {
                    // The check map is reset only when every item is in the same state (no true or
                    // no false value); an uncheck while items are mixed keeps the individual
                    // selections and their ids.
                    if (!newsMessageAdapter.getIsCheckMap().containsValue(true) || !newsMessageAdapter.getIsCheckMap().containsValue(false)) {
                        NewsMessageAdapter.mDataId.clear();
                        newsMessageAdapter.configCheckMap(false);
                    }
                }
                newsMessageAdapter.notifyDataSetChanged();
            }
        });


        mBinding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The negative button is the confirming one: it collects the ids and posts the
                // delete, while the positive button only closes the dialog.
                CustomDialog customDialog = new CustomDialog.Builder(ActivityNewsMessage.this)
                        .setMessage(getString(R.string.tips_delete_message))
                        .setNegativeButton(getString(R.string.confirm_delete), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Must run before deleteCollect, since it rebuilds mDataId from
                                // the current selection.
                                getCheckBoxId();
                                Log("删除的id:" + mDataId);
                                deleteCollect(mDataId);
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton(getString(R.string.think_delete), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create();
                customDialog.show();
            }
        });
    }

    private void deleteCollect(String mDataId) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", UserUtil.getToken(context));
        builder.add("id", mDataId);
        builder.add("project_id", Constant.getProjectId(context));
        // Type 1 routes the reply to the delete branch of responseSucceed.
        OkHttp.PostRequest(this, "message/deleted", builder, null, null, 1);
    }

    //得到删除的id值
    private void getCheckBoxId() {
        // Reset first so that ids from an earlier delete are not carried over.
        mDataId = "";
        if (mBinding.cbxCollectAll.isChecked()) { //如果是全选
            // Joins every loaded id with commas and no trailing comma, e.g. ids 5, 7 and 9 give
            // "5,7,9".
            for (int i = 0; i < mList.size(); i++) {
                if (i == mList.size() - 1) {
                    mDataId = mDataId + mList.get(i).getId();
                } else {
                    mDataId = mDataId + mList.get(i).getId() + ",";
                }
            }
        } else {
            // Drops the first and last character of the adapter's collection text, which for a
            // standard collection are its brackets, e.g. "[5, 7]" becomes "5, 7".
            mDataId = NewsMessageAdapter.mDataId.toString().substring(1, NewsMessageAdapter.mDataId.toString().length() - 1);
            Log(CommonCollectAdapter.mDataId.toString());
            Log(mDataId + "---11" + NewsMessageAdapter.mDataId.toString() + "--" + CommonCollectAdapter.mDataId.toString());
        }
    }

    private void initView() {
        // Load-more stays off until a non-empty page arrives.
        mBinding.refresh.setLoadMore(false);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A pull-to-refresh empties the list, leaves edit mode and requests page 1.
                mList.clear();
                page = 1;
                flag = false;
                mBinding.llLayout.setVisibility(View.GONE);
                mBinding.btnEdit.setChecked(false);
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                page++;
                flag = true;
                initData();
            }
        });
    }

    private void initData() {
        // Every request leaves edit mode and hides the selection bar, so a reload never shows
        // stale checkboxes.
        mBinding.btnEdit.setChecked(false);
        mBinding.llLayout.setVisibility(View.GONE); //默认应该是隐藏的
        String url = "message/news?token=" + UserUtil.getToken(context) + "&page=" + page;
        url += "&project_id=" + Constant.getProjectId(context);
        OkHttp.GetRequest(this, url, null, null, 0);
    }

    private void loadData() {
        // Built anew on each first-page load so that it wraps the current mList reference; the
        // select-all checkbox is passed in as well.
        newsMessageAdapter = new NewsMessageAdapter(context, mList, R.layout.recyclerview_item_msg_industry_circle, mBinding.cbxCollectAll);
        mBinding.rvMsg.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvMsg.setAdapter(newsMessageAdapter);
        newsMessageAdapter.setOnItemClickLitener(new BaseCommonAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // Opens the reply screen with the item's comment_id under the key "id".
                bundle.putString("id", mList.get(position).getComment_id());
                StartActivity(ActivityInformationReply.class, bundle);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        stopLoad();
        if (type == 1) {//删除
            try {
                JSONObject jsonObject = new JSONObject(s);
                // Code "40000" counts as success and only then is the reload posted; the hint text
                // is shown either way.
                if (jsonObject.optString("code").equals("40000")) {
                    handler.sendEmptyMessage(4);
                    Toast(jsonObject.optString("hint").toString());
                } else {
                    Toast(jsonObject.optString("hint").toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (type == 0) {
            try {
                JSONObject obj = new JSONObject(s);
                // Only a "40000" reply is parsed; any other code shows its hint and leaves the
                // list as it was.
                if (obj.optString("code").equals("40000")) {
                    mEntity = JSON.parseObject(s, NewsMessageEntity.class);
                    // An empty page turns load-more off and posts code 3; a non-empty page turns
                    // it back on and, depending on flag, appends (code 2) or replaces the list
                    // (code 1).
                    if (mEntity.getList().getNews_message().size() == 0) {
                        mBinding.refresh.setLoadMore(false);
                        Toast(getString(R.string.no_data));
                        handler.sendEmptyMessage(3);
                    } else {
                        mBinding.refresh.setLoadMore(true);
                        if (flag) {
                            mList.addAll(mEntity.getList().getNews_message());
                            handler.sendEmptyMessage(2);
                        } else {
                            mList = mEntity.getList().getNews_message();
                            handler.sendEmptyMessage(1);
                        }
                    }
                } else {
                    Toast(obj.getString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishRefreshLoadMore();
        // Only a failed load-more of the news list undoes the page increment; a failed delete POST
        // leaves page alone.
        if (flag && request.url().toString().contains("message/news")) {
            page--;
        }
    }

    /**
     * Runs the UI step chosen by responseSucceed: 1 for a first page, 2 for an appended page, 3
     * for an empty page, 4 for a successful delete.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                loadData();
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
            } else if (msg.what == 2) {
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
                newsMessageAdapter.notifyDataSetChanged();
            } else if (msg.what == 3) {
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
                // The empty-state view replaces the list only for page 1; an empty later page just
                // stops the indicators and keeps the items already shown.
                if (page == 1) {
                    mBinding.refresh.setVisibility(View.GONE);
                    mBinding.rlNodata.setVisibility(View.VISIBLE);
                }
            } else if (msg.what == 4){
                // After a delete, the selection is cleared and the list is requested from page 1.
                NewsMessageAdapter.mDataId.clear();
                mBinding.cbxCollectAll.setChecked(false);
                // Page 1 with flag false makes the reload replace mList through code 1, so the
                // deleted items disappear.
                page = 1;
                flag = false;
                // initView also turns load-more off again until the reloaded page arrives.
                initView();
                initData();
            }
        }
    };
}
