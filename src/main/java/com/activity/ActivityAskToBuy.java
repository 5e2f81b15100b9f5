/*
 * Builds one shop's two request lists as tabs: two FragmentNeedListState instances get the same
 * shop id and differ only in state, "" for requests and "1" for offers. Both are added once into
 * the same container under the tags "need" and "supply", and after recreation they are found again
 * by those tags. Choosing a tab calls show, which hides the other list and clears its visible
 * hint, then shows the chosen one and sets its hint, so the chosen list loads again each time.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.base.BaseActivity;
import com.quarevex.FragmentNeedListState;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityAskToBuyBinding;

/**
 * 企业求购：one shop's ("id" extra) purchase requests and supply offers, one tab each
 * (FragmentNeedListState with state "" and "1"). A tab's list loads each time the tab is shown,
 * once its fragment is attached (the fragment loads when told it is visible).
 */
public class ActivityAskToBuy extends BaseActivity {
    private ActivityAskToBuyBinding mBinding;
    /**
     * Index 0 is the request list (tag "need") and index 1 the offer list (tag "supply"); the
     * indexes match the tab positions passed to show.
     */
    private final Fragment[] mFragments = new Fragment[2];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_ask_to_buy);
        initToolBar(mBinding.toolbar, getString(R.string.activity_ask_to_buy_title));
        String companyId = getIntent().getExtras() == null ? "" : getIntent().getExtras().getString("id", "");
        // After a restore the fragment manager has already re-added both fragments, so they are
        // taken by tag rather than adding a second pair into the container.
        if (savedInstanceState != null) {
            mFragments[0] = getSupportFragmentManager().findFragmentByTag("need");
            mFragments[1] = getSupportFragmentManager().findFragmentByTag("supply");
        }
        // On a fresh start, or when either tag is not found, both are made and added, with the
        // offer list hidden so only one list is seen before show(0).
        if (mFragments[0] == null || mFragments[1] == null) {
        mFragments[0] = needList(companyId, "");
        mFragments[1] = needList(companyId, "1");
        // commitNow attaches both fragments at once, so show below can hide them and set their
        // hints in its own transaction.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.content_ask_to_buy, mFragments[0], "need")
                .add(R.id.content_ask_to_buy, mFragments[1], "supply")
                .hide(mFragments[1])
                .commitNow();
        }
        mBinding.tabs.addTab(mBinding.tabs.newTab().setText(getString(R.string.activity_ask_to_buy_need)));
        mBinding.tabs.addTab(mBinding.tabs.newTab().setText(getString(R.string.activity_ask_to_buy_supply)));
        mBinding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                show(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The first tab is selected as it is added, before the listener exists, so its list is
        // shown here directly.
        show(0);
    }

    /**
     * For position 1 this hides list 0 and sets its hint to false, shows list 1, commits, and only
     * then sets list 1's hint to true.
     */
    private void show(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            if (i == position) {
                transaction.show(mFragments[i]);
            } else {
                transaction.hide(mFragments[i]);
                mFragments[i].setUserVisibleHint(false);
            }
        }
        transaction.commitNow();
        // The hint is set after commitNow, so the fragment is already shown when it is told it is
        // visible and starts its load.
        mFragments[position].setUserVisibleHint(true);
    }

    /**
     * state "" gives the purchase requests and "1" the supply offers of the shop with companyId.
     */
    private Fragment needList(String companyId, String state) {
        FragmentNeedListState fragment = new FragmentNeedListState();
        Bundle bundle = new Bundle();
        bundle.putString("id", companyId);
        bundle.putString("state", state);
        fragment.setArguments(bundle);
        return fragment;
    }
}
