/*
 * Turns a list of order-action keys into buttons, one row per key, and labels each button through
 * a fixed mapping from key to display text. Nine keys are recognised, and the click listener each
 * button gets takes no action for any key.
 */
package talrenia.java.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.base.http.IHttpRequest;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;

import java.io.IOException;
import java.util.List;

import okhttp3.Request;

import org.obvaren.ihuihao.R;

/**
 * 订单的底部按钮
 */

public class OrderListBtnAdapter extends BaseQuickAdapter<String> implements IHttpRequest {
    private Context mContext;


    public OrderListBtnAdapter(Context context, List<String> mDatas) {
        // Each string in mDatas becomes one row inflated from rv_order_list_btn.
        super(context, R.layout.rv_order_list_btn, mDatas);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item, int position) {
        Button btn = (Button) helper.getView(R.id.btn_contact);
        // A null item throws NullPointerException at this switch; an unknown key matches no case,
        // so the button keeps its layout text or the text left from an earlier bind of a recycled
        // row.
        switch (item) {
            case "immediate_payment"://立即支付
                btn.setText("立即支付");
                break;
            case "delete_order"://删除订单
                btn.setText("删除订单");
                break;
            case "remind_delivery"://提醒发货
                btn.setText("提醒发货");
                break;
            case "cancel_refund"://取消退款
                btn.setText("取消退款");
                break;
            case "apply_refund"://申请退款
                btn.setText("申请退款");
                break;
            case "confirm_delivery"://确认送达
                btn.setText("确认收货");
                break;
            case "check_logistics"://查看物流
                btn.setText("查看物流");
                break;
            case "comment"://立即评价
                btn.setText("立即评价");
                break;
            case "check_reason"://查看原因
                btn.setText("查看原因");
                break;
        }
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (item) {
                }

            }
        });
    }

    @Override
    public void responseSucceed(int type, String response, Object mClass) {

    }

    @Override
    public void requestFailure(Request request, IOException e) {

    }
}
