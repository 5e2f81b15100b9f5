package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.base.BaseActivity;
import com.common.CommonUtil;
import com.common.UserUtil;
import com.dorvifen.RefreshDorviFenEvent;
import com.quarevex.FragmentDorviFen;

import io.rong.eventbus.EventBus;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityDorviFenBinding;

/**
 * 圈子 as a screen of its own (from the home page): the whole circle feed (FragmentDorviFen, type
 * "activity") and a button to publish. The feed asks to hide the button while a comment is typed
 * ("activity_hide" / "activity_show").
 */
public class ActivityDorviFen extends BaseActivity {
    private ActivityDorviFenBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_friend_cicle);
        initToolBar(mBinding.toolbar, getString(R.string.fragment4_title));
        mBinding.tvPublish.setOnClickListener(v -> {
            if (!CommonUtil.onClick() && UserUtil.isLogin(context)) {
                StartActivity(ActivityDorviFenPublishNew.class);
            }
        });
        FragmentDorviFen feed = new FragmentDorviFen();
        Bundle args = new Bundle();
        args.putString("id", "");
        args.putString("type", "activity");
        feed.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(R.id.content_circle, feed).commitNow();
        // The feed loads when it is told it is visible (BaseLazyFragment).
        feed.setUserVisibleHint(true);
        EventBus.getDefault().register(this);
    }

    public void onEventMainThread(RefreshDorviFenEvent event) {
        if (event.getMsg().equals("activity_hide")) {
            mBinding.tvPublish.setVisibility(View.GONE);
        } else if (event.getMsg().equals("activity_show")) {
            mBinding.tvPublish.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
