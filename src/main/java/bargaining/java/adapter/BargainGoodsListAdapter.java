/*
 * Binds each bargain goods row: it loads the image, fills the title and short title, and sets the
 * price through the custom price view. It then makes the whole row open the bargain details screen
 * for that goods item. Rows are recycled by the adapter, so every bind overwrites the image,
 * texts, price and click listener with the current item's values.
 */
package bargaining.java.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import bargaining.java.activity.BargainGoodsDetailsActivity;
import bargaining.java.entity.BargainGoodsListEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUtil;
import com.common.ImageLoad;
import com.custom.Loger;
import com.view.TextViewPrice;

import java.util.List;

import org.obvaren.ihuihao.R;

public class BargainGoodsListAdapter extends BaseQuickAdapter<BargainGoodsListEntity.ListBean.BargainGoodsListBean> {
    private Context mContext;

    /**
     * The context is used for image loading and as the starting context when the details screen is
     * opened.
     */
    public BargainGoodsListAdapter(Context context, List<BargainGoodsListEntity.ListBean.BargainGoodsListBean> data) {
        super(R.layout.rv_bargain_goods_list_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BargainGoodsListEntity.ListBean.BargainGoodsListBean item) {
        ImageLoad.glideL(mContext, (ImageView) helper.getView(R.id.ivImage), item.getImg());
        ImageView imageView = helper.getView(R.id.ivImage);
        // The image view's current size is logged just after its load is requested.
        Loger.e(imageView.getWidth());
        Loger.e(imageView.getHeight());
        helper.setText(R.id.tvTitle, item.getTitle())
                .setText(R.id.tvContent, item.getShort_title());
        TextViewPrice textViewPrice = helper.getView(R.id.tvmPrice);
        textViewPrice.setmPrice(item.getPrice());
        // The listener is set on the row's root view at every bind, so a recycled row never keeps
        // the previous item's listener. A click always opens the goods the row currently shows.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                // The details screen receives the goods id under the key "goodsid".
                b.putString("goodsid", item.getGoods_id());
                CommonUtil.StartActivity(mContext,BargainGoodsDetailsActivity.class,b);
            }
        });
    }
}
