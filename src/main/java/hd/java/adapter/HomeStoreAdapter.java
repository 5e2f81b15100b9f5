/*
 * Shows goods in a store section, each with image, title and price, plus a sold-out badge. Tapping
 * either the image or the buy button opens the product detail screen for that item through
 * getGoodsId. The adapter keeps its own context field for image loading and navigation.
 */
package hd.java.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.activity.ActivityProductDetail;
import com.common.CommonUtil;
import com.common.ImageLoad;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;

import hd.java.entity.StoreEntity;

import java.util.List;

import org.obvaren.ihuihao.R;

/**
 * 店铺
 **/
public class HomeStoreAdapter extends BaseQuickAdapter<StoreEntity.ListBean.SectionBean.GoodsListBean> {
    /**
     * Set in the constructor to the same context passed to super; it hides the inherited mContext
     * field of the same name.
     */
    private Context mContext;

    public HomeStoreAdapter(Context context, List<StoreEntity.ListBean.SectionBean.GoodsListBean> list) {
        super(context, R.layout.rv_store_item, list);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreEntity.ListBean.SectionBean.GoodsListBean item, int position) {
        ImageLoad.glideLoader(mContext, ((ImageView) helper.getView(R.id.iv_image)), item.getImg());
        ImageView iv_h_has_gone = (ImageView) helper.getView(R.id.iv_h_has_gone);
        // The badge shows only for the exact status code "41013"; any other code hides it, and a
        // null code throws NullPointerException.
        iv_h_has_gone.setVisibility(item.getGoods_status_code().equals("41013") ? View.VISIBLE : View.GONE);
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_price, item.getPrice());
        helper.getView(R.id.iv_image).setOnClickListener(view -> {
            getGoodsId(item);
        });
        helper.getView(R.id.btn_buy).setOnClickListener(view -> {
            getGoodsId(item);
        });
    }

    /**
     * Starts ActivityProductDetail with the item's id under "id"; the image and buy button share
     * this path, so both taps behave the same way.
     */
    private void getGoodsId(StoreEntity.ListBean.SectionBean.GoodsListBean item) {
        Bundle extras = new Bundle();
        extras.putString("id", item.getId());
        CommonUtil.StartActivity(mContext, ActivityProductDetail.class, extras);
    }
}
