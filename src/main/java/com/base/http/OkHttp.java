package com.base.http;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.common.Constant;
import com.custom.Loger;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's one HTTP client. Relative paths are joined to Constant.APP_BASE_URL; absolute URLs
 * go out unchanged. GET carries its values in the query, POST sends a form. Answers and failures
 * come back on the main thread, and the given SwipeRefreshLayout (if any) stops spinning.
 */
public class OkHttp {

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void GetRequest(IHttpRequest callback, String url, Class<?> cls, SwipeRefreshLayout view, int requestCode) {
        Request request = new Request.Builder().url(fullUrl(url)).get().build();
        send(request, callback, cls, view, requestCode);
    }

    public static void PostRequest(IHttpRequest callback, String url, FormBody.Builder builder, Class<?> cls, SwipeRefreshLayout view, int requestCode) {
        FormBody body = (builder == null ? new FormBody.Builder() : builder).build();
        Request request = new Request.Builder().url(fullUrl(url)).post(body).build();
        send(request, callback, cls, view, requestCode);
    }

    /** The WeChat web API's host, which LoginSelectActivity and the withdrawal screens call. */
    private static final String WX_API = "https://api.weixin.qq.com/";

    /**
     * The base URL goes only before relative paths, with exactly one slash between them. Calls to
     * the WeChat web API go where the setting (system property) wx.api.url says, by default to the
     * backend (Constant.APP_BASE_URL), so that they stay on this machine.
     */
    static String fullUrl(String url) {
        if (url == null) {
            url = "";
        }
        if (url.startsWith(WX_API)) {
            url = System.getProperty("wx.api.url", Constant.APP_BASE_URL) + url.substring(WX_API.length());
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        String base = Constant.APP_BASE_URL;
        if (base.endsWith("/") && url.startsWith("/")) {
            return base + url.substring(1);
        }
        if (!base.endsWith("/") && !url.startsWith("/")) {
            return base + "/" + url;
        }
        return base + url;
    }

    private static void send(final Request request, final IHttpRequest callback, final Class<?> cls,
                             final SwipeRefreshLayout view, final int requestCode) {
        Loger.e(request.method() + " " + request.url());
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                fail(request, e, callback, view);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String body;
                try {
                    if (!response.isSuccessful()) {
                        fail(request, new IOException("HTTP " + response.code()), callback, view);
                        return;
                    }
                    body = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    fail(request, e, callback, view);
                    return;
                } finally {
                    response.close();
                }
                Object parsed = null;
                if (cls != null) {
                    try {
                        parsed = JSON.parseObject(body, cls);
                    } catch (RuntimeException e) {
                        Loger.e("parse " + cls.getName() + ": " + e);
                    }
                }
                final Object result = parsed;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        stopRefreshing(view);
                        if (callback != null) {
                            callback.responseSucceed(requestCode, body, result);
                        }
                    }
                });
            }
        });
    }

    private static void fail(final Request request, final IOException e, final IHttpRequest callback, final SwipeRefreshLayout view) {
        Loger.e("request failed " + request.url() + ": " + e);
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                stopRefreshing(view);
                if (callback != null) {
                    callback.requestFailure(request, e);
                }
            }
        });
    }

    private static void stopRefreshing(SwipeRefreshLayout view) {
        if (view != null) {
            view.setRefreshing(false);
        }
    }
}
