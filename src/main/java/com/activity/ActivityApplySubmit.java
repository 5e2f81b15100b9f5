package com.activity;

import android.content.Intent;
import android.os.Bundle;

import hd.java.activity.ServiceSelectionActivity;

/**
 * 申请退款 for a whole order ("id" = the order, "type"): the after-sales choice of
 * ServiceSelectionActivity (refund only, or return and refund, then ApplyForAfterSalesActivity),
 * given the order as "order_id" and no single "goods_id".
 */
public class ActivityApplySubmit extends ServiceSelectionActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent.getStringExtra("order_id") == null) {
            intent.putExtra("order_id", intent.getStringExtra("id") == null ? "" : intent.getStringExtra("id"));
        }
        if (intent.getStringExtra("goods_id") == null) {
            intent.putExtra("goods_id", "");
        }
        super.onCreate(savedInstanceState);
    }
}
