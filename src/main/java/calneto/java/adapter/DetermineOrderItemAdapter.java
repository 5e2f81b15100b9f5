/*
 * Fills one goods row inside a shop card with the product title, SKU text, unit price, buy count
 * and image; each shop card creates its own instance over that shop's goods list.
 */
package calneto.java.adapter;

import android.content.Context;
import android.widget.ImageView;

import calneto.java.entity.DetermineOrderEntity;

import com.common.ImageLoad;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;

import java.util.List;

import org.obvaren.ihuihao.R;

public class DetermineOrderItemAdapter extends BaseQuickAdapter<DetermineOrderEntity.ListBean.OrderListBean.GoodsListBean> {
    private Context mContext;

    public DetermineOrderItemAdapter(Context context, List<DetermineOrderEntity.ListBean.OrderListBean.GoodsListBean> data) {
        super(context, R.layout.rv_determine_order_item_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final DetermineOrderEntity.ListBean.OrderListBean.GoodsListBean item, final int position) {
        // Marking the holder non-recyclable keeps the recycler from handing this row's views to
        // another item.
        helper.setIsRecyclable(false);
        helper.setText(R.id.child_name, item.getTitle())
                .setText(R.id.child_type, item.getSku_info())
                .setText(R.id.child_price, "¥ " + item.getPrice())
                .setText(R.id.child_count, "x" + item.getBuy_num());

        ImageView imageView = helper.getView(R.id.img_child);
        // The image goes through the ImageLoad singleton, while the shop logo in the outer card
        // uses ImageLoad.glideL.
        ImageLoad.getInstance().displayImage(imageView, item.getImg());

    }

}
