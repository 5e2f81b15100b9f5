/*
 * Binds one offer per row through BaseCommonAdapter, which supplies the CommonViewolder and calls
 * convert for each position. The text fields come straight from the entity, and the picture goes
 * through the base class's LoadImage. The caller picks the row layout with mLayoutId, and that
 * layout must hold the four ids used here.
 */
package com.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.base.BaseCommonAdapter;
import com.entity.ApplyClassifyEntity;

import java.util.List;

import org.obvaren.ihuihao.R;

/**
 * Rows of supply offers found by a search: picture, title, subtitle and price. The host handles taps.
 */
public class ApplySearchAdapter extends BaseCommonAdapter<ApplyClassifyEntity.ListBean.NeedListBean> {

    public ApplySearchAdapter(Context mContext, List<ApplyClassifyEntity.ListBean.NeedListBean> mDatas, int mLayoutId) {
        super(mContext, mDatas, mLayoutId);
    }

    @Override
    public void convert(CommonViewolder holder, ApplyClassifyEntity.ListBean.NeedListBean item, int position) {
        holder.setText(R.id.tvTitle, item.getTitle());
        holder.setText(R.id.tvContent, item.getShort_title());
        holder.setText(R.id.tvPrice, item.getPrice());
        LoadImage((ImageView) holder.getView(R.id.ivImage), item.getImg());
    }
}
