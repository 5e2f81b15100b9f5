/*
 * Builds a tabbed pager of activity products: titles are chosen from a stored flag, one
 * FragmentActivityMyJoin is made per title, and the adapter gives each its tab index as the pos
 * argument. mTitles and mSubs are filled in step, so index i in each list describes the same tab.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.base.BaseActivity;
import com.common.LSharePreference;
import com.quarevex.FragmentActivityMyJoin;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityAddActivityProductBinding;

/**
 * 添加活动商品
 *
 */
public class ActivityAddActivityProduct extends BaseActivity {
	private ActivityAddActivityProductBinding mBinding = null;
	private List<String> mTitles = new ArrayList<>();
	private List<Fragment> mSubs = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBinding = DataBindingUtil.setContentView(ActivityAddActivityProduct.this,
				R.layout.activity_add_activity_product);
		initView();
	}

	private void initView() {
		initToolBar(mBinding.toolbar);
		mTitles.add("所有状态");
		mTitles.add("限时抢购");
		// The group-buy and bargain tabs appear only when the stored acitve_version equals "1"; a
		// missing value defaults to empty. That gives five tabs or three, so 未参与 is pos 4 in one
		// case and pos 2 in the other.
		if(LSharePreference.getInstance(context).getString("acitve_version","").equals("1")){
			mTitles.add("参与拼团");
			mTitles.add("参与砍价");
		}
		mTitles.add("未参与");


		for (int i = 0; i < mTitles.size(); i++) {
			Fragment fragment = null;
			fragment =  new FragmentActivityMyJoin();
			mSubs.add(fragment);
		}
		mBinding.vpContainer.setAdapter(new SubFragmentAdapter(getSupportFragmentManager()));
		mBinding.topTab.setupWithViewPager(mBinding.vpContainer);
		mBinding.topTab.setTabMode(TabLayout.MODE_SCROLLABLE);
	}

	private class SubFragmentAdapter extends FragmentPagerAdapter {
		public SubFragmentAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			Fragment f = mSubs.get(position);
			// The argument is set whenever getItem runs, which FragmentPagerAdapter does only when
			// it holds no fragment for that position yet.
			Bundle b = new Bundle();
			b.putInt("pos", position);
			f.setArguments(b);
			return f;
		}

		@Override
		public int getCount() {
			return mSubs.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return mTitles.get(position);
		}
	}
}
