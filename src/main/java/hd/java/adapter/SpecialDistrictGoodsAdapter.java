/*
 * Renders special-district goods as rows showing image, title, sale count, current price and a
 * struck-through old price. A buy button opens ActivityProductDetail for the row's goods id. The
 * Context is kept in a field here because the superclass constructor used takes only the layout
 * and the data.
 */
package hd.java.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.activity.ActivityProductDetail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUtil;
import com.common.ImageLoad;

import hd.java.entity.SpecialDistrictGoodsEntity;

import java.util.List;

import org.obvaren.ihuihao.R;

public class SpecialDistrictGoodsAdapter extends BaseQuickAdapter<SpecialDistrictGoodsEntity.ListBean.GoodsListBean> {
    /**
     * Set once in the constructor, then read by convert for image loading and by the click
     * listener to start the detail screen.
     */
    private Context mContext;

    public SpecialDistrictGoodsAdapter(Context context, List<SpecialDistrictGoodsEntity.ListBean.GoodsListBean> data) {
        super(R.layout.rv_special_district_goods_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final SpecialDistrictGoodsEntity.ListBean.GoodsListBean listBean) {

        ImageLoad.glideL(mContext, (ImageView) baseViewHolder.getView(R.id.iv_img), listBean.getImg());

        baseViewHolder.setText(R.id.tv_title, listBean.getTitle())
                .setText(R.id.tv_buy_num, listBean.getSale_num())
                .setText(R.id.tv_now_price, listBean.getPrice())
                .setText(R.id.tv_old_price, listBean.getOprice());

        TextView oPrice = (TextView) baseViewHolder.getView(R.id.tv_old_price);
        // The flag is set again on every bind on this view's paint, so a recycled row still draws
        // the old price struck through.
        oPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // The listener captures the final listBean, so the id sent under key "id" is the one from
        // the row most recently bound to this button.
        baseViewHolder.getView(R.id.tv_immediate_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", listBean.getId());
                CommonUtil.StartActivity(mContext, ActivityProductDetail.class, bundle);
            }
        });
    }
}
