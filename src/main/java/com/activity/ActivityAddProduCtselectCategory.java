/*
 * Lists the categories passed in; a tap writes the chosen one into the shared form and closes the
 * screen. Parsing problems become an empty list with the empty hint rather than a crash, and the
 * write happens only when the field indices still fit the form.
 */
package com.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.AddProductEntity;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityAddProduCtselectCategoryBinding;

/**
 * 选择分类：picks the category of a product. "select_category" holds the form's categories as
 * JSON ({category_id, name}); "product_position0"/"product_position" name the form field. The
 * choice is written into that field of ActivityAddProduct.mEntity as [category_id, name], and the
 * screen closes.
 */
public class ActivityAddProduCtselectCategory extends BaseActivity {

    private ActivityAddProduCtselectCategoryBinding mBinding = null;
    /**
     * Row and field of the form entry to fill; Bundle.getInt gives 0 when an extra is missing, so
     * without them the first field of the first row is the target.
     */
    private int mPosition, mPosition0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_produ_ctselect_category);
        initToolBar(mBinding.toolbar, getString(R.string.title_select_category));
        List<AddProductEntity.ListBean.CategoryBean> categories = null;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mPosition = bundle.getInt("product_position");
            mPosition0 = bundle.getInt("product_position0");
            // Whether the JSON is missing or malformed, the catch and the null check below both
            // end with an empty list.
            try {
                categories = JSON.parseArray(bundle.getString("select_category"), AddProductEntity.ListBean.CategoryBean.class);
            } catch (RuntimeException e) {
                categories = null;
            }
        }
        if (categories == null) {
            categories = new ArrayList<>();
        }
        // The empty hint shows exactly when there is nothing to pick.
        mBinding.tvEmpty.setVisibility(categories.isEmpty() ? View.VISIBLE : View.GONE);
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        final CategoryAdapter adapter = new CategoryAdapter(context, categories);
        // The item is looked up in the adapter's data at tap time, so the position maps to the
        // same list the rows were drawn from.
        adapter.setOnRecyclerViewItemClickListener((view, position) -> choose(adapter.getData().get(position)));
        mBinding.rvView.setAdapter(adapter);
    }

    private void choose(AddProductEntity.ListBean.CategoryBean category) {
        AddProductEntity entity = ActivityAddProduct.mEntity;
        // Checks each step down to the target field; if the form was cleared or has fewer entries,
        // nothing is written but the screen still closes.
        if (entity != null && entity.getList() != null && entity.getList().getSection() != null
                && mPosition0 < entity.getList().getSection().size()
                && mPosition < entity.getList().getSection().get(mPosition0).size()) {
            // A new list replaces the field's values, so an earlier choice is dropped rather than
            // added to.
            List<String> value = new ArrayList<>();
            value.add(category.getCategory_id());
            value.add(category.getName());
            entity.getList().getSection().get(mPosition0).get(mPosition).setValue(value);
        }
        // The form screen redraws its rows in onResume, which shows the new choice once this
        // screen closes.
        finish();
    }

    static class CategoryAdapter extends BaseQuickAdapter<AddProductEntity.ListBean.CategoryBean> {
        CategoryAdapter(Context context, List<AddProductEntity.ListBean.CategoryBean> data) {
            super(context, R.layout.item_product_manage_group, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AddProductEntity.ListBean.CategoryBean item, int position) {
            helper.setText(R.id.tv_title, item.getName());
        }
    }
}
