/*
 * A list adapter for category items in which each row shows the item's name, coloured by whether
 * the item is checked. isSingleCheck can clear every item's check state and refresh the list, so
 * that later rows draw unselected until items are checked again.
 */
package com.entity;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adapter.CommonViewolder;
import com.base.BaseCommonAdapter;

import java.util.List;

import org.obvaren.ihuihao.R;

public class CategoryAdapter extends BaseCommonAdapter<CompanyEditDetailEntity.ListBean.CategoryBean> {
    private List<CompanyEditDetailEntity.ListBean.CategoryBean> mDatas;
    /**
     * Set by isSingleCheck; convert reads it on each bind.
     */
    private boolean bool = false;
    private Context context;
    public CategoryAdapter(Context mContext, List<CompanyEditDetailEntity.ListBean.CategoryBean> mDatas, int mLayoutId) {
        super(mContext, mDatas, mLayoutId);
        this.mDatas=mDatas;
        this.context=mContext;
    }

    /**
     * Passing true clears every item's check flag in the shared data list and redraws; passing
     * false only stores the flag and leaves the check states as they are.
     */
    public void isSingleCheck(boolean bool){
        this.bool=bool;
        if (bool==true){
            for (int i=0;i<mDatas.size();i++){
                mDatas.get(i).setCheck(false);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * The final colour depends only on isCheck: checked items use the highlight colour and all
     * others the dark text colour.
     */
    @Override
    public void convert(CommonViewolder holder, CompanyEditDetailEntity.ListBean.CategoryBean categoryBean, int position) {
        RelativeLayout layItem=holder.getView(R.id.layItem);
        TextView tvName=holder.getView(R.id.tvName);
        tvName.setText(categoryBean.getName());
      if(bool){
          tvName.setTextColor(context.getResources().getColor(R.color.app_text_dark));
      }
        if (categoryBean.isCheck()){
            tvName.setTextColor(context.getResources().getColor(R.color.app_home_color));
        }else {
            tvName.setTextColor(context.getResources().getColor(R.color.app_text_dark));
        }
    }
}
