package com.telbelix.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telbelix.view.IMyWebView;

/**
 * 详情网页：sets up a detail WebView, loads the page and hands every link the page opens and the
 * page title to the host.
 */
public class MyWebView {

    private WebView mWebView;
    private IMyWebView mIMyWebView;

    public MyWebView(Context context, WebView webView, IMyWebView iMyWebView) {
        mWebView = webView;
        mIMyWebView = iMyWebView;
    }

    /**
     * Loads url. A link tapped in the page is not followed by the WebView: it goes to
     * IMyWebView.getWebUrl, which decides (open a screen, or load it here).
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void initView(String url) {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                mIMyWebView.getWebUrl(view, link);
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                mIMyWebView.getWebTitle(title);
            }
        });
        mWebView.loadUrl(url);
    }
}
