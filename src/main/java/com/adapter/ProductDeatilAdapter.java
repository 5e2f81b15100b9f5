/*
 * Binds the recommended products from a product-detail entity into a RecyclerView of cards
 * inflated from recyclerview_product_item. MyViewHolder looks up a card's views once.
 * onBindViewHolder then fills the title, short title, price, a square image and an optional
 * distribution price from the item at that position. Taps are forwarded to the OnItemClickLitener
 * set through setOnItemClickLitener, and the helpers at the end load images and start activities
 * through the stored context.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.CommonUtil;
import com.common.ImageLoad;
import com.entity.ProductDetailNewEntity;
import com.view.TextViewPrice;

import java.util.List;

import org.obvaren.ihuihao.R;

public class ProductDeatilAdapter extends RecyclerView.Adapter<ProductDeatilAdapter.MyViewHolder> {
    private LayoutInflater mInflater;
    private List<ProductDetailNewEntity.ListBean.LikeListBean> mDatas;
    protected Context context;
    private String mPrice = "";

    /**
     * The list is kept by reference, so changes to it only show after the caller notifies the
     * adapter; the inflater is built once here.
     */
    public ProductDeatilAdapter(Context context, List<ProductDetailNewEntity.ListBean.LikeListBean> datas) {
        this.mDatas = datas;
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }
    private OnItemClickLitener mOnItemClickLitener;

    /**
     * Only rows bound after this call get a click handler, because onBindViewHolder checks for the
     * listener at bind time.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(mInflater.inflate(R.layout.recyclerview_product_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        ProductDetailNewEntity.ListBean.LikeListBean productListBean = mDatas.get(position);
        holder.mTvTitle.setText(productListBean.getTitle());
        holder.mTvContent.setText(productListBean.getShort_title());

        holder.mTextViewPrice.setmPrice(productListBean.getPrice());
        // Width and height are both half the screen width minus CommonUtil.dip2px(context, 6f), so
        // the image is requested square; e.g. with a 1080 px screen and 18 returned by dip2px, 540
        // − 18 gives 522 × 522.
        LoadImage(holder.mImageView, productListBean.getImg(), CommonUtil.getScreenWidth(context) / 2 - CommonUtil.dip2px(context, 6f), CommonUtil.getScreenWidth(context) / 2 - CommonUtil.dip2px(context, 6f));
        holder.mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The pink label is only touched when a distribution price is present: an empty string
        // hides it and any other text shows it.
        if (productListBean.getDistribution_price() != null) {
            holder.tv_pink.setText(productListBean.getDistribution_price());
            holder.tv_pink.setVisibility(productListBean.getDistribution_price().equals("") ? View.GONE : View.VISIBLE);
        }
        if(mOnItemClickLitener!=null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens rather than captured at bind time,
                    // so it still matches the row if items moved without a rebind.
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
     * Views are looked up once per inflated card and reused across binds; onBindViewHolder fills
     * only the image, title, short title, price view and pink label.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView mImageView;
        TextView mTvTitle;
        TextView mTvContent;
        TextView mTvPrice;
        TextView mTvPrice1;
        TextView mTvPrice2;
        TextView mTvPrice3;
        TextView mTvPrice4;
        LinearLayout mLinearLayout;
        TextViewPrice mTextViewPrice;
        CheckBox mCheckBox;
        TextView tv_pink;

        public MyViewHolder(View view) {
            super(view);
            mTextViewPrice = (TextViewPrice) view.findViewById(R.id.tvmPrice);
            mImageView = (ImageView) view.findViewById(R.id.ivImage);
            mTvTitle = (TextView) view.findViewById(R.id.tvTitle);
            mTvPrice = (TextView) view.findViewById(R.id.tvPrice);
            mTvContent = (TextView) view.findViewById(R.id.tvContent);
            mTvPrice1 = (TextView) itemView.findViewById(R.id.tvPrice1);
            mTvPrice2 = (TextView) itemView.findViewById(R.id.tvPrice2);
            mTvPrice3 = (TextView) itemView.findViewById(R.id.tvPrice3);
            mTvPrice4 = (TextView) itemView.findViewById(R.id.tvPrice4);
            mLinearLayout = (LinearLayout) itemView.findViewById(R.id.llPrice);
            tv_pink = (TextView) itemView.findViewById(R.id.tv_pink);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }


    protected void LoadImage(ImageView imageView, String url) {
        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(imageView, url);
    }

    /**
     * Builds a new ImageLoad on each call and asks it to show url at width × height.
     */
    protected void LoadImage(ImageView imageView, String url, int width, int height) {
        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(imageView, url, width, height);
    }

    /**
     * Opens cls from the adapter's context, with bundle added as extras.
     */
    protected void StartActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }



}
