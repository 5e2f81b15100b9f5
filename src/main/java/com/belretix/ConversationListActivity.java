/*
 * Shows the list of private conversations and loads display names and avatars for their peers.
 * onCreate reconnects RongIM if it is disconnected, sets up the layout and toolbar, and then asks
 * the RongIM client for all PRIVATE conversations. The target ids of those conversations are
 * joined into one comma-separated string and sent to the server in a single GET request. A
 * successful reply is parsed into mEntity, and mHandler copies each returned profile into RongIM's
 * user info cache.
 */
package com.belretix;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.common.Constant;
import com.common.UserUtil;
import com.entity.RongYunEntity;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.io.IOException;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;

public class ConversationListActivity extends BaseActivity implements IHttpRequest {
    private Toolbar mToolbar = null;
    private RongYunEntity mEntity = new RongYunEntity();
    private String id;
    /**
     * This handler runs on the looper of the thread that creates the activity, and only message 1
     * triggers the cache refresh.
     */
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==1){
                for (int i = 0; i < mEntity.getList().getRong_cloud().size(); i++) {
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(mEntity.getList().getRong_cloud().get(i).getId(), mEntity.getList().getRong_cloud().get(i).getName(),
                            Uri.parse(mEntity.getList().getRong_cloud().get(i).getHeadimgurl())));
                }
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The client reconnects only from the DISCONNECTED state. Any other state skips the
        // connect call.
        if (RongIMClient.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED) {
            Log("连接状态:----"+RongIMClient.getInstance().getCurrentConnectionStatus());
            RongYun mRongyun=new RongYun(context);
            mRongyun.connect(UserUtil.getRToken(context));

        }
        setContentView(R.layout.activity_conversation_list2);
        initView();
        // initConversion runs after initView. The conversation query is asynchronous, so the
        // profile request starts only when the query callback fires.
        initConversion();
    }

    private void initConversion() {
        // Only PRIVATE conversations are requested, so other conversation types get no profile
        // refresh from this screen.
        RongIM.getInstance().getRongIMClient().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                Log(conversations+"--0");
                // A null or empty list sends no request and leaves the user cache as it is.
                if(conversations==null||conversations.size()==0){

                }else{
                    // The first target id is stored alone and each later one is appended after a
                    // comma, so targets a, b and c give "a,b,c". The id field is rebuilt from
                    // scratch on each callback.
                    for (int i = 0; i < conversations.size(); i++) {
                        if(i==0){
                            id=conversations.get(i).getTargetId();
                        }else {
                            id=id+","+conversations.get(i).getTargetId();
                        }
                    }
                    getUserMassage(id);
                }
            }

            // If the conversation query fails, nothing is requested and names and avatars stay as
            // they are in the cache.
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        }, Conversation.ConversationType.PRIVATE);
    }

    private void initView() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        mToolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.app_text_white));
        mToolbar.setNavigationIcon(R.mipmap.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow only finishes this screen, with no keyboard hiding and no
                // redirect to the home screen.
                finish();
            }
        });
    }

    /**
     * 获取对话人聊天信息
     */
    private void getUserMassage(String id) {
        // The id list holds only the peers' ids and does not add the current user's Rong id.
        String url = "message/rong_cloud?token=" + UserUtil.getToken(context) + "&id=" + id;
        url += "&project_id=" + Constant.getProjectId(context);
        OkHttp.GetRequest(this, url, null, null, 0);
    }

    @Override
    public void responseSucceed(int type, String result, Object mClass) {
        try {
            JSONObject json = new JSONObject(result);
            // Only the code string 40000 parses the body into mEntity. Other codes show the hint
            // as a toast, and JSON errors are only printed.
            if(json.optString("code").equals("40000")){
                mEntity = JSON.parseObject(result, RongYunEntity.class);
                mHandler.sendEmptyMessage(1);
            }else{
                Toast(json.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {

    }
}
