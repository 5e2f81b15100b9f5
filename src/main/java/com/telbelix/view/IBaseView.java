package com.telbelix.view;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import com.base.http.IHttpRequest;

import okhttp3.FormBody;

/**
 * 描述：view接口
 */
public interface IBaseView {


    /**
     * 控制显示任务栏
     */
    void initBar(String mTitle);


    /**
     * 初始化标题栏
     */
    void initToolBar(Toolbar mToolbar);


    /**
     * 初始化标题栏
     */
    void initToolBar(Toolbar mToolbar, String mTitle);


    /**
     * 初始化标题栏(带左侧图片)
     */
    void initToolBar(Toolbar mToolbar, String mTitle, ImageView imageView);


    /**
     * 自定义Toast
     */
    void Toast(String object);


    /**
     * 自定义Toast
     */
    void ToastComment(String object);


    /**
     * 打印log
     */
    void Log(Object object);

    /**
     * 打印log
     */
    void Log(String tag, Object object);


    /**
     * 加载图片
     */
    void LoadImage(ImageView v, String url, int defaultImage, int radius);


    /**
     * 加载图片
     */
    void LoadImage(ImageView v, String url);


    /**
     * 页面跳转
     */
    void StartActivity(Class<?> mClass);


    /**
     * 页面跳转
     */
    void StartActivity(Class<?> mClass, Bundle mBundle);


    /**
     * 页面带回调跳转
     */
    void StartActivityForResult(Class<?> mClass, int requestCode);


    /**
     * 页面带回调跳转
     */
    void StartActivityForResult(Class<?> mClass, Bundle mBundle, int requestCode);


    /**
     * 返回值
     */
    void SetResult(int RESULT_OK, Bundle mBundle);


    /**
     * 开始加载进度条
     */
    void startLoad(int type);


    /**
     * 停止进度条
     */
    void stopLoad();


    /**
     * HTTP请求
     */
    void httpPostRequest(IHttpRequest mIHttpRequest, String url, FormBody.Builder fmb, Class<?> mClass, SwipeRefreshLayout swipeRefreshLayout, int type);


    /**
     * HTTP请求
     */
    void httpGetRequest(IHttpRequest mIHttpRequest, String url, Class<?> mClass, SwipeRefreshLayout swipeRefreshLayout, int type);
}
