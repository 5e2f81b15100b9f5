/*
 * Screen for adding a bank account. The user picks a bank in ActivitySelectOpenAccount, fills in
 * the account, name and bank address, and may ask for an SMS code. Both requests go through
 * httpPostRequest with this activity as the callback. The last argument is a type tag, 0 for
 * saving and 1 for the SMS request, and responseSucceed uses it to route each reply.
 * onActivityResult stores the picked bank in mBankCard and mBankId, which setAddData checks and
 * initData sends. The code button's timer is shared with setBtnPhone and onDestroy, which both
 * cancel it.
 */
package commission.java.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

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
import org.obvaren.ihuihao.databinding.ActivityAddBankCardBinding;

public class ActivityAddBankcard extends BaseActivity implements IHttpRequest {

    private ActivityAddBankCardBinding mBinding = null;
    /**
     * Null until the code button is first tapped, and each tap builds a new timer.
     */
    private CountDownTimer countDownTimer;
    /**
     * An empty string means no bank has been picked yet, and setAddData refuses to save in that
     * case.
     */
    private String mBankCard = "";
    /**
     * Stays 0 until a bank is returned from the picker.
     */
    private int mBankId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_bank_card);
        initToolBar(mBinding.toolbar, getString(R.string.title_add_acount));

        initClick();
    }

    private void initClick() {
        mBinding.rlSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 0 is the one onActivityResult matches.
                StartActivityForResult(ActivitySelectOpenAccount.class, 0);
            }
        });

        mBinding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap is dropped when CommonUtil.onClick() returns true.
                if (CommonUtil.onClick()) {
                    return;
                }
                setAddData();
            }
        });

        mBinding.btnCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The timer runs for 60 seconds and ticks every second. The label shows whole
                // seconds left, so 42500 ms left displays "42".
                countDownTimer = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        mBinding.btnCode.setText((millisUntilFinished / 1000) + "");
                    }

                    @Override
                    public void onFinish() {
                        mBinding.btnCode.setText(context.getString(R.string.get_verification_code));
                        mBinding.btnCode.setEnabled(true);
                    }
                };
                countDownTimer.start();
                // The button stays disabled until the timer finishes or a failed SMS reply calls
                // setBtnPhone, which blocks repeat requests during the countdown.
                mBinding.btnCode.setEnabled(false);
                startLoad(1);
                initDataPhone();
            }
        });
    }

    //短信
    private void initDataPhone() {
        FormBody.Builder builder = new FormBody.Builder();
        // The phone number comes from the "mphone" preference, and the project id goes both in the
        // form and in the endpoint path.
        builder.add("username", LSharePreference.getInstance(context).getString("mphone"));
        builder.add("project_id", Constant.getProjectId(context));
        httpPostRequest(this, "sms_verify/" + Constant.getProjectId(context), builder, null, null, 1);
    }

    //判断提交资料
    private void setAddData() {
        // The checks run in order and stop at the first missing field, showing its toast without
        // sending any request.
        if (mBankCard.equals("")) {
            Toast(context.getString(R.string.tips_input_bank));
        } else if (CommonUtil.isEmpty(mBinding.etAccount.getText().toString())) {
            Toast(context.getString(R.string.tips_input_card));
        } else if (CommonUtil.isEmpty(mBinding.etName.getText().toString())) {
            Toast(context.getString(R.string.tips_input_name));
        } else if (CommonUtil.isEmpty(mBinding.etBankAddress.getText().toString())) {
            Toast(context.getString(R.string.tips_input_bank_address));
        } else {
            initData();
        }
    }

    private void initData() {
        startLoad(1);
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", UserUtil.getToken(context));
        builder.add("type", "2");
        builder.add("account", mBinding.etAccount.getText().toString());
        builder.add("truename", mBinding.etName.getText().toString());
        builder.add("bank_id", "" + mBankId);
        builder.add("id", "");
        builder.add("bank_address", mBinding.etBankAddress.getText().toString());
        builder.add("project_id", Constant.getProjectId(context));
        // Tag 0 routes the reply to the save branch of responseSucceed.
        httpPostRequest(this, "commission/account_write", builder, null, null, 0);
    }

    /**
     * Restores the code button straight away. This is only reached after a tap has created
     * countDownTimer.
     */
    private void setBtnPhone() {
        mBinding.btnCode.setText(context.getString(R.string.get_verification_code));
        countDownTimer.cancel();
        mBinding.btnCode.setEnabled(true);

    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        // Loading stops first for both request types.
        stopLoad();
        if (type == 0) {
            try {
                JSONObject jsonObject = new JSONObject(s);
                // "40000" marks success. A saved account closes the screen, while any other code
                // keeps the screen open and shows the server's hint.
                if (jsonObject.optString("code").equals("40000")) {
                    Toast(jsonObject.optString("hint").toString());
                    finish();
                } else {
                    Toast(jsonObject.optString("hint").toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // On SMS success only the hint is shown and the countdown keeps running. Any other code
        // resets the button so the user can retry.
        if (type == 1) {
            try {
                JSONObject jsonObject = new JSONObject(s);
                if (jsonObject.optString("code").equals("40000")) {
                    Toast(jsonObject.optString("hint").toString());
                } else {
                    setBtnPhone();
                    Toast(jsonObject.optString("hint").toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // A network failure only hides loading, and the code button stays disabled until its timer
        // ends.
        stopLoad();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any returned data for request 0 is read. It must carry a
        // "bank" bundle with "bankname" and "bankid".
        if (requestCode == 0 && data != null) {
            Bundle bank = data.getBundleExtra("bank");
            String backname = bank.getString("bankname");
            int id = bank.getInt("bankid");
            mBinding.tvBackName.setText(backname);
            mBankCard = backname;
            mBankId = id;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the ticks from writing to the button after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        mBankCard = "";
    }
}
