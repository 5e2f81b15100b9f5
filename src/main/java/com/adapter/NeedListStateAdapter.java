/*
 * Binds each request's title, subtitle, price and picture into the search row. A tap opens a
 * detail screen with the request's need_id under "id". The screen depends only on the state given
 * at construction, so every row of one adapter opens the same kind of detail.
 */
package com.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.activity.ActivityApplyDetail;
import com.activity.ActivityAsToBuyDetail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUtil;
import com.common.ImageLoad;
import com.entity.AskToBuyEntity;

import java.util.List;

import org.obvaren.ihuihao.R;

/**
 * A shop's requests of one state, in the search row layout. As in the request search, state "1"
 * lists supply offers (opened in ActivityApplyDetail) and any other state purchase requests
 * (opened in ActivityAsToBuyDetail).
 */
public class NeedListStateAdapter extends BaseQuickAdapter<AskToBuyEntity.ListBean.NeedListBean> {
    private Context mContext;
    /**
     * Kept for the adapter's whole life, so showing a different state needs a new adapter.
     */
    private String mState;

    public NeedListStateAdapter(Context context, List<AskToBuyEntity.ListBean.NeedListBean> data, String state) {
        super(R.layout.recyclerview_product_search_item, data);
        this.mContext = context;
        this.mState = state;
    }

    @Override
    protected void convert(BaseViewHolder helper, final AskToBuyEntity.ListBean.NeedListBean item) {
        helper.setText(R.id.tvTitle, item.getTitle())
                .setText(R.id.tvContent, item.getShort_title())
                .setText(R.id.tvPrice, item.getPrice());
        ImageLoad.getInstance().displayImage((ImageView) helper.getView(R.id.ivImage), item.getImg());
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getNeed_id());
                // "1".equals(mState) puts the constant first, so a null state selects
                // ActivityAsToBuyDetail instead of throwing.
                CommonUtil.StartActivity(mContext, "1".equals(mState) ? ActivityApplyDetail.class : ActivityAsToBuyDetail.class, bundle);
            }
        });
    }
}
