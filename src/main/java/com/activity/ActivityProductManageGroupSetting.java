/*
 * Pages through a company's product groups. Refresh and load more set the shared page counter and
 * call initData, whose answer lands in responseSucceed or requestFailure. Page 1 replaces the
 * adapter's data and later pages are appended. The "type" extra plays no part in the request; it
 * is only forwarded unchanged to each opened group. GroupAdapter binds each group's title into
 * item_product_manage_group.
 */
package com.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener;
import com.common.Constant;
import com.common.UserUtil;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.ProductManageGroupSettingEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityProductManageGroupSettingBinding;

/**
 * The product groups of company "id" (merchants_goods/goods_group_list), titled by "title", with
 * pull-to-refresh and paging. A group opens its products (ActivityProductManageGroupProductList)
 * with the same "type": "true" from the shop dashboard (the shop may edit the group's products),
 * "false" from the company page (view only).
 */
public class ActivityProductManageGroupSetting extends BaseActivity implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener,
        RequestLoadMoreListener {

    private ActivityProductManageGroupSettingBinding mBinding = null;
    private GroupAdapter mAdapter = null;
    /**
     * Company id, sent as "company_id". It stays empty when the extras are missing.
     */
    private String id = "";
    /**
     * Kept as a String and forwarded as it is, never parsed. "false" is used when there are no
     * extras or no "type".
     */
    private String type = "false";
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_product_manage_group_setting);
        // getExtras is null when the screen is started without extras. Then the title stays empty
        // and id and type keep their defaults.
        Bundle bundle = getIntent().getExtras();
        String title = "";
        if (bundle != null) {
            title = bundle.getString("title", "");
            id = bundle.getString("id", "");
            type = bundle.getString("type", "false");
        }
        initToolBar(mBinding.toolbar, title);
        mBinding.swipe.setOnRefreshListener(this);
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_swipe_color));
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new GroupAdapter(context, new ArrayList<ProductManageGroupSettingEntity.ListBean.GroupListBean>());
        mAdapter.setOnLoadMoreListener(this);
        // position indexes the adapter's current data, so the group opened is the one shown in
        // that row. The next screen gets its title, its group_id as "id", and this screen's type.
        mAdapter.setOnRecyclerViewItemClickListener((view, position) -> {
            ProductManageGroupSettingEntity.ListBean.GroupListBean group = mAdapter.getData().get(position);
            Bundle b = new Bundle();
            b.putString("title", group.getTitle());
            b.putString("id", group.getGroup_id());
            b.putString("type", type);
            StartActivity(ActivityProductManageGroupProductList.class, b);
        });
        mBinding.rvView.setAdapter(mAdapter);
        // Shows the loading state and fetches page 1; either callback stops it again.
        startLoad(1);
        onRefresh();
    }

    private void initData() {
        // The query carries the token, company_id, the current page and project_id.
        String url = "merchants_goods/goods_group_list?token=" + UserUtil.getToken(context) + "&company_id=" + id
                + "&page=" + page + "&project_id=" + Constant.getProjectId(context);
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

    /**
     * The type parameter here is the request code (always 0 from initData) and hides the type
     * field; the field is not read or changed in this method.
     */
    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        stopLoad();
        mBinding.swipe.setRefreshing(false);
        try {
            JSONObject jsonObject = new JSONObject(s);
            // Any code other than "40000" is a rejection. The hint is shown, and a load more is
            // stepped back: if page 2 is rejected, page returns to 1, so the next load more asks
            // for page 2 again.
            if (!jsonObject.optString("code").equals("40000")) {
                Toast(jsonObject.optString("hint"));
                if (page > 1) {
                    page--;
                }
                return;
            }
            ProductManageGroupSettingEntity entity = JSON.parseObject(s, ProductManageGroupSettingEntity.class);
            List<ProductManageGroupSettingEntity.ListBean.GroupListBean> list = new ArrayList<>();
            // A missing list or group_list gives an empty list rather than null.
            if (entity.getList() != null && entity.getList().getGroup_list() != null) {
                list = entity.getList().getGroup_list();
            }
            // Page 1 comes from a refresh and replaces the rows; later pages are appended after
            // them.
            if (page == 1) {
                mAdapter.setNewData(list);
            } else {
                mAdapter.addData(list);
            }
            // An empty page ends the adapter's load-more; a non-empty page leaves it on.
            if (list.size() == 0) {
                mAdapter.loadComplete();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // A network failure ends the loading state and rolls back a load-more page as a rejection
        // does, without showing a message.
        stopLoad();
        if (page > 1) {
            page--;
        }
        mBinding.swipe.setRefreshing(false);
    }

    /**
     * A static nested class, so it holds no reference to the activity; the data list and context
     * come in through the constructor.
     */
    static class GroupAdapter extends BaseQuickAdapter<ProductManageGroupSettingEntity.ListBean.GroupListBean> {
        GroupAdapter(Context context, List<ProductManageGroupSettingEntity.ListBean.GroupListBean> data) {
            super(context, R.layout.item_product_manage_group, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ProductManageGroupSettingEntity.ListBean.GroupListBean item, int position) {
            helper.setText(R.id.tv_title, item.getTitle());
        }
    }
}
