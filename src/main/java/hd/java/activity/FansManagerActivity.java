/*
 * A two-tab pager of FansManagerFragment instances, with an invite-code header and a copy button.
 * Each fragment gets a "type" argument of 1 or 2 from its tab position. The public setMemberInfo
 * and setTitleNum fill the invite code, the fan count and the tab titles.
 */
package hd.java.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;

import com.base.BaseActivity;
import com.common.CommonUtil;

import hd.java.entity.FansManagerListEntity;
import hd.java.fragment.FansManagerFragment;

import java.util.List;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityFansManagerBinding;

public class FansManagerActivity extends BaseActivity {

    private ActivityFansManagerBinding mBinding;
    /**
     * Default tab titles, replaced once by setTitleNum.
     */
    private String[] mTitle = new String[]{"专属粉丝", "普通粉丝"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_fans_manager);
        init();
    }

    private List<FansManagerFragment> mFragments;

    private void init() {
        initToolBar(mBinding.toolbar, "粉丝管理");
        // Fixed two-element list; its size sets the page count.
        mFragments = java.util.Arrays.asList(new FansManagerFragment(), new FansManagerFragment());
        mBinding.vp.setAdapter(new FansAdapter(getSupportFragmentManager()));
        mBinding.tab.setupWithViewPager(mBinding.vp);

        mBinding.tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.copy(mBinding.tvInviteCode.getText().toString(),context);
                Toast("复制成功");
            }
        });
    }

    public void setMemberInfo(FansManagerListEntity.ListBean.MemberInfoBean info) {
        mBinding.tvInviteCode.setText(info.getInviteCode());
        mBinding.tvFansCount.setText(String.format("粉丝列表(%s)", info.getFansCount()));
    }

    /**
     * Set after the first setTitleNum, so later calls leave the titles alone.
     */
    private boolean isInitNum;

    public void setTitleNum(List<FansManagerListEntity.ListBean.TitleBean> info) {
        if (!isInitNum) {
            // info may hold at most two entries, the length of mTitle; fewer leaves the remaining
            // defaults in place.
            for (int i = 0; i < info.size(); i++) {
                mTitle[i] = info.get(i).getTitle();
            }
            isInitNum = true;
            // Makes the TabLayout linked by setupWithViewPager read getPageTitle again and show
            // the new titles.
            mBinding.vp.getAdapter().notifyDataSetChanged();
        }
    }

    private class FansAdapter extends FragmentStatePagerAdapter {

        public FansAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance and sets its arguments: position 0 gives type 1,
            // position 1 gives type 2.
            FansManagerFragment f = mFragments.get(position);
            Bundle b = new Bundle();
            b.putInt("type", position + 1);
            f.setArguments(b);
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
