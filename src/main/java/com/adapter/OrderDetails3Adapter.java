/*
 * Shows each order detail text line in a row and offers a copy button only on lines that contain
 * the order-number label.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUtil;

import java.util.List;

import org.obvaren.ihuihao.R;

/**
 * @描述 订单详情文本信息,订单编号可复制
 */

public class OrderDetails3Adapter extends BaseQuickAdapter<String> {
    private Context mContext;

    public OrderDetails3Adapter(Context context, List<String> data) {
        super(R.layout.recycleview_orderdetails3_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final String s) {
        baseViewHolder.setText(R.id.tv_other_left, s);
        Button btn_copy = baseViewHolder.getView(R.id.btn_copy);
        // Visibility is set in both branches because rows are recycled and would otherwise keep
        // the button from an earlier line.
        if (s.contains("订单编号")) {
            btn_copy.setVisibility(View.VISIBLE);
        } else {
            btn_copy.setVisibility(View.GONE);
        }
        btn_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Strips the label with its full-width colon before copying, so the line 订单编号：123
                // puts just 123 on the clipboard.
                String string = s.replace("订单编号：", "");
                CommonUtil.copy(string, mContext);
                CommonUtil.Toast(mContext, mContext.getString(R.string.tips_copy_success));
            }
        });
    }

}
