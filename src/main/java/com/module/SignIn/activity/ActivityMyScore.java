/*
 * Shows the user's point total and consecutive-day count, then a three-tab pager of point records.
 * onCreate shows the loading state and sends one GET request. responseSucceed stops loading, fills
 * the two text views from the parsed entity and only then builds the tabs, so the pager stays
 * empty until that first reply arrives. A failed request only stops loading and leaves the tabs
 * unbuilt. The exchange button opens the points product list.
 */
package com.module.SignIn.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.Constant;
import com.common.UserUtil;
import com.module.SignIn.entity.WyqMyScoreEntity;
import com.module.SignIn.fragment.FragmentMyScore;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityMyScoreBinding;

/**
 * 我的积分
 */
public class ActivityMyScore extends BaseActivity implements IHttpRequest {

    private ActivityMyScoreBinding mBinding = null;
    /**
     * Replaced by the parsed reply in responseSucceed; the initial empty instance is not read
     * before that assignment.
     */
    private WyqMyScoreEntity entity = new WyqMyScoreEntity();
    private List<FragmentMyScore> fragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(context, R.layout.activity_my_score);
        initToolBar(mBinding.toolbar);
        startLoad(1);
        initData();
        initClick();
    }

    private void initData() {
        String url = "integral/index" + "?token=" + UserUtil.getToken(context) + "&page=1" +"&type=1";
        // Tag 0 is the value responseSucceed checks before parsing. It is the only request this
        // screen sends.
        httpGetRequest(this, url + "&project_id=" + Constant.getProjectId(context), null, null, 0);
    }

    private void initClick() {
        mBinding.duihuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(ActivityScoreProductList.class);
            }
        });
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        stopLoad();
        // Only a type-0 request is ever sent here, so any other type is ignored.
        if (type == 0) {
            entity = JSONObject.parseObject(s, WyqMyScoreEntity.class);
            mBinding.tvScore.setText(entity.getList().getScore());
            mBinding.tvDay.setText(entity.getList().getContinuousDays());
            initFragment();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
    }

    private void initFragment() {
        // Titles and ids are built index-aligned: tab i gets title i and an "id" argument of "0",
        // "1" or "2".
        fragmentList = new ArrayList<>();
        List<String> fragmentTitle = new ArrayList<>();
        List<String> id = new ArrayList<>();
        fragmentTitle.add("全部记录");
        id.add("0");
        fragmentTitle.add("收入记录");
        id.add("1");
        fragmentTitle.add("支出记录");
        id.add("2");
        // For example, i = 1 puts id "1" in the bundle and pairs that fragment with the second
        // title.
        for (int i=0;i<fragmentTitle.size();i++){
            Bundle bundle=new Bundle();
            bundle.putString("id",id.get(i));
            FragmentMyScore fragment=new FragmentMyScore();
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        // setupWithViewPager reads each tab label from getPageTitle, so the tab text is the same
        // title list.
        TabAdapter tabAdapter=new TabAdapter(getSupportFragmentManager(),fragmentList,fragmentTitle);
        mBinding.viewpager.setAdapter(tabAdapter);
        mBinding.tabs.setupWithViewPager(mBinding.viewpager);
    }

    class TabAdapter extends FragmentStatePagerAdapter{
        private List<FragmentMyScore>fragmentList;
        private List<String> mList;

        public TabAdapter(FragmentManager fm, List<FragmentMyScore> fragmentList, List<String> mList) {
            super(fm);
            this.fragmentList=fragmentList;
            this.mList=mList;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The count comes from the title list, so it must match fragmentList's size, or
            // getItem would be asked for a position with no fragment.
            return mList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mList.get(position);
        }
    }

}
