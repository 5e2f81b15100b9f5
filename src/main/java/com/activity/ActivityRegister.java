/*
 * Drives phone-number registration in two modes picked by the "type" intent extra: "1" shows an
 * SMS captcha field and hides the repeat-password field, and any other value does the reverse.
 * Sending a code posts the phone number to the SMS endpoint, and only a success reply starts a
 * background countdown thread that relabels the send button once a second through the UI-thread
 * handler. The register button validates the input, then posts the form. responseSucceed tells the
 * two replies apart by the request tag (0 for the code, 1 for registration), and on success logs
 * the user in, stores the token and closes.
 */
package com.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUtil;
import com.common.Constant;
import com.common.LSharePreference;
import com.common.UserUtil;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityRegisterBinding;

/**
 * 注册界面
 */
public class ActivityRegister extends BaseActivity implements IHttpRequest {

    private ActivityRegisterBinding binding;

    /**
     * 1 means the password field is masked and 0 means it is shown in plain text; the see1 and
     * see2 toggles flip between them.
     */
    private int isEye1 = 1;
    private int isEye2 = 1;
    private String type = "";
    /**
     * Keeps the countdown loop running; volatile because the countdown thread reads it while the
     * UI thread clears it from the handler and onDestroy.
     */
    private volatile boolean flag = true;

    //倒计时线程
    private Thread countdown;
    /**
     * Seconds left in the countdown, reset to 60 on each send-code tap and decremented by the
     * countdown thread; the handler shows it as the button label.
     */
    private int time = 60;
    /**
     * Captcha text captured on the register tap; registerRequest reads it, so the click handler
     * must set it before the request is built.
     */
    private String captcha = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register);
        initToolBar();
        // The launching intent must carry a "type" extra, since it is compared without a null
        // check here and in the click and request code.
        type = getIntent().getStringExtra("type");

        if (type.equals("1")) {
            binding.registerRepeatView.setVisibility(View.GONE);
            binding.registerRepeatLine.setVisibility(View.GONE);
        } else {
            binding.registerCodeview.setVisibility(View.GONE);
            binding.registerCodeline.setVisibility(View.GONE);
            binding.registerSendcode.setVisibility(View.GONE);
        }

        initClick();
    }

    //标题栏处理
    private void initToolBar() {
        binding.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        binding.toolbar.setNavigationIcon(R.mipmap.ic_back);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //判断分销商开关
        if (LSharePreference.getInstance(context).getString("distribution_flag").equals("1")) {
            binding.registerRepeatInvite.setVisibility(View.VISIBLE);
        }
    }

    //点击事件
    private void initClick() {
        // Tapping the form background moves focus off the text fields and hides the soft keyboard;
        // returning false leaves the touch unconsumed so other handling still runs.
        binding.registerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                binding.registerView.setFocusable(true);
                binding.registerView.setFocusableInTouchMode(true);
                binding.registerView.requestFocus();
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
                return false;
            }
        });

        //获取验证码事件
        binding.registerSendcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!CommonUtil.isEmpty(binding.registerPhone.getText().toString())) {
                    if (CommonUtil.isPhone(binding.registerPhone.getText().toString())) {
                        // Countdown state is reset before the request so that a later successful
                        // reply starts a fresh 60-second count; the countdown itself only begins
                        // in responseSucceed.
                        time = 60;
                        flag = true;
                        getCode();
                    } else {
                        Toast(getString(R.string.tips_input_phone_tips_error));
                    }
                } else {
                    Toast(getString(R.string.tips_input_phone_tips));
                }
            }
        });


        //注册事件
        binding.registerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in a fixed order and stop at the first failure: agreement box, phone
                // format, captcha (type "1" only), non-empty password, then a minimum length of 6.
                captcha = binding.registerCode.getText().toString();
                String registerpwd = binding.registerPwd.getText().toString().trim();
                String registerrepeatpwd = binding.registerRepeatPwd.getText().toString().trim();
                if (!binding.cbxIntegral.isChecked()) {
                    Toast("请阅读APP用户协议并勾选");
                    return;
                }
                if (!CommonUtil.isPhone(binding.registerPhone.getText().toString())) {
                    Toast(getString(R.string.tips_input_phone_tips_error));
                    return;
                }
                if (type.equals("1")) {
                    if (CommonUtil.isEmpty(captcha)) {
                        Toast(getString(R.string.tips_input_code_empty));
                        return;
                    }
                }

                if (CommonUtil.isEmpty(registerpwd)) {
                    Toast(getString(R.string.tips_input_password_empty));
                    return;
                }
                if (registerpwd.length() < 6) {
                    Toast(getString(R.string.tips_input_password_length));
                    return;
                }
                // Mismatched passwords are rejected only when the repeat field is visible; in type
                // "1" that field is hidden, so for example password "abc123" with an empty repeat
                // field still registers.
                if (registerpwd.equals(registerrepeatpwd)) {
                    registerRequest();
                } else {
                    if (!type.equals("1")) {
                        Toast(getString(R.string.tips_password_nosame));
                    } else {
                        registerRequest();
                    }
                }
            }
        });

        //阅读协议
        binding.registerAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The agreement page URL comes from shared preferences and is opened in the in-app
                // web view.
                bundle.putString("url", LSharePreference.getInstance(context).getString("register_agreement"));
                StartActivity(ActivityWeb.class, bundle);
            }
        });

        //密码显示与否
        binding.see1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switching the input type toggles masking, and the eye icon is swapped in step
                // with it.
                if (isEye1 == 1) {
                    binding.registerPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    binding.see1.setBackgroundResource(R.mipmap.closeeye);
                    isEye1 = 0;
                } else if (isEye1 == 0) {
                    binding.registerPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    binding.see1.setBackgroundResource(R.mipmap.openeyes);
                    isEye1 = 1;
                }
            }
        });
        binding.see2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isEye2 == 1) {
                    binding.registerRepeatPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    binding.see2.setBackgroundResource(R.mipmap.closeeye);
                    isEye2 = 0;
                } else if (isEye2 == 0) {
                    binding.registerRepeatPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    binding.see2.setBackgroundResource(R.mipmap.openeyes);
                    isEye2 = 1;
                }
            }
        });
    }

    //注册请求
    private void registerRequest() {
        // The form always sends the repeat field as password_confirmation, even in type "1" where
        // that field is hidden, and marks the protocol as accepted with the fixed value "1".
        String url = Constant.getAppId(context) + "/register/" + Constant.getProjectId(context);
        FormBody.Builder params = new FormBody.Builder();
        params.add("username", binding.registerPhone.getText().toString().trim());
        params.add("password", binding.registerPwd.getText().toString().trim());
        params.add("password_confirmation", binding.registerRepeatPwd.getText().toString().trim());
        params.add("registration_protocol", "1");
        if (LSharePreference.getInstance(context).getString("distribution_flag").equals("1")) {
            binding.registerRepeatInvite.setVisibility(View.VISIBLE);
            params.add("invite_code", binding.registerInvite.getText().toString().trim());
        }
        if (type.equals("1")) {
            params.add("captcha", captcha);
        }
        // Tag 1 routes the reply to the registration branch of responseSucceed.
        httpPostRequest(this, url, params, null, null, 1);
    }

    //获取验证码
    private void getCode() {
        // The loading indicator shown here is cleared in responseSucceed or requestFailure; tag 0
        // marks the reply as the code request.
        startLoad(1);
        String url = Constant.getAppId(context) + "/sms_verify/" + Constant.getProjectId(context);
        FormBody.Builder params = new FormBody.Builder();
        params.add("username", binding.registerPhone.getText().toString().trim());
        httpPostRequest(this, url, params, null, null, 0);
    }

    //发送验证码的倒计时
    public void getTime() {
        // Refuses to start a second thread while one is still counting, so repeated successes
        // cannot run two countdowns that both decrement time.
        if (countdown != null && countdown.isAlive()) {
            return;
        }
        countdown = new Thread(new Runnable() {
            @Override
            public void run() {
                // Each pass posts a label update, waits one second, then counts down. Starting
                // from 60, the label reads 60 s, 59 s and so on down to 1 s, after which message 2
                // is posted; the handler clears flag, and the loop exits on its next check.
                while (flag) {
                    handler.sendEmptyMessage(1);
                    try {
                        Thread.sleep(1000);
                        if (time > 1) {
                            time--;
                        } else {
                            handler.sendEmptyMessage(2);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        countdown.start();
    }

    /**
     * Created on the main thread, so handleMessage runs there and can touch views that the
     * countdown thread must not update directly.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 1 shows the remaining seconds and disables the button so no new code can be
            // requested mid-count.
            if (msg.what == 1) {
                binding.registerSendcode.setText(time + " s");
                binding.registerSendcode.setClickable(false);
            }

            // Message 2 restores the label and the button and clears flag to end the countdown
            // loop.
            if (msg.what == 2) {
                binding.registerSendcode.setText(getString(R.string.tips_get_code));
                binding.registerSendcode.setClickable(true);
                flag = false;
            }
        }
    };

    @Override
    public void responseSucceed(int type, String response, Object mClass) {
        stopLoad();
        // Both replies count as success only with a numeric code of 40000; other codes show the
        // server's hint. A malformed body is only logged, so the user sees nothing beyond the
        // dismissed loader.
        if (type == 0) {
            try {
                JSONObject json = new JSONObject(response);
                if (json.optInt("code") == 40000) {
                    Toast(getString(R.string.tips_code_send_success));
                    getTime();
                } else {
                    Toast(json.getString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (type == 1) {
            try {
                JSONObject object = new JSONObject(response);
                if (object.optInt("code") == 40000) {
                    Toast(object.optString("hint"));
                    // On success the user ends up logged in: login state and the token from the
                    // nested list object are saved before the screen closes.
                    JSONObject list = object.getJSONObject("list");
                    UserUtil.Login(context);
                    UserUtil.setToken(context, list.optString("token"));
                    finish();
                } else {
                    Toast(object.optString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    protected void onDestroy() {
        // Clearing flag stops the countdown thread after its current sleep, and removing queued
        // messages keeps the handler from updating views of a destroyed screen.
        flag = false;
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // Network failures only dismiss the loader; the countdown is not started, so the user can
        // tap send again.
        stopLoad();
    }

}
