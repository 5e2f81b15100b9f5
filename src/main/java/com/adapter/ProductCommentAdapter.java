/*
 * Binds one product comment row: nickname, SKU text, comment content, avatar image and a star
 * rating parsed from a string in the bean.
 */
package com.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.ImageLoad;
import com.entity.ProductComment;

import java.util.List;

import org.obvaren.ihuihao.R;

public class ProductCommentAdapter extends BaseQuickAdapter<ProductComment.ListBean.CommentListBean> {

    private Context mContext;

    public ProductCommentAdapter(Context context, List<ProductComment.ListBean.CommentListBean> data) {
        super(R.layout.recyclerview_comment_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ProductComment.ListBean.CommentListBean commentListBean) {
        baseViewHolder.setText(R.id.name, commentListBean.getNickname());
        // The view with id time shows the SKU info, not a timestamp.
        baseViewHolder.setText(R.id.time, commentListBean.getSku_info());
        baseViewHolder.setText(R.id.comment, commentListBean.getContent());
        ImageLoad.getInstance().displayImage((ImageView) baseViewHolder.getView(R.id.icon), commentListBean.getHeadimgurl());
        String collect = commentListBean.getStar();
        RatingBar ratingBar = baseViewHolder.getView(R.id.ratingbar);
        // Float.valueOf turns a star string such as "4.5" into 4.5f; a non-numeric string throws
        // NumberFormatException and a null one throws NullPointerException.
        ratingBar.setRating(Float.valueOf(collect));
    }
}
