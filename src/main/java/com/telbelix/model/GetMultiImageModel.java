/*
 * Passes uploaded image URLs to an IGetUploadBackImgUrl listener both as a list and as one
 * comma-joined string. uploadImage records the context and loading view that the reply handler
 * needs when a reply is refused, and right away reports an empty list with an empty string. Only
 * replies of request type 0 are parsed, and the image URLs are read from list.imgUrl.
 */
package com.telbelix.model;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUtil;
import com.entity.GetImageUrlEntity;
import com.telbelix.view.IBaseView;
import com.telbelix.view.IGetUploadBackImgUrl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
图片上传
 */
public class GetMultiImageModel extends BaseActivity implements IHttpRequest {
    private Context mContext;
    private IGetUploadBackImgUrl iGetUploadBackImgUrl;
    private IBaseView view;

    public GetMultiImageModel(IGetUploadBackImgUrl iGetUploadBackImgUrl) {
        this.iGetUploadBackImgUrl = iGetUploadBackImgUrl;
    }

    /**
     * Call this before any refused type-0 reply can arrive, because that path uses the view and
     * context stored here.
     */
    public void uploadImage(String baseb4, String suffix, Context context, IBaseView mView) {
        mContext = context;
        view = mView;
        List<String> mData = new ArrayList<>();
        iGetUploadBackImgUrl.getbackImageUrl(mData, "");
    }

    @Override
    public void responseSucceed(int type, String responseStr, Object mClass) {
        switch (type) {
            case 0:
                Log(responseStr);
                final JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(responseStr);

                    // Only code "40000" counts as accepted. Any other code stops the loading view
                    // and shows the server's hint.
                    if (jsonObject.optString("code").equals("40000")) {
                        GetImageUrlEntity entity = JSON.parseObject(responseStr, GetImageUrlEntity.class);
                        JSONArray array = jsonObject.optJSONObject("list").optJSONArray("imgUrl");
                        String mCarouselUrl = "";
                        List<String> mData = new ArrayList<>();
                        // A comma goes only between entries: ["a","b","c"] gives "a,b,c" and a
                        // list of three. An empty array gives "" and an empty list.
                        for (int i = 0; i < array.length(); i++) {
                            if (i == array.length() - 1) {
                                mCarouselUrl = mCarouselUrl + array.get(i).toString();
                            } else {
                                mCarouselUrl = mCarouselUrl + array.get(i).toString() + ",";
                            }
                            mData.add(array.get(i).toString());
                        }
                        iGetUploadBackImgUrl.getbackImageUrl(mData, mCarouselUrl);
                    } else {
                        view.stopLoad();
                        CommonUtil.Toast(mContext, jsonObject.optString("hint"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
    }
}
