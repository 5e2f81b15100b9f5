package com.telbelix.view;

import android.webkit.WebView;

/**
 * MyWebView 回调：a link the page wants to open, and the page title once known.
 */
public interface IMyWebView {

    void getWebUrl(WebView webView, String url);

    void getWebTitle(String title);
}
