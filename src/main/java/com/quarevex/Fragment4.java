package com.quarevex;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.activity.ActivityDorviFenPublishNew;
import com.base.BaseFragment;
import com.common.CommonUtil;
import com.common.UserUtil;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.Fragment4Binding;

/**
 * 圈子 tab ("circle_list" in the footer): the whole circle feed (FragmentDorviFen, all
 * categories, type "fragment" so the home screen hides its tab bar while a comment is typed) and
 * a button to publish a post.
 */
public class Fragment4 extends BaseFragment {
    private Fragment4Binding mBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment4, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mBinding.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        mBinding.toolbar.setTitle(getString(R.string.fragment4_title));
        mBinding.toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.app_text_bar));
        mBinding.tvPublish.setOnClickListener(v -> {
            if (!CommonUtil.onClick() && UserUtil.isLogin(context)) {
                StartActivity(ActivityDorviFenPublishNew.class);
            }
        });
        if (getChildFragmentManager().findFragmentById(R.id.content_circle) == null) {
            FragmentDorviFen feed = new FragmentDorviFen();
            Bundle args = new Bundle();
            args.putString("id", "");
            args.putString("type", "fragment");
            feed.setArguments(args);
            getChildFragmentManager().beginTransaction().replace(R.id.content_circle, feed).commitNow();
            // The feed loads when it is told it is visible (BaseLazyFragment).
            feed.setUserVisibleHint(true);
        }
    }
}
