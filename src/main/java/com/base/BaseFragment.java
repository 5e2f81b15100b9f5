/*
 * Gives fragments the same helpers as BaseActivity by delegating to the host held in context,
 * which onAttach sets only when the host is a BaseActivity. Toast, startLoad and stopLoad check
 * context and do nothing without it. initBar, initToolBar and SetResult use it directly, so they
 * need such a host. HTTP calls go straight to OkHttp, and images load through each ImageView's own
 * context.
 */
package com.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.MyApplication;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.common.ImageLoad;

import okhttp3.FormBody;

import org.obvaren.ihuihao.R;

/**
 * Base of the app's fragments: the host screen as `context`, and the same helpers as BaseActivity
 * (the HTTP ones spelt httpGetRequset/httpPostRequset). Subclasses may override each helper.
 */
public abstract class BaseFragment extends Fragment {

    /** The host screen, set when the fragment is attached. */
    protected BaseActivity context;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // For any other host, context stays null.
        if (activity instanceof BaseActivity) {
            context = (BaseActivity) activity;
        }
    }

    /**
     * Arguments pass to OkHttp unchanged; the POST variant below does the same.
     */
    protected void httpGetRequset(IHttpRequest IHttpRequest, String url, Class<?> cls, SwipeRefreshLayout view, int requestCode) {
        OkHttp.GetRequest(IHttpRequest, url, cls, view, requestCode);
    }

    protected void httpPostRequset(IHttpRequest IHttpRequest, String url, FormBody.Builder builder, Class<?> cls, SwipeRefreshLayout view, int requestCode) {
        OkHttp.PostRequest(IHttpRequest, url, builder, cls, view, requestCode);
    }

    protected void Toast(String info) {
        if (context != null) {
            context.Toast(info);
        }
    }

    protected void Log(Object object) {
        // The same isLog gate as BaseActivity, always at error level.
        if (MyApplication.isLog) {
            Log.e("LOG", object + "");
        }
    }

    protected void Log(String tag, Object object) {
        if (MyApplication.isLog) {
            Log.e(tag, object + "");
        }
    }

    /** Titles the host's R.id.toolbar, with a back arrow that closes the host. */
    protected void initBar(String title) {
        // Needs a BaseActivity host with R.id.toolbar in its layout; otherwise this call throws.
        context.initBar(title);
    }

    /** Colours and titles the toolbar; the image opens the menu (messages, home, call us). */
    protected void initToolBar(Toolbar toolbar, String name, ImageView imageView) {
        // Unlike BaseActivity.initToolBar, this sets no back arrow, only colour, title and the
        // menu image.
        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        toolbar.setTitle(name);
        toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.app_text_bar));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The menu popup belongs to the host, so all fragments of one screen share it.
                context.showMenu(view);
            }
        });
    }

    protected void StartActivity(Class<?> cls) {
        // getActivity() is null once the fragment is detached, so these starts need an attached
        // fragment.
        startActivity(new Intent(getActivity(), cls));
    }

    protected void StartActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void StartActivityForResult(Class<?> cls, int code) {
        startActivityForResult(new Intent(getActivity(), cls), code);
    }

    protected void StartActivityForResult(Class<?> cls, Bundle bundle, int code) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, code);
    }

    /** Sets the host screen's result. */
    protected void SetResult(int code, Bundle bundle) {
        Intent intent = new Intent();
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // The result is set on the host screen, not the fragment.
        context.setResult(code, intent);
    }

    protected void LoadImage(ImageView imageView, String url) {
        // Uses the view's own context, so it does not depend on onAttach having set context.
        new ImageLoad(imageView.getContext()).displayImage(imageView, url);
    }

    protected void LoadImage(ImageView imageView, String url, int w, int h) {
        new ImageLoad(imageView.getContext()).displayImage(imageView, url, w, h);
    }

    /** Shows the host's loading dialog. */
    public void startLoad(int type) {
        // Skipped before attach or under a host that is not a BaseActivity.
        if (context != null) {
            context.startLoad(type);
        }
    }

    public void stopLoad() {
        if (context != null) {
            context.stopLoad();
        }
    }
}
