/*
 * Pages through the user's favourites of one category from collect/index and removes one with a
 * POST to collect/write. The fields page, category and deletePosition are shared between the
 * request methods and responseSucceed, which tells the list reply from the delete reply by its
 * request type. Refresh resets page to 1 and replaces the data; load-more raises page and appends.
 * A long press asks for confirmation, and the position it stores is removed from the local list
 * when the delete reply arrives, so the list is not reloaded.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUtil;
import com.common.Constant;
import com.common.GoToActivity;
import com.common.ImageLoad;
import com.common.UserUtil;
import com.custom.CustomDialog;
import com.entity.MyCollectEntity;

import group.activity.ActivityGroupBuyDetail;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityMyCollectBinding;

/**
 * 我的收藏：my favourites of one kind, "favorite_category" as collect/write numbers them (1 news,
 * 2 goods, 3 shops, 4 requests, 5 circle posts, 6 supply offers, 7 group buys); "id" is the title.
 * A row opens its item; a long press removes it from the favourites.
 */
public class ActivityMyCollect extends BaseActivity implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Request types passed to the HTTP helpers and handed back to responseSucceed to tell the two
     * replies apart.
     */
    private static final int REQUEST_LIST = 0;
    private static final int REQUEST_DELETE = 1;

    private ActivityMyCollectBinding mBinding;
    private CollectAdapter mAdapter;
    /**
     * Category used when the intent has no "favorite_category"; it also drives the request query
     * and which detail screen open() starts.
     */
    private int category = 2;
    /**
     * 1-based page; page 1 means the reply replaces the list instead of extending it.
     */
    private int page = 1;
    /**
     * -1 means no delete is waiting; otherwise the data index to drop when the delete reply
     * succeeds.
     */
    private int deletePosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_collect);
        String title = getString(R.string.activity_my_collect_title);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            category = bundle.getInt("favorite_category", 2);
            // A non-empty "id" extra replaces the default title; it is not used as a data id here.
            if (!CommonUtil.isEmpty(bundle.getString("id"))) {
                title = bundle.getString("id");
            }
        }
        initToolBar(mBinding.toolbar, title);
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new CollectAdapter(new ArrayList<>());
        mAdapter.setOnLoadMoreListener(this);
        mBinding.rvView.setAdapter(mAdapter);
        mBinding.swipe.setOnRefreshListener(this);
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_home_color));
        CommonUtil.setRefreshing(mBinding.swipe, true);
        onRefresh();
    }

    /**
     * Sends whatever page currently holds, so callers set page first.
     */
    private void initData() {
        httpGetRequest(this, "collect/index?category_id=" + category + "&page=" + page + "&token=" + UserUtil.getToken(context)
                + "&project_id=" + Constant.getProjectId(context), null, mBinding.swipe, REQUEST_LIST);
    }

    @Override
    public void onRefresh() {
        page = 1;
        initData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request so the reply is appended as the next page, e.g. after page 1,
        // a scroll asks for page=2.
        page++;
        initData();
    }

    private void delete(int position) {
        // Stored now because the row is only removed when the server reply arrives.
        deletePosition = position;
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("type", "2");
        builder.add("category_id", String.valueOf(category));
        // Reads the row at position at the moment of the tap, before the request is sent.
        builder.add("data_id", mAdapter.getData().get(position).getData_id());
        builder.add("token", UserUtil.getToken(context));
        builder.add("project_id", Constant.getProjectId(context));
        startLoad(1);
        httpPostRequest(this, "collect/write", builder, null, null, REQUEST_DELETE);
    }

    /**
     * Opens the collected item on its own detail screen.
     */
    private void open(MyCollectEntity.ListBean.CollectListBean item) {
        Bundle bundle = new Bundle();
        bundle.putString("id", item.getData_id());
        // Category 2 and any number not listed fall to the default branch, the product detail
        // screen.
        switch (category) {
            case 1:
                StartActivity(ActivityInformationsDetails.class, bundle);
                break;
            case 3:
                GoToActivity.gotoCompany(context, bundle);
                break;
            case 4:
                StartActivity(ActivityAsToBuyDetail.class, bundle);
                break;
            case 5:
                StartActivity(ActivityDorviFenDetail.class, bundle);
                break;
            case 6:
                StartActivity(ActivityApplyDetail.class, bundle);
                break;
            case 7:
                StartActivity(ActivityGroupBuyDetail.class, bundle);
                break;
            default:
                StartActivity(ActivityProductDetail.class, bundle);
                break;
        }
    }

    @Override
    public void responseSucceed(int type, String response, Object mClass) {
        stopLoad();
        mBinding.swipe.setRefreshing(false);
        try {
            JSONObject object = new JSONObject(response);
            // A failed reply, list or delete, returns here after the hint, so a failed delete
            // keeps the row and leaves deletePosition set.
            if (!object.optString("code").equals("40000")) {
                Toast(object.optString("hint"));
                return;
            }
            if (type == REQUEST_LIST) {
                MyCollectEntity entity = JSON.parseObject(response, MyCollectEntity.class);
                // A missing list or collect_list is treated as an empty page rather than a null.
                List<MyCollectEntity.ListBean.CollectListBean> data = entity.getList() == null || entity.getList().getCollect_list() == null
                        ? new ArrayList<>() : entity.getList().getCollect_list();
                // Page 1 clears any end-of-list footer left from earlier paging, and only the
                // first page decides the empty text.
                if (page == 1) {
                    mAdapter.setNewData(data);
                    mAdapter.removeAllFooterView();
                    mBinding.tvEmpty.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    mAdapter.addData(data);
                    // An empty page ends the paging with the end-of-list footer.
                    if (data.isEmpty()) {
                        // Stops further load-more calls for this list; a refresh starts paging
                        // again at page 1.
                        mAdapter.loadComplete();
                        mAdapter.addFooterView(View.inflate(context, R.layout.item_head, null));
                    }
                }
            } else if (type == REQUEST_DELETE) {
                Toast(object.optString("hint"));
                // The bounds check skips the removal if the list shrank, for example through a
                // refresh, while the delete was pending.
                if (deletePosition >= 0 && deletePosition < mAdapter.getData().size()) {
                    mAdapter.getData().remove(deletePosition);
                    // The whole list is redrawn, since rows after the removed one shift up by one.
                    mAdapter.notifyDataSetChanged();
                    mBinding.tvEmpty.setVisibility(mAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
                }
                deletePosition = -1;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        mBinding.swipe.setRefreshing(false);
    }

    /**
     * Binds each favourite to the product search row layout, and wires its tap and long press.
     */
    private class CollectAdapter extends BaseQuickAdapter<MyCollectEntity.ListBean.CollectListBean> {

        CollectAdapter(List<MyCollectEntity.ListBean.CollectListBean> data) {
            super(R.layout.recyclerview_product_search_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyCollectEntity.ListBean.CollectListBean item) {
            helper.setText(R.id.tvTitle, item.getTitle())
                    .setText(R.id.tvContent, item.getShort_title())
                    .setText(R.id.tvPrice, item.getPrice());
            ImageView image = helper.getView(R.id.ivImage);
            // Rows without an image hide the image view; a reused row needs VISIBLE set again,
            // hence both branches.
            if (CommonUtil.isEmpty(item.getImg())) {
                image.setVisibility(View.GONE);
            } else {
                image.setVisibility(View.VISIBLE);
                ImageLoad.getInstance().displayImage(image, item.getImg());
            }
            // Listeners are set on every bind because row views are reused for other items.
            helper.getConvertView().setOnClickListener(v -> open(item));
            helper.getConvertView().setOnLongClickListener(v -> {
                // Layout position counts header views, so the header count is subtracted to get
                // the data index, e.g. with one header, layout position 3 is data index 2.
                int position = helper.getLayoutPosition() - getHeaderLayoutCount();
                new CustomDialog.Builder(context)
                        .setMessage(getString(R.string.activity_my_collect_delete))
                        .setNegativeButton(getString(R.string.confirm), (dialog, which) -> {
                            dialog.dismiss();
                            delete(position);
                        })
                        .setPositiveButton(getString(R.string.cancle), (dialog, which) -> dialog.dismiss())
                        .create().show();
                // Returning true consumes the long press, so the row's click handler does not also
                // open the item.
                return true;
            });
        }
    }
}
