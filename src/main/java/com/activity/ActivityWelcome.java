/*
 * Splash screen that fetches the app's start configuration and then moves on to
 * ActivityAdvertisement. On Android 6.0 and later it first asks for the storage permission; on
 * older versions it goes straight to init. init starts the monitoring agents and sends the start
 * request. A successful response is cached, its list fields are copied into LSharePreference for
 * the rest of the app, and after 1.5 seconds the advertisement screen opens with the raw JSON. A
 * failure or an unexpected code shows a retry layout, whose button sends the request again.
 */
package com.activity;

import android.Manifest;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;

import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.base.swipeback.SwipeBackLayout;
import com.common.Constant;
import com.common.LSharePreference;
import com.custom.ACache;
import com.networkbench.agent.impl.NBSAppAgent;
import com.umeng.analytics.MobclickAgent;
import com.view.barlibrary.ImmersionBar;

import java.io.IOException;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityWelcomeBinding;

public class ActivityWelcome extends BaseActivity implements IHttpRequest {
    private SwipeBackLayout mSwip;
    private ActivityWelcomeBinding mBinding = null;
    private ACache mACache = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_welcome);
        ImmersionBar.with(this).transparentStatusBar().init();
        mSwip=getSwipeBackLayout();
        // Swipe-back is disabled, so the splash cannot be dismissed by gesture.
        mSwip.setEnableGesture(false);
        // Project id 1 is saved before any request is built.
        LSharePreference.getInstance(context).setString("project_id", "1");
        mACache = ACache.get(context);
        initPermission();


    }

    /**
     * Runs once the permission step is done. It starts performance and analytics monitoring before
     * sending the start request.
     */
    private void init() {
        //性能监测
        NBSAppAgent.setLicenseKey("YOUR_NBS_LICENSE_KEY").withLocationServiceEnabled(true)
                .start(context.getApplicationContext());

        //友盟场景监测
        MobclickAgent.setScenarioType(getApplicationContext(), MobclickAgent.EScenarioType.E_UM_NORMAL);

        initData();
        initClick();

    }


    private void initPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 需要申请权限
            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            // The result arrives in onRequestPermissionsResult, which continues startup.
            requestPermissions(permissions, 0);
        } else {
            init();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // init runs whatever grantResults contains, so startup continues even when the permission
        // is denied.
        init();
    }

    private void initClick() {
        mBinding.include.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry from the error layout sends the start request again.
                startLoad(1);
                initData();

            }
        });
    }


    private void initData() {
        startLoad(1);
        // No response class or swipe layout is passed; the raw string is handled in
        // responseSucceed.
        httpGetRequest(this, "start?project_id=" + Constant.getProjectId(context), null, null, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getApplicationContext().getPackageName());
        MobclickAgent.onResume(getApplicationContext());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getApplicationContext().getPackageName());
        MobclickAgent.onPause(getApplicationContext());

    }
    /**
     * Only a response whose code field is the string 40000 is stored and leads on to the next
     * screen. Any other code shows the retry layout.
     */
    private void initGetData(String mAcacheData) {
        try {
            JSONObject josn = new JSONObject(mAcacheData);
            if (josn.optString("code").equals("40000")) {
                JSONObject list = josn.getJSONObject("list");
                String company_phone = list.optString("company_phone");
                String index_template = list.optString("app_template");
                String alipay_private_key = list.optString("alipay_private_key");
                String is_sms = list.optString("is_sms");
                String distribution_flag = list.optString("distribution_flag");


                String android_code = list.optString("android_code");
                String download_android = list.optString("android");
                String update_msg = list.optString("update_mes");
                // Unlike the optString reads, these four use getString, so a missing key throws
                // JSONException. The catch below then shows the retry layout and no navigation
                // happens, while any values written before the failing key remain saved.
                LSharePreference.getInstance(context).setString("entryAgreement",list.getString("entryAgreement"));
                LSharePreference.getInstance(context).setString("userAgreement",list.getString("userAgreement"));
                LSharePreference.getInstance(context).setString("privacyPolicy",list.getString("privacyPolicy"));
                LSharePreference.getInstance(context).setString("appDownPage",list.getString("appDownPage"));
                LSharePreference.getInstance(context).setString("company_phone", company_phone);
                LSharePreference.getInstance(context).setString("index_template",index_template);
                LSharePreference.getInstance(context).setString("alipay_private_key",alipay_private_key);
                LSharePreference.getInstance(context).setString("is_sms",is_sms);
                LSharePreference.getInstance(context).setString("distribution_flag",distribution_flag);

                LSharePreference.getInstance(context).setString("android_code", android_code);
                LSharePreference.getInstance(context).setString("update_msg", update_msg);
                LSharePreference.getInstance(context).setString("download_android", download_android);
                LSharePreference.getInstance(context).setString("has_qq", list.optString("isQq"));
                LSharePreference.getInstance(context).setString("has_weixin", list.optString("isWeChat"));
                // The full response JSON is also kept under homeurl.
                LSharePreference.getInstance(context).setString("homeurl",mAcacheData);
                LSharePreference.getInstance(context).setString("company_flag", list.optString("company_flag"));
                LSharePreference.getInstance(context).setString("acitve_version", list.optString("acitve_version"));
                LSharePreference.getInstance(context).setString("app_id", list.optString("app_id"));
                LSharePreference.getInstance(context).setString("region_flag", list.optString("region_flag"));
                LSharePreference.getInstance(context).setString("register_agreement", list.optString("register_agreement"));
                Log.e("aaa", "initGetData: 155/" + list.optString("app_id"));

                toHome(mAcacheData);
            } else {
                mBinding.include.layout.setVisibility(View.VISIBLE);
            }


        } catch (JSONException e) {
            e.printStackTrace();
            mBinding.include.layout.setVisibility(View.VISIBLE);
        }
    }
    private void toHome(String mAcacheData) {
        // After a 1500 ms delay, opens the advertisement screen with the raw response under
        // stringurl, then finishes so that back does not return here.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Bundle bundle=new Bundle();
                bundle.putString("stringurl",mAcacheData);
                StartActivity(ActivityAdvertisement.class,bundle);
                finish();
            }
        }, 1500);
    }
    @Override
    public void responseSucceed(int type, String s, Object mClass) {

        // The retry layout is hidden first, and the response is cached under the ActivityWelcome
        // key before it is parsed.
        mBinding.include.layout.setVisibility(View.GONE);
        stopLoad();
        mACache.put("ActivityWelcome", s);
        initGetData(s);


    }


    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        // A network failure shows the retry layout; nothing is cached or stored.
        mBinding.include.layout.setVisibility(View.VISIBLE);
    }

}
