/*
 * Logs a user in by phone and password or by phone and SMS code, or binds a phone to a WeChat
 * profile when opened with type bind. onCreate picks the mode from the extras and the stored
 * is_sms flag, and setCodeMode swaps the code and password rows. Both requests go through
 * httpPostRequest and come back to responseSucceed, told apart by REQUEST_CODE and REQUEST_LOGIN.
 * A sent code starts a 60-second countdown on the send button. A successful login stores the
 * tokens and id, connects RongYun, opens ActivityMainHome and closes this screen.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.view.View;

import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.belretix.RongYun;
import com.common.CommonUtil;
import com.common.Constant;
import com.common.LSharePreference;
import com.common.UserUtil;

import hd.java.activity.InputInviteCodeActivity;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityLoginBinding;

/**
 * 手机号登录：by password, or by SMS code when the start config has is_sms "1". Opened with
 * "type" = "bind" and "data" = the WeChat profile JSON (LoginSelectActivity), it binds a phone to
 * that WeChat account by SMS code through wx_login. Where distribution_flag is "1" an SMS login
 * goes on to InputInviteCodeActivity, which sends the invite code with the phone and code.
 */
public class ActivityLogin extends BaseActivity implements IHttpRequest {
    /**
     * Request tags that responseSucceed reads as requestCode to tell a code request from a login.
     */
    private static final int REQUEST_CODE = 0;
    private static final int REQUEST_LOGIN = 1;

    private ActivityLoginBinding mBinding;
    /**
     * "bind" when a WeChat account needs a phone; wxData is then the WeChat profile JSON.
     */
    private String type = "";
    private String wxData = null;
    /**
     * true: phone + SMS code; false: phone + password.
     */
    private boolean codeMode = false;
    /**
     * Starts false to match the hidden password input; each tap on the eye flips it.
     */
    private boolean passwordShown = false;
    /**
     * Set only once a code has been sent; onDestroy cancels it so that no tick touches the views
     * after the screen is gone.
     */
    private CountDownTimer mTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString("type", "");
            wxData = bundle.getString("data");
        }
        // type stays "" when there are no extras, so only an explicit "bind" takes this branch.
        if (type.equals("bind")) {
            initToolBar(mBinding.toolbar, getString(R.string.activity_login_title_bind));
            // Binding is done with the SMS code only.
            setCodeMode(true);
            mBinding.tvSwitch.setVisibility(View.GONE);
            mBinding.llLinks.setVisibility(View.GONE);
            mBinding.btnLogin.setText(getString(R.string.activity_login_btn_bind));
        } else {
            initToolBar(mBinding.toolbar, getString(R.string.activity_login_title));
            setCodeMode(false);
            // Without SMS (is_sms "0") only the password login is offered.
            if (!isSms()) {
                mBinding.tvSwitch.setVisibility(View.GONE);
            }
        }
        initClick();
    }

    private boolean isSms() {
        // is_sms is read from stored config on each call, so the register and forget-password
        // links pass its current value.
        return LSharePreference.getInstance(context).getString("is_sms").equals("1");
    }

    private void setCodeMode(boolean code) {
        codeMode = code;
        mBinding.llCode.setVisibility(code ? View.VISIBLE : View.GONE);
        mBinding.llPassword.setVisibility(code ? View.GONE : View.VISIBLE);
        // The switch text names the other mode: code mode offers password, and password mode
        // offers code.
        mBinding.tvSwitch.setText(getString(code ? R.string.activity_login_tv_switch_password : R.string.activity_login_tv_switch_code));
    }

    private void initClick() {
        mBinding.tvSwitch.setOnClickListener(v -> setCodeMode(!codeMode));
        mBinding.ivSee.setOnClickListener(v -> {
            passwordShown = !passwordShown;
            mBinding.etPassword.setInputType(passwordShown ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            mBinding.ivSee.setImageResource(passwordShown ? R.mipmap.closeeye : R.mipmap.openeyes);
            // The cursor is put back at the end of the text after the input type changes.
            mBinding.etPassword.setSelection(mBinding.etPassword.getText().length());
        });
        mBinding.tvSendCode.setOnClickListener(v -> {
            String phone = getPhone();
            // Empty and malformed numbers get different toasts; only a number that passes isPhone
            // reaches getCode.
            if (CommonUtil.isEmpty(phone)) {
                Toast(getString(R.string.tips_input_phone_tips));
            } else if (!CommonUtil.isPhone(phone)) {
                Toast(getString(R.string.tips_input_phone_tips_error));
            } else {
                getCode(phone);
            }
        });
        mBinding.btnLogin.setOnClickListener(v -> {
            if (CommonUtil.onClick()) {
                return;
            }
            login();
        });
        mBinding.tvRegister.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // ActivityRegister shows its code row for type "1".
            bundle.putString("type", isSms() ? "1" : "0");
            StartActivity(ActivityRegister.class, bundle);
        });
        mBinding.tvForget.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // ActivityForgetPassword resets by SMS for type "1", else shows the support contacts.
            bundle.putString("type", isSms() ? "1" : "0");
            StartActivity(ActivityForgetPassword.class, bundle);
        });
    }

    private String getPhone() {
        return mBinding.etPhone.getText().toString().trim();
    }

    private void getCode(String phone) {
        startLoad(1);
        // The SMS path is built from the app id and project id, unlike the fixed login paths.
        String url = Constant.getAppId(context) + "/sms_verify/" + Constant.getProjectId(context);
        FormBody.Builder params = new FormBody.Builder();
        params.add("username", phone);
        httpPostRequest(this, url, params, null, null, REQUEST_CODE);
    }

    private void login() {
        String phone = getPhone();
        // The phone check runs first in both modes, before the code or password is looked at.
        if (!CommonUtil.isPhone(phone)) {
            Toast(getString(R.string.tips_input_phone_tips_error));
            return;
        }
        if (codeMode) {
            String code = mBinding.etCode.getText().toString().trim();
            if (CommonUtil.isEmpty(code)) {
                Toast(getString(R.string.tips_input_code_empty));
                return;
            }
            // With distribution_flag "1" no request is sent from here. The phone, the code and any
            // WeChat data go on to the invite-code screen, and this screen stays open.
            if (LSharePreference.getInstance(context).getString("distribution_flag").equals("1")) {
                // The invite-code step sends login (or wx_login with the WeChat data) itself.
                Bundle bundle = new Bundle();
                bundle.putString("mobile", phone);
                bundle.putString("code", code);
                if (wxData != null) {
                    bundle.putString("data", wxData);
                }
                StartActivity(InputInviteCodeActivity.class, bundle);
                return;
            }
            FormBody.Builder params = new FormBody.Builder();
            String url = "login";
            // Binding uses wx_login with the WeChat JSON as datas and type wx, plus the same
            // phone, captcha and project fields as a plain login.
            if (type.equals("bind")) {
                url = "wx_login";
                // A null profile is sent as an empty string rather than left out.
                params.add("datas", wxData == null ? "" : wxData);
                params.add("type", "wx");
            }
            params.add("username", phone);
            params.add("captcha", code);
            params.add("project_id", Constant.getProjectId(context));
            startLoad(1);
            httpPostRequest(this, url, params, null, null, REQUEST_LOGIN);
        } else {
            String password = mBinding.etPassword.getText().toString().trim();
            if (CommonUtil.isEmpty(password)) {
                Toast(getString(R.string.tips_input_password_empty));
                return;
            }
            FormBody.Builder params = new FormBody.Builder();
            params.add("username", phone);
            params.add("password", password);
            params.add("project_id", Constant.getProjectId(context));
            startLoad(1);
            httpPostRequest(this, "login", params, null, null, REQUEST_LOGIN);
        }
    }

    private void startCountDown() {
        // The send button ignores taps until onFinish, so no second code can be requested during
        // the countdown.
        mBinding.tvSendCode.setClickable(false);
        // Counts 60000 ms in 1000 ms steps; the label shows whole seconds by integer division, so
        // 30500 ms left shows "30 s".
        mTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mBinding.tvSendCode.setText(millisUntilFinished / 1000 + " s");
            }

            @Override
            public void onFinish() {
                mBinding.tvSendCode.setText(getString(R.string.tips_get_code));
                mBinding.tvSendCode.setClickable(true);
            }
        }.start();
    }

    @Override
    public void responseSucceed(int requestCode, String response, Object mClass) {
        stopLoad();
        try {
            JSONObject object = new JSONObject(response);
            if (requestCode == REQUEST_CODE) {
                if (object.optString("code").equals("40000")) {
                    Toast(getString(R.string.tips_code_send_success));
                    // The countdown starts only after the server confirms the send; a failed send
                    // leaves the button usable.
                    startCountDown();
                } else {
                    Toast(object.optString("hint"));
                }
            } else if (requestCode == REQUEST_LOGIN) {
                if (object.optString("code").equals("40000")) {
                    Toast(object.optString("hint"));
                    // getJSONObject throws when list is missing; the catch only logs it, and
                    // nothing is stored.
                    JSONObject list = object.getJSONObject("list");
                    UserUtil.Login(context);
                    UserUtil.setToken(context, list.optString("token"));
                    UserUtil.setRToken(context, list.getString("rtoken"));
                    UserUtil.setRid(context, list.getString("ruid"));
                    // grade_id is optional and is stored only when the response has it.
                    if (list.has("grade_id")) {
                        //用户等级
                        LSharePreference.getInstance(context).setString("refreshhottom", list.optString("grade_id"));
                    }
                    RongYun rongYun = new RongYun(context);
                    // connect reads back the rtoken stored just above, so setRToken must run
                    // before this line.
                    rongYun.connect(UserUtil.getRToken(context));
                    rongYun.setReceive();
                    StartActivity(ActivityMainHome.class);
                    // The login screen is closed so that going back from the home screen does not
                    // return here.
                    finish();
                } else {
                    Toast(object.optString("hint"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mTimer stays null unless a code was sent.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }
}
