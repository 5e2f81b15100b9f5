/*
 * Sends the shop's refusal of a refund for one order. submit checks the reason, then POSTs id,
 * reason, token and project_id. responseSucceed shows the server's hint, and only on code "40000"
 * broadcasts the refresh event and closes. Any other code, or a network failure, leaves the screen
 * open so the reason can be sent again.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.Constant;
import com.common.UserUtil;
import com.dorvifen.RefreshOrderEvent;

import io.rong.eventbus.EventBus;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityRefuseRefundBinding;

/**
 * 拒绝退款：the shop refuses the refund or return request of order "id" with a reason. On success
 * the shop order screens reload (RefreshOrderEvent "FRAGMENT_REFRESH") and this screen closes.
 */
public class ActivityRefuseRefund extends BaseActivity implements IHttpRequest {

    private ActivityRefuseRefundBinding mBinding = null;
    /**
     * The order id from the "id" extra. It stays empty when the extra is missing and is still
     * sent.
     */
    private String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_refuse_refund);
        initToolBar(mBinding.toolbar, getString(R.string.title_refuse_refund));
        if (getIntent().getStringExtra("id") != null) {
            id = getIntent().getStringExtra("id");
        }
        mBinding.btnSubmit.setOnClickListener(v -> submit());
    }

    private void submit() {
        // The reason is trimmed, so one made only of spaces counts as empty and is never sent.
        String reason = mBinding.etReason.getText().toString().trim();
        if (reason.equals("")) {
            Toast(getString(R.string.refuse_reason_empty));
            return;
        }
        // The loading state stays on until either callback calls stopLoad.
        startLoad(1);
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("id", id);
        builder.add("reason", reason);
        builder.add("token", UserUtil.getToken(context));
        builder.add("project_id", Constant.getProjectId(context));
        httpPostRequest(this, "merchants_order/refuse_refund", builder, null, null, 0);
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        stopLoad();
        try {
            JSONObject jsonObject = new JSONObject(s);
            // The hint is shown for success and rejection alike; only "40000" goes on to refresh
            // and close.
            Toast(jsonObject.optString("hint"));
            if (jsonObject.optString("code").equals("40000")) {
                EventBus.getDefault().post(new RefreshOrderEvent("FRAGMENT_REFRESH"));
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // A network failure only ends the loading state, with no message, and the screen stays
        // open.
        stopLoad();
    }
}
