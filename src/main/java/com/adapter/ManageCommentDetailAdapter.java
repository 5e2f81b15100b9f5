/*
 * Binds the reply list of a comment to recycler_item_managecommentdetail rows. Each reply's type
 * string picks the header shown in title: "1" gives the shop reply header, "2" the platform header
 * and "3" the buyer header. The reply's content goes into the content view.
 */
package com.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.entity.ProductManageCommentDetailEntity;

import java.util.List;

import org.obvaren.ihuihao.R;

public class ManageCommentDetailAdapter extends BaseQuickAdapter<ProductManageCommentDetailEntity.ListBean.ReplyListBean> {
    /**
     * Kept because this BaseQuickAdapter constructor takes only the layout and data. The context
     * is needed for getString.
     */
    private Context mContext;

    public ManageCommentDetailAdapter(Context context, List<ProductManageCommentDetailEntity.ListBean.ReplyListBean> data) {
        super(R.layout.recycler_item_managecommentdetail, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ProductManageCommentDetailEntity.ListBean.ReplyListBean replyListBean) {
        TextView title = (TextView) baseViewHolder.getView(R.id.title);
        TextView context = (TextView) baseViewHolder.getView(R.id.content);
        // The type is compared as a string, so the number 1 stored as "01" would not match. A null
        // type throws NullPointerException. Any other value leaves the title text unchanged.
        if (replyListBean.getType().equals("1")) {
            title.setText(mContext.getString(R.string.tips_shop_reply_head));
        } else if (replyListBean.getType().equals("2")) {
            title.setText(mContext.getString(R.string.tips_platform_reply_head));
        } else if (replyListBean.getType().equals("3")) {
            title.setText(mContext.getString(R.string.tips_buyer_reply_head));
        }
        context.setText(replyListBean.getContent());
    }
}
