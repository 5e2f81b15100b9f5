/*
 * Lets the user add a new receiving address or edit an existing one. If the starting intent
 * carries extras, initBundle reads the "id" and fetches that address as request type 0, and
 * responseSucceed fills the fields and region ids from the reply. The region picker dialog writes
 * the chosen province, city and area names into etProvice and keeps their ids. submitAddress posts
 * all fields as request type 1, and the screen closes when the server answers with code 40000.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.Constant;
import com.common.UserUtil;
import com.entity.AddressEditEntity;
import com.entity.AddressEditNewEntity;
import com.view.wheelview.dialog.DialogStyle;
import com.view.wheelview.dialog.LoadStyle;
import com.view.wheelview.dialog.MyWheelDialog;
import com.view.wheelview.dialog.callback.OnWheelClickListener;
import com.view.wheelview.dialog.entity.Address;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityAddressEditBinding;

/**
 * 描述: 添加或者编辑地址
 */

public class ActivityAddressEdit extends BaseActivity implements IHttpRequest, OnWheelClickListener {

    private ActivityAddressEditBinding binding = null;
    private MyWheelDialog mDialog;
    /**
     * Region ids start empty and are filled either from a loaded address or from the wheel dialog;
     * submitAddress sends them as they are.
     */
    private String cityid = "";
    private String proviceid = "";
    private String areaid = "";
    /**
     * Stays empty until an address is loaded; submitAddress sends it as the id field.
     */
    private String id = "";
    private AddressEditNewEntity entity = null;//接收网络请求的bean
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_address_edit);
        initToolBar(binding.toolbar, getString(R.string.title_edit_address));
        // Created before initBundle so the picker is ready as soon as the screen opens; this
        // activity receives its OK and cancel callbacks.
        mDialog = new MyWheelDialog(context, DialogStyle.NORMAL, LoadStyle.ALL, this);
        initBundle();
        initClick();
    }

    private void initBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Shows a loading state that stopLoad clears in responseSucceed or requestFailure.
            startLoad(1);
            id = bundle.getString("id");
            String url = "address/address_add?token=" + UserUtil.getToken(context) + "&id=" + id;
            url = url + "&project_id=" + Constant.getProjectId(context);
            // Type 0 tells responseSucceed that this reply is the load of an existing address.
            httpGetRequest(this, url, AddressEditEntity.class, null, 0);
        }
    }

    private void initClick() {
        // Tapping the surrounding area makes the three text fields non-focusable, which takes
        // input away from them until one of them is tapped again.
        binding.lin.setOnClickListener(v-> {
                binding.etName.setFocusable(false);
                binding.etPhone.setFocusable(false);
                binding.etAddressDetail.setFocusable(false);
        });
        // Opens the region wheel; the choice comes back through onOkClick.
        binding.etProvice.setOnClickListener(v-> {
                mDialog.show();

        });
        binding.btn.setOnClickListener(v-> {
                submitAddress();
        });
        binding.etName.setOnClickListener(v->{
                getFocusable(binding.etName);

        });
        binding.etPhone.setOnClickListener(v->{
                getFocusable(binding.etPhone);
        });
        binding.etAddressDetail.setOnClickListener(v->{
                getFocusable(binding.etAddressDetail);

        });
    }

    private void submitAddress() {
        startLoad(1);
        // Same path as the load in initBundle, but sent as a POST form.
        String url = "address/address_add";
        FormBody.Builder builder = new FormBody.Builder();
        // An empty id is sent for a new address; otherwise the loaded id is sent.
        if (id.equals("")) {
            builder.add("id", "");
        } else {
            builder.add("id", id);
        }
        builder.add("truename", binding.etName.getText().toString());
        builder.add("mobile", binding.etPhone.getText().toString());
        builder.add("province_id", proviceid);
        builder.add("city_id", cityid);
        builder.add("area_id", areaid);
        builder.add("address", binding.etAddressDetail.getText().toString());
        // Token and project_id go in the form body here, whereas the GET load puts them in the
        // query string.
        builder.add("token", UserUtil.getToken(context));
        builder.add("project_id", Constant.getProjectId(context));
        // Type 1 routes the reply to the submit branch of responseSucceed.
        httpPostRequest(this, url, builder, null, null, 1);
    }

    /**
     * 获取焦点
     *
     * @param et
     */
    private void getFocusable(EditText et) {
        // Restores the focusability taken away by the lin click handler and moves focus to the
        // field; both setFocusable and setFocusableInTouchMode are needed for a touch to focus it
        // again.
        et.setFocusable(true);//获取焦点
        et.setFocusableInTouchMode(true);//触碰获取焦点
        et.requestFocus();//请求焦点
        et.findFocus();//获取焦点
    }


    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        if (type == 0) {
            // Copies the stored region ids too, so an edit that leaves the region untouched
            // resubmits the same province, city and area.
            entity = JSONObject.parseObject(s, AddressEditNewEntity.class);
            binding.etName.setText(entity.getList().getAddress_detail().getTruename());
            binding.etPhone.setText(entity.getList().getAddress_detail().getMobile());
            binding.etProvice.setText(entity.getList().getAddress_detail().getRegion_detail());
            binding.etAddressDetail.setText(entity.getList().getAddress_detail().getAddress());
            proviceid = entity.getList().getAddress_detail().getProvince_id();
            cityid = entity.getList().getAddress_detail().getCity_id();
            areaid = entity.getList().getAddress_detail().getArea_id();
        } else if (type == 1) {
            org.json.JSONObject jsonObject = null;
            try {
                jsonObject = new org.json.JSONObject(s);
                // Code 40000 is taken as success, so the hint is shown and the screen closes; any
                // other code only shows the hint and keeps the form open.
                if (jsonObject.optString("code").equals("40000")) {
                    Toast(jsonObject.optString("hint"));
                    finish();
                } else {
                    Toast(jsonObject.optString("hint"));
                }
            } catch (JSONException e) {
                // A reply that is not valid JSON is only logged, and stopLoad below still runs.
                e.printStackTrace();
            }
        }

        // Runs for both request types, so the loading state ends whatever the response.
        stopLoad();
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
    }

    @Override
    public void onOkClick(Address address) {
        // Shows the names joined with no separator, so province P, city C and area A give PCA; the
        // ids are kept separately for submission.
        binding.etProvice.setText(address.getProvinceName() + address.getCityName() + address.getCountryName());
        proviceid = address.getProvinceID();
        cityid = address.getCityID();
        areaid = address.getCountryID();
    }

    @Override
    public void onCancelClick() {
        // Cancel only dismisses the dialog; any ids chosen earlier stay unchanged.
        mDialog.dismiss();
    }
}
