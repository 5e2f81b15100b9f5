/*
 * Binds each found request's title, subtitle, price and picture into the row layout chosen by the
 * caller. That layout must contain tvTitle, tvContent, tvPrice and ivImage.
 */
package com.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.base.BaseCommonAdapter;
import com.entity.NeedListEntity;

import java.util.List;

import org.obvaren.ihuihao.R;

/**
 * Rows of purchase requests found by a search: picture, title, subtitle and price. The host handles taps.
 */
public class NeedSearchAdapter extends BaseCommonAdapter<NeedListEntity.ListBean.NeedListBean> {

    public NeedSearchAdapter(Context mContext, List<NeedListEntity.ListBean.NeedListBean> mDatas, int mLayoutId) {
        super(mContext, mDatas, mLayoutId);
    }

    @Override
    public void convert(CommonViewolder holder, NeedListEntity.ListBean.NeedListBean item, int position) {
        holder.setText(R.id.tvTitle, item.getTitle());
        holder.setText(R.id.tvContent, item.getShort_title());
        holder.setText(R.id.tvPrice, item.getPrice());
        // The picture goes through the base adapter's LoadImage helper, and no click handling is
        // set here.
        LoadImage((ImageView) holder.getView(R.id.ivImage), item.getImg());
    }
}
