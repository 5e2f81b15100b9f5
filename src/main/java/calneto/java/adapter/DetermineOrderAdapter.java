/*
 * Binds one card per shop order on the confirm-order screen: shop name and logo, freight, a nested
 * list of the shop's goods, a buyer-message box and, when the shop has usable coupons, a coupon
 * row and the computed total. Typing in the message box writes straight back to the bound
 * OrderListBean, and the total computed in the coupon branch is stored as its pay_amount. Tapping
 * the coupon row opens DetermineOrderSelectDialog, which reports the pick through EventBus with
 * this card's position as the order index.
 */
package calneto.java.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import calneto.java.dialog.DetermineOrderSelectDialog;
import calneto.java.entity.DetermineOrderEntity;
import calneto.java.event.DetermineOrderEvent;

import com.common.CommonUtil;
import com.common.ImageLoad;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;

import io.rong.eventbus.EventBus;

import java.util.List;

import org.obvaren.ihuihao.R;

/**
 * 确认订单
 */
public class DetermineOrderAdapter extends BaseQuickAdapter<DetermineOrderEntity.ListBean.OrderListBean> {
    private Context mContext;
    /**
     * Replaced on every bind with a new adapter over the bound shop's goods, so it points at the
     * list of the card bound last.
     */
    private DetermineOrderItemAdapter mItemAdapter = null;
    /**
     * A new dialog is built on each tap of a coupon row; this keeps the latest one.
     */
    private DetermineOrderSelectDialog mSelectDialog;
    /**
     * Goods amount after the coupon, one field shared by all cards; each path of the coupon branch
     * sets it before it is read in the same bind, so no value carries between cards.
     */
    private double money;

    public DetermineOrderAdapter(Context context, List<DetermineOrderEntity.ListBean.OrderListBean> data) {
        super(context, R.layout.rv_determine_order_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final DetermineOrderEntity.ListBean.OrderListBean item, final int position) {
        helper.setText(R.id.group_name, item.getCompany_name());
        ImageView icon = helper.getView(R.id.group_img);
        ImageLoad.glideL(mContext, icon, item.getCompany_logo());

        //运费
        TextView tv_kd_price = helper.getView(R.id.tv_kd_price);
        // Freight is shown as the raw string from the entity, with no rounding, unlike the totals
        // below.
        tv_kd_price.setText("¥" + item.getFreight_price_sum());

        LinearLayout ll_coupon = helper.getView(R.id.ll_coupon); //优惠券
        TextView tv_youhui_price = helper.getView(R.id.tv_youhui_price);//优惠价格
        TextView tv_instructions = helper.getView(R.id.tv_instructions);//优惠说明

        //合计
        TextView tv_heji_price = helper.getView(R.id.tv_heji_price);//合计价格

        Button btn_relation = helper.getView(R.id.btn_relation);
        btn_relation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the shop's id and name to CommonUtil.ToRongYun.
                CommonUtil.ToRongYun(mContext, item.getCompany_id(), item.getCompany_name());
            }
        });
        EditText mEditText = (EditText) helper.getView(R.id.edit_liu);
        // A rebound row drops the watcher of the shop it showed before and shows this shop's message.
        if (mEditText.getTag(R.id.edit_liu) instanceof TextWatcher) mEditText.removeTextChangedListener((TextWatcher) mEditText.getTag(R.id.edit_liu));
        // setText runs after the old watcher is removed and before the new one is added, so
        // filling the box writes into neither bean.
        mEditText.setText(item.getBuyer_message());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps the entity in step with the box on every edit, so the message lives in the
                // bean rather than in the recycled view.
                item.setBuyer_message(editable.toString());
            }
        };
        mEditText.addTextChangedListener(watcher);
        // Storing the watcher under the view's own id lets the next bind of this view find and
        // remove it.
        mEditText.setTag(R.id.edit_liu, watcher);
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.rv_view);
        // The nested list gets a fresh vertical layout manager and adapter on every bind.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        mItemAdapter = new DetermineOrderItemAdapter(mContext, item.getGoods_list());
        recyclerView.setAdapter(mItemAdapter);
        // Goods total plus freight, to two decimals: goods "100" and freight "10" show "¥110.00".
        // A non-numeric string makes Double.valueOf throw NumberFormatException.
        if (item.getUsable_coupon_list().size() == 0) {// 隐藏优惠券
            ll_coupon.setVisibility(View.GONE);
            // This branch leaves pay_amount as it was.
            tv_heji_price.setText("¥" + String.format("%.2f", Double.valueOf(item.getGoods_amount()) + Double.valueOf(item.getFreight_price_sum())));

        } else {
            ll_coupon.setVisibility(View.VISIBLE);
            // A coupon_id of "0" is the no-coupon state, so the goods amount is used in full.
            if (item.getCoupon_id().equals("0")) {//未选择优惠券
                tv_youhui_price.setText("未使用优惠券");
                tv_instructions.setText("");
                money = Double.valueOf(item.getGoods_amount());
            } else {
                tv_youhui_price.setText("¥" + item.getCoupon_amount());
                // The discount is the smaller of coupon_amount and coupon_max: amount 30 with max
                // 20 gives 100 - 20 = 80 and an instruction showing the cap; amount 15 with max 20
                // gives 100 - 15 = 85.
                if (Double.valueOf(item.getCoupon_amount()) > Double.valueOf(item.getCoupon_max())) {//可用金额>限抵金额
                    money = Double.valueOf(item.getGoods_amount()) - Double.valueOf(item.getCoupon_max());
                    tv_instructions.setText("(最多抵押¥" + item.getCoupon_max() + ")");
                } else if (Double.valueOf(item.getCoupon_amount()) == Double.valueOf(item.getCoupon_max())) {
                    money = Double.valueOf(item.getGoods_amount()) - Double.valueOf(item.getCoupon_max());
                    tv_instructions.setText("");
                } else {
                    money = Double.valueOf(item.getGoods_amount()) - Double.valueOf(item.getCoupon_amount());
                    tv_instructions.setText("");
                }
            }
                // A negative remainder sets the whole total, freight included, to zero: goods 40
                // with a 50 coupon shows "¥0.00"; goods 80 with freight 10 shows "¥90.00".
                tv_heji_price.setText(money>=0? "¥" + String.format("%.2f", money + Double.valueOf(item.getFreight_price_sum())):"¥0.00");
                // pay_amount gets the same figure without the currency sign, "90.00" in that
                // example, or "0" when the remainder is negative.
                item.setPay_amount(money>=0? "" + String.format("%.2f", money + Double.valueOf(item.getFreight_price_sum())):"0");

            /*调起选择优惠券弹出框*/
            ll_coupon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mSelectDialog = new DetermineOrderSelectDialog();
                    // The dialog marks this shop's chosen coupon and sends position back in its
                    // events as the order index.
                    int chosen = -1;
                    // Scans every coupon and keeps the last index whose id matches coupon_id; with
                    // no match, as for coupon_id "0", chosen stays -1 and the dialog marks no row.
                    for (int i = 0; i < item.getUsable_coupon_list().size(); i++) if (item.getUsable_coupon_list().get(i).getId().equals(item.getCoupon_id())) chosen = i;
                    mSelectDialog.initShow(mContext, item.getUsable_coupon_list(), chosen, position);
                }
            });
            // Posted on every bind of a card that has coupons, after the total and pay_amount are
            // set.
            EventBus.getDefault().post(new DetermineOrderEvent("", "orderRefres"));
        }


    }

    /**
     * Written by the dialog with the index of the tapped coupon; being static, one value is shared
     * by all cards.
     */
    public static int mCouponpos = 0;

}
