package com.dorvifen.viewholder;

import android.app.Activity;
import android.view.View;

import com.dorvifen.mvp.presenter.DynamicPresenterImpl;

/**
 * One kind of row of the circle feed: the layout it inflates and how it binds an item to it.
 */
public interface BaseItemView<T> {

    void onBindData(int position, View v, T data, int dynamicType);

    int getViewRes();

    Activity getActivityContext();

    void setActivityContext(Activity activity);

    void setPresenter(DynamicPresenterImpl presenter);

    DynamicPresenterImpl getPresenter();
}
