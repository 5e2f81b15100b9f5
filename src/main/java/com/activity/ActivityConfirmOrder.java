/*
 * Shows the order-confirmation screen. It reads the purchase parameters from the launching Intent,
 * requests an order summary from the server and fills a list whose header holds the address row
 * and whose footer holds the points option. Each successful response replaces the static
 * ConfirmOrderEntity, which setMoney uses to total the orders and optionally subtract a points
 * deduction. Picking an address through ActivityAddress stores its id and reloads the summary.
 * Submitting writes the freight ids, buyer messages, order type and points flag to shared
 * preferences before passing the payment list to PayUtils.
 */
package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.adapter.ConfirmOrderAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.Constant;
import com.common.LSharePreference;
import com.common.PayUtils;
import com.common.UserUtil;
import com.custom.Loger;
import com.entity.ConfirmOrderEntity;
import com.google.gson.Gson;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityConfirmOrderBinding;
import org.obvaren.ihuihao.databinding.HeadConfirmOrderAdressItemBinding;
import org.obvaren.ihuihao.databinding.ItemConfirmBottomBinding;

/**
 * 确认订单
 */
public class ActivityConfirmOrder extends BaseActivity implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    private ActivityConfirmOrderBinding mBinding = null;
    private HeadConfirmOrderAdressItemBinding HeadBinding = null;
    /**
     * Static and bound in getFooterView, so the static setMoney can read the points checkbox.
     */
    public static ItemConfirmBottomBinding mBottomBinding;
    private PayUtils mPayUtils = null;
    public ConfirmOrderAdapter mAdapter = null;
    private String url;
    /**
     * Holds the most recently created instance, set in onCreate.
     */
    public static ActivityConfirmOrder activityConfirmOrder;
    /**
     * address_id starts empty and changes only in onActivityResult, so the first request sends an
     * empty address_id.
     */
    private String cart_id = "", operate = "", address_id = "", goods_id = "", sku_id = "", buy_num = "", is_oprice_buy = "";
    /**
     * submitData stores mType, mBuy and mGroup_no as order_type, buy and group_no, writing an
     * empty string in place of null.
     */
    private String mType = "";
    private String mGroup_no = "";
    private String mBuy = "";
    /**
     * Static and created in initView, so setMoney needs initView to have run first.
     */
    private static DecimalFormat decimalFormat;//格式化小数
    /**
     * Replaced on each successful response; setMoney and submitData both read it.
     */
    public static ConfirmOrderEntity mEntity = new ConfirmOrderEntity();
    public static TextView mTvPay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_confirm_order);
        activityConfirmOrder = this;
        // Written again each time this screen is created.
        LSharePreference.getInstance(context).setString("wxpay", "1");
        initToolBar(mBinding.toolbar, getResources().getString(R.string.title_confirm_order), mBinding.ivImg);
        // initBundle fills the fields that initData puts into the URL, and initView creates the
        // adapter, header and footer that the response handler fills.
        initBundle();
        initView();
        mPayUtils = new PayUtils(context, "ConfirmOrder");
        initData();
    }

    /**
     * 接收bundle
     */
    private void initBundle() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        cart_id = bundle.getString("cart_id");
        operate = bundle.getString("operate");
        goods_id = bundle.getString("goods_id");
        sku_id = bundle.getString("sku_id");
        buy_num = bundle.getString("buy_num");
        is_oprice_buy = bundle.getString("is_oprice_buy");
    }

    /**
     * 1 while the points checkbox is checked, 0 otherwise; it is static, so onDestroy resets it
     * and submitData stores it as point.
     */
    public static int mIntegral = 0;


    /**
     * 积分
     */
    private void initClick() {
        // Attached only when a response carries a point score; each toggle sets mIntegral and
        // redraws the list rows.
        mBottomBinding.cbxIntegral.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mIntegral = 1;
                    mAdapter.notifyDataSetChanged();

                } else {
                    mIntegral = 0;
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 积分模块
     */
    private View getFooterView() {
        // Inflated once in initView; keeping the binding lets responseSucceed and setMoney reach
        // the footer views.
        View view = View.inflate(context, R.layout.item_confirm_bottom, null);
        mBottomBinding = DataBindingUtil.bind(view);
        return view;
    }

    /**
     * 获得数据
     */
    private void initData() {
        // Shows the loading indicator; responseSucceed and requestFailure both call stopLoad.
        startLoad(1);
        // Values are joined into the query as they are; address_id is empty until an address has
        // been picked.
        url = Constant.getAppId(context) + "/order/confirm?" +
                "token=" + UserUtil.getToken(context) +
                "&cart_id=" + cart_id +
                "&operate=" + operate +
                "&address_id=" + address_id +
                "&goods_id=" + goods_id +
                "&sku_id=" + sku_id +
                "&buy_num=" + buy_num +
                "&is_oprice_buy=" + is_oprice_buy;
        // Type 0 comes back as the type argument of responseSucceed, which does not check it.
        httpGetRequest(this, url, ConfirmOrderEntity.class, mBinding.swipe, 0);
    }

    private void initView() {
        // "0.00" always prints two decimals and a leading zero: 12.3 gives "12.30", and 0.5 gives
        // "0.50".
        decimalFormat = new DecimalFormat("0.00");
        // Looked up from the activity layout and kept static for setMoney.
        mTvPay = (TextView) findViewById(R.id.tv_heji_price);
        mBinding.btnSubmitOrder.setOnClickListener(this);
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        // Starts with no rows; header and footer are added now, and rows arrive with the first
        // response.
        mAdapter = new ConfirmOrderAdapter(context, null);
        mAdapter.addFooterView(getFooterView());
        mAdapter.addHeaderView(getHeadView());
        // Tapping the header's address row reaches onClick, which opens the address picker.
        HeadBinding.llAddress.setOnClickListener(this);
        mBinding.swipe.setOnRefreshListener(this);
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_swipe_color));
    }

    @Override
    public void responseSucceed(int type, String response, Object entityClass) {
        stopLoad();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(response);
            // Code "70000" shows the server hint and disables submitting, leaving the current list
            // as it is. A body that is not JSON logs the exception and leaves the screen as it is.
            if (jsonObject.optString("code").equals("70000")) {
                Toast(jsonObject.optString("hint").toString());
                mBinding.btnSubmitOrder.setEnabled(false);
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // The body is parsed a second time, now into the entity, only after the code check has
        // passed.
        mEntity = JSON.parseObject(response, ConfirmOrderEntity.class);
        Loger.e("ss--"+new Gson().toJson(mEntity.getList().getPayment_list()));
        // setNewData replaces all order rows, and the adapter is attached again on each response.
        mAdapter.setNewData(mEntity.getList().getOrder_list());
        mBinding.rvView.setAdapter(mAdapter);

        // A non-empty point score shows the points row and attaches its listener; an empty one
        // leaves the row's visibility as it was.
        if (!mEntity.getList().getRadio().getPoint_score().equals("")) {
            mBottomBinding.llItem.setVisibility(View.VISIBLE);
            mBottomBinding.tvIntegral.setText(mEntity.getList().getRadio().getPoint_score());
            initClick();
        }
        // Runs after the entity is replaced, so the total matches the new rows.
        setMoney();
    }

    //设置合计金额
    public static void setMoney() {
        Float mpay = 0f;
        for (int i = 0; i < mEntity.getList().getOrder_list().size(); i++) {
            mpay = mpay + Float.valueOf(mEntity.getList().getOrder_list().get(i).getCompany_total_price_item());
        }
        Loger.e("5--"+mpay);
        // Turning the Float into a String and back yields the same value.
        if (Float.valueOf(String.valueOf(mpay)) >= 0) {
            if (!mEntity.getList().getRadio().getPoint_score().equals("")) {
                if (mIntegral == 1) {
                    if (mBottomBinding.cbxIntegral.isChecked()) {
                        mTvPay.setText(decimalFormat.format(Float.valueOf(String.valueOf(mpay)) - Float.valueOf(mEntity.getList().getRadio().getPrice_point())));
                        Loger.e("1--"+(Float.valueOf(String.valueOf(mpay)) - Float.valueOf(mEntity.getList().getRadio().getPrice_point())));
                    } else {
                        mTvPay.setText(decimalFormat.format(Float.valueOf(String.valueOf(mpay))));
                        Loger.e("2--"+Float.valueOf(String.valueOf(mpay)));
                    }
                } else {
                    mTvPay.setText(decimalFormat.format(mpay));
                    Loger.e("3--"+mpay);
                }
            } else {
                mTvPay.setText(decimalFormat.format(Float.valueOf(String.valueOf(mpay))));
                Loger.e("4--"+Float.valueOf(String.valueOf(mpay)));
            }

        } else {
            mTvPay.setText("0.00");
        }

    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // Any IOException stops both the loader and the pull-to-refresh spinner before the timeout
        // message.
        stopLoad();
        mBinding.swipe.setRefreshing(false);
        Toast("连接超时");
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh repeats the request with the current address_id.
        initData();
    }

    /**
     * 设置Adapter的头部View
     */
    private View getHeadView() {
        View view = View.inflate(context, R.layout.head_confirm_order_adress_item, null);
        HeadBinding = DataBindingUtil.bind(view);
        return view;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = null;
        switch (v.getId()) {
            case R.id.ll_address:
                bundle = new Bundle();
                bundle.putString("flag", "flag");
                // Request code 0; onActivityResult does not check the request code.
                StartActivityForResult(ActivityAddress.class, bundle, 0);
                break;
            case R.id.btn_submit_order:
                submitData();
                break;
        }
    }

    /**
     * 提交
     */
    private void submitData() {

        // When the user is not logged in, submitting does nothing.
        if (UserUtil.isLogin(context)) {
            String kd_id = "";
            // Takes the first freight option of each order and joins them, so ids 11 and 12 give
            // "11,12," and the trim below leaves "11,12". Needs at least one order, each with at
            // least one freight entry.
            for (int i = 0; i < mEntity.getList().getOrder_list().size(); i++) {
                kd_id = kd_id + mEntity.getList().getOrder_list().get(i).getFreight_list().get(0).getFreight_id() + ",";
            }

            LSharePreference.getInstance(context).setString("kdid", kd_id.substring(0, kd_id.length() - 1));
            Log(LSharePreference.getInstance(context).getString("kdid") + "kdid");

            // Each message is quoted, and List.toString joins with ", ", so messages hi and ok are
            // stored as ["hi", "ok"].
            List<String> map = new ArrayList<String>();
            for (int i_mess = 0; i_mess < mEntity.getList().getOrder_list().size(); i_mess++) {
                Log(mEntity.getList().getOrder_list().get(i_mess).getBuyer_message() + "--0110");
                map.add("\"" + mEntity.getList().getOrder_list().get(i_mess).getBuyer_message() + "\"");
            }

            LSharePreference.getInstance(context).setString("buyermessade", map.toString());

            Loger.e("---0--" + mType);
            if (mType == null) {
                LSharePreference.getInstance(context).setString("order_type", "");
            } else {
                LSharePreference.getInstance(context).setString("order_type", mType);
            }
            if (mBuy == null) {
                LSharePreference.getInstance(context).setString("buy", "");
            } else {
                LSharePreference.getInstance(context).setString("buy", mBuy);
            }
            if (mGroup_no == null) {
                LSharePreference.getInstance(context).setString("group_no", "");
            } else {
                LSharePreference.getInstance(context).setString("group_no", mGroup_no);
            }

            // Stored as "0" or "1".
            LSharePreference.getInstance(context).setString("point", mIntegral + "");
            // Runs after all the preferences above are written; the payment list goes over as a
            // JSON string.
            mPayUtils.initConfirmOrder(new Gson().toJson(mEntity.getList().getPayment_list()));
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Static flag reset so the next confirmation screen starts without points.
        mIntegral = 0;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A chosen address (RESULT_OK with data) is saved and the order is reloaded, so totals
        // reflect the new address.
        if (data == null) return;
        if (resultCode == RESULT_OK) {
            // Also kept under addressid, then the summary is requested again with the new address.
            address_id = data.getStringExtra("address_id");
            LSharePreference.getInstance(context).setString("addressid", address_id);
            initData();
        }
    }
}
