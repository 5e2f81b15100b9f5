/*
 * Lists second-level categories, each with a title and, when it has children, a nested
 * three-column grid of third-level categories driven by a new LevelThreeAdapter. Tapping a grid
 * cell starts ActivitySecondaryClassify with that child's cid in the bundle, while tapping the row
 * itself goes to the OnItemClickLitener set by the caller. The fields levelAdapter and
 * threeBeenList are overwritten on each bind, so they refer to the last row bound.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.activity.ActivitySecondaryClassify;
import com.custom.FullyGridLayoutManager;
import com.entity.ClassifyEntity;

import java.util.List;

import org.obvaren.ihuihao.R;

public class ClassifyProductAdapter extends RecyclerView.Adapter<ClassifyProductAdapter.MyHodler> {

    private List<ClassifyEntity.ListBean.CategoryBean.ChildBeanX> data;
    /**
     * Holds the children of the row bound most recently, not those of any particular row.
     */
    private List<ClassifyEntity.ListBean.CategoryBean.ChildBeanX.ChildBean> threeBeenList;

    protected Context context;
    private LevelThreeAdapter levelAdapter;

    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public ClassifyProductAdapter(Context context, List<ClassifyEntity.ListBean.CategoryBean.ChildBeanX> data) {
        this.context = context;
        this.data = data;
        Log.e("data.size========", data.size() + "");

    }

    @Override
    public MyHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        MyHodler myHodler = new MyHodler(LayoutInflater.from(context).inflate(R.layout.recyclerview_twoclassify_item, parent, false));
        return myHodler;
    }

    @Override
    public void onBindViewHolder(final MyHodler holder, final int position) {
        holder.classifytitle.setText(data.get(position).getName());
        // Hidden first so that a row reused from a category with children does not show that grid
        // for a category without any.
        holder.rvProduct.setVisibility(View.GONE);
        if (data.get(position).getChild().size() > 0) {
            holder.rvProduct.setVisibility(View.VISIBLE);
            // A new layout manager and a new adapter are made on every bind of a row with
            // children.
            initStyleGridNum3(holder.rvProduct);
            threeBeenList = data.get(position).getChild();
            levelAdapter = new LevelThreeAdapter(context, threeBeenList);
            holder.rvProduct.setAdapter(levelAdapter);
            /*条目点击*/
            LevelItemOnClick(position);
        }
        /*点击*/
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the position at click time rather than using the bound position.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class MyHodler extends RecyclerView.ViewHolder {

        TextView classifytitle;
        ImageView right_to;
        RecyclerView rvProduct;

        public MyHodler(View itemView) {
            super(itemView);
            classifytitle = (TextView) itemView.findViewById(R.id.classifytitle);
            right_to = (ImageView) itemView.findViewById(R.id.right_to);
            rvProduct = (RecyclerView) itemView.findViewById(R.id.rvProduct);
        }
    }

    /*格子设置*/
    private void initStyleGridNum3(RecyclerView rvProduct) {
        FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(context, 3);
        rvProduct.setLayoutManager(fullyGridLayoutManager);
        rvProduct.setItemAnimator(new DefaultItemAnimator());
    }

    /*item点击*/
    private void LevelItemOnClick(final int pos) {
        // Registers on the adapter just created for row pos, so it must run after onBindViewHolder
        // assigns levelAdapter.
        levelAdapter.setOnItemClickListener(new LevelThreeAdapter.OnItemClickListener() {

            @Override
            public void OnItemClick(View view, int position) {
                // Re-read from data because the shared threeBeenList field may by now hold the
                // children of a row bound later. For example, after rows 0 and 1 are bound, a tap
                // in row 0's grid still takes row 0's child.
                threeBeenList = data.get(pos).getChild();
                Bundle bundle = new Bundle();
                bundle.putString("cid", threeBeenList.get(position).getCid());//三级cid
                StartActivity(ActivitySecondaryClassify.class, bundle);
            }
        });
    }

    /**
     * Starts cls from the adapter's context with bundle as the intent extras.
     */
    protected void StartActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }


}
