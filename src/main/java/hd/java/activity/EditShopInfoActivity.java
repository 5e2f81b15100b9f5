/*
 * Loads the current shop profile from the server, shows it, and lets the user change the name, the
 * introduction and three images before posting everything back. mEntity holds the shared state.
 * The type-0 response fills it, then onActivityResult and getImageResult change it, and submit
 * reads it. Click handlers are attached only in setData, after mEntity exists, so no edit can
 * start before the profile has loaded. responseSucceed routes each reply by its request type: 0
 * for the initial load, 1 for the submit and 2 for the upload parameters.
 */
package hd.java.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.common.Constant;
import com.common.ImageLoad;
import com.common.LSharePreference;
import com.common.UserUtil;
import com.custom.Loger;
import com.telbelix.presenter.GetMultiImagePresenter;
import com.telbelix.view.IGetImageActivityResult;
import com.upyun.library.common.UploadEngine;
import com.upyun.library.listener.UpCompleteListener;
import com.upyun.library.listener.UpProgressListener;

import hd.java.entity.EditShopInfoEntity;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityEditShopInfoBinding;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class EditShopInfoActivity extends BaseActivity implements IHttpRequest, IGetImageActivityResult {
    private ActivityEditShopInfoBinding mBinding;
    private EditShopInfoEntity mEntity;
    /**
     * Source file that parseUploadResult compresses and uploads.
     */
    private String mSelectImagePath;
    /**
     * Request codes for the image picker. The presenter returns them as REQUEST_IMAGE in
     * getImageResult, so each must differ from the others; they also differ from the 0 and 1 used
     * for the text editors.
     */
    private final int GET_HEAD = 3;//获取店头像图片
    private final int GET_QR_CODE = 4;//获取店二维码
    private final int GET_BUSINESS_CODE = 5;//获取店营业执照
    /**
     * Created on the first image click and reused for later ones.
     */
    private GetMultiImagePresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_edit_shop_info);
        initToolBar(mBinding.toolbar, "店铺信息");
        init();
    }

    /**
     * The loader stays up until responseSucceed or requestFailure calls stopLoad; type 0 sends the
     * reply to setData.
     */
    private void init() {
        startLoad(0);
        httpGetRequest(this, "store/mine/edit?project_id=1&token=" + UserUtil.getToken(context), null, null, 0);
    }

    /**
     * Each image is loaded only when its URL is non-null and non-empty, so an empty field keeps
     * whatever the layout shows by default.
     */
    private void setData() {
        mBinding.setData(mEntity.getList());
        //店头像
        String head = mEntity.getList().getHeadimgurl();
        if (head != null && head.length() != 0)
            ImageLoad.glideLoader(context, mBinding.imgShopHead, head);
        //二维码
        String logo = mEntity.getList().getLogo();
        if (logo != null && logo.length() != 0)
            ImageLoad.glideLoader(context, mBinding.imgQrCode, logo);
        //营业执照
        String businessCard = mEntity.getList().getBusiness_card();
        if (businessCard != null && businessCard.length() != 0)
            ImageLoad.glideLoader(context, mBinding.imgShopBusiness, businessCard);
        initClick();
    }

    private void initClick() {
        //店名
        mBinding.relShopName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "店名");
                bundle.putInt("type", 0);
                bundle.putString("content", mEntity.getList().getTitle());
                // Request code 0 is what onActivityResult checks to send the returned text to the
                // title.
                StartActivityForResult(EditShopInfoSettingActivity.class, bundle, 0);
            }
        });
        //店铺介绍
        mBinding.relShopDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "店铺介绍");
                bundle.putInt("type", 1);
                bundle.putString("content", mEntity.getList().getIntroduce());
                // Request code 1 sends the returned text to the introduction in onActivityResult.
                StartActivityForResult(EditShopInfoSettingActivity.class, bundle, 1);
            }
        });
        //选择店铺头像
        mBinding.relShopHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPresenter == null)
                    mPresenter = GetMultiImagePresenter.getInstance(EditShopInfoActivity.this, EditShopInfoActivity.this);
                // The result arrives in getImageResult with REQUEST_IMAGE equal to GET_HEAD, which
                // decides which view and field get the picture.
                mPresenter.startMultiImageSelectorActivityForResult(1, GET_HEAD, null, EditShopInfoActivity.this, EditShopInfoActivity.this);
            }
        });
        //店铺二维码
        mBinding.relShopQrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPresenter == null)
                    mPresenter = GetMultiImagePresenter.getInstance(EditShopInfoActivity.this, EditShopInfoActivity.this);
                mPresenter.startMultiImageSelectorActivityForResult(1, GET_QR_CODE, null, EditShopInfoActivity.this, EditShopInfoActivity.this);
            }
        });
        //店铺营业执照
        mBinding.relShopBusiness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPresenter == null)
                    mPresenter = GetMultiImagePresenter.getInstance(EditShopInfoActivity.this, EditShopInfoActivity.this);
                mPresenter.startMultiImageSelectorActivityForResult(1, GET_BUSINESS_CODE, null, EditShopInfoActivity.this, EditShopInfoActivity.this);
            }
        });
        //提交修改
        mBinding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -2 is the custom code that EditShopInfoSettingActivity.submit sets. Leaving that screen
        // any other way gives a different code, and nothing changes. The view and mEntity are both
        // updated so that a later submit posts the edited text.
        if (requestCode == 0 && resultCode == -2) {
            String content = data.getStringExtra("content");
            mBinding.tvShopName.setText(content);
            mEntity.getList().setTitle(content);
        } else if (requestCode == 1 && resultCode == -2) {
            String content = data.getStringExtra("content");
            mBinding.tvShopDesc.setText(content);
            mEntity.getList().setIntroduce(content);
        }
    }

    @Override
    public void responseSucceed(int type, String response, Object mClass) {
        // Runs for every request type, so each reply clears the loader.
        stopLoad();
        if (type == 0) {
            mEntity = JSON.parseObject(response, EditShopInfoEntity.class);
            setData();
        }
        if (type == 1) {
            try {
                // Shows the server's "hint" after a submit; if the field is missing, the
                // JSONException is printed and no toast appears.
                Toast(new JSONObject(response).getString("hint"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (type == 2) {
            // Type 2 is the reply to upLoad's signature request.
            parseUploadResult(response);
        }
    }

    /**
     * On code "40000", reads policy, signature and operator name from "list" and stores resDomain
     * under the "imageurl" preference. It then compresses the file at mSelectImagePath with Luban
     * and form-uploads the result with UploadEngine. The returned "url" becomes the head image
     * URL.
     */
    private void parseUploadResult(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optString("code").equals("40000")) {
                JSONObject upInfo = jsonObject.optJSONObject("list");
                String policy = upInfo.optString("policy");
                String signature = upInfo.optString("signature");
                String OPERATER = upInfo.optString("operatorName");
                LSharePreference.getInstance(context).setString("imageurl", upInfo.optString("resDomain"));

                File temp = new File(mSelectImagePath);

                Loger.e("源文件路径---" + temp);
                // Luban skips compressing files under about 100 KB and writes its output into the
                // app's private files directory.
                Luban.with(this)
                        .load(temp)
                        .ignoreBy(100)
                        .setTargetDir(context.getFilesDir().toString())
                        .filter(new CompressionPredicate() {
                            @Override
                            public boolean apply(String path) {
                                // Empty paths and GIFs skip compression; the lowercasing makes
                                // "photo.GIF" match ".gif" too.
                                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                            }
                        })
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                Loger.e("压缩后路径---" + file);
                                // The upload uses the policy, operator and signature just read
                                // from the server reply.
                                UploadEngine.getInstance().formUpload(file,
                                        policy, OPERATER, signature, new UpCompleteListener() {

                                            @Override
                                            public void onComplete(boolean isSuccess, String result) {
                                                Loger.e(isSuccess + "---" + result);
                                                try {
                                                    JSONObject jsonObject = new JSONObject(result);
                                                    // Only mEntity changes here; the new URL reaches the
                                                    // server on the next submit.
                                                    mEntity.getList().setHeadimgurl(jsonObject.getString("url"));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }, new UpProgressListener() {
                                            @Override
                                            public void onRequestProgress(long bytesWrite, long contentLength) {

                                            }
                                        });
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Compression failures are only logged; nothing is uploaded and
                                // the user sees no message.
                                Loger.e(e);
                            }
                        }).launch();
            } else {
                // Any code other than "40000" shows the server's hint instead of uploading.
                Toast(jsonObject.optString("hint").toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取上传需要的参数
     */
    private void upLoad() {
        // Type 2, so the reply goes to parseUploadResult.
        OkHttp.GetRequest(this, "upyun/signature/get?project_id=" + Constant.getProjectId(context), null, null, 2);
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // Shared by every request type: clears the loader and reports a network failure.
        stopLoad();
        Toast("网络连接失败");
    }

    /**
     * Image fields can be null when no URL was ever set; this turns them into "" so the form gets
     * an empty value.
     */
    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    private void submit() {
        startLoad(0);
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("title", mEntity.getList().getTitle());
        builder.add("headimgurl", orEmpty(mEntity.getList().getHeadimgurl()));
        builder.add("logo", orEmpty(mEntity.getList().getLogo()));
        builder.add("business_card", orEmpty(mEntity.getList().getBusiness_card()));
        builder.add("introduce", mEntity.getList().getIntroduce());
        // The token and project id travel in the form body as well as in the URL's fixed
        // project_id=1.
        builder.add("token", UserUtil.getToken(context));
        builder.add("project_id", Constant.getProjectId(context));
        // Type 1, so the reply's hint is shown as a toast in responseSucceed.
        httpPostRequest(this, "store/mine/edit?project_id=1&token=", builder, null , null, 1);
    }

    @Override
    public void getImageResult(List<String> localImgUrlList, List<Bitmap> bitmapList, String imgBase64, String imgSuffix, int REQUEST_IMAGE, List<String> networkImgUrlList, String mCarouselUrl) {
        // Only index 0 is read, so both lists must hold at least one entry. The preview shows the
        // local bitmap, and mEntity keeps the network URL that submit sends.
        if (REQUEST_IMAGE == GET_HEAD) {
            mBinding.imgShopHead.setImageBitmap(bitmapList.get(0));
            mEntity.getList().setHeadimgurl(networkImgUrlList.get(0));
        }
        if (REQUEST_IMAGE == GET_QR_CODE) {
            mBinding.imgQrCode.setImageBitmap(bitmapList.get(0));
            mEntity.getList().setLogo(networkImgUrlList.get(0));
        }
        if (REQUEST_IMAGE == GET_BUSINESS_CODE) {
            mBinding.imgShopBusiness.setImageBitmap(bitmapList.get(0));
            mEntity.getList().setBusiness_card(networkImgUrlList.get(0));
        }
    }
}
