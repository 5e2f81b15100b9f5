// Stand-in for Umeng share's WBShareCallBackActivity, the screen Weibo returns to after a share:
// with no Weibo on this machine there is nothing to hand back, so it closes at once.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
