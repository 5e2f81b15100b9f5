/*
 * A base fragment for scrollable company pages. It paints its root view with a colour taken from
 * its arguments and builds a toolbar drop-down menu for the message list, the home screen and a
 * call prompt. It also implements the BaseFragment helpers for HTTP, logging, toasts, navigation,
 * image loading and a loading dialog. onAttach must run first: it stores the host activity in
 * context and creates the loading dialog that every helper relies on. onActivityCreated then
 * builds the popup that the toolbar image's click shows.
 */
package com.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.MyApplication;
import com.activity.ActivityMainHome;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.common.ImageLoad;
import com.common.LSharePreference;
import com.custom.CustomDialog;

import io.rong.imkit.RongIM;

import okhttp3.FormBody;

import org.obvaren.ihuihao.R;

import ru.noties.scrollable.CanScrollVerticallyDelegate;
import ru.noties.scrollable.OnFlingOverListener;

public abstract class BaseCompanyFragment extends BaseFragment implements CanScrollVerticallyDelegate, OnFlingOverListener {
    /**
     * Set in onAttach and null before it, so the toast handler, the dialogs, the intents and the
     * image loading only work while the fragment is attached.
     */
    protected BaseActivity context;

    /**
     * Created by the first toast message, then reused; each later message only swaps in a freshly
     * inflated view with the new text.
     */
    private Toast toast = null;
    private ViewGroup viewGroup;
    private PopupWindow mPopupWindow;
    private Dialog dialog;



    /**
     * Only messages with what 999 are handled, and the text comes from the "info" key that
     * Toast(String) puts in the message bundle. The first message builds a centred, short-duration
     * toast, and later ones reuse it.
     */
    private  Handler toasthandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {

            if (msg.what==999) {
                if (toast == null) {
                    View view = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
                    TextView title = (TextView) view.findViewById(R.id.tv_toast);
                    title.setText(msg.getData().getString("info"));
                    toast = new Toast(context.getApplicationContext());
                    toast.setGravity(Gravity.CENTER, 10, 10);
                    toast.setMargin(0,0.2f);
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setView(view);
                } else {
                    View view = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
                    TextView title = (TextView) view.findViewById(R.id.tv_toast);
                    title.setText(msg.getData().getString("info"));
                    toast.setView(view);
                }
                toast.show();
            }

    }

    };

    /**
     * The cast is unchecked, so a wrong target type fails with ClassCastException at the caller's
     * assignment. For example, assigning a TextView from an id that belongs to an ImageView fails
     * there.
     */
    protected <V> V findView(View view, int id) {

        return (V) view.findViewById(id);
    }

    /**
     * The arguments key under which whoever creates the fragment must put an int colour for
     * getColor.
     */
    static final String ARG_COLOR = "arg.Color";



    /**
     * getArguments() must be non-null. A missing key yields 0, which as an ARGB colour paints the
     * background fully transparent.
     */
    protected int getColor() {
        return getArguments().getInt(ARG_COLOR);
    }

    @Override
    public void onViewCreated(View view, Bundle sis) {
        super.onViewCreated(view, sis);
        view.setBackgroundColor(getColor());
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity is not a BaseActivity.
        this.context = (BaseActivity) context;
        // Runs on every attach, so a re-attached fragment gets a new loading dialog bound to the
        // new activity.
        initDialog();
    }

    private void initDialog() {
        dialog = new Dialog(context, R.style.dialog_load);
        // A touch outside does not close the loading overlay; it stays up until stopLoad dismisses
        // it.
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The popup is built here rather than in initToolBar, and the toolbar listener reads
        // mPopupWindow only when clicked. A click before this point would hit a null field.
        initViews();
    }

    private void initViews(){
        View view = View.inflate(context,R.layout.popupwindow_home, null);
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Older PopupWindow versions only dismiss on an outside touch when a background drawable
        // is set, hence the empty BitmapDrawable that follows.
        mPopupWindow.setOutsideTouchable(true);
        // 设置背景
        BitmapDrawable draw = new BitmapDrawable();
        mPopupWindow.setBackgroundDrawable(draw);
        LinearLayout llmessage = (LinearLayout) view.findViewById(R.id.ll_message);
        LinearLayout llhome = (LinearLayout) view.findViewById(R.id.ll_home);
        LinearLayout llkefu = (LinearLayout) view.findViewById(R.id.ll_kefu);
        llmessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each menu entry performs its action and then dismisses the popup.
                RongIM.getInstance().startConversationList(context);
                mPopupWindow.dismiss();
            }
        });
        llhome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StartActivity(ActivityMainHome.class);

                mPopupWindow.dismiss();
            }
        });

        llkefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomDialog.Builder builder = new CustomDialog.Builder(context);
                builder.setMessage(context.getString(R.string.tips_callphone))
                        .setNegativeButton(context.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The number is read from the "company_phone" preference at click
                                // time. ACTION_DIAL opens the dialer pre-filled and does not place
                                // the call itself.
                                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + LSharePreference.getInstance(context).getString("company_phone").toString())));
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton(context.getString(R.string.cancle), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create();

                builder.create().show();
                mPopupWindow.dismiss();
            }
        });
    }

    @Override
    protected void initToolBar(Toolbar toolbar, String name, ImageView imageView) {

        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        toolbar.setTitle(name);
        toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.app_text_bar));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is anchored below the tapped image view.
                mPopupWindow.showAsDropDown(view);
                boolean b = mPopupWindow.isShowing();
            }
        });

    }

    @Override
    protected void httpPostRequset(IHttpRequest IHttpRequest, String url, FormBody.Builder builder, Class<?> cls, SwipeRefreshLayout view, int requestCode) {
        // The arguments are passed unchanged to OkHttp's static POST method, so the IHttpRequest
        // callback and the requestCode travel with the request.
        OkHttp.PostRequest(IHttpRequest, url, builder, cls, view, requestCode);
    }

    @Override
    protected void httpGetRequset(IHttpRequest IHttpRequest, String url, Class<?> cls, SwipeRefreshLayout view, int requestCode) {
        // Same pass-through as the POST variant, without a form body.
        OkHttp.GetRequest(IHttpRequest, url, cls, view, requestCode);
    }

    @Override
    protected void Log(Object object) {
        // Logs at error level only when MyApplication.isLog is on; the concatenation with "" turns
        // a null object into "null".
        if (MyApplication.isLog)
            Log.e("LOG", object + "");
    }

    @Override
    protected void Log(String tag, Object object) {
        if (MyApplication.isLog)
            Log.e(tag, object + "");
    }

    @Override
    protected  void initBar(String title){

        // Uses the host activity's toolbar with id toolbar, so getActivity() must be non-null. The
        // navigation click finishes that activity.
        Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        toolbar.setTitle(title);
        toolbar.inflateMenu(R.menu.menu_menu);
        toolbar.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.app_bar));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

    }

    @Override
    protected void Toast(String info) {
        // The text is posted as a what-999 message, so the toast is built and shown on the
        // handler's thread rather than the caller's.
        Message message=new Message();
        Bundle bundle=new Bundle();
        bundle.putString("info",info);
        message.setData(bundle);
        message.what=999;
        toasthandler.sendMessage(message);
    }

    @Override
    protected void StartActivity(Class<?> cls) {

        Intent intent = new Intent(context, cls);
        startActivity(intent);

    }

    @Override
    protected void StartActivityForResult(Class<?> cls,int code) {

        Intent intent = new Intent(context, cls);

        // Called on the fragment, so the result is delivered to this fragment's onActivityResult.
        startActivityForResult(intent,code);

    }

    @Override
    protected void StartActivityForResult(Class<?> cls, Bundle bundle,int code) {

        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        startActivityForResult(intent,code);

    }

    @Override
    protected void StartActivity(Class<?> cls, Bundle bundle) {

        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected void SetResult(int code, Bundle bundle) {
        Intent intent = new Intent();
        intent.putExtras(bundle);
        // Only sets the result on the host activity; the caller still has to finish it for the
        // result to be delivered.
        context.setResult(code, intent);
    }

    @Override
    protected void LoadImage(ImageView imageView, String url) {

        // A new ImageLoad is created on each call, bound to the attached activity.
        ImageLoad imageLoad = new ImageLoad(context);

        imageLoad.displayImage(imageView,url);

    }

    @Override
    protected void LoadImage(ImageView imageView, String url, int w, int h) {

        ImageLoad imageLoad = new ImageLoad(context);

        imageLoad.displayImage(imageView,url,w,h);

    }

    @Override
    public void startLoad(int type) {

        // Every branch sets the same dialog_load layout.
        if (type == 1) {

            dialog.setContentView(R.layout.dialog_load);

        } else if (type == 2) {

            dialog.setContentView(R.layout.dialog_load);

        } else if (type == 3) {

            dialog.setContentView(R.layout.dialog_load);

        } else {

            dialog.setContentView(R.layout.dialog_load);

        }

        // The showing check keeps repeated startLoad calls from showing the dialog again.
        if (!dialog.isShowing()) {

            dialog.show();

        }
    }

    @Override
    public void stopLoad() {

        if (dialog.isShowing()) {

            dialog.dismiss();

            // After the dismiss, cancel also fires any cancel listener set on the dialog.
            dialog.cancel();

        }

    }


}
