/*
 * Binds product rows for a RecyclerView, each showing a title, a short title, a square image, a
 * price split into whole and fractional parts, and a checkbox. Check state lives in isCheckMap,
 * keyed by adapter position, and the product ids of checked rows are collected in the static
 * mDataId list, which any code can read through the class. The constructor sets every current
 * position to false. onBindViewHolder then restores each row's box from the map and forwards row
 * taps to an OnItemClickLitener if one was set before the row was bound.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.CommonUtil;
import com.common.ImageLoad;
import com.entity.CompanyPrductEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.obvaren.ihuihao.R;

public class AskToBuyManageAdapter extends RecyclerView.Adapter<AskToBuyManageAdapter.MyViewHolder> {
    private LayoutInflater mInflater;
    /**
     * Maps position to checked flag; onBindViewHolder reads it to restore a recycled row's box,
     * and getCheckMap hands out this same map.
     */
    private Map<Integer, Boolean> isCheckMap = new HashMap<>();
    /**
     * Static, so the checked product ids are shared by every instance; an id is added on check,
     * and one matching entry is removed on uncheck.
     */
    public static List<String> mDataId = new ArrayList<>();
    private List<CompanyPrductEntity.ListBean.ProductListBean> mDatas;
    /**
     * Scratch value that setPrices overwrites on each bind; it carries nothing from one row to the
     * next.
     */
    private String mPrice = "";

    public AskToBuyManageAdapter(Context context, List<CompanyPrductEntity.ListBean.ProductListBean> datas) {
        mDatas = datas;
        this.context = context;
        mInflater = LayoutInflater.from(context);
        Log.e("s", mDatas + "");
        configCheckMap(false);
    }

    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    /**
     * Sets the flag of every current position to bool and leaves mDataId as it is. It does not
     * notify the adapter, so visible boxes change only when their rows are bound again.
     */
    public void configCheckMap(boolean bool) {
        for (int i = 0; i < mDatas.size(); i++) {
            isCheckMap.put(i, bool);
        }
    }

    @Override
    public AskToBuyManageAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AskToBuyManageAdapter.MyViewHolder mHolder = new AskToBuyManageAdapter.MyViewHolder(mInflater.inflate(R.layout.recyclerview_product_manage_item, parent, false));
        return mHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final CompanyPrductEntity.ListBean.ProductListBean productListBean = mDatas.get(position);
        holder.mTvTitle.setText(productListBean.getTitle());
        holder.mTvContent.setText(productListBean.getShort_title());
        setPrices(holder, productListBean);
        // Both sides are half the screen width less 6dp, so two square images fit side by side.
        LoadImage(holder.mImageView, productListBean.getImg(), CommonUtil.getScreenWidth(context) / 2 - CommonUtil.dip2px(context, 6), CommonUtil.getScreenWidth(context) / 2 - CommonUtil.dip2px(context, 6));
        holder.mImageView.setScaleType(ImageView.ScaleType.FIT_XY);

        // Registered before the setChecked call below, so that restore call also reaches this
        // listener.
        holder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A restore sets the box to the stored flag, so it returns here and does not add
                // the same product id a second time.
                if (Boolean.valueOf(isChecked).equals(isCheckMap.get(position))) {
                    return;
                }
                if (isChecked) {
                    isCheckMap.put(position, true);
                    mDataId.add(productListBean.getProduct_id());
                    Log.e("s", mDataId.toString());
                } else {
                    isCheckMap.put(position, false);
                    mDataId.remove(productListBean.getProduct_id());
                    Log.e("s", mDataId.toString());
                }
            }
        });
        // Defaults a missing flag to false, because unboxing a null Boolean in setChecked would
        // throw.
        if (isCheckMap.get(position) == null) {
            isCheckMap.put(position, false);
        }
        holder.mCheckBox.setChecked(isCheckMap.get(position));

        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the position at click time rather than using the bound position, which
                    // may have shifted since binding.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });
        }
    }

    /**
     * Fills the price views from the string form of getPrice. A comma marks a range: "12.50,15"
     * shows 12 and .50 in the first pair, then 15 in the third view with the fourth view hidden.
     * Without a comma only the first pair is used, so "9.9" gives 9 and .9.
     */
    private void setPrices(MyViewHolder holder, CompanyPrductEntity.ListBean.ProductListBean productListBean) {
        mPrice = productListBean.getPrice().toString();
        // Visibility is reset first because the holder may still carry the layout of an earlier
        // row.
        holder.mLinearLayout.setVisibility(View.GONE);
        holder.mTvPrice2.setVisibility(View.VISIBLE);
        holder.mTvPrice4.setVisibility(View.VISIBLE);
        if (mPrice.contains(",")) {
            holder.mLinearLayout.setVisibility(View.VISIBLE);
            String[] strings = mPrice.split(",");
            String price1 = strings[0];
            String price2 = strings[1];
            String[] split;
            if (price1.contains(".")) {
                split = price1.split("\\.");
                holder.mTvPrice1.setText(split[0]);
                holder.mTvPrice2.setText("."+split[1]);
            } else {
                holder.mTvPrice2.setVisibility(View.GONE);
                holder.mTvPrice1.setText(price1);
            }
            if (price2.contains(".")) {
                split = price2.split("\\.");
                holder.mTvPrice3.setText(split[0]);
                holder.mTvPrice4.setText("."+split[1]);
            } else {
                holder.mTvPrice4.setVisibility(View.GONE);
                holder.mTvPrice3.setText(price2);
            }
        } else if (mPrice.contains(".")) {
            String[] split = mPrice.split("\\.");
            holder.mTvPrice1.setText(split[0]);
            holder.mTvPrice2.setText("."+split[1]);
        } else {
            holder.mTvPrice2.setVisibility(View.GONE);
            holder.mTvPrice1.setText(mPrice);
        }

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView mImageView;
        TextView mTvTitle, mTvPrice, mTvContent, mTvPrice1, mTvPrice2, mTvPrice3, mTvPrice4;
        /**
         * Field initializers run after super(view), so itemView is already set here.
         */
        CheckBox mCheckBox = itemView.findViewById(R.id.cbCheckBox);
        LinearLayout mLinearLayout;

        public MyViewHolder(View view) {
            super(view);
            mImageView = (ImageView) view.findViewById(R.id.ivImage);
            mTvTitle = (TextView) view.findViewById(R.id.tvTitle);
            mTvPrice = (TextView) view.findViewById(R.id.tvPrice);
            mTvContent = (TextView) view.findViewById(R.id.tvContent);
            mTvPrice1 = itemView.findViewById(R.id.tvPrice1);
            mTvPrice2 = itemView.findViewById(R.id.tvPrice2);
            mTvPrice3 = itemView.findViewById(R.id.tvPrice3);
            mTvPrice4 = itemView.findViewById(R.id.tvPrice4);
            mLinearLayout = itemView.findViewById(R.id.llPrice);
        }
    }

    /**
     * Returns the live map, so a caller's changes affect later binds.
     */
    public Map<Integer, Boolean> getCheckMap() {
        return isCheckMap;
    }

    protected void LoadImage(ImageView mImageView, String url) {
        // A new ImageLoad is created on every call.
        ImageLoad mLoadImage = new ImageLoad(context);
        mLoadImage.displayImage(mImageView, url);
    }

    protected void LoadImage(ImageView mImageView, String url, int width, int height) {
        ImageLoad mLoadImage = new ImageLoad(context);
        mLoadImage.displayImage(mImageView, url, width, height);
    }


    protected void StartActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Set in the constructor and used for sizing, image loading and starting activities.
     */
    protected Context context;
}
