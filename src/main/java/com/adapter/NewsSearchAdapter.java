/*
 * Binds news search results into list rows through the base adapter's convert hook. Each row shows
 * the first image of the item, a placeholder background when the image list is null, or a hidden
 * image when it is empty. The short title is written only when it is non-empty. refresh swaps in a
 * new list and redraws the rows.
 */
package com.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.BaseCommonAdapter;
import com.entity.NewsListEntity;

import java.util.List;

import org.obvaren.ihuihao.R;

public class NewsSearchAdapter extends BaseCommonAdapter<NewsListEntity.ListBean.NewslistBean> {

    List<NewsListEntity.ListBean.NewslistBean> mList;

    public NewsSearchAdapter(Context mContext, List<NewsListEntity.ListBean.NewslistBean> mDatas, int mLayoutId) {
        super(mContext, mDatas, mLayoutId);
    }

    @Override
    public void convert(CommonViewolder holder, NewsListEntity.ListBean.NewslistBean info, int position) {
        // Rows are marked not recyclable, so the GONE visibility and short title set below are not
        // carried into another item's row.
        holder.setIsRecyclable(false);
        ImageView ivImage = holder.getView(R.id.ivImage);
        TextView tvTitle = holder.getView(R.id.tvTitle);
        TextView tvComment = holder.getView(R.id.tvComment);
        TextView tvTime = holder.getView(R.id.tvTime);
        TextView tvShorttitle = holder.getView(R.id.tv_short_title);
        // A null image list falls to the placeholder background. An empty list also takes the
        // placeholder but is hidden at the next check; for example, size 0 ends with the view
        // GONE.
        if (info.getImage() != null && info.getImage().size() > 0) {
            LoadImage((ImageView) holder.getView(R.id.ivImage), info.getImage().get(0));
        } else {
            ivImage.setBackgroundResource(R.mipmap.ic_acquiescent);
        }
        if(info.getImage() != null && info.getImage().size() == 0){
            ivImage.setVisibility(View.GONE);
        }
        // An empty or null short title leaves the view's text as the layout defines it.
        if (!TextUtils.isEmpty(info.getShort_title())) {
            tvShorttitle.setText(info.getShort_title());
        }
        tvComment.setText(info.getComment_count());
        tvTime.setText(info.getAddtime());
        tvTitle.setText(info.getTitle());
    }

    /**
     * Shows the given list and redraws every row.
     */
    public void refresh(List<NewsListEntity.ListBean.NewslistBean> mDatas) {
        // The passed list becomes the adapter's own list by reference, so later changes the caller
        // makes to it show on the next redraw.
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }
}
