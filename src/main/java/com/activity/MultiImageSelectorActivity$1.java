package com.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.quarevex.MultiImageSelectorFragment;
import com.yanzhenjie.permission.Action;

import java.util.List;

import org.obvaren.ihuihao.R;

/**
 * Runs when the permission request succeeds; the granted list is ignored and the image grid
 * fragment is added with the activity's bundle as its arguments.
 */
class MultiImageSelectorActivity$1 implements Action<List<String>> {
    final  MultiImageSelectorActivity activity;
    final  Bundle bundle;

    MultiImageSelectorActivity$1(MultiImageSelectorActivity activity, Bundle bundle) {
        this.activity = activity;
        this.bundle = bundle;
    }

    @Override
    public void onAction(List<String> data) {
        activity.getSupportFragmentManager().beginTransaction()
                .add(R.id.image_grid, Fragment.instantiate(activity, MultiImageSelectorFragment.class.getName(), bundle))
                .commit();
    }
}
