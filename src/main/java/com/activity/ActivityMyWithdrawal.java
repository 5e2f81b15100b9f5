/*
 * Withdrawal form that works in two modes, chosen by the "urlshop" extra. "2" means merchant mode,
 * which uses apps/merchants/withdrawals; any other value means commission mode, which uses
 * <appId>/commission/user_withdrawals/<projectId>. A type 0 GET loads the account details (icon,
 * account, withdrawable amount and message) and stores the account id in mId. Choosing another
 * account in ActivityMySelectAccount sets mId and mType and reloads. Submitting POSTs a form as
 * type 1, and a "40000" code closes the screen.
 */
package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUtil;
import com.common.Constant;
import com.common.LSharePreference;
import com.common.UserUtil;
import com.entity.Withdrawals;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityMyWithdrawalBinding;

/**
 * Description：提现
 */
public class ActivityMyWithdrawal extends BaseActivity implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener {

    private ActivityMyWithdrawalBinding mBinding = null;
    /**
     * Path prefix for the merchant-mode GET; the token and then "&id=" are appended.
     */
    private static final String MURLSHOP = "apps/merchants/withdrawals?token=";
    /**
     * Empty until a response or an account selection sets it, so the first load sends "&id=" with
     * nothing after it; later submits use the id from the last response.
     */
    private String mId = "";
    /**
     * Set only in onActivityResult, so it stays empty in the commission POST unless the user has
     * picked an account.
     */
    private String mType = "";
    private Withdrawals mWithdrawals = null;
    /**
     * Holds the "urlshop" extra; "2" selects merchant mode in onCreate, in the submit click and in
     * onRefresh.
     */
    private String isFlag = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_withdrawal);
        initToolBar(mBinding.toolbar, getString(R.string.title_my_withdrawal));
        // Callers must start this screen with extras that include "urlshop", because the value is
        // read and then compared without a null check.
        isFlag = getIntent().getExtras().getString("urlshop");
        initView();
        if (isFlag.equals("2")) {
            initDataShop();
        } else {
            initData();
        }
        initClick();
    }

    private void initClick() {
        mBinding.llSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.onClick()) {
                    return;
                }
                // Request code 0 matches the check in onActivityResult.
                StartActivityForResult(ActivityMySelectAccount.class, 0);
            }
        });
        mBinding.btnTopUps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.onClick()) {
                    return;
                }
                if (isFlag.equals("2")) {
                    setPastCommissionShop();
                } else {
                    setPastCommission();
                }
            }
        });

    }

    /**
     * The merchant form sends token, id and the amount as "withdrawals", with no account type.
     */
    private void setPastCommissionShop() {
        if (CommonUtil.isEmpty(mBinding.editMoney.getText().toString().trim())) {
            Toast(getString(R.string.tips_input_withdrawal_money));
            return;
        }
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", UserUtil.getToken(context));
        builder.add("id", mId);
        builder.add("withdrawals", mBinding.editMoney.getText().toString().trim());
        // Type 1 routes the reply to the code and hint branch of responseSucceed.
        httpPostRequest(this, "apps/merchants/withdrawals", builder, null, mBinding.swipe, 1);
    }

    private void setPastCommission() {
        if (CommonUtil.isEmpty(mBinding.editMoney.getText().toString().trim())) {
            Toast(getString(R.string.tips_input_withdrawal_money));
            return;
        }
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", UserUtil.getToken(context));
        builder.add("id", mId);
        builder.add("type", mType);
        // In commission mode the amount goes under "commission", and the account type is sent as
        // well.
        builder.add("commission", mBinding.editMoney.getText().toString().trim());
        httpPostRequest(this, Constant.getAppId(context) + "/commission/user_withdrawals/" + Constant.getProjectId(context), builder, null, mBinding.swipe, 1);
    }

    private void initView() {
        mWithdrawals = new Withdrawals();
        mBinding.swipe.setOnRefreshListener(this);
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_swipe_color));
    }

    @Override
    public void responseSucceed(int type, String responseInfo, Object mClass) {
        stopLoad();
        // Type 0 is the account-details load from either initData or initDataShop, which show the
        // same layout in both modes.
        if (type == 0) {
            mWithdrawals = JSON.parseObject(responseInfo, Withdrawals.class);
            // The account's mobile number is saved under "mphone" in shared preferences.
            LSharePreference.getInstance(context).setString("mphone", mWithdrawals.getList().getMobile().toString());
            LoadImage(mBinding.ivImg, mWithdrawals.getList().getAccount_info().getImg());// 账户icon
            mBinding.tvAccount.setText(mWithdrawals.getList().getAccount_info().getAccount());// 账户
            // Taking the id from the response makes the next submit use the account that is shown.
            mId = mWithdrawals.getList().getAccount_info().getId();
            // For example, withdrawals_money "100" shows as "(<tip text> ¥100)".
            mBinding.tvWithdrawalsMoney.setText("(" + getString(R.string.tips_input_withdrawal_money_more) + " ¥" + mWithdrawals.getList().getAccount_info().getWithdrawals_money() + ")");
            mBinding.tvMsg.setText(mWithdrawals.getList().getMsg());
        } else if (type == 1) {
            try {
                JSONObject jsonObject = new JSONObject(responseInfo);
                // Code "40000" counts as success: the hint is shown and the screen closes. Any
                // other code shows the hint and keeps the form open.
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

    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
    }

    private void initData() {
        startLoad(1);
        Log(mId + "----0-0-0");
        httpGetRequest(this, Constant.getAppId(context) + "/commission/user_withdrawals/" + Constant.getProjectId(context) + "?token=" + UserUtil.getToken(context) + "&id=" + mId, null, mBinding.swipe, 0);

    }

    private void initDataShop() {
        startLoad(1);
        httpGetRequest(this, MURLSHOP + UserUtil.getToken(context) + "&id=" + mId, null, mBinding.swipe, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the selection screen closes without returning a result, and then
        // nothing changes. Otherwise the id and type are read from the "selectaccount" bundle.
        if (requestCode == 0 && data != null) {
            Bundle selectaccount = data.getBundleExtra("selectaccount");
            String selectaccount_id = selectaccount.getString("selectaccount_id");
            String selectaccount_type = selectaccount.getString("selectaccount_type");
            mType = selectaccount_type;
            mId = selectaccount_id;
            Log(selectaccount_id + "---" + selectaccount_type);
            // Reloads the details for the newly chosen account, in the same mode that onCreate
            // picked.
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        if (isFlag.equals("2")) {
            initDataShop();
        } else {
            initData();
        }
    }
}
