/*
 * Shows one news comment with its replies and lets a logged-in user reply to it. onRefresh sends
 * the comment_item GET tagged REQUEST_LOAD. responseSucceed then fills the header from the comment
 * object and refills mReplies, the list the adapter was built on. The send button posts the text
 * tagged REQUEST_REPLY; on success the box is cleared and the comment is reloaded, so the new
 * reply comes from the server.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;

import com.adapter.InformationCommentAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUtil;
import com.common.Constant;
import com.common.EmojiUtil;
import com.common.UserUtil;
import com.entity.InformationReplyNewEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityInformationReplyBinding;

/**
 * 评论详情：one comment on a news article ("id" = the comment id) with its replies, and a box to
 * reply to it (logged in only).
 */
public class ActivityInformationReply extends BaseActivity implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener {
    private static final int REQUEST_LOAD = 0;
    private static final int REQUEST_REPLY = 1;

    private ActivityInformationReplyBinding mBinding;
    private String mId = "";
    /**
     * Shared with the adapter, which was built on this very list; it is cleared and refilled in
     * place and the adapter is then notified, so the reference must not be replaced.
     */
    private final List<InformationReplyNewEntity.ListBean.CommentBean.ReplyListBean> mReplies = new ArrayList<>();
    private InformationCommentAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_information_reply);
        initToolBar(mBinding.toolbar, getString(R.string.activity_information_reply_title));
        // The same comment id serves both the load and the reply post.
        mId = getIntent().getExtras() == null ? "" : getIntent().getExtras().getString("id", "");
        mAdapter = new InformationCommentAdapter(context, mReplies);
        mBinding.lvReply.setAdapter(mAdapter);
        mBinding.swipe.setOnRefreshListener(this);
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_home_color));
        EmojiUtil.setProhibitEmoji(mBinding.etComment);
        mBinding.btnSend.setOnClickListener(v -> {
            // The quick-tap guard comes first, then the login check; either one ends the tap here
            // without sending a request.
            if (CommonUtil.onClick() || !UserUtil.isLogin(context)) {
                return;
            }
            String content = mBinding.etComment.getText().toString().trim();
            // The text is trimmed first, so a reply of only spaces counts as empty.
            if (CommonUtil.isEmpty(content)) {
                Toast("请输入评论内容");
                return;
            }
            reply(content);
        });
        // The spinner is set by hand because calling onRefresh directly does not show it.
        CommonUtil.setRefreshing(mBinding.swipe, true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        httpGetRequest(this, "news/comment_item?id=" + mId + "&token=" + UserUtil.getToken(context)
                + "&project_id=" + Constant.getProjectId(context), null, mBinding.swipe, REQUEST_LOAD);
    }

    private void reply(String content) {
        startLoad(1);
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("id", mId);
        builder.add("content", content);
        builder.add("token", UserUtil.getToken(context));
        builder.add("project_id", Constant.getProjectId(context));
        httpPostRequest(this, "news/comment_reply", builder, null, null, REQUEST_REPLY);
    }

    @Override
    public void responseSucceed(int type, String response, Object mClass) {
        stopLoad();
        mBinding.swipe.setRefreshing(false);
        try {
            JSONObject object = new JSONObject(response);
            // Any code other than 40000 shows the hint, for both request kinds, and changes
            // nothing else.
            if (!object.optString("code").equals("40000")) {
                Toast(object.optString("hint"));
                return;
            }
            if (type == REQUEST_LOAD) {
                // getJSONObject throws when list or comment is missing; the catch only logs it,
                // and the views keep what they had.
                JSONObject comment = object.getJSONObject("list").getJSONObject("comment");
                mBinding.tvName.setText(comment.optString("username"));
                mBinding.tvTime.setText(comment.optString("created_at"));
                mBinding.tvContent.setText(comment.optString("content"));
                LoadImage(mBinding.ivHead, comment.optString("head_pic"));
                InformationReplyNewEntity entity = JSON.parseObject(response, InformationReplyNewEntity.class);
                mReplies.clear();
                // A missing reply_list still leaves the old replies cleared, so the list shows
                // empty.
                if (entity.getList().getComment().getReply_list() != null) {
                    mReplies.addAll(entity.getList().getComment().getReply_list());
                }
                mAdapter.notifyDataSetChanged();
            } else if (type == REQUEST_REPLY) {
                Toast(object.optString("hint"));
                mBinding.etComment.setText("");
                // Reloading after a reply pulls the new reply from the server instead of adding it
                // locally.
                onRefresh();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        mBinding.swipe.setRefreshing(false);
    }
}
