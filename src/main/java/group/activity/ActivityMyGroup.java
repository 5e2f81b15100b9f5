/*
 * Hosts four tabs of the user's group orders. Each tab is a FragmentMyGroup, which gets its filter
 * as a "status" argument taken from mStatus by tab position. A FragmentStatePagerAdapter feeds the
 * ViewPager, and TabLayout takes its titles from mTitles. While the activity lives, a "refresh"
 * event on the EventBus makes the visible tab's fragment call requestData.
 */
package group.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;

import com.base.BaseActivity;

import group.fragment.FragmentMyGroup;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.ihuihao.R;

public class ActivityMyGroup extends BaseActivity {
    ViewPager vp;
    public static final String REFRESH_LIST = "refresh";
    private List<String> mTitles;
    private List<FragmentMyGroup> mFragmentList;
    /**
     * Indexed in step with mTitles and mFragmentList: tab 0 sends an empty status and tabs 1 to 3
     * send "1" to "3"; the lists must stay the same length, because getCount reads one and getItem
     * indexes the others.
     */
    private String[] mStatus = new String[]{"", "1", "2", "3"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_group);
        init();
        // Registered after init, so vp and mFragmentList exist before any event is delivered.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reloads on the String event "refresh"; other events of the shared bus are ignored.
     */
    public void onEventMainThread(Object message) {
        if (REFRESH_LIST.equals(message)) {
            // Only the fragment on the current page is reloaded.
            mFragmentList.get(vp.getCurrentItem()).requestData();
        }
    }

    private void init() {
        initToolBar((Toolbar) findViewById(R.id.toolbar));
        mTitles = new ArrayList<>();
        mFragmentList = new ArrayList<>();
        mTitles.add(getString(R.string.tips_order_all));
        mTitles.add(getString(R.string.tips_wait_group));
        mTitles.add(getString(R.string.tips_already_group));
        mTitles.add(getString(R.string.tips_group_fail));
        // One fragment per title; only the count matters, the loop variable is unused.
        for (String s : mTitles) {
            mFragmentList.add(new FragmentMyGroup());
        }
        TabLayout tab = (TabLayout) findViewById(R.id.tab);
        vp = (ViewPager) findViewById(R.id.vp);
        vp.setAdapter(new GroupFragmentAdapter(getSupportFragmentManager()));
        tab.setupWithViewPager(vp);
    }

    private class GroupFragmentAdapter extends FragmentStatePagerAdapter {

        public GroupFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = mFragmentList.get(position);
            Bundle bundle = new Bundle();
            bundle.putString("status", mStatus[position]);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The pager may return a fragment restored from saved state instead of the list's
            // instance, so the entry is replaced to keep onEventMainThread calling the fragment on
            // screen.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            mFragmentList.set(position, (FragmentMyGroup) fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }
    }
}
