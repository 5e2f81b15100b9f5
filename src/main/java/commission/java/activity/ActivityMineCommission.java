/*
 * Shows the user's commission summary and links to the withdrawal, withdrawal records, income
 * details and connections screens. Each time the screen resumes, onRefresh runs initData. initData
 * starts the loading state and sends a GET for commission/index with the user token and project
 * id. Pulling the swipe layout also triggers onRefresh. The reply arrives in responseSucceed,
 * which reads list.commission_info and fills five amount labels, while requestFailure only ends
 * the loading state.
 */
package commission.java.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.activity.ActivityMyConnection;
import com.activity.ActivityMyPaymentDetails;
import com.activity.ActivityMyWithdrawalsLosgs;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUtil;
import com.common.Constant;
import com.common.UserUtil;

import java.io.IOException;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityMineCommissionBinding;

public class ActivityMineCommission extends BaseActivity implements IHttpRequest,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set once in onCreate, and every later step reads its views through it, so no view may be
     * touched before setContentView runs.
     */
    private ActivityMineCommissionBinding mBinding = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_mine_commission);
        initToolBar(mBinding.toolbar, getString(R.string.title_my_commission));
        initView();
        initClick();
    }

    private void initClick() {
        //提现
        mBinding.btnTi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each of the four handlers first asks CommonUtil.onClick() and drops the tap when
                // it returns true.
                if (CommonUtil.onClick()) {
                    return;
                }

                StartActivity(ActivityWithdrawals.class);
            }
        });
        //提现记录
        mBinding.tvTi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.onClick()) {
                    return;
                }

                // The withdrawals log receives the extra "urlshop" set to "1", the same value
                // ActivityWithdrawals passes when it opens that screen.
                Bundle mBundle = new Bundle();
                mBundle.putString("urlshop", "1");
                StartActivity(ActivityMyWithdrawalsLosgs.class, mBundle);
            }
        });
        //收支明细
        mBinding.tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.onClick()) {
                    return;
                }
                StartActivity(ActivityMyPaymentDetails.class);
            }
        });
        //我的人脉
        mBinding.btnConnection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.onClick()) {
                    return;
                }

                StartActivity(ActivityMyConnection.class);
            }
        });
    }

    private void initView() {
        // Pull-to-refresh calls onRefresh on this activity, the same path onResume uses.
        mBinding.swipe.setOnRefreshListener(this);
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_swipe_color));
    }

    @Override
    public void responseSucceed(int type, String result, Object mClass) {
        // Called before parsing, so the loading state ends even when the JSON is missing fields or
        // fails to parse.
        stopLoad();
        try {
            // optJSONObject yields null for a missing key, so an absent "list" or
            // "commission_info" leaves the labels as they were instead of throwing.
            JSONObject mList = new JSONObject(result).optJSONObject("list");
            JSONObject mJSONObject = mList == null ? null : mList.optJSONObject("commission_info");
            if (mJSONObject == null) {
                return;
            }
            String money = mJSONObject.optString("commission_all");//总佣金
            // optString returns an empty string for a missing field, so such a label shows only
            // the "¥ " prefix.
            mBinding.tvUnconfirm.setText("¥ " + mJSONObject.optString("commission_unwithdrawals"));//结算中
            mBinding.tvWithdraw.setText("¥ " + " " + mJSONObject.optString("commission_withdraw"));//已提现
            mBinding.tvTransfer.setText("¥ " + mJSONObject.optString("commission_transfer"));//已转换成余额
            mBinding.tvRest.setText("¥ " + mJSONObject.optString("commission_rest"));//可提现
            mBinding.tvLoss.setText("¥ " + mJSONObject.optString("commission_loss"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // Ends the loading state on a network failure, and the labels keep their previous values.
        stopLoad();
    }

    private void initData() {
        // startLoad(1) begins the loading state that both responseSucceed and requestFailure end
        // with stopLoad.
        startLoad(1);
        // responseSucceed ignores its type argument, so the trailing 0 does not change how the
        // reply is handled.
        httpGetRequest(this, "commission/index"
                + "?token=" + UserUtil.getToken(context)
                + "&project_id=" + Constant.getProjectId(context), null, mBinding.swipe, 0);
    }

    @Override
    public void onRefresh() {
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here means the figures load on first display and reload whenever the user
        // comes back, for example from ActivityWithdrawals.
        onRefresh();
    }
}
