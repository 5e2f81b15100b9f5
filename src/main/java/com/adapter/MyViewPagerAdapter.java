package com.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.base.BaseCompanyFragment;

import java.util.List;

/**
 * Pages of the shop page under its scrolling header. Each page tells whether it can still scroll,
 * so the header knows when to take over.
 */
public class MyViewPagerAdapter extends FragmentPagerAdapter {
    private List<BaseCompanyFragment> fragmentList;

    public MyViewPagerAdapter(FragmentManager fm, List<BaseCompanyFragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public BaseCompanyFragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    /**
     * Whether the page at position can scroll further in direction (negative: up).
     */
    public boolean canScrollVertically(int position, int direction) {
        return getItem(position).canScrollVertically(direction);
    }
}
