/*
 * Wraps RongIM setup for the app. connect(token) opens the IM connection, and on success it reads
 * the total unread count and posts a RefreshDorviFenEvent of "1" or "0" on RongIM's EventBus.
 * setReceive installs the message, connection-status and conversation-behaviour listeners, limits
 * the private-chat input extensions to image, camera and location, and sends location picking to
 * ActivityOverlay. mContext, fixed at construction, is the context passed to the status listener
 * and used by setReceive when opening the map screen. init lazily creates a single instance and
 * keeps it in a static field.
 */
package com.belretix;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.activity.mapactivity.ActivityOverlay;
import com.custom.Loger;
import com.dorvifen.RefreshDorviFenEvent;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.widget.provider.CameraInputProvider;
import io.rong.imkit.widget.provider.ImageInputProvider;
import io.rong.imkit.widget.provider.InputProvider;
import io.rong.imkit.widget.provider.LocationInputProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class RongYun {
    private static final String TAG = "tag";
    private Context mContext;
    private static RongYun mRongCloudInstance;

    public RongYun(Context context){
        this.mContext=context;
    }

    /**
     * 初始化RongCloud.
     * @param context 上下文。
     */
    public static void init(Context context) {

        // The outer check skips the lock once the instance exists. The inner check, made under the
        // class lock, stops two threads that both saw null from each creating an instance.
        if (mRongCloudInstance == null) {

            synchronized (RongYun.class) {
                if (mRongCloudInstance == null) {
                    mRongCloudInstance = new RongYun(context);
                }
            }
        }
    }
    public void connect(String token) {
        Loger.e("进来了----1");
        // All three callbacks are asynchronous. Only onSuccess continues, by reading the unread
        // count, while a bad token or another error is only logged.
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                Loger.e("onTokenIncorrect");
            }
            @Override
            public void onSuccess(String userid) {
                Loger.e(userid);
                Loger.e("连接成功");
                initRongYunNum();
            }
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Loger.e("--onError"+errorCode);
                Loger.e("进来了----2");
            }
        });
    }

    public void setReceive(){
        RongIM.setOnReceiveMessageListener(new MyReceiveMessageListener());
        RongIM.getInstance().getRongIMClient().setConnectionStatusListener(new MyConnectionStatusListener(mContext));
        RongIM.setConversationBehaviorListener(new MyConversationBehaviorListener());//设置会话页面相关事件的监听器。
        setProvider();
        setLocationProvider(mContext);
    }

    private void initRongYunNum() {
        RongIM.getInstance().getRongIMClient().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                try {
                    // Any positive unread total posts "1" and zero posts "0". For example, 3
                    // unread messages post "1". An exception thrown while unboxing or posting is
                    // caught and only logged.
                    if(integer>0){
                        EventBus.getDefault().post(new RefreshDorviFenEvent("1"));
                    }else {
                        EventBus.getDefault().post(new RefreshDorviFenEvent("0"));
                    }
                }catch (Exception e){
                    Log.e("123","融云显示小圆点报空指针");
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }


    /**
     * 配置属性
     */
    public void setProvider(){
        // These three providers replace the whole default extension set for PRIVATE conversations,
        // and each one is built on the RongContext instance.
        InputProvider.ExtendProvider[] provider={
                new ImageInputProvider(RongContext.getInstance()),
                new CameraInputProvider(RongContext.getInstance()),
                new LocationInputProvider(RongContext.getInstance())
        };

        RongIM.getInstance().resetInputExtensionProvider(Conversation.ConversationType.PRIVATE, provider);
    }

    /**
     * 修改默认地图
     */
    public void setLocationProvider(final Context mcontext) {
        RongIM.LocationProvider locationProvider = new RongIM.LocationProvider() {
            @Override
            public void onStartLocation(Context context, LocationCallback locationCallback) {
                // The RongIM location callback is kept in DemoContext before the map screen opens,
                // because the intent carries only type "1" and not the callback.
                DemoContext.getInstance().setLastLocationCallback(locationCallback);
                Intent intent=new Intent(mcontext, ActivityOverlay.class);
                intent.putExtra("type","1");
                // FLAG_ACTIVITY_NEW_TASK is needed because the captured mcontext may not be an
                // Activity, and Android requires this flag to start an activity from a context
                // that is not one.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The activity is started from the captured mcontext and not from the context
                // argument that RongIM passes in.
                mcontext.startActivity(intent);
            }
        };
        RongIM.setLocationProvider(locationProvider);
    }
}
