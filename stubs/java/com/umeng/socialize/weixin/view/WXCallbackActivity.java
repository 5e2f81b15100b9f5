// Stand-in for Umeng share's WXCallbackActivity, the screen WeChat returns to after a share or
// sign-in: the stand-in ShareAction starts it for a share to WeChat; it reports the share
// in wait as finished and closes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

import com.umeng.socialize.UMShareAPI;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UMShareAPI.get(this).shareReturned();
        finish();
    }
}
