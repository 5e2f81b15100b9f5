/*
 * Lists site messages page by page and supports multi-select deletion. initData fetches a page,
 * and the response goes to the handler as a message code: 1 builds the adapter, 2 refreshes it
 * after an append, 3 ends refreshing and shows the empty view on page 1, and 4 resets state after
 * a deletion. The page counter and the flag field decide whether a page replaces or extends mList.
 * Selected ids live in SiteMessageAdapter's static mDataId, which this activity clears, reads and
 * compares with the adapter's item count. A delete joins the chosen ids into one comma-separated
 * string for a single POST, then reloads from page 1.
 */
package com.activity;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.adapter.SiteMessageAdapter;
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
import com.entity.SiteMessageEntity;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityAppLetterBinding;

/**
 * 站内信息
 */
public class ActivityAppLetter extends BaseActivity implements SiteMessageAdapter.CheckBoxChangeInterface {

    private ActivityAppLetterBinding mBinding = null;
    private SiteMessageEntity mEntity = new SiteMessageEntity();
    private List<SiteMessageEntity.ListBean.SiteMessageBean> mList = new ArrayList<>();
    private SiteMessageAdapter siteMessageAdapter;
    /**
     * Page number sent with each request; it starts at 1, goes up on load-more and goes back down
     * when a load-more request fails.
     */
    private int page = 1;
    /**
     * When true, the next successful response is appended to mList; when false, it replaces the
     * list.
     */
    private boolean flag = false;
    /**
     * Comma-separated ids built by getCheckBoxId just before a delete request.
     */
    private String mDataId = "";

    /**
     * The handler is created with the activity, so the list and refresh updates it makes run on
     * the activity's thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {                              //加载第一页
                // The first page replaces mList with a new list object, so a new adapter is built
                // around it rather than just being notified.
                loadData();
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
            } else if (msg.what == 2) {                       //加载更多
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
                siteMessageAdapter.notifyDataSetChanged();
            } else if (msg.what == 3) {
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
                // An empty later page keeps the items already shown; only an empty first page
                // switches to the no-data view.
                if (page == 1) {
                    mBinding.refresh.setVisibility(View.GONE);
                    mBinding.rlNodata.setVisibility(View.VISIBLE);
                }
            } else if (msg.what == 4) {                       //删除 刷新操作
                // Selections are cleared and select-all is unchecked before the reload, so no
                // deleted ids carry over to the new list.
                SiteMessageAdapter.mDataId.clear();
                mBinding.cbxCollectAll.setChecked(false);
                page = 1;
                flag = false;
                // Re-registering the refresh listener also turns load-more off until a non-empty
                // page turns it back on.
                initView();
                initData();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_app_letter);
        initToolBar(mBinding.toolbar);
        // The refresh listener is set up before the first request, so pull and load-more work as
        // soon as data arrives.
        initView();
        // The loading indicator stays up until either callback of initData calls stopLoad.
        startLoad(4);
        initData();
        initClick();
    }

    private void initClick() {
        //编辑按钮
        mBinding.btnEdit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Edit mode is ignored while no message is loaded.
                if (mList.size() != 0) {
                    // Toggling edit mode shows the bottom action bar and switches the adapter into
                    // selectable mode, then redraws the rows.
                    if (isChecked) {
                        mBinding.llLayout.setVisibility(View.VISIBLE);
                        siteMessageAdapter.Opearable(true);
                    } else {
                        mBinding.llLayout.setVisibility(View.GONE);
                        siteMessageAdapter.Opearable(false);

                    }
                    siteMessageAdapter.notifyDataSetChanged();
                }
            }
        });

        //全选checkbox
        mBinding.cbxCollectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id set is emptied first, so select-all and deselect-all always start from a
                // known state.
                SiteMessageAdapter.mDataId.clear();
                Log("xx 全选checkbox点击 ");
                CheckBox checkBox = (CheckBox) v;
                if (checkBox.isChecked()) {
                    Log("xx 全选checkbox全部");
                    siteMessageAdapter.setSelect(1);
                    siteMessageAdapter.selectOfAddAll();
                } else {
                    Log("xx 全选checkbox非全部");
                    siteMessageAdapter.setSelect(0);
                    siteMessageAdapter.selectOfRemoveAll();
                }
                siteMessageAdapter.notifyDataSetChanged();
            }
        });

        //删除
        mBinding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialog customDialog = new CustomDialog.Builder(ActivityAppLetter.this)
                        .setMessage(getString(R.string.tips_delete_message))
                        .setNegativeButton(getString(R.string.confirm_delete), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The ids are gathered only after the user confirms, so they match
                                // the selection at that moment.
                                getCheckBoxId();
                                Log("xx 删除的id " + mDataId);
                                deleteCollect(mDataId);
                                dialog.dismiss();
                            }
                        }).setPositiveButton(getString(R.string.think_delete), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create();
                customDialog.show();
            }
        });
    }

    //批量删除
    private void deleteCollect(String mDataId) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", UserUtil.getToken(context));
        builder.add("id", mDataId);
        builder.add("project_id", Constant.getProjectId(context));
        OkHttp.PostRequest(new IHttpRequest() {
            @Override
            public void responseSucceed(int type, String json, Object mClass) {
                Log(json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // Code "40000" means success; only then is message 4 sent to reset the list.
                    // The hint is shown in either case.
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

            // A failed delete leaves the selection and the list as they were.
            @Override
            public void requestFailure(Request requet, IOException e) {

            }
        }, "message/deleted", builder, null, null, 0);

    }

    /**
     * 获取选中的item的id
     */
    private void getCheckBoxId() {
        mDataId = "";
        // With select-all on, the ids come from every loaded item in mList rather than from the
        // adapter's set. For ids 5, 7 and 9 the loop yields "5,7,9", with no trailing comma
        // because the last index is handled separately.
        if (mBinding.cbxCollectAll.isChecked()) {
            for (int i = 0; i < mList.size(); i++) {
                if (i == mList.size() - 1) {
                    mDataId += mList.get(i).getId();
                } else {
                    mDataId += mList.get(i).getId() + ",";
                }
                Log("xx 获取全选ID获取删除的item " + mDataId);
            }
        } else {
            // The first and last characters of the set's string form are cut off; a bracketed form
            // such as "[5, 7]" becomes "5, 7". An empty set gives a two-character string and so an
            // empty id string.
            mDataId = SiteMessageAdapter.mDataId.toString().substring(1, SiteMessageAdapter.mDataId.toString().length() - 1);
            Log(SiteMessageAdapter.mDataId.toString());
            Log("xx 获取单选ID获取删除的item " + mDataId);
        }
    }

    private void initView() {
        // Load-more stays off until a response returns a non-empty page.
        mBinding.refresh.setLoadMore(false);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // On pull-to-refresh the list is cleared and the page and append flag are reset,
                // so the response replaces the contents from page 1.
                if (mList != null) {
                    mList.clear();
                }
                page = 1;
                flag = false;
                mBinding.llLayout.setVisibility(View.GONE);
                mBinding.btnEdit.setChecked(false);
                initData();
                Log("xx 下拉刷新  ");
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // The next page is requested in append mode; a failure rolls page back in
                // requestFailure.
                page++;
                flag = true;
                initData();
            }
        });

    }

    private void initData() {
        // Each load leaves edit mode and hides the action bar, so a selection never spans a
        // reload.
        mBinding.btnEdit.setChecked(false);
        mBinding.llLayout.setVisibility(View.GONE);
        // Token, page and project id go in the query string of a GET to "message/site".
        String url = "message/site?token=" + UserUtil.getToken(context) + "&page=" + page;
        url += "&project_id=" + Constant.getProjectId(context);
        OkHttp.GetRequest(new IHttpRequest() {
            @Override
            public void responseSucceed(int type, String json, Object mClass) {
                stopLoad();
                Log(json + "json");
                try {
                    JSONObject obj = new JSONObject(json);
                    if (obj.optString("code").equals("40000")) {
                        mEntity = JSON.parseObject(json, SiteMessageEntity.class);
                        // An empty page turns load-more off, because there is nothing more to
                        // fetch.
                        if (mEntity.getList().getSite_message().size() == 0) {
                            mBinding.refresh.setLoadMore(false);
                            Toast(getString(R.string.no_data));
                            handler.sendEmptyMessage(3);

                        } else {
                            mBinding.refresh.setLoadMore(true);
                            if (flag) {
                                mList.addAll(mEntity.getList().getSite_message());
                                handler.sendEmptyMessage(2);
                            } else {
                                // A replace assigns the response's list object to mList; message 1
                                // then builds an adapter bound to it.
                                mList = mEntity.getList().getSite_message();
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

            @Override
            public void requestFailure(Request requet, IOException e) {
                stopLoad();
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
                // Only load-more moved the page forward, so only it is undone, and the same page
                // is requested on retry.
                if (flag) {
                    page--;
                }
            }
        }, url, null, null, 0);
    }

    private void loadData() {
        // The adapter holds the current mList, so appends to that list show up after
        // notifyDataSetChanged in message 2.
        siteMessageAdapter = new SiteMessageAdapter(context, mList, R.layout.recyclerview_site_message_item);
        siteMessageAdapter.setCheckBoxChangeInterface(this);
        mBinding.rvMsg.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvMsg.setAdapter(siteMessageAdapter);
        siteMessageAdapter.setOnItemClickLitener(new BaseCommonAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The chosen message is passed to the detail screen as a Serializable bundle
                // extra.
                bundle.putSerializable("site_detail", (Serializable) mList.get(position));
                StartActivity(ActivitySiteMessageDetail.class, bundle);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });

    }

    @Override
    public void checkBoxChange() {
        // The adapter calls this when a row's checkbox changes. If select-all was on, any change
        // turns it off; otherwise it turns on once every item is selected, for example three
        // selected ids with three items.
        if (mBinding.cbxCollectAll.isChecked()) {
            mBinding.cbxCollectAll.setChecked(false);
        } else if (SiteMessageAdapter.mDataId.size() == siteMessageAdapter.getItemCount()) {
            mBinding.cbxCollectAll.setChecked(true);
        }
    }
}
