/*
 * Sends a collect request and reports back to an ICollects callback. collect posts a form to
 * "collect/write" through httpPostRequest, with this object as the response handler. On success
 * responseSucceed passes the stored type to ICollects.Collect. A failed request calls nothing
 * back.
 */
package com.common;

import android.content.Context;

import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.view.interfaces.ICollects;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

public class Collects extends BaseActivity implements IHttpRequest {

    private int mType;
    private ICollects mICollects;

    public Collects(ICollects iCollects) {
        mICollects = iCollects;
    }

    public void collect(Context context,String title, String category, String id, int type) {
        // Kept for the reply. If calls overlap, each success reports the type of the latest call.
        mType = type;
        FormBody.Builder builder = new FormBody.Builder();
        // title is sent only when non-null. Every other field is always added.
        if(title != null){
            builder.add("title",title);
        }

        builder.add("type",type+"");
        builder.add("category_id",category);
        builder.add("data_id",id);
        builder.add("token", UserUtil.getToken(context));
        builder.add("project_id", Constant.getProjectId(context));
        httpPostRequest(this, "collect/write", builder, null, null, 0);
    }


    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        // The response body is not inspected: any success reports the stored type.
        mICollects.Collect(mType);
    }

    @Override
    public void requestFailure(Request request, IOException e) {

    }
}
