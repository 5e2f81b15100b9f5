/*
 * Generic RecyclerView adapter over one row layout. onCreateViewHolder inflates mLayoutId through
 * CommonViewolder.get. onBindViewHolder passes each item to the subclass's convert, then attaches
 * click and long-click handlers to the row's root view if a listener is set. The list passed in is
 * stored as given, so callers change mDatas and then notify. getItemCount counts a null list as
 * empty.
 */
package com.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.adapter.CommonViewolder;
import com.common.ImageLoad;

import java.util.List;

/**
 * A RecyclerView adapter over one row layout: subclasses fill each row in convert. Taps and long
 * taps on a row go to the OnItemClickLitener, if one is set.
 */
public abstract class BaseCommonAdapter<T> extends RecyclerView.Adapter<CommonViewolder> {

    protected Context mContext;
    protected List<T> mDatas;
    protected int mLayoutId;
    /**
     * Read at bind time: rows bound before the listener is set get no handlers until they are
     * bound again.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public BaseCommonAdapter(Context mContext, List<T> mDatas, int mLayoutId) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.mLayoutId = mLayoutId;
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    public void setOnItemClickLitener(OnItemClickLitener listener) {
        mOnItemClickLitener = listener;
    }

    @Override
    public CommonViewolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CommonViewolder.get(mContext, parent, mLayoutId);
    }

    @Override
    public void onBindViewHolder(final CommonViewolder holder, int position) {
        // convert receives the bind-time position; the handlers below read a fresh one when
        // tapped.
        convert(holder, mDatas.get(position), position);
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The layout position is read at tap time, so it stays right after rows shift
                    // without a rebind.
                    mOnItemClickLitener.onItemClick(holder.itemView, holder.getLayoutPosition());
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemClickLitener.onItemLongClick(holder.itemView, holder.getLayoutPosition());
                    // Returning true consumes the long press, so no plain click follows it.
                    return true;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of a crash.
        return mDatas == null ? 0 : mDatas.size();
    }

    /** Fills one row. */
    public abstract void convert(CommonViewolder holder, T item, int position);

    /** Loads url into imageView; relative paths get the stored image host. */
    protected void LoadImage(ImageView imageView, String url) {
        new ImageLoad(mContext).displayImage(imageView, url);
    }
}
