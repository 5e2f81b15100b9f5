/*
 * Shows either a swipeable four-page guide or a launch advert with a countdown, depending on the
 * "stringurl" intent extra and on whether a guide flag has been saved for this user. The extra is
 * either the literal "guide" or JSON parsed into a WelcomeEntity. The advert path ends in
 * judgeLogin, which opens the home screen or login selection and finishes this activity. The
 * guide's ViewPager reads viewList through pagerAdapter, so initData must fill that list before
 * the adapter is attached. The countdown timer is shared by the skip handlers, back press and
 * onDestroy, and each of them cancels it.
 */
package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.swipeback.SwipeBackLayout;
import com.common.ClassUtils;
import com.common.ImageLoad;
import com.common.UserUtil;
import com.entity.WelcomeEntity;
import com.view.barlibrary.ImmersionBar;

import hd.java.activity.LoginSelectActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityAdvertisementBinding;

/**
 * 启动图  和   引导图
 */
public class ActivityAdvertisement extends BaseActivity {

    private ActivityAdvertisementBinding mBinding = null;
    private SwipeBackLayout mSwip;
    private ViewPager viewPager;
    private int[] imageViews = {R.mipmap.guide1,
            R.mipmap.guide2, R.mipmap.guide3, R.mipmap.guide4};
    private List<View> viewList;
    private Button mBtn = null;
    private WelcomeEntity mWelcome = null;
    /**
     * Holds the "stringurl" extra and is compared with "guide" again when pages change, so it has
     * to stay set after initBundle.
     */
    private String url = "";
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_advertisement);
        ImmersionBar.with(this).transparentStatusBar().init();
        mSwip = getSwipeBackLayout();
        // Swipe-to-close is turned off so the launch screen cannot be swiped away.
        mSwip.setEnableGesture(false);
        initBundle();
    }

    private void initBundle() {
        Intent intent = getIntent();
        // The activity needs this extra; a launch without extras or without this key fails here.
        url = intent.getExtras().getString("stringurl");
        if (url.equals("guide")) {             //引导页
            initGuide();
        } else {                                   //启动页
            initWelcomeGuide();
        }
    }

    private void initWelcomeGuide() {
        // An empty stored guide value counts as a first run, so the guide is shown and the flag is
        // saved so later launches go to the advert path.
        if (UserUtil.getGuide(context).equals("")) {       //第一次启动
            initGuide();
            UserUtil.setGuide(context, "guide");
        } else {
            mWelcome = new WelcomeEntity();               //存在默认界面
            // The same extra read as "stringurl" is parsed here as WelcomeEntity JSON, which
            // replaces the empty instance created just above.
            mWelcome = JSON.parseObject(url, WelcomeEntity.class);
            initSetGuide();
        }
    }

    private void initSetGuide() {
        mBinding.rvadvertisement.setVisibility(View.VISIBLE);
        mBinding.rvguide.setVisibility(View.GONE);
        // Any start_flag other than "1" skips the advert and goes straight to the login check.
        if (mWelcome.getList().getStart_flag().equals("1")) {              //显示广告图片
            ImageLoad.glideL(context, mBinding.IvImagead, mWelcome.getList().getStart_img());
            // A one-element array lets the timer lambda change the count. For start_time "3" the
            // ticks show "3 跳过", "2 跳过" and "1 跳过"; on the third tick the count reaches 0, the
            // timer is cancelled and navigation happens.
            Long[] time = new Long[]{Long.parseLong(mWelcome.getList().getStart_time())};
              timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Timer ticks run on a background thread, so the label change and the
                    // navigation are posted to the UI thread.
                    runOnUiThread(() -> {
                        mBinding.tvTime.setText(time[0]-- + " 跳过");
                        if (time[0] == 0) {
                            timer.cancel();
                            judgeLogin();
                        }
                    });

                }
            }, 0, 1000);
            mBinding.flskip.setOnClickListener(v -> {
                    timer.cancel();
                    judgeLogin();
                }
            );
            mBinding.IvImagead.setOnClickListener(v -> {
                // The timer is passed along with the entity, so the advert's click handling can
                // stop the countdown.
                ClassUtils.ToGuide(mWelcome, timer, this);
            });

        } else {
            judgeLogin();
        }
    }

    /**
     * 判断是否登录
     */
    private void judgeLogin() {
        if (UserUtil.getLogin(context)) {
            StartActivity(ActivityMainHome.class);
        } else {
            StartActivity(LoginSelectActivity.class);
        }
        // Finishing stops Back from returning to the launch screen.
        finish();
    }

    @Override
    public void onBackPressed() {
        // The timer is null when the guide was shown, so it is checked before cancelling.
        if (timer != null){
            timer.cancel();
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    private void initGuide() {
        // The views must be built before setAdapter, because getCount reads viewList.size().
        initData();
        mBinding.rvadvertisement.setVisibility(View.GONE);
        mBinding.rvguide.setVisibility(View.VISIBLE);
        mBtn = (Button) this.findViewById(R.id.btn);
        viewPager = (ViewPager) this.findViewById(R.id.viewpager);
        viewPager.setAdapter(pagerAdapter);
        initClick();
    }

    private void initClick() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The last page's button is shown or hidden only on the first-run path; when
                // opened with "guide" it keeps its layout state.
                if (!url.equals("guide")) {
                    if (position == imageViews.length - 1) {
                        mBtn.setVisibility(View.VISIBLE);
                    } else {
                        mBtn.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Unlike judgeLogin, this goes straight to the home screen without checking login.
        mBtn.setOnClickListener(v -> {
            StartActivity(ActivityMainHome.class);
            finish();
        });
    }

    /**
     * Each page is the ImageView itself, so instantiateItem returns the view and isViewFromObject
     * compares by identity.
     */
    PagerAdapter pagerAdapter = new PagerAdapter() {

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(viewList.get(position));
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "title";
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(viewList.get(position));
            return viewList.get(position);
        }
    };

    private void initData() {
        viewList = new ArrayList<>();
        // One ImageView per guide drawable, in array order, which gives four pages.
        for (int i = 0; i < imageViews.length; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setBackgroundResource(imageViews[i]);
            viewList.add(imageView);
        }
    }

}
