/*
 * Binds tracking entries, each with its text and time, to recycler_item_logistics rows. The row at
 * layout position 0 gets the logistics_true image. Every other row gets a circle drawable, so the
 * first entry is marked differently from the rest.
 */
package com.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.LogisticsEntity;

import java.util.List;

import org.obvaren.ihuihao.R;

public class LogisticsAdapter extends BaseQuickAdapter<LogisticsEntity.ListBean.ExpressListBean> {

    public LogisticsAdapter(Context context, List<LogisticsEntity.ListBean.ExpressListBean> data) {
        // This BaseQuickAdapter, from the com.custom package, takes the context, the row layout
        // and the data list.
        super(context, R.layout.recycler_item_logistics, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsEntity.ListBean.ExpressListBean item, int position) {
        ImageView img= (ImageView) helper.getView(R.id.logistics_img);
        TextView tv= (TextView) helper.getView(R.id.logistics_tv);
        TextView time= (TextView) helper.getView(R.id.logistics_time);
        tv.setText(item.getContext());
        time.setText(item.getTime());
        // Both branches set an image, so a recycled holder never keeps the marker from another
        // position.
        if (helper.getLayoutPosition()==0){
            img.setImageResource(R.mipmap.logistics_true);
        }else {
            img.setImageResource(R.drawable.btn_circle_background);
        }
    }
}
