/*
 * Shows a shop owner's orders in four tabs, each a ShopKeeperOrderManagerFragment filtered by a
 * status code. The tab titles and status codes are parallel arrays indexed by page position, and
 * the fragments are created once in init and reused by the adapter.
 */
package hd.java.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.base.BaseActivity;

import hd.java.fragment.ShopKeeperOrderManagerFragment;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityShopKeeperOrderManagerBinding;

/**
 * 店主订单管理
 */

public class ShopKeeperOrderManagerActivity extends BaseActivity{

    ActivityShopKeeperOrderManagerBinding mBinding;
    private String[] mTitle = {"全部","待付款","待收货","已完成"};
    /**
     * Must stay aligned with mTitle: position 2, "待收货", maps to status "1", and "全部" maps to "-1".
     */
    private String[] mStatus = {"-1","0","1","4"};
    private List<ShopKeeperOrderManagerFragment> mFragments;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_shop_keeper_order_manager);
         init();
    }


    private void init(){
       // Must run before the adapter is set, because getItem reads this list by position.
       mFragments = new ArrayList<>();
       for(int i = 0;i<mTitle.length;i++){
           ShopKeeperOrderManagerFragment fragment = new ShopKeeperOrderManagerFragment();
           mFragments.add(fragment);
       }
       mBinding.vp.setAdapter(new OrderAdapter(getSupportFragmentManager()));
       mBinding.tab.setupWithViewPager(mBinding.vp);
    }



    private class OrderAdapter extends FragmentStatePagerAdapter{

        public OrderAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            ShopKeeperOrderManagerFragment f = mFragments.get(position);
            Bundle bundle = new Bundle();
            // Each request for a page gives the fragment its status code for that position as its
            // arguments.
            bundle.putString("status",mStatus[position]);
            f.setArguments(bundle);
            return f;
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
    }
}
