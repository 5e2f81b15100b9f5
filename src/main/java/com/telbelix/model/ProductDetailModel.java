/*
 * Loads one product's details with a GET and adds the product to the cart with a POST. Both
 * requests report the raw reply text to an OnLoadCompleteListener. The listener sits in one field
 * that each call replaces, so if both requests are in flight, both replies go to the listener that
 * was given last.
 */
package com.telbelix.model;

import android.content.Context;

import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.Constant;
import com.common.UserUtil;
import com.telbelix.OnLoadCompleteListener;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.FormBody;
import okhttp3.Request;

/*
商品详情
 */
public class ProductDetailModel extends BaseActivity implements BaseModel, IHttpRequest,AddProductToShop{
    private String mProductId = "";  //商品id
    private Context context;

    OnLoadCompleteListener onLoadCompleteListener;

    public ProductDetailModel(Context context, String id) {
        this.context = context;
        mProductId = id;
    }

    @Override
    public void loadData(OnLoadCompleteListener onListener) {
        onLoadCompleteListener = onListener;
        // With token T and id 5 this gives "store/goods/item?token=T&id=5", and the next line then
        // appends "&project_id=" and the project id.
        String url = "store/goods/item?" + "token=" + UserUtil.getToken(context) + "&id=" + mProductId;
        httpGetRequest(this, url+"&project_id="+Constant.getProjectId(context), null, null, 0);
    }

    @Override
    public void LoadAllOrder(OnLoadCompleteListener onListener){}

    @Override
    public void responseSucceed(int type, String responseStr, Object mClass) {
        // Type 0 (details) and type 1 (cart add) are both passed on unchanged. Checking the code
        // and parsing the reply are left to the listener.
        if (type == 0) {
            onLoadCompleteListener.onLoadRequest(responseStr);
        } else if (type == 1) {
            onLoadCompleteListener.onLoadRequest(responseStr);
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // A failure of either request reports an empty message to the current listener.
        onLoadCompleteListener.onLoadError("");
    }

    @Override
    public void addShop(OnLoadCompleteListener onLoadRequestListener, HashMap<String, String> Map) {
        // The listener is replaced before sending, so the cart reply reaches this caller.
        onLoadCompleteListener = onLoadRequestListener;
        String url = "cart/write";
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", UserUtil.getToken(context));
        // The map keys id, nums and spec_id are sent as goods_id, buy_num and sku_id, and action
        // is always "add".
        builder.add("goods_id", Map.get("id"));
        builder.add("buy_num", Map.get("nums"));
        builder.add("sku_id", Map.get("spec_id"));
        builder.add("action", "add");
        builder.add("project_id",Constant.getProjectId(context));

        httpPostRequest(this, url, builder, null, null, 1);
    }

}
