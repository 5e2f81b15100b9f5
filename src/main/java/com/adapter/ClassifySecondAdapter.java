/*
 * Binds a list of second-level category children into a RecyclerView, one
 * recyclerview_classify_item row each. Each row shows the child's name in tvTitlef and its logo in
 * ivImage2, and hides tvTitle, ivImage and the ll_price block. The adapter keeps the caller's list
 * by reference, so getItemCount and every bind read it live. Row taps reach the host only through
 * OnItemClickListener, which must be set before rows are bound, because onBindViewHolder attaches
 * the click handler only when a listener exists at that moment.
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
import com.entity.ClassifyEntity;

import java.util.List;

import org.obvaren.ihuihao.R;

public class ClassifySecondAdapter extends RecyclerView.Adapter<ClassifySecondAdapter.Hodler> {
    private Context context;
    /**
     * This is the same list object the caller passed, not a copy, so the caller must notify the
     * adapter after changing it.
     */
    private List<ClassifyEntity.ListBean.CategoryBean.ChildBeanX> data ;

    public ClassifySecondAdapter(Context context, List<ClassifyEntity.ListBean.CategoryBean.ChildBeanX> data) {
        this.context=context;
        this.data=data;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    @Override
    public Hodler onCreateViewHolder(ViewGroup parent, int viewType) {
        Hodler hodler=new Hodler(LayoutInflater.from(context).inflate(R.layout.recyclerview_classify_item,parent,false));
        return hodler;
    }

    @Override
    public void onBindViewHolder(ClassifySecondAdapter.Hodler holder, final int position) {
        holder.tvTitle.setText(data.get(position).getName());
        // Every bind sets the visibility of all five views, so a recycled holder never keeps state
        // from the row it showed before.
        holder.tvTitlef.setVisibility(View.VISIBLE);
        holder.tvTitlef.setText(data.get(position).getName());
        holder.tvTitle.setVisibility(View.GONE);
        holder.ivImage.setVisibility(View.GONE);
        holder.ivImage2.setVisibility(View.VISIBLE);

        holder.mLinearLayout.setVisibility(View.GONE);
        // A null logo throws NullPointerException, which is caught so the row still binds with its
        // image cleared. An empty logo clears it too.
        try {
            if (!data.get(position).getLogo().equals("")) {
                ImageLoad.glideL(context, holder.ivImage2,data.get(position).getLogo());
                // FIT_XY stretches the logo to fill ivImage2 without keeping its aspect ratio.
                holder.ivImage2.setScaleType(ImageView.ScaleType.FIT_XY);
            } else {
                holder.ivImage2.setImageDrawable(null);
            }
        }catch (NullPointerException e){
            holder.ivImage2.setImageDrawable(null);
        }

        // Rows bound while no listener is set get no click handler until they are bound again.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at bind time, so the
                    // reported index follows any moves made after binding.
                    int pos = holder.getLayoutPosition();
                    onItemClickListener.OnItemClick(holder.itemView, pos);
                }
            });
        }

    }

    @Override
    public int getItemCount() {

            return data.size();

    }



    /**
     * Callback for row taps, where position is the holder's layout position at the moment of the
     * tap.
     */
    public interface OnItemClickListener {
        void OnItemClick(View view, int position);

    }

    public class Hodler extends RecyclerView.ViewHolder {
        LinearLayout mLinearLayout;
        TextView tvTitle;
        TextView tvTitlef;
        ImageView ivImage;
        ImageView ivImage2;
        public Hodler(View itemView) {
            super(itemView);
            ivImage= (ImageView) itemView.findViewById(R.id.ivImage);
            ivImage2= (ImageView) itemView.findViewById(R.id.ivImage2);

            tvTitle= (TextView) itemView.findViewById(R.id.tvTitle);
            tvTitlef= (TextView) itemView.findViewById(R.id.tvTitlef);
            mLinearLayout=(LinearLayout) itemView.findViewById(R.id.ll_price);

        }
    }
    /**
     * Builds a fresh ImageLoad on the adapter's context for each call instead of reusing one.
     */
    protected void LoadImage(final ImageView imageView, String url) {
        ImageLoad load = new ImageLoad(context);
        load.displayImage(imageView,url);
    }

    /**
     * Works like the two-argument form but passes the requested width and height through to
     * displayImage.
     */
    protected void LoadImage(final ImageView imageView, String url, int width, int height) {
        ImageLoad load = new ImageLoad(context);
        load.displayImage(imageView,url,width,height);
    }


    /**
     * Starts cls from the adapter's context, with bundle put into the intent's extras.
     */
    protected void StartActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
