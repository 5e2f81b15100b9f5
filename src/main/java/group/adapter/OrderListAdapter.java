/*
 * Binds each group-buy order row: title, price with a ¥ prefix, group status, group count and
 * product image. The "see order detail" button always opens ActivityGroupOrderDetail for the row's
 * order id. A second button's label, action and visibility are chosen by the status string. It is
 * hidden for 0 and 5, and shares the group for 1 and 2. For 3 and 4 it opens
 * ActivityGroupStateDetail with the order and goods ids. For 6 it forwards the tap to the detail
 * button.
 */
package group.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.ImageLoad;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.telbelix.presenter.SharePresenter;

import group.activity.ActivityGroupOrderDetail;
import group.activity.ActivityGroupStateDetail;
import group.entity.GroupOrderListEntity;

import java.util.List;

import org.obvaren.ihuihao.R;

public class OrderListAdapter extends BaseQuickAdapter<GroupOrderListEntity.ListBean> {

    public OrderListAdapter(Context context, int layoutResId, List<GroupOrderListEntity.ListBean> data) {
        super(context, R.layout.my_group_order_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupOrderListEntity.ListBean item, int position) {
        helper.setText(R.id.tv_title, item.getGoods_title())
                .setText(R.id.tv_price, "¥" + item.getPay_amount())
                .setText(R.id.tv_group_status, item.getGroup_status())
                .setText(R.id.tv_group_num, item.getGroup_num());
        ImageLoad.glideL(mContext, (ImageView) helper.getView(R.id.image), item.getGoods_img());

        TextView tvSeeDetail = helper.getView(R.id.tv_see_order_detail);
        tvSeeDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ActivityGroupOrderDetail.class);
                // item is captured by this listener. Because a new listener is set on every bind,
                // a recycled row always opens the order it currently shows.
                intent.putExtra("id", item.getOrder_id());
                mContext.startActivity(intent);
            }
        });

        TextView tvOperation1 = helper.getView(R.id.tv_share_group);

        // Visibility is reset before the switch, because a recycled row may still be hidden from
        // an earlier item with status 0 or 5.
        tvOperation1.setVisibility(View.VISIBLE);
        switch (item.getStatus()) {
            case "0":
                tvOperation1.setVisibility(View.GONE);
                break;
            case "1":
            case "2":
                tvOperation1.setText(mContext.getString(R.string.tips_invite_group));
                tvOperation1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A new SharePresenter is built on each tap. getShareInfo() must be
                        // non-null for statuses 1 and 2, or the tap throws.
                        SharePresenter share = new SharePresenter(mContext);
                        share.initShare(item.getShareInfo().getShareTitle(), item.getShareInfo().getShareTitle(),
                                item.getShareInfo().getShareUrl(), item.getShareInfo().getShareImg(), false);
                    }
                });
                break;
            case "3":
            case "4":
                tvOperation1.setText(R.string.tips_see_group_detail);
                tvOperation1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, ActivityGroupStateDetail.class);
                        intent.putExtra("order_id", item.getOrder_id());
                        // The group state screen receives both the order id and the goods id,
                        // under the keys "order_id" and "goods_id".
                        intent.putExtra("goods_id", item.getGoods_id());
                        mContext.startActivity(intent);
                    }
                });
                break;
            case "5":
                tvOperation1.setVisibility(View.GONE);
                break;
            case "6":
                tvOperation1.setText(R.string.tips_see_group_detail);
                tvOperation1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // performClick runs the detail button's own listener, so status 6 opens
                        // the same order detail screen without repeating the intent code.
                        tvSeeDetail.performClick();
                    }
                });
                break;
        }
    }
}
