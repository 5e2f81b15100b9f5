/*
 * Binds the list items of one section of a personal-centre screen and turns a tap on any item into
 * navigation, a dialog or a network call. The constructor's type string picks one binder in
 * convert, and each binder fills that row's views. Every binder, and the "quit" row, routes a tap
 * to initClick, which acts on the item's href. Two POSTs, for the SMS code and for phone binding,
 * come back through responseSucceed, told apart by the what codes 1 and 0. The countDownTimer and
 * bind_sendcode fields link the bind-phone dialog to those callbacks.
 */
package com.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.activity.ActivityAboutApp;
import com.activity.ActivityAccountSecurity;
import com.activity.ActivityAddProduct;
import com.activity.ActivityAddress;
import com.activity.ActivityAdvertisement;
import com.activity.ActivityFeedBack;
import com.activity.ActivityFocusPerson;
import com.activity.ActivityDorviFenHistoryNew;
import com.activity.ActivityMyCollect;
import com.activity.ActivityMywallet;
import com.activity.ActivityOrder;
import com.activity.ActivityPcBackstage;
import com.activity.ActivityPersonDataNew;
import com.activity.ActivityShopManagement;
import com.activity.ActivityWeb;
import com.activity.InviteCodeActivity;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.blankj.utilcode.utils.CleanUtils;
import com.common.CommonUtil;
import com.common.Constant;
import com.common.GoToActivity;
import com.common.ImageLoad;
import com.common.LSharePreference;
import com.common.UserUtil;
import com.custom.ACache;
import com.custom.CustomDialog;
import com.custom.DialogCode;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.MyNewEntity;
import com.dorvifen.RefreshDorviFenEvent;
import com.google.gson.Gson;
import com.module.SignIn.activity.ActivityMyScore;
import com.view.event.FragmentMy;

import commission.java.activity.ActivityMineCommission;

import coupon.java.activity.ActivityMyCouponNew;

import group.activity.ActivityMyGroup;

import hd.java.activity.CompanyApplyActivity;
import hd.java.activity.LoginSelectActivity;
import hd.java.activity.MyPersonalInfoSettingActivity;
import hd.java.activity.ShopHomeActivity;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongIM;

import java.io.IOException;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;

/**
 * Serves as the adapter and as the IHttpRequest callback for both of its own requests, so OkHttp
 * results arrive in responseSucceed on this object.
 */
public class MyNewItemAdapter extends BaseQuickAdapter<MyNewEntity.ListBean.SectionBean.SectionItemsBean> implements IHttpRequest {
    private static final String ROW_TWO = "我的主页";
    private static final String ROW_THREE = "我的店铺";
    private static final String ROW_FOUR = "常用工具";
    private static final String ROW_FIVE = "我的订单";
    private static final String MEMBER_INFO = "member_info";
    private static final String ROW_TWO_BG = "我的主页有背景";
    private static final String COLUMN = "测试入口";
    private static final String ROW_fIVE_TEXT = "我的钱包";
    /**
     * Fixed for the adapter's lifetime; it must equal one of the section constants or "quit", or
     * convert binds nothing, and a null value throws on the first equals.
     */
    private String mType = "";
    private Context mContext;
    /**
     * Holds the send-code button of the bind-phone dialog opened most recently; each opening
     * replaces it, so setBtnPhone always resets the newest dialog.
     */
    private TextView bind_sendcode;//绑定手机
    /**
     * Shared between the send-code click, setBtnPhone and the next bind-phone dialog, which
     * cancels it before building new views.
     */
    private CountDownTimer countDownTimer;
    private String Section_title, Section_icon;
    /**
     * Built once per adapter and reused each time a fill_invite_code item is tapped.
     */
    private DialogCode mDialogCode;

    public MyNewItemAdapter(Context context, int layoutResId, List<MyNewEntity.ListBean.SectionBean.SectionItemsBean> list, String mType) {
        super(context, layoutResId, list);
        this.mContext = context;
        this.mType = mType;
        mDialogCode = new DialogCode(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyNewEntity.ListBean.SectionBean.SectionItemsBean item, int position) {
        // Each check compares mType with one layout kind, so one adapter instance only ever uses
        // one binder; each binder reads view ids that exist only in that kind's layout.
        if (mType.equals(ROW_FIVE)) {
            initOrder(helper, item);
        } else if (mType.equals(ROW_FOUR)) {
            initFour(helper, item);
        } else if (mType.equals(MEMBER_INFO)) {
            // member_info 行不做绑定
        } else if (mType.equals(ROW_TWO)) {
            initRow_two(helper, item);
        } else if (mType.equals("我的主页有背景")) {
            //有背景的UI
            initRow_two_bg(helper, item);
        } else if (mType.equals(ROW_THREE)) {
            initRow_three(helper, item);
        } else if (mType.equals(COLUMN)) {
            initColumn(helper, item);
        } else if (mType.equals(ROW_fIVE_TEXT)) {
            initRowFiveText(helper, item);
        }else if(mType.equals("quit")){
            // Unlike the other row kinds, this branch does not check CommonUtil.onClick() before
            // dispatching.
            helper.setText(R.id.tv,item.getTitle());
            helper.convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    initClick(item);
                }
            });
        }
    }

    private void initRowFiveText(BaseViewHolder helper, MyNewEntity.ListBean.SectionBean.SectionItemsBean item) {
        // Shows the item's num string as the value and its title below it; num is used as text
        // here, not parsed.
        helper.setText(R.id.tv_value, item.getNum()).setText(R.id.tv_title, item.getTitle());
        helper.getConvertView().setOnClickListener(v -> {
            // A true result from CommonUtil.onClick() drops the tap, and every guarded binder
            // shares this pattern.
            if (CommonUtil.onClick())
                return;
            initClick(item);
        });
    }

    private void initColumn(BaseViewHolder helper, MyNewEntity.ListBean.SectionBean.SectionItemsBean item) {
        // An empty icon string hides the image instead of loading it, so a recycled row cannot
        // keep the previous item's icon visible.
        if (!item.getIcon().equals("")) {
            helper.getView(R.id.item_icon).setVisibility(View.VISIBLE);
            ImageLoad.getInstance().displayImage(mContext,
                    (ImageView) helper.getView(R.id.item_icon), item.getIcon());
        } else {
            helper.getView(R.id.item_icon).setVisibility(View.GONE);
        }
        helper.setText(R.id.item_title, item.getTitle())
                .setText(R.id.tv_name, item.getNum());
        helper.getConvertView().setOnClickListener(v -> {
            if (CommonUtil.onClick())
                return;
            initClick(item);
        });
    }

    private void initRow_three(BaseViewHolder helper, MyNewEntity.ListBean.SectionBean.SectionItemsBean item) {
        // Items with an empty icon skip loading and keep whatever image the view already holds.
        if (!item.getIcon().equals("")) {
            ImageLoad.getInstance().displayImage(mContext,
                    (ImageView) helper.getView(R.id.iv_image_three), item.getIcon());
        }
        helper.setText(R.id.tv_title_three, item.getTitle());
        helper.getConvertView().setOnClickListener(v -> {
            if (CommonUtil.onClick())
                return;
            initClick(item);
        });
    }

    private void initRow_two(BaseViewHolder helper, MyNewEntity.ListBean.SectionBean.SectionItemsBean item) {
        if (!item.getIcon().equals("")) {
            ImageLoad.getInstance().displayImage(mContext,
                    (ImageView) helper.getView(R.id.iv_image_two), item.getIcon());
        }
        helper.setText(R.id.tv_title_two, item.getTitle());
        helper.getConvertView().setOnClickListener(v -> {
            if (CommonUtil.onClick())
                return;
            initClick(item);
        });
    }

    /**
     * Binds the same title and icon ids as initRow_two and also loads the item's bgimg into
     * iv_bgimg when it is not empty.
     */
    private void initRow_two_bg(BaseViewHolder helper, MyNewEntity.ListBean.SectionBean.SectionItemsBean item) {
        if (!item.getIcon().equals("")) {
            ImageLoad.getInstance().displayImage(mContext,
                    (ImageView) helper.getView(R.id.iv_image_two), item.getIcon());
        }
        if (!item.getBgimg().equals("")) {
            ImageLoad.getInstance().displayImage(mContext,
                    (ImageView) helper.getView(R.id.iv_bgimg), item.getBgimg());
        }
        helper.setText(R.id.tv_title_two, item.getTitle());
        helper.getConvertView().setOnClickListener(v -> {
            if (CommonUtil.onClick())
                return;
            initClick(item);
        });
    }

    /**
     * Compares href with each known key in separate if blocks; the keys differ, so a tap runs at
     * most one action, and an unknown href does nothing. A null href throws at the first
     * comparison.
     */
    private void initClick(MyNewEntity.ListBean.SectionBean.SectionItemsBean itemsBean) {

        if (itemsBean.getHref().equals("company_home")) {
            //企业主页
            CommonUtil.StartActivity(mContext, ActivityShopManagement.class);
        }
        if (itemsBean.getHref().equals("store")) {
            //店铺主页
            CommonUtil.StartActivity(mContext, ShopHomeActivity.class);
        }
        if (itemsBean.getHref().equals("company_index")) {
            //企业详情
            Bundle bundle = new Bundle();
            // For this href num holds the company id passed on as "id".
            bundle.putString("id", itemsBean.getNum());
            GoToActivity.gotoCompany(mContext, bundle);
        }
        if (itemsBean.getHref().equals("company_product_add")) {
            //添加product
            Bundle bundle = new Bundle();
            // An empty id together with the publish URL opens the product screen in add mode
            // rather than edit mode.
            bundle.putString("id", "");
            bundle.putString("url", "merchants_goods/publish_goods");
            bundle.putString("name", mContext.getString(R.string.add_product_msg));
            CommonUtil.StartActivity(mContext, ActivityAddProduct.class, bundle);
        }
        if (itemsBean.getHref().equals("backstage")) {
            //后台管理
            Bundle bundle = new Bundle();
            // For backstage items num carries the page URL, not a count.
            bundle.putString("url", itemsBean.getNum());
            StartActivity(ActivityPcBackstage.class, bundle);
        }

        if (itemsBean.getHref().equals("address")) {
            //地址管理
            Intent mIntent = new Intent(mContext, ActivityAddress.class);
            mContext.startActivity(mIntent);
        }

        if (itemsBean.getHref().equals("product_collect")) {
            //product收藏
            Intent mIntent = new Intent(mContext, ActivityMyCollect.class);
            Bundle bundle = new Bundle();
            // Each collect branch below passes the title as "id" and differs only in
            // favorite_category: new 1, product 2, company 3, need 4, circle 5, supply 6, groupon
            // 7.
            bundle.putString("id", itemsBean.getTitle());
            bundle.putInt("favorite_category", 2);
            mIntent.putExtras(bundle);
            mContext.startActivity(mIntent);
        }
        if (itemsBean.getHref().equals("new_collect")) {
            //收藏新闻
            Intent mIntent = new Intent(mContext, ActivityMyCollect.class);
            Bundle bundle = new Bundle();
            bundle.putString("id", itemsBean.getTitle());
            bundle.putInt("favorite_category", 1);
            mIntent.putExtras(bundle);
            mContext.startActivity(mIntent);
        }
        if (itemsBean.getHref().equals("circle_collect")) {
            //收藏朋友圈
            Intent mIntent = new Intent(mContext, ActivityMyCollect.class);
            Bundle bundle = new Bundle();
            bundle.putString("id", itemsBean.getTitle());
            bundle.putInt("favorite_category", 5);
            mIntent.putExtras(bundle);
            mContext.startActivity(mIntent);
        }
        if (itemsBean.getHref().equals("company_collect")) {
            //收藏公司
            Intent mIntent = new Intent(mContext, ActivityMyCollect.class);
            Bundle bundle = new Bundle();
            bundle.putString("id", itemsBean.getTitle());
            bundle.putInt("favorite_category", 3);
            mIntent.putExtras(bundle);
            mContext.startActivity(mIntent);
        }
        if (itemsBean.getHref().equals("need_collect")) {
            //收藏需求
            Intent mIntent = new Intent(mContext, ActivityMyCollect.class);
            Bundle bundle = new Bundle();
            bundle.putString("id", itemsBean.getTitle());
            bundle.putInt("favorite_category", 4);
            mIntent.putExtras(bundle);
            mContext.startActivity(mIntent);
        }
        if (itemsBean.getHref().equals("supply_collect")) {
            //收藏供应
            Intent mIntent = new Intent(mContext, ActivityMyCollect.class);
            Bundle bundle = new Bundle();
            bundle.putString("id", itemsBean.getTitle());
            bundle.putInt("favorite_category", 6);
            mIntent.putExtras(bundle);
            mContext.startActivity(mIntent);
        }
        if (itemsBean.getHref().equals("groupon_collect")) {
            //收藏团购
            Intent mIntent = new Intent(mContext, ActivityMyCollect.class);
            Bundle bundle = new Bundle();
            bundle.putString("id", itemsBean.getTitle());
            bundle.putInt("favorite_category", 7);
            mIntent.putExtras(bundle);
            mContext.startActivity(mIntent);
        }

        if (itemsBean.getHref().equals("company_status")) {
            //企业认证的状态
            Bundle bund = new Bundle();
            // Shares CompanyApplyActivity with company_apply below, and the "company_apply" extra
            // ("company_status" here) tells the screen which mode to open in.
            bund.putString("company_apply", "company_status");
            CommonUtil.StartActivity(mContext, CompanyApplyActivity.class, bund);
        }

        if (itemsBean.getHref().equals("wallet")) {
            //我的钱包
            CommonUtil.StartActivity(mContext, ActivityMywallet.class);
        }
        if (itemsBean.getHref().equals("coupon")) {
            //我的优惠券
            CommonUtil.StartActivity(mContext, ActivityMyCouponNew.class);
        }
        if (itemsBean.getHref().equals("commission")) {
            //我的佣金
            CommonUtil.StartActivity(mContext, ActivityMineCommission.class);
        }

        if (itemsBean.getHref().equals("invite_code")) {
            //我的邀请码
            StartActivity(InviteCodeActivity.class);
        }

        if (itemsBean.getHref().equals("about")) {
            //关于我们
            Intent mIntent = new Intent(mContext, ActivityAboutApp.class);
            mContext.startActivity(mIntent);
        }
        if (itemsBean.getHref().equals("welcome")) {
            //欢迎页
            Bundle bundle = new Bundle();
            // The "stringurl" value "guide" makes the advertisement screen show the guide content.
            bundle.putString("stringurl", "guide");
            CommonUtil.StartActivity(mContext, ActivityAdvertisement.class, bundle);
        }

        if (itemsBean.getHref().equals("company_apply")) {
            //企业认证
            Bundle bund = new Bundle();
            bund.putString("company_apply", "company_apply");
            StartActivity(CompanyApplyActivity.class, bund);
        }
        if (itemsBean.getHref().equals("fill_invite_code")) {
            //填写邀请码
            mDialogCode.dialogShow();
        }
        if (itemsBean.getHref().equals("bind_phone")) {
            //绑定手机
            View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_mine_bind_phone, null);
            EditText bind_phone = v.findViewById(R.id.bind_phone);
            EditText bind_code = v.findViewById(R.id.bind_code);
            // Stops a countdown left by an earlier dialog before bind_sendcode is replaced, so
            // that timer cannot keep writing to the old button.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            bind_sendcode = v.findViewById(R.id.bind_sendcode);
            LinearLayout bind_codeview = v.findViewById(R.id.bind_codeview);

            // The stored is_sms flag decides the flow: "0" hides the code row and its button, and
            // any other value shows them.
            String is_sms = LSharePreference.getInstance(mContext).
                    getString("is_sms");
            if (is_sms.equals("0")) {
                bind_codeview.setVisibility(View.GONE);
                bind_sendcode.setVisibility(View.GONE);
            } else {
                bind_codeview.setVisibility(View.VISIBLE);
                bind_sendcode.setVisibility(View.VISIBLE);
            }

            bind_sendcode.setOnClickListener(v1 -> {
                // Checks that the phone is non-empty and then that it passes CommonUtil.isPhone;
                // each failure shows its own toast and sends nothing.
                if (!CommonUtil.isEmpty(bind_phone.getText().toString()))//检测手机号是否为空
                {
                    if (CommonUtil.isPhone(bind_phone.getText().toString())) {
                        // Runs for 6000 ms and ticks each 1000 ms, so the button shows whole
                        // seconds left (5999 ms shows "5") and turns back into the prompt when it
                        // finishes.
                        countDownTimer = new CountDownTimer(1000 * 6, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                bind_sendcode.setText(millisUntilFinished / 1000 + "");
                            }

                            @Override
                            public void onFinish() {
                                bind_sendcode.setText(mContext.getText(R.string.get_verification_code));
                                bind_sendcode.setEnabled(true);
                            }
                        };
                        countDownTimer.start();
                        // The button is disabled at once, before the request, so it cannot be
                        // tapped again until onFinish or setBtnPhone enables it.
                        bind_sendcode.setEnabled(false);
                        //请求短信验证码
                        FormBody.Builder builder = new FormBody.Builder();
                        builder.add("username", bind_phone.getText().toString());
                        // what = 1 sends this reply to the SMS branch of responseSucceed.
                        OkHttp.PostRequest(this, Constant.getAppId(mContext) + "/sms_verify/"
                                + Constant.getProjectId(mContext), builder, null, null, 1);
                    } else {
                        CommonUtil.Toast(mContext, mContext.getString(R.string.tips_input_phone_tips_error));
                    }
                } else {
                    CommonUtil.Toast(mContext, mContext.getString(R.string.tips_input_phone_tips));
                }
            });

            new AlertDialog.Builder(mContext)
                    .setTitle("请绑定手机号")
                    .setView(v)
                    .setPositiveButton("确定", (dialog2, which) -> {
                        FormBody.Builder builder = new FormBody.Builder();
                        builder.add("username", bind_phone.getText()
                                .toString());
                        // When SMS is off the captcha field is still sent, with an empty value, so
                        // the request always carries the same three fields.
                        if (is_sms.equals("0")) {
                            builder.add("captcha", "");
                        } else {
                            builder.add("captcha", bind_code.getText()
                                    .toString());
                        }
                        builder.add("token", UserUtil.getToken(mContext));
                        // what = 0 sends this reply to the bind branch, which posts
                        // FragmentMy("1") on success.
                        OkHttp.PostRequest(this, Constant.getAppId(mContext)
                                + "/mine/bind_mobile/" + Constant.getProjectId
                                (mContext), builder, null, null, 0);

                    })
                    .setNegativeButton("取消", (dialog1, which) -> dialog1.dismiss())
                    .show();
        }

        if (itemsBean.getHref().equals("clear_cache")) {
            //清除缓存
            ACache.get(mContext).clear();
            CleanUtils.cleanExternalCache(mContext);
            CleanUtils.cleanInternalCache(mContext);
            CleanUtils.cleanInternalFiles(mContext);
            CommonUtil.Toast(mContext, mContext.getString(R.string.tips_clear_cache_success));
        }
        // Two hrefs lead to the same feedback screen.
        if (itemsBean.getHref().equals("opinion") || itemsBean.getHref().equals("feedback")) {
            //意见反馈
            StartActivity(ActivityFeedBack.class);
        }
        if (itemsBean.getHref().equals("mine_home")) {
            //朋友圈
            Bundle bundle = new Bundle();
            // An empty id opens the history screen with no particular person chosen.
            bundle.putString("id", "");
            StartActivity(ActivityDorviFenHistoryNew.class, bundle);
        }
        if (itemsBean.getHref().equals("mine_focus")) {
            //关注的人
            StartActivity(ActivityFocusPerson.class);
        }

        if (itemsBean.getHref().equals("group_order")) {
            //拼团订单
            StartActivity(ActivityMyGroup.class);
        }
        if (itemsBean.getHref().equals("weburl")) {
            Bundle bundle = new Bundle();
            // Only this branch reads weburl, which becomes the "url" extra for the web screen.
            bundle.putString("url", itemsBean.getWeburl());
            StartActivity(ActivityWeb.class, bundle);
        }
        if (itemsBean.getHref().equals("myScore")) {
            //我的积分
            StartActivity(ActivityMyScore.class);
        }
        if (itemsBean.getHref().equals("all_order")) {
            StartActivity(ActivityOrder.class);
        }
        if (itemsBean.getHref().equals("wait_pay")) {
            // The wait_* and refund hrefs map to order tabs 1 to 5, and all_order opens the screen
            // without an index.
            startOrder(1);
        }
        if (itemsBean.getHref().equals("wait_delivery")) {
            startOrder(2);
        }
        if (itemsBean.getHref().equals("wait_receive")) {
            startOrder(3);
        }
        if (itemsBean.getHref().equals("wait_comment")) {
            startOrder(4);
        }
        if (itemsBean.getHref().equals("refund")) {
            startOrder(5);
        }
        if (itemsBean.getHref().equals("mine_info")) {
            StartActivity(ActivityPersonDataNew.class);
        }
        if (itemsBean.getHref().equals("account_security")) {
            //账号安全: num carries password_status ("0" no password yet, "1" set)
            Bundle bundle = new Bundle();
            bundle.putString("password_status", itemsBean.getNum());
            StartActivity(ActivityAccountSecurity.class, bundle);
        }
        if (itemsBean.getHref().equals("hrefChild")) {
            // Passes a fixed title and the item's child sections as a JSON string under "data",
            // which the settings screen receives in place of live objects.
            Bundle bundle = new Bundle();
            bundle.putString("title", "我的收藏");
            Gson gson = new Gson();
            List<MyNewEntity.ListBean.SectionBean> list = itemsBean.getChild();
            bundle.putString("data", gson.toJson(list));

            StartActivity(MyPersonalInfoSettingActivity.class, bundle);
        }
        if(itemsBean.getHref().equals("loginOut")){
            // Nothing happens until the user confirms, and the cancel button only dismisses.
            CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
            builder.setMessage(mContext.getResources().getString(R.string.tips_loginout)).setPositiveButton(
                    mContext.getResources().getString(R.string.confirm), (dialog, which) -> {
                        // Logs out of RongIM, clears the local login, opens login selection, tells
                        // listeners with "home_finish", and then finishes the host; the cast needs
                        // mContext to be an Activity.
                        RongIM.getInstance().logout();
                        UserUtil.OutLogin(mContext);
                        StartActivity(LoginSelectActivity.class);
                        EventBus.getDefault().post(new RefreshDorviFenEvent("home_finish"));
                        dialog.dismiss();
                        ((Activity) mContext).finish();
                    }).setNegativeButton(
                    mContext.getResources().getString(R.string.cancle), (dialog, which) -> dialog.dismiss()).create();
            builder.create().show();
        }

        if (itemsBean.getHref().equals("appear")) {
            //邀请人信息
            Dialog dialog = new Dialog(mContext);
            // The title feature has to be requested before setContentView, or Android throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_invite_person_info);

            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // Width is two thirds of the screen, so a 1080 px screen gives a 720 px dialog.
            params.width = CommonUtil.getScreenWidth(mContext) * 2 / 3;
            window.setAttributes(params);

            // dialog_invite_person_info must contain a view with the id image, or img is null.
            ImageView img = dialog.findViewById(R.id.image);
            TextView tvName = dialog.findViewById(R.id.tv_name);
            // bgimg here holds the inviter's image, loaded through glideLoader with 360 as the
            // last argument, and the name comes from getName.
            ImageLoad.glideLoader(mContext, img, itemsBean.getBgimg(), 360);
            tvName.setText(itemsBean.getName());

            // Tapping the content view closes the dialog.
            dialog.findViewById(R.id.content).setOnClickListener(v1 -> dialog.dismiss());
            dialog.show();
        }
    }

    /**
     * pos becomes the "index" extra that selects the order tab, from 1 (wait_pay) to 5 (refund).
     */
    private void startOrder(int pos) {
        Intent intent = new Intent(mContext, ActivityOrder.class);
        intent.putExtra("index", pos);
        mContext.startActivity(intent);
    }

    private void initFour(BaseViewHolder helper, MyNewEntity.ListBean.SectionBean.SectionItemsBean item) {
        if (!item.getIcon().equals("")) {
            ImageLoad.getInstance().displayImage(mContext,
                    (ImageView) helper.getView(R.id.iv_common_logo), item.getIcon());
        }
        helper.setText(R.id.tv_common_title, item.getTitle());
        helper.getConvertView().setOnClickListener(v -> {
            if (CommonUtil.onClick())
                return;
            initClick(item);
        });
    }

    private void initOrder(BaseViewHolder helper, MyNewEntity.ListBean.SectionBean.SectionItemsBean item) {
        if (!item.getIcon().equals("")) {
            ImageLoad.getInstance().displayImage(mContext,
                    (ImageView) helper.getView(R.id.ivImage), item.getIcon());
        }
        helper.setText(R.id.tvName, item.getTitle());

        // The view is reused across rows, so its own tag stores the layout's original text size in
        // pixels on first bind, to be restored later.
        TextView tv = (TextView) helper.getView(R.id.tv_wait_num);
        if (tv.getTag() == null) {
            tv.setTag(tv.getTextSize());
        }
        // An empty num hides the badge; "150" shows "99+" at 10 sp, "7" shows "7" at the saved
        // pixel size, and a non-number such as "abc" is caught and hides the badge.
        if (!item.getNum().equals("")) {
            try {
                tv.setVisibility(View.VISIBLE);
                if (Integer.valueOf(item.getNum()) > 99) {
                    tv.setTextSize(10f);
                    tv.setText("99+");
                } else {
                    // COMPLEX_UNIT_PX is required because getTextSize returned pixels, and
                    // restoring is needed after a recycled view had been shrunk to 10 sp.
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Float) tv.getTag());
                    tv.setText(item.getNum());
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                tv.setVisibility(View.GONE);
            }
        } else {
            tv.setVisibility(View.GONE);
        }

        helper.getConvertView().setOnClickListener(v -> {
            if (CommonUtil.onClick())
                return;
            initClick(item);
        });
    }

    @Override
    public void responseSucceed(int what, String result, Object mClass) {
        // what 0 is the bind_mobile reply; code "40000" counts as success and posts
        // FragmentMy("1"), and any other code toasts the server's hint.
        if (what == 0) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.optString("code").equals("40000")) {
                    EventBus.getDefault().post(new FragmentMy("1"));
                } else {
                    CommonUtil.Toast(mContext, jsonObject.optString("hint").toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (what == 1) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.optString("code").equals("40000")) {
                    CommonUtil.Toast(mContext, jsonObject.optString("hint").toString());
                } else {
                    // On an SMS failure the countdown stops early so the user can ask for a code
                    // again.
                    setBtnPhone();
                    CommonUtil.Toast(mContext, jsonObject.optString("hint").toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Network failures do nothing here, so after a failed SMS request the button stays disabled
     * until the countdown ends.
     */
    @Override
    public void requestFailure(Request request, IOException e) {

    }

    /**
     * Acts on the bind_sendcode and countDownTimer of the latest dialog, and both are set before
     * any SMS reply can arrive.
     */
    private void setBtnPhone() {
        bind_sendcode.setText(mContext.getText(R.string.get_verification_code));
        countDownTimer.cancel();
        bind_sendcode.setEnabled(true);
    }
}
