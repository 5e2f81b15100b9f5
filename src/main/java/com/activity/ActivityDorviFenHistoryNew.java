package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.base.BaseActivity;
import com.quarevex.FragmentDorviFen;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityDorviFenHistoryNewBinding;

/**
 * 动态：the circle posts of one member ("id"; "" = my own, as the Me hub sends), in
 * FragmentDorviFen filtered by "uid".
 */
public class ActivityDorviFenHistoryNew extends BaseActivity {
    private ActivityDorviFenHistoryNewBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_friend_cicle_history_new);
        String uid = getIntent().getExtras() == null ? "" : getIntent().getExtras().getString("id", "");
        initToolBar(mBinding.toolbar, getString(uid.isEmpty() ? R.string.activity_friend_cicle_history_title
                : R.string.activity_friend_cicle_history_new_title));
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
