/*
 * Binds one comment's replies inside its nested list, showing the avatar, name, content and time
 * of each. It builds on the BaseQuickAdapter from com.custom.baserecycleviewadapter, whose convert
 * also receives the position. convert fetches the views and passes the filling to initData. It
 * then makes the replier's name open the company page when the reply has a company name.
 */
package com.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.CommonUtil;
import com.common.GoToActivity;
import com.common.ImageLoad;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.InformationDetailsNewEntity;
import com.dorvifen.widget.ClickShowMoreLayout;

import java.util.List;

import org.obvaren.ihuihao.R;

public class InformationsNewDetailsReplyAdapter extends BaseQuickAdapter<InformationDetailsNewEntity.ListBean.NewsBean.CommentListBean.ReplyListBean> {
    private Context mContext;

    public InformationsNewDetailsReplyAdapter(Context context, List<InformationDetailsNewEntity.ListBean.NewsBean.CommentListBean.ReplyListBean> data) {
        // The context goes to the base adapter and is also kept in mContext for image loading,
        // resources and navigation.
        super(context, R.layout.listview_information_item_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final InformationDetailsNewEntity.ListBean.NewsBean.CommentListBean.ReplyListBean item, int position) {
        // Each reply row is kept out of recycling, so its views and listener stay tied to this
        // reply.
        helper.setIsRecyclable(false);
        ImageView iv_head = (ImageView) helper.getView(R.id.iv_head);
        TextView tvUserName = (TextView) helper.getView(R.id.tvUserName);
        TextView view = (TextView) helper.getView(R.id.tvCompany);
        TextView view1 = (TextView) helper.getView(R.id.tvLine);
        ClickShowMoreLayout mClickShowMoreLayout = (ClickShowMoreLayout) helper.getView(R.id.tvContent);
        //设置超链接文本是否背景有颜色
        mClickShowMoreLayout.setmClickTextBackgroundColor();
        initData(helper, item, iv_head, tvUserName, mClickShowMoreLayout);
        //跳转公司详情
        tvUserName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A true result drops the tap.
                if (CommonUtil.onClick()) {
                    return;
                }
                //进入公司主页
                if (!item.getCompany_name().equals("")) {
                    // Only replies with a non-empty company name navigate, and the company id is
                    // passed under the key id.
                    Bundle b = new Bundle();
                    b.putString("id", item.getCompany_id());
                    GoToActivity.gotoCompany(mContext, b);
                }
            }
        });

    }

    private void initData(BaseViewHolder helper, InformationDetailsNewEntity.ListBean.NewsBean.CommentListBean.ReplyListBean item, ImageView iv_head, TextView tvUserName, ClickShowMoreLayout mClickShowMoreLayout) {
        // tvTime is looked up here rather than in convert; the other views arrive as arguments.
        TextView tvTime = (TextView) helper.getView(R.id.tvTime);
        //头像赋值
        ImageLoad.getInstance().displayImage(mContext, iv_head, item.getHead_pic());
        //用户昵称赋值
        tvUserName.setText(item.getUsername());
        //判断用户昵称是否需要栏目变色
        if (!item.getCompany_name().equals("")) {
            tvUserName.setTextColor(mContext.getResources().getColor(R.color.app_home_color));
        } else {
            tvUserName.setTextColor(mContext.getResources().getColor(R.color.app_home_color));
        }
        //回复内容赋值
        mClickShowMoreLayout.setText(item.getContent());
        //回复时间赋值
        tvTime.setText(item.getCreated_at());
    }

}
