package com.adapter.homeadapter;

import android.content.Context;

import com.entity.HomeOneEntitly;

import java.util.List;

/**
 * News rows of the test screen. It is HomeOneInformationAdapter under the name that screen uses.
 */
public class TestAdapter extends HomeOneInformationAdapter {

    public TestAdapter(Context context, List<HomeOneEntitly.ListBean.NewsBean> mDatas) {
        super(context, mDatas);
    }
}
