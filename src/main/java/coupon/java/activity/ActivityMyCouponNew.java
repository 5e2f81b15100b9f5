/*
 * Hosts three coupon list pages in a ViewPager with tabs. mTitles and mTypes are parallel arrays,
 * so position i shows title mTitles[i] and passes type mTypes[i] to its fragment. The fragments
 * are created once in init, and the adapter hands them out by index.
 */
package coupon.java.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import com.base.BaseActivity;

import coupon.java.fragment.FragmentMyCouponList;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.ihuihao.R;

public class ActivityMyCouponNew extends BaseActivity {

    private List<FragmentMyCouponList> mFragments;

    private String[] mTitles = {"可使用", "已使用", "已失效"};
    /**
     * Must keep the same length and order as mTitles. getCount uses mTitles, so a shorter array
     * here would fail in getItem.
     */
    private String[] mTypes = {"1", "2", "3"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupon_new);
        initToolBar((Toolbar) findViewById(R.id.toolbar), "我的优惠券");
        init();
    }

    private void init() {
        mFragments = new ArrayList<>();
        // One fragment per title, so mFragments.get(position) stays in range for every position
        // below getCount.
        for (int i = 0; i < mTitles.length; i++) {
            mFragments.add(new FragmentMyCouponList());
        }
        TabLayout tab = findViewById(R.id.tab);
        ViewPager pager = findViewById(R.id.vp);
        pager.setAdapter(new CouponVpAdapter(getSupportFragmentManager()));
        // The tab labels come from the adapter's getPageTitle.
        tab.setupWithViewPager(pager);
    }

    private class CouponVpAdapter extends FragmentPagerAdapter {

        public CouponVpAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            // Position 0 gets type "1", position 1 gets "2" and position 2 gets "3", stored under
            // the key "type".
            bundle.putString("type", mTypes[position]);

            FragmentMyCouponList fragmentMyCouponList = mFragments.get(position);
            fragmentMyCouponList.setArguments(bundle);

            return fragmentMyCouponList;
        }

        @Override
        public int getCount() {
            return mTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
    }

}
