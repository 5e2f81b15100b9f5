/*
 * Sends praise, comment and favourite actions as form POST requests and routes the server's
 * answers to a DynamicView. Each public action stores the item position, builds a form with an id,
 * project id and token, and passes a request-type number from 1 to 6 to httpPostRequset.
 * httpPostRequset captures the position and comment id, then restores them in its callbacks before
 * forwarding to this object's responseSucceed or requestFailure. Those handlers parse the JSON
 * code and hint and pick a view method by request type. The url, builder, position, comment id,
 * code and hint are fields shared by every call.
 */
package com.dorvifen.mvp.impl;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.Toast;

import com.MyApplication;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.common.Constant;
import com.common.LSharePreference;
import com.common.UserUtil;
import com.entity.CommentRebackEntity;
import com.dorvifen.mvp.CollectModel;
import com.dorvifen.mvp.CommentModel;
import com.dorvifen.mvp.PraiseModel;
import com.dorvifen.mvp.view.DynamicView;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class DynamicModelImpl implements PraiseModel, CommentModel, CollectModel, IHttpRequest {
    private DynamicView mView;
    private FormBody.Builder builder;
    private String url;
    /**
     * commentid is set only by delComment and read by the type-4 success branch; code and hint
     * hold the last parsed response and keep their old values when parsing fails.
     */
    private String commentid="",code="",hint="";
    /**
     * Set by every call; httpPostRequset keeps the values of each request and puts them back
     * before its answer is handled, so the answer reaches the item it was sent for.
     */
    private int currentDynamicPos;
    /**
     * Set and restored by httpPostRequset and its callbacks; only requestFailure reads it, to
     * choose between telling the view and showing a toast.
     */
    private int currentRequestType;

    public DynamicModelImpl(DynamicView mView) {
        this.mView = mView;
    }

    @Override
    public void addPraise(int type, int currentDynamicPos, String comment_id, String news_id, Context mContext) {
        this.currentDynamicPos = currentDynamicPos;
        // Type 1 uses the news-comment endpoints and also sends news_id; any other type uses the
        // circle endpoints without it.
        if (type == 1) {
            url = "news/comment_praise_write";
        } else {
            url = "circle/praise_add";
        }
        builder = new FormBody.Builder();
        if (type == 1) {
            builder.add("news_id", news_id);
        }
        builder.add("id", comment_id);
        builder.add("token", UserUtil.getToken(MyApplication.getInstance().getApplicationContext()));
        builder.add("project_id", Constant.getProjectId(mContext));
        // Request type 1 means add praise; a successful answer gives "true" to refreshPraiseData.
        httpPostRequset(this, url, builder, null, null,1);
    }

    @Override
    public void cancelPraise(int type, int currentDynamicPos, String comment_id, String news_id, Context mContext) {
        this.currentDynamicPos = currentDynamicPos;
        if (type == 1) {
            url = "news/comment_cancel_praise";
        } else {
            url = "circle/praise_del";
        }
        builder = new FormBody.Builder();
        if (type == 1) {
            builder.add("news_id", news_id);
        }
        builder.add("id", comment_id);
        builder.add("project_id", Constant.getProjectId(mContext));
        builder.add("token", UserUtil.getToken(MyApplication.getInstance().getApplicationContext()));
        // Request type 2 means cancel praise; a successful answer gives "false" to
        // refreshPraiseData.
        httpPostRequset(this, url, builder, null, null,2);
    }

    @Override
    public void addComment(int currentDynamicPos, String id, String replyid, String content, Context mContext) {
        this.currentDynamicPos = currentDynamicPos;
        url = "circle/comment";
        builder = new FormBody.Builder();
        builder.add("circle_id", id);
        builder.add("content", content);
        builder.add("project_id", Constant.getProjectId(mContext));
        // An empty replyid sends id "0", so the comment is not a reply; replyid must not be null,
        // since equals is called on it.
        if (replyid.equals("")){
            builder.add("id", "0");
        }else {
            builder.add("id", replyid);
        }
        builder.add("token", UserUtil.getToken(MyApplication.getInstance().getApplicationContext()));
        // Request type 3 means add comment; failures and refusals of this type go to
        // refreshCommentData instead of a toast.
        httpPostRequset(this, url, builder, null, null,3);
    }

    @Override
    public void delComment(int currentDynamicPos, String commentid, Context mContext) {
        this.currentDynamicPos = currentDynamicPos;
        // Kept so that, when the delete succeeds, the view is told which comment to remove.
        this.commentid = commentid;
        url = "circle/del_comment";
        builder = new FormBody.Builder();
        builder.add("id", commentid);
        builder.add("project_id", Constant.getProjectId(mContext));
        builder.add("token", UserUtil.getToken(MyApplication.getInstance().getApplicationContext()));
        // Request type 4 means delete comment and is handled like type 3 on failure.
        httpPostRequset(this, url, builder, null, null,4);
    }

    @Override
    public void addCollect(int currentDynamicPos, String title, String id, Context mContext) {
        this.currentDynamicPos = currentDynamicPos;
        url = "collect/write";
        builder = new FormBody.Builder();
        // Adding and removing a favourite share the collect/write endpoint and category; only this
        // type field differs ("1" here, "2" in delCollect).
        builder.add("type", "1");
        builder.add("category_id", "5");
        builder.add("data_id", id);
        builder.add("project_id", Constant.getProjectId(mContext));
        builder.add("token", UserUtil.getToken(MyApplication.getInstance().getApplicationContext()));
        // Request types 5 and 6 pass "true" or "false" to refreshCollectData on success.
        httpPostRequset(this, url, builder, null, null,5);
    }

    @Override
    public void delCollect(int currentDynamicPos, String id, Context mContext) {
        this.currentDynamicPos = currentDynamicPos;
        url = "collect/write";
        builder = new FormBody.Builder();
        builder.add("type", "2");
        builder.add("category_id", "5");
        builder.add("data_id", id);
        builder.add("project_id", Constant.getProjectId(mContext));
        builder.add("token", UserUtil.getToken(MyApplication.getInstance().getApplicationContext()));
        httpPostRequset(this, url, builder, null, null,6);
    }

    /**
     * 普通的post请求
     */
    protected void httpPostRequset(IHttpRequest iHttpRequest, String url,
                                   FormBody.Builder builder, Class<?> cla, SwipeRefreshLayout swipeRefreshLayout, int requestType) {
        this.currentRequestType = requestType;
        // Copied before the asynchronous call because a later action overwrites the shared fields.
        // For example, a delete at position 3 followed by a praise at position 7 before the first
        // answer arrives would otherwise make the delete's answer use position 7 and the wrong
        // comment id.
        final int pos = currentDynamicPos;
        final String id = commentid;
        OkHttp.PostRequest(new IHttpRequest() {
            @Override
            public void responseSucceed(int type, String result, Object clazz) {
                currentDynamicPos = pos;
                commentid = id;
                currentRequestType = requestType;
                // Forwarding after the restore lets the handler read this request's position,
                // comment id and type from the fields.
                iHttpRequest.responseSucceed(type, result, clazz);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                currentDynamicPos = pos;
                commentid = id;
                currentRequestType = requestType;
                iHttpRequest.requestFailure(request, e);
            }
        }, url, builder, cla,swipeRefreshLayout,requestType);
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // A null exception gives an empty message, and a null exception message becomes the text
        // "null" through String.valueOf.
        String message = e == null ? "" : String.valueOf(e.getMessage());
        // Comment add or delete failures reach the view with empty code and type and the error
        // message as hint; other failures are only shown as a toast.
        if (currentRequestType == 3 || currentRequestType == 4) {
            mView.refreshCommentData(currentDynamicPos, "", message, "", null, null);
        } else {
            Toast.makeText(MyApplication.getInstance().getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void responseSucceed(int type, String result, Object clazz) {
        // If the result is not valid JSON, json stays null and the method returns below without
        // telling the view.
        JSONObject json = null;
        try {
            json = new JSONObject(result);
            code = json.optString("code");
            hint = json.optString("hint");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // unparsable response
        if (json == null) {
            return;
        }
        // Code "40000" reaches the view. A refused comment or delete also goes to the view (which
        // shows the hint and ends its loading); any other refusal shows the server hint as a toast.
        if (!json.optString("code").equals("40000") && (type == 3 || type == 4)) {
            mView.refreshCommentData(currentDynamicPos, code, hint, "", null, null);
        } else if (json.optString("code").equals("40000")) {
            // On success, types 1 and 2 pass the praised state and types 5 and 6 the favourite
            // state as the strings "true" and "false"; a type outside 1 to 6 does nothing.
            if (type == 1) {
                mView.refreshPraiseData(currentDynamicPos, code,hint, "true");
            } else if (type == 2) {
                mView.refreshPraiseData(currentDynamicPos, code,hint, "false");
            } else if (type == 3) {
                // The whole response is parsed again with fastjson, and its list is handed to the
                // view as the newly added comment.
                CommentRebackEntity commentRebackEntity = com.alibaba.fastjson.JSONObject.parseObject(result, CommentRebackEntity.class);
                mView.refreshCommentData(currentDynamicPos, code,hint, "add", null,commentRebackEntity.getList());
                // The saved draft text is cleared only after the comment is accepted, so a failed
                // send keeps it.
                LSharePreference.getInstance(MyApplication.getInstance().getApplicationContext()).setString("draftStr","");
            } else if (type == 4) {
                mView.refreshCommentData(currentDynamicPos, code,hint, "del", commentid, null);
            } else if (type == 5) {
                mView.refreshCollectData(currentDynamicPos,code,hint,"true");
            }else if (type == 6) {
                mView.refreshCollectData(currentDynamicPos,code,hint,"false");
            }
        } else {
            Toast.makeText(MyApplication.getInstance().getApplicationContext(), hint, Toast.LENGTH_SHORT).show();
        }
    }
}
