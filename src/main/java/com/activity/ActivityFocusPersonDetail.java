/*
 * Shows another user's profile and lets the viewer follow, unfollow or chat with them. Each time
 * the screen resumes, it requests the profile for the "id" extra. A reply with code 40000 is
 * parsed into entity, and message 1 is posted to the handler, which fills the views and sets the
 * send button's label. The send button's click listener reads that label back to choose between
 * opening a chat and following. A follow or unfollow that returns 40000 requests the profile
 * again, so the buttons match the new state.
 */
package com.activity;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.Constant;
import com.common.UserUtil;
import com.custom.CustomDialog;
import com.entity.FocusPersonDetailEntity;

import io.rong.imkit.RongIM;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityFocusPersonDetailBinding;

/**
 * 关注用户信息
 */
public class ActivityFocusPersonDetail extends BaseActivity implements IHttpRequest {
    private ActivityFocusPersonDetailBinding binding = null;
    /**
     * Filled from the intent in onCreate. It is sent as uid in both the profile and follow
     * requests, and passed on to the history screen.
     */
    private String id = "";

    /**
     * Starts as an empty entity and is replaced by each parsed profile reply. The click listeners
     * read user info from here rather than from userInfoBean.
     */
    private FocusPersonDetailEntity entity = new FocusPersonDetailEntity();
    private FocusPersonDetailEntity.ListBean.UserInfoBean userInfoBean = new FocusPersonDetailEntity.ListBean.UserInfoBean();

    /**
     * Created while the activity is constructed, so handleMessage runs on the main thread. Only
     * what == 1 is acted on.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                userInfoBean = entity.getList().getUserInfo();

                // An empty head image URL leaves the avatar view as the layout set it.
                if (!userInfoBean.getHeadimgurl().equals("")) {
                    LoadImage(binding.imgUser, userInfoBean.getHeadimgurl());
                }

                binding.tvUser.setText(userInfoBean.getNickname());
                binding.tvAccount.setText(userInfoBean.getAccount());
                binding.tvCompany.setText(userInfoBean.getCompany_name());

                // At most the first three album entries are shown, one per image view. With five
                // entries only indices 0 to 2 load, and with none all three views are left
                // untouched.
                if (userInfoBean.getAlbum().size() >= 3) {
                    LoadImage(binding.img1, userInfoBean.getAlbum().get(0));
                    LoadImage(binding.img2, userInfoBean.getAlbum().get(1));
                    LoadImage(binding.img3, userInfoBean.getAlbum().get(2));

                } else if (userInfoBean.getAlbum().size() == 2) {
                    LoadImage(binding.img1, userInfoBean.getAlbum().get(0));
                    LoadImage(binding.img2, userInfoBean.getAlbum().get(1));

                } else if (userInfoBean.getAlbum().size() == 1) {
                    LoadImage(binding.img1, userInfoBean.getAlbum().get(0));
                }

                // The send button's label is the state the click listener in initClick branches
                // on, so these strings must match the ones compared there. On one's own profile
                // both buttons are hidden.
                if (userInfoBean.getIs_myself().equals("1")) {
                    binding.send.setVisibility(View.GONE);
                    binding.focausNo.setVisibility(View.GONE);
                } else {
                    if (userInfoBean.getIs_focus().equals("1")) {
                        binding.send.setText("发消息");
                        binding.send.setVisibility(View.VISIBLE);
                        binding.focausNo.setVisibility(View.VISIBLE);
                    } else {
                        binding.send.setText("关注");
                        binding.send.setVisibility(View.VISIBLE);
                        binding.focausNo.setVisibility(View.GONE);
                    }
                }

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_focus_person_detail);
        initToolBar();

        id = getIntent().getStringExtra("id");

        initClick();

    }

    private void initToolBar() {
        binding.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        binding.toolbar.setNavigationIcon(R.mipmap.ic_back);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    private void initClick() {
        //我的动态
        binding.linPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                StartActivity(ActivityDorviFenHistoryNew.class, bundle);
            }
        });

        //发消息 关注
        binding.send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The action comes from the label the handler last set, not from a separate flag.
                if (binding.send.getText().equals("发消息")) {

                    if (UserUtil.isLogin(context) && UserUtil.isLogin(context) && !entity.getList().getUserInfo().getId().equals("")) {
                        // A user without a company name is chatted with as "m_" plus their id,
                        // others as "c_" plus their company id; for id 42 and no company the
                        // target is "m_42". If the target equals the viewer's own rid, the
                        // conversation list opens instead of a private chat.
                        if (entity.getList().getUserInfo().getCompany_name().equals("")) {

                            if (UserUtil.getRid(context).equals("m_" + entity.getList().getUserInfo().getId())) {
                                RongIM.getInstance().startConversationList(context);
                            } else {
                                RongIM.getInstance().startPrivateChat(context, "m_" + entity.getList().getUserInfo().getId(), entity.getList().getUserInfo().getNickname());
                            }
                        } else {
                            if (UserUtil.getRid(context).equals("c_" + entity.getList().getUserInfo().getCompany_id())) {
                                RongIM.getInstance().startConversationList(context);
                            } else {
                                RongIM.getInstance().startPrivateChat(context, "c_" + entity.getList().getUserInfo().getCompany_id(), entity.getList().getUserInfo().getCompany_name());
                            }
                        }
                    }

                } else if (binding.send.getText().equals("关注")) {
                    // When not logged in, the tap does nothing.
                    if (UserUtil.isLogin(context)) {
                        requestFocusData(id, "add");
                    }
                }
            }
        });

        binding.focausNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //弹出确认框
                CustomDialog customDialog = new CustomDialog.Builder(context).setMessage("取消关注后,您的关注模块将收不到该用户的动态信息,请三思哦？").setNegativeButton("我再想想", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("取消关注", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The dialog closes before the unfollow request goes out; the reply then
                        // reloads the profile.
                        requestFocusData(id, "cancle");
                    }
                }).create();
                customDialog.show();
            }
        });

    }

    //请求页面数据
    private void requestData() {
        // The GET query is built by concatenation. Tag 0 routes the reply to the profile branch of
        // responseSucceed.
        String url = "circle/member_info?";
        url = url + "uid=" + id
                + "&token=" + UserUtil.getToken(context)
                + "&project_id=" + Constant.getProjectId(context);
        httpGetRequest(this, url, null, null, 0);
    }

    //关注 取消关注
    private void requestFocusData(String id, String type) {
        // The parameter id shadows the field, and every caller passes the field's value. Tag 1
        // routes the reply to the follow branch.
        startLoad(1);
        String url = "";
        // "add" posts to focus_add and "cancle" posts to focus_del, both with the same uid and
        // token form.
        if (type.equals("add")) {
            url = Constant.getAppId(context) + "/user_follows/focus_add";
        } else if (type.equals("cancle")) {
            url = Constant.getAppId(context) + "/user_follows/focus_del";
        }
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("uid", id);
        builder.add("token", UserUtil.getToken(context));
        httpPostRequest(this, url, builder, null, null, 1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume, not just in onCreate, refreshes the profile after the user
        // returns from another screen.
        startLoad(4);
        requestData();
    }


    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        // The loading indicator is stopped before the reply is examined, whichever tag it carries.
        stopLoad();
        if (type == 0) {
            try {
                JSONObject object = new JSONObject(s);
                if (object.optInt("code") == 40000) {
                    // The reply is parsed here, but views are only touched once the handler
                    // receives message 1.
                    entity = JSON.parseObject(s, FocusPersonDetailEntity.class);
                    handler.sendEmptyMessage(1);
                } else {
                    Toast(object.getString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (type == 1) {
            //关注 取消关注
            try {
                JSONObject object = new JSONObject(s);
                if (object.optInt("code") == 40000) {
                    Toast(object.getString("hint"));
                    // Reloading flips the send label and the unfollow button to match the new
                    // follow state. Replies with other codes show nothing.
                    requestData();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // A failed request only hides the loading indicator; the views keep what they last showed.
        stopLoad();
    }
}
