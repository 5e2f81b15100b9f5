/*
 * Hosts three pages in a swipeable pager with a tab strip above it, under a toolbar and a banner
 * image. onCreate sets up the bound layout and then builds the pager, and the public setBanner
 * loads an image into the banner view, so it relies on that binding already being set.
 */
package hd.java.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.base.BaseActivity;
import com.base.BaseFragment;
import com.common.ImageLoad;

import hd.java.fragment.InviteRecordFragment;
import hd.java.fragment.InviteSortFragment;
import hd.java.fragment.ShopKeeperSpecialDistrictGoodsFragment;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityInviteOpenShopBinding;

public class InviteOpenShopActivity extends BaseActivity {

    private ActivityInviteOpenShopBinding mBinding;
    private List<BaseFragment> mFragments;
    /**
     * Tab titles in page order; the adapter takes its page count from this array, so it must have
     * as many entries as mFragments.
     */
    private String[] mTitle = {"店主专区礼包", "邀请排行", "邀请记录"};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_invite_open_shop);
        init();
    }

    public void setBanner(String banner) {
        ImageLoad.glideLoader(context, mBinding.imgBanner, banner);
    }

    private void init() {
        initToolBar(mBinding.toolbar, "邀请开店");
        // The fragments are built once here and handed back by getItem, so the fragment at index i
        // is the page shown under mTitle[i].
        mFragments = new ArrayList<>();
        mFragments.add(new ShopKeeperSpecialDistrictGoodsFragment());
        mFragments.add(new InviteSortFragment());
        mFragments.add(new InviteRecordFragment());
        mBinding.vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }
            @Override
            public int getCount() {
                return mTitle.length;
            }
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return mTitle[position];
            }
        });
        // The tabs are linked after the adapter is set, so they can take their labels from
        // getPageTitle.
        mBinding.tab.setupWithViewPager(mBinding.vp);
    }
}
