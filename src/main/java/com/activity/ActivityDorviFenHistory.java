package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.base.BaseActivity;
import com.quarevex.FragmentDorviFen;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityDorviFenHistoryBinding;

/**
 * 我的动态：my own circle posts (from the publish screen's history button), in FragmentDorviFen
 * with an empty "uid" (the server takes the token's user).
 */
public class ActivityDorviFenHistory extends BaseActivity {
    private ActivityDorviFenHistoryBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_friend_cicle_history);
        String uid = "";
        initToolBar(mBinding.toolbar, getString(R.string.activity_friend_cicle_history_title));
        FragmentDorviFen feed = new FragmentDorviFen();
        Bundle args = new Bundle();
        args.putString("id", "");
        args.putString("type", "");
        args.putString("uid", uid);
        feed.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(R.id.content_circle, feed).commitNow();
        // The feed loads when it is told it is visible (BaseLazyFragment).
        feed.setUserVisibleHint(true);
    }
}
