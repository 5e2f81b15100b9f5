/*
 * Hosts three coupon lists in tabs, for not started, underway and expired coupons, each a
 * FragmentCouponManage created with a title and an id argument ("1", "2", "3"). Manage mode lives
 * in the shared preference coupon_manage_flag: the edit button toggles it, while a page change, a
 * RefreshCouponEvent and onDestroy set it back to "false". After the button or the event changes
 * it, the current tab's fragment is refreshed. EventBus registration in onCreate is paired with
 * unregistering in onDestroy.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.base.BaseActivity;
import com.common.LSharePreference;
import com.quarevex.FragmentCouponManage;
import com.dorvifen.RefreshCouponEvent;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityCouponManageBinding;

/*
 * 优惠券管理
 */

public class ActivityCouponManage extends BaseActivity {
    private ActivityCouponManageBinding binding = null;
    /**
     * Replaced in initFragment; TabAdapter holds the same list and writes restored fragments back
     * into it.
     */
    private List<FragmentCouponManage> fragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(context, R.layout.activity_coupon_manage);
        // The screen always opens outside manage mode.
        LSharePreference.getInstance(context).setString("coupon_manage_flag", "false");
        initToolBar(binding.toolbar, getString(R.string.title_coupon));
        // Lets onEventMainThread receive RefreshCouponEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);
        initClick();
        initFragment();
    }

    private void initClick() {
        binding.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's text marks the mode: while it reads complete, manage mode is on and
                // a tap leaves it; otherwise a tap enters it.
                if (binding.edit.getText().toString().equals(getString(R.string.complete))) {
                    binding.edit.setText(getString(R.string.manage));
                    LSharePreference.getInstance(context).setString("coupon_manage_flag", "false");
                    fragmentList.get(binding.viewpager.getCurrentItem()).refresh();
                } else {
                    binding.edit.setText(getString(R.string.complete));
                    LSharePreference.getInstance(context).setString("coupon_manage_flag", "true");
                    fragmentList.get(binding.viewpager.getCurrentItem()).refresh();
                }
            }
        });
    }

    /**
     * 通过title个数动态创建fragment
     */
    private void initFragment() {
        // Titles and ids are parallel lists, matched by index.
        fragmentList = new ArrayList<>();
        List<String> fragmentTitle = new ArrayList<>();
        List<String> id = new ArrayList<>();
        fragmentTitle.add(getString(R.string.tips_coupon_notstart));
        id.add("1");
        fragmentTitle.add(getString(R.string.tips_coupon_underway));
        id.add("2");
        fragmentTitle.add(getString(R.string.tips_coupon_expired));
        id.add("3");
        for (int i = 0; i < fragmentTitle.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putString("title", fragmentTitle.get(i));
            bundle.putString("id", id.get(i));
            FragmentCouponManage fragmentCouponManage = new FragmentCouponManage();
            fragmentCouponManage.setArguments(bundle);
            fragmentList.add(fragmentCouponManage);
        }
        // The adapter shares this list, so entries swapped in instantiateItem are the ones
        // refreshed here.
        TabAdapter tabAdapter = new TabAdapter(getSupportFragmentManager(), fragmentList, fragmentTitle);
        binding.viewpager.setAdapter(tabAdapter);
        binding.tabs.setupWithViewPager(binding.viewpager);
        binding.viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Changing tabs leaves manage mode; position 2 is the expired tab, where the edit
                // button is hidden.
                LSharePreference.getInstance(context).setString("coupon_manage_flag", "false");
                if (position == 2) {
                    binding.edit.setVisibility(View.GONE);
                } else {
                    binding.edit.setText(getString(R.string.manage));
                    binding.edit.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Called on the main thread for each posted RefreshCouponEvent; it leaves manage mode and
     * refreshes the visible tab.
     */
    public void onEventMainThread(RefreshCouponEvent event) {
        binding.edit.setText(getString(R.string.manage));
        LSharePreference.getInstance(context).setString("coupon_manage_flag", "false");
        fragmentList.get(binding.viewpager.getCurrentItem()).refresh();
    }

    class TabAdapter extends FragmentStatePagerAdapter {

        private List<FragmentCouponManage> fragmentList;
        private List<String> mList;

        public TabAdapter(FragmentManager fm, List<FragmentCouponManage> fragmentList, List<String> mList) {
            super(fm);
            this.fragmentList = fragmentList;
            this.mList = mList;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The count comes from the titles, so the fragment list must be the same length.
            return mList.size();
        }

        public CharSequence getPageTitle(int position) {
            return mList.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The fragment manager may hand back a restored instance rather than the one created
            // in initFragment, so it is stored in the list for refresh to reach the displayed
            // fragment.
            FragmentCouponManage fragment = (FragmentCouponManage) super.instantiateItem(container, position);
            fragmentList.set(position, fragment);
            return fragment;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Leaves the flag at "false" for whatever reads it next.
        LSharePreference.getInstance(context).setString("coupon_manage_flag", "false");
    }
}
