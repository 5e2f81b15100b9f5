/*
 * Binds one IHttpRequest callback to GET and POST calls, forwarding each call with that callback
 * to OkHttp's static request methods.
 */
package com.base.http;

import android.support.v4.widget.SwipeRefreshLayout;

import okhttp3.FormBody;

/**
 * 提供接口回调httpPostRequset\httpGetRequset方法
 * 1.继承IHttpRequest接口并实现
 * 2.创建接口实现类
 * 3.调用httpPostRequset OR httpGetRequset方法
 */
public class HttpRequestPresenter {

    /**
     * Fixed at construction; every request made through this presenter reports to it.
     */
    IHttpRequest mIHttpRequst;

    public HttpRequestPresenter(IHttpRequest IHttpRequst) {
        mIHttpRequst = IHttpRequst;
    }


    public void httpPostRequset(String uri,FormBody.Builder body, Class<?> cls,SwipeRefreshLayout view,int requestCode) {


        OkHttp.PostRequest(mIHttpRequst,uri, body,cls,view,requestCode);

    }

    public void httpGetRequset(String uri, Class<?> cls,SwipeRefreshLayout view,int requestCode) {


        OkHttp.GetRequest(mIHttpRequst,uri,cls, view,requestCode);

    }
}
