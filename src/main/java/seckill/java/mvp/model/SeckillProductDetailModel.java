/*
 * Loads a seckill product's details and adds items to the cart over HTTP, reporting results
 * through an OnLoadCompleteListener. loadData sends a GET (request type 0) and addShop a form POST
 * (type 1). Both store the caller's listener in one shared field, so the response handler and the
 * failure handler report to whichever caller started the latest request. Request type lets the
 * shared response handler tell the two calls apart.
 */
package seckill.java.mvp.model;

import android.content.Context;

import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUtil;
import com.common.Constant;
import com.common.UserUtil;
import com.telbelix.OnLoadCompleteListener;
import com.telbelix.model.AddProductToShop;
import com.telbelix.model.BaseModel;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends BaseActivity to use its Log and HTTP request helpers rather than to be shown as a
 * screen.
 */
public class SeckillProductDetailModel extends BaseActivity implements BaseModel, IHttpRequest, AddProductToShop {
    /**
     * Shared by both requests; it is null until loadData or addShop has run.
     */
    OnLoadCompleteListener onLoadCompleteListener;
    private Context context;
    private String mProductId = "";

    public SeckillProductDetailModel(Context context, String mProductId) {
        this.context = context;
        this.mProductId = mProductId;
    }

    @Override
    public void loadData(OnLoadCompleteListener onListener) {
        onLoadCompleteListener = onListener;
        // The session token comes from UserUtil; the project id is appended in the request call
        // below.
        String url = "seckill/item?goods_id=" + mProductId + "&token=" + UserUtil.getToken(context);
        Log("url------seckill/item?goods_id=" + mProductId);
        httpGetRequest(SeckillProductDetailModel.this, url + "&project_id=" + Constant.getProjectId(context), null, null, 0);
    }

    /**
     * Not used by this model; it does nothing and never calls the listener.
     */
    @Override
    public void LoadAllOrder(OnLoadCompleteListener onListener) {
    }

    /**
     * Type 0 is the detail load and type 1 the cart add. Both pass the raw body on code "40000".
     * "40004" is passed on as is so callers can tell it apart, and any other code gives an empty
     * string. A body that is not JSON is printed and also gives an empty string.
     */
    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        try {
            JSONObject jsonObject = new JSONObject(s);
            if (jsonObject.optString("code").equals("40000")) {
                if (type == 0) {
                    onLoadCompleteListener.onLoadRequest(s);
                } else if (type == 1) {
                    onLoadCompleteListener.onLoadRequest(s);
                }
            } else if (jsonObject.optString("code").equals("40004")) {
                CommonUtil.Toast(context, jsonObject.optString("hint").toString());
                onLoadCompleteListener.onLoadError("40004");
            } else {
                CommonUtil.Toast(context, jsonObject.optString("hint").toString());
                onLoadCompleteListener.onLoadError("");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            onLoadCompleteListener.onLoadError("");
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // Network failures carry no code, so callers cannot tell them apart from unknown server
        // codes.
        onLoadCompleteListener.onLoadError("");
    }


    @Override
    public void addShop(OnLoadCompleteListener onListener, HashMap<String, String> map) {
        onLoadCompleteListener = onListener;
        String url = "apps/cart/add";
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("token", UserUtil.getToken(context));
        formBody.add("id", map.get("id"));
        formBody.add("nums", map.get("nums"));
        // The form field is "specid" while the caller's map key is "spec_id".
        formBody.add("specid", map.get("spec_id"));
        httpPostRequest(SeckillProductDetailModel.this, url, formBody, null, null, 1);
    }
}
