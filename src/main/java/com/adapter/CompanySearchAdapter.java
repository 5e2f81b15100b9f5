/*
 * Binds each shop found by a search through BaseCommonAdapter: name and main business as text, and
 * the logo through the base class's LoadImage. The caller picks the row layout with mLayoutId,
 * which must hold tvTitle, tvContent and ivImage.
 */
package com.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.base.BaseCommonAdapter;
import com.entity.CompanyListEntity;

import java.util.List;

import org.obvaren.ihuihao.R;

/**
 * Rows of shops found by a search: logo, name and main business. The host handles taps.
 */
public class CompanySearchAdapter extends BaseCommonAdapter<CompanyListEntity.ListBean.CompanyListBean> {

    public CompanySearchAdapter(Context mContext, List<CompanyListEntity.ListBean.CompanyListBean> mDatas, int mLayoutId) {
        super(mContext, mDatas, mLayoutId);
    }

    @Override
    public void convert(CommonViewolder holder, CompanyListEntity.ListBean.CompanyListBean item, int position) {
        holder.setText(R.id.tvTitle, item.getName());
        holder.setText(R.id.tvContent, item.getBusiness());
        LoadImage((ImageView) holder.getView(R.id.ivImage), item.getLogo());
    }
}
