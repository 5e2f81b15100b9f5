/*
 * Order confirmation for exchanging a points product. It reads the product id and quantity from
 * the intent and sends a tag-0 GET for a preview at the current address id. From that preview it
 * fills in the address, shop, product and totals, and it enables submit only when the user's
 * points cover the total. Picking an address in ActivityAddress returns an id that triggers a new
 * preview. Submitting sends a tag-1 POST, and a successful reply shows the server hint and closes
 * the screen. A reply counts as successful only when its code field is "40000"; otherwise its hint
 * is shown.
 */
package com.module.SignIn.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.activity.ActivityAddress;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUtil;
import com.common.UserUtil;
import com.module.SignIn.entity.WyqConfirmOrderEntity;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityWyqConfirmOrderBinding;

/**
 * 订单确认
 */
public class ActivityWyqConfirmOrder extends BaseActivity implements IHttpRequest {

    private ActivityWyqConfirmOrderBinding mBinding = null;
    /**
     * Empty until the preview or the address picker supplies an id. It goes empty into the first
     * preview request, and submitData refuses to post while it is empty.
     */
    private String address_id = "";
    /**
     * Taken once from the intent extras "id" and "nums" and reused unchanged in both the preview
     * and the submit request.
     */
    private String id,nums;
    private WyqConfirmOrderEntity mEntity = new WyqConfirmOrderEntity();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(context, R.layout.activity_wyq_confirm_order);
        initToolBar(mBinding.toolbar, getResources().getString(R.string.title_confirm_order), mBinding.ivImg);
        initBundle();
        initData();
        initClick();
    }

    private void initBundle() {
        id=getIntent().getStringExtra("id");
        nums=getIntent().getStringExtra("nums");
    }

    private void initData() {
        startLoad(1);
        // On the first call address_id is empty, and the reply's address section then supplies the
        // id used from then on.
        String url="apps/member/scoreConfirm"+"?id="+id+"&token="+UserUtil.getToken(context)+"&num="+nums+ "&address_id=" + address_id;
        httpGetRequest(this,url,null,null,0);
    }

    private void initClick() {
        //点击地址
        mBinding.llAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("flag", "flag");
                // Request code 0 with a "flag" extra; the result is handled in onActivityResult.
                StartActivityForResult(ActivityAddress.class, bundle, 0);
            }
        });
        //点击客服
        mBinding.btnRelation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Company id and name come from the last preview, so this depends on a preview
                // having been parsed.
                CommonUtil.ToRongYun(context, mEntity.getList().getInfo().getCompany_id(), mEntity.getList().getInfo().getCompany_name());
            }
        });
        //点击提交订单
        mBinding.btnSubmitOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitData();
            }
        });
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        stopLoad();
        try {
            JSONObject jsonObject = new JSONObject(s);
            // org.json parses the body only to read code and hint; fastjson then maps the same
            // string to the entity.
            if (jsonObject.optString("code").equals("40000")) {
                if (type == 0) {
                    mEntity = com.alibaba.fastjson.JSONObject.parseObject(s, WyqConfirmOrderEntity.class);
                    // The id in the reply overwrites the local one, so the id that gets submitted
                    // is always the one from the latest preview.
                    address_id = mEntity.getList().getAddress().getAddress_id();
                    //地址栏数据
                    if (mEntity.getList().getAddress().getAddress_id().equals("")) {
                        mBinding.tvNamePhone.setText("请选择收货地址");
                    } else {
                        mBinding.tvAddress.setText("收货地址： " + mEntity.getList().getAddress().getAddress());
                        mBinding.tvNamePhone.setText("收货人： " + mEntity.getList().getAddress().getName() + "   " + mEntity.getList().getAddress().getPhone());
                    }
                    //店铺和商品数据
                    mBinding.groupName.setText(mEntity.getList().getInfo().getCompany_name());
                    LoadImage(mBinding.groupImg,mEntity.getList().getInfo().getCompany_logo());
                    LoadImage(mBinding.imgChild,mEntity.getList().getInfo().getImg());
                    mBinding.childName.setText(mEntity.getList().getInfo().getTitle());
                    mBinding.childPrice.setText(mEntity.getList().getInfo().getScore()+"积分");
                    mBinding.childCount.setText("×"+mEntity.getList().getInfo().getNum());
                    //底部支付
                    mBinding.groupName.setText(mEntity.getList().getInfo().getCompany_name());
                    mBinding.tvHejiPrice.setText(mEntity.getList().getTotal_score()+"积分");
                    mBinding.tvTotal.setText(mEntity.getList().getTotal_score()+"积分");
                    // Both values are parsed as ints. For example, points "500" against a total of
                    // "300" enable submit, while "200" against "300" disable it.
                    if (Integer.parseInt(mEntity.getList().getMyScore()) >= Integer.parseInt(mEntity.getList().getTotal_score())) {
                        mBinding.btnSubmitOrder.setEnabled(true);
                    } else {
                        mBinding.btnSubmitOrder.setEnabled(false);
                    }
                }else if (type==1){
                    // Successful submit: show the server's hint and close the screen.
                    Toast(jsonObject.optString("hint").toString());
                    finish();
                }
            } else {
                // Any code other than "40000", from either request, shows the hint and keeps the
                // screen open.
                Toast(jsonObject.optString("hint").toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
    }

    private void submitData() {
        if (address_id.equals("")){
            Toast("请选择地址");
        }else {
            startLoad(1);
            FormBody.Builder builder=new FormBody.Builder();
            builder.add("token",UserUtil.getToken(context));
            builder.add("id",id);
            builder.add("num",nums);
            builder.add("address_id",address_id);
            // The buyer message is sent exactly as typed, so it may be empty.
            builder.add("buyer_message",mBinding.editLiu.getText().toString());
            // Tag 1 sends this reply into the submit branch of responseSucceed.
            httpPostRequest(this,"apps/member/scoreSubmit",builder,null,null,1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked. A chosen address comes back as RESULT_OK with its id.
        if (data!=null) {
            if (resultCode == RESULT_OK) {
                // Re-requesting the preview with the new id refreshes the address, totals and
                // submit state.
                address_id = data.getStringExtra("address_id");
                Log("123--addressid---"+address_id);
                //请求网络数据
                initData();
            }
        }
    }
}
