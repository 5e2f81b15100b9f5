/*
 * Shows the comments on a news item, each with its own nested list of replies, and handles praise
 * and delete actions on them. convert binds a comment row, builds an
 * InformationsNewDetailsReplyAdapter for its replies, and wires taps to the company page, the
 * reply screen, the praise toggle and delete. Praise and delete go through InformationsModel. This
 * class also implements the model's refresh interface, and onRefeshs applies changes to mData.
 * Delete takes two steps: the tap stores the index in mInt and opens DialogTool, then
 * onDialogOkClick sends the deletion for that stored index.
 */
package com.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.activity.ActivityInformationReply;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUtil;
import com.common.GoToActivity;
import com.common.ImageLoad;
import com.common.UserUtil;
import com.custom.DialogTool;
import com.custom.Loger;
import com.entity.InformationDetailsNewEntity;
import com.dorvifen.widget.ClickShowMoreLayout;
import com.telbelix.model.InformationsModel;
import com.telbelix.view.IDialogTool;
import com.telbelix.view.IInformationsRefesh;

import java.util.List;

import org.obvaren.ihuihao.R;

public class InformationsNewDetailsAdapter extends BaseQuickAdapter<InformationDetailsNewEntity.ListBean.NewsBean.CommentListBean> implements IInformationsRefesh, IDialogTool {

    private Context mContext;
    /**
     * The same list that is passed to the base adapter. It is kept so praise and delete handling
     * can index and edit it directly.
     */
    private List<InformationDetailsNewEntity.ListBean.NewsBean.CommentListBean> mData;
    /**
     * Replaced on every convert call, so it refers only to the reply adapter of the row bound most
     * recently.
     */
    private InformationsNewDetailsReplyAdapter mAdapter = null;
    private InformationsModel mModel = null;
    private DialogTool mDialogTool = null;
    /**
     * Index of the comment waiting for delete confirmation. It is set by a delete tap, then read
     * by onDialogOkClick. A second tap overwrites it.
     */
    private int mInt;

    public InformationsNewDetailsAdapter(Context context, List<InformationDetailsNewEntity.ListBean.NewsBean.CommentListBean> data) {
        super(R.layout.listview_information_item, data);
        this.mContext = context;
        this.mData = data;
        // Both helpers receive this adapter, which implements IDialogTool and IInformationsRefesh.
        mDialogTool = new DialogTool(context, this);
        mModel = new InformationsModel(mContext, this);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final InformationDetailsNewEntity.ListBean.NewsBean.CommentListBean item) {
        // Marking the holder non-recyclable keeps each row's nested reply list and listeners from
        // being reused for another comment.
        holder.setIsRecyclable(false);
        ImageLoad.getInstance().displayImage(mContext, (ImageView) holder.getView(R.id.iv_head), item.getHead_pic());
        final ImageView ivPraise = (ImageView) holder.getView(R.id.ivPraise);
        ClickShowMoreLayout ClickShowMoreLayout1 = (ClickShowMoreLayout) holder.getView(R.id.item_text_field);
        ClickShowMoreLayout1.setText(item.getContent());
        //设置超链接文本是否背景有颜色
        ClickShowMoreLayout1.setmClickTextBackgroundColor();
        final TextView tvUserName = (TextView) holder.getView(R.id.tvUserName);
        final TextView tvCompany = (TextView) holder.getView(R.id.tvCompany);
        final TextView tvTime = (TextView) holder.getView(R.id.tvTime);
        final TextView tvDelete = (TextView) holder.getView(R.id.tvDelete);
        final TextView tvCommentCount = (TextView) holder.getView(R.id.tvCommentCount);
        final TextView tvPraiseCount = (TextView) holder.getView(R.id.tvPraiseCount);
        TextView tvLine = (TextView) holder.getView(R.id.tvLine);
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_view);
        //设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // A fresh layout manager and reply adapter are created on every bind, built from this
        // comment's own reply list.
        mAdapter = new InformationsNewDetailsReplyAdapter(mContext, item.getReply_list());
        //设置adapter
        recyclerView.setAdapter(mAdapter);
        //初始化获取的值
        initData(item, ivPraise, tvUserName, tvCompany, tvTime, tvDelete, tvCommentCount, tvPraiseCount, tvLine);
        // Tapping the company name opens the company page only when the name is non-empty, and
        // passes the company id under the key id.
        tvCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A true result means the tap is ignored.
                if (CommonUtil.onClick()) {
                    return;
                }
                //进入公司主页
                if (!item.getCompany_name().equals("")) {
                    Bundle b = new Bundle();
                    b.putString("id", item.getCompany_id());
                    GoToActivity.gotoCompany(mContext, b);
                }
            }
        });
        //资讯点击事件
        holder.convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.onClick()) {
                    return;
                }
                // The reply screen receives this comment's id under the key id.
                Bundle b = new Bundle();
                b.putString("id", item.getId());
                CommonUtil.StartActivity(mContext, ActivityInformationReply.class, b);
            }
        });
        //获取点赞状态，点击修改状态
        ivPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-out users get no response. Code 40007 sends an add, code 40008 sends a
                // removal, and any other code does nothing. The minus one turns the adapter
                // position into an mData index: for example, adapter position 3 gives index 2,
                // which is handed to the model.
                if (UserUtil.isLogin(mContext)) {
                    //如果未点赞，进入点赞流程
                    if (item.getPraise_code().equals("40007")) {
                        mModel.praiseAdd(item.getNews_id(), item.getId(), holder.getAdapterPosition() - 1);
                    } else if (item.getPraise_code().equals("40008")) {
                       mModel.praiseDel(item.getNews_id(), item.getId(), holder.getAdapterPosition() - 1);
                    }
                }
            }
        });
        //删除
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is deleted yet. The index waits in mInt until the dialog's OK button
                // calls onDialogOkClick.
                mInt = holder.getAdapterPosition() - 1;
                if (mData.size() == 1) {
                    //只剩一条数据时下标归零
                    mInt = 0;
                }
                mDialogTool.dialogShow(mContext.getString(R.string.tips_tips), mContext.getString(R.string.tips_delete));
            }
        });
    }

    private void initData(InformationDetailsNewEntity.ListBean.NewsBean.CommentListBean item, ImageView ivPraise, TextView tvUserName, TextView tvCompany, TextView tvTime, TextView tvDelete, TextView tvCommentCount, TextView tvPraiseCount, TextView tvLine) {
        //根据点赞状态设置图标
        if (item.getPraise_code().equals("40007")) {
            ivPraise.setBackgroundResource(R.mipmap.praisefalse);
        } else if (item.getPraise_code().equals("40008")) {
            ivPraise.setBackgroundResource(R.mipmap.praisetrue);
        }
        //用户昵称赋值
        tvUserName.setText(item.getUsername());
        // The separator beside the company name is shown only when a company name exists.
        if (item.getCompany_name().equals("")) {
            tvLine.setVisibility(View.GONE);
        } else {
            tvLine.setVisibility(View.VISIBLE);
        }
        //企业昵称赋值
        tvCompany.setText(item.getCompany_name());
        //时间赋值
        tvTime.setText(item.getCreated_at());
        //是否可以删除
        if (item.getDelect_code().equals("40009")) {
            // Code 40009 hides the delete control and code 40010 shows it. Other codes leave its
            // visibility unchanged.
            tvDelete.setVisibility(View.GONE);
        } else if (item.getDelect_code().equals("40010")) {
            tvDelete.setVisibility(View.VISIBLE);
            tvDelete.setText(mContext.getString(R.string.delete));
        }
        //回复数是否显示
        int replycount = Integer.parseInt(item.getReply_count());
        if (replycount > 0 && replycount <= 999) {
            //赋值
            tvCommentCount.setVisibility(View.VISIBLE);
            tvCommentCount.setText(replycount + "");
        } else if (replycount > 999) {
            tvCommentCount.setVisibility(View.VISIBLE);
            tvCommentCount.setText("999+");
        } else {
            tvCommentCount.setVisibility(View.VISIBLE);
        }
        //点赞数是否显示
        int praisecount = Integer.parseInt(item.getPraise_count());
        if (praisecount > 0 && praisecount <= 999) {
            //赋值
            tvPraiseCount.setVisibility(View.VISIBLE);
            tvPraiseCount.setText(praisecount + "");
        } else if (praisecount > 999) {
            tvPraiseCount.setVisibility(View.VISIBLE);
            tvPraiseCount.setText("999+");
        } else {
            tvPraiseCount.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onRefeshs(int type, int position) {
        Loger.e(mData);
        // For types 1, 2 and 3 the position argument indexes mData directly. Type 3 removes the
        // row at that position.
        if (type == 1) {
            //修改点赞状态为true,同时将点赞数量加1
            mData.get(position).setPraise_code("40008");
            // The count is stored as a string, so it is parsed, incremented and turned back into
            // text; for example, 5 becomes 6. notifyDataSetChanged then rebinds every row so the
            // icon and number update.
            mData.get(position).setPraise_count("" + (Integer.valueOf(mData.get(position).getPraise_count()) + 1));
            notifyDataSetChanged();
        } else if (type == 2) {
            //修改点赞状态为false,同时将点赞数量减1
            mData.get(position).setPraise_code("40007");
            // Decrements the same way; for example, 6 becomes 5.
            mData.get(position).setPraise_count("" + (Integer.valueOf(mData.get(position).getPraise_count()) - 1));
            notifyDataSetChanged();
        } else if (type == 3) {
            //删除之后的数据刷新操作
            remove(position);
            // remove is the base adapter's method and takes the entry out of its data. The full
            // refresh that follows rebinds the remaining rows.
            notifyDataSetChanged();
        }
    }

    @Override
    public void onDialogOkClick() {
        // Sends the stored comment's id together with its index, so the confirmed comment is the
        // one last tapped for deletion.
        mModel.commentDel(mData.get(mInt).getId(), mInt);
    }

    @Override
    public void onDialogCancelClick() {

    }
}
