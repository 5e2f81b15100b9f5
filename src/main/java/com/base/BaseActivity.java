/*
 * Implements IBaseView so presenters and fragments share one set of helpers: toolbar set-up, a
 * lazily built menu popup, toasts, logging, a single loading dialog, intent starts and OkHttp
 * wrappers. The loading dialog and the popup are kept in fields and dismissed in onDestroy. Toasts
 * may be requested from any thread and are posted to the main looper. Whether the object is a real
 * screen is tested through getBaseContext, which is null for instances made with new.
 */
package com.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.MyApplication;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.base.swipeback.SwipeBackActivity;
import com.common.ImageLoad;
import com.common.LSharePreference;
import com.custom.CustomDialog;
import com.telbelix.presenter.GetMultiImagePresenter;
import com.telbelix.view.IBaseView;

import io.rong.imkit.RongIM;

import okhttp3.FormBody;

import org.obvaren.ihuihao.R;

/**
 * Base of the app's screens: toolbar set-up, toasts, logging, a loading dialog, navigation and the
 * HTTP helpers. Some classes extend it only for the helpers and are made with `new`; for them,
 * the helpers that need a running screen fall back to the application or do nothing.
 */
public class BaseActivity extends SwipeBackActivity implements IBaseView {

    /** The home screen, started by name from the toolbar menu. */
    private static final String HOME_SCREEN = "com.activity.ActivityMainHome";

    /**
     * Main-looper handler shared by all screens, used to move toast calls off worker threads.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** This screen. */
    protected BaseActivity context = this;

    /**
     * Created on the first startLoad and reused, so overlapping loads show one dialog; one
     * stopLoad hides it, however many starts came before.
     */
    private Dialog loadDialog;
    /**
     * Built on the first showMenu and kept for this screen's life.
     */
    private PopupWindow menuPopup;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded for every request code; data can be null, for example when a pick is
        // cancelled.
        super.onActivityResult(requestCode, resultCode, data);
        // Pictures picked through GetMultiImagePresenter come back only this way.
        GetMultiImagePresenter.getBaseActivityRequestCodeAndData(requestCode, data);
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps a dialog or popup that is still showing from leaking its window
        // when the screen closes.
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
        if (menuPopup != null && menuPopup.isShowing()) {
            menuPopup.dismiss();
        }
        super.onDestroy();
    }

    /** True once the activity has a window of its own (not made with `new`). */
    private boolean isAttached() {
        return getBaseContext() != null;
    }

    /** Made with `new`, this object has no context of its own: the application stands in. */
    @Override
    public Context getApplicationContext() {
        // ContextWrapper would otherwise call into a null base. Here a BaseActivity made with new
        // gets MyApplication's instance for toasts.
        return isAttached() ? super.getApplicationContext() : MyApplication.getInstance();
    }

    @Override
    public void initBar(String mTitle) {
        // Needs a layout with R.id.toolbar already set by setContentView; otherwise findViewById
        // returns null and initToolBar throws.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        initToolBar(toolbar, mTitle);
    }

    @Override
    public void initToolBar(Toolbar mToolbar) {
        mToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.app_bar));
        mToolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.app_text_bar));
        // The back arrow finishes this screen.
        mToolbar.setNavigationIcon(R.mipmap.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initToolBar(Toolbar mToolbar, String mTitle) {
        // The title is set after the base colouring, on the same toolbar.
        initToolBar(mToolbar);
        mToolbar.setTitle(mTitle);
    }

    /** As initToolBar(toolbar, title); the image opens the menu: messages, home, call us. */
    @Override
    public void initToolBar(Toolbar mToolbar, String mTitle, ImageView imageView) {
        initToolBar(mToolbar, mTitle);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMenu(view);
            }
        });
    }

    /** Drops the toolbar menu (messages, home, call us) below anchor. */
    void showMenu(View anchor) {
        menuPopup().showAsDropDown(anchor);
    }

    private PopupWindow menuPopup() {
        if (menuPopup != null) {
            return menuPopup;
        }
        // On first use the layout is inflated, the popup is sized to wrap its content, and three
        // rows are wired. Outside-touchable plus a transparent background lets a tap outside close
        // it.
        View view = View.inflate(this, R.layout.popupwindow_home, null);
        menuPopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        menuPopup.setOutsideTouchable(true);
        menuPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        view.findViewById(R.id.ll_message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens RongIM's conversation list from this screen.
                RongIM.getInstance().startConversationList(BaseActivity.this);
                menuPopup.dismiss();
            }
        });
        view.findViewById(R.id.ll_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Started by class-name string, so no import of the home screen class is needed
                // here.
                intent.setClassName(BaseActivity.this, HOME_SCREEN);
                startActivity(intent);
                menuPopup.dismiss();
            }
        });
        view.findViewById(R.id.ll_kefu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes before the confirm dialog opens, so the two are never shown
                // together.
                menuPopup.dismiss();
                new CustomDialog.Builder(BaseActivity.this)
                        .setMessage(getString(R.string.tips_callphone))
                        .setNegativeButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The number is read from shared preferences at tap time.
                                // ACTION_DIAL only fills in the dialer and places no call.
                                String phone = LSharePreference.getInstance(BaseActivity.this).getString("company_phone");
                                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton(getString(R.string.cancle), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
            }
        });
        return menuPopup;
    }

    @Override
    public void Toast(String object) {
        // Centered toast with no vertical offset.
        showToast(object, Gravity.CENTER);
    }

    /** The toast shown after a comment is sent: the same look, near the bottom. */
    @Override
    public void ToastComment(String object) {
        showToast(object, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    private void showToast(final String text, final int gravity) {
        // A call from a worker thread re-posts itself to MAIN and returns; the re-run then passes
        // this check.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    showToast(text, gravity);
                }
            });
            return;
        }
        // The application context lets the toast outlive the screen and also works for instances
        // made with new.
        Context ctx = getApplicationContext();
        if (ctx == null) {
            return;
        }
        View view = LayoutInflater.from(ctx).inflate(R.layout.toast_layout, null);
        ((TextView) view.findViewById(R.id.tv_toast)).setText(text);
        Toast toast = new Toast(ctx);
        // Example: CENTER gets a y offset of 0; BOTTOM|CENTER_HORIZONTAL is not CENTER, so that
        // toast sits 200 px above the bottom.
        toast.setGravity(gravity, 0, gravity == Gravity.CENTER ? 0 : 200);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }

    @Override
    public void Log(Object object) {
        // Logs only while MyApplication.isLog is set, always at error level; object + "" turns
        // null into "null".
        if (MyApplication.isLog) {
            Log.e("LOG", object + "");
        }
    }

    @Override
    public void Log(String tag, Object object) {
        if (MyApplication.isLog) {
            Log.e(tag, object + "");
        }
    }

    /** Loads an image resized to width x height. */
    @Override
    public void LoadImage(ImageView v, String url, int width, int height) {
        // A new ImageLoad bound to this screen is made on every call.
        new ImageLoad(this).displayImage(v, url, width, height);
    }

    @Override
    public void LoadImage(ImageView v, String url) {
        new ImageLoad(this).displayImage(v, url);
    }

    @Override
    public void StartActivity(Class<?> mClass) {
        startActivity(new Intent(this, mClass));
    }

    @Override
    public void StartActivity(Class<?> mClass, Bundle mBundle) {
        Intent intent = new Intent(this, mClass);
        // A null bundle starts the screen with no extras.
        if (mBundle != null) {
            intent.putExtras(mBundle);
        }
        startActivity(intent);
    }

    @Override
    public void StartActivityForResult(Class<?> mClass, int requestCode) {
        startActivityForResult(new Intent(this, mClass), requestCode);
    }

    @Override
    public void StartActivityForResult(Class<?> mClass, Bundle mBundle, int requestCode) {
        Intent intent = new Intent(this, mClass);
        if (mBundle != null) {
            intent.putExtras(mBundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * The parameter named RESULT_OK is just the result code and is passed through as given.
     */
    @Override
    public void SetResult(int RESULT_OK, Bundle mBundle) {
        Intent intent = new Intent();
        if (mBundle != null) {
            intent.putExtras(mBundle);
        }
        // An intent is always attached, empty when mBundle is null.
        setResult(RESULT_OK, intent);
    }

    /** Shows the loading dialog (every type looks the same); repeated calls show one dialog. */
    @Override
    public void startLoad(int type) {
        // Screens made with new, or already finishing, get no dialog, since showing one there
        // would fail for lack of a window.
        if (!isAttached() || isFinishing()) {
            return;
        }
        if (loadDialog == null) {
            loadDialog = new Dialog(this, R.style.dialog_load);
            // Outside taps do not dismiss it.
            loadDialog.setCanceledOnTouchOutside(false);
            loadDialog.setContentView(R.layout.dialog_load);
        }
        if (!loadDialog.isShowing()) {
            loadDialog.show();
        }
    }

    @Override
    public void stopLoad() {
        // Does nothing if no dialog was ever made or it is already hidden.
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    @Override
    public void httpPostRequest(IHttpRequest mIHttpRequest, String url, FormBody.Builder fmb, Class<?> mClass, SwipeRefreshLayout swipeRefreshLayout, int type) {
        // Both HTTP helpers hand every argument to OkHttp unchanged.
        OkHttp.PostRequest(mIHttpRequest, url, fmb, mClass, swipeRefreshLayout, type);
    }

    @Override
    public void httpGetRequest(IHttpRequest mIHttpRequest, String url, Class<?> mClass, SwipeRefreshLayout swipeRefreshLayout, int type) {
        OkHttp.GetRequest(mIHttpRequest, url, mClass, swipeRefreshLayout, type);
    }
}
