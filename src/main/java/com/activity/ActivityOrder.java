/*
 * Shows the user's orders as swipeable tabs, one FragmentOrder per order status, and reloads the
 * visible tab when an order event arrives. onCreate reads the intent extras, and initFragment then
 * builds parallel title and status-id lists that decide both the tab set and each fragment's
 * arguments. TabAdapter shares the activity's fragmentList and replaces its entries with the
 * fragments the pager actually attaches. That is what lets onEventMainThread reach the live
 * fragment of the current page. The activity is registered on the EventBus from onCreate until
 * onDestroy.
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
import com.common.LSharePreference;
import com.quarevex.FragmentOrder;
import com.dorvifen.RefreshOrderEvent;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityOrderBinding;

public class ActivityOrder extends BaseActivity{

    private ActivityOrderBinding mBinding = null;
    /**
     * Tab to select on start, taken from the "index" intent extra and defaulting to 0.
     */
    private int index = 0;
    /**
     * One fragment per tab, in the same order as fragmentTitle; TabAdapter holds this same list
     * object and overwrites its entries.
     */
    private List<FragmentOrder> fragmentList = new ArrayList<>();
    private List<String> fragmentTitle = new ArrayList<>();
    /**
     * Stays empty unless the "Theshopowner" extra is present; only the exact value "Theshopowner"
     * switches initFragment to the shop-owner tab set.
     */
    private String mTheshopowner = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_order);
        initToolBar(mBinding.toolbar,getString(R.string.title_order),mBinding.img);
        // Registration is paired with the unregister in onDestroy, so onEventMainThread only fires
        // while this activity exists.
        EventBus.getDefault().register(this);
        LSharePreference.getInstance(context).setString("wxpay","wxorder");
        index = getIntent().getIntExtra("index", 0);
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            // The "" default keeps the later equals calls on mTheshopowner from failing when the
            // extra is absent.
            mTheshopowner = getIntent().getExtras().getString("Theshopowner","");
            // Second toolbar setup that replaces the title: the standard order title when the
            // extra is empty, a fixed literal otherwise.
            initToolBar(mBinding.toolbar,mTheshopowner.equals("")?getString(R.string.title_order):"订单中心");
        }
        initFragment();
    }


    private void initFragment() {
        // Parallel to fragmentTitle, so entry i of each describes tab i; for example, in
        // shop-owner mode tab 3 gets the literal title and status id "6".
        List<String>  id = new ArrayList<>();
        // Shop-owner mode builds five tabs (ids -1, 0, 2, 6, 4); the default mode builds six (ids
        // -1 through 4).
        if(mTheshopowner.equals("Theshopowner")){
            fragmentTitle.add(getString(R.string.tips_order_all));
            id.add("-1");
            fragmentTitle.add(getString(R.string.tips_order_wait_pay));
            id.add("0");
            fragmentTitle.add(getString(R.string.tips_order_wait_receipt));
            id.add("2");
            fragmentTitle.add("已完成");
            id.add("6");
            fragmentTitle.add(getString(R.string.tips_order_refund));
            id.add("4");
        }else{
            fragmentTitle.add(getString(R.string.tips_order_all));
            id.add("-1");
            fragmentTitle.add(getString(R.string.tips_order_wait_pay));
            id.add("0");
            fragmentTitle.add(getString(R.string.tips_order_wait_deliver));
            id.add("1");
            fragmentTitle.add(getString(R.string.tips_order_wait_receipt));
            id.add("2");
            fragmentTitle.add(getString(R.string.tips_order_wait_comment));
            id.add("3");
            fragmentTitle.add(getString(R.string.tips_order_refund));
            id.add("4");

        }
        for (int i = 0; i < fragmentTitle.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putString("title", fragmentTitle.get(i));
            bundle.putString("id", id.get(i));
            // The flag is normalized to either "Theshopowner" or "", whatever else the extra held.
            bundle.putString("Theshopowner",mTheshopowner.equals("Theshopowner")?"Theshopowner":"");
            FragmentOrder fragmentOrder = new FragmentOrder();
            fragmentOrder.setArguments(bundle);
            fragmentList.add(fragmentOrder);
        }
        mBinding.tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        TabAdapter tabAdapter = new TabAdapter(getSupportFragmentManager(), fragmentList, fragmentTitle);
        mBinding.viewpager.setAdapter(tabAdapter);
        // Selecting the page before setupWithViewPager lets the tabs pick up the pager's current
        // item when they are linked.
        mBinding.viewpager.setCurrentItem(index);
        mBinding.tabs.setupWithViewPager(mBinding.viewpager);

    }

    /**
     * 刷新订单列表
     */
    public void onEventMainThread(RefreshOrderEvent event){
        // Only the "ORDER" message triggers a reload, and only the currently visible tab
        // refreshes; the other tabs keep the data they already loaded.
        if(event.getMsg().equals("ORDER")){
            // 刷新当前页的订单
            fragmentList.get(mBinding.viewpager.getCurrentItem()).refreshData();
            }
    }

    class TabAdapter extends FragmentStatePagerAdapter {
        private List<FragmentOrder> fragmentList;
        private List<String> mList;

        public TabAdapter(FragmentManager fm, List<FragmentOrder> fragmentList, List<String> mList) {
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
            Object item = super.instantiateItem(container, position);
            fragmentList.set(position, (FragmentOrder) item);
            return item;
        }

        @Override
        public int getCount() {
            // Both lists are filled in the same loop, so the title count always equals the
            // fragment count.
            return mList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mList.get(position);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
