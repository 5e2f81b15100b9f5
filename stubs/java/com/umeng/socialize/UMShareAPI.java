// Stand-in for Umeng share's UMShareAPI: asks no platform app and sends nothing off this machine.
// doOauthVerify reports to the listener, on the main thread, what a finished authorization would:
// onStart, then onComplete with the platform's answer taken from the system properties
// "umeng.auth.openid" and "umeng.auth.access_token" (plus "umeng.auth.name" if set) - or, when
// those are not set, onError, since no platform can sign the user in here. Results of platform
// screens (onActivityResult) need no handling. A share started by ShareAction waits here until
// the platform's return screen (WXCallbackActivity, WBShareCallBackActivity) reports it finished.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public final class UMShareAPI {
    public static final int ACTION_AUTHORIZE = 0;

    private static UMShareAPI instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private SHARE_MEDIA sharing;
    private UMShareListener shareListener;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void doOauthVerify(Context context, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        final String openid = System.getProperty("umeng.auth.openid");
        final String token = System.getProperty("umeng.auth.access_token");
        final String name = System.getProperty("umeng.auth.name");
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                if (openid == null || token == null) {
                    listener.onError(platform, ACTION_AUTHORIZE,
                            new IllegalStateException(platform + " sign-in is not available on this machine"));
                    return;
                }
                Map<String, String> data = new HashMap<>();
                data.put("openid", openid);
                data.put("uid", openid);
                data.put("access_token", token);
                data.put("accessToken", token);
                if (name != null) {
                    data.put("name", name);
                }
                listener.onComplete(platform, ACTION_AUTHORIZE, data);
            }
        });
    }

    void pending(SHARE_MEDIA platform, UMShareListener listener) {
        sharing = platform;
        shareListener = listener;
    }

    /** Called by a platform's return screen: the share in wait has gone through. */
    public void shareReturned() {
        UMShareListener listener = shareListener;
        shareListener = null;
        if (listener != null) {
            listener.onResult(sharing);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
