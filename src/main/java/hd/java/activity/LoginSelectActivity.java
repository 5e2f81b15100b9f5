/*
 * Runs a login screen with phone login, two web pages for the agreement and privacy texts, and a
 * WeChat login that is offered only when the stored has_weixin flag is "1". The WeChat path is a
 * chain of asynchronous calls, each told apart by the type code passed with its request: OAuth
 * through the Umeng share API, a GET of the WeChat user profile (10087), a POST of that profile to
 * wx_login (0), and, when the account is already bound, a second wx_login POST (1). wxData carries
 * the profile text between these steps, and any reply with code 40000 goes to initLoginInfo.
 */
package hd.java.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.MyApplication;
import com.activity.ActivityLogin;
import com.activity.ActivityMainHome;
import com.activity.ActivityWeb;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.common.CommonUtil;
import com.common.Constant;
import com.common.LSharePreference;
import com.common.UserUtil;
import com.custom.Loger;
import com.belretix.RongYun;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.IOException;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;

public class LoginSelectActivity extends BaseActivity implements IHttpRequest {
    private UMShareAPI mShareAPI;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_select);
        // Only when this flag is "1" is the share API created and the WeChat button shown.
        if (
                LSharePreference.getInstance(context).getString("has_weixin").equals("1")
        ){
            mShareAPI = UMShareAPI.get(MyApplication.getInstance());
            findViewById(R.id.ll_wx_login).setVisibility(View.VISIBLE);
        }
    }

    public void wxLogin(View view) {
        // When CommonUtil.onClick returns true, the tap ends here, before the loading indicator or
        // OAuth starts.
        if (CommonUtil.onClick()) return;
        startLoad(0);
        mShareAPI.doOauthVerify(context, SHARE_MEDIA.WEIXIN, umAuthListener);

    }

    /**
     * Raw profile JSON from the 10087 reply; it is sent as the datas field of both wx_login posts
     * and passed to the bind screen.
     */
    String wxData= "";
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            //获取用户资料并请求注册
            Loger.e("调起微信成功返回");
            // The access_token and openid from the OAuth result go into the userinfo URL, and the
            // reply returns to responseSucceed with type 10087.
            String refresh_token = data.get("access_token");
            String openid = data.get("openid");
            String url = "https://api.weixin.qq.com/sns/userinfo?access_token=" + refresh_token + "&openid=" + openid;
            OkHttp.GetRequest(LoginSelectActivity.this, url, null, null, 10087);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            stopLoad();
            Toast.makeText(getApplicationContext(), "授权失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            stopLoad();
            Toast.makeText(getApplicationContext(), "授权取消", Toast.LENGTH_SHORT).show();

        }
    };

    /**
     * 判断微信是否绑定手机号
     */
    private void checkBindMobile() {
        // Posted with type 0, so the reply takes the binding-check branch of responseSucceed.
        String url = "wx_login";
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("datas", wxData);
        builder.add("project_id", Constant.getProjectId(context));
        builder.add("type", "wx");
        httpPostRequest(this, url, builder, null, null, 0);
    }

    public void mobileLogin(View view) {
        CommonUtil.StartActivity(context, ActivityLogin.class);
    }

    public void jumpActivity(View view){
        Bundle mBundle = new Bundle();
        mBundle.putString("url", LSharePreference.getInstance(context).getString("userAgreement"));
        CommonUtil.StartActivity(context, ActivityWeb.class, mBundle);
    }

    public void jumpActivity2(View view){
        Bundle mBundle = new Bundle();
        mBundle.putString("url",  LSharePreference.getInstance(context).getString("privacyPolicy"));
        CommonUtil.StartActivity(context, ActivityWeb.class, mBundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            // Only results with request code 11101 and non-null data reach the share API; every
            // result still goes on to the superclass.
            if (requestCode == 11101) {
                mShareAPI.onActivityResult(requestCode, resultCode, data);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        stopLoad();
        if (type == 10087) {
            wxData = s;
            Loger.e("请求微信接口获取数据---" + s );
            checkBindMobile();
        }
        if (type == 1) {
            initLoginInfo(s);
        }
        if (type == 0) {
            try {
                JSONObject res = new JSONObject(s);
                // A top-level 40000 is handled like a type 1 login reply, and any other value
                // falls through to the nested list.code check.
                if (res.getString("code").equals("40000")) {
                    //已经绑定接口
                    initLoginInfo(s);
                    return;
                }
                // Throws JSONException when "list" is absent; it is caught below and a message is
                // shown.
                String code = res.getJSONObject("list").getString("code");
                // "60001" opens the login screen in bind mode with the WeChat profile; "60002"
                // requests the WeChat login.
                if (code.equals("60001")) {
                    //需要绑定手机号
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "bind");
                    bundle.putString("data", wxData);
                    CommonUtil.StartActivity(context, ActivityLogin.class, bundle);
                } else if (code.equals("60002")) {
                    //已经绑定
                    requestWXLogin(wxData);
                } else {
                    Toast(res.getString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Toast("登录失败");
            }
        }
    }

    /**
     * On code 40000 it marks the user logged in, stores token, rtoken, ruid and grade_id, connects
     * RongYun with the stored rtoken, opens the home screen and finishes this one; any other code
     * only shows the hint.
     */
    private void initLoginInfo(String s) {
        try {
            JSONObject object = new JSONObject(s);
            if (object.getString("code").equals("40000")) {
                Toast(object.optString("hint"));
                JSONObject dataObject = object.getJSONObject("list");
                UserUtil.Login(context);
                UserUtil.setToken(context, dataObject.optString("token"));
                // rtoken, ruid and grade_id use getString, so if one is missing, a JSONException
                // goes to the catch below, which only prints the trace.
                UserUtil.setRToken(context, dataObject.getString("rtoken"));
                UserUtil.setRid(context, dataObject.getString("ruid"));
                //用户等级
                LSharePreference.getInstance(context).setString("refreshhottom", dataObject.getString("grade_id"));
                RongYun rongYun = new RongYun(context);
                // connect reads rtoken back through UserUtil, so it must run after setRToken.
                rongYun.connect(UserUtil.getRToken(context));
                rongYun.setReceive();
                CommonUtil.StartActivity(context, ActivityMainHome.class);
                finish();
            } else {
                Toast(object.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        Toast("登录失败");
    }

    private void requestWXLogin(String data) {
        // Sends the same fields as checkBindMobile, but through OkHttp.PostRequest with type 1,
        // whose reply goes straight to initLoginInfo.
        String url = "wx_login";
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("datas", data);
        builder.add("type", "wx");
        builder.add("project_id", Constant.getProjectId(context));
        OkHttp.PostRequest(this, url, builder, null, null, 1);
    }
}
