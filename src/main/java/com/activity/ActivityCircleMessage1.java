/*
 * Loads my circle messages page by page into mList, shown by CircleMessageAdapter; the selected
 * message ids sit in the adapter's static mDataId, with its check map alongside. The edit toggle
 * shows the delete bar and the row boxes; delete asks for confirmation, posts the joined ids, and
 * on success leaves edit mode and reloads from page 1. page is moved forward before a load-more
 * request and moved back when that request fails, so the next load asks for the same page again.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.adapter.CircleMessageAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.Constant;
import com.common.UserUtil;
import com.custom.CustomDialog;
import com.entity.CircleMessageEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityCircleMessage1Binding;

/**
 * 圈子消息 (the message centre's circle row): comments and likes on my circle posts, with paging.
 * Edit shows a box per row and "select all"; the checked messages are deleted through
 * message/deleted, as the other message lists do.
 */
public class ActivityCircleMessage1 extends BaseActivity implements IHttpRequest {
    /**
     * Passed with each request and handed back as type in responseSucceed, which tells a list
     * response from a delete response.
     */
    private static final int REQUEST_LIST = 0;
    private static final int REQUEST_DELETE = 1;

    private ActivityCircleMessage1Binding mBinding;
    private final List<CircleMessageEntity.ListBean.CircleMessageBean> mList = new ArrayList<>();
    private CircleMessageAdapter mAdapter;
    /**
     * 1-based; page 1 means a fresh list that replaces mList instead of adding to it.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_circle_message1);
        initToolBar(mBinding.toolbar, getString(R.string.activity_circle_message1_title));
        mAdapter = new CircleMessageAdapter(context, mList, R.layout.recyclerview_item_msg_industry_circle, mBinding.cbxCollectAll);
        mBinding.rvMsg.setLayoutManager(new LinearLayoutManager(context));
        mBinding.rvMsg.setAdapter(mAdapter);
        mBinding.llLayout.setVisibility(View.GONE);
        // Edit on shows the delete bar and puts the adapter into its operable mode; edit off hides
        // both, and every row is redrawn.
        mBinding.btnEdit.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mBinding.llLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            mAdapter.Opearable(isChecked);
            mAdapter.notifyDataSetChanged();
        });
        mBinding.cbxCollectAll.setOnClickListener(v -> {
            // Select all (or none) follows the box's new state.
            CircleMessageAdapter.mDataId.clear();
            mAdapter.configCheckMap(mBinding.cbxCollectAll.isChecked());
            mAdapter.notifyDataSetChanged();
        });
        mBinding.tvDelete.setOnClickListener(v -> {
            // With no message selected there is nothing to delete, so no dialog is shown.
            if (CircleMessageAdapter.mDataId.isEmpty()) {
                return;
            }
            new CustomDialog.Builder(context)
                    .setMessage(getString(R.string.tips_delete_message))
                    .setNegativeButton(getString(R.string.confirm_delete), (dialog, which) -> {
                        dialog.dismiss();
                        delete();
                    })
                    .setPositiveButton(getString(R.string.think_delete), (dialog, which) -> dialog.dismiss())
                    .create().show();
        });
        // Load more starts on and is turned off once a page comes back empty.
        mBinding.refresh.setLoadMore(true);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                page = 1;
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // From page 2 this asks for page 3; if that fails, page goes back to 2.
                page++;
                initData();
            }
        });
        startLoad(1);
        initData();
    }

    private void initData() {
        httpGetRequest(this, "message/circle?token=" + UserUtil.getToken(context) + "&page=" + page
                + "&project_id=" + Constant.getProjectId(context), null, null, REQUEST_LIST);
    }

    private void delete() {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", UserUtil.getToken(context));
        // Selected ids 8 and 12 are sent as "8,12".
        builder.add("id", TextUtils.join(",", CircleMessageAdapter.mDataId));
        builder.add("project_id", Constant.getProjectId(context));
        startLoad(1);
        httpPostRequest(this, "message/deleted", builder, null, null, REQUEST_DELETE);
    }

    @Override
    public void responseSucceed(int type, String response, Object mClass) {
        stopLoad();
        // Both indicators are finished whichever one started, since the response does not say
        // which.
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishRefreshLoadMore();
        try {
            JSONObject object = new JSONObject(response);
            if (!object.optString("code").equals("40000")) {
                // A refused load-more undoes its page increment; a refused delete leaves page as
                // it is.
                if (type == REQUEST_LIST && page > 1) {
                    page--;
                }
                Toast(object.optString("hint"));
                return;
            }
            if (type == REQUEST_LIST) {
                CircleMessageEntity entity = JSON.parseObject(response, CircleMessageEntity.class);
                // A response without a list or without circle_message counts as an empty page.
                List<CircleMessageEntity.ListBean.CircleMessageBean> data = entity.getList() == null || entity.getList().getCircle_message() == null
                        ? new ArrayList<>() : entity.getList().getCircle_message();
                if (page == 1) {
                    mList.clear();
                    // A fresh list starts with nothing checked.
                    CircleMessageAdapter.mDataId.clear();
                    mAdapter.getIsCheckMap().clear();
                    mBinding.cbxCollectAll.setChecked(false);
                }
                mList.addAll(data);
                mAdapter.notifyDataSetChanged();
                // An empty page turns load more off; only a later non-empty response turns it on
                // again.
                mBinding.refresh.setLoadMore(!data.isEmpty());
                // The no-data view shows only when the merged list is empty, not when just the
                // last page was.
                mBinding.rlNodata.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
            } else if (type == REQUEST_DELETE) {
                Toast(object.optString("hint"));
                // Turning edit off goes through its listener, which hides the delete bar and
                // leaves edit mode.
                mBinding.btnEdit.setChecked(false);
                // Reloading page 1 clears mList and the selection, so deleted rows and their ids
                // do not linger.
                page = 1;
                initData();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // requestFailure gets no type, so a failed list load is known by its URL; a failed delete
        // leaves page unchanged.
        if (page > 1 && request.url().toString().contains("message/circle")) {
            page--;
        }
        stopLoad();
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishRefreshLoadMore();
    }
}
