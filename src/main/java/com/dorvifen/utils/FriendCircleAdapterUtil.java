package com.dorvifen.utils;

import android.app.Activity;
import android.content.Context;

import com.dorvifen.adapter.FriendCircleAdapter;
import com.dorvifen.mvp.presenter.DynamicPresenterImpl;
import com.entity.DorviFenItemEntity;

import java.util.List;

/**
 * Builds the circle feed adapter. The context must be the hosting activity, since rows open
 * screens and dialogs from it.
 */
public class FriendCircleAdapterUtil {

    public static FriendCircleAdapter getAdapter(Context context, List<DorviFenItemEntity> list, DynamicPresenterImpl presenter) {
        return new FriendCircleAdapter((Activity) context, list, presenter);
    }
}
