/*
 * Binds a list of news entries into RecyclerView rows. The constructor keeps the caller's list and
 * a LayoutInflater. onCreateViewHolder inflates one row layout, and MyViewHolder looks up that
 * row's views once. onBindViewHolder fills the views through initData and attaches click handlers
 * when a listener has been registered. Each row shows one large image, a strip of three images, or
 * no image, depending on how many image URLs the entry has. LoadImage and StartActivity are
 * protected helpers that work through the stored context.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.ImageLoad;
import com.entity.InformationEntity;

import java.util.List;

import org.obvaren.ihuihao.R;

/**
 * 资讯适配器
 */
public class InformationAdapter extends RecyclerView.Adapter<InformationAdapter.MyViewHolder> {

    private LayoutInflater mInfater;
    /**
     * Held by reference, not copied, and read directly by getItemCount and binding. After changing
     * it, callers must use the adapter's notify methods so rows are rebound.
     */
    private List<InformationEntity.ListBean.NewslistBean> mData;
    protected Context context;

    public InformationAdapter(Context context , List<InformationEntity.ListBean.NewslistBean>  mData){
        this.context = context;
        mInfater = LayoutInflater.from(context);
        this.mData = mData;
    }

    //定义单项点击事件
    public interface OnItemClickLitener {
        void OnItemClick(View view, int position);
        void OnItemLongClick(View view, int position);
    }

    //初始化单项点击事件
    private OnItemClickLitener mOnItemClickLitener;

    /**
     * Set this before rows are bound. onBindViewHolder attaches click handlers only when a
     * listener exists, so rows bound earlier stay without handlers until they are rebound.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder mHolder = new MyViewHolder(mInfater.inflate(R.layout.recycler_information_item, parent, false));
        return mHolder;
    }

    @Override public void onBindViewHolder(final MyViewHolder holder, int position) {
        InformationEntity.ListBean.NewslistBean listsBean = mData.get(position);
        initData(holder, listsBean);
        if(mOnItemClickLitener!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // The position is read when the row is tapped, not captured at bind time. A
                    // row that has moved since binding therefore reports where it is now.
                    int layoutPosition = holder.getLayoutPosition();
                    mOnItemClickLitener.OnItemClick(holder.itemView, layoutPosition);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override public boolean onLongClick(View v) {
                    int layoutPosition = holder.getLayoutPosition();
                    mOnItemClickLitener.OnItemLongClick(holder.itemView, layoutPosition);
                    // Consumed, so the normal click does not also fire when the press is released.
                    return true;
                }
            });
        }
    }

    //初始化Item内容
    private void initData(MyViewHolder holder , InformationEntity.ListBean.NewslistBean listsBean) {
        holder.mTvTitle.setText(listsBean.getTitle());
        holder.mTvTitleaSsistant.setText(listsBean.getShort_title());
        holder.mTvComment.setText(listsBean.getComment_count());
        holder.mTvCollectfalse.setText(listsBean.getCollect_count());
        holder.mTvTime.setText(listsBean.getAddtime());

        // Only the two codes below change the bookmark icon. Any other code leaves whatever
        // background the reused view already had.
        if(listsBean.getCollect_code().equals("40005")) {
            holder.mIvCollec.setBackgroundResource(R.mipmap.collectfalse);
        }else if(listsBean.getCollect_code().equals("40006")) {
            holder.mIvCollec.setBackgroundResource(R.mipmap.collecttrue);
        }

        // An empty short title collapses its view. The else branch is needed because a reused
        // holder may have been hidden by an earlier item.
        if(listsBean.getShort_title().equals("")){
            holder.mTvTitleaSsistant.setVisibility(View.GONE);
        }else {
            holder.mTvTitleaSsistant.setVisibility(View.VISIBLE);
        }

        // Both image areas are reset first because holders are reused, and the branches below
        // override only what differs. For example, 0 URLs hides both areas, 1 or 2 URLs show only
        // the first URL in the large view, and 5 URLs show the first three in the strip.
        holder.mImageView.setVisibility(View.VISIBLE);
        holder.mLinearLayout.setVisibility(View.GONE);
        if(listsBean.getImage().size() == 0) {
            holder.mImageView.setVisibility(View.GONE);
        }else if(listsBean.getImage().size() == 1) {
            LoadImage(holder.mImageView,listsBean.getImage().get(0));
        }else if(listsBean.getImage().size() == 2) {
            LoadImage(holder.mImageView,listsBean.getImage().get(0));

        }else if(listsBean.getImage().size() >= 3) {
            holder.mImageView.setVisibility(View.GONE);
            holder.mLinearLayout.setVisibility(View.VISIBLE);

            LoadImage(holder.mImageView1,listsBean.getImage().get(0));
            LoadImage(holder.mImageView2,listsBean.getImage().get(1));
            LoadImage(holder.mImageView3,listsBean.getImage().get(2));
        }
        // FIT_XY stretches each image to fill its view, ignoring aspect ratio.
        holder.mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        holder.mImageView1.setScaleType(ImageView.ScaleType.FIT_XY);
        holder.mImageView2.setScaleType(ImageView.ScaleType.FIT_XY);
        holder.mImageView3.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    @Override public int getItemCount() {
        return mData.size();
    }

    //初始化图片
    protected void LoadImage(ImageView mIamgeView, String ResString){
        // A new ImageLoad is built on each call, using the adapter's stored context.
        ImageLoad mImageLoad=new ImageLoad(context);
        mImageLoad.displayImage(mIamgeView,ResString);
    }
    //所有子类都将使用的intent启动activity
    protected void StartActivity(Class<?> mClass, Bundle mBundle){
        // The bundle's extras are put on the intent, and the activity is started from the stored
        // context.
        Intent mIntent=new Intent(context,mClass);
        mIntent.putExtras(mBundle);
        context.startActivity(mIntent);
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        private TextView mTvTitle,mTvTitleaSsistant,mTvComment,mTvCollectfalse,mTvTime;
        private ImageView mIvCollec,mImageView,mImageView1,mImageView2,mImageView3;
        private LinearLayout mLinearLayout;

        /**
         * Each view is looked up once per holder, so binding does not repeat findViewById for
         * every row.
         */
        public MyViewHolder(View itemView) {
            super(itemView);

            mTvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            mTvTitleaSsistant = (TextView) itemView.findViewById(R.id.tvTitleaSsistant);
            mTvComment = (TextView) itemView.findViewById(R.id.tvComment);
            mTvCollectfalse = (TextView) itemView.findViewById(R.id.tvCollectfalse);
            mTvTime = (TextView) itemView.findViewById(R.id.tvTime);
            mImageView = (ImageView) itemView.findViewById(R.id.ivImage);
            mImageView1 = (ImageView) itemView.findViewById(R.id.ivImage1);
            mImageView2 = (ImageView) itemView.findViewById(R.id.ivImage2);
            mImageView3 = (ImageView) itemView.findViewById(R.id.ivImage3);
            mIvCollec = (ImageView) itemView.findViewById(R.id.ivCollec);
            mLinearLayout = (LinearLayout) itemView.findViewById(R.id.ll_layout);

        }
    }
}
