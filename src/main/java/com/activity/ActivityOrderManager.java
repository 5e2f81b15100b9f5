/*
 * Sets up a scrollable tab strip with five FragmentOrderManager pages, each given a title and a
 * state id. It keeps the current page up to date: a FRAGMENT_REFRESH event, or coming back to this
 * activity, calls refreshData on the fragment at the pager's current index. TabAdapter keeps
 * fragmentList in step with the fragment instances the FragmentManager actually returns. It also
 * delays setPrimaryItem until the chosen fragment has been added.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.base.BaseActivity;
import com.dorvifen.RefreshOrderEvent;
import com.quarevex.FragmentOrderManager;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityOrderManagerBinding;

/**
 * 订单管理：the shop's orders, one FragmentOrderManager tab per order state (its "id" argument is
 * sent as merchants_order/index's state). After shipping or refusing a refund the visible tab
 * reloads (RefreshOrderEvent "FRAGMENT_REFRESH").
 */
public class ActivityOrderManager extends BaseActivity {

    private ActivityOrderManagerBinding mBinding = null;
    /**
     * Indexed by pager position. TabAdapter replaces its entries with the instances actually in
     * use, so calls through this list reach the shown fragments.
     */
    private List<FragmentOrderManager> fragmentList = new ArrayList<>();
    private List<String> fragmentTitle = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_order_manager);
        initToolBar(mBinding.toolbar, getString(R.string.title_order_manage));
        EventBus.getDefault().register(this);
        initFragment();
    }

    /**
     * Titles and states are paired by index, as in ActivityOrder.
     */
    private void initFragment() {
        List<String> id = new ArrayList<>();
        fragmentTitle.add(getString(R.string.tips_order_all));
        // "-1" is the state for all orders. The states go 0, 1, 2 and then 4, with no tab for 3.
        id.add("-1");
        fragmentTitle.add(getString(R.string.tips_order_wait_pay));
        id.add("0");
        fragmentTitle.add(getString(R.string.tips_order_wait_deliver));
        id.add("1");
        fragmentTitle.add(getString(R.string.tips_order_wait_receipt));
        id.add("2");
        fragmentTitle.add(getString(R.string.tips_order_refund));
        id.add("4");
        // Titles and states share an index, so every title gets the state added right after it
        // above.
        for (int i = 0; i < fragmentTitle.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putString("title", fragmentTitle.get(i));
            bundle.putString("id", id.get(i));
            FragmentOrderManager fragment = new FragmentOrderManager();
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        // Scrollable mode lets five titles fit in the strip without being squeezed.
        mBinding.tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        mBinding.viewpager.setAdapter(new TabAdapter(getSupportFragmentManager(), fragmentList, fragmentTitle));
        // setupWithViewPager runs after setAdapter so it can read the five page titles.
        mBinding.tabs.setupWithViewPager(mBinding.viewpager);
    }

    /**
     * 刷新订单列表：posted by ActivityOrderDelivery and ActivityRefuseRefund.
     */
    public void onEventMainThread(RefreshOrderEvent event) {
        if ("FRAGMENT_REFRESH".equals(event.getMsg())) {
            // Only the visible tab reloads; the other tabs are not told.
            fragmentList.get(mBinding.viewpager.getCurrentItem()).refreshData();
        }
    }

    /** Back from an order's detail, where it may have changed. */
    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs only when coming back from a stopped state, not on the first start.
        fragmentList.get(mBinding.viewpager.getCurrentItem()).refreshData();
    }

    class TabAdapter extends FragmentStatePagerAdapter {
        /**
         * This is the same list object as the activity's, so the set in instantiateItem also
         * updates the activity's entries.
         */
        private List<FragmentOrderManager> fragmentList;
        private List<String> mList;

        TabAdapter(FragmentManager fm, List<FragmentOrderManager> fragmentList, List<String> mList) {
            super(fm);
            this.fragmentList = fragmentList;
            this.mList = mList;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass may return a fragment it restored instead of the one from getItem,
            // which is why that instance is stored below.
            Object item = super.instantiateItem(container, position);
            // Without this, refreshData from the activity could reach a fragment that is not on
            // screen.
            fragmentList.set(position, (FragmentOrderManager) item);
            return item;
        }

        @Override
        public int getCount() {
            // The count comes from the titles, which always has the same five entries as
            // fragmentList.
            return mList.size();
        }

        /**
         * The tabs load their list when they become the visible one (setUserVisibleHint). The pager
         * names the first visible tab before that tab is attached, so this waits until it is.
         */
        private Object pendingPrimary = null;
        private int pendingPosition;

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // A fragment that is not yet added is remembered, and making it primary is deferred to
            // finishUpdate.
            if (object instanceof Fragment && !((Fragment) object).isAdded()) {
                pendingPrimary = object;
                pendingPosition = position;
                return;
            }
            // A later call for a fragment that is already added replaces any deferred one.
            pendingPrimary = null;
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            super.finishUpdate(container);
            // super.finishUpdate commits the fragment transaction, after which the remembered
            // fragment can be added. Only then is it made primary, and this happens only once
            // because pendingPrimary is cleared first.
            if (pendingPrimary != null && ((Fragment) pendingPrimary).isAdded()) {
                Object primary = pendingPrimary;
                pendingPrimary = null;
                super.setPrimaryItem(container, pendingPosition, primary);
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Tab titles are read from the same list that sets the page count.
            return mList.get(position);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
