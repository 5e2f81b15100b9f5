package com.activity;

import android.os.Bundle;

import com.base.BaseActivity;
import com.quarevex.FragmentSupply;

/**
 * 厂商招商 as a screen of its own (from the home page): FragmentSupply with a back
 * arrow; "id" (a category) is passed on.
 */
public class ActivityApplyClassify extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            FragmentSupply fragment = new FragmentSupply();
            Bundle args = new Bundle();
            args.putString("id", getIntent().getExtras() == null ? "" : getIntent().getExtras().getString("id", ""));
            args.putBoolean("back", true);
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitAllowingStateLoss();
        }
    }
}
