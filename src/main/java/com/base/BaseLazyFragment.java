/*
 * Defers a fragment's data loading until the fragment becomes visible. setUserVisibleHint posts a
 * message to a main-looper handler, which calls onLazyInit. By default loading happens once per
 * view, and onDestroyView clears the flag so a recreated view loads again. Subclasses that return
 * true from isNeedAlwaysLoadData load every time the fragment becomes visible. onDestroy drops any
 * pending message.
 */
package com.base;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * fragment的懒加载类
 */
public abstract class BaseLazyFragment extends BaseFragment {


    /**
     * 0x1<<31 equals Integer.MIN_VALUE and serves only as this handler's message code.
     */
    private int mLazySignal = 0x1<<31;
    private Handler mHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == mLazySignal){
                onLazyInit();
            }
        }
    };

    protected boolean isNeedAlwaysLoadData() {
        return false;
    }



    private boolean isGetData;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if(isVisibleToUser){
            if(!isNeedAlwaysLoadData()) {
                if (!isGetData) {
                    mHandler.sendEmptyMessage(mLazySignal);
                    // The flag is set as soon as the message is posted, so a second visibility
                    // change before it is handled posts nothing.
                    isGetData = true;
                }
            }else {
                mHandler.sendEmptyMessage(mLazySignal);
            }
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isGetData = false;
    }

    @Override
    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * lazy to load data
     */
    public void onLazyInit(){

    }


}
