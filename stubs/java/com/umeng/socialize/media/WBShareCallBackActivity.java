// Stand-in for Umeng share's WBShareCallBackActivity, the screen Weibo returns to after a share:
// the stand-in ShareAction starts it for a share to Weibo; it reports the share in wait as
// finished and closes.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

import com.umeng.socialize.UMShareAPI;

public class WBShareCallBackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UMShareAPI.get(this).shareReturned();
        finish();
    }
}
