/*
 * Shows fans entries as rows. convert writes each entry's nickname, creation time and commission
 * sum, and loads its head image. It also makes the whole row open FansDetailActivity with the
 * entry's id and a fixed title. The Context goes to the superclass together with the layout and
 * list, and convert reads it back as mContext.
 */
package hd.java.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.common.CommonUtil;
import com.common.ImageLoad;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;

import hd.java.activity.FansDetailActivity;
import hd.java.entity.FansManagerListEntity;

import java.util.List;

import org.obvaren.ihuihao.R;

public class ShopKeeperManagerAdapter extends BaseQuickAdapter<FansManagerListEntity.ListBean.FansListBean> {

    public ShopKeeperManagerAdapter(Context context, List<FansManagerListEntity.ListBean.FansListBean> dataList) {
        super(context, R.layout.shop_keeper_manager_list_item, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, final FansManagerListEntity.ListBean.FansListBean item, int position) {
        helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_time, item.getCreated_at())
                .setText(R.id.tv_price, item.getCommissionSum());
        ImageLoad.glideLoader(mContext, (ImageView) helper.getView(R.id.img_head), item.getHeadimgurl());

        // A new listener is set on every bind and replaces the one left on a recycled row, so a
        // tap opens the item captured for this position.
        helper.convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getId());
                bundle.putString("title", "店主详情");
                CommonUtil.StartActivity(mContext, FansDetailActivity.class, bundle);
            }
        });
    }
}
