/*
 * Test screen that opens a multi-image picker and opens the add-product screen with a
 * publish-goods url. A signature request tagged 1 fills policy and signature and overwrites the
 * static OPERATER from the reply. initGetImge then passes those values with the temp file to the
 * form upload engine, logging completion and progress. The picker result only stores and logs the
 * chosen local paths.
 */
package com.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.common.CommonUtil;
import com.custom.Loger;
import com.telbelix.presenter.GetMultiImagePresenter;
import com.telbelix.view.IGetImageActivityResult;
import com.upyun.library.common.UploadEngine;
import com.upyun.library.listener.UpCompleteListener;
import com.upyun.library.listener.UpProgressListener;

import java.io.File;
import java.io.IOException;
import java.util.List;

import newbase.HBaseActivity;
import newbase.NullPresenter;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityTest3Binding;

public class Test3Activity extends HBaseActivity<ActivityTest3Binding, NullPresenter> implements IHttpRequest, IGetImageActivityResult {


    /**
     * Request code handed to the picker so its result can be matched to this screen.
     */
    private static final int REQUEST_IMAGE = 2;

    /**
     * Public and static, so the operator name written by responseSucceed is shared by every
     * instance of this class and by any other code that reads it.
     */
    public static String OPERATER = "YOUR_UPYUN_OPERATOR";
    public static String PASSWORD = "YOUR_UPYUN_PASSWORD";

    private GetMultiImagePresenter getMultiImagePresenter;

    private int mMaxNum;
    private int mPos;
    private int mPos0;
    private String mToolBarName = "";
    private String mImge = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_test3;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        getMultiImagePresenter = GetMultiImagePresenter.getInstance(context, this);

        initClick();
    }

    private void initClick() {
        mBinding.btnTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the picker with REQUEST_IMAGE as request code; the selection comes back
                // through getImageResult.
                getMultiImagePresenter.startMultiImageSelectorActivityForResult(9, REQUEST_IMAGE, null, Test3Activity.this, context);
            }
        });
        mBinding.btnP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add-product screen receives an empty id, a publish-goods url and a localized
                // title through this bundle.
                Bundle bundle = new Bundle();
                bundle.putString("id", "");
                bundle.putString("url", "merchants_goods/publish_goods");
                bundle.putString("name", mContext.getString(R.string.add_product_msg));
                CommonUtil.StartActivity(context, ActivityAddProduct.class, bundle);
            }
        });
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        try {
            JSONObject jsonObject = new JSONObject(s);
            // Only a 40000 code fills the upload credentials; otherwise the server hint is shown
            // and policy and signature keep their previous values.
            if (jsonObject.optString("code").equals("40000")) {
                JSONObject jsonObject1 = jsonObject.optJSONObject("list");
                policy = jsonObject1.optString("policy");
                signature = jsonObject1.optString("signature");
                // getString rather than optString: a missing operatorName throws JSONException,
                // caught below, after policy and signature have already been set.
                String operatorName = jsonObject1.getString("operatorName");
                OPERATER = operatorName;
            } else {
                Toast(jsonObject.optString("hint").toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {

    }

    /**
     * Filled by the signature reply and passed to formUpload together with OPERATER; both start
     * empty.
     */
    private String policy = "";
    private String signature = "";
    private void initData() {
        // Relative path with a fixed project_id of 1 and a jpg suffix; responseSucceed does not
        // look at tag 1 and handles every reply the same way.
        OkHttp.GetRequest(this, "upyun/signature/get?project_id=1&suffix=jpg", null, null, 1);
    }

    private File temp = null;

    @Override
    public void getImageResult(List<String> localUrls, List<Bitmap> bitmapList, String imgBase64, String imgSuffix, int REQUEST_IMAGE, List<String> networkImgUrlList, String mCarouselUrl) {
        // Keeps only the picked local paths; the bitmaps, base64 string and suffix are not stored.
        localImgUrlList = localUrls;

        Loger.e("路径---" + localUrls);
        Loger.e("URL---" + networkImgUrlList);
        if (localUrls.size() == 0) {

        }
    }

    List<String> localImgUrlList;//选中图片的路径

    private void initGetImge(){
        Loger.e("000---"+temp);
        // Uploads the temp file with the current policy, operator and signature, so the signature
        // reply must have arrived first for these to be non-empty.
        UploadEngine.getInstance().formUpload(temp, policy, OPERATER, signature, (new UpCompleteListener() {
            @Override
            public void onComplete(boolean isSuccess, String result) {
                Loger.e(isSuccess+"--"+result);

            }
        }), (new UpProgressListener() {
            @Override
            public void onRequestProgress(long bytesWrite, long contentLength) {
                Loger.e(bytesWrite+"--"+contentLength);

            }
        }));

    }

}
