/*
 * Shows one shop's profile. onCreate reads the shop id and an optional logo URL, then sends one
 * GET to companys/detail. On success, responseSucceed fills the logo, name and business from
 * company_info. When info_url is set, it hands that URL to MyWebView, which calls getWebUrl back
 * to load the page into the binding's WebView. onDestroy tears that WebView down before the
 * activity goes.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUtil;
import com.common.Constant;
import com.common.UserUtil;
import com.entity.CompanyNewEntity;
import com.telbelix.presenter.MyWebView;
import com.telbelix.view.IMyWebView;

import java.io.IOException;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityCompanyIntroduceBinding;

/**
 * 企业简介：a shop's ("id") logo, name and business, and its introduction page (company_info
 * info_url). "url" is the logo the caller already has, shown until the shop loads.
 */
public class ActivityCompanyIntroduce extends BaseActivity implements IHttpRequest, IMyWebView {
    private ActivityCompanyIntroduceBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_company_introduce);
        initToolBar(mBinding.toolbar, getString(R.string.activity_company_introduce_title));
        String id = "";
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("id", "");
            // The caller's logo is drawn at once so the header has a picture during the request;
            // the shop's own logo replaces it when the response arrives.
            if (!CommonUtil.isEmpty(bundle.getString("url"))) {
                LoadImage(mBinding.ivLogo, bundle.getString("url"));
            }
        }
        // The loading dialog opened here is closed by stopLoad in either callback, success or
        // failure.
        startLoad(1);
        httpGetRequest(this, "companys/detail?id=" + id + "&token=" + UserUtil.getToken(context)
                + "&project_id=" + Constant.getProjectId(context), null, null, 0);
    }

    @Override
    public void responseSucceed(int type, String response, Object mClass) {
        stopLoad();
        try {
            JSONObject object = new JSONObject(response);
            // Only code 40000 counts as success; any other code shows the server's hint and leaves
            // the views as they are.
            if (object.optString("code").equals("40000")) {
                CompanyNewEntity entity = JSON.parseObject(response, CompanyNewEntity.class);
                CompanyNewEntity.ListBean.CompanyInfoBean info = entity.getList().getCompany_info();
                LoadImage(mBinding.ivLogo, info.getLogo());
                mBinding.tvName.setText(info.getName());
                mBinding.tvBusiness.setText(info.getBusiness());
                // Without an info_url the web view is never set up and stays empty.
                if (!CommonUtil.isEmpty(info.getInfo_url())) {
                    new MyWebView(context, mBinding.webView, this).initView(info.getInfo_url());
                }
            } else {
                Toast(object.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
    }

    @Override
    public void getWebUrl(WebView webView, String url) {
        // MyWebView reports the URL here, and loading it into the view is left to this screen.
        webView.loadUrl(url);
    }

    @Override
    public void getWebTitle(String title) {
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy so its page and resources go with the
        // screen.
        mBinding.webView.destroy();
        super.onDestroy();
    }
}
