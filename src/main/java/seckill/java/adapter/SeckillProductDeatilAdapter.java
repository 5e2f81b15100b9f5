/*
 * RecyclerView adapter for the like-list items of a sale product's detail data. Each row shows a
 * title, short title, price and square image. If a click callback is set, a click reports the
 * row's current position. setPrices splits a price string into whole and decimal parts across up
 * to two price views. The LoadImage helpers and StartActivity wrap image loading and screen
 * launching with the stored context.
 */
package seckill.java.adapter;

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
import com.entity.ProductDetailEntity;
import com.view.TextViewPrice;

import java.util.List;

import org.obvaren.ihuihao.R;

import seckill.java.entity.SeckillGoodsDetailEntity;

public class SeckillProductDeatilAdapter extends
        RecyclerView.Adapter<SeckillProductDeatilAdapter.MyViewHolder> {

    /**
     * The list is kept by reference, not copied. Binding and getItemCount read it directly, so the
     * caller's later changes only show after a notify call.
     */
    private List<SeckillGoodsDetailEntity.ListBean.LikeListBean> mDatas;

    /**
     * 子控件点击事件
     */
    private OnItemClickLitener mOnItemClickLitener;
    private LayoutInflater mInflater;
    /**
     * Holds the last price string handled by setPrices.
     */
    private String mPrice = "";
    protected Context context;

    /**
     * Must be set before rows are bound; rows bound while it is null get no click listener.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public SeckillProductDeatilAdapter(Context context,
                                       List<SeckillGoodsDetailEntity.ListBean.LikeListBean> datas) {

        this.mDatas = datas;
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(mInflater.inflate(
                R.layout.rv_seckill_product_deail_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {


        SeckillGoodsDetailEntity.ListBean.LikeListBean productListBean = mDatas.get(position);
        holder.mTvTitle.setText(productListBean.getTitle());
        holder.mTvContent.setText(productListBean.getShort_title());

        holder.mTextViewPrice.setmPrice(productListBean.getPrice());
        // Both sizes are half the screen width minus 6dp, so the image is square.
        LoadImage(holder.mImageView, productListBean.getImg(),
                CommonUtil.getScreenWidth(context) / 2 - CommonUtil.dip2px(context, 6),
                CommonUtil.getScreenWidth(context) / 2 - CommonUtil.dip2px(context, 6));
        // FIT_XY stretches the image to fill the view exactly, ignoring its aspect ratio.
        holder.mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // 如果设置了回调，则设置点击事件
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time instead of using the bound position, so
                    // it reflects any moves made since binding.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });
        }

    }

    /**
     * A price with a comma, such as "12.50,19.90", is a range. The first part goes to
     * mTvPrice1/mTvPrice2 and the second to mTvPrice3/mTvPrice4, each split at the dot into "12"
     * and ".50". A price without a comma uses only the first pair. Any part without a dot hides
     * its decimal view and shows the whole part alone.
     */
    private void setPrices(MyViewHolder holder, ProductDetailEntity.ListBean.RecommendBean productListBean) {
        mPrice = productListBean.getPrice().toString();
        if (mPrice.contains(",")) {
            // Only the range branch makes the range layout visible; the other branches leave its
            // visibility unchanged.
            holder.mLinearLayout.setVisibility(View.VISIBLE);
            String[] strings = mPrice.split(",");
            String price1 = strings[0];
            String price2 = strings[1];
            if (price1.contains(".")) {
                // The dot is escaped because split takes a regular expression.
                String[] split = price1.split("\\.");
                holder.mTvPrice1.setText(split[0]);
                holder.mTvPrice2.setText("." + split[1]);
            } else {
                holder.mTvPrice2.setVisibility(View.GONE);
                holder.mTvPrice1.setText(price1);
            }
            if (price2.contains(".")) {
                String[] split = price2.split("\\.");
                holder.mTvPrice3.setText(split[0]);
                holder.mTvPrice4.setText("." + split[1]);
            } else {
                holder.mTvPrice4.setVisibility(View.GONE);
                holder.mTvPrice3.setText(price2);
            }
        } else if (mPrice.contains(".")) {
            String[] split = mPrice.split("\\.");
            holder.mTvPrice1.setText(split[0]);
            holder.mTvPrice2.setText("." + split[1]);
        } else {
            holder.mTvPrice2.setVisibility(View.GONE);
            holder.mTvPrice1.setText(mPrice);
        }

    }

    @Override
    public int getItemCount() {
        // Returns mDatas.size() directly, so the list passed to the constructor must not be null.
        return mDatas.size();
    }

    /**
     * 自定义ViewHolder
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView mTvTitle;
        TextView mTvContent;
        TextView mTvPrice;
        ImageView mImageView;
        CheckBox mCheckBox;

        TextView mTvPrice1;
        TextView mTvPrice2;
        TextView mTvPrice3;
        TextView mTvPrice4;
        LinearLayout mLinearLayout;
        TextViewPrice mTextViewPrice;

        /**
         * Looks up the row's views by id; an id absent from the row layout leaves its field null.
         */
        public MyViewHolder(View view) {
            super(view);
            mTextViewPrice = (TextViewPrice) view.findViewById(R.id.tvmPrice);
            mImageView = (ImageView) view.findViewById(R.id.ivImage);
            mTvTitle = (TextView) view.findViewById(R.id.tvTitle);
            mTvPrice = (TextView) view.findViewById(R.id.tvPrice);
            mTvContent = (TextView) view.findViewById(R.id.tvContent);

            // itemView is the same view passed to this constructor, set by the super call.
            mTvPrice1 = (TextView) itemView.findViewById(R.id.tvPrice1);
            mTvPrice2 = (TextView) itemView.findViewById(R.id.tvPrice2);
            mTvPrice3 = (TextView) itemView.findViewById(R.id.tvPrice3);
            mTvPrice4 = (TextView) itemView.findViewById(R.id.tvPrice4);
            mLinearLayout = (LinearLayout) itemView.findViewById(R.id.llPrice);
        }
    }

    /**
     * ItemClick的回调接口
     */
    public interface OnItemClickLitener {
        /**
         * Receives the clicked row view and its layout position at click time.
         */
        void onItemClick(View view, int position);
    }

    /**
     * 加载图片
     *
     * @param imageView 图片控件
     * @param img       图片地址
     */
    protected void LoadImage(ImageView imageView, String img) {
        // Creates a new ImageLoad on each call, whereas SeckillProductAdapter uses
        // ImageLoad.getInstance().
        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(imageView, img);
    }

    /**
     * 控制图片的大小并加载显示图片
     *
     * @param imageView 图片控件
     * @param img       图片地址
     * @param w         宽度
     * @param h         高度
     */
    protected void LoadImage(ImageView imageView, String img, int w, int h) {
        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(imageView, img, w, h);
    }

    protected void StartActivity(Class<?> cls, Bundle bundle) {
        // Launches cls from the stored context, with bundle as its extras.
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


}
