/*
 * Loads a feedback form from mine/opinion, shows its sections in a list and posts the answers
 * back. Input arrives over EventBus rather than direct calls: a MsgEvent of type 1 submits the
 * form, and one of type 2 opens the multi-image picker for a given field. Picked images return
 * through getImageResult, which writes their uploaded URLs into mEntity at the remembered indexes
 * and refreshes the adapter. Request code 1 marks the form load and 2 the submit.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.adapter.FeedBackAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.Constant;
import com.common.UserUtil;
import com.custom.Loger;
import com.entity.FeedBackEntity;
import com.entity.MsgEvent;
import com.google.gson.Gson;
import com.telbelix.presenter.GetMultiImagePresenter;
import com.telbelix.view.IGetImageActivityResult;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityFeedbackBinding;

public class ActivityFeedBack extends BaseActivity implements IHttpRequest, IGetImageActivityResult {
    private ActivityFeedbackBinding mBinding = null;
    /**
     * Replaced by the parsed form on load; submit and image results read and change this same
     * object.
     */
    public static FeedBackEntity mEntity;
    private FeedBackAdapter mAdapter = null;
    private static final int REQUEST_IMAGE = 2;
    private GetMultiImagePresenter getMultiImagePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_feedback);
        initToolBar(mBinding.toolbar, getString(R.string.feedback));
        getMultiImagePresenter = GetMultiImagePresenter.getInstance(context, this);
        initView();
        initData();
    }

    private void initView() {
        // Unregistered in onDestroy, so onEventMainThread only receives events while this screen
        // exists.
        EventBus.getDefault().register(this);
        mEntity = new FeedBackEntity();
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
    }

    private void initData() {
        httpGetRequest(this, "mine/opinion?token=" + UserUtil.getToken(context) + "&project_id=" + Constant.getProjectId(context), null, null, 1);
    }

    private int mMaxNum = 1;

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        stopLoad();
        if (type == 1) {
            mEntity = JSON.parseObject(s, FeedBackEntity.class);
            mAdapter = new FeedBackAdapter(context, mEntity.getList().getSection());
            mBinding.rvView.setAdapter(mAdapter);
        }
        if (type == 2) {
            try {
                JSONObject jsonObject = new JSONObject(s);
                // Success is the string "40000" in code, after which the screen closes; any other
                // code only shows the hint.
                if (jsonObject.optString("code").equals("40000")) {
                    Toast(jsonObject.optString("hint").toString());
                    finish();
                } else {
                    Toast(jsonObject.optString("hint").toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        Toast("网络请求失败");
    }

    public void onEventMainThread(MsgEvent m) {
        if (m.getType() == 1) {
            FormBody.Builder builder = new FormBody.Builder();
            Gson gson = new Gson();
            builder.add("datas", gson.toJson(mEntity.getList().getSection()));
            builder.add("token", UserUtil.getToken(context));
            builder.add("project_id", Constant.getProjectId(context));
            httpPostRequest(this, "mine/opinion", builder, null, null, 2);
        }
        if (m.getType() == 2) {
            // For type 2 the event carries the field index in msg, the section index in pos and
            // the picker limit in num. Both msg and num must hold digits, or parseInt throws.
            mPos = Integer.parseInt(m.getMsg());
            mPos0 = m.getPos();
            int maxNum = Integer.parseInt(m.getNum());
            getMultiImagePresenter.startMultiImageSelectorActivityForResult(maxNum, REQUEST_IMAGE, null, this, context);
        }
    }

    /**
     * Section and field indexes of the image field being filled, kept until the picker result
     * arrives.
     */
    private int mPos, mPos0;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getImageResult(List<String> localImgUrlList, List<Bitmap> bitmapList, String imgBase64, String imgSuffix, int REQUEST_IMAGE, List<String> networkImgUrlList, String mCarouselUrl) {
        Loger.e(mPos0 + "---" + mPos);
        // Stores the network URLs, not the local paths or bitmaps, so the submitted JSON carries
        // the uploaded addresses.
        mEntity.getList().getSection().get(mPos0).get(mPos).setValue(networkImgUrlList);
        Gson gson = new Gson();
        Log(gson.toJson(mEntity.getList().getSection()));
        mAdapter.notifyDataSetChanged();
    }
}
