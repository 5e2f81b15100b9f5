/*
 * Lists orders from WaitEnterAccountEntity. Each row carries creation time, status, a bottom info
 * line, an icon chosen from the order type, and a nested list of that order's goods. On each bind,
 * convert attaches a fresh LinearLayoutManager and a private GoodsAdapter to the nested
 * RecyclerView. That adapter writes each goods entry's image, title, spec, price, quantity and
 * commission into the shared order_goods_info layout.
 */
package hd.java.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.common.ImageLoad;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;

import hd.java.entity.WaitEnterAccountEntity;

import java.util.List;

import org.obvaren.ihuihao.R;

public class WaitEnterAccountAdapter extends BaseQuickAdapter<WaitEnterAccountEntity.ListBean.OrderListBean> {
    public WaitEnterAccountAdapter(Context context, List<WaitEnterAccountEntity.ListBean.OrderListBean> dataList) {
        super(context, R.layout.wait_enter_account_list_item, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, WaitEnterAccountEntity.ListBean.OrderListBean item, int position) {
        helper.setText(R.id.tv_time, item.getCreated_at()).setText(R.id.tv_status, item.getStatus())
                .setText(R.id.tv_bottom_info, item.getOrder_bottom());

        ImageView img_type = (ImageView) helper.getView(R.id.img_type);
        // Both icons are fetched on every bind regardless of type, and at most one ends up on the
        // view.
        Drawable dBuy = mContext.getResources().getDrawable(R.mipmap.ic_total_earning_buy);
        Drawable dSale = mContext.getResources().getDrawable(R.mipmap.ic_total_earning_sale);

        // "41009" selects the sale icon and "41008" the buy icon. With any other type this bind
        // sets no drawable, leaving the ImageView's current image in place.
        if (item.getOrder_type().equals("41009")) {
            img_type.setImageDrawable(dSale);
        }

        if (item.getOrder_type().equals("41008")) {
            img_type.setImageDrawable(dBuy);
        }

//        商品信息
        RecyclerView rv_list = (RecyclerView) helper.getView(R.id.goods_list);
        // A new layout manager and adapter per bind tie the nested list to this order's
        // goods_list, so a recycled row drops the previous order's goods.
        rv_list.setLayoutManager(new LinearLayoutManager(mContext));
        rv_list.setAdapter(new GoodsAdapter(mContext, item.getGoods_list()));
    }

    /**
     * Binds one goods entry of a pending order, with the same field mapping as the goods rows on
     * the total earnings screen.
     */
    private class GoodsAdapter extends BaseQuickAdapter<WaitEnterAccountEntity.ListBean.OrderListBean.GoodsListBean> {
        public GoodsAdapter(Context context, List<WaitEnterAccountEntity.ListBean.OrderListBean.GoodsListBean> goods_list) {
            super(context, R.layout.order_goods_info, goods_list);
        }

        @Override
        protected void convert(BaseViewHolder helper, WaitEnterAccountEntity.ListBean.OrderListBean.GoodsListBean item, int position) {
            ImageLoad.glideLoader(mContext, (ImageView) helper.getView(R.id.img_goods), item.getGoods_img());

            helper.setText(R.id.tv_goods_title, item.getGoods_title())
                    .setText(R.id.tv_spec, item.getSpec_info())
                    .setText(R.id.tv_price, item.getGoods_price())
                    .setText(R.id.tv_num, item.getBuy_num()).setText(R.id.tv_earn_money, item.getCommission());
        }
    }
}
