/*
 * Lets the user pick several categories: the list from the extras is marked with the checked flags
 * given, shown in a multi-check CategoryAdapter, and flipped bean by bean on each tap. Confirm
 * walks the same beans in list order and returns the checked ids and names as two comma-joined
 * strings.
 */
package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.base.BaseActivity;
import com.base.BaseCommonAdapter;
import com.entity.CategoryAdapter;
import com.entity.CompanyEditDetailEntity;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityCategoryBinding;

/**
 * 企业分类：picks the shop's categories from "cate_array"; the ids in "company_category_id" start
 * checked. A tap toggles a category; confirm answers result 7 with "category_id" and
 * "category_name", each joined by "," (the form in which the shop screens read them back).
 */
public class ActivityCategory extends BaseActivity {
    /**
     * The calling screen reads the picked categories when the result code is 7.
     */
    private static final int RESULT_CATEGORY = 7;

    private ActivityCategoryBinding mBinding;
    /**
     * Stays empty when "cate_array" is absent, so the screen then shows no rows; the same bean
     * objects are toggled by taps and read by confirm.
     */
    private List<CompanyEditDetailEntity.ListBean.CategoryBean> mList = new ArrayList<>();
    private CategoryAdapter mAdapter;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_category);
        initToolBar(mBinding.toolbar, getString(R.string.activity_category_title));
        Bundle bundle = getIntent().getExtras();
        // Defaults to empty, so with no "company_category_id" every category starts unchecked.
        List<String> checkedIds = new ArrayList<>();
        if (bundle != null) {
            if (bundle.getSerializable("cate_array") != null) {
                mList = (List<CompanyEditDetailEntity.ListBean.CategoryBean>) bundle.getSerializable("cate_array");
            }
            if (bundle.getSerializable("company_category_id") != null) {
                checkedIds = (List<String>) bundle.getSerializable("company_category_id");
            }
        }
        for (CompanyEditDetailEntity.ListBean.CategoryBean bean : mList) {
            // A bean is checked only when its id is in the list: ids ["2","5"] check the beans
            // with ids 2 and 5, and ids not in cate_array have no effect.
            bean.setCheck(checkedIds.contains(bean.getCategory_id()));
        }
        mAdapter = new CategoryAdapter(context, mList, R.layout.item_activity_category);
        // Several categories may be checked at once.
        mAdapter.isSingleCheck(false);
        mAdapter.setOnItemClickLitener(new BaseCommonAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The flag lives on the bean itself, so the adapter and confirm both see it; the
                // whole list is redrawn.
                mList.get(position).setCheck(!mList.get(position).isCheck());
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        mBinding.rvView.setAdapter(mAdapter);
        mBinding.btnConfirm.setOnClickListener(v -> confirm());
    }

    /**
     * Beans with id 2 named "A" and id 5 named "B", both checked, give category_id "2,5" and
     * category_name "A,B".
     */
    private void confirm() {
        List<String> ids = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (CompanyEditDetailEntity.ListBean.CategoryBean bean : mList) {
            if (bean.isCheck()) {
                ids.add(bean.getCategory_id());
                names.add(bean.getName());
            }
        }
        // With nothing checked the user is told so and the screen stays open with no result set.
        if (ids.isEmpty()) {
            Toast(getString(R.string.activity_category_none));
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("category_id", TextUtils.join(",", ids));
        intent.putExtra("category_name", TextUtils.join(",", names));
        setResult(RESULT_CATEGORY, intent);
        finish();
    }
}
