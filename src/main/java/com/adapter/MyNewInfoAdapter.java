/*
 * Draws the member header of the profile page from the section list it is given, showing only the
 * member_info section and hiding the container of every other entry. The header shows the name,
 * the avatar, an optional background image, and the invite code with a copy action. It also shows
 * up to three icons taken from the section's first three items: item 0 for the message area and
 * badge, item 1 for iv_g, and item 2 for settings. initClick wires items 0 and 1 to the cart or
 * message screen by href, and the message screen opens for a result under REQUEST_MSG_NUM.
 */
package com.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.activity.ActivityMyMessage;
import com.activity.ActivityShoppingCar;
import com.common.CommonUtil;
import com.common.ImageLoad;
import com.custom.RoundImageView;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.MyNewEntity;
import com.google.gson.Gson;

import hd.java.activity.MyPersonalInfoSettingActivity;

import java.util.List;

import org.obvaren.ihuihao.R;

public class MyNewInfoAdapter extends BaseQuickAdapter<MyNewEntity.ListBean.SectionBean> {
    private Context mContext;
    private MyNewEntity mEntity;
    private Activity mActivity;

    public MyNewInfoAdapter(Context context, int layoutResId, List<MyNewEntity.ListBean.SectionBean> datas,MyNewEntity entity) {
        super(context, layoutResId, datas);
        mContext=context;
        // The context passed in must be an Activity, because this cast throws ClassCastException
        // otherwise and startActivityForResult is called on it.
        mActivity=(Activity) context;
        mEntity=entity;
    }
    /**
     * Request code sent with startActivityForResult when the message screen opens from either
     * icon, so the returning result can be recognised by this value.
     */
    public static final int REQUEST_MSG_NUM = 2;

    @Override
    protected void convert(BaseViewHolder helper, final MyNewEntity.ListBean.SectionBean item, int position) {
        LinearLayout view = (LinearLayout) helper.getView(R.id.ll_item);
        final RelativeLayout ll_items = (RelativeLayout) helper.getView(R.id.ll_items);

        RelativeLayout rl_message=(RelativeLayout) helper.getView(R.id.rl_message);
        RelativeLayout setting= (RelativeLayout) helper.getView(R.id.setting);

        if (item.getSection_type().equals("member_info")) {
            helper.setText(R.id.tv_username, item.getSection_title());
            RoundImageView ivHead = (RoundImageView) helper.getView(R.id.ivHead);
            final TextView TvNum = (TextView) helper.getView(R.id.TvNum);
            final TextView view1 = (TextView) helper.getView(R.id.TvNum_g);
            TextView tv_username=(TextView) helper.getView(R.id.tv_username);

            // Read from the entity's member info, not from the section item, so every member_info
            // row shows the same code.
            final String inviteCode=mEntity.getList().getMember_info().getInvite_code();
            TextView tvInviteCode=(TextView) helper.getView(R.id.tv_invite_code);
           if(inviteCode!=null&&inviteCode.length()!=0){
               // Appends to the text the view already holds, so the layout's label comes first and
               // the code after it.
               tvInviteCode.setText(tvInviteCode.getText().toString().concat(inviteCode));
           }

            helper.getView(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    CommonUtil.copy(inviteCode,mContext);
                    Toast("复制成功");
                }
            });

            // With a background image, the username text color is also set to app_text_bar;
            // without one, the layout's own color stays.
            if(!item.getSection_bgimg().equals("")){
                ImageLoad.glideLoader(mContext,(ImageView) helper.getView(R.id.iv_bgimg),item.getSection_bgimg());
                tv_username.setTextColor(ContextCompat.getColor(mContext, R.color.app_text_bar));

            }


            // The badge needs at least one section item. num must be empty or an integer string, and only
            // a positive count shows the badge.
            if (item.getSection_items().size()>0&&!item.getSection_items().get(0).getNum().equals("") && Integer.valueOf(item.getSection_items().get(0).getNum()) > 0) {

                    TvNum.setVisibility(View.VISIBLE);

            } else {
                TvNum.setVisibility(View.GONE);
            }
            if (!item.getSection_icon().equals("")) {
                ImageLoad.getInstance().displayImage(mContext, ivHead, item.getSection_icon());
            }

            ImageView iv_g= (ImageView) helper.getView(R.id.iv_g);
            ImageView message= (ImageView)helper.getView(R.id.message);
            ImageView imgSetting= (ImageView) helper.getView(R.id.img_setting);

            // Each of the three icons loads only when its item exists and has a non-empty icon;
            // for example, two items set message and iv_g and leave the settings icon as the
            // layout has it.
            if (item.getSection_items().size()>0&&!item.getSection_items().get(0).getIcon().equals("")) {
                ImageLoad.getInstance().displayImage(mContext, message, item.getSection_items().get(0).getIcon());
            }
            if (item.getSection_items().size()>1&&!item.getSection_items().get(1).getIcon().equals("")) {
                ImageLoad.getInstance().displayImage(mContext, iv_g, item.getSection_items().get(1).getIcon());
            }
            if (item.getSection_items().size()>2&&!item.getSection_items().get(2).getIcon().equals("")) {
                ImageLoad.getInstance().displayImage(mContext, imgSetting, item.getSection_items().get(2).getIcon());
                // The settings click is attached only here, so without a third item that has an
                // icon, setting gets no listener from this adapter.
                setting.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle=new Bundle();
                        bundle.putString("title","设置");
                        Gson gson=new Gson();
                        // The third item's children are passed as JSON under "data", with "设置" as
                        // the title.
                        bundle.putString("data",gson.toJson(item.getSection_items().get(2).getChild())  );
                        StartActivity( MyPersonalInfoSettingActivity.class, bundle);
                    }
                });
            }

            //我的点击事件

            initClick(item, iv_g,message,rl_message);



        } else {
            // Any section other than member_info collapses its container, since this adapter
            // receives the whole section list.
            ll_items.setVisibility(View.GONE);
        }
    }

    /**
     * Both listeners read item.getSection_items() at click time, not at bind time, and act only on
     * the hrefs mine_cart and mine_message; any other href does nothing.
     */
    private void initClick(final MyNewEntity.ListBean.SectionBean item, ImageView iv_g, ImageView message, RelativeLayout rl_message) {

        iv_g.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A true result from CommonUtil.onClick() drops the click, and so does a list with
                // fewer than two items.
                if(CommonUtil.onClick()){

                }else if(item.getSection_items().size()<2){

                }else {

                    // iv_g follows the second item's href: mine_cart opens the cart, and
                    // mine_message opens the message screen for a result.
                    if(item.getSection_items().get(1).getHref().equals("mine_cart")){
                        CommonUtil.StartActivity(mContext,ActivityShoppingCar.class);
                    }else if(item.getSection_items().get(1).getHref().equals("mine_message")){
                        Intent intent = new Intent(mContext, ActivityMyMessage.class);
                        mActivity.startActivityForResult(intent,REQUEST_MSG_NUM);
                    }
                }
            }
        });
        rl_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(CommonUtil.onClick()){

                }else if(item.getSection_items().size()<1){

                }else {
                    // The click is dropped when there is no first item.
                    if(item.getSection_items().get(0).getHref().equals("mine_cart")){
                        CommonUtil.StartActivity(mContext,ActivityShoppingCar.class);
                    }else if(item.getSection_items().get(0).getHref().equals("mine_message")){
                        Intent intent = new Intent(mContext, ActivityMyMessage.class);
                        mActivity.startActivityForResult(intent,REQUEST_MSG_NUM);
                    }
                }
            }
        });
    }

}
