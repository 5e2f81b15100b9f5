/*
 * Shows sale records as rows of date, paid amount and commission, with background colors that
 * alternate by position.
 */
package hd.java.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;

import hd.java.entity.SaleRecordEntity;

import java.util.List;

import org.obvaren.ihuihao.R;

public class SaleRecorderAdapter extends BaseQuickAdapter<SaleRecordEntity.ListBean.OrderListBean> {

    public SaleRecorderAdapter(Context context, List<SaleRecordEntity.ListBean.OrderListBean> data) {
        super(context, R.layout.sale_record_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleRecordEntity.ListBean.OrderListBean item, int position) {
        helper.setText(R.id.tv_date, item.getCreated_at())
                .setText(R.id.tv_amount, item.getPay_amount())
                .setText(R.id.tv_commission, item.getCommission());


        // The cast needs the sale_record_item root view to be a LinearLayout, or it throws
        // ClassCastException.
        LinearLayout root = (LinearLayout) helper.convertView;
        // Odd positions are white and even ones, including the first row at position 0, get the
        // #FFE3E3 tint. Both branches set a color, so a recycled row never keeps its old
        // background.
        if (position % 2 == 1) {
            root.setBackgroundColor(Color.WHITE);
        } else {
            root.setBackgroundColor(Color.parseColor("#FFE3E3"));
        }
    }
}
