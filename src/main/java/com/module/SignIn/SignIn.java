/*
 * Drives a sign-in popup for an activity screen. The constructor builds a full-screen popup and a
 * loading dialog; initData then posts the sign request and wires click handlers. Both requests
 * pass this as the callback with a request code, 1 for signing in and 2 for toggling the reminder,
 * and responseSucceed branches on that code. The parsed sign response is kept in wyqHomeEntity,
 * which the reminder toggle reads to send and then flip the opposite flag, so the sign response
 * has to arrive before the reminder button is used.
 */
package com.module.SignIn;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUtil;
import com.common.Constant;
import com.common.UserUtil;
import com.module.SignIn.activity.ActivityMyScore;
import com.module.SignIn.adapter.WyqHomeAdapter;
import com.module.SignIn.entity.WyqHomeEntity;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.Fragment1Binding;
import org.obvaren.ihuihao.databinding.PopupwindowHomeWyqBinding;

public class SignIn extends BaseActivity implements IHttpRequest {
    private Context context;
    private Fragment1Binding mBinding;
    private PopupwindowHomeWyqBinding popupWindowBinding = null;
    protected Dialog dialog;
    private WyqHomeEntity wyqHomeEntity;
    private View view;
    private PopupWindow popupWindow;

    /**
     * The popup and dialog do not use mBinding, so building them before it is assigned works;
     * initClick does use it, so initData must come after construction.
     */
    public SignIn(Context context, Fragment1Binding binding) {
        this.context = context;
        initPopupwindow();
        initDialog();
        mBinding = binding;
    }
    /**
     * The request is sent before listeners are attached, but the popup only appears once the
     * response is handled, so the handlers are in place by then.
     */
    public void initData() {
        loadData();
        initClick();
    }


    private void initClick() {
        mBinding.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only hides the bottom bar; nothing in this class shows it again.
                mBinding.relBottom.setVisibility(View.INVISIBLE);
            }
        });
        popupWindowBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        popupWindowBinding.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        popupWindowBinding.btnTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setTips reads wyqHomeEntity, which only the request-code-1 response fills in.
                setTips();
            }
        });
        popupWindowBinding.myScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                Intent intent=new Intent(context, ActivityMyScore.class);
                context.startActivity(intent);
            }
        });
    }

    private void initPopupwindow() {
        view = View.inflate(context, R.layout.popupwindow_home_wyq, null);
        popupWindowBinding = DataBindingUtil.bind(view);
        // Sized to the full screen width and height, so the popup covers the whole activity.
        popupWindow = new PopupWindow(view, CommonUtil.getScreenWidth(context), CommonUtil.getScreenHeight(context));
        popupWindow.setAnimationStyle(R.style.popwin_anim_style_home);
        // Setting a background drawable lets a PopupWindow react to outside touches and dismiss
        // itself.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Taps on the popup's root, outside child views that handle their own clicks, close the
        // popup.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
    }

    private void initDialog() {
        dialog = new Dialog(context, R.style.dialog_load);
        dialog.setContentView(R.layout.dialog_load);
        // The loading dialog cannot be closed by touching outside; only responseSucceed cancels
        // it.
        dialog.setCanceledOnTouchOutside(false);
    }
    private void loadData(){
        dialog.show();
        String relativeUrl = "integral/sign";
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", UserUtil.getToken(context));
        builder.add("project_id", Constant.getProjectId(context));
        // Request code 1 routes the reply to the sign branch of responseSucceed.
        httpPostRequest(this, relativeUrl, builder, null, null, 1);
    }

    /**
     * 设置签到提醒
     */
    private void setTips(){
        dialog.show();
        String relativeUrl = "integral/remind";
        FormBody.Builder builder = new FormBody.Builder();
        // Sends the opposite of the stored flag: remind "1" sends "0", any other value sends "1".
        // Local state changes only after the server confirms.
        builder.add("remind",wyqHomeEntity.getList().getSignIn().getRemind().equals("1")?"0":"1");
        builder.add("token", UserUtil.getToken(context));
        builder.add("project_id", Constant.getProjectId(context));
        // Request code 2 routes the reply to the reminder branch.
        httpPostRequest(this, relativeUrl, builder, null, null, 2);
    }
    @Override
    public void responseSucceed(int requestCode, String result, Object mClass) {
        if (requestCode == 1){
            dialog.cancel();
            // Parsed with fastjson into the entity that setTips later reads and updates.
            wyqHomeEntity = JSONObject.parseObject(result, WyqHomeEntity.class);
            // A remind value of "1" shows the enabled icon and label; anything else shows the
            // disabled ones.
            if (wyqHomeEntity.getList().getSignIn().getRemind().equals("1")){
                popupWindowBinding.btnTips.setBackgroundResource(R.mipmap.yikaiqi_wyq);
                popupWindowBinding.tvCheckbox.setText("已设置签到提醒");
            }else{
                popupWindowBinding.btnTips.setBackgroundResource(R.mipmap.yiguanbi_wyq);
                popupWindowBinding.tvCheckbox.setText("已关闭签到提醒");
            }
            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            popupWindowBinding.recyclerview.setLayoutManager(linearLayoutManager);
            // The rule list is shown in a horizontal row inside the popup.
            WyqHomeAdapter wyqHomeAdapter = new WyqHomeAdapter(context, wyqHomeEntity.getList().getSignIn().getRuleList());
            popupWindowBinding.recyclerview.setAdapter(wyqHomeAdapter);
            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
            // A non-empty info message is also shown as a toast.
            if (!wyqHomeEntity.getList().getSignIn().getInfo().equals("")){
                CommonUtil.Toast(context,wyqHomeEntity.getList().getSignIn().getInfo());
            }
        }
        if (requestCode == 2){
            dialog.cancel();
            try {
                org.json.JSONObject jsonObject = new org.json.JSONObject(result);
                // Code "40000" means success: the stored flag and the UI flip to match what
                // setTips sent, so the next toggle sends the opposite again.
                if (jsonObject.getString("code").equals("40000")){
                    if (wyqHomeEntity.getList().getSignIn().getRemind().equals("1")){
                        popupWindowBinding.btnTips.setBackgroundResource(R.mipmap.yiguanbi_wyq);
                        popupWindowBinding.tvCheckbox.setText("已关闭签到提醒");
                        wyqHomeEntity.getList().getSignIn().setRemind("0");
                    }else{
                        popupWindowBinding.btnTips.setBackgroundResource(R.mipmap.yikaiqi_wyq);
                        popupWindowBinding.tvCheckbox.setText("已设置签到提醒");
                        wyqHomeEntity.getList().getSignIn().setRemind("1");
                    }
                    CommonUtil.Toast(context,jsonObject.getString("hint"));
                }else {
                    // Other codes only show the server's hint; the stored flag and the UI stay
                    // unchanged.
                    CommonUtil.Toast(context,jsonObject.getString("hint"));
                }
            } catch (JSONException e) {
                // A malformed body is only logged; the dialog was already cancelled above.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {

    }

}
