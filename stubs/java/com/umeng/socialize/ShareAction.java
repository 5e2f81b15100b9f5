// Stand-in for Umeng share's ShareAction. No platform app is on this machine and nothing is sent
// off it: share() checks the content (a link needs its url, a picture its bitmap), then starts
// the app's return screen for the platform, as the platform's app would after sharing
// (WeChat: <package>.wxapi.WXEntryActivity; Weibo: <package>.WBShareActivity), with the shared
// title, text and url as extras. That screen reports the finished share to the listener.
package com.umeng.socialize;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    public static final String EXTRA_PLATFORM = "umeng.share.platform";
    public static final String EXTRA_TITLE = "umeng.share.title";
    public static final String EXTRA_TEXT = "umeng.share.text";
    public static final String EXTRA_URL = "umeng.share.url";

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMImage image;
    private String text;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        String screen = platform == SHARE_MEDIA.SINA ? ".WBShareActivity"
                : platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE ? ".wxapi.WXEntryActivity" : null;
        String url = web == null ? null : web.toUrl();
        String problem = screen == null ? platform + " is not available on this machine"
                : web != null && (url == null || url.isEmpty()) ? "the link has no url"
                : web == null && (image == null || image.getBitmap() == null) ? "nothing to share" : null;
        if (problem != null) {
            if (listener != null) {
                listener.onError(platform, new IllegalArgumentException(problem));
            }
            return;
        }
        if (listener != null) {
            listener.onStart(platform);
        }
        UMShareAPI.get(activity).pending(platform, listener);
        String pkg = activity.getPackageName();
        activity.startActivity(new Intent().setComponent(new ComponentName(pkg, pkg + screen))
                .putExtra(EXTRA_PLATFORM, platform.name())
                .putExtra(EXTRA_TITLE, web == null ? null : web.getTitle())
                .putExtra(EXTRA_TEXT, web == null ? text : web.getDescription())
                .putExtra(EXTRA_URL, url));
    }
}
