package com.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.base.BaseActivity;
import com.common.CommonUtil;
import com.common.LSharePreference;
import com.dorvifen.RefreshProductManageEvent;
import com.quarevex.FragmentProductManageNew;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityProductManageNewBinding;

/**
 * 商品管理：the shop's products in two tabs, on sale ("1") and in the warehouse ("2"), each a
 * FragmentProductManageNew (argument "id" = merchants_goods/index's type, "title" = the tab's
 * name). While a tab is in edit mode (RefreshProductManageEvent "VIEW_PAGER_FALSE") the tabs stay
 * where they are; "VIEW_PAGER_TRUE" frees them. The bottom button publishes a new product
 * (ActivityAddProduct).
 */
public class ActivityProductManageNew extends BaseActivity {

    private ActivityProductManageNewBinding mBinding = null;
    private List<FragmentProductManageNew> fragmentList = new ArrayList<>();
    private List<String> fragmentTitle = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_product_manage_new);
        initToolBar(mBinding.toolbar, getString(R.string.title_product_manage));
        EventBus.getDefault().register(this);
        // The tabs read the group and sort filters from these prefs; a new visit starts unfiltered.
        LSharePreference.getInstance(context).setString("product_group_id", "");
        LSharePreference.getInstance(context).setString("product_sort_id", "");
        initFragment();
        mBinding.tvAddProduct.setOnClickListener(v -> {
            if (!CommonUtil.onClick()) {
                Bundle bundle = new Bundle();
                bundle.putString("id", "");
                bundle.putString("url", "merchants_goods/publish_goods");
                bundle.putString("name", getString(R.string.add_product_msg));
                StartActivity(ActivityAddProduct.class, bundle);
            }
        });
    }

    private void initFragment() {
        List<String> id = new ArrayList<>();
        fragmentTitle.add(getString(R.string.tab_on_sale));
        id.add("1");
        fragmentTitle.add(getString(R.string.tab_in_store));
        id.add("2");
        for (int i = 0; i < fragmentTitle.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putString("title", fragmentTitle.get(i));
            bundle.putString("id", id.get(i));
            FragmentProductManageNew fragment = new FragmentProductManageNew();
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        mBinding.viewpager.setAdapter(new TabAdapter(getSupportFragmentManager()));
        mBinding.tabs.setupWithViewPager(mBinding.viewpager);
    }

    /**
     * Edit mode of a tab locks the pager and the tab bar; leaving it frees them.
     */
    public void onEventMainThread(RefreshProductManageEvent event) {
        boolean free;
        if ("VIEW_PAGER_FALSE".equals(event.getMsg())) {
            free = false;
        } else if ("VIEW_PAGER_TRUE".equals(event.getMsg())) {
            free = true;
        } else {
            return;
        }
        ((LockableViewPager) mBinding.viewpager).paging = free;
        View strip = mBinding.tabs.getChildAt(0);
        if (strip instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) strip).getChildCount(); i++) {
                ((ViewGroup) strip).getChildAt(i).setEnabled(free);
            }
        }
    }

    class TabAdapter extends FragmentStatePagerAdapter {
        TabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentTitle.size();
        }

        /**
         * The tabs load their list when they become the visible one (setUserVisibleHint). The pager
         * names the first visible tab before that tab is attached, so this waits until it is.
         */
        private Object pendingPrimary = null;
        private int pendingPosition;

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            if (object instanceof Fragment && !((Fragment) object).isAdded()) {
                pendingPrimary = object;
                pendingPosition = position;
                return;
            }
            pendingPrimary = null;
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            super.finishUpdate(container);
            if (pendingPrimary != null && ((Fragment) pendingPrimary).isAdded()) {
                Object primary = pendingPrimary;
                pendingPrimary = null;
                super.setPrimaryItem(container, pendingPosition, primary);
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return fragmentTitle.get(position);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The tabs' pager; it does not turn pages by swiping while paging is false.
     */
    public static class LockableViewPager extends ViewPager {
        boolean paging = true;

        public LockableViewPager(Context context) {
            super(context);
        }

        public LockableViewPager(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return paging && super.onInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return paging && super.onTouchEvent(ev);
        }
    }
}
