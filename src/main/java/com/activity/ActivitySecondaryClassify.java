/*
 * Hosts a FragmentCategoryProduct in R.id.content for a second-level category. The "cid" and
 * optional "company_id" extras are passed to it as arguments. The search button sends the edit
 * text to the fragment's search method, the back button finishes the screen, and focus changes on
 * the edit text toggle translationLeft.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.base.BaseActivity;
import com.quarevex.FragmentCategoryProduct;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivitySecondaryClassifyBinding;

/**
 * 类描述：二级分类
 */

public class ActivitySecondaryClassify extends BaseActivity {
    private ActivitySecondaryClassifyBinding binding;
    private String company_id = "",cid = "";
    private FragmentCategoryProduct fragmentCategoryProduct;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_secondary_classify);
        initBar();
        initView();
        initFocusChangeView();
    }

    private void initBar() {
        binding.toolbar.setBackgroundColor(ContextCompat.getColor(context,R.color.app_bar));
    }

    private void initFocusChangeView() {

        binding.edittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // translationLeft gets true while the field has focus and false when it loses
                // focus.
                if (hasFocus == true) {
                    binding.edittext.translationLeft(true);
                } else {
                    binding.edittext.translationLeft(false);
                }
            }
        });
    }

    private void initView() {

        // The launching intent must carry an extras bundle, since getExtras is read without a
        // check.
        cid = getIntent().getExtras().getString("cid");
        // Falls back to an empty string, so the fragment always receives a company_id argument.
        if(getIntent().hasExtra("company_id"))company_id = getIntent().getStringExtra("company_id");
        else company_id = "";

        // 创建商家分类页面布局
        fragmentCategoryProduct = new FragmentCategoryProduct();
        Bundle bundle = new Bundle();
        bundle.putString("cid", cid);
        bundle.putString("company_id"	, company_id);
        fragmentCategoryProduct.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content, fragmentCategoryProduct);
        // commitAllowingStateLoss commits even after the activity state has been saved, but then
        // the change may be lost if the activity is restored.
        fragmentTransaction.commitAllowingStateLoss();

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is passed untrimmed, and the fragment does the search in place instead
                // of opening a new screen.
                String title = binding.edittext.getText().toString();
                fragmentCategoryProduct.search(title);
            }
        });

    }
}
