/*
 * Binds message rows to a title, content, time and icon, and routes a tap to a screen chosen by
 * the message's href_model string. Most targets open with no extras. The order_detail target
 * passes the data id, refund_detail splits the data id into order and goods ids, and
 * store_order_list adds a marker extra to the same order screen that order_list opens.
 */
package hd.java.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.activity.ActivityOrder;
import com.activity.ActivityOrderDetails;
import com.activity.ActivityOrderManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUtil;
import com.common.ImageLoad;

import commission.java.activity.ActivityMineCommission;

import hd.java.activity.AfterTheDetailsActivity;
import hd.java.activity.FansManagerActivity;
import hd.java.activity.ShopKeeperManagerActivity;
import hd.java.entity.CommMsgEntity;

import java.util.List;

import org.obvaren.ihuihao.R;

public class ComMsgAdapter extends BaseQuickAdapter<CommMsgEntity.ListBean.MessageBean> {

    /**
     * Kept from the constructor and used for image loading and for starting every target activity.
     */
    private Context mContext;

    public ComMsgAdapter(Context context, List<CommMsgEntity.ListBean.MessageBean> data) {
        super(R.layout.my_property_list_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final CommMsgEntity.ListBean.MessageBean listBean) {

        baseViewHolder.setText(R.id.tv_title, listBean.getTitle()).setText(R.id.tv_content, listBean.getContent())
                .setText(R.id.tv_time, listBean.getCreated_at());

        ImageLoad.glideLoader(mContext, (ImageView) baseViewHolder.getView(R.id.image), listBean.getIcon());

        baseViewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the cases that need extras assign a bundle; the others call the
                // StartActivity overload that takes none.
                Bundle bundle = null;
                // Switching on a null href_model throws NullPointerException. An unmatched value
                // does nothing.
                switch (listBean.getHref_model()) {
                    case "commission":
                        CommonUtil.StartActivity(mContext, ActivityMineCommission.class);
                        break;
                    case "order_list":
                        CommonUtil.StartActivity(mContext, ActivityOrder.class);
                        break;
                    case "store_list":
                        CommonUtil.StartActivity(mContext, ShopKeeperManagerActivity.class);
                        break;
                    case "funs_list":
                        CommonUtil.StartActivity(mContext, FansManagerActivity.class);
                        break;
                    case "order_detail":
                        bundle = new Bundle();
                        // The whole data id is passed unchanged as the order id.
                        bundle.putString("id", listBean.getData_id());
                        CommonUtil.StartActivity(mContext, ActivityOrderDetails.class, bundle);
                        break;
                    case "refund_detail":
                        bundle = new Bundle();
                        // data_id must be "orderId,goodsId": "15,7" gives order_id "15" and
                        // goods_id "7". Without a comma, index 1 throws
                        // ArrayIndexOutOfBoundsException.
                        bundle.putString("order_id", listBean.getData_id().split(",")[0]);
                        bundle.putString("goods_id", listBean.getData_id().split(",")[1]);
                        CommonUtil.StartActivity(mContext, AfterTheDetailsActivity.class, bundle);
                        break;
                    case "merchants_order_list":
                        CommonUtil.StartActivity(mContext, ActivityOrderManager.class);
                        break;
                    case "store_order_list":
                        bundle = new Bundle();
                        // Key and value are the same string; this extra is the only difference
                        // from the order_list launch of ActivityOrder.
                        bundle.putString("Theshopowner", "Theshopowner");
                        CommonUtil.StartActivity(mContext, ActivityOrder.class, bundle);
                        break;
                }
            }
        });
    }
}
