/*
 * Shows one coupon's details as a list and lets the merchant save edits or withdraw the coupon.
 * onCreate reads the id, title and type extras, builds the withdraw-confirmation dialog and the
 * click handlers, then fetches the coupon with request code 0. responseSucceed routes each reply
 * by its code: 0 builds the list from the parsed entity, while 1 (save, from submit) and 2
 * (withdraw, from outDate) show the server hint, post a RefreshCouponEvent and close the screen.
 * The public entity field holds the data both for display and for saving.
 */
package com.activity;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.adapter.CouponManageDetailAdapter;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.UserUtil;
import com.custom.FullyLinearLayoutManager;
import com.entity.AddNewCouponEntity;
import com.entity.CouponManageDetailEntity;
import com.dorvifen.RefreshCouponEvent;
import com.google.gson.Gson;

import io.rong.eventbus.EventBus;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityCouponManageDetailBinding;
import org.obvaren.ihuihao.databinding.DialogProductManageShowBinding;

public class ActivityCouponManageDetail extends BaseActivity implements IHttpRequest {


    private ActivityCouponManageDetailBinding binding = null ;
    private CouponManageDetailAdapter adapter ;
    /**
     * Static handle to the live instance; onDestroy clears it only while it still points here, so
     * a newer instance that already replaced it keeps its reference.
     */
    public static ActivityCouponManageDetail activity;
    public CouponManageDetailEntity entity = new CouponManageDetailEntity() ;
    private Dialog dialog_tips;
    private View dialog_tips_view;
    /**
     * Filled from intent extras in onCreate; id goes with every request this screen sends.
     */
    private String id  = "" ;
    private String mytype  = "" ;
    private String title  = "" ;
    private DialogProductManageShowBinding dialogProductManageShowBinding = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(context,R.layout.activity_coupon_manage_detail);
        activity = this ;
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        mytype = getIntent().getStringExtra("type");
        initToolBar(binding.toolbar,title);

        // Type "3" hides both the withdraw bar and the save button, leaving the screen view-only.
        // The "type" extra must be supplied, since getStringExtra returns null for a missing key
        // and equals would then throw.
        if (mytype.equals("3")){
            binding.relBottom.setVisibility(View.GONE);
            binding.confirm.setVisibility(View.GONE);
        }else {
            binding.relBottom.setVisibility(View.VISIBLE);
            binding.confirm.setVisibility(View.VISIBLE);
        }

        initDialog();
        initClick();
        initData();
    }


    private void initDialog() {
        dialog_tips_view = LayoutInflater.from(context).inflate(R.layout.dialog_product_manage_show, null);
        dialogProductManageShowBinding = DataBindingUtil.bind(dialog_tips_view);
        dialog_tips = new AlertDialog.Builder(context).setView(dialog_tips_view).create();
        // Outside taps don't close the dialog, so withdrawing needs an explicit cancel or confirm.
        dialog_tips.setCanceledOnTouchOutside(false);
        dialogProductManageShowBinding.title.setText(getString(R.string.tips_coupon_confirm_expired));
        dialogProductManageShowBinding.content.setText(getString(R.string.tips_coupon_expired_tips));

        dialogProductManageShowBinding.cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_tips.dismiss();
            }
        });
        dialogProductManageShowBinding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_tips.dismiss();
                outDate();
            }
        });
    }
    private void initData() {
        startLoad(1);
        // Request code 0 tells responseSucceed to treat the reply as the coupon's details.
        String url = "apps/merchants/couponAdd?token=" + UserUtil.getToken(context)+"&id="+id ;
        httpGetRequest(this,url, AddNewCouponEntity.class,null,0);
    }

    private void initClick() {
        binding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        binding.relBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_tips.show();
            }
        });
    }

    private void submit() {
        startLoad(1) ;
        String url = "apps/merchants/couponAdd" ;
        FormBody.Builder builder = new FormBody.Builder() ;
        builder.add("token",UserUtil.getToken(context)) ;
        builder.add("id",id) ;
        Gson gson = new Gson() ;
        // Serialises every section of entity, including the first section object handed to the
        // adapter, so the server gets whatever values those objects hold at tap time.
        builder.add("datas",gson.toJson(entity.getList().getSection())) ;
        httpPostRequest(this,url,builder,null,null,1);

    }
    private void outDate() {
        startLoad(1) ;
        String url = "apps/merchants/couponDel" ;
        FormBody.Builder builder = new FormBody.Builder() ;
        builder.add("token",UserUtil.getToken(context)) ;
        builder.add("id",id) ;
        // Request code 2 marks the withdraw reply.
        httpPostRequest(this,url,builder,null,null,2);

    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        stopLoad() ;

        try {
            JSONObject json = new JSONObject(s) ;
            // Success is the string "40000" in code; any other code only shows the hint. A reply
            // that isn't JSON or lacks code ends in the catch with nothing shown, though loading
            // has already stopped.
            if (json.getString("code").equals("40000")){
                if (type == 0){
                    entity = com.alibaba.fastjson.JSONObject.parseObject(s,CouponManageDetailEntity.class) ;
                    // Only the first section is shown in the list.
                    adapter = new CouponManageDetailAdapter(context,entity.getList().getSection().get(0),mytype) ;
                    binding.recyclerview.setLayoutManager(new FullyLinearLayoutManager(context));
                    binding.recyclerview.setAdapter(adapter);
                }else if (type == 1){
                    Toast(json.getString("hint")) ;
                    // Lets any EventBus subscriber to RefreshCouponEvent reload coupons before
                    // this screen closes.
                    EventBus.getDefault().post(new RefreshCouponEvent("")) ;
                    finish() ;
                }else if (type == 2){
                    Toast(json.getString("hint")) ;
                    EventBus.getDefault().post(new RefreshCouponEvent("")) ;
                    finish() ;
                }
            }else {
                Toast(json.getString("hint")) ;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // A failure only stops the loading state; no message is shown and the screen stays open.
        stopLoad() ;
    }

    @Override
    protected void onDestroy() {
        if (activity == this) {
            activity = null ;
        }
        super.onDestroy();
    }
}
