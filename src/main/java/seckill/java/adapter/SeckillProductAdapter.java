/*
 * List adapter for limited-time sale goods. Each row shows the titles, the current price, the
 * struck-through original price, a square image and a sales progress bar. Tapping a row opens the
 * product detail screen with that item's id.
 */
package seckill.java.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUtil;
import com.common.ImageLoad;
import com.entity.SeckillGoodsEntity;

import java.util.List;

import org.obvaren.ihuihao.R;

import seckill.java.activity.ActivitySeckillProductDetail;
import seckill.java.custom.SaleProgressView;

public class SeckillProductAdapter extends BaseQuickAdapter<SeckillGoodsEntity.ListBean.SeckillGoodsListBean> {

    private Context mContext = null;

    public SeckillProductAdapter(Context context, List<SeckillGoodsEntity.ListBean.SeckillGoodsListBean> data) {
        super(R.layout.rv_seckill_product_item, data);
        this.mContext = context;
    }

    private Thread proThread = null;

    @Override
    protected void convert(BaseViewHolder holder, final SeckillGoodsEntity.ListBean.SeckillGoodsListBean productListBean) {
        // Rows are marked not recyclable, so each bound row keeps its own views and click
        // listener.
        holder.setIsRecyclable(false);
        holder.setText(R.id.title, productListBean.getTitle());
        holder.setText(R.id.shorttitle, productListBean.getShort_title());
        holder.setText(R.id.tvmPrice, productListBean.getPrice());
        TextView tvoPrice = holder.getView(R.id.tvoPrice);
        tvoPrice.setText(productListBean.getOprice());
        // setFlags replaces the paint flags with strike-through to mark the original price.
        tvoPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        ImageView imageView = holder.getView(R.id.img);
        ImageLoad.getInstance().displayImage(imageView, productListBean.getImg(),
                CommonUtil.getScreenWidth(mContext) / 2 - CommonUtil.dip2px(mContext, 6),
                CommonUtil.getScreenWidth(mContext) / 2 - CommonUtil.dip2px(mContext, 6));


        SaleProgressView spv = holder.getView(R.id.spv);
        // stock and sale_num arrive as strings and must hold whole numbers, or parseInt throws
        // NumberFormatException.
        int stock = Integer.parseInt(productListBean.getStock());
        int sale_num = Integer.parseInt(productListBean.getSale_num());
        // The total is remaining stock plus the sold count, so 30 left and 70 sold shows 70 of
        // 100.
        spv.setTotalAndCurrentCount(stock + sale_num, sale_num);


        View view = holder.getConvertView();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The detail screen receives the item id under the key "id".
                bundle.putString("id", productListBean.getId());
                CommonUtil.StartActivity(mContext, ActivitySeckillProductDetail.class, bundle);
            }
        });
    }

}
