/*
 * Shows and edits the signed-in user's profile. On create it requests the profile with type 1; the
 * response is parsed into mEntity and posted to the handler, which fills the views in initView.
 * Tapping the head row opens the image picker, and the first uploaded URL it returns replaces
 * head_pic. The OK button posts the trimmed nickname and head_pic with type 0, and a "40000" reply
 * to that post shows the server hint and closes the screen. Both requests return through
 * responseSucceed, which uses the type argument to tell them apart.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.common.CommonUtil;
import com.common.Constant;
import com.common.LSharePreference;
import com.common.UserUtil;
import com.entity.ModifyUserEntity;
import com.telbelix.presenter.GetMultiImagePresenter;
import com.telbelix.view.IGetImageActivityResult;

import java.io.IOException;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityPersonDataNewBinding;

/**
 * xx 个人基本信息
 */

public class ActivityPersonDataNew extends BaseActivity implements IGetImageActivityResult, IHttpRequest {

    private ActivityPersonDataNewBinding mBinding = null;
    private GetMultiImagePresenter getMultiImagePresenter;
    private static final int REQUEST_IMAGE = 1; //获取头像
    /**
     * Only head_pic starts as an empty string; the other fields stay null until initView runs, so
     * saving before the profile loads sends an empty headimgurl.
     */
    private String p_head_pic_url, p_username, p_company_name, p_mobile, head_pic = "";
    /**
     * The parsed profile response replaces this whole object, so the empty instance only matters
     * before the first load.
     */
    private ModifyUserEntity mEntity = new ModifyUserEntity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_person_data_new);
        getMultiImagePresenter = GetMultiImagePresenter.getInstance(context, this);
        initToolBar(mBinding.toolbar);
        initData();
        initClick();
    }

    /**
     * xx 信息展示
     */
    private void initData() {
        // Type 1 sends the reply to the parse-and-display branch of responseSucceed.
        httpGetRequest(this, "mine/modify_user_item?token=" + UserUtil.getToken(context) + "&project_id=" + Constant.getProjectId(context), null, null, 1);

    }

    /**
     * xx 点击事件
     */
    private void initClick() {
        // xx 编辑头像
        mBinding.rlHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log("xx初始化点击 编辑图片");
                // The picked and uploaded image comes back through getImageResult, not through a
                // return value here.
                getMultiImagePresenter.startMultiImageSelectorActivityForResult(REQUEST_IMAGE, 1, null,
                        ActivityPersonDataNew.this, context);
            }
        });
        //添加资料
        mBinding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                upLoadData();
                // The result code is set as soon as upLoadData returns; responseSucceed never
                // changes it, so it does not depend on whether the save succeeds.
                setResult(1);
                Log("xx上传资料");
            }
        });
    }

    /**
     * xx 上传资料
     */
    private void upLoadData() {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("nickname", mBinding.etUsername.getText().toString().trim());
        // This is either the URL loaded from the profile or the first URL returned by the picker,
        // whichever was set last.
        builder.add("headimgurl", head_pic);
        builder.add("token", UserUtil.getToken(context));
        builder.add("project_id", Constant.getProjectId(context));
        // Type 0 marks the reply as the save response, which closes the screen on success.
        OkHttp.PostRequest(this, "mine/modify_user_item", builder, null, null, 0);
    }

    /**
     * xx 填充数据
     */
    private void initView() {
        // p_head_pic_url and head_pic start with the same value, but only head_pic changes later,
        // so it alone holds the picture that will be saved.
        p_head_pic_url = mEntity.getList().getHeadimgurl();
        head_pic = mEntity.getList().getHeadimgurl();
        p_username = mEntity.getList().getNickname();
        p_company_name = mEntity.getList().getCompany_name();
        p_mobile = mEntity.getList().getMobile();

        if (!CommonUtil.isEmpty(p_mobile)) {
            mBinding.tvPhone.setText(p_mobile);
        }
        if (!CommonUtil.isEmpty(p_username)) {
            mBinding.etUsername.setText(p_username);
        } else {
            mBinding.etUsername.setHint(getString(R.string.tips_name));
        }
        //用户头像
        if (!CommonUtil.isEmpty(p_head_pic_url)) {
            // A 50dp size is converted to pixels for both the width and the height of the loaded
            // head image.
            LoadImage(mBinding.ivHeadPic, p_head_pic_url, CommonUtil.dip2px(context, 50),
                    CommonUtil.dip2px(context, 50));
        } else {
            mBinding.ivHeadPic.setBackgroundResource(R.mipmap.ic_acquiescent);
        }
        //所在公司
        if (!CommonUtil.isEmpty(p_company_name)) {
            // The company row is made visible only when index_template is neither "3" nor "4". If
            // the name is empty, only the placeholder text is set and the row's visibility is left
            // as the layout defines it.
            if (!(LSharePreference.getInstance(context).getString("index_template").equals("3")
                    || LSharePreference.getInstance(context).getString("index_template").equals("4"))) {
                mBinding.rlCompany.setVisibility(View.VISIBLE);
                mBinding.tvCompanyName.setText(p_company_name);
            }
        } else {
            mBinding.tvCompanyName.setText(getString(R.string.tips_company_name));
        }
    }

    /**
     * xx 获取图库
     */
    @Override
    public void getImageResult(List<String> localImgUrlList, List<Bitmap> bitmapList, String imgBase64, String imgSuffix, int REQUEST_IMAGE, List<String> networkImgUrlList, String mCarouselUrl) {
        // Only the first uploaded URL is used, even if the list holds more.
        head_pic = networkImgUrlList.get(0);
        LoadImage(mBinding.ivHeadPic, head_pic);
    }

    /**
     * A no-argument Handler built during field initialisation binds to the main thread's looper,
     * so initView runs on the UI thread whatever thread delivered the response.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                initView();
            }
        }
    };

    @Override
    public void responseSucceed(int type, String response, Object mClass) {
        stopLoad();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // "40000" is the success code for both request types; any other code only shows the
            // server's hint.
            if (jsonObject.optString("code").equals("40000")) {
                if (type == 0) {
                    Toast(jsonObject.optString("hint"));
                    Log("xx成功");
                    finish();
                } else if (type == 1) {
                    mEntity = JSON.parseObject(response, ModifyUserEntity.class);
                    handler.sendEmptyMessage(1);
                }
            } else {
                Toast(jsonObject.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Reached when the response body is not valid JSON.
            Toast("数据解析失败");
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // A network failure only hides the loading indicator; the user sees no message.
        stopLoad();
    }
}
