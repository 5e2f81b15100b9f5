/*
 * Shows a list of news rows, each with a title, short title, time and an optional image loaded
 * from a URL. onBindViewHolder fills the row from the entity at that position, hides the image
 * when its URL is empty, and attaches click and long-click handlers. The handlers pass the row
 * view and its current layout position to a listener. Rows are only clickable if a listener was
 * set before they were bound.
 */
package com.adapter.homeadapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.ImageLoad;
import com.entity.HomeOneEntitly;

import java.util.List;

import org.obvaren.ihuihao.R;

public class HomeOneInformationAdapter extends RecyclerView.Adapter<HomeOneInformationAdapter.MyViewHolder> {

    private OnItemClickLitener mOnItemClickLitener;

    protected Context context;

    private List<HomeOneEntitly.ListBean.NewsBean> mDatas;
    private LayoutInflater mInflater;

    /**
     * Rows bound before this call get no handlers until they are bound again.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public HomeOneInformationAdapter (Context context, List<HomeOneEntitly.ListBean.NewsBean> mDatas){
        this.context=context;
        this.mDatas=mDatas;
        this.mInflater=LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(mInflater.inflate(
                R.layout.recycleview_home_informations_item,
                parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        HomeOneEntitly.ListBean.NewsBean companyNavigationBean = mDatas.get(position);
        holder.mTitle.setText(companyNavigationBean.getTitle());
        holder.mSTitle.setText(companyNavigationBean.getShort_title());
        holder.mTime.setText(companyNavigationBean.getAddtime());
        // An empty URL hides the image, and a null one throws NullPointerException. The
        // placeholder background is set even though the view is GONE.
        if (companyNavigationBean.getImage().equals("")){
            holder.mImageView.setVisibility(View.GONE);
            holder.mImageView.setBackgroundResource(R.mipmap.ic_acquiescent);
        }else {
            holder.mImageView.setVisibility(View.VISIBLE);
            LoadImage(holder.mImageView,companyNavigationBean.getImage());
        }
        // Handlers are reattached on every bind, so a listener set later reaches rows as they are
        // rebound.
        initClick(holder);
    }

    void initClick(final MyViewHolder holder){
        if(mOnItemClickLitener != null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens, not captured at bind time, so it
                    // follows inserts and moves made since binding.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemLongClick(holder.itemView,pos);
                    // Returning false leaves the long press unconsumed, so on release the click
                    // listener can also run.
                    return false;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // mDatas must be non-null, and the adapter shows it as passed rather than copying it.
        return mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView mImageView;
        TextView mTitle;
        TextView mSTitle;
        TextView mTime;

        public MyViewHolder(View view) {
            super(view);
            mImageView = (ImageView) view.findViewById(R.id.ivImage);
            mSTitle = (TextView) view.findViewById(R.id.tvStitle);
            mTime = (TextView) view.findViewById(R.id.tvTime);
            mTitle=(TextView)view.findViewById(R.id.tvTitle);
        }
    }
    public interface OnItemClickLitener{
        void onItemClick(View view,int position);
        void onItemLongClick(View view,int position);
    }

    //加载网络图片
    protected void LoadImage(ImageView imageView, String Url){
        // A new ImageLoad is created for every image request.
        ImageLoad mImageLoad=new ImageLoad(context);
        mImageLoad.displayImage(imageView,Url);
    }

    /**
     * Starts the given screen with the bundle's values copied into the intent extras.
     */
    protected void StartActivity(Class<?> cla, Bundle bundle) {
        Intent intent=new Intent(context,cla);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
