package com.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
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
 * JSON (each {category_id, name} and maybe a "child" list of sub-categories, which opens a level
 * deeper); "product_position0"/"product_position" name the form field. The choice is written into
 * that field of ActivityAddProduct.mEntity as [category_id, name], and the screen closes.
 */
public class ActivityAddProduCtselectCategory extends BaseActivity {

    private ActivityAddProduCtselectCategoryBinding mBinding = null;
    private CategoryAdapter mAdapter = null;
    private int mPosition, mPosition0;
    /** The levels opened so far; the last one is shown. */
    private final List<JSONArray> levels = new ArrayList<>();
    private final List<String> path = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_produ_ctselect_category);
        initToolBar(mBinding.toolbar, getString(R.string.screens2_title_select_category));
        JSONArray categories = null;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mPosition = bundle.getInt("product_position");
            mPosition0 = bundle.getInt("product_position0");
            try {
                categories = JSON.parseArray(bundle.getString("select_category"));
            } catch (RuntimeException e) {
                categories = null;
            }
        }
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new CategoryAdapter(context, new ArrayList<JSONObject>());
        mAdapter.setOnRecyclerViewItemClickListener((view, position) -> choose(mAdapter.getData().get(position)));
        mBinding.rvView.setAdapter(mAdapter);
        open(categories == null ? new JSONArray() : categories, null);
    }

    private void open(JSONArray level, String name) {
        levels.add(level);
        if (name != null) {
            path.add(name);
        }
        show();
    }

    private void show() {
        JSONArray level = levels.get(levels.size() - 1);
        List<JSONObject> items = new ArrayList<>();
        for (int i = 0; i < level.size(); i++) {
            if (level.get(i) instanceof JSONObject) {
                items.add(level.getJSONObject(i));
            }
        }
        mAdapter.setNewData(items);
        mBinding.tvEmpty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        mBinding.tvPath.setVisibility(path.isEmpty() ? View.GONE : View.VISIBLE);
        StringBuilder text = new StringBuilder();
        for (String p : path) {
            text.append(text.length() == 0 ? "" : " > ").append(p);
        }
        mBinding.tvPath.setText(text.toString());
    }

    private static String idOf(JSONObject category) {
        return category.containsKey("category_id") ? category.getString("category_id") : category.getString("id");
    }

    private static String nameOf(JSONObject category) {
        return category.containsKey("name") ? category.getString("name") : category.getString("title");
    }

    private void choose(JSONObject category) {
        JSONArray child = category.getJSONArray("child");
        if (child != null && child.size() > 0) {
            open(child, nameOf(category));
            return;
        }
        AddProductEntity entity = ActivityAddProduct.mEntity;
        if (entity != null && entity.getList() != null && entity.getList().getSection() != null
                && mPosition0 < entity.getList().getSection().size()
                && mPosition < entity.getList().getSection().get(mPosition0).size()) {
            List<String> value = new ArrayList<>();
            value.add(idOf(category));
            value.add(nameOf(category));
            entity.getList().getSection().get(mPosition0).get(mPosition).setValue(value);
        }
        finish();
    }

    /**
     * Back returns to the upper level first.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && levels.size() > 1) {
            levels.remove(levels.size() - 1);
            path.remove(path.size() - 1);
            show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    static class CategoryAdapter extends BaseQuickAdapter<JSONObject> {
        CategoryAdapter(Context context, List<JSONObject> data) {
            super(context, R.layout.item_product_manage_group, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, JSONObject item, int position) {
            helper.setText(R.id.tv_title, nameOf(item));
        }
    }
}
