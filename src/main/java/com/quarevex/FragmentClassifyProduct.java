/*
 * Loads the whole category tree from goods/category in one request and drives two linked views: a
 * list of top categories on the left and a RecyclerView of the selected category's children on the
 * right. select keeps mSelect, the list highlight and the right-hand adapter in step, and
 * responseSucceed re-applies the saved selection after each reload. A failed request reveals a
 * retry layout whose button repeats the request. There is no paging.
 */
package com.quarevex;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.activity.ActivitySearchNew;
import com.adapter.ClassifyProductAdapter;
import com.adapter.ClassifylistAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.Constant;
import com.entity.ClassifyEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityClassifyProductBinding;

/**
 * 分类：the category tree. The left list holds the top categories; the selected one shows its
 * second-level categories, each with a grid of third-level ones that open their goods
 * (ClassifyProductAdapter). Shown as the "category_list" tab and inside ActivityClassifyProduct,
 * which passes "id" (a category to ask for) and "back" (show the back arrow).
 */
public class FragmentClassifyProduct extends BaseFragment implements IHttpRequest {
    private ActivityClassifyProductBinding mBinding;
    /**
     * Top categories for the left list; the same object feeds mListAdapter and is refilled in
     * place.
     */
    private final List<ClassifyEntity.ListBean.CategoryBean> mCategory = new ArrayList<>();
    private ClassifylistAdapter mListAdapter;
    /**
     * Category id sent with the request; empty when no argument was given.
     */
    private String mId = "";
    /**
     * Index of the chosen top category, kept across reloads so a refresh stays on the same entry
     * while it still exists.
     */
    private int mSelect = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityClassifyProductBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        boolean back = false;
        if (getArguments() != null) {
            mId = getArguments().getString("id", "");
            back = getArguments().getBoolean("back", false);
        }
        mBinding.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        // The back view is hidden unless the argument asks for it.
        mBinding.back.setVisibility(back ? View.VISIBLE : View.GONE);
        mBinding.back.setOnClickListener(v -> context.finish());
        // These views of the shared layout are hidden on this screen.
        mBinding.loadend.setVisibility(View.GONE);
        mBinding.goclassify.setVisibility(View.GONE);
        // The box only opens the search screen.
        mBinding.edittext.setFocusable(false);
        // One listener serves both the box and the button; type "product" picks the kind of
        // search.
        View.OnClickListener search = v -> {
            Bundle bundle = new Bundle();
            bundle.putString("type", "product");
            StartActivity(ActivitySearchNew.class, bundle);
        };
        mBinding.edittext.setOnClickListener(search);
        mBinding.btnSearch.setOnClickListener(search);

        mListAdapter = new ClassifylistAdapter(mCategory, context);
        mBinding.listviews.setAdapter(mListAdapter);
        // Tapping a top category swaps the right-hand content through select.
        mBinding.listviews.setOnItemClickListener((parent, view, position, id) -> select(position));
        mBinding.rvProduct.setLayoutManager(new LinearLayoutManager(context));
        // The tree arrives in one response, so load-more is off and onRefreshLoadMore does
        // nothing.
        mBinding.refresh.setLoadMore(false);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            }
        });
        // Retry button of the included error layout; it shows the loading indicator again before
        // requesting.
        mBinding.include.btnOk.setOnClickListener(v -> {
            startLoad(1);
            initData();
        });
        startLoad(1);
        initData();
    }

    private void initData() {
        httpGetRequset(this, "goods/category?category_id=" + mId + "&project_id=" + Constant.getProjectId(context), null, null, 0);
    }

    /**
     * Marks the top category and shows its sub-categories on the right.
     */
    private void select(int position) {
        // Guards against an empty or shortened list, where even index 0 may be out of range.
        if (position < 0 || position >= mCategory.size()) {
            return;
        }
        mSelect = position;
        mListAdapter.changeSelected(position);
        // A null child list becomes an empty adapter, so the right side is cleared rather than
        // left showing the previous category.
        List<ClassifyEntity.ListBean.CategoryBean.ChildBeanX> child = mCategory.get(position).getChild();
        // A new adapter is built for every selection instead of refreshing one.
        mBinding.rvProduct.setAdapter(new ClassifyProductAdapter(context, child == null ? new ArrayList<>() : child));
    }

    @Override
    public void responseSucceed(int type, String response, Object mClass) {
        stopLoad();
        mBinding.refresh.finishRefresh();
        try {
            JSONObject object = new JSONObject(response);
            if (object.optString("code").equals("40000")) {
                // A successful answer hides the retry layout left by an earlier failure.
                mBinding.include.layout.setVisibility(View.GONE);
                ClassifyEntity entity = JSON.parseObject(response, ClassifyEntity.class);
                // Cleared first so a reload replaces the categories instead of appending to them.
                mCategory.clear();
                if (entity.getList() != null && entity.getList().getCategory() != null) {
                    mCategory.addAll(entity.getList().getCategory());
                }
                mListAdapter.notifyDataSetChanged();
                // Example: with mSelect 4 and a reload returning 3 categories, the selection falls
                // back to 0; with 6 categories entry 4 stays selected. With no categories,
                // select(0) returns at its guard.
                select(mSelect < mCategory.size() ? mSelect : 0);
            } else {
                Toast(object.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        mBinding.refresh.finishRefresh();
        // The retry layout's button loads again.
        mBinding.include.layout.setVisibility(View.VISIBLE);
    }
}
