/*
 * Hosts a WebView for an invite-to-open-store page and, alongside it, fetches store share data.
 * That data fills a share card with a two-column goods grid, store name, avatar, invite code and a
 * QR code of the share URL. Links from the page come back through getWebUrl. An invite-share link
 * asks for storage permission, reloads the avatar and hands the share texts plus a bitmap of the
 * card to SharePresenter. A goods link opens the product detail screen, and any other link loads
 * in the WebView. mEntity is shared state, replaced in responseSucceed.
 */
package hd.java.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.util.DisplayMetrics;
import android.webkit.WebView;
import android.widget.ImageView;

import com.activity.ActivityProductDetail;
import com.alibaba.fastjson.JSON;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.common.CommonUtil;
import com.common.ImageLoad;
import com.common.UserUtil;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.google.zxing.WriterException;
import com.telbelix.presenter.MyWebView;
import com.telbelix.presenter.SharePresenter;
import com.telbelix.view.IMyWebView;
import com.telbelix.view.IShare;
import com.squareup.picasso.Picasso;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import hd.java.base.HApi;
import hd.java.entity.StoreDistributEntity;
import hd.java.view.QRCodeUtil;

import java.io.IOException;
import java.util.List;

import newbase.HBaseActivity;
import newbase.NullPresenter;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityHWebBinding;

/**
 * Description : 邀请开店分享页面
 */
public class WebActivity extends HBaseActivity<ActivityHWebBinding, NullPresenter> implements IHttpRequest, IShare, IMyWebView {

    /**
     * @return 布局文件ID
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_h_web;
    }

    @Override
    public void shareIndustryCircle() {

    }

    /**
     * The loading indicator is not stopped here; getWebTitle and requestFailure stop it.
     */
    @Override
    public void responseSucceed(int type, String result, Object mClass) {
        try {
            JSONObject obj = new JSONObject(result);
            // Only a code equal to "40000" counts as success. Otherwise the hint is shown and
            // mEntity keeps its previous value.
            if ("40000".equals(obj.optString("code"))) {
                mEntity = JSON.parseObject(result, StoreDistributEntity.class);
                // Builds a new adapter on every successful response, bound directly to the parsed
                // entity's goods list.
                mAdapter = new BaseQuickAdapter<StoreDistributEntity.ListBean.GoodsBean>(mContext, R.layout.rv_web_store_distrbut_share_tiem, mEntity.getList().getGoods()) {
                    @Override
                    protected void convert(BaseViewHolder helper, StoreDistributEntity.ListBean.GoodsBean item, int position) {
                        // Price and title are concatenated without a separator.
                        helper.setText(R.id.tv_title, item.getPrice() + item.getTitle());
                        ImageLoad.getInstance().displayImage((ImageView) helper.getView(R.id.iv_img), item.getImg());
                    }
                };
                mBinding.rvList.setAdapter(mAdapter);
                mBinding.tvTitle.setText(mEntity.getList().getStoreInfo().getUsername());
                ImageLoad.glideL(mContext, mBinding.ivHead, mEntity.getList().getStoreInfo().getHeadimgurl());
                mBinding.tvQr.setText(mEntity.getList().getStoreInfo().getInviteCode());
                Bitmap bitmap2 = null;
                try {
                    // Encodes the share URL as a QR bitmap with size 1000; a WriterException
                    // leaves the QR view unchanged.
                    bitmap2 = QRCodeUtil.createQRCode(mEntity.getList().getShareInfo().getShareUrl(), 1000);
                    mBinding.ivQr2.setImageBitmap(bitmap2);
                } catch (WriterException e) {
                    e.printStackTrace();
                }
                DisplayMetrics dm = new DisplayMetrics();
                //获取屏幕信息
                mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);

                // Passes the full screen size to CommonUtil.layoutView for llWeb, the same view
                // later captured as a bitmap for sharing.
                int screenWidth = dm.widthPixels;
                int screenHeight = dm.heightPixels;
                CommonUtil.layoutView(mBinding.llWeb, screenWidth, screenHeight);
            } else {
                Toast(obj.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private StoreDistributEntity mEntity;
    private BaseQuickAdapter<StoreDistributEntity.ListBean.GoodsBean> mAdapter = null;//适配器
    private SharePresenter mPresenter = null;

    @Override
    public void requestFailure(Request request, IOException e) {
        // Only clears the indicator; mEntity keeps the empty entity created in initView.
        stopLoad();
    }

    @Override
    public void getWebTitle(String title) {
        // The page-title callback hides the indicator shown in initView.
        stopLoad();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
        initData();
    }

    private void initData() {
        OkHttp.GetRequest(this, HApi.GET_STORE_DISTRIBUT_IONINVIT_ACTION_SHARE + UserUtil.getToken(context), null, null, 0);
    }

    private void initView() {
        // Started before both the web page and the HTTP request load; stopLoad from getWebTitle or
        // requestFailure ends it.
        startLoad(1);
        initToolBar(mBinding.toolbar, "邀请开店");
        // Gives mEntity a non-null value before any response arrives. The share callback still
        // checks getList() for null before using it.
        mEntity = new StoreDistributEntity();
        mDetailWeb = new MyWebView(context, mBinding.webView, this);
        mPresenter = new SharePresenter(context, this, this);
        // The starting page comes from the "url" extra, defaulting to an empty string.
        mDetailWeb.initView(getIntent().getExtras().getString("url", ""));
        mBinding.rvList.setLayoutManager(new GridLayoutManager(mContext, 2));
    }

    private MyWebView mDetailWeb = null;

    @Override
    public void getWebUrl(WebView webView, String url) {
        // The checks run in order, so a URL containing both the invite-share marker and goodsId is
        // treated as a share.
        if (url.contains("&invitActionShare")) {// 判断是不是邀请开店分享
            AndPermission.with(mContext).runtime().permission(
                    "android.permission.WRITE_EXTERNAL_STORAGE"
            ).onGranted(new Action<List<String>>() {
                @Override
                public void onAction(List<String> data) {
                    // Skips sharing when the store data has not been loaded yet.
                    if (mEntity == null || mEntity.getList() == null) {
                        return;
                    }
                    startLoad(1);
                    // Reloads the avatar into ivHead before capturing the card, and shares only in
                    // the success callback.
                    Picasso.with(context).load(mEntity.getList().getStoreInfo().getHeadimgurl()).error(R.mipmap.ic_launcher).into(mBinding.ivHead, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                            stopLoad();
                            // Passes the four share strings plus a bitmap captured from llWeb, the
                            // card laid out in responseSucceed.
                            mPresenter.initShareHComm(
                                    mEntity.getList().getShareInfo().getShareTitle(),
                                    mEntity.getList().getShareInfo().getShareDesc(),
                                    mEntity.getList().getShareInfo().getShareUrl(),
                                    mEntity.getList().getShareInfo().getShareImg(),
                                    "", "", "", "", "",
                                    "10000",
                                    CommonUtil.loadBitmapFromView(mBinding.llWeb), "3");
                        }

                        @Override
                        public void onError() {
                            stopLoad();
                            Toast("图片加载失败！");
                        }
                    });
                }
            }).start();
        } else if (url.contains("goodsId=")) {//判断收到的是不是商品详情
            Bundle b = new Bundle();
            // Everything after the first "goodsId=" becomes the id. For example,
            // "a?goodsId=42&x=1" gives "42&x=1".
            String[] datas = url.split("goodsId=");
            b.putString("id", datas[1]);
            StartActivity(ActivityProductDetail.class, b);
        } else {//其他链接直接加载
            // Any other URL loads in the same WebView rather than opening a new screen.
            mBinding.webView.loadUrl(url);
        }
    }
}
