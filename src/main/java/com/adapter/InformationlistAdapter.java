/*
 * Adapts the news list to a list view and reuses the recycler_information_item layout, but fills
 * only the title, short title, counts, time and a single image. The constructor passes the context
 * to the base class through its BaseAdapter method. The context and LoadImage used in getView come
 * from that base class.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.BaseAdapter;
import com.entity.InformationEntity;

import java.util.List;

import org.obvaren.ihuihao.R;

/**
 * 资讯适配器
 *
 *
 */
public class InformationlistAdapter extends BaseAdapter {

    private List<InformationEntity.ListBean.NewslistBean> mData;

    public InformationlistAdapter(Context context, List<InformationEntity.ListBean.NewslistBean>  mData) {
        super.BaseAdapter(context);
        this.mData = mData;
    }


    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the entry itself, so callers can cast the result to NewslistBean.
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (holder == null) {
            holder = new ViewHolder();
            // Every call inflates a new row and a new holder, then tags the row with the holder.
            convertView = View.inflate(context, R.layout.recycler_information_item, null);
            holder.mTvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
            holder.mTvTitleaSsistant = (TextView) convertView.findViewById(R.id.tvTitleaSsistant);
            holder.mTvComment = (TextView) convertView.findViewById(R.id.tvComment);
            holder.mTvCollectfalse = (TextView) convertView.findViewById(R.id.tvCollectfalse);
            holder.mTvTime = (TextView) convertView.findViewById(R.id.tvTime);
            holder.mImageView = (ImageView) convertView.findViewById(R.id.ivImage);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        InformationEntity.ListBean.NewslistBean item = mData.get(position);
        //资讯标题
        holder.mTvTitle.setText(item.getTitle());
        //资讯中间标题
        holder.mTvTitleaSsistant.setText(item.getShort_title());
        //评论次数
        holder.mTvComment.setText(item.getComment_count());
        //收藏
        holder.mTvCollectfalse.setText(item.getCollect_count());
        //时间
        holder.mTvTime.setText(item.getAddtime());
        //加载图片，无图片时隐藏
        if (item.getImage() == null || item.getImage().size() == 0) {
            // A null or empty image list hides the image view.
            holder.mImageView.setVisibility(View.GONE);
        } else {
            // With one or more URLs, only the first is loaded. For example, a list of three URLs
            // still shows one picture.
            LoadImage(holder.mImageView, item.getImage().get(0));
        }
        return convertView;
    }


    class ViewHolder {
        private TextView mTvTitle, mTvTitleaSsistant, mTvComment, mTvCollectfalse, mTvTime;
        private ImageView mImageView;
    }

}
