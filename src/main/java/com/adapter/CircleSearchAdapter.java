/*
 * Shows search results as rows with a user name, a time, the content and the first image, and
 * hides the image view when there is none. refresh refills the list the adapter was built with in
 * place, then redraws.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.BaseCommonAdapter;
import com.entity.DorviFenItemEntity;

import java.util.List;

import org.obvaren.ihuihao.R;

public class CircleSearchAdapter extends BaseCommonAdapter<DorviFenItemEntity> {
    private Context context;
    private List<DorviFenItemEntity> mList;

    public CircleSearchAdapter(Context mContext, List<DorviFenItemEntity> mDatas, int mLayoutId) {
        super(mContext, mDatas, mLayoutId);
        this.mList = mDatas;
    }

    @Override
    public void convert(CommonViewolder holder, DorviFenItemEntity bean, int position) {
        // Holders are not recycled, so an image view hidden for one item is never handed to
        // another item.
        holder.setIsRecyclable(false);
        ImageView ivImage = (ImageView) holder.getView(R.id.ivImage);
        TextView tv_username = (TextView) holder.getView(R.id.tv_username);
        TextView tv_time = (TextView) holder.getView(R.id.tvTime);
        TextView tv_title = (TextView) holder.getView(R.id.tvTitle);

        if (bean.getImage() != null && bean.getImage().size() > 0) {
            LoadImage((ImageView) holder.getView(R.id.ivImage), bean.getImage().get(0));
        } else {
            ivImage.setVisibility(View.GONE);
        }
        tv_time.setText(bean.getCtime());
        tv_username.setText(bean.getUsername());
        tv_title.setText(bean.getContent());

    }

    public void refresh(List<DorviFenItemEntity> mDatas) {
        // Skips clearing when the caller passes the adapter's own list, since clear would empty it
        // before addAll. A null argument leaves the list empty.
        if (this.mList != mDatas) {
            this.mList.clear();
            if (mDatas != null) {
                this.mList.addAll(mDatas);
            }
        }
        notifyDataSetChanged();
    }
}
