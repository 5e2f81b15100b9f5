/*
 * Shows the fans list: nickname, join time, order count, commission total and avatar, plus a
 * status tag whose text, color and border come from the fan's type. Tapping a row opens
 * FansDetailActivity for that fan. All binding and the click wiring happen in convert, so each
 * recycled row is rebuilt from its current item.
 */
package hd.java.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.CommonUtil;
import com.common.ImageLoad;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;

import hd.java.activity.FansDetailActivity;
import hd.java.entity.FansManagerListEntity;

import java.util.List;

import org.obvaren.ihuihao.R;

public class FansManagerAdapter extends BaseQuickAdapter<FansManagerListEntity.ListBean.FansListBean> {

    /**
     * Uses the fans_manager_list_item layout; the base adapter keeps the context as mContext,
     * which the bind code uses for images, resources and navigation.
     */
    public FansManagerAdapter(Context context, List<FansManagerListEntity.ListBean.FansListBean> data) {
        super(context, R.layout.fans_manager_list_item, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, FansManagerListEntity.ListBean.FansListBean item, int position) {
        // The order count and commission sum go into the desc and price views unchanged, so any
        // units or formatting must already be in the strings.
        helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_time, item.getCreated_at())
                .setText(R.id.tv_desc, item.getOrderCount())
                .setText(R.id.tv_price, item.getCommissionSum());
        ImageLoad.glideLoader(mContext, (ImageView) helper.getView(R.id.img_head), item.getHeadimgurl());


        // Only the four known types restyle this tag; it is looked up on every bind so the switch
        // always works on the current row's view.
        TextView tvFansStatus = (TextView) helper.getView(R.id.tv_fans_status);

        // The label depends on the type string. "1" (自己), "2" (店主) and "3" are gray, and "4"
        // uses the home color with the red border. Any other value leaves the recycled
        // view's previous label in place. A null type throws NullPointerException.
        switch (item.getType()) {
            case "1":
                tvFansStatus.setText("自己");
                tvFansStatus.setTextColor(mContext.getResources().getColor(R.color.app_text_gray));
                tvFansStatus.setBackground(mContext.getResources().getDrawable(R.drawable.bg_app_gray_small_radius_stroke));
                break;
            case "2":
                tvFansStatus.setText("店主");
                tvFansStatus.setTextColor(mContext.getResources().getColor(R.color.app_text_gray));
                tvFansStatus.setBackground(mContext.getResources().getDrawable(R.drawable.bg_app_gray_small_radius_stroke));
                break;
            case "3":
                //3：普通粉丝
                tvFansStatus.setText("普通粉丝");
                tvFansStatus.setTextColor(mContext.getResources().getColor(R.color.app_text_gray));
                tvFansStatus.setBackground(mContext.getResources().getDrawable(R.drawable.bg_app_gray_small_radius_stroke));
                break;
            case "4":
                //4：专属粉丝
                tvFansStatus.setText("专属粉丝");
                tvFansStatus.setTextColor(mContext.getResources().getColor(R.color.app_home_color));
                tvFansStatus.setBackground(mContext.getResources().getDrawable(R.drawable.bg_app_red_small_radius_stroke));
                break;
        }

        // The listener is replaced on each bind so a recycled row opens the fan it now shows. The
        // bundle carries the fan id under "id" and a fixed page title under "title".
        helper.convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle b = new Bundle();
                b.putString("id", item.getId());
                b.putString("title", "粉丝详情");
                CommonUtil.StartActivity(mContext, FansDetailActivity.class, b);
            }
        });

    }
}
