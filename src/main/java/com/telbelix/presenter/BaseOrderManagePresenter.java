/*
 * Each show method inflates its own layout and dialog per call and wires cancel to just dismiss.
 * Confirm validates any typed value first. A bad value shows a toast and leaves the dialog open. A
 * good one calls the matching abstract send method and then dismisses. Subclasses pass the context
 * up through the constructor and implement the five send methods. isAmount is the one amount check
 * shared by the price and refund dialogs.
 */
package com.telbelix.presenter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.adapter.OrderManageCloseReasonSelectAdapter;
import com.common.CommonUtil;
import com.custom.FullyLinearLayoutManager;

import java.util.List;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.DialogOrderManageAgreerefundBinding;
import org.obvaren.ihuihao.databinding.DialogOrderManageChangepriceBinding;
import org.obvaren.ihuihao.databinding.DialogOrderManageClosereasonBinding;
import org.obvaren.ihuihao.databinding.DialogOrderManageEditBinding;
import org.obvaren.ihuihao.databinding.DialogProductManageShowBinding;

/**
 * The dialogs the three order manage screens (list, search, detail) share: change the price,
 * close with a reason, edit the remark, agree to a refund with an amount, confirm. Each subclass
 * sends the confirmed action through its own model; TYPE and position go along unchanged.
 */
abstract class BaseOrderManagePresenter {

    /**
     * Used to inflate each layout, build the AlertDialog, read strings and show toasts; set once
     * from the subclass constructor.
     */
    protected Context context;

    BaseOrderManagePresenter(Context context) {
        this.context = context;
    }

    /**
     * The send methods run only after a confirm passes its check; TYPE and position are passed
     * through from the show call untouched.
     */
    abstract void sendChangePrice(int TYPE, int position, String id, String price, String freight_price);

    abstract void sendClose(int TYPE, int position, String id, String reason);

    abstract void sendEdit(int TYPE, int position, String id, String remark);

    abstract void sendAgreeEdit(int TYPE, int position, String id, String money);

    abstract void sendAgree(int TYPE, int position, String id);

    /**
     * 改价：price is the current amount, already formatted to two decimals.
     */
    void showChangePrice(final int TYPE, final int position, final String id, String price, final String freight_price) {
        // A new binding and dialog per call, so the lambdas below capture this call's TYPE,
        // position, id and freight_price.
        final DialogOrderManageChangepriceBinding b = DataBindingUtil.bind(
                LayoutInflater.from(context).inflate(R.layout.dialog_order_manage_changeprice, null));
        final AlertDialog dialog = new AlertDialog.Builder(context).setView(b.getRoot()).create();
        b.tvPrice.setText("¥" + price);
        b.etPrice.setText(price);
        // Puts the cursor after the prefilled amount so typing continues at its end.
        b.etPrice.setSelection(b.etPrice.getText().length());
        b.cancle.setOnClickListener(v -> dialog.dismiss());
        b.confirm.setOnClickListener(v -> {
            String newPrice = b.etPrice.getText().toString().trim();
            // E.g. "12.5" passes, while "0", "12.345" or "" toast and keep the dialog open with
            // the typed text.
            if (!isAmount(newPrice)) {
                CommonUtil.Toast(context, "请输入正确的金额");
                return;
            }
            sendChangePrice(TYPE, position, id, newPrice, freight_price);
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * 关闭订单：one reason must be picked from list.
     */
    public void showDialogClose(final int TYPE, final int position, final String id, List<String> list) {
        final DialogOrderManageClosereasonBinding b = DataBindingUtil.bind(
                LayoutInflater.from(context).inflate(R.layout.dialog_order_manage_closereason, null));
        final AlertDialog dialog = new AlertDialog.Builder(context).setView(b.getRoot()).create();
        final OrderManageCloseReasonSelectAdapter adapter = new OrderManageCloseReasonSelectAdapter(context, list);
        b.title.setText("关闭订单");
        b.recyclerviewClosereason.setLayoutManager(new FullyLinearLayoutManager(context));
        b.recyclerviewClosereason.setAdapter(adapter);
        b.cancle.setOnClickListener(v -> dialog.dismiss());
        b.confirm.setOnClickListener(v -> {
            // An empty adapter list keeps the dialog open with a toast; otherwise only the list's
            // first entry is sent as the reason.
            if (adapter.list.size() == 0) {
                CommonUtil.Toast(context, "请选择关闭原因");
                return;
            }
            sendClose(TYPE, position, id, adapter.list.get(0));
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * 备注订单：starts from the order's current remark.
     */
    public void showDialogEdit(final int TYPE, final int position, final String id, String remark) {
        final DialogOrderManageEditBinding b = DataBindingUtil.bind(
                LayoutInflater.from(context).inflate(R.layout.dialog_order_manage_edit, null));
        final AlertDialog dialog = new AlertDialog.Builder(context).setView(b.getRoot()).create();
        // A null remark becomes "" so the field and the selection below start from an empty text.
        b.etRemark.setText(remark == null ? "" : remark);
        b.etRemark.setSelection(b.etRemark.getText().length());
        b.cancle.setOnClickListener(v -> dialog.dismiss());
        b.confirm.setOnClickListener(v -> {
            String text = b.etRemark.getText().toString().trim();
            // The text is trimmed first, so a remark of only spaces counts as empty and is not
            // sent.
            if (text.equals("")) {
                CommonUtil.Toast(context, "请输入备注");
                return;
            }
            sendEdit(TYPE, position, id, text);
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * 同意退款：the amount starts at price and may not exceed it.
     */
    public void showDialogEditRefund(final int TYPE, final int position, final String id, final Double price) {
        final DialogOrderManageAgreerefundBinding b = DataBindingUtil.bind(
                LayoutInflater.from(context).inflate(R.layout.dialog_order_manage_agreerefund, null));
        final AlertDialog dialog = new AlertDialog.Builder(context).setView(b.getRoot()).create();
        // max is price at two decimals, e.g. 12.5 gives "12.50"; it is the shown amount, the
        // prefilled input and the limit in the too-large toast.
        final String max = String.format("%.2f", price);
        b.tvPrice.setText("¥" + max);
        b.etMoney.setText(max);
        b.etMoney.setSelection(b.etMoney.getText().length());
        b.cancle.setOnClickListener(v -> dialog.dismiss());
        b.confirm.setOnClickListener(v -> {
            String money = b.etMoney.getText().toString().trim();
            if (!isAmount(money)) {
                CommonUtil.Toast(context, "请输入正确的金额");
                return;
            }
            // Compared with the unrounded price: with price 12.5, "12.50" passes and "12.51" shows
            // 退款金额不能大于12.50.
            if (Double.valueOf(money) > price) {
                CommonUtil.Toast(context, "退款金额不能大于" + max);
                return;
            }
            sendAgreeEdit(TYPE, position, id, money);
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * 确认提示：confirm sends the agree request.
     */
    void showTips(final int TYPE, final int position, final String id, String content) {
        final DialogProductManageShowBinding b = DataBindingUtil.bind(
                LayoutInflater.from(context).inflate(R.layout.dialog_product_manage_show, null));
        final AlertDialog dialog = new AlertDialog.Builder(context).setView(b.getRoot()).create();
        b.title.setText(context.getString(R.string.tips_agree_refund));
        // A null or empty content falls back to "确定" plus the tips_agree_refund string plus "?".
        b.content.setText(content == null || content.equals("") ? "确定" + context.getString(R.string.tips_agree_refund) + "?" : content);
        b.content.setVisibility(View.VISIBLE);
        b.cancle.setOnClickListener(v -> dialog.dismiss());
        // Nothing to check here, so confirm always sends and closes.
        b.confirm.setOnClickListener(v -> {
            sendAgree(TYPE, position, id);
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * A positive amount with at most two decimals, e.g. "12", "12.5", "0.01".
     */
    private static boolean isAmount(String s) {
        // The pattern needs a leading digit and, after a dot, one or two decimals, so ".5" and
        // "1." fail; the positive check then rejects "0" and "0.00", which the pattern accepts.
        return s.matches("\\d+(\\.\\d{1,2})?") && Double.valueOf(s) > 0;
    }
}
