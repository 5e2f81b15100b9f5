/*
 * Lists the merchant's freight templates page by page and deletes chosen ones. onRefresh resets
 * page to 1 and onLoadMoreRequested raises it; both go through initData's GET tagged LOAD, and
 * responseSucceed replaces the list on page 1 and appends on later pages. The manage toggle calls
 * setEditing, which flips the adapter's editing flag that convert reads for every row. Ticks live
 * in each FreightBean.check, so checkedIds and select-all work on the data, not the views. A
 * confirmed delete posts the joined ids tagged DELETE, and its success clears select-all and
 * reloads from page 1.
 */
package com.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CheckBox;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener;
import com.common.Constant;
import com.common.UserUtil;
import com.custom.CustomDialog;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityFreightTemplateBinding;

/**
 * 运费模板：the shop's freight templates, with pull-to-refresh and paging. The manage toggle shows
 * a check box on each row and the bottom bar (select all, delete); deleting asks first and then
 * reloads the list.
 */
public class ActivityFreightTemplate extends BaseActivity implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener, RequestLoadMoreListener {

    /**
     * Request tags passed to the http helpers and handed back as type in responseSucceed, where
     * they tell a list load from a delete.
     */
    private static final int LOAD = 0;
    private static final int DELETE = 1;

    private ActivityFreightTemplateBinding mBinding = null;
    private FreightTemplateAdapter mAdapter = null;
    /**
     * 1-based page of merchants_freight/index last asked for; lowered by one again when a later
     * page fails, so the next load-more asks for the same page.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_freight_template);
        initToolBar(mBinding.toolbar, getString(R.string.title_freight_template));
        mBinding.swipe.setOnRefreshListener(this);
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_swipe_color));
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new FreightTemplateAdapter(context, new ArrayList<FreightBean>());
        mAdapter.setOnLoadMoreListener(this);
        mBinding.rvView.setAdapter(mAdapter);
        initClick();
        // The loading dialog covers only this first load and is closed by stopLoad in
        // responseSucceed or requestFailure.
        startLoad(1);
        onRefresh();
    }

    private void initClick() {
        mBinding.toButton.setOnCheckedChangeListener((buttonView, isChecked) -> setEditing(isChecked));
        // Select-all copies its own state onto every loaded bean, including rows scrolled out of
        // view, then redraws.
        mBinding.cbCheckBox.setOnClickListener(v -> {
            for (FreightBean bean : mAdapter.getData()) {
                bean.check = mBinding.cbCheckBox.isChecked();
            }
            mAdapter.notifyDataSetChanged();
        });
        mBinding.tvDelete.setOnClickListener(v -> {
            final String ids = checkedIds();
            // With no ticked row the joined string is empty, so a toast is shown and nothing is
            // sent.
            if (ids.equals("")) {
                Toast(getString(R.string.freight_none_selected));
                return;
            }
            new CustomDialog.Builder(context)
                    .setMessage(getString(R.string.freight_delete_tips))
                    .setNegativeButton(getString(R.string.confirm), (DialogInterface dialog, int which) -> {
                        dialog.dismiss();
                        delete(ids);
                    })
                    .setPositiveButton(getString(R.string.cancle), (DialogInterface dialog, int which) -> dialog.dismiss())
                    .create()
                    .show();
        });
    }

    private void setEditing(boolean editing) {
        mAdapter.editing = editing;
        mBinding.llLayout.setVisibility(editing ? View.VISIBLE : View.GONE);
        // Leaving edit mode drops every tick and the select-all box, so a later edit session
        // starts with nothing chosen.
        if (!editing) {
            mBinding.cbCheckBox.setChecked(false);
            for (FreightBean bean : mAdapter.getData()) {
                bean.check = false;
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /** The ids of the ticked rows, joined with commas. */
    private String checkedIds() {
        // Example: rows with ids 3, 7 and 9 where 3 and 9 are ticked give "3,9"; a comma is added
        // only before the second and later ids.
        StringBuilder ids = new StringBuilder();
        for (FreightBean bean : mAdapter.getData()) {
            if (bean.check) {
                if (ids.length() > 0) {
                    ids.append(",");
                }
                ids.append(bean.freight_id);
            }
        }
        return ids.toString();
    }

    private void initData() {
        String url = "merchants_freight/index?token=" + UserUtil.getToken(context) + "&page=" + page
                + "&project_id=" + Constant.getProjectId(context);
        httpGetRequest(this, url, null, mBinding.swipe, LOAD);
    }

    private void delete(String ids) {
        startLoad(1);
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("id", ids);
        builder.add("token", UserUtil.getToken(context));
        builder.add("project_id", Constant.getProjectId(context));
        httpPostRequest(this, "merchants_freight/delete", builder, null, null, DELETE);
    }

    @Override
    public void onRefresh() {
        // Every refresh starts from the first page, which responseSucceed then uses to replace
        // rather than append.
        page = 1;
        initData();
    }

    @Override
    public void onLoadMoreRequested() {
        // page is raised before the request is sent; if the request fails, responseSucceed or
        // requestFailure lowers it again.
        page++;
        initData();
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        stopLoad();
        mBinding.swipe.setRefreshing(false);
        try {
            JSONObject jsonObject = new JSONObject(s);
            if (!jsonObject.optString("code").equals("40000")) {
                // A failed later page is undone so paging does not skip it; a failure on page 1
                // leaves page at 1.
                if (type == LOAD && page > 1) {
                    page--;
                }
                Toast(jsonObject.optString("hint"));
                return;
            }
            if (type == LOAD) {
                JSONObject list = jsonObject.optJSONObject("list");
                List<FreightBean> beans = new ArrayList<>();
                // A missing list or freight_list is read as an empty page rather than as an error.
                if (list != null && list.optJSONArray("freight_list") != null) {
                    beans = JSON.parseArray(list.optJSONArray("freight_list").toString(), FreightBean.class);
                }
                // Page 1 replaces the data, so old ticks vanish with the old beans, and select-all
                // is cleared to match.
                if (page == 1) {
                    mBinding.cbCheckBox.setChecked(false);
                    mAdapter.setNewData(beans);
                } else {
                    mAdapter.addData(beans);
                }
                // An empty page is taken as the end of the list and reported to the adapter
                // through loadComplete.
                if (beans.size() == 0) {
                    mAdapter.loadComplete();
                }
            } else if (type == DELETE) {
                Toast(jsonObject.optString("hint"));
                mBinding.cbCheckBox.setChecked(false);
                // After a delete, the whole list is fetched again from page 1 rather than the rows
                // being removed locally.
                onRefresh();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // Only a failed list request undoes the page step; a failed delete leaves page unchanged.
        if (page > 1 && request.url().toString().contains("merchants_freight/index")) {
            page--;
        }
        stopLoad();
        mBinding.swipe.setRefreshing(false);
    }

    /**
     * One freight template of list.freight_list.
     */
    public static class FreightBean {
        public String freight_id = "";
        public String title = "";
        public String content = "";
        /**
         * Tick state lives on the bean, not on the row view, so it survives view recycling and is
         * what checkedIds reads.
         */
        public boolean check = false;
    }

    /**
     * The template rows; while editing each row shows a check box bound to FreightBean.check.
     */
    static class FreightTemplateAdapter extends BaseQuickAdapter<FreightBean> {
        /**
         * Read by convert for each row; setEditing sets it and then redraws every row.
         */
        boolean editing = false;

        FreightTemplateAdapter(Context context, List<FreightBean> data) {
            super(context, R.layout.item_freight_template, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final FreightBean item, int position) {
            helper.setText(R.id.tv_title, item.title);
            helper.setText(R.id.tv_content, item.content);
            helper.setVisible(R.id.tv_content, item.content != null && !item.content.equals(""));
            CheckBox checkBox = helper.getView(R.id.cb_item);
            checkBox.setVisibility(editing ? View.VISIBLE : View.GONE);
            // The listener is cleared before setChecked so that filling a recycled box does not
            // write the value into the bean the box showed before.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(item.check);
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> item.check = isChecked);
        }
    }
}
