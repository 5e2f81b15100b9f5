/*
 * Withdrawal screen with four pager tabs whose titles come from string resources. Each tab is a
 * FragmentMerchantWithdrawals whose "pos" argument equals its index. TabAdapter serves the
 * fragment list and the title list, and the tab layout is bound to the pager. The record link
 * opens ActivityMyWithdrawalsLosgs with "urlshop" set to "2".
 */
package commission.java.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;

import com.activity.ActivityMyWithdrawalsLosgs;
import com.base.BaseActivity;
import com.common.CommonUtil;

import commission.java.fragment.FragmentMerchantWithdrawals;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityMerchantWithdrawalsBinding;

/**
 * 商家提现
 */

public class ActivityMerchantWithdrawals extends BaseActivity {

    private ActivityMerchantWithdrawalsBinding mBinding = null;
    private int pos;
    private List<FragmentMerchantWithdrawals> fragmentList = new ArrayList<>();
    private List<String> fragmentTitle = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_merchant_withdrawals);
        initToolBar(mBinding.toolbar, "\u63d0\u73b0");

        initView();

        initClick();
    }

    private void initClick() {
        mBinding.tvWithdrawalRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored whenever CommonUtil.onClick() returns true, as on the other
                // screens.
                if (CommonUtil.onClick()) {
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putString("urlshop", "2");
                StartActivity(ActivityMyWithdrawalsLosgs.class, bundle);
            }
        });
    }

    private void initView() {
        fragmentTitle.add(getString(R.string.tips_bankcard));
        fragmentTitle.add(getString(R.string.tips_balance));
        fragmentTitle.add(getString(R.string.tips_alipay));
        fragmentTitle.add(getString(R.string.tips_wx));

        for (int i = 0; i < fragmentTitle.size(); i++) {
            // After the loop, pos holds the last index, which is 3 for four titles.
            pos = i;
            Bundle bundle = new Bundle();
            FragmentMerchantWithdrawals fragment = new FragmentMerchantWithdrawals();
            // Each fragment learns which tab it serves from the "pos" argument, which runs from 0
            // to 3 in title order.
            bundle.putInt("pos", i);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }

        mBinding.vpPager.setCurrentItem(pos);
        // With pos at 3, up to three pages are kept on each side of the current one, which covers
        // all four tabs.
        mBinding.vpPager.setOffscreenPageLimit(pos);// 缓存三个页面
        mBinding.vpPager.setAdapter(new TabAdapter(getSupportFragmentManager(), fragmentList, fragmentTitle));
        mBinding.tabLayout.setupWithViewPager(mBinding.vpPager);
    }

    // 自定义适配器
    class TabAdapter extends FragmentStatePagerAdapter {
        private List<FragmentMerchantWithdrawals> fragmentList;
        private List<String> mList;

        /**
         * The adapter holds the activity's own list instances rather than copies.
         */
        public TabAdapter(FragmentManager fm, List<FragmentMerchantWithdrawals> fragmentList, List<String> mList) {
            super(fm);
            this.fragmentList = fragmentList;
            this.mList = mList;
        }

        @Override
        public Fragment getItem(int position) {
            // Positions map one to one onto fragmentList, because the loop built exactly one
            // fragment per title.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The page count comes from the titles, which matches the fragment count for the same
            // reason.
            return mList.size();
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return mList.get(position);
        }
    }
}
