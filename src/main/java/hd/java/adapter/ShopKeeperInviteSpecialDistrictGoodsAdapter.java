/*
 * Binds each shopkeeper-invite goods item to a row of the shop_keeper_invite_goods_list_item
 * layout. The superclass inflates the layout, and convert fills the row by loading the item's
 * image URL into the image view and writing its title and price.
 */
package hd.java.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.ImageLoad;

import hd.java.entity.ShopKeeperInviteGoodsEntity;

import java.util.List;

import org.obvaren.ihuihao.R;

public class ShopKeeperInviteSpecialDistrictGoodsAdapter extends BaseQuickAdapter<ShopKeeperInviteGoodsEntity.ListBean.GoodsBean> {
    public ShopKeeperInviteSpecialDistrictGoodsAdapter(List<ShopKeeperInviteGoodsEntity.ListBean.GoodsBean> data) {
        super(R.layout.shop_keeper_invite_goods_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ShopKeeperInviteGoodsEntity.ListBean.GoodsBean listBean) {
        ImageLoad.glideL(mContext,(ImageView)baseViewHolder.getView(R.id.iv_img),listBean.getImg());

        // Each setText returns the same holder, which lets the title and price writes chain.
        baseViewHolder.setText(R.id.tv_title,listBean.getTitle())
                .setText(R.id.tv_price,listBean.getPrice());
    }
}
