/*
 * Binds a list of product entries to rows inflated from recyclerview_classify_item. Each row shows
 * a title, an image loaded through ImageLoad.glideL, a price in a TextViewPrice and a second price
 * in tv_pink. The adapter keeps the caller's list by reference, so getItemCount and each bind read
 * whatever the list holds at that moment. A click callback is attached during onBindViewHolder, so
 * it must be registered before rows are bound. The callback receives the row's layout position at
 * click time.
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
import android.widget.TextView;

import com.common.ImageLoad;
import com.entity.ProductEntity;
import com.view.TextViewPrice;

import java.util.List;

import org.obvaren.ihuihao.R;

public class IsClassifyProductAdapter extends RecyclerView.Adapter<IsClassifyProductAdapter.MyHodler> {

    /**
     * Held by reference, not copied. Changes the caller makes to the list show up here only after
     * the caller notifies the adapter.
     */
    private List<ProductEntity.ListBean.ProductListBean> mDatas;
    protected Context context;
    private LayoutInflater mInflater;
    private  String mPrice="";
    /**
     * Stays null until setOnItemClickLitener is called. While it is null, onBindViewHolder
     * attaches no click listener.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public IsClassifyProductAdapter(Context context, List<ProductEntity.ListBean.ProductListBean> mDatas) {
        this.mDatas = mDatas;
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Only rows bound after this call get a click listener, because the listener is attached in
     * onBindViewHolder. Rows already on screen get it only when they are rebound.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    @Override
    public MyHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself. The parent is
        // still passed so the layout's params are resolved against it.
        MyHodler myHodler = new MyHodler(mInflater.inflate(
                R.layout.recyclerview_classify_item, parent, false));

        return myHodler;
    }

    @Override
    public void onBindViewHolder(final MyHodler holder, int position) {
        final ProductEntity.ListBean.ProductListBean myproduct = mDatas.get(position);
           holder.mTvTitle.setText(myproduct.getTitle());
           ImageLoad.glideL(context, holder.mImageView, myproduct.getImg());
           // FIT_XY stretches the image to fill the view and ignores its aspect ratio.
           holder.mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            holder.mTextViewPrice.setmPrice(myproduct.getPrice());
             // A null or empty distribution price hides tv_pink, and any
             // other value is shown.
             if (myproduct.getDistribution_price()!=null){
                 holder.tv_pink.setText(myproduct.getDistribution_price());
                 holder.tv_pink.setVisibility(myproduct.getDistribution_price().equals("")?View.GONE:View.VISIBLE);
             } else {
                 // Clears the text as well as hiding the view, so a recycled holder does not keep
                 // the price from an earlier row.
                 holder.tv_pink.setText("");
                 holder.tv_pink.setVisibility(View.GONE);
             }
        // 如果设置了回调，则设置点击事件
        if (mOnItemClickLitener != null) {
            // A new listener is set on every bind and replaces the one left from the holder's
            // previous row.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position when the click happens rather than capturing the
                    // bind-time position. This keeps the index correct after items move without
                    // the row being rebound.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Looks up the four child views once, when the holder is created, so binding does not repeat
     * findViewById.
     */
    class MyHodler extends RecyclerView.ViewHolder {

        ImageView mImageView;
        TextView mTvTitle;
        TextViewPrice mTextViewPrice;
        TextView tv_pink;
        public MyHodler(View itemView) {
            super(itemView);
            mImageView = (ImageView) itemView.findViewById(R.id.ivImage);
            mTvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            // The tv_price view in the layout must be a TextViewPrice, or this cast throws
            // ClassCastException.
            mTextViewPrice= (TextViewPrice) itemView.findViewById(R.id.tv_price);
            tv_pink= (TextView) itemView.findViewById(R.id.tv_pink);
        }

    }



    /**
     * 使用自定义的图片加载器加载图片
     *
     * @param imageView 需要加载图片的view
     * @param url       图片链接
     */
    protected void LoadImage(ImageView imageView, String url) {

        // Builds a new ImageLoad on the adapter's context on every call.
        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(imageView, url);
    }

    /**
     * 使用自定义的图片加载器加载图片
     *
     * @param imageView 需要加载图片的view
     * @param url       图片链接
     * @param width     图片宽度
     * @param height    图片高度
     */
    protected void LoadImage(ImageView imageView, String url, int width, int height) {

        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(imageView, url, width, height);
    }


    /**
     * Activity之间相互跳转，实现类
     *
     * @param clas   跳转到的Activity
     * @param bundle 传递的数据集合
     */
    protected void StartActivity(Class<?> clas, Bundle bundle) {
        Intent intent = new Intent(context, clas);
        // No FLAG_ACTIVITY_NEW_TASK is added, so the stored context needs to be an Activity for
        // startActivity to work.
        intent.putExtras(bundle);
        context.startActivity(intent);
    }



}
