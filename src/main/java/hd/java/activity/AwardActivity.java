/*
 * Shows award activities in two tabs, one AwardFragment per title in mTitle, inside a ViewPager
 * tied to a TabLayout.
 */
package hd.java.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.base.BaseActivity;

import hd.java.fragment.AwardFragment;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityAwardBinding;

public class AwardActivity extends BaseActivity {

    private ActivityAwardBinding mBinding;
    private List<AwardFragment> mFragments;
    private String[] mTitle = new String[]{"进行中", "已结束"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_award);
        init();
    }

    private void init() {
        initToolBar(mBinding.toolbar, "奖励活动");

        // One fragment is created up front per title and reused by getItem, so the page count
        // follows the length of mTitle.
        mFragments = new ArrayList<>();
        for (int i = 0; i < mTitle.length; i++) {
            mFragments.add(new AwardFragment());
        }
        mBinding.vp.setAdapter(new AwardAdapter(getSupportFragmentManager()));
        mBinding.tab.setupWithViewPager(mBinding.vp);
    }

    private class AwardAdapter extends FragmentStatePagerAdapter {

        public AwardAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            AwardFragment f = mFragments.get(position);
            Bundle bundle = new Bundle();
            // The type argument is 1-based: 1 for the 进行中 tab and 2 for the 已结束 tab.
            bundle.putInt("type", position + 1);
            f.setArguments(bundle);
            return f;
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mTitle[position];
        }
    }
}
