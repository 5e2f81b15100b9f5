package com.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.base.BaseActivity;
import com.common.CommonUtil;
import com.quarevex.Fragment2;
import com.quarevex.FragmentInformation;

import org.obvaren.ihuihao.R;

/**
 * 资讯 as a screen of its own (from the home page): without "id" the news tabs of every category
 * (Fragment2), with "id" the news of that one category (FragmentInformation).
 */
public class ActivityInformations extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String id = getIntent().getExtras() == null ? "" : getIntent().getExtras().getString("id", "");
        if (CommonUtil.isEmpty(id)) {
            if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new Fragment2()).commitAllowingStateLoss();
            }
            return;
        }
        setContentView(R.layout.activity_informations);
        initToolBar((Toolbar) findViewById(R.id.toolbar), getString(R.string.activity_informations_title));
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            args.putString("id", id);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_informations, FragmentInformation.FragmentInformation(args)).commitAllowingStateLoss();
        }
    }
}
