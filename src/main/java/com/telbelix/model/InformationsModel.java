/*
 * Sends news comment actions as form POSTs and tells an IInformationsRefesh listener which one the
 * server accepted. Each action tags its request with a fixed type (0 add comment, 1 praise, 2
 * cancel praise, 3 delete comment) and sends the user token and project id. The reply handler
 * hands that type back together with mPosition. mPosition is a single shared field, so a second
 * action started before the first reply overwrites the position that the first reply reports.
 */
package com.telbelix.model;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUtil;
import com.common.Constant;
import com.common.UserUtil;
import com.telbelix.view.IInformationsRefesh;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

public class InformationsModel extends BaseActivity implements IHttpRequest {
    private Context mContext;
    /**
     * Holds the list position of the last praise, cancel or delete action. sendComment leaves it
     * unchanged, so an accepted comment reports whatever was stored last, which is 0 at first.
     */
    private int mPosition;
    private IInformationsRefesh mRefesh = null;

    /**
     * This constructor leaves the listener null, so an accepted reply would fail when it calls the
     * listener. Use the two-argument constructor whenever replies must be handled.
     */
    public InformationsModel(Context context) {
        mContext = context;
    }

    public InformationsModel(Context context, IInformationsRefesh iInformationsRefesh) {
        mContext = context;
        mRefesh = iInformationsRefesh;
    }


    //文章发现_添加评论
    public void sendComment(String content, String id) {
        String url = "news/comment";
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("news_id", id);
        builder.add("token", UserUtil.getToken(mContext));
        builder.add("content", content);
        builder.add("project_id", Constant.getProjectId(mContext));
        httpPostRequest(this, url, builder, null, null, 0);
    }

    //点赞
    public void praiseAdd(String news_id, String comment_id, int position) {
        // Stored before sending so that the reply for request type 1 can name the row that
        // changed.
        mPosition = position;
        String url = "news/comment_praise_write";
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("news_id", news_id);
        builder.add("id", comment_id);
        builder.add("token", UserUtil.getToken(mContext));
        builder.add("project_id", Constant.getProjectId(mContext));
        httpPostRequest(this, url, builder, null, null, 1);
    }

    //取消点赞
    public void praiseDel(String news_id, String comment_id, int position) {
        mPosition = position;
        String url = "news/comment_cancel_praise";
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("news_id", news_id);
        builder.add("id", comment_id);
        builder.add("token", UserUtil.getToken(mContext));
        builder.add("project_id", Constant.getProjectId(mContext));
        httpPostRequest(this, url, builder, null, null, 2);
    }

    public void commentDel(String comment_id, int position) {
        mPosition = position;
        String url = "news/comment_del";
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("comment_id", comment_id);
        builder.add("token", UserUtil.getToken(mContext));
        builder.add("project_id", Constant.getProjectId(mContext));
        httpPostRequest(this, url, builder, null, null, 3);
    }


    @Override
    public void responseSucceed(int type, String responseStr, Object mClass) {
        // Only an accepted request reaches the listener, with the type and the stored position;
        // a refused one shows the server's hint.
        JSONObject json = JSON.parseObject(responseStr);
        // Putting the literal first means a missing code does not throw here. A missing code is
        // treated as a refusal.
        if (!"40000".equals(json.getString("code"))) {
            CommonUtil.Toast(mContext, json.getString("hint"));
            return;
        }
        mRefesh.onRefeshs(type, mPosition);
    }

    /**
     * Network failures are dropped, so the listener hears nothing and the stored position stays as
     * it was.
     */
    @Override
    public void requestFailure(Request request, IOException e) {

    }

}
