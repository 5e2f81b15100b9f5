/*
 * Shows a company's contact details in read-only fields and lets the user open its website,
 * navigate to its address, or dial either phone after a confirmation dialog. onCreate reads the
 * saved user location, then initBundle takes the company id and header image, and initData
 * requests "companys/contact" as type 0. On code "40000", responseSucceed stores the "list" object
 * and its coordinates and name in fields, then posts message 1 to mHandler, which fills the views.
 * Address taps pick a navigation app by installed package, or a web map in ActivityWeb, using
 * those stored coordinates. Type 1 replies, from the contact edit post, only toast their hint.
 */
package com.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.View;
import android.widget.Toast;

import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.common.CommonUtil;
import com.common.Constant;
import com.common.LSharePreference;
import com.common.UserUtil;
import com.custom.CustomDialog;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityCompanyContactMyBinding;

/**
 * 我的联系信息
 */
public class ActivityCompanyContactMy extends BaseActivity implements IHttpRequest {
    private ActivityCompanyContactMyBinding mBinding = null;
    private String mCompanyId = ""; // 公司id
    /**
     * Holds the "list" object from the last successful load; mHandler reads it, so message 1 must
     * follow its assignment.
     */
    private JSONObject jsonObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_company_contact_my);
        initToolBar(mBinding.toolbar);

        // 获取当前用户经纬度（用于匹配道航软件）
        locLat = LSharePreference.getInstance(context).getString("locLat");
        locLng = LSharePreference.getInstance(context).getString("loclng");

        // initBundle must run before initData, because the request URL is built from mCompanyId.
        initBundle();
        initData();
        // Fields start display-only; initEtT switches them back to plain text input.
        initEtTYPE_NULL();
        initClick();
    }

    // 初始化请求
    private void initData() {
        // Query-string GET with request type 0, handled by the first branch of responseSucceed.
        OkHttp.GetRequest(this, "companys/contact?id=" + mCompanyId + "&token=" + UserUtil.getToken(context) +
                "&project_id=" + Constant.getProjectId(context), null, null, 0);
    }

    private void initClick() {
        // 设置点击公司网址打开链接
        mBinding.llWebsite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 判断网址是否包含http，包含才可以跳转页面
                if (mBinding.etWebsite.getText().toString().trim().contains("http")) {
                    //跳转内容网页
                    Bundle bundle = new Bundle();
                    // Only text containing "http" anywhere opens ActivityWeb; any other text makes
                    // the tap do nothing.
                    bundle.putString("url", mBinding.etWebsite.getText().toString().trim());
                    StartActivity(ActivityWeb.class, bundle);
                }
            }
        });

        /**  根据目前用户导航软件查找（优先级：高德->百度->h5打开）  */
        // ***设置公司地址点击打开外部地图***
        mBinding.linAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 安装了高德地图
                if (isPkgInstalled("com.autonavi.minimap")) {
                    // The preferred app gets a navigation URI built from the company name, run
                    // through Uri.encode, and the destination lat and lng.
                    Log("xx 该手机安装高德地图  ");
                    // 调用第三方地图软件导航
                    Intent intent = new Intent("android.intent.action.VIEW",
                            android.net.Uri.parse("androidamap://navi?sourceApplication=" +
                                    "示例应用&poiname=" + Uri.encode(company_name) + "&lat=" + lat +
                                    "&lon=" + lng + "&dev=1&style=2"));
                    intent.addCategory("android.intent.category.DEFAULT");
                    // setPackage limits resolution of the intent to that one installed app.
                    intent.setPackage("com.autonavi.minimap");
                    context.startActivity(intent);
                } else {
                    Log("xx 没有安装高德地图  ");
                    // 百度的url
                    if (isPkgInstalled("com.baidu.BaiduMap")) {
                        Log("xx 百度地图  ");
                        // 当前位置为空时，把目标地址当做起点
                        if (CommonUtil.isEmpty(locLat)) {
                            // With no saved position, the route starts at the destination; this
                            // overwrite persists in the fields for later taps.
                            locLat = lat;
                            locLng = lng;
                        }
                        // Both points pass through CommonUtil.gcj02_To_Bd09, and elements [0] and
                        // [1] of each result fill the latlng pairs of the URI below.
                        double[] dst_bd = CommonUtil.gcj02_To_Bd09(Double.valueOf(lat), Double.valueOf(lng));
                        double[] origin_bd = CommonUtil.gcj02_To_Bd09(Double.valueOf(locLat), Double.valueOf(locLng));
                        try {
                            // Intent.getIntent parses the "intent:" URI; a parse error or a
                            // missing activity lands in the catch and shows the address error
                            // toast.
                            Intent intent = Intent.getIntent("intent://map/direction?origin=latlng:" + origin_bd[0] + "," + origin_bd[1] + "|name:我的位置&destination=latlng:" + dst_bd[0] + "," + dst_bd[1] + "|name:" + Uri.encode(company_name) + "&mode=driving&src=示例应用#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                            context.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(context, context.getString(R.string.tips_address_error), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log("xx 高德，百度等地图都没装  ");
                        // 上述地图都没有安装，就用url在h5里打开
                        Bundle bundle = new Bundle();
                        // The web fallback builds a map URL with the saved position as the start
                        // and the company coordinates as the destination, opened inside
                        // ActivityWeb.
                        String url = "http://m.amap.com/?from=" + locLat + "," + locLng + "(from)&to=" + lat + "," + lng + "(to)&type=0&opt=0";
                        Log("xx url   " + url);
                        bundle.putString("url", url);
                        StartActivity(ActivityWeb.class, bundle);
                    }
                }
            }
        });

        // 设置点击手机号1打电话
        mBinding.llPhone1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is trimmed; an empty field leads setPhone to show nothing.
                setPhone(mBinding.etPhone1.getText().toString().trim());
            }
        });

        // 设置点击手机号2打电话
        mBinding.llPhone2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPhone(mBinding.etPhone2.getText().toString().trim());
            }
        });

        // 隐藏键盘
        mBinding.relayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.isKeyboard(context, mBinding.etCompanyName);
            }
        });

        // 点击进入修改信息界面
        mBinding.toButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens ActivityApplyCompany in editable mode for this company id.
                Bundle b = new Bundle();
                b.putBoolean("editable", true);
                b.putString("cid", mCompanyId);
                b.putString("company_apply", "");
                StartActivity(ActivityApplyCompany.class, b);
            }
        });
    }

    /**
     * 拨打号码
     *
     * @param string
     */
    private void setPhone(final String string) {
        // An empty number shows no dialog. Confirm sits in the negative-button slot and cancel in
        // the positive one. ACTION_DIAL only opens the dialer with the number filled in.
        if (!string.equals("")) {
            final CustomDialog customDialog = new CustomDialog.Builder(context)
                    .setMessage(getString(R.string.tips_callphone))
                    .setNegativeButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + string)));
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton(getString(R.string.cancle), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create();
            customDialog.show();
        }
    }

    private void editData() {
        // Posts every field's text untrimmed as request type 1; its reply is only toasted in
        // responseSucceed.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("id", mCompanyId);
        builder.add("token", UserUtil.getToken(context));
        builder.add("name", mBinding.etCompanyName.getText().toString());
        builder.add("address", mBinding.etAddress.getText().toString());
        builder.add("subphone", mBinding.etPhone1.getText().toString());
        builder.add("telephone", mBinding.etPhone2.getText().toString());
        builder.add("site", mBinding.etWebsite.getText().toString());
        builder.add("wechat", mBinding.etWinxin.getText().toString());
        builder.add("contact_user", mBinding.etContactMy.getText().toString());
        OkHttp.PostRequest(this, "apps/company/contactEdit", builder, null, null, 1);
    }

    private void initEtTYPE_NULL() {
        // TYPE_NULL lets the views show text without taking keyboard input.
        mBinding.etCompanyName.setInputType(InputType.TYPE_NULL); // 设置不可输入
        mBinding.etAddress.setInputType(InputType.TYPE_NULL);
        mBinding.etContactMy.setInputType(InputType.TYPE_NULL);
        mBinding.etPhone1.setInputType(InputType.TYPE_NULL);
        mBinding.etPhone2.setInputType(InputType.TYPE_NULL);
        mBinding.etWinxin.setInputType(InputType.TYPE_NULL);
        mBinding.etWebsite.setInputType(InputType.TYPE_NULL);
    }

    private void initEtT() {
        mBinding.etCompanyName.setInputType(InputType.TYPE_CLASS_TEXT); // 设置可输入
        mBinding.etAddress.setInputType(InputType.TYPE_CLASS_TEXT);
        mBinding.etContactMy.setInputType(InputType.TYPE_CLASS_TEXT);
        mBinding.etPhone1.setInputType(InputType.TYPE_CLASS_TEXT);
        mBinding.etPhone2.setInputType(InputType.TYPE_CLASS_TEXT);
        mBinding.etWinxin.setInputType(InputType.TYPE_CLASS_TEXT);
        mBinding.etWebsite.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    // 页面间值传递
    private void initBundle() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // The "url" extra is the header image, loaded at once, before the contact request
            // returns.
            mCompanyId = bundle.getString("id");// 上个界面传过来的公司id
            LoadImage(mBinding.ivHead, bundle.getString("url"));
        }
    }


    // 检查是否安装了地图应用
    private boolean isPkgInstalled(String pkgName) {
        PackageInfo packageInfo = null;
        try {
            // getPackageInfo throws NameNotFoundException for a package that isn't installed, so
            // true comes back only when it is found.
            packageInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    // 获取目标和当前用户经纬度（用于匹配道航软件）
    private String lat;
    private String lng;
    private String company_name = "";
    /**
     * Saved user position, read from preferences in onCreate; the app-selection branch may replace
     * it with the destination when it is empty.
     */
    private String locLat;
    private String locLng;

    // 处理请求数据
    private Handler mHandler = new Handler() {
        // The Handler is created with the activity, so handleMessage runs on that thread's looper
        // and can update views.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // The edit button is made visible only for edit_code "40012"; otherwise it stays
                // as the layout sets it.
                if (jsonObject.optString("edit_code").equals("40012")) {
                    mBinding.toButton.setVisibility(View.VISIBLE);
                }

                // An empty or absent "bgimg" falls back to the bundled company background.
                if (jsonObject.optString("bgimg").equals("")) {
                    mBinding.ivImage.setBackgroundResource(R.mipmap.ic_bg_company);
                } else {
                    LoadImage(mBinding.ivImage, jsonObject.optString("bgimg"));
                }

                // The name fills both the read-only field and the title text.
                mBinding.etCompanyName.setText(jsonObject.optString("name"));
                mBinding.tvName.setText(jsonObject.optString("name"));
                mBinding.etAddress.setText(jsonObject.optString("address"));
                mBinding.etContactMy.setText(jsonObject.optString("contact_user"));
                mBinding.etPhone1.setText(jsonObject.optString("mobile"));
                mBinding.etPhone2.setText(jsonObject.optString("telephone"));
                mBinding.etWinxin.setText(jsonObject.optString("wechat"));
                mBinding.etWebsite.setText(jsonObject.optString("site"));
            }
        }
    };

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        stopLoad();
        if (type == 0) {
            try {
                JSONObject jsonObject1 = new JSONObject(s);
                // Only code "40000" updates the screen. A missing lat or lng is read as an
                // empty string, so the handler message is still sent.
                if (jsonObject1.optString("code").equals("40000")) {
                    // lat, lng and the name are cached in fields so the address tap handler can
                    // use them after the load.
                    jsonObject = jsonObject1.optJSONObject("list");

                    // 获取目标和当前用户经纬度（用于匹配道航软件）
                    lat = jsonObject.optString("lat");
                    lng = jsonObject.optString("lng");
                    company_name = jsonObject.optString("name");
                    mHandler.sendEmptyMessage(1);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Both branches toast the hint, so success and failure differ only in its text.
        if (type == 1) { // 修改信息的返回
            try {
                JSONObject jsonObject = new JSONObject(s);
                if (jsonObject.optString("code").equals("40000")) {
                    Toast(jsonObject.optString("hint"));
                } else {
                    Toast(jsonObject.optString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // A failure only hides the loader; the fields stay empty and the edit button stays as the
        // layout sets it.
        stopLoad();
    }
}
