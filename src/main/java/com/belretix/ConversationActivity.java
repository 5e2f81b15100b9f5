/*
 * Opens a one-to-one chat screen and fills in the names and avatars shown in it. On creation it
 * reconnects the RongIM client if the client is disconnected, sets up the layout and toolbar, and
 * reads targetId and title from the data URI of the launching intent. It then asks the server for
 * profile data in one GET request. The reply arrives in responseSucceed, is parsed into mEntity,
 * and is handed to mHandler, which writes each profile into RongIM's user info cache. Going back
 * hides the keyboard and, when this screen is the task root, opens the home screen first.
 */
package com.belretix;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.activity.ActivityMainHome;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.common.Constant;
import com.common.UserUtil;
import com.entity.RongYunEntity;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.io.IOException;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;

public class ConversationActivity extends BaseActivity implements RongIM.UserInfoProvider,IHttpRequest {
    private Toolbar mToolbar = null;
    private RongYunEntity mEntity = new RongYunEntity();
    private String name;
    /**
     * A Handler built with no looper argument binds to the looper of the thread that creates the
     * activity. The cache refresh therefore runs there once responseSucceed sends message 1.
     */
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==1){
                // Each rong_cloud entry becomes a UserInfo made from its id, name and parsed
                // avatar URL, and replaces the cached profile for that id.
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
        // The client reconnects only when its status is exactly DISCONNECTED. Other states such as
        // CONNECTING or NETWORK_UNAVAILABLE leave the connection alone.
        if (RongIMClient.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED) {
            Log("连接状态:----"+RongIMClient.getInstance().getCurrentConnectionStatus());
            RongYun mRongyun=new RongYun(context);
            // The connect call returns at once and its result goes to RongYun's callbacks, so the
            // layout is set up without waiting for the connection.
            mRongyun.connect(UserUtil.getRToken(context));

        }
        setContentView(R.layout.activity_conversation);
        initView();
    }

    private void initView() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        mToolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.app_text_bar));
        mToolbar.setNavigationIcon(R.mipmap.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The intent must carry a data URI with targetId and title query parameters, because
        // getData() returning null would throw here.
        getUserMassage(getIntent().getData().getQueryParameter("targetId"));
        name = getIntent().getData().getQueryParameter("title");
        mToolbar.setTitle(name);
    }

    /**
     * 获取对话人聊天信息
     */
    private void getUserMassage(String id) {
        // The id parameter sends the peer id and the current user's Rong id separated by a comma,
        // so one reply covers both sides. For example, target 12 and own id 7 give id=12,7.
        String url = "message/rong_cloud?token=" + UserUtil.getToken(context) + "&id=" + id+","+UserUtil.getRid(context);
        url += "&project_id=" + Constant.getProjectId(context);
        // The reply comes back to this activity through responseSucceed or requestFailure, because
        // the activity is passed as the IHttpRequest.
        OkHttp.GetRequest(this, url, null, null, 0);
    }

    @Override
    public UserInfo getUserInfo(String id) {
        Log.e("123","--------0");
        return null;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        View view = getWindow().peekDecorView();
        InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        // When no other activity sits below this one in its task, the home screen is started so
        // that leaving the chat does not leave the app.
        if (isTaskRoot()) {
            Intent intent = new Intent(ConversationActivity.this, ActivityMainHome.class);
            startActivity(intent);
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void responseSucceed(int type, String result, Object mClass) {
        try {
            JSONObject json = new JSONObject(result);
            // Only a code field equal to the string 40000 counts as success. Any other code shows
            // the server's hint text as a toast, and a body that is not JSON is only printed as a
            // stack trace.
            if(json.optString("code").equals("40000")){
                mEntity = JSON.parseObject(result, RongYunEntity.class);
                // mEntity is replaced before the message is sent, so the handler reads the new
                // reply.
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
