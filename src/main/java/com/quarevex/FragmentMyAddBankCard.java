/*
 * Collects a bank account for the user. The bank is picked in ActivityMySelectOpenAccount and
 * comes back through onActivityResult, while the account number, holder name, branch address and
 * SMS code are typed into bound fields. Tapping the code button starts a 60-second countdown on
 * that button and posts an SMS request with type 1. Saving validates the fields in a fixed order
 * and posts them with type 0, and responseSucceed uses that type to tell the two replies apart.
 */
package com.quarevex;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.activity.ActivityMySelectOpenAccount;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.common.CommonUtil;
import com.common.Constant;
import com.common.LSharePreference;
import com.common.UserUtil;

import java.io.IOException;
import java.text.SimpleDateFormat;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.FragmentMyAddBankCardBinding;

/**
 * 类描述:添加银行卡信息
 */
public class FragmentMyAddBankCard extends BaseFragment implements IHttpRequest {

    /**
     * Set in onCreateView; initClick dereferences it, so it relies on onActivityCreated running
     * after the view was inflated.
     */
    private FragmentMyAddBankCardBinding mBinding = null;

    /**
     * One shared instance is kept in a static field, so every caller gets the same fragment until
     * it is destroyed. Its
     * fields, such as the chosen bank, carry over between uses until onDestroy clears them.
     */
    private static FragmentMyAddBankCard mFragmentMyAddBankCard = null;

    // 所选择的银行卡
    private String mBankCard = "";
    // 银行卡编号
    private String mBankId = "";

    /**
     * 获取实例
     */
    public static FragmentMyAddBankCard newFragmentMyAddBankCard() {
        // The first call creates the instance, and later calls return that same object until its
        // onDestroy resets this field.
        if (mFragmentMyAddBankCard == null)
            mFragmentMyAddBankCard = new FragmentMyAddBankCard();
        return mFragmentMyAddBankCard;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_add_bank_card, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initView();
        initClick();
    }

    private void initView() {
    }

    private void initClick() {
        // 所选开户行
        mBinding.rlSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 0 is the only one onActivityResult accepts when reading the chosen
                // bank name and id.
                StartActivityForResult(ActivityMySelectOpenAccount.class, 0);
            }
        });
        // 执行保存
        mBinding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When CommonUtil.onClick() returns true, the tap is dropped before any validation
                // or request.
                if (CommonUtil.onClick()) {
                    return;
                }
                setAddData();
            }
        });
        // 获取验证码
        mBinding.btnCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new timer is built on every tap. The button is disabled right after start, so
                // another tap cannot happen until onFinish or setBtnPhone enables it again.
                countDownTimer = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Integer division of the remaining time, so 59,999 ms shows "59" and 999
                        // ms shows "0".
                        mBinding.btnCode.setText(millisUntilFinished / 1000 + "");
                    }

                    @Override
                    public void onFinish() {
                        mBinding.btnCode.setText(context.getString(R.string.get_verification_code));
                        mBinding.btnCode.setEnabled(true);
                    }
                };
                countDownTimer.start();
                mBinding.btnCode.setEnabled(false);

                // The loading indicator shown here is closed by stopLoad in responseSucceed or
                // requestFailure.
                startLoad(1);
                initDataPhone();
            }
        });
    }

    //获取验证码倒计时
    private CountDownTimer countDownTimer;

    /**
     * 执行数据的检查
     */
    private void setAddData() {
        // Only the first failing check is shown as a toast. mBankCard stays empty until a bank is
        // returned from the selection screen.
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


    /**
     * 执行网络请求
     */
    private void initData() {
        // Every value is read from the inputs at send time. bank_id comes from onActivityResult
        // and is an empty string if no bank was picked.
        startLoad(1);
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", UserUtil.getToken(context));
        builder.add("type", "2");
        builder.add("account", mBinding.etAccount.getText().toString());
        builder.add("truename", mBinding.etName.getText().toString());
        builder.add("bank_id", mBankId);
        builder.add("bank_address", mBinding.etBankAddress.getText().toString());
        builder.add("captcha", mBinding.etCode.getText().toString());
        builder.add("project_id", Constant.getProjectId(context));
        // The final 0 comes back as the type in responseSucceed and selects the save branch.
        httpPostRequset(this, "commission/account_write", builder, null, null, 0);
    }

    /**
     * 执行发送验证码请求
     */
    private void initDataPhone() {
        FormBody.Builder builder = new FormBody.Builder();
        // The phone number comes from shared preferences under "mphone". The key is built by
        // formatting the current time to the minute, MD5-hashing it, appending a fixed suffix and
        // hashing again.
        builder.add("username", LSharePreference.getInstance(context).getString("mphone"));
        String date = new SimpleDateFormat("yyyyMMddHHmm").format(System.currentTimeMillis());
        builder.add("key", CommonUtil.encryptByMd5(CommonUtil.encryptByMd5(date) + "YOUR_SMS_KEY"));
        builder.add("project_id", Constant.getProjectId(context));
        // Type 1 routes the reply to the SMS branch of responseSucceed.
        httpPostRequset(this, "sms_verify", builder, null, null, 1);
    }

    @Override
    public void responseSucceed(int type, String urlString, Object mClass) {
        stopLoad();
        // For a save reply with code "40000", the hint is shown and the host activity is finished.
        // Any other code only shows the hint, so the form stays open. A body that is not JSON only
        // prints a stack trace.
        if (type == 0) {
            try {
                JSONObject obj = new JSONObject(urlString);
                if (obj.optString("code").equals("40000")) {
                    Toast(obj.optString("hint").toString());
                    context.finish();
                } else {
                    Toast(obj.optString("hint").toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // For an SMS reply with any code other than "40000", setBtnPhone stops the countdown so
        // the user can ask again at once.
        if (type == 1) {
            try {
                JSONObject obj = new JSONObject(urlString);
                if (obj.optString("code").equals("40000")) {
                    Toast(obj.optString("hint").toString());
                } else {
                    setBtnPhone();
                    Toast(obj.optString("hint").toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // Only the loading indicator is closed. After a failed code request, the countdown keeps
        // running and the button stays disabled until onFinish.
        stopLoad();
    }

    private void setBtnPhone() {
        mBinding.btnCode.setText("" + context.getString(R.string.get_verification_code));
        // A type 1 reply only follows a tap on btnCode, which assigned countDownTimer first, so it
        // is set by the time this runs.
        countDownTimer.cancel();
        mBinding.btnCode.setEnabled(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any returned intent under request code 0 replaces the bank
        // name and id.
        if (requestCode == 0 && data != null) {
            String backname = data.getStringExtra("backname");
            mBinding.tvBackName.setText(backname);
            mBankCard = backname;
            mBankId = data.getStringExtra("bankid");
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the bank name is reset here. Cancelling the timer stops later ticks from writing
        // into the binding after destruction.
        mBankCard = "";
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The identity check keeps a newer shared instance from being dropped when an older one is
        // destroyed.
        if (mFragmentMyAddBankCard == this) {
            mFragmentMyAddBankCard = null;
        }
    }

}
