/*
 * Routes the user to the next screen after company entry or after a payment finishes. The target
 * is chosen from stored preferences, the payment method, flags passed by the caller and the
 * runtime type of the calling context. There are two entry paths. payResult first tries
 * gotoBuyWeb, which takes over whenever the "buy" preference is non-empty, and otherwise
 * dispatches to payYuE, payZFB or payWX. commPayResult reads the "PayWay" preference and hands off
 * to one of the private init methods. Most branches start a new activity and then finish the
 * calling one through MyApplication, so the context passed in must be an Activity, since it is
 * cast.
 */
package com.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import calneto.java.activity.DetermineOrderActivity;
import calneto.java.activity.HPaySuccessfulActivity;
import calneto.java.event.DetermineOrderEvent;

import com.MyApplication;
import com.activity.ActivityCompany;
import com.activity.ActivityCompanyNew;
import com.activity.ActivityMainHome;
import com.activity.ActivityOrder;
import com.activity.ActivityOrderDetails;
import com.activity.ActivityWeb;
import com.custom.DialogTool;
import com.dorvifen.RefreshDorviFenEvent;

import group.activity.ActivityGroupOrderDetail;
import group.activity.ActivityMyGroup;

import io.rong.eventbus.EventBus;

public class GoToActivity {
    /**
     * Only a stored "company_flag" of exactly "1" opens ActivityCompanyNew; any other value opens
     * ActivityCompany with the same bundle.
     */
    public static void gotoCompany(Context context, Bundle bundle) {
        if (LSharePreference.getInstance(context).getString("company_flag").equals("1")) {//新版企业中心
            CommonUtil.StartActivity(context, ActivityCompanyNew.class,bundle);
        } else {//旧版企业中心
            CommonUtil.StartActivity(context, ActivityCompany.class,bundle);
        }
    }
    /**
     * @param context        上下文
     * @param out_trade_no   商品订单号
     * @param paySuccess     是否支付成功
     * @param mNumOrderId    订单详情页使用的订单id
     */
    public static boolean gotoBuyWeb(Context context, String out_trade_no, boolean paySuccess, String mNumOrderId) {
        // Returns true only when the "buy" preference is non-empty and this method has already
        // opened a screen. False means nothing was started and the caller must route the result
        // itself.
        boolean IsBoolean = true;
        String control = LSharePreference.getInstance(context).getString("buy", "");
        if (!CommonUtil.isEmpty(control)) { //"buy"标记不为空时走网页支付结果流程
            if (paySuccess) {
                Bundle bundle = new Bundle();
                // The success page URL joins the base URL, the user's token and the trade number.
                // For example, trade number "A1" gives a query ending in "&out_trade_no=A1".
                String url = Constant.APP_BASE_URL + "index.php?g=app&m=pay&a=successback&token=" + UserUtil.getToken(context) + "&out_trade_no=" + out_trade_no;
                bundle.putString("url", url);
                bundle.putString("flag", "");
                bundle.putString("guideurl", "");
                CommonUtil.StartActivity(context, ActivityWeb.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                // A failed payment opens the order details with mNumOrderId, not with the trade
                // number used in the success URL.
                bundle.putString("id", mNumOrderId);
                CommonUtil.StartActivity(context, ActivityOrderDetails.class, bundle);
            }
        } else {
            IsBoolean = false;
        }
        return IsBoolean;
    }
    /**
     * @param context      上下文
     * @param PaymentTool  支付方式
     * @param order_num    为"1"时跳转订单详情
     * @param order_id     商品订单号
     * @param numOrderId   订单详情页使用的订单id
     * @param paySuccess   是否支付成功
     * @param hint         提示语
     * @param flag         判断标识
     */
    public static void payResult(Context context, String PaymentTool, String order_num, String order_id, String numOrderId, boolean paySuccess, String hint, String flag) {
        // When gotoBuyWeb returns true it has already opened the next screen, so all that is left
        // is to finish the calling activity. Otherwise the payment tool code picks the handler.
        if (!gotoBuyWeb(context, order_id, paySuccess, numOrderId)) {
            // PaymentTool must not be null, since switching on a null String throws
            // NullPointerException. A code other than the three listed matches no case, so nothing
            // happens and the calling activity stays open.
            switch (PaymentTool) {
                case "101"://账户余额
                    payYuE(context, order_num, order_id, numOrderId, paySuccess, hint, flag);
                    break;
                case "102": //支付宝支付
                    payZFB(context, order_num, order_id, numOrderId, paySuccess, hint, flag);
                    break;
                case "103"://微信支付
                    payWX(context, order_num, order_id, numOrderId, paySuccess, hint, flag);
                    break;
            }
        } else {
            MyApplication.getInstance().finishActivity((Activity) context);
        }
    }

    /**
     * @param context      上下文
     * @param order_num    为"1"时跳转订单详情
     * @param order_id     商品订单号
     * @param numOrderId   订单详情页使用的订单id
     * @param paySuccess   是否支付成功
     * @param hint         提示语
     * @param flag         判断标识
     */

    private static void payYuE(Context context, String order_num, String order_id, String numOrderId, boolean paySuccess, String hint, String flag) {
        // The hint toast is shown before any navigation, whatever the outcome.
        Toast.makeText(context, hint, Toast.LENGTH_SHORT).show();
        // The screen chosen does not depend on paySuccess: both branches apply the same three
        // rules in the same order.
        if (paySuccess) {
            // flag must not be null, because equals is called on it before any other check.
            if (flag.equals("Mywallet")) {//充值
                MyApplication.getInstance().finishActivity((Activity) context);
            } else if (!CommonUtil.isEmpty(order_num) && order_num.equals("1")) {
                Bundle bundle = new Bundle();
                bundle.putString("id", numOrderId);
                CommonUtil.StartActivity(context, ActivityOrderDetails.class, bundle);
                MyApplication.getInstance().finishActivity((Activity) context);
            } else {
                CommonUtil.StartActivity(context, ActivityOrder.class);
                MyApplication.getInstance().finishActivity((Activity) context);
            }
        } else {
            if (flag.equals("Mywallet")) {//充值

                MyApplication.getInstance().finishActivity((Activity) context);
            } else if (!CommonUtil.isEmpty(order_num) && order_num.equals("1")) {
                Bundle bundle = new Bundle();
                bundle.putString("id", numOrderId);
                CommonUtil.StartActivity(context, ActivityOrderDetails.class, bundle);
                MyApplication.getInstance().finishActivity((Activity) context);
            } else {
                CommonUtil.StartActivity(context, ActivityOrder.class);
                MyApplication.getInstance().finishActivity((Activity) context);
            }
        }
    }

    /**
     * @param context      上下文
     * @param order_num    为"1"时跳转订单详情
     * @param order_id     商品订单号
     * @param numOrderId   订单详情页使用的订单id
     * @param paySuccess   是否支付成功
     * @param hint         提示语
     * @param flag         判断标识
     */

    public static void payZFB(Context context, String order_num, String order_id, String numOrderId, boolean paySuccess, String hint, String flag) {
        // Routes like payYuE, except that a successful payment with flag "group_order" is handled
        // on its own and leaves the calling activity open.
        Toast.makeText(context, hint, Toast.LENGTH_SHORT).show();
        if (paySuccess) {
            if (flag.equals("Mywallet")) {//充值
                MyApplication.getInstance().finishActivity((Activity) context);
            } else if (flag.equals("group_order")) {
            	// The calling screen's type decides the action. The group detail screen is
            	// refreshed through the posted "refresh" string, and the order confirmation screen
            	// opens the group detail for numOrderId. Any other screen gets no navigation at
            	// all.
            	if(context instanceof ActivityGroupOrderDetail){
            		//刷新团购订单详情
                	EventBus.getDefault().post("refresh");
                }else if(context instanceof DetermineOrderActivity){
                	Intent intent = new Intent(context, ActivityGroupOrderDetail.class);
			    	intent.putExtra("id", numOrderId);
			    	context.startActivity(intent);
                }
            } else if (!CommonUtil.isEmpty(order_num) && order_num.equals("1")) {
                Bundle bundle = new Bundle();
                bundle.putString("id", numOrderId);
                CommonUtil.StartActivity(context, ActivityOrderDetails.class, bundle);
                MyApplication.getInstance().finishActivity((Activity) context);
            } else {
                CommonUtil.StartActivity(context, ActivityOrder.class);
                MyApplication.getInstance().finishActivity((Activity) context);
            }
        } else {
            // On failure there is no "group_order" case, so such a payment falls through to the
            // order_num check and ends on the details or order list screen.
            if (flag.equals("Mywallet")) {//充值
                MyApplication.getInstance().finishActivity((Activity) context);
            } else if (!CommonUtil.isEmpty(order_num) && order_num.equals("1")) {
                Bundle bundle = new Bundle();
                bundle.putString("id", numOrderId);
                CommonUtil.StartActivity(context, ActivityOrderDetails.class, bundle);
                MyApplication.getInstance().finishActivity((Activity) context);
            } else {
                CommonUtil.StartActivity(context, ActivityOrder.class);
                MyApplication.getInstance().finishActivity((Activity) context);
            }
        }
    }

    /**
     * @param context 上下文
     * @param order_num 为"1"时跳转订单详情
     * @param order_id 商品订单号
     * @param numOrderId 订单详情页使用的订单id
     * @param paySuccess 是否支付成功
     * @param hint 提示语
     * @param flag 判断标识
     */

    public static void payWX(Context context, String order_num, String order_id, String numOrderId, boolean paySuccess, String hint, String flag) {
        // Takes exactly the same branches as payZFB, including the "group_order" case that exists
        // only on success.
        Toast.makeText(context, hint, Toast.LENGTH_SHORT).show();
        if (paySuccess) {
            if (flag.equals("Mywallet")) {//充值
                MyApplication.getInstance().finishActivity((Activity) context);
            } else if (flag.equals("group_order")) {
            	// Nothing is finished in this case, so after a refresh the user stays on the group
            	// detail screen.
            	if(context instanceof ActivityGroupOrderDetail){
            		//刷新团购订单详情
                	EventBus.getDefault().post("refresh");
                }else if(context instanceof DetermineOrderActivity){
                	Intent intent = new Intent(context, ActivityGroupOrderDetail.class);
			    	intent.putExtra("id", numOrderId);
			    	context.startActivity(intent);
                }
            } else if (!CommonUtil.isEmpty(order_num) && order_num.equals("1")) {
                Bundle bundle = new Bundle();
                bundle.putString("id", numOrderId);
                CommonUtil.StartActivity(context, ActivityOrderDetails.class, bundle);
                MyApplication.getInstance().finishActivity((Activity) context);
            } else {
                CommonUtil.StartActivity(context, ActivityOrder.class);
                MyApplication.getInstance().finishActivity((Activity) context);
            }
        } else {
            if (flag.equals("Mywallet")) {//充值
                MyApplication.getInstance().finishActivity((Activity) context);
            } else if (!CommonUtil.isEmpty(order_num) && order_num.equals("1")) {
                Bundle bundle = new Bundle();
                bundle.putString("id", numOrderId);
                CommonUtil.StartActivity(context, ActivityOrderDetails.class, bundle);
                MyApplication.getInstance().finishActivity((Activity) context);
            } else {
                CommonUtil.StartActivity(context, ActivityOrder.class);
                MyApplication.getInstance().finishActivity((Activity) context);
            }
        }
    }

    /**
     * jumpLogo, orderId and order_total_price are passed to the order and group flows, and payType
     * only to the wallet top-up flow.
     */
    public static void commPayResult(Context context, String jumpLogo,  String orderCountNumber, String orderId, String order_total_price, String status,String payType) {
        // The stored "PayWay" value decides which flow handles the result. The comparison is
        // exact, including the leading digit zero in "0rderPay". An unknown value does nothing, and
        // the preference is read again for each comparison.
        if (LSharePreference.getInstance(context).getString("PayWay").equals("0rderPay") || LSharePreference.getInstance(context).getString("PayWay").equals("ConfirmOrder")) {//订单支付
            initOrder(context,jumpLogo,orderId,order_total_price,status);
        } else if (LSharePreference.getInstance(context).getString("PayWay").equals("group_order")) {//团购单支付
            initOrderGroup(context,jumpLogo,orderId,order_total_price,status);
        }else if(LSharePreference.getInstance(context).getString("PayWay").equals("group_order_detail")){ //团购详情页点击支付
            initOrderGroupDetail(context,jumpLogo,orderId,order_total_price,status);
        }else if(LSharePreference.getInstance(context).getString("PayWay").equals("MywalletPay") || LSharePreference.getInstance(context).getString("PayWay").equals("")){//充值界面
            initMywalletPay(context,status,payType);
        }else if (LSharePreference.getInstance(context).getString("PayWay").equals("orderpayAdapter")){ //订单列表里面支付

                // The order-list flow gets jumpLogo and orderId but not the price, since it shows
                // no dialog with an amount.
                initOrderpayAdapter(context,status,jumpLogo,orderId);

        }
    }

    /**
     * 团购下单
     * @param context
     * @param jumpLogo
     * @param orderId
     * @param order_total_price
     * @param status
     */
    private static void initOrderGroup(final Context context,String jumpLogo,String orderId,String order_total_price, String status){
        // status must be exactly "successful" to count as paid. Any other value, for example
        // "failed" or "SUCCESSFUL", takes the failure branch.
        if (status.equals("successful")) {//支付成功
            final DialogTool mDialogTool = new DialogTool(context);
            // The amount line is the price with a yuan sign in front, shown in red; for example,
            // "25.00" becomes "¥25.00".
            mDialogTool.dialogShow("支付成功", "¥"+order_total_price, "#FF0000", "查看订单", "返回首页");
            mDialogTool.setOnDialogClickListener(new DialogTool.OnDialogClickListener() {
                @Override
                public void onDialogOkClick() {
                    // The OK callback only opens the home screen and leaves the paying activity in
                    // the back stack.
                    CommonUtil.StartActivity(context, ActivityMainHome.class);
                }

                @Override
                public void onDialogCancelClick() {
                    // jumpLogo decides where cancel leads. The group case does not finish the
                    // calling screen, and an unmatched value leaves the user where they are.
                    if (jumpLogo.equals("orderList")) {
                        CommonUtil.StartActivity(context, ActivityOrder.class);
                        MyApplication.getInstance().finishActivity((Activity) context);
                    } else if (jumpLogo.equals("orderItem")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", orderId);
                        CommonUtil.StartActivity(context, ActivityOrderDetails.class, bundle);
                        MyApplication.getInstance().finishActivity((Activity) context);
                    } else if (jumpLogo.equals("groupItem")) {
                    	if(context instanceof ActivityGroupOrderDetail){
                    		//刷新团购订单详情
                        	EventBus.getDefault().post("refresh");
                        }else if(context instanceof DetermineOrderActivity){
                        	Intent intent = new Intent(context, ActivityGroupOrderDetail.class);
                        	intent.putExtra("id", orderId);
                        	context.startActivity(intent);
                        }
                    }
                }
            });
        } else {
            // A failed group payment sends the user to the group list, not the general order list
            // used by the other flows.
            CommonUtil.Toast(context, "支付失败！");
            CommonUtil.StartActivity(context, ActivityMyGroup.class);
            MyApplication.getInstance().finishActivity((Activity) context);
        }
    }

    /**
     * 团购订单详情点击支付
     * @param context
     * @param jumpLogo
     * @param orderId
     * @param order_total_price
     * @param status
     */
    private static void initOrderGroupDetail(final Context context,String jumpLogo,String orderId,String order_total_price, String status){
        // Success shows no dialog here; the calling screen's type alone decides between posting a
        // refresh and opening the group detail for orderId.
        if (status.equals("successful")) {//支付成功
            if (context instanceof ActivityGroupOrderDetail) {

                EventBus.getDefault().post("refresh");
            }else if(context instanceof DetermineOrderActivity){
            	Intent intent = new Intent(context, ActivityGroupOrderDetail.class);
            	intent.putExtra("id", orderId);
            	context.startActivity(intent);
            }
        } else {
            // Failure here goes to the general order list, not the group list that initOrderGroup
            // uses.
            CommonUtil.Toast(context, "支付失败！");
            CommonUtil.StartActivity(context, ActivityOrder.class);
            MyApplication.getInstance().finishActivity((Activity) context);
        }
    }

    private static void initMywalletPay(final Context context,String status,String payType){
        // The DetermineOrderEvent is posted only on success, and failure posts nothing. Only
        // payType "weixin" finishes the current activity, so other methods leave the top-up screen
        // open in both outcomes.
        if (status.equals("successful")){
            CommonUtil.Toast(context, "充值成功！");
            EventBus.getDefault().post(new DetermineOrderEvent("","MywalletRefres"));
            if (payType.equals("weixin")){
                MyApplication.getInstance().finishActivity((Activity) context);
            }
        }else {
            CommonUtil.Toast(context, "充值失败！");
            if (payType.equals("weixin")){
                MyApplication.getInstance().finishActivity((Activity) context);
            }
        }
    }

    private static void initOrderpayAdapter(final Context context,String status,String jumpLogo,String orderId){
        if (status.equals("successful")) { //支付成功
            // An upgrade order both stores "refreshhottom" as "1" and posts it as an event; the
            // stored value persists and can still be read after the event has been delivered. The
            // calling screen is not finished here, unlike the upgrade branch in initOrder.
            if (jumpLogo.equals("upgrade_order")){ //升级订单
                Bundle bundle =new Bundle();
                bundle.putString("id",orderId);
                LSharePreference.getInstance(context).setString("refreshhottom","1");
                EventBus.getDefault().post(new RefreshDorviFenEvent("refreshhottom"));
                CommonUtil.StartActivity(context, HPaySuccessfulActivity.class,bundle);


            }else {
                // Any other jumpLogo gets a success toast and the order list, without the amount
                // dialog that initOrder shows.
                CommonUtil.Toast(context, "支付成功！");
                CommonUtil.StartActivity(context, ActivityOrder.class);
                MyApplication.getInstance().finishActivity((Activity) context);

            }
        }else{//支付不成功
            CommonUtil.Toast(context, "支付失败！");
            CommonUtil.StartActivity(context, ActivityOrder.class);
            MyApplication.getInstance().finishActivity((Activity) context);
        
           }
            }


    /**
     * 订单支付
     * @param context
     * @param jumpLogo
     * @param orderId
     * @param order_total_price
     * @param status
     */
    private static void initOrder(final Context context,String jumpLogo,String orderId,String order_total_price, String status){
        // Upgrade orders skip the dialog, go straight to the payment success screen with orderId,
        // and then finish the caller.
        if (status.equals("successful")) { //支付成功
            if (jumpLogo.equals("upgrade_order")){ //升级订单
                Bundle bundle =new Bundle();
                bundle.putString("id",orderId);
                LSharePreference.getInstance(context).setString("refreshhottom","1");
                EventBus.getDefault().post(new RefreshDorviFenEvent("refreshhottom"));
                CommonUtil.StartActivity(context,HPaySuccessfulActivity.class,bundle);
                MyApplication.getInstance().finishActivity((Activity) context);
            }else { //不是升级订单
                // Other orders show the same amount dialog as initOrderGroup. The difference is
                // that its group case then finishes the calling screen.
                final DialogTool mDialogTool = new DialogTool(context);
                mDialogTool.dialogShow("支付成功", "¥"+order_total_price, "#FF0000", "查看订单", "返回首页");
                mDialogTool.setOnDialogClickListener(new DialogTool.OnDialogClickListener() {
                    @Override
                    public void onDialogOkClick() {
                        CommonUtil.StartActivity(context, ActivityMainHome.class);
                    }

                    @Override
                    public void onDialogCancelClick() {
                        if (jumpLogo.equals("orderList")) {
                            CommonUtil.StartActivity(context, ActivityOrder.class);
                            MyApplication.getInstance().finishActivity((Activity) context);
                        } else if (jumpLogo.equals("orderItem")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", orderId);
                            CommonUtil.StartActivity(context, ActivityOrderDetails.class, bundle);
                            MyApplication.getInstance().finishActivity((Activity) context);
                        } else if (jumpLogo.equals("groupItem")) {
                            if(context instanceof ActivityGroupOrderDetail){
                                //刷新团购订单详情
                                EventBus.getDefault().post("refresh");
                            }else if(context instanceof DetermineOrderActivity){
                                Intent intent = new Intent(context, ActivityGroupOrderDetail.class);
                                intent.putExtra("id", orderId);
                                context.startActivity(intent);
                            }
                            // This runs whichever screen type matched, so a group detail screen
                            // that just posted a refresh is itself closed.
                            MyApplication.getInstance().finishActivity((Activity) context);
                        }else if (jumpLogo.equals("upgrade_order")){
                            LSharePreference.getInstance(context).setString("refreshhottom","1");
                            Bundle bundle = new Bundle();
                            bundle.putString("id", orderId);
                            CommonUtil.StartActivity(context,HPaySuccessfulActivity.class,bundle);
                            MyApplication.getInstance().finishActivity((Activity) context);
                        }
                    }
                });
            }
        } else {
            // Failure always ends on the order list, whatever jumpLogo was.
            CommonUtil.Toast(context, "支付失败！");
            CommonUtil.StartActivity(context, ActivityOrder.class);
            MyApplication.getInstance().finishActivity((Activity) context);
        }
    }


}
