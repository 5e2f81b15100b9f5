/*
 * Resets a forgotten password with an SMS code, or shows support contacts to users who have no
 * code. The "type" extra picks the layout: "1" shows the code form, and anything else shows the
 * other view and fetches the support email and phone. Requests carry tags 0, 1 and 2, and
 * responseSucceed branches on them: support contacts, code sent, and password changed. A
 * successful code send starts a background countdown thread. That thread posts messages to the
 * handler, which relabels the send-code button each second and re-enables it at the end. time and
 * flag are shared between the two threads.
 */
package com.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.view.View;

import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUtil;
import com.common.Constant;
import com.custom.CustomDialog;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityForgetpasswordBinding;

/**
 * 忘记密码
 */
public class ActivityForgetPassword extends BaseActivity implements IHttpRequest {
    private ActivityForgetpasswordBinding binding;
    //获取验证码时间计时
    private int time = 60;
    //登录密码是否明文
    private int isEye = 1;
    //输入的验证码
    private String captcha = "";
    //修改密码类型 1 已获取验证码 其他 未获取验证码
    private String type;

    private String phone;
    private String email;

    /**
     * Keeps the countdown loop running. It is set true before each code request and cleared by
     * message 2 once the count ends.
     */
    private boolean flag = true;

    //倒计时线程
    private Thread countdown;

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 1 shows the remaining seconds and blocks taps, so no second code can be
            // requested mid-count.
            if (msg.what == 1) {
                binding.forgetpwdSendcode.setText(time + " s");
                binding.forgetpwdSendcode.setClickable(false);
            }
            // Message 2 restores the label and taps, and clearing flag lets the countdown loop
            // exit.
            if (msg.what == 2) {
                binding.forgetpwdSendcode.setText(getString(R.string.tips_get_code));
                binding.forgetpwdSendcode.setClickable(true);
                flag = false;

            }

            // Message 3 fills in the fetched support contacts and hides the row of any that came
            // back empty.
            if (msg.what == 3) {
                binding.phone.setText(phone);
                binding.email.setText(email);

                if (email.equals("")) {
                    binding.emailView.setVisibility(View.GONE);
                }
                if (phone.equals("")) {
                    binding.phoneView.setVisibility(View.GONE);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forgetpassword);
        initToolBar();

        type = getIntent().getStringExtra("type");
        // Only the exact string "1" selects the code form. Support contacts are loaded only on the
        // other path, so phone and email stay unset on the code form.
        if (type.equals("1")) {
            //已获取验证码
            binding.forgetpwdNocodeview.setVisibility(View.GONE);
            binding.forgetpwdHavecodeview.setVisibility(View.VISIBLE);
        } else {
            //未获取验证码
            binding.forgetpwdHavecodeview.setVisibility(View.GONE);
            binding.forgetpwdNocodeview.setVisibility(View.VISIBLE);

            getDefaultData();
        }

        initClick();
    }

    private void initToolBar() {
        binding.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        binding.toolbar.setNavigationIcon(R.mipmap.ic_back);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initClick() {
        //发送手机验证码
        binding.forgetpwdSendcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!CommonUtil.isEmpty(binding.forgetpwdPhone.getText().toString())) {
                    //判断手机号格式是否正确
                    if (CommonUtil.isPhone(binding.forgetpwdPhone.getText().toString())) {
                        // Resetting time and flag re-arms the countdown for a new request. The
                        // countdown itself starts only after the server's reply to the code
                        // request.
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


        //修改按钮
        binding.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                captcha = binding.forgetpwdCode.getText().toString();
                String registerpwd = binding.forgetpwdPwd.getText().toString().trim();
                // Checks run in order and stop at the first failure: phone format, code, empty
                // password, then a six-character minimum. A five-character password such as abcde
                // only shows the length tip.
                if (!CommonUtil.isPhone(binding.forgetpwdPhone.getText().toString())) {
                    Toast(getString(R.string.tips_input_phone_tips_error));
                } else if (CommonUtil.isEmpty(captcha)) {
                    Toast(getString(R.string.tips_input_code_empty));
                } else if (CommonUtil.isEmpty(registerpwd)) {
                    Toast(getString(R.string.tips_input_password_empty));
                } else if (registerpwd.length() < 6) {
                    Toast(getString(R.string.tips_input_password_length));
                } else {
                    updatePassword();
                }
            }
        });


        //手机号客服热线
        binding.phoneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //弹出对话框
                CustomDialog customDialog = new CustomDialog.Builder(context).setMessage(getString(R.string.tips_callphone)).setNegativeButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the dialer with the support phone from getDefaultData filled in;
                        // it does not place the call. The button labelled confirm dials and the
                        // one labelled cancel only closes.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                        startActivity(intent);
                        dialog.dismiss();
                    }
                }).setPositiveButton(getString(R.string.cancle), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();

                customDialog.show();
            }
        });

        //设置密码明文/暗文
        binding.see.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //设置其输入框密码可见
                if (isEye == 1) {
                    // Switching the input type shows the typed password as plain text, and the eye
                    // icon changes to match.
                    binding.forgetpwdPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    binding.see.setBackgroundResource(R.mipmap.closeeye);
                    isEye = 0;
                } else if (isEye == 0) {
                    //设置密码不可见
                    binding.forgetpwdPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    binding.see.setBackgroundResource(R.mipmap.openeyes);
                    isEye = 1;
                }
            }
        });


        //未获取验证码按钮
        binding.forgetpwdNocodebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing this screen is the whole action of the no-code button.
                finish();
            }
        });
    }

    //获取短信验证码
    private void getCode() {
        // Tag 1 sends the trimmed phone number as username, and the reply decides whether the
        // countdown starts.
        String url = Constant.getAppId(context) + "/sms_verify/" + Constant.getProjectId(context);
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("username", binding.forgetpwdPhone.getText().toString().trim());
        httpPostRequest(this, url, builder, null, null, 1);
    }

    public void getTime() {
        // Returns early while an earlier countdown thread is still alive, so repeated successful
        // sends do not run two counters at once.
        if (countdown != null && countdown.isAlive()) {
            return;
        }
        countdown = new Thread(new Runnable() {
            @Override
            public void run() {
                // Each pass shows time and then sleeps a second. Starting from 60, the label runs
                // from 60 s down to 1 s. At 1, time is not above 1, so message 2 is posted, and
                // the loop ends once the main thread has cleared flag.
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

    //修改密码
    private void updatePassword() {
        String url = Constant.getAppId(context) + "/forget_password/" + Constant.getProjectId(context);
        FormBody.Builder builder = new FormBody.Builder();
        // uid is a fixed "1". The entered phone goes as username alongside the code and the new
        // password, and tag 2 routes the reply.
        builder.add("uid", "1");
        builder.add("username", binding.forgetpwdPhone.getText().toString().trim());
        // The value sent is trimmed, as was the text the six-character check ran on.
        builder.add("password", binding.forgetpwdPwd.getText().toString().trim());
        builder.add("captcha", captcha);
        httpPostRequest(this, url, builder, null, null, 2);
    }

    //获取默认的客服邮箱和电话配置
    private void getDefaultData() {
        // Same path as updatePassword, but requested with GET and tag 0 to read the support
        // contacts.
        String url = Constant.getAppId(context) + "/forget_password/" + Constant.getProjectId(context);
        httpGetRequest(this, url, null, null, 0);
    }


    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        // The loading indicator is stopped before any branch, whichever tag the reply carries.
        stopLoad();
        if (type == 0) {
            try {
                JSONObject object = new JSONObject(s);
                if (object.optInt("code") == 40000) {
                    JSONObject list = object.getJSONObject("list");
                    // getString throws if either key is missing, and then message 3 is never sent.
                    email = list.getString("company_email");
                    phone = list.getString("company_phone");
                    handler.sendEmptyMessage(3);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (type == 1) {
            try {
                JSONObject json = new JSONObject(s);
                if (json.optInt("code") == 40000) {
                    Toast(getString(R.string.tips_code_send_success));
                    // The countdown begins only here, once the reply to the send carries 40000;
                    // other codes just show the hint.
                    getTime();
                } else {
                    Toast(json.optString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (type == 2) {
            try {
                JSONObject object = new JSONObject(s);
                // On 40000 the hint is shown and the screen closes. Otherwise the hint is shown
                // and the form stays open for another try.
                if (object.optInt("code") == 40000) {
                    Toast(object.optString("hint"));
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
    public void requestFailure(Request request, IOException e) {
        // A failed request only hides the loading indicator. If it was the code request, the
        // countdown never started, so the send-code button stays usable.
        stopLoad();
    }
}
