package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.base.BaseActivity;
import com.telbelix.presenter.MyWebView;
import com.telbelix.view.IMyWebView;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityWebBinding;

/**
 * 网页：shows the page of the "url" extra (agreements, about us, banners, web links of the home
 * page). The title is the page's own title. A link to a product ("goodsId=", as in
 * hd.java.activity.WebActivity) opens the product page; other links load here. "guideurl" =
 * "guideurl" sends back to the home screen when the page is left, as the other detail screens do.
 */
public class ActivityWeb extends BaseActivity implements IMyWebView {
    private ActivityWebBinding mBinding;
    private String guideurl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_web);
        initToolBar(mBinding.toolbar, "");
        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        String url = "";
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            url = bundle.getString("url", "");
            guideurl = bundle.getString("guideurl", "");
        }
        new MyWebView(context, mBinding.webView, this).initView(url);
    }

    @Override
    public void getWebUrl(WebView webView, String url) {
        if (url.contains("goodsId=")) {
            Bundle b = new Bundle();
            String id = url.split("goodsId=", -1)[1];
            // Only the id itself, without any later query parameters.
            if (id.contains("&")) {
                id = id.substring(0, id.indexOf("&"));
            }
            b.putString("id", id);
            StartActivity(ActivityProductDetail.class, b);
        } else {
            webView.loadUrl(url);
        }
    }

    @Override
    public void getWebTitle(String title) {
        mBinding.toolbar.setTitle(title);
    }

    /**
     * Goes back in the page history first; leaves the screen when there is none.
     */
    private void back() {
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack();
            return;
        }
        if (guideurl.equals("guideurl")) {
            StartActivity(ActivityMainHome.class);
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        mBinding.webView.destroy();
        super.onDestroy();
    }
}
