/*
 * Fills rows with category entries, showing each entry's name and logo. It reuses the
 * recyclerview_classify_item layout and switches that layout to a name-and-logo form: tvTitlef and
 * ivImage2 are shown, while tvTitle, ivImage and the ll_price row are hidden. Every bind sets all
 * of these visibilities and clears ivImage2 before loading, so a recycled holder starts from the
 * same state. A logo is loaded only when it is neither null nor empty. The click callback must be
 * set before binding, and it receives the layout position at click time.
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

public class LevelThreeAdapter extends RecyclerView.Adapter<LevelThreeAdapter.Hodler> {
    private Context context;
    /**
     * The caller's list, kept by reference. getItemCount returns its current size.
     */
    private List<ClassifyEntity.ListBean.CategoryBean.ChildBeanX.ChildBean> data;
    private OnItemClickListener onItemClickListener;
    /**
     * Only rows bound after this call get a click listener, because the listener is attached in
     * onBindViewHolder.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public LevelThreeAdapter(Context context, List<ClassifyEntity.ListBean.CategoryBean.ChildBeanX.ChildBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public LevelThreeAdapter.Hodler onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the same layout used for product rows. onBindViewHolder then hides the
        // product-only views.
        Hodler hodler = new Hodler(LayoutInflater.from(context).inflate(R.layout.recyclerview_classify_item, parent, false));

        return hodler;
    }

    @Override
    public void onBindViewHolder(final Hodler holder, int position) {
        holder.tvTitlef.setText(data.get(position).getName());
        // Visibility is set both ways on every bind because holders are recycled. Setting only
        // some of them would leave a reused row showing the previous layout's views.
        holder.tvTitlef.setVisibility(View.VISIBLE);
        holder.tvTitle.setVisibility(View.GONE);
        holder.ivImage.setVisibility(View.GONE);
        holder.ivImage2.setVisibility(View.VISIBLE);
        // Clears ivImage2 before the optional load. Without this, a row with no logo would keep
        // the image from the holder's earlier row.
        holder.ivImage2.setImageDrawable(null);
        holder.mLinearLayout.setVisibility(View.GONE);
        // An empty logo ("") skips the load. A null logo makes equals throw NullPointerException,
        // which is caught, so in both cases ivImage2 stays blank.
        try {
            if (!data.get(position).getLogo().equals("")){
                ImageLoad.glideL(context, holder.ivImage2, data.get(position).getLogo());
            }
        }catch (NullPointerException e){
            // 没有logo时不加载图片
        }
        // 如果设置了回调，则设置点击事件
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position at click time, not at bind time, so the index stays
                    // correct after items move.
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
     * Caches the five child views, including ll_price, which binding always hides.
     */
    public class Hodler extends RecyclerView.ViewHolder {
        TextView tvTitle, tvTitlef;
        ImageView ivImage, ivImage2;
        LinearLayout mLinearLayout;
        public Hodler(View itemView) {
            super(itemView);
            ivImage = (ImageView) itemView.findViewById(R.id.ivImage);
            ivImage2 = (ImageView) itemView.findViewById(R.id.ivImage2);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            tvTitlef = (TextView) itemView.findViewById(R.id.tvTitlef);
            mLinearLayout= (LinearLayout) itemView.findViewById(R.id.ll_price);

        }
    }




    /**
     * 使用自定义的图片加载器加载图片
     *
     * @param imageView 需要加载图片的view
     * @param url       图片链接
     */
    protected void LoadImage(ImageView imageView, String url) {

        // Builds a new ImageLoad on the stored context for each call.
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
        // The intent has no FLAG_ACTIVITY_NEW_TASK, so the context needs to be an Activity.
        Intent intent = new Intent(context, clas);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Separate from IsClassifyProductAdapter's callback. Its method is named OnItemClick.
     */
    public interface OnItemClickListener {
        void OnItemClick(View view, int position);
    }
}
