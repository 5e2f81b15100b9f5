/*
 * Binds each coupon entry into a list row, choosing the row background and status badge from a
 * single type string given at construction, and opens the coupon detail screen when a row is
 * tapped. Because the type is held by the adapter rather than by each item, every row in one list
 * is drawn with the same status styling.
 */
package coupon.java.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.common.CommonUtil;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;

import coupon.java.activity.ActivityCouponDetail;
import coupon.java.entity.MyCouponListEntity;

import java.util.List;

import org.obvaren.ihuihao.R;

public class MyCouponListAdapter extends BaseQuickAdapter<MyCouponListEntity.ListBean.CouponListBean> {

    /**
     * Status code shared by every row: "1", "2" and "3" are handled in convert, and any other
     * value leaves the background and badge untouched.
     */
    private String type;

    public MyCouponListAdapter(Context mContext,List<MyCouponListEntity.ListBean.CouponListBean> mData,String type) {
        super(mContext, R.layout.my_coupon_list_item, mData);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyCouponListEntity.ListBean.CouponListBean item, int position) {
        helper.setText(R.id.tv_title,item.getTitle())
                .setText(R.id.tv_end_time,item.getExpire_time())
                .setText(R.id.tv_condition,item.getUsable_threshold())
                .setText(R.id.tv_price,"¥"+item.getMoney());

        RelativeLayout root = helper.getView(R.id.root);
        ImageView img_use_status = helper.getView(R.id.img_use_status);

        // "1" shows the usable background with no badge; "2" and "3" share the unusable background
        // and differ only in the badge image set on the status view.
        if (type.equals("1")) {
            root.setBackgroundResource(R.mipmap.bg_my_coupon_list_item_can_use);
            img_use_status.setVisibility(View.GONE);
        } else if (type.equals("2")) {
            root.setBackgroundResource(R.mipmap.bg_my_coupon_list_item_can_not_use);
            img_use_status.setVisibility(View.VISIBLE);
            img_use_status.setImageResource(R.mipmap.bg_my_coupon_already_use);
        } else if (type.equals("3")) {
            root.setBackgroundResource(R.mipmap.bg_my_coupon_list_item_can_not_use);
            img_use_status.setVisibility(View.VISIBLE);
            img_use_status.setImageResource(R.mipmap.bg_my_coupon_out_of_date);
        }

        // A new listener is set on every bind so that it captures the item now shown in this
        // recycled view; the coupon id goes into the bundle under the key "id".
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id",item.getCoupon_id());
                CommonUtil.StartActivity(mContext, ActivityCouponDetail.class,bundle);
            }
        });
    }
}
