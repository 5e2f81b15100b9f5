/*
 * Lists property messages, each with title, content, time and image. A tap on a row opens a screen
 * chosen by the message's href string. Binding and click wiring both happen in convert, so each
 * recycled row routes by its current message.
 */
package hd.java.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.activity.ActivityOrder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUtil;
import com.common.ImageLoad;

import commission.java.activity.ActivityMineCommission;

import hd.java.activity.ShopKeeperManagerActivity;
import hd.java.entity.MyPropertyMsgEntity;

import java.util.List;

import org.obvaren.ihuihao.R;

public class MyPropertyMsgAdapter extends BaseQuickAdapter<MyPropertyMsgEntity.ListBeanX.ListBean> {


    public MyPropertyMsgAdapter(List<MyPropertyMsgEntity.ListBeanX.ListBean> data) {
        super(R.layout.my_property_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MyPropertyMsgEntity.ListBeanX.ListBean listBean) {
        baseViewHolder.setText(R.id.tv_title, listBean.getTitle())
                .setText(R.id.tv_content, listBean.getContent())
                .setText(R.id.tv_time, listBean.getCreated_at());
        ImageLoad.glideLoader(mContext, ((ImageView) baseViewHolder.getView(R.id.image)), listBean.getImage());
        baseViewHolder.convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routes by exact href. "storeMine" opens ActivityOrder with an extra, "storeFans"
                // opens FansManagerActivity, "storeOrder" opens ShopKeeperManagerActivity, and
                // "balance" opens ActivityMineCommission. Any other value does nothing, and a null
                // href throws NullPointerException when the switch runs.
                switch (listBean.getHref()) {
                    case "storeMine":
                        Bundle b = new Bundle();
                        // The extra's key and value are the same string.
                        b.putString("Theshopowner", "Theshopowner");
                        CommonUtil.StartActivity(mContext, ActivityOrder.class, b);
                        break;

                    case "storeFans":
                        CommonUtil.StartActivity(mContext, hd.java.activity.FansManagerActivity.class);
                        break;
                    case "storeOrder":
                        CommonUtil.StartActivity(mContext, ShopKeeperManagerActivity.class);
                        break;
                    case "balance":
                        CommonUtil.StartActivity(mContext,ActivityMineCommission.class);
                        break;
                }
            }
        });
    }


}
