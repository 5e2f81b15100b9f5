/*
 * Shows a bottom payment-method dialog, submits the chosen payment and routes the server reply to
 * the matching payment step. Each public init method gets a list of methods, calls setShowDialog
 * to build the dialog, binds an adapter and sets a click handler on the confirm text. The handler
 * reads the selected id from a static field on the adapter class, posts a form through
 * mHttpRequest with that id as the request code, and clears the selection. responseSucceed then
 * dispatches on that code to initWeiXin, initZhiFuBao or initYue, which hand the reply to PayFor
 * or open the result screen.
 */
package com.common;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.activity.ActivityConfirmOrder;
import com.adapter.PayCommonAdapter;
import com.adapter.PayUtilsAdapter;
import com.adapter.PayWayAdapter;
import com.alibaba.fastjson.JSON;
import com.base.http.HttpRequestPresenter;
import com.base.http.IHttpRequest;
import com.entity.PayCommonEntity;
import com.entity.PayWayEntity;
import com.entity.WeiXinEntity;
import com.entity.ZhifubaoEntity;

import java.io.IOException;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;

/**
 * Implements IHttpRequest so the presenter built in the constructor reports each reply through
 * responseSucceed or requestFailure, tagged with the request code given when posting.
 */
public class PayUtils implements IHttpRequest {

    private Context mContext;
    private PayUtilsAdapter mAdapter;
    private String mPayWay = "";
    private PayWayAdapter mPayWayAdapter;
    /**
     * The same object as mContext cast to Activity; setShowDialog uses it as the dialog owner and
     * to read the display height.
     */
    private Activity mAdtivity;
    /**
     * Replaced by a new styled dialog on every setShowDialog call, so the dismiss calls in the
     * click handlers act on the most recently shown dialog.
     */
    private Dialog mDialog;
    private ViewGroup dialogView = null;
    private TextView mTvPay = null;
    private PayFor mPayFor = null;
    private HttpRequestPresenter mHttpRequest = null;
    /**
     * Order form values loaded from shared preferences when the confirm-order handler is set up,
     * not when the user taps.
     */
    private String addressid = "", subid = "", kdid = "", buyermessade = "";
    private ZhifubaoEntity mZhifubaoEntity = new ZhifubaoEntity();
    private WeiXinEntity mWeiXinEntity = new WeiXinEntity();
    private String mScore;
    private String mGroup_no;
    private String mOrderType;
    private PayCommonAdapter mPayCommonAdapter = null;
    /**
     * Method id remembered by initD and read in responseSucceed only for request code 4.
     */
    private String payment_id = "";
    private RecyclerView recyclerView;
    /**
     * Shared between the click handlers and the callbacks; a click that shows it replaces it, and
     * both response callbacks dismiss it.
     */
    private ProgressDialog mProg;

    /**
     * Relative endpoint for submitting a new order from the confirm-order dialog.
     */
    private static final String MURL = "apps/order/submit";

    private String mPoint;

    private String mBuy="";

    public PayUtils(Context mContext, String payWay) {

        this.mContext = mContext;
        // The context must be an Activity, since this cast throws ClassCastException for any other
        // context.
        mAdtivity = (Activity) mContext;
        // Saves the pay way under the PayWay key before PayFor is created with the same value.
        LSharePreference.getInstance(mContext).setString("PayWay", payWay);
        mPayFor = new PayFor(mContext, payWay);
        // A plain dialog so mDialog is never null; setShowDialog replaces it before anything is
        // shown.
        mDialog = new Dialog(mContext);
        // Passing this makes the presenter call back into responseSucceed and requestFailure.
        mHttpRequest = new HttpRequestPresenter(this);
    }



    /**
     * 显示底部支付方式弹窗
     */
    private void setShowDialog() {

        // Inflated without a parent, so the layout params are supplied on setContentView below.
        dialogView = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.dialog_pay, null);
        mDialog = new Dialog(mAdtivity, R.style.transparentFrameWindowStyle);
        mDialog.setContentView(dialogView, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT));
        // recyclerView and mTvPay are assigned only here, so every init method must call
        // setShowDialog before binding an adapter or a click listener.
        recyclerView = (RecyclerView) dialogView.findViewById(R.id.rv_view);
        mTvPay = (TextView) dialogView.findViewById(R.id.tv_confirm);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        Window window = mDialog.getWindow();

        window.setWindowAnimations(R.style.Dialog_animstyle);

        WindowManager.LayoutParams wl = window.getAttributes();

        wl.x = 0;
        // The vertical offset is set to the full display height in pixels, pushing the sheet
        // toward the bottom of the screen.
        wl.y = mAdtivity.getWindowManager().getDefaultDisplay().getHeight();

        /*设置对话框的宽高*/

        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Applies the edited width, height and offsets to the dialog window before it is shown.
        mDialog.onWindowAttributesChanged(wl);
        mDialog.setCanceledOnTouchOutside(true);//设置点击Dialog外部任意区域关闭Dialog
        mDialog.show();
    }


    /**
     * Expects data to be a JSON array of PayCommonEntity objects; the dialog opens before the
     * adapter is bound because the list view exists only after setShowDialog.
     */
    public void initConfirmOrder(String data) {
        List<PayCommonEntity> commonEntities = JSON.parseArray(data, PayCommonEntity.class);
        setShowDialog();
        mPayCommonAdapter = new PayCommonAdapter(mContext, commonEntities);
        recyclerView.setAdapter(mPayCommonAdapter);

        initClickConfirmOrder();
    }

    /**
     * 确认订单点击事件
     */
    private void initClickConfirmOrder() {

        String couponId = "";
        // Joins the coupon id of every order in the static confirm-order entity, each followed by
        // a comma; for coupons 7 and 9 the loop builds "7,9,".
        for (int i = 0; i < ActivityConfirmOrder.mEntity.getList().getOrder_list().size(); i++) {
            couponId += ActivityConfirmOrder.mEntity.getList().getOrder_list().get(i).getCouponId() + ",";
        }
        // Drops the last comma, so "7,9," becomes "7,9"; the order list must hold at least one
        // entry, otherwise the end index is minus one and substring throws.
        final String finalCouponId = couponId.substring(0, couponId.length() - 1);
        // These values are read once when the dialog opens, so a preference change after that is
        // not seen by the click handler.
        addressid = LSharePreference.getInstance(mContext).getString("addressid");
        subid = LSharePreference.getInstance(mContext).getString("subid");
        kdid = LSharePreference.getInstance(mContext).getString("kdid");
        buyermessade = LSharePreference.getInstance(mContext).getString("buyermessade");
        mOrderType = LSharePreference.getInstance(mContext).getString("order_type");
        mGroup_no = LSharePreference.getInstance(mContext).getString("group_no");
        mScore = LSharePreference.getInstance(mContext).getString("score");
        mBuy = LSharePreference.getInstance(mContext).getString("buy");
        mPoint = LSharePreference.getInstance(mContext).getString("point");
        Log.e("xx", addressid);
        Log.e("xx", subid);
        Log.e("xx", kdid);
        Log.e("xx", buyermessade+"---00-11");
        Log.e("xx", mBuy);

        mTvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelable progress dialog; it is dismissed below when nothing valid is
                // selected, or later by responseSucceed or requestFailure.
                mProg = ProgressDialog.show(mContext, "", mContext.getString(R.string.tips_is_loading), false, true);
                FormBody.Builder pamas = new FormBody.Builder();
                pamas.add("address_id", addressid);
                pamas.add("subid", subid);
                pamas.add("freight_id", kdid);
                pamas.add("buyer_message", buyermessade);
                pamas.add("token", UserUtil.getToken(mContext));
                pamas.add("coupon_id", finalCouponId);
                pamas.add("point", mPoint);

                // Optional fields are sent only when their stored value is non-empty; address,
                // subid, freight, message, token, coupon and point are always sent.
                if (!mScore.equals("")) {
                    pamas.add("score", mScore);//积分对应的参数
                }
                if (!mOrderType.equals("")) {
                    pamas.add("type", mOrderType);
                }
                if (!mGroup_no.equals("")) {
                    pamas.add("group_no", mGroup_no);
                }

                if(!mBuy.equals("")){
                    pamas.add("buy", mBuy);
                }


                // Each accepted id is sent as payment_id and reused as the request code, so
                // responseSucceed can choose the matching handler; both 3 and 5 end in initYue.
                if (PayCommonAdapter.mPayId.equals("3")) {
                    pamas.add("payment_id", "3");
                    mHttpRequest.httpPostRequset(MURL, pamas, null, null, 3);
                    Log.e("qq", addressid + "--" + subid + "--" + kdid + "--" + buyermessade + "--" + finalCouponId + "--3");
                    mDialog.dismiss();
                } else if (PayCommonAdapter.mPayId.equals("1")) {
                    pamas.add("payment_id", "1");
                    mHttpRequest.httpPostRequset(MURL, pamas, null, null, 1);
                    mDialog.dismiss();
                } else if (PayCommonAdapter.mPayId.equals("2")) {
                    pamas.add("payment_id", "2");
                    mHttpRequest.httpPostRequset(MURL, pamas, null, null, 2);
                    mDialog.dismiss();
                } else if (PayCommonAdapter.mPayId.equals("5")) {
                    pamas.add("payment_id", "5");
                    mHttpRequest.httpPostRequset(MURL, pamas, null, null, 5);
                    mDialog.dismiss();
                }
                else {
                    // With no recognised selection nothing is posted and the dialog stays open so
                    // the user can choose a method.
                    mProg.dismiss();
                    CommonUtil.Toast(mContext, mContext.getString(R.string.tips_pay_way));
                }
                // The selection is static on the adapter class, so it is cleared after every tap
                // to keep it from carrying into the next tap or the next dialog.
                PayCommonAdapter.mPayId = "";
            }
        });
    }

    /***
     * 确定订单
     *
     * @param data
     * @param outTradeNo
     * @param url
     */
    public void initDetermineOrder(String data, String outTradeNo, String url) {

        // Same setup as initConfirmOrder, but the handler pays for an existing order identified by
        // outTradeNo at the given url.
        List<PayCommonEntity> commonEntities = JSON.parseArray(data, PayCommonEntity.class);
        setShowDialog();
        mPayCommonAdapter = new PayCommonAdapter(mContext, commonEntities);
        recyclerView.setAdapter(mPayCommonAdapter);
        initDetermineOrderClick(outTradeNo, url);

    }

    private void initDetermineOrderClick(final String outTradeNo, final String url) {


        mTvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mProg = ProgressDialog.show(mContext, "", mContext.getString(R.string.tips_is_loading), false, true);
                FormBody.Builder pamas = new FormBody.Builder();
                pamas.add("token", UserUtil.getToken(mContext));
                pamas.add("pay_type", "1");
                pamas.add("project_id", Constant.getProjectId(mContext));
                // The field name depends on the url: a url containing pending_pay sends the id as
                // order_id, any other url as outTradeNo.
                pamas.add(url.contains("pending_pay")?"order_id":"outTradeNo", outTradeNo);

                // Same id to request-code mapping as the confirm-order handler, with the value
                // sent as payment_type.
                if (PayCommonAdapter.mPayId.equals("3")) {

                    pamas.add("payment_type", "3");
                    mHttpRequest.httpPostRequset(url, pamas, null, null, 3);
                    mDialog.dismiss();
                } else if (PayCommonAdapter.mPayId.equals("1")) {
                    pamas.add("payment_type", "1");
                    mHttpRequest.httpPostRequset(url, pamas, null, null, 1);
                    mDialog.dismiss();
                } else if (PayCommonAdapter.mPayId.equals("2")) {
                    pamas.add("payment_type", "2");
                    mHttpRequest.httpPostRequset(url, pamas, null, null, 2);
                    mDialog.dismiss();
                } else if (PayCommonAdapter.mPayId.equals("5")) {
                    pamas.add("payment_type", "5");
                    mHttpRequest.httpPostRequset(url, pamas, null, null, 5);
                    mDialog.dismiss();
                }
                else {
                    mProg.dismiss();
                    CommonUtil.Toast(mContext, mContext.getString(R.string.tips_pay_way));
                }
                PayCommonAdapter.mPayId = "";


            }
        });

    }

    public void initTopUpCommon(String data, final String money) {

        // The parsed list is kept so the click handler can tell whether any method was offered.
        final List<PayCommonEntity> payWayEntities = JSON.parseArray(data, PayCommonEntity.class);
        setShowDialog();
        mPayCommonAdapter = new PayCommonAdapter(mContext, payWayEntities);
        recyclerView.setAdapter(mPayCommonAdapter);
        initClickTopUpCommon(money, payWayEntities);
    }

    private void initClickTopUpCommon(final String money, final List<PayCommonEntity> data) {

        mTvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress dialog is shown only when the list is non-empty, and the matching
                // dismiss below is guarded by the same test.
                if (data.size() > 0) {
                    mProg = ProgressDialog.show(mContext, "", mContext.getString(R.string.tips_is_loading), false, true);
                }
                FormBody.Builder pamas = new FormBody.Builder();
                pamas.add("money", money);
                pamas.add("token", UserUtil.getToken(mContext));
                pamas.add("source_type", "1");
                pamas.add("project_id", Constant.getProjectId(mContext));

                // Only ids 1, 2 and 3 are accepted here; any other selection, including 5, shows
                // the choose-a-method toast.
                if (PayCommonAdapter.mPayId.equals("3")) {

                    pamas.add("payment_type", "3");
                    // All three branches post to the same wallet/recharge endpoint and differ only
                    // in payment_type and request code.
                    mHttpRequest.httpPostRequset("wallet/recharge", pamas, null, null, 3);
                    mDialog.dismiss();
                } else if (PayCommonAdapter.mPayId.equals("1")) {
                    pamas.add("payment_type", "1");
                    mHttpRequest.httpPostRequset("wallet/recharge", pamas, null, null, 1);
                    mDialog.dismiss();
                } else if (PayCommonAdapter.mPayId.equals("2")) {
                    pamas.add("payment_type", "2");
                    mHttpRequest.httpPostRequset("wallet/recharge", pamas, null, null, 2);
                    mDialog.dismiss();
                } else {
                    if (data.size() > 0) {
                        mProg.dismiss();
                    }
                    CommonUtil.Toast(mContext, mContext.getString(R.string.tips_pay_way));
                }
                PayCommonAdapter.mPayId = "";
            }
        });

    }

    /**
     * 充值弹窗
     *
     * @param data
     * @param money
     */
    public void initTopUp(List<PayWayEntity.ListBean.PaymentListBean> data, final String money) {

        // Uses PayWayAdapter instead of PayCommonAdapter, so the click handler reads
        // PayWayAdapter.mPayId.
        setShowDialog();
        mPayWayAdapter = new PayWayAdapter(mContext, data);
        recyclerView.setAdapter(mPayWayAdapter);
        initClickTopUp(money, data);
    }


    /**
     * 充值点击事件
     *
     * @param money
     * @param data
     */
    private void initClickTopUp(final String money, final List<PayWayEntity.ListBean.PaymentListBean> data) {
        mTvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.size() > 0) {
                    // This four-argument form leaves the progress dialog non-cancelable, unlike
                    // the other handlers.
                    mProg = ProgressDialog.show(mContext, "", mContext.getString(R.string.tips_is_loading), false);
                }
                FormBody.Builder pamas = new FormBody.Builder();
                pamas.add("money", money);
                pamas.add("token", UserUtil.getToken(mContext));
                pamas.add("source_type", "1");

                if (PayWayAdapter.mPayId.equals("3")) {

                    pamas.add("payment_type", "3");
                    // The url is built from the app id and project id; for app id A and project 12
                    // it is A/wallet/recharge/12.
                    mHttpRequest.httpPostRequset(Constant.getAppId(mContext) + "/wallet/recharge/" + Constant.getProjectId(mContext), pamas, null, null, 3);
                    mDialog.dismiss();
                } else if (PayWayAdapter.mPayId.equals("1")) {
                    pamas.add("payment_type", "1");
                    mHttpRequest.httpPostRequset(Constant.getAppId(mContext) + "/wallet/recharge/" + Constant.getProjectId(mContext), pamas, null, null, 1);
                    mDialog.dismiss();
                } else if (PayWayAdapter.mPayId.equals("2")) {
                    pamas.add("payment_type", "2");
                    mHttpRequest.httpPostRequset(Constant.getAppId(mContext) + "/wallet/recharge/" + Constant.getProjectId(mContext), pamas, null, null, 2);
                    mDialog.dismiss();
                } else {
                    if (data.size() > 0) {
                        mProg.dismiss();
                    }
                    CommonUtil.Toast(mContext, mContext.getString(R.string.tips_pay_way));
                }
                // Cleared for the same reason as the PayCommonAdapter selection.
                PayWayAdapter.mPayId = "";

            }
        });


    }

    /**
     * Posts to order/paynow with request code i; payment_id is stored first so that, when i is 4,
     * responseSucceed picks the handler from it.
     */
    public void initD(int i, String payment_id, String orderid) {

        this.payment_id = payment_id;
        FormBody.Builder pamas = new FormBody.Builder();
        pamas.add("id", orderid);
        pamas.add("token", UserUtil.getToken(mContext));
        pamas.add("project_id", Constant.getProjectId(mContext));
        mHttpRequest.httpPostRequset("order/paynow", pamas, null, null, i);

    }

    @Override
    public void responseSucceed(int xcRequest, String result, Object data) {
        // Null before any click has shown a progress dialog, hence the check.
        if (mProg != null) {
            mProg.dismiss();
        }
        try {
            // Parsing here also rejects a reply that is not a JSON object, which lands in the
            // catch and skips all dispatch.
            JSONObject jsonObject = new JSONObject(result);
            if (xcRequest == 3) {

                initYue(result);
            } else if (xcRequest == 1) {

                initWeiXin(result);
            } else if (xcRequest == 2) {

                initZhiFuBao(result);

            } else if (xcRequest == 4) {

                // Code 4 carries no method of its own, so the stored payment_id decides; an id
                // other than 1, 2 or 3 does nothing.
                if (payment_id.equals("1")) {

                    initWeiXin(result);
                } else if (payment_id.equals("2")) {
                    initZhiFuBao(result);
                } else if (payment_id.equals("3")) {
                    initYue(result);
                }
            }else if(xcRequest==5){

                initYue(result);

            }else if(xcRequest==6){

                // Only request code 6 uses the parsed object directly, showing its hint text.
                Toast.makeText(mContext,jsonObject.optString("hint")+"",Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    @Override
    public void requestFailure(Request request, IOException e) {
        if (mProg != null) {
            mProg.dismiss();
        }
        // Appending an empty string turns a null message into the text null rather than passing
        // null to the toast.
        CommonUtil.Toast(mContext, e.getMessage() + "");
    }


    /**
     * 支付宝
     *
     * @param result
     */
    private void initZhiFuBao(String result) {

        try {
            JSONObject jsonObject = new JSONObject(result);
            // Only code 40000 launches the payment; 80000 goes straight to the result screen
            // through initYue, and any other code shows the hint.
            if (jsonObject.optString("code").equals("40000")) {
                mZhifubaoEntity = JSON.parseObject(result, ZhifubaoEntity.class);

                JSONObject jsonObject1 = jsonObject.optJSONObject("list");

                // Typed fields come from the fastjson entity while the result-page fields come
                // from the raw list object; getString on attach throws when it is absent, which
                // skips the launch and falls to the catch.
                mPayFor.getPayZhF(mZhifubaoEntity.getList().getPay_param().getProduct_title(),
                        mZhifubaoEntity.getList().getPay_param().getOrder_id(),
                        mZhifubaoEntity.getList().getPay_param().getOrder_total_price(),
                        mZhifubaoEntity.getList().getPay_param().getNotify_url(),
                        mZhifubaoEntity.getList().getPay_param().getAccount(),
                        mZhifubaoEntity.getList().getPay_param().getAlipay_id(),
                        mZhifubaoEntity.getList().getPay_param().getNumOrderId(),
                        mZhifubaoEntity.getList().getPay_param().getOrder_num(),
                        jsonObject1.optString("jumpLogo"),
                        jsonObject1.optString("orderCountNumber"),
                        jsonObject1.optString("orderId"),
                        jsonObject1.optString("order_total_price"),
                        jsonObject1.getString("attach"));
                //将支付宝需要的参数传过去
            }else if(jsonObject.optString("code").equals("80000")){
                initYue(result);
            } else {
                CommonUtil.Toast(mContext, jsonObject.optString("hint")+"");
            }

            Log.e("xx", result);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 微信
     *
     * @param result
     */
    private void initWeiXin(String result) {

        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.optString("code").equals("40000")) {
                mWeiXinEntity = JSON.parseObject(result, WeiXinEntity.class);
                JSONObject jsonObject1 = jsonObject.optJSONObject("list");

                // Same split as initZhiFuBao, with a fixed last argument of order.
                mPayFor.wxApi(
                        mWeiXinEntity.getList().getPay_param().getOrder_id(),
                        mWeiXinEntity.getList().getPay_param().getAppid(),
                        mWeiXinEntity.getList().getPay_param().getWeixin_appsecret(),
                        mWeiXinEntity.getList().getPay_param().getPartnerid(),
                        mWeiXinEntity.getList().getPay_param().getPrepayid(),
                        mWeiXinEntity.getList().getPay_param().getSign(),
                        mWeiXinEntity.getList().getPay_param().getNoncestr(),
                        mWeiXinEntity.getList().getPay_param().getTimestamp(),
                        mWeiXinEntity.getList().getPay_param().getNumOrderId(),
                        mWeiXinEntity.getList().getPay_param().getOrder_num(),
                        jsonObject1.optString("jumpLogo"),
                        jsonObject1.optString("orderCountNumber"),
                        jsonObject1.optString("orderId"),
                        jsonObject1.optString("order_total_price"),
                        "order");

            } else if(jsonObject.optString("code").equals("80000")){
                // Code 80000 skips launching and opens the result screen.
                initYue(result);
            }else {
                CommonUtil.Toast(mContext, jsonObject.optString("hint")+"");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 余额
     * 充值
     *
     * @param result
     */
    private void initYue(String result) {

        try {
            JSONObject jsonObject = new JSONObject(result);
            // A missing list is replaced by an empty object so each optString below yields an
            // empty string instead of failing.
            JSONObject jsonObject1 = jsonObject.optJSONObject("list");
            if (jsonObject1 == null) {
                jsonObject1 = new JSONObject();
            }

            boolean isTrue = false;
            // Both 40000 and 80000 count as success; any other code, including a missing one, is
            // reported as failure.
            if (jsonObject.optString("code").equals("40000") || jsonObject.optString("code").equals("80000")) {
                isTrue = true;
            } else {
                isTrue = false;
            }

            // Opens the result screen with the order fields and a successful or failure flag; the
            // last argument is always empty here.
            GoToActivity.commPayResult(mContext,
                    jsonObject1.optString("jumpLogo"),
                    jsonObject1.optString("orderCountNumber"),
                    jsonObject1.optString("orderId"),
                    jsonObject1.optString("order_total_price"),
                    isTrue ? "successful" : "failure",
                    "");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
