package com.activity;

import android.os.Bundle;

import com.base.BaseActivity;
import com.quarevex.FragmentClassifyProduct;

/**
 * 分类：the category tree of FragmentClassifyProduct as a screen of its own (from the category
 * tab's button and the home page), with a back arrow; "id" is passed on.
 */
public class ActivityClassifyProduct extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            FragmentClassifyProduct fragment = new FragmentClassifyProduct();
            Bundle args = new Bundle();
            args.putString("id", getIntent().getExtras() == null ? "" : getIntent().getExtras().getString("id", ""));
            args.putBoolean("back", true);
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitAllowingStateLoss();
        }
    }
}
