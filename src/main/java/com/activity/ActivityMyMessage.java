/*
 * Shows unread badges for each kind of message and opens the matching list. Counts reload in every
 * onResume, from message/index and from the chat client's total unread count, so they update after
 * coming back from a list. Both the toolbar arrow and the back key go through back(), which sets
 * result 3 before finishing. The static activityMyMessage points at the live instance from
 * onCreate and is cleared in onDestroy only while it still points at this one.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUtil;
import com.common.Constant;
import com.common.UserUtil;

import hd.java.activity.ComMsgActivity;
import hd.java.activity.MyPropertyMsgActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.io.IOException;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityMyMessageBinding;

/**
 * 消息中心：online chat (with the chat client's unread count), trade and logistics, goods review,
 * fans, circle messages, reply (news) messages and my assets, each with its unread count from
 * message/index, and the site letters (ActivityAppLetter).
 * Leaving answers result 3, which the Me hub waits for to reload its message count.
 */
public class ActivityMyMessage extends BaseActivity implements IHttpRequest {
    /**
     * ActivityNewsMessage hides the news badge through this instance when it opens.
     */
    public static ActivityMyMessage activityMyMessage;
    public ActivityMyMessageBinding mBindng;

    /**
     * FragmentMyNew reloads its counts for request 2 answered with 3.
     */
    private static final int RESULT_MSG_NUM = 0x03;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBindng = DataBindingUtil.setContentView(this, R.layout.activity_my_message);
        // Set before any click, so screens opened from here can reach this instance.
        activityMyMessage = this;
        initToolBar(mBindng.toolbar, getString(R.string.activity_my_message_title));
        // Replaces the toolbar's default navigation so it also sets the result.
        mBindng.toolbar.setNavigationOnClickListener(v -> back());
        initClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
        initRongNum();
    }

    private void initClick() {
        mBindng.chatOnline.setOnClickListener(v -> RongIM.getInstance().startConversationList(context));
        // The three lists share one screen, told apart only by these titles.
        mBindng.rlLogistics.setOnClickListener(v -> startComMsg("交易物流"));
        mBindng.rlGoods.setOnClickListener(v -> startComMsg("商品审核"));
        mBindng.rlFans.setOnClickListener(v -> startComMsg("粉丝消息"));
        mBindng.newsMessage.setOnClickListener(v -> StartActivity(ActivityNewsMessage.class));
        mBindng.mailProperty.setOnClickListener(v -> StartActivity(MyPropertyMsgActivity.class));
        mBindng.industryCircle.setOnClickListener(v -> StartActivity(ActivityCircleMessage1.class));
        findViewById(R.id.app_letter).setOnClickListener(v -> StartActivity(ActivityAppLetter.class));
    }

    /**
     * ComMsgActivity picks its list by the title it is given.
     */
    private void startComMsg(String title) {
        Bundle bundle = new Bundle();
        bundle.putString("ComMsgActivityToolber", title);
        StartActivity(ComMsgActivity.class, bundle);
    }

    private void initData() {
        // No refresh view is passed, since this screen has no pull-to-refresh.
        httpGetRequest(this, "message/index?token=" + UserUtil.getToken(context)
                + "&project_id=" + Constant.getProjectId(context), null, null, 0);
    }

    private void initRongNum() {
        // The callback may arrive after the screen has been left; an error hides the chat badge
        // instead of showing an old count.
        RongIM.getInstance().getRongIMClient().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                // A null count becomes "0", which hides the badge.
                setNum(mBindng.RongYunNum, count == null ? "0" : String.valueOf(count));
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                mBindng.RongYunNum.setVisibility(View.GONE);
            }
        });
    }

    /**
     * A count above 0 shows its badge; 0 or nothing hides it.
     */
    private void setNum(TextView textView, String num) {
        // The count is compared as text, e.g. "5" shows 5, while "" or "0" hides the badge.
        if (CommonUtil.isEmpty(num) || num.equals("0")) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(num);
        }
    }

    @Override
    public void responseSucceed(int type, String response, Object mClass) {
        try {
            JSONObject object = new JSONObject(response);
            if (object.optString("code").equals("40000")) {
                JSONObject list = object.optJSONObject("list");
                // Without a "list" object, every badge keeps its previous state.
                if (list == null) {
                    return;
                }
                setNum(mBindng.tvLogistics, list.optString("order"));
                setNum(mBindng.tvGoods, list.optString("goods"));
                // The fans count is read from the key "funs".
                setNum(mBindng.tvFans, list.optString("funs"));
                setNum(mBindng.tvindustryCircle, list.optString("circle"));
                setNum(mBindng.tvnewsMessage, list.optString("news"));
                setNum(mBindng.tvProperty, list.optString("assets"));
            } else {
                Toast(object.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
    }

    private void back() {
        // Without this result the Me hub would not reload its message count.
        setResult(RESULT_MSG_NUM);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            // The key is consumed so the default back handling does not finish without the result.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A newer instance may already have replaced the static field, so it is cleared only if it
        // still refers to this screen.
        if (activityMyMessage == this) {
            activityMyMessage = null;
        }
    }
}
