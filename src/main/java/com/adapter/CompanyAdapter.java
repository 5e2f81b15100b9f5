/*
 * Binds the shop's navigation tiles: each position shows its title and an icon loaded by
 * ImageLoad. Click and long-click are forwarded to the listener set with setOnItemClickLitener;
 * with no listener set, taps do nothing.
 */
package com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.ImageLoad;
import com.entity.CompanyEntity;

import java.util.List;

import org.obvaren.ihuihao.R;

/**
 * The shop page's navigation tiles (introduction, products, contact, ...): icon and title. The
 * host decides what a tap opens.
 */
public class CompanyAdapter extends RecyclerView.Adapter<CompanyAdapter.MyViewHolder> {
    private Context context;
    private List<CompanyEntity.ListBean.CompanyNavigationBean> mDatas;
    /**
     * Optional. The row listeners read it when a tap happens, not at bind time, so it can be set
     * or replaced after rows are bound.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    public CompanyAdapter(Context context, List<CompanyEntity.ListBean.CompanyNavigationBean> datas) {
        this.context = context;
        this.mDatas = datas;
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching it, so the RecyclerView adds the view
        // itself and the XML layout params still apply.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_company_navigation_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        CompanyEntity.ListBean.CompanyNavigationBean item = mDatas.get(position);
        holder.tvTitle.setText(item.getTitle());
        ImageLoad.getInstance().displayImage(holder.ivIcon, item.getIcon());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    // getLayoutPosition is read at tap time, so a recycled holder reports the
                    // position it shows now rather than the one it was first bound to.
                    mOnItemClickLitener.onItemClick(holder.itemView, holder.getLayoutPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemLongClick(holder.itemView, holder.getLayoutPosition());
                }
                // Returning false leaves the long press unconsumed, so on release the view also
                // performs its normal click and onItemClick follows onItemLongClick.
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of failing.
        return mDatas == null ? 0 : mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvTitle;

        MyViewHolder(View itemView) {
            super(itemView);
            ivIcon = (ImageView) itemView.findViewById(R.id.iv_icon);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }
}
