/*
 * Shows the after-sales (refund) details of one goods item in an order, identified by the order_id
 * and goods_id extras of the starting intent. initData requests order/refund_item, and on code
 * "40000" setUiData fills the header, a countdown, the refund log list and a row of action buttons
 * described by the server; any other code shows the server's hint. A button can confirm and post
 * order/cancel, or open the edit-application or courier-number screens with the same ids. The
 * activity is registered on EventBus from initView to onDestroy, so a "CourierNumberActivity"
 * event reloads the details.
 */
package hd.java.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;

import com.alibaba.fastjson.JSON;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.common.Constant;
import com.common.ImageLoad;
import com.common.UserUtil;
import com.custom.DialogTool;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;

import hd.java.adapter.AfterTheDetailsAdapter;
import hd.java.entity.AfterTheDetailsEntity;
import hd.java.entity.CommEventBus;

import io.rong.eventbus.EventBus;

import java.io.IOException;

import newbase.HBaseActivity;
import newbase.NullPresenter;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityAfterTheDetailsBinding;

public class AfterTheDetailsActivity extends HBaseActivity<ActivityAfterTheDetailsBinding, NullPresenter> implements IHttpRequest {

    private AfterTheDetailsAdapter mAdapter = null;
    private AfterTheDetailsEntity mEntity = null;
    /**
     * Adapter for the server-described action buttons; rebuilt on every successful load.
     */
    private BaseQuickAdapter<AfterTheDetailsEntity.ListBean.BtnArrayBean> mStringBaseQuickAdapter = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_after_the_details;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
        initData();
    }

    private void initData() {
        // Each reply, success or failure, calls stopLoad to pair with this.
        startLoad(1);
        // Missing extras default to empty strings, so the request is still sent; getExtras itself
        // must be non-null.
        OkHttp.GetRequest(this, "order/refund_item?project_id=1&token=" + UserUtil.getToken(context) + "&order_id=" + getIntent().getExtras().getString("order_id", "") + "&goods_id=" + getIntent().getExtras().getString("goods_id", ""), null, null, 0);
    }

    private void initView() {
        initToolBar(mBinding.toolbar, "售后详情");
        // Registered here and unregistered in onDestroy so onEventMainThread can reload the page
        // after the courier number is filled in.
        EventBus.getDefault().register(this);
        mEntity = new AfterTheDetailsEntity();
        mBinding.rvList.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        stopLoad();
        try {
            // The reply is read with org.json only to check code and hint; the full entity is
            // parsed again with fastjson in setUiData. Malformed JSON is only printed.
            JSONObject jsonObject = new JSONObject(s);
            if (jsonObject.optString("code").equals("40000")) {
                setUiData(s);
            } else {
                Toast(jsonObject.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setUiData(String s) {
        mEntity = JSON.parseObject(s, AfterTheDetailsEntity.class);
        mBinding.tvOrderStatusFirst.setText(mEntity.getList().getDetail().getOrder_status_first());
        ImageLoad.glideL(context, mBinding.ivImg, mEntity.getList().getDetail().getGoods_img());
        mBinding.tvBuyNum.setText(mEntity.getList().getDetail().getBuy_num());
        mBinding.tvGoodsTitle.setText(mEntity.getList().getDetail().getGoods_title());
        mBinding.tvSpecInfo.setText(mEntity.getList().getDetail().getSpec_info());
        // The countdown and its label appear only when order_status_second is neither empty nor
        // "0".
        mBinding.tvTime1.setVisibility(!mEntity.getList().getDetail().getOrder_status_second().equals("") && !mEntity.getList().getDetail().getOrder_status_second().equals("0") ? View.VISIBLE : View.GONE);
        mBinding.tvTime.setVisibility(mEntity.getList().getDetail().getOrder_status_second().equals("")||mEntity.getList().getDetail().getOrder_status_second().equals("0") ? View.GONE : View.VISIBLE);
        // A value of "0" still starts the countdown, but the views stay hidden; the value is in
        // seconds, e.g. "120" starts a 120000 ms countdown.
        if (!mEntity.getList().getDetail().getOrder_status_second().equals("")) {
            mBinding.tvTime.start(1l * Long.valueOf(mEntity.getList().getDetail().getOrder_status_second()) * 1000);
        }
        mBinding.tvGoodsPrice.setText(mEntity.getList().getDetail().getGoods_price());
        // Refund log rows are shown as a vertical list, using the layout manager set in initView.
        mAdapter = new AfterTheDetailsAdapter(context, mEntity.getList().getRefund_log());
        mBinding.rvList.setAdapter(mAdapter);
        mStringBaseQuickAdapter = new BaseQuickAdapter<AfterTheDetailsEntity.ListBean.BtnArrayBean>(context, R.layout.rv_order_list_btn, mEntity.getList().getBtn_array()) {
            @Override
            @RequiresApi(api = 21)
            protected void convert(BaseViewHolder helper, AfterTheDetailsEntity.ListBean.BtnArrayBean item, int position) {
                Button btn = helper.getView(R.id.btn_contact);
                //1 灰色边框黑色字，2 黑色背景白色字，3 红色边框红色字
                switch (item.getButton_border()) {
                    case "1":
                        btn.setBackground(mContext.getDrawable(R.drawable.bg_btndark));
                        btn.setTextColor(Color.parseColor("#333333"));
                        break;
                    case "2":
                        btn.setBackground(mContext.getDrawable(R.drawable.bg_btnlogin));
                        btn.setTextColor(Color.parseColor("#FFFFFF"));
                        break;
                    case "3":
                        btn.setBackground(mContext.getDrawable(R.drawable.bg_btndarkline));
                        btn.setTextColor(Color.parseColor("#FF3742"));
                        break;
                }
                btn.setText(item.getButton_text());
                // The action comes from herf_model; an unknown value makes the button do nothing.
                btn.setOnClickListener(view -> {
                    switch (item.getHerf_model()) {
                        case "cancel_refund"://撤销申请
                            // Cancelling is confirmed first; only OK calls cancelRefund, and the
                            // cancel callback does nothing.
                            DialogTool dialogTool = new DialogTool(context);
                            dialogTool.dialogShow("提示", "确定撤销申请吗？");
                            dialogTool.setOnDialogClickListener(new DialogTool.OnDialogClickListener() {
                                @Override
                                public void onDialogOkClick() {
                                    cancelRefund();
                                }

                                @Override
                                public void onDialogCancelClick() {

                                }
                            });
                            break;
                        case "modify_refund"://修改申请
                            // Both follow-up screens get the same order_id and goods_id this
                            // screen was opened with.
                            Bundle bundle = new Bundle();
                            bundle.putString("order_id", getIntent().getExtras().getString("order_id", ""));
                            bundle.putString("goods_id", getIntent().getExtras().getString("goods_id", ""));
                            StartActivity(ApplyForAfterSalesActivity.class, bundle);
                            break;
                        case "return_information"://填写物流信息
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("order_id", getIntent().getExtras().getString("order_id", ""));
                            bundle1.putString("goods_id", getIntent().getExtras().getString("goods_id", ""));
                            StartActivity(CourierNumberActivity.class, bundle1);
                            break;
                    }
                });
            }
        };
        // One grid column per button puts all buttons in one row, e.g. three buttons give three
        // equal columns; with no buttons the grid is skipped, as GridLayoutManager rejects a span
        // count of 0.
        if (mEntity.getList().getBtn_array().size() > 0) {
            mBinding.rvBtn.setLayoutManager(new GridLayoutManager(context, mEntity.getList().getBtn_array().size()));
            mBinding.rvBtn.setAdapter(mStringBaseQuickAdapter);
        }

    }

    /**
     * Posts order/cancel with the project id, token and the same ids; on code "40000" it shows the
     * hint, posts a "finish" CommEventBus event and closes this screen, otherwise it only shows
     * the hint.
     */
    private void cancelRefund() {
        startLoad(1);
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("project_id", Constant.getProjectId(context));
        builder.add("token", UserUtil.getToken(context));
        builder.add("order_id", getIntent().getExtras().getString("order_id", ""));
        builder.add("goods_id", getIntent().getExtras().getString("goods_id", ""));
        OkHttp.PostRequest(new IHttpRequest() {
            @Override
            public void responseSucceed(int type, String s, Object mClass) {
                stopLoad();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.optString("code").equals("40000")) {
                        Toast(jsonObject.optString("hint"));
                        EventBus.getDefault().post(new CommEventBus("finish"));
                        finish();
                    } else {
                        Toast(jsonObject.optString("hint"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // Failure only ends the loading state; the screen stays open so the user can try
                // again.
                stopLoad();
            }
        }, "order/cancel", builder, null, null, 1);

    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
    }

    /**
     * Called by EventBus on the main thread by its method-name convention; only the
     * "CourierNumberActivity" message reloads the details, and other messages such as "finish" are
     * ignored here.
     */
    public void onEventMainThread(CommEventBus event) {
        if (event.getMsg().equals("CourierNumberActivity")) {
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
