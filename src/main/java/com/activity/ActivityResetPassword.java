/*
 * Sets or changes the login password. The "password_status" extra chooses between first-time setup
 * ("0", old-password field hidden) and change mode, and submit posts the token, the old and new
 * passwords and that status to the reset endpoint. responseSucceed closes the screen when the
 * reply code is "40000" and otherwise shows the server's hint.
 */
package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.Constant;
import com.common.UserUtil;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityResetPasswordBinding;

/**
 * 重置登录密码
 * password_status   0:未设置密码   1:已设置密码
 */
public class ActivityResetPassword extends BaseActivity implements IHttpRequest {

    private ActivityResetPasswordBinding mBinding;
    /**
     * Stays empty when no extras arrive; that is not "0", so the screen then behaves as a password
     * change and sends the old-password field.
     */
    private String password_status = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(context, R.layout.activity_reset_password);

        initToolBar(mBinding.toolbar);
        initBundle();
        initClick();
    }

    private void initBundle() {
        Intent mIntent = getIntent();
        Bundle mBundle = mIntent.getExtras();
        if (mBundle != null) {
            // The launcher must pass this key whenever it supplies extras, since the value is
            // compared straight away.
            password_status = mBundle.getString("password_status");
            if (password_status.equals("0")) {
                mBinding.tvTitle.setText("设置密码");
                mBinding.loginPwdOld.setVisibility(View.GONE);
                mBinding.loginPwdNew.setHint(getString(R.string.Enter_your_password));
                mBinding.loginPwdNewConfirm.setHint(getString(R.string.Enter_your_password_again));
            }
        }
    }

    private void initClick() {
        mBinding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
    }
    private void submit() {
        String url = Constant.getAppId(context) + "/password/reset";
        FormBody.Builder params = new FormBody.Builder();
        params.add("token", UserUtil.getToken(context));
        if (password_status.equals("0")) {
            // First-time setup has no old password, so original is sent empty.
            params.add("original","");
        } else {
            params.add("original", mBinding.loginPwdOld.getText().toString());
        }
        params.add("password", mBinding.loginPwdNew.getText().toString());
        params.add("password_confirmation", mBinding.loginPwdNewConfirm.getText().toString());
        // Fields go to the server as typed, without trimming or local checks, so any validation
        // message comes back in the server's hint.
        params.add("password_status", password_status);
        startLoad(1);
        httpPostRequest(this, url, params, null, null, 0);
    }

    @Override
    public void responseSucceed(int type, String response, Object mClass) {
        stopLoad();

        try {
            JSONObject json = new JSONObject(response);
            // The code is read as a string, so both a numeric 40000 and the string "40000" count
            // as success.
            if (json.optString("code").equals("40000")) {
                Toast(json.optString("hint"));
                finish();
            } else {
                Toast(json.optString("hint"));
            }

        } catch (JSONException e) {
            // A body that cannot be parsed gets the same network-error toast as a failed request.
            e.printStackTrace();
            Toast("网络异常");
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        Toast("网络异常");
    }
}
