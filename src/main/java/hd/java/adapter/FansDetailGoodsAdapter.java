/*
 * Lists one fan's orders, showing each order's time, status, source title and bottom line. Each
 * row holds a nested RecyclerView, and the private GoodsAdapter fills it with that order's goods:
 * image, title, spec, price, quantity and commission. The outer convert creates the inner adapter,
 * so the two classes work as a parent list with one child list per row.
 */
package hd.java.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.common.ImageLoad;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;

import hd.java.entity.FansDetailEntity;

import java.util.List;

import org.obvaren.ihuihao.R;

public class FansDetailGoodsAdapter extends BaseQuickAdapter<FansDetailEntity.ListBean.OrderListBean> {


    public FansDetailGoodsAdapter(Context context, List<FansDetailEntity.ListBean.OrderListBean> data) {
        super(context, R.layout.fans_manager_detail_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FansDetailEntity.ListBean.OrderListBean item, int position) {

        helper.setText(R.id.tv_time, item.getCreated_at())
                .setText(R.id.tv_status, item.getStatus())
                .setText(R.id.tv_from, item.getOrderTitle())
                .setText(R.id.tv_bottom_info, item.getOrder_bottom());

        //条目里的rv
        RecyclerView rv = (RecyclerView) helper.getView(R.id.goods_list);
        // A new layout manager and a new GoodsAdapter are set on every bind, so a recycled row's
        // nested list always shows this order's goods and never the previous order's.
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(new GoodsAdapter(mContext, item.getGoods_list()));
    }

    /**
     * An inner class, so each instance keeps a reference to the outer adapter; it binds one
     * product line per order_goods_info view.
     */
    private class GoodsAdapter extends BaseQuickAdapter<FansDetailEntity.ListBean.OrderListBean.GoodsListBean> {

        public GoodsAdapter(Context context, List<FansDetailEntity.ListBean.OrderListBean.GoodsListBean> data) {
            super(context, R.layout.order_goods_info, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FansDetailEntity.ListBean.OrderListBean.GoodsListBean item, int position) {

            // The image comes from goods_img and the earned text from the commission field, both
            // shown as given with no formatting.
            ImageLoad.glideLoader(mContext, (ImageView) helper.getView(R.id.img_goods), item.getGoods_img());
            helper.setText(R.id.tv_goods_title, item.getGoods_title())
                    .setText(R.id.tv_spec, item.getSpec_info())
                    .setText(R.id.tv_price, item.getGoods_price())
                    .setText(R.id.tv_num, item.getBuy_num())
                    .setText(R.id.tv_earn_money, item.getCommission());

        }
    }
}
