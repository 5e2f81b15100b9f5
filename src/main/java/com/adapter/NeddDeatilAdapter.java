/*
 * A plain RecyclerView adapter over the recommended requests. onCreateViewHolder inflates the
 * product card and caches its views in MyViewHolder, and onBindViewHolder fills them from the item
 * at the position. Taps are passed to the listener the host sets. With no listener, taps are
 * ignored; with a null list, no cards are shown.
 */
package com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.CommonUtil;
import com.common.ImageLoad;
import com.entity.NeddDeatilEntity;
import com.view.TextViewPrice;

import java.util.List;

import org.obvaren.ihuihao.R;

/**
 * "You may also want" requests under a purchase request, in the product card layout. The host
 * opens the tapped one.
 */
public class NeddDeatilAdapter extends RecyclerView.Adapter<NeddDeatilAdapter.MyViewHolder> {
    private Context context;
    private List<NeddDeatilEntity.ListBean.RecommendBean> mDatas;
    private OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public NeddDeatilAdapter(Context context, List<NeddDeatilEntity.ListBean.RecommendBean> datas) {
        this.context = context;
        this.mDatas = datas;
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.recyclerview_product_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        NeddDeatilEntity.ListBean.RecommendBean item = mDatas.get(position);
        holder.tvTitle.setText(item.getTitle());
        holder.tvContent.setText(item.getShort_title());
        holder.tvPrice.setmPrice(item.getPrice());
        // The picture is loaded at a square size of half the screen width less 6 dp. For example,
        // a 1080 px width and 18 px for 6 dp give 540 - 18 = 522 px.
        int side = CommonUtil.getScreenWidth(context) / 2 - CommonUtil.dip2px(context, 6);
        ImageLoad.getInstance().displayImage(holder.ivImage, item.getImg(), side, side);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    // Passes the row view itself and the layout position read at tap time, so the
                    // position matches the row's current place in the list.
                    mOnItemClickLitener.onItemClick(holder.itemView, holder.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Guards against a null list, so the adapter shows no rows instead of throwing.
        return mDatas == null ? 0 : mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView tvTitle;
        TextView tvContent;
        TextViewPrice tvPrice;

        MyViewHolder(View itemView) {
            super(itemView);
            ivImage = (ImageView) itemView.findViewById(R.id.ivImage);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            tvContent = (TextView) itemView.findViewById(R.id.tvContent);
            // The price uses the custom TextViewPrice and is set through setmPrice rather than
            // setText.
            tvPrice = (TextViewPrice) itemView.findViewById(R.id.tvmPrice);
        }
    }
}
