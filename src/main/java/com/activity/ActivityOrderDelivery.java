/*
 * Lets a merchant ship one order: it loads the order's logistics data, lets the user pick a
 * courier company, and takes a tracking number typed in or scanned. onCreate wires the views and
 * fires a GET request tagged 0. The parsed entity then feeds the company dialog, and
 * confirmCompany stores the chosen company id. checkAndSubmit requires both the tracking number
 * and the company before submit posts a request tagged 1. responseSucceed dispatches on that tag:
 * it either keeps the entity, or reports success, optionally broadcasts a refresh event, and
 * closes the screen.
 */
package com.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.adapter.OrderManageSelectDeliveryAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.Constant;
import com.common.UserUtil;
import com.custom.FullyLinearLayoutManager;
import com.custom.Loger;
import com.entity.OrderDeliveryEntity;
import com.dorvifen.RefreshOrderEvent;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.zxing.CaptureActivity;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityOrderDeliveryBinding;
import org.obvaren.ihuihao.databinding.DialogOrderManageClosereasonBinding;

public class ActivityOrderDelivery extends BaseActivity implements IHttpRequest {

    private ActivityOrderDeliveryBinding binding = null;
    /**
     * Order id from the "id" extra, sent by both the logistics query and the delivery post.
     */
    private String id = "";
    private DialogOrderManageClosereasonBinding dialog_binding = null;
    private OrderDeliveryEntity entity;
    private Dialog dialog_select_delivery;
    private View dialog_select_delivery_view;
    private OrderManageSelectDeliveryAdapter adapter;
    /**
     * Stays empty until a company is confirmed in the dialog; checkAndSubmit refuses to submit
     * while it is empty.
     */
    private String companyid = "";
    private boolean flag = false; // 发货成功后是否需要刷新订单列表

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_delivery);
        initToolBar(binding.toolbar,getString(R.string.title_order_delivery),binding.img);
        id = getIntent().getStringExtra("id");
        // The refresh broadcast is suppressed whenever the caller passes a "type" extra, whatever
        // its value.
        if(getIntent().hasExtra("type")){
            flag = false;
        }else{
            flag = true;
        }
        initView();
        initClick();
        requestData();
    }

    private void initView() {
        // The dialog and its binding are created once here and reused on every later opening; only
        // the list adapter is rebuilt.
        dialog_select_delivery_view = LayoutInflater.from(context).inflate(R.layout.dialog_order_manage_closereason, null);
        dialog_binding = DataBindingUtil.bind(dialog_select_delivery_view);
        dialog_select_delivery = new AlertDialog.Builder(context).setView(dialog_select_delivery_view).create();
        dialog_select_delivery.setCanceledOnTouchOutside(false);
        dialog_binding.title.setText(getString(R.string.tips_order_select_company));
    }

    private void initClick() {
        binding.ivSm.setOnClickListener(v -> {
            scanCode(v);
        });
        binding.choose.setOnClickListener(v -> {
            showCompanyDialog(v);
        });
        dialog_binding.cancle.setOnClickListener(v -> {
            dismissDialog(v);
        });
        dialog_binding.confirm.setOnClickListener(v -> {
            confirmCompany(v);
        });
        binding.btn.setOnClickListener(v -> {
            checkAndSubmit(v);
        });
    }

    /**
     * 二维码扫描
     */
    final void scanCode(View v){
        // The scanner opens only after camera permission is granted; no action is attached for a
        // denial.
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.CAMERA)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        Bundle bundle = new Bundle();
                        bundle.putString("code", "CourierNumberActivity");
                        // Request code 0; the scanned value comes back through onActivityResult.
                        StartActivityForResult(CaptureActivity.class, bundle,0);
                    }
                }).start();

    }


    /**
     * 弹出选择快递公司对话框
     */
    final void showCompanyDialog(View v) {
        // entity stays null until the type-0 response has been parsed, so tapping before the data
        // arrives only shows a toast.
        if (entity != null && entity.getList() != null && entity.getList().getExpress_list() != null) {
            // Clearing every check flag makes each opening start with nothing selected, since the
            // same entity list backs a fresh adapter each time.
            for (int i = 0; i < entity.getList().getExpress_list().size(); i++) {
                entity.getList().getExpress_list().get(i).setCheck(false);
            }
            adapter = new OrderManageSelectDeliveryAdapter(context, entity.getList().getExpress_list());
            dialog_binding.recyclerviewClosereason.setLayoutManager(new FullyLinearLayoutManager(context));
            dialog_binding.recyclerviewClosereason.setAdapter(adapter);
            dialog_select_delivery.setCanceledOnTouchOutside(false);
            dialog_select_delivery.show();
        } else {
            Toast(getString(R.string.tips_order_select_no_company));
        }
    }

    /**
     * 选择快递公司对话框点击取消按钮
     */
    final void  dismissDialog(View v){
        dialog_select_delivery.dismiss();
    }

    /**
     * 点击确认按钮
     */
    final void confirmCompany(View v){
        // adapter is non-null here, because the confirm button sits inside the dialog and
        // showCompanyDialog builds the adapter before showing it.
        if (adapter.hashmap.size() == 0) {
            Toast(getString(R.string.tips_order_select_company));
        } else {
            // The chosen company id is read from key 0 of the adapter's hashmap.
            companyid = adapter.hashmap.get(0);
            // The button shows the title of the checked entry; if several were checked, the last
            // one in the list wins.
            for (int i = 0; i < entity.getList().getExpress_list().size(); i++) {
                if (entity.getList().getExpress_list().get(i).isCheck()) {
                    binding.choose.setText(entity.getList().getExpress_list().get(i).getTitle());
                }
            }
            dialog_select_delivery.dismiss();
        }
    }

    /**
     * 检查运单号及快递公司
     */
    final void checkAndSubmit(View v){
        // The tracking number is validated before the company, so an empty number is reported
        // first even when no company is chosen.
        if (binding.etOrdernumber.getText().toString().equals("")) {
            Toast(getString(R.string.tips_order_input_code));
        } else {
            Loger.e(companyid);
            if (companyid.equals("")) {
                Toast(getString(R.string.tips_order_input_company));
            } else {
                submit();
            }
        }
    }

    /**
     * 获取订单物流信息
     */
    private void requestData(){
        String url = "merchants_order/logistics?order_id=" + id + "&token=" + UserUtil.getToken(context);
        // Tag 0 routes the reply to the entity-parsing branch of responseSucceed.
        httpGetRequest(this, url + "&project_id=" + Constant.getProjectId(context), null, null, 0);
    }

    /**
     * 提交发货，上传物流信息
     */
    private void submit() {
        String url = "merchants_order/deliver_goods";
        FormBody.Builder params = new FormBody.Builder();
        params.add("id", id);
        params.add("token", UserUtil.getToken(context));
        params.add("express_no", binding.etOrdernumber.getText().toString());
        params.add("express_id", companyid);
        params.add("project_id", Constant.getProjectId(context));
        // Tag 1 routes the reply to the success-and-finish branch of responseSucceed.
        httpPostRequest(this, url, params, null, null, 1);
    }


    @Override
    public void responseSucceed(int type, String result, Object mClass) {
        try {
            JSONObject object = new JSONObject(result);
            // Only code 40000 counts as success; any other code shows the server's hint for either
            // request.
            if (object.optInt("code") == 40000) {
                if (type == 0) {
                    // fastjson maps the whole response into OrderDeliveryEntity, which
                    // showCompanyDialog reads the courier list from.
                    entity = JSON.parseObject(result, OrderDeliveryEntity.class);
                } else if (type == 1) {
                    Toast(object.getString("hint"));
                    // Set in onCreate when no "type" extra was passed; the event asks open order
                    // lists to reload after shipping.
                    if (flag) {
                        // 提交成功，刷新订单列表
                        EventBus.getDefault().post(new RefreshOrderEvent("FRAGMENT_REFRESH"));
                    }
                    // The screen closes only after a successful submit; failures leave it open
                    // with the hint shown.
                    finish();
                }
            } else {
               Toast(object.getString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void requestFailure(Request request, IOException e) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result carrying data fills the tracking number from its "code" extra; requestCode
        // and resultCode are not checked.
        if(data != null) {
            binding.etOrdernumber.setText(data.getStringExtra("code"));
        }
    }
}
