package com.activity;

import android.os.Bundle;

import com.base.BaseActivity;
import com.quarevex.FragmentAsktoBuyList;

/**
 * 求购列表 as a screen of its own (from the home page): FragmentAsktoBuyList with a back
 * arrow; "id" (a category) is passed on.
 */
public class ActivityAskToBuyClassify extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            FragmentAsktoBuyList fragment = new FragmentAsktoBuyList();
            Bundle args = new Bundle();
            args.putString("id", getIntent().getExtras() == null ? "" : getIntent().getExtras().getString("id", ""));
            args.putBoolean("back", true);
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitAllowingStateLoss();
        }
    }
}
