/*
 * Builds a two-tab pager of first-level and second-level referral lists: two titles and two
 * fragments in matching order go to ExamplePagerAdapter, and the tab bar takes its tabs and labels
 * from that pager.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.adapter.ExamplePagerAdapter;
import com.base.BaseActivity;
import com.quarevex.FragmentMyConnectionOne;
import com.quarevex.FragmentMyConnectionTwo;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityMyConnectionBinding;

/**
 * 我的人脉：my first-level and second-level referrals, one tab each.
 */
public class ActivityMyConnection extends BaseActivity {
    private ActivityMyConnectionBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_connection);
        initToolBar(mBinding.toolbar, getString(R.string.activity_my_connection_title));
        // Titles and fragments are matched by index, so their order must stay the same in both
        // lists.
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.activity_my_connection_one));
        titles.add(getString(R.string.activity_my_connection_two));
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(FragmentMyConnectionOne.newFragmentMyConnectionOne());
        fragments.add(FragmentMyConnectionTwo.newFragmentMyConnectionTwo());
        mBinding.viewpager.setAdapter(new ExamplePagerAdapter(getSupportFragmentManager(), titles, fragments));
        // Called after the adapter is set so the tabs are created from the adapter's pages and
        // titles.
        mBinding.tabs.setupWithViewPager(mBinding.viewpager);
    }
}
