/*
 * Renders the action buttons of a single order's detail screen as list rows, one row per button
 * bean. Each bean's herf_model string picks the row's label and icon, and a second switch on the
 * same string picks what a tap does. A tap opens a presenter dialog, starts another screen with a
 * Bundle, or opens a buyer chat through CommonUtil.ToRongYun. Every row acts on the same order:
 * its id, detail bean, string list and pay price are handed in once through the constructor and
 * shared by all rows.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.activity.ActivityLogistics;
import com.activity.ActivityOrderDelivery;
import com.activity.ActivityOrderLookReason;
import com.activity.ActivityRefuseRefund;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUtil;
import com.custom.Loger;
import com.entity.OrderDetailsEntity;
import com.telbelix.presenter.OrderManageDetailPresenter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.obvaren.ihuihao.R;

/**
 * The adapter's items are only the buttons; everything else a click needs describes one order and
 * is fixed at construction.
 */
public class OrderManageDetailsAdapter extends BaseQuickAdapter<OrderDetailsEntity.ListBean.OrderBtnBean> {

    private Context mContext;
    private OrderManageDetailPresenter mPresenter;
    /**
     * These initializers are always replaced by the constructor, which stores whatever it is
     * given, null included.
     */
    private OrderDetailsEntity.ListBean.OrderDetailBean mEntity=new OrderDetailsEntity.ListBean.OrderDetailBean();
    private String id="";
    private List<String> list=new ArrayList<>();
    /**
     * freight_price is only logged. pay_price is parsed with Double.valueOf by the price-change
     * and refund taps, so it must hold a decimal number or those taps throw NumberFormatException.
     */
    private String freight_price="";
    private String pay_price="";

    public OrderManageDetailsAdapter(Context context, List<OrderDetailsEntity.ListBean.OrderBtnBean> mList, OrderManageDetailPresenter presenter, OrderDetailsEntity.ListBean.OrderDetailBean mEntity, String id, List<String> list, String freight_price, String pay_price) {
        super(R.layout.item_bottom, mList);
        this.mContext  = context;
        this.mPresenter=presenter;
        this.mEntity=mEntity;
        this.id=id;
        this.list=list;
        this.freight_price=freight_price;
        this.pay_price=pay_price;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final OrderDetailsEntity.ListBean.OrderBtnBean s) {
        // The position is read when the row is bound and captured by the click listener, so the
        // presenter receives the row's position as of that bind.
        final int position=baseViewHolder.getLayoutPosition();
        ImageView img=(ImageView)baseViewHolder.getView(R.id.img);
        TextView tvTitle=(TextView)baseViewHolder.getView(R.id.tv);
        LinearLayout lin=(LinearLayout)baseViewHolder.getView(R.id.lin);
        // Switching on a null herf_model throws NullPointerException. "delete_orde" and any
        // unlisted value set neither text nor icon, so the row keeps what the inflated layout, or
        // a previously bound row, already showed.
        switch (s.getHerf_model()){
            case "fixed_price": //改价
                tvTitle.setText("改价");
                img.setImageResource(R.mipmap.gaijia);
                break;
            case "close_order": //关闭订单
                tvTitle.setText("关闭订单");
                img.setImageResource(R.mipmap.guanbi);
                break;
            case "delete_orde": //删除订单
                break;
            case "remark_order": //备注订单
                tvTitle.setText("备注订单");
                img.setImageResource(R.mipmap.bianji);
                break;
            case "contact_buyer": //联系买家
                tvTitle.setText("联系买家");
                img.setImageResource(R.mipmap.tixingmaijia);
                break;
            case "deliver_goods": //订单发货
                tvTitle.setText("订单发货");
                img.setImageResource(R.mipmap.fahuo);
                break;
            case "check_logistics": //查看物流
                tvTitle.setText("查看物流");
                img.setImageResource(R.mipmap.chakanwuliu);
                break;
            case "remind_comment": //提醒评价
                tvTitle.setText("提醒评价");
                img.setImageResource(R.mipmap.bianji);
                break;
            case "remind_delivery": //提醒收货
                tvTitle.setText("提醒收货");
                img.setImageResource(R.mipmap.tixingmaijia);
                break;
            case "check_reason": //查看原因
                tvTitle.setText("查看原因");
                img.setImageResource(R.mipmap.lianximaijia);
                break;
            case "refuse_refund": //拒绝退款
                tvTitle.setText("拒绝退款");
                img.setImageResource(R.mipmap.jujuetuikuan);
                break;
            case "completion_refund": //退款完成
                tvTitle.setText("退款完成");
                img.setImageResource(R.mipmap.tongyituikuan);
                break;
            case "agree_refund": //同意退款
                tvTitle.setText("同意退款");
                img.setImageResource(R.mipmap.tongyituikuan);
                break;
        }
        // The listener switches on the same herf_model again, so a label and its action stay
        // paired only while both switches list the same strings.
        lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (s.getHerf_model()){
                    case "fixed_price": //改价
                        // The pattern always gives two decimals and at least one integer digit;
                        // for example, 12.5 becomes "12.50" and 3 becomes "3.00".
                        DecimalFormat df = new DecimalFormat("######0.00");
                        Loger.e(pay_price+"--------"+freight_price);
                        // The formatted amount goes in as the displayed value and the raw
                        // pay_price string as the last argument; 1 is this action's code, matching
                        // the search adapter's price-change call.
                        mPresenter.showDialogChangePrice(1,position,id,df.format(Double.valueOf(pay_price)),"",pay_price);
                        break;
                    case "close_order": //关闭订单
                        // Close uses code 2 and passes along the shared list given to the
                        // constructor.
                        mPresenter.showDialogClose(2,position,id,list);
                        break;
                    case "delete_orde": //删除订单
                        break;
                    case "remark_order": //备注订单
                        // The remark dialog starts from the order's current remark and uses code
                        // 3, as every remark action in the search adapter does.
                        mPresenter.showDialogEdit(3,position,id,mEntity.getRemark());
                        break;
                    case "contact_buyer": //联系买家
                        CommonUtil.ToRongYun(mContext,mEntity.getCompany_id(),mEntity.getCompany_name());
                        break;
                    case "deliver_goods": //订单发货
                        Bundle bundle1=new Bundle();
                        bundle1.putString("id",id);
                        // The delivery and refuse screens receive an extra "type" key that the
                        // search adapter's calls to the same screens do not send.
                        bundle1.putString("type","type");
                        StartActivity(ActivityOrderDelivery.class,bundle1);
                        break;
                    case "check_logistics": //查看物流
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("id",id);
                        StartActivity(ActivityLogistics.class,bundle2);
                        break;
                    case "refuse_refund": //拒绝退款
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("id",id);
                        bundle3.putString("type","type");
                        StartActivity(ActivityRefuseRefund.class,bundle3);
                        break;
                    case "remind_comment": //提醒评价
                        // Code 7 matches the search adapter's remind-comment tap.
                        mPresenter.tips(7,position,id);
                        break;
                    case "remind_delivery": //提醒收货
                        break;
                    case "check_reason": //查看原因
                        Bundle bundle5=new Bundle();
                        bundle5.putString("reason",mEntity.getReason());
                        CommonUtil.StartActivity(mContext, ActivityOrderLookReason.class,bundle5);
                        break;
                    case "completion_refund": //退款完成
                        break;
                    case "agree_refund": //同意退款
                        // Throws NumberFormatException if pay_price is empty or not numeric; the
                        // parsed amount is passed to the refund dialog under code 8.
                        Double price= Double.valueOf(pay_price);
                        mPresenter.showDialogEditRefund(8,position,id,price);
                        break;
                }
            }
        });
    }

    /**
     * 跳转界面
     */
    protected void StartActivity(Class<?> cls, Bundle bundle) {
        // The Bundle is copied into the Intent's extras, and the screen is started from the
        // adapter's context.
        Intent intent = new Intent(mContext, cls);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }
}
