/*
 * Final login step: the user types an invite code, and the confirm button is enabled only for
 * codes of 4 to 6 characters. submit posts the mobile number, captcha and invite code from the
 * extras to "login", or to "wx_login" with the "data" extra when it is present. On code "40000",
 * loginInfo stores the token, rtoken and ruid, connects RongYun and opens the home screen.
 */
package hd.java.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.activity.ActivityMainHome;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.common.CommonUtil;
import com.common.Constant;
import com.common.UserUtil;
import com.belretix.RongYun;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityInputInviteCodeBinding;

public class InputInviteCodeActivity extends BaseActivity implements IHttpRequest {
    ActivityInputInviteCodeBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_input_invite_code);
        init();
    }

    private void init() {
        mBinding.etInviteCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: a length of 3 or 7 disables the button, and 5 enables it.
                mBinding.tvSure.setEnabled(s.length() == 4 || s.length() == 5 || s.length() == 6);
            }
        });
    }

    public void submit(View view) {
        startLoad(1);
        // Blocks repeated taps while the request runs; both callbacks make tvSure clickable again.
        view.setClickable(false);
        Bundle bundle = getIntent().getExtras();
        String mobile = bundle.getString("mobile");
        String wxData = bundle.getString("data");
        String verifyCode = bundle.getString("code");
        FormBody.Builder builder = new FormBody.Builder();
        // The "data" extra decides the endpoint and adds the datas and type=wx fields; without it,
        // a plain login is sent.
        String url = wxData == null ? "login" : "wx_login";
        if (wxData != null) {
            builder.add("datas", wxData);
            builder.add("type", "wx");
        }
        builder.add("captcha", verifyCode);
        builder.add("username", mobile);
        builder.add("invite_code", mBinding.etInviteCode.getText().toString());
        builder.add("project_id", Constant.getProjectId(context));

        OkHttp.PostRequest(this, url, builder, null, null, 1);
    }

    @Override
    public void responseSucceed(int type, String response, Object mClass) {
        stopLoad();
        mBinding.tvSure.setClickable(true);
        loginInfo(response);
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        mBinding.tvSure.setClickable(true);
    }

    private void loginInfo(String response) {
        try {
            JSONObject object = new JSONObject(response);
            // getString throws if "code" is missing, and the catch below only prints it, so the
            // screen stays as it is.
            if (object.getString("code").equals("40000")) {
                Toast(object.optString("hint"));
                JSONObject object1 = object.getJSONObject("list");
                UserUtil.Login(context);
                UserUtil.setToken(context, object1.optString("token"));
                UserUtil.setRToken(context, object1.getString("rtoken"));
                UserUtil.setRid(context, object1.getString("ruid"));
                RongYun rongYun = new RongYun(context);
                // Connects with the rtoken stored just above, read back through UserUtil.
                rongYun.connect(UserUtil.getRToken(context));
                rongYun.setReceive();

                //跳到主页
                CommonUtil.StartActivity(context, ActivityMainHome.class);
                // Closes this screen so Back does not return to the invite-code entry.
                finish();
            } else {
                Toast(object.optString("hint"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
