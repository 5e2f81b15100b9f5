/*
 * Hosts four withdrawal tabs in a ViewPager with a TabLayout, plus a link to the withdrawal
 * records screen. initView builds one FragmentWithdrawals per title, gives each its tab index
 * under "pos", and hands both lists to TabAdapter. TabAdapter serves fragments and titles by
 * position.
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

import commission.java.fragment.FragmentWithdrawals;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityWithdrawalsBinding;

/**
 * 提现
 */

public class ActivityWithdrawals extends BaseActivity {

    private ActivityWithdrawalsBinding mBinding = null;
    /**
     * Filled in initView in the same order as fragmentTitle, so index i of both lists is the same
     * tab.
     */
    private List<FragmentWithdrawals> fragmentList = new ArrayList<>();
    private List<String> fragmentTitle = new ArrayList<>();
    /**
     * After the loop it holds the last index, 3 with the four titles, which is then used for the
     * current item and the offscreen limit.
     */
    private int pos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_withdrawals);
        initToolBar(mBinding.toolbar, "提现");
        initView();
        initClick();
    }

    private void initClick() {
        mBinding.tvWithdrawalRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.onClick()){
                    return;
                }
                Bundle mBundle = new Bundle();
                mBundle.putString("urlshop", "1");
                StartActivity(ActivityMyWithdrawalsLosgs.class,mBundle);
            }
        });
    }

    private void initView() {
        fragmentTitle.add(getString(R.string.tips_bankcard));
        fragmentTitle.add(getString(R.string.tips_balance));
        fragmentTitle.add(getString(R.string.tips_alipay));
        fragmentTitle.add(getString(R.string.tips_wx));
        // Looping over the titles keeps both lists the same length. TabAdapter relies on this,
        // because getCount reads the titles but getItem reads the fragments.
        for (int i = 0; i < fragmentTitle.size(); i++) {
            pos = i;
            Bundle mBundle = new Bundle();
            FragmentWithdrawals fragment = new FragmentWithdrawals();
            // Each fragment learns its tab index, 0 to 3, through the "pos" argument.
            mBundle.putInt("pos", i);
            fragment.setArguments(mBundle);
            fragmentList.add(fragment);
        }

        mBinding.vpPager.setCurrentItem(pos);
        // With pos at 3, up to three pages on each side stay loaded, so all four tabs keep their
        // fragments once they are created.
        mBinding.vpPager.setOffscreenPageLimit(pos);//设置预加载的数量
        mBinding.vpPager.setAdapter(new TabAdapter(getSupportFragmentManager(), fragmentList, fragmentTitle));
        // Called after the adapter is set, so the tabs take their labels from getPageTitle.
        mBinding.tabLayout.setupWithViewPager(mBinding.vpPager);
    }

    /**
     * getItem returns the instances prebuilt in initView rather than creating new fragments.
     */
    class TabAdapter extends FragmentStatePagerAdapter {

        private List<FragmentWithdrawals> fragmentList;
        private List<String> mList;

        public TabAdapter(FragmentManager fm, List<FragmentWithdrawals> fragmentList, List<String> mList) {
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
            return mList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mList.get(position);
        }
    }
}
