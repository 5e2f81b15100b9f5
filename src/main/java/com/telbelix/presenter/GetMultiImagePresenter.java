/*
 * Lets an activity pick several images, then uploads each one to UpYun and hands the resulting
 * URLs back through IGetImageActivityResult. A shared singleton starts MultiImageSelectorActivity,
 * and the result is forwarded to getResultData. getResultData turns the picked data into bitmaps
 * on a worker thread and posts to a Handler, which starts a base64 upload through
 * GetMultiImageModel. When getbackImageUrl is called, the presenter takes the picked paths and
 * bitmaps from GetImgUrlBase64 and loops: fetch a signature, compress image mImagePos with Luban,
 * form-upload it, and fetch the next signature until every path has a URL. Selection state lives
 * in static fields of GetImgUrlBase64 and in this single instance, so all batches share it.
 */
package com.telbelix.presenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.activity.MultiImageSelectorActivity;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.common.CommonUtil;
import com.common.Constant;
import com.common.GetImgUrlBase64;
import com.common.LSharePreference;
import com.custom.Loger;
import com.telbelix.model.GetMultiImageModel;
import com.telbelix.view.IBaseView;
import com.telbelix.view.IGetImageActivityResult;
import com.telbelix.view.IGetUploadBackImgUrl;
import com.telbelix.view.IStartMultiImageSelect;
import com.upyun.library.common.UploadEngine;
import com.upyun.library.listener.UpCompleteListener;
import com.upyun.library.listener.UpProgressListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class GetMultiImagePresenter extends BaseActivity implements IStartMultiImageSelect,IGetUploadBackImgUrl, IHttpRequest {
    private IGetImageActivityResult iGetImageActivityResult ;
    /**
     * Static, like activity, so each getInstance call or picker start replaces the view and
     * activity used by every later callback of the shared instance.
     */
    private static IBaseView iBaseView;
    static Activity activity;
    public static GetMultiImagePresenter instance;
    private GetMultiImageModel getMultiImageModel;
    /**
     * Stays -1 until startMultiImageSelectorActivityForResult stores the caller's code. That code
     * is returned with every image result.
     */
    private int REQUEST_IMAGE = -1;
    int REQUEST_IMAGE_CODE;
    /**
     * Placeholder only. responseSucceed replaces it with operatorName before any upload, so
     * uploads use the value from the latest signature reply.
     */
    public String OPERATER = "YOUR_UPYUN_OPERATOR";
    private String policy = "";
    private String signature = "";
    File temp = null;
    /**
     * Uploaded URLs of the current batch, cleared in getbackImageUrl. Comparing its size with
     * imgUrlList decides whether the loop continues.
     */
    List<String> mData = new ArrayList<>();
    List<String> mResult = new ArrayList<>();
    /**
     * Index into imgUrlList of the next image to compress and upload. It resets to 0 when a batch
     * finishes or fails.
     */
    int mImagePos = 0;
    List<Bitmap> bitmapList;
    List<String> imgUrlList;
    String imgBase64 ;
    String imgSuffix ;
    List<String> listUrl;
    String mCarouselUrl;
    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * constructs the singleton. Only message 1 is handled.
     */
    Handler getImageHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1){
                String imgBase64 = GetImgUrlBase64.getBase64();
                String imgSuffix = GetImgUrlBase64.getSuffix().toString();
                uploadImage(imgBase64,imgSuffix);
            }
        }
    };
    /**
     * The instance is created once and reused, but activity and view are overwritten on every
     * call, so state such as mData and mImagePos carries over between screens.
     */
    public static GetMultiImagePresenter getInstance(Activity context, IBaseView iView){
        activity = context;
        iBaseView = iView;
        if (instance == null) instance = new GetMultiImagePresenter();
        return instance;
    }
    @Override
    public void startMultiImageSelectorActivityForResult(int maxNum, int REQUEST_IMAGE, ArrayList<String> mSelectPath, IGetImageActivityResult iGetImageActivityResult, Activity activity) {
        this.REQUEST_IMAGE = REQUEST_IMAGE;
        this.iGetImageActivityResult = iGetImageActivityResult;
        // The result callback must also implement IBaseView, or this cast throws
        // ClassCastException.
        iBaseView = (IBaseView) iGetImageActivityResult;
        GetMultiImagePresenter.activity = activity;
        final int MAX_IMAGE = maxNum;
        final int selectedMode = 1;
        if (mSelectPath == null) {
            mSelectPath = new ArrayList<String>();
        }
        Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", true);
        intent.putExtra("max_select_count", MAX_IMAGE);
        intent.putExtra("select_count_mode", selectedMode);
        if (mSelectPath != null && mSelectPath.size() > 0) {
            intent.putExtra("default_list", mSelectPath);
        }
        // Android returns the picker's result to that activity's onActivityResult with this
        // request code.
        activity.startActivityForResult(intent, REQUEST_IMAGE);
    }

    public int getREQUEST_IMAGE() {
        return REQUEST_IMAGE;
    }

    /**
     * Does nothing until a picker has been started and the result data is non-null; in that case
     * no loading state is shown either.
     */
    public void getResultData(int requestCode,Intent data ){
        getREQUEST_IMAGE();
        if (iGetImageActivityResult!=null)
        if (data !=null) {
            iBaseView.startLoad(1);
            new Thread(){
                @Override
                public void run() {
                    super.run();
                    // Decoding runs off the caller's thread. Only whether the list is non-empty is
                    // used: an empty list sends no message and starts no upload.
                    List<Bitmap> bitmapList = GetImgUrlBase64.getImageWay(data);
                    if (bitmapList.size() > 0){
                        getImageHandler.sendEmptyMessage(1);
                    }
                }
            }.start();
        }
    }

    /**
     * A new GetMultiImageModel is built on each call with this presenter, which implements
     * IGetUploadBackImgUrl, as its argument.
     */
    public void  uploadImage(String base64,String suffix){
            getMultiImageModel = new GetMultiImageModel(this);
            getMultiImageModel.uploadImage(base64,suffix,activity,iBaseView);
    }

    @Override
    public  void  getbackImageUrl(List<String> newListUrl,String newCarouselUrl){
        mData.clear();
        iBaseView.stopLoad();
        imgUrlList  = GetImgUrlBase64.getmSelectPath();
        bitmapList = GetImgUrlBase64.getList();
        imgBase64 = GetImgUrlBase64.getBase64();
        imgSuffix = GetImgUrlBase64.getSuffix().toString();
        REQUEST_IMAGE_CODE = REQUEST_IMAGE;
        listUrl = newListUrl;
        mCarouselUrl = newCarouselUrl;
        getImageUrl();
    }

    private void getImageUrl() {
        // Every image needs its own signature. The reply to this GET arrives in responseSucceed,
        // which uploads image mImagePos.
        OkHttp.GetRequest(this,"upyun/signature/get?project_id="+Constant.getProjectId(activity),null,null,1);
    }


    /**
     * Static bridge for activity results. It does nothing before getInstance has created the
     * singleton.
     */
    public static void getBaseActivityRequestCodeAndData(int requestCode, Intent data) {
        if (instance != null){
            instance.getResultData(requestCode, data);
        }
    }

    /**
     * Removes entry pos from the shared path and bitmap lists and from the caller's listUrl in
     * place, then reports the shortened selection at once. pos must be a valid index in all three
     * lists, and the shared path list must be an ArrayList for the cast.
     */
    public void notifyDataSetChangedBackNew(int pos,List<String> listUrl){
         List<String> imgUrlList  = GetImgUrlBase64.getmSelectPath();
         List<Bitmap> bitmapList = GetImgUrlBase64.getList();
        imgUrlList .remove(pos);
        GetImgUrlBase64.setmSelectPath((ArrayList<String>) imgUrlList );
        bitmapList.remove(pos);
        GetImgUrlBase64.setList(bitmapList);
        String imgBase64 = GetImgUrlBase64.getBase64();
        String imgSuffix = GetImgUrlBase64.getSuffix().toString();
        listUrl.remove(pos);
        String mCarouselUrl = updatemCarouselUrl(listUrl);
        int REQUEST_IMAGE_CODE = REQUEST_IMAGE;
        iGetImageActivityResult.getImageResult(imgUrlList ,bitmapList,imgBase64,imgSuffix,REQUEST_IMAGE_CODE,listUrl,mCarouselUrl);
    }
    /**
     * Joins the URLs with commas and no trailing comma. ["a","b","c"] gives "a,b,c", one URL gives
     * itself, and an empty list gives an empty string.
     */
    public String updatemCarouselUrl(List<String> listUrl){
        String mCarouselUrl = "";
        for (int i=0;i<listUrl.size();i++){
            if(i == listUrl.size()-1){
                mCarouselUrl += listUrl.get(i).toString();
            }else{
                mCarouselUrl += (listUrl.get(i).toString() + ",");
            }
        }
        return mCarouselUrl;
    }
    @Override
    public void responseSucceed(int type, String s,Object mClass) {
        try {
            JSONObject jsonObject = new JSONObject(s);
            if(jsonObject.optString("code").equals("40000")) {
                // policy, signature and operatorName all come from this one reply and are passed
                // together to formUpload for this image.
                JSONObject listObject = jsonObject.optJSONObject("list");
                policy = listObject.optString("policy");
                signature = listObject.optString("signature");
                OPERATER = listObject.optString("operatorName");
                LSharePreference.getInstance(activity).setString("imageurl", listObject.optString("resDomain"));
                String mCarouselUrl = "";
                // Picks the image for this round. With three paths, the rounds use indexes 0, 1
                // and 2 as mImagePos advances after each successful upload.
                String imagePath = imgUrlList.get(mImagePos);
                temp = new File(imagePath);
                Loger.e("源文件路径---" + temp);
                // Luban leaves files under the ignoreBy threshold uncompressed and writes
                // compressed copies into the app's files directory.
                Luban.with(this)
                        .load(temp)
                        .ignoreBy(100)
                        .setTargetDir(activity.getFilesDir().toString())
                        .filter(new CompressionPredicate() {
                            @Override
                            public boolean apply(String path) {
                                // GIFs and empty paths are not compressed and are passed on
                                // unchanged.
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
                                UploadEngine.getInstance()
                                        .formUpload(file, policy, OPERATER, signature, new UpCompleteListener() {
                                            @Override
                                            public void onComplete(boolean isSuccess, String result) {
                                                Loger.e(isSuccess + "---" + result);
                                                // A failed upload ends the batch: nothing is reported
                                                // and the next batch starts at the first image.
                                                if (!isSuccess) {
                                                    iBaseView.stopLoad();
                                                    mImagePos = 0;
                                                    CommonUtil.Toast(activity, "图片上传失败");
                                                    return;
                                                }
                                                try {
                                                    JSONObject resultObject = new JSONObject(result);
                                                    mData.add(resultObject.optString("url"));
                                                    mResult.add(resultObject.optString("url"));
                                                    mImagePos++;
                                                    Loger.e("获取成功--" + resultObject.optString("url"));
                                                    // With three images, the first upload leaves mData
                                                    // at 1 of 3 URLs, so a new signature is requested.
                                                    // The third upload brings it to 3 of 3 and the batch
                                                    // ends.
                                                    if(mData.size() != imgUrlList.size()){
                                                        getImageUrl();
                                                    }
                                                    if (mData.size() == imgUrlList.size()) {
                                                        //  此时的mData中保存的就是上传后的图片访问地址，可执行下一步的 接口请求
                                                        iBaseView.stopLoad();
                                                        // The URL list reported is mData, and the carousel
                                                        // string passed here is the empty local from above.
                                                        // The index resets only after the callback returns.
                                                        iGetImageActivityResult.getImageResult(imgUrlList, bitmapList, imgBase64, imgSuffix, REQUEST_IMAGE_CODE, mData, mCarouselUrl);
                                                        mImagePos = 0;
                                                    }
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                    iBaseView.stopLoad();
                                                    mImagePos = 0;
                                                    CommonUtil.Toast(activity, "图片上传失败");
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
                                // After a compression error no further signature is requested, so
                                // the chain stops and the next batch starts at the first image.
                                Loger.e(e);
                                iBaseView.stopLoad();
                                mImagePos = 0;
                                CommonUtil.Toast(activity, "图片上传失败");
                            }
                        }).launch();
            }else{
                // A refused signature stops the loop after showing the reply's hint.
                Toast(jsonObject.optString("hint").toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void requestFailure(Request request, IOException e) {

    }
}
