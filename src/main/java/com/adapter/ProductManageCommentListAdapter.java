/*
 * Shows product comments as a BaseQuickAdapter list built from recyclerview_comment_item, one row
 * per CommentListBean. convert fills the nickname, SKU info, text, avatar and star rating. A tap
 * on a row opens ActivityProductManageCommentDetail for that comment.
 */
package com.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.activity.ActivityProductManageCommentDetail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUtil;
import com.common.ImageLoad;
import com.entity.CommentListEntity;

import java.util.List;

import org.obvaren.ihuihao.R;

public class ProductManageCommentListAdapter extends BaseQuickAdapter<CommentListEntity.ListBean.CommentListBean> {
    private Context context;

    public ProductManageCommentListAdapter(Context context,List<CommentListEntity.ListBean.CommentListBean> data) {
        super(R.layout.recyclerview_comment_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder,final CommentListEntity.ListBean.CommentListBean commentListBean) {

        baseViewHolder.setText(R.id.name,commentListBean.getNickname());
        // The view with id time is given the SKU info text, not a time.
        baseViewHolder.setText(R.id.time,commentListBean.getSku_info());
        baseViewHolder.setText(R.id.comment,commentListBean.getContent());
        ImageLoad.getInstance().displayImage((ImageView) baseViewHolder.getView(R.id.icon), commentListBean.getHeadimgurl());
        // The star value arrives as a string and is parsed with Float.valueOf, so null throws
        // NullPointerException and non-numeric text throws NumberFormatException; e.g. "4" sets a
        // rating of 4.0.
        String praise=commentListBean.getStar();

        RatingBar ratingBar=(RatingBar)baseViewHolder.getView(R.id.ratingbar);
        ratingBar.setRating(Float.valueOf(praise));

        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                // The detail screen gets the comment's id under the "id" key.
                bundle.putString("id",commentListBean.getId());
                CommonUtil.StartActivity(context, ActivityProductManageCommentDetail.class,bundle);
            }
        });
    }
}
