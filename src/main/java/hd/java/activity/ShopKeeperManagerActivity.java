/*
 * Shows the shopkeepers under the current store as one or two pages of ShopKeeperManagerFragment.
 * The "is_super_shop" extra, a store level where "2" means super shopkeeper, decides whether a
 * second-level page and the tab bar are shown. The displayed invite code is set from outside
 * through setMemberInfo, and a copy button puts that text on the clipboard.
 */
package hd.java.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.base.BaseActivity;
import com.common.CommonUtil;

import hd.java.fragment.ShopKeeperManagerFragment;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityShopKeeperManagerBinding;

/**
 *店主管理
 */

public class  ShopKeeperManagerActivity extends BaseActivity{

    private ActivityShopKeeperManagerBinding mBinding;
    /**
     * Its length sets the page count. init may replace it, so it must run before the adapter is
     * created.
     */
    private String[] mTitle = {"一级店主","二级店主"};
    private List<ShopKeeperManagerFragment> mFragments;
    private boolean isSuperShop;

      @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_shop_keeper_manager);
        init();

    }

    private void init(){
        initToolBar(mBinding.toolbar,"店主管理");

        //接受数据
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            // With no extras, or any level other than "2", isSuperShop stays false.
            isSuperShop = bundle.getString("is_super_shop","").equals("2");
        }
        if(!isSuperShop){
            // Only the length matters here, giving a single page. The tab bar is hidden for this
            // case, so no title is shown.
            mTitle = new String[1];
        }
        // Fragments are built up front, one per page, and the adapter hands out these same
        // instances.
        mFragments = new ArrayList<>();
        for(int i = 0;i<mTitle.length;i++){
            ShopKeeperManagerFragment f = new ShopKeeperManagerFragment();
            mFragments.add(f);
        }
          //初始化ViewPager
        mBinding.vp.setAdapter(new ManagerAdapter(getSupportFragmentManager()));
          if (isSuperShop) {
              mBinding.tab.setupWithViewPager(mBinding.vp);
          } else {
              mBinding.tab.setVisibility(View.GONE);
          }
          mBinding.tvCopy.setOnClickListener(v -> {
              // Copies whatever setMemberInfo last wrote, or the layout's initial text if it has
              // not been called.
              CommonUtil.copy(mBinding.tvInviteCode.getText().toString(),context);
              Toast("复制成功");
          });
    }

    public void setMemberInfo(String deputy) {
        mBinding.tvInviteCode.setText(deputy);
    }


    private class ManagerAdapter extends FragmentPagerAdapter{

        public ManagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            // Type is one-based: page 0 asks for type 1 and page 1 for type 2.
            bundle.putInt("type",position+1);
            // Every page receives the same super-shop flag alongside its own type.
            bundle.putBoolean("is_super_shop",isSuperShop);
            Fragment f = mFragments.get(position);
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
