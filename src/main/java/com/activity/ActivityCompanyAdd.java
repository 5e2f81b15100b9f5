/*
 * Runs the company onboarding screen in one of two modes, chosen by the "company_apply" extra. In
 * "company_apply" mode it shows the form at once and loads the saved details. In "company_status"
 * mode it first asks for the review status and then shows a status or failure panel. Each response
 * reaches responseSucceed with a type number (0 status, 1 submit, 2 details), which copies the
 * parsed values into fields and posts a Handler message that changes the views. The category
 * picker, map picker, region wheel dialog and image presenter also write into these fields, and
 * postApply sends them all in one form post.
 */
package com.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.activity.mapactivity.ActivitySetAddressMap;
import com.adapter.ListViewImageViewsAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.common.CommonUtil;
import com.common.Constant;
import com.common.UserUtil;
import com.custom.CustomDialog;
import com.custom.Loger;
import com.entity.CompanyEditDetailEntity;
import com.entity.CompanyStatusEntity;
import com.entity.GetImageUrlEntity;
import com.telbelix.presenter.GetMultiImagePresenter;
import com.telbelix.view.IGetImageActivityResult;
import com.view.wheelview.dialog.DialogStyle;
import com.view.wheelview.dialog.LoadStyle;
import com.view.wheelview.dialog.MyWheelDialog;
import com.view.wheelview.dialog.callback.OnWheelClickListener;
import com.view.wheelview.dialog.entity.Address;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityCompanyAddBinding;

/**
 * description：企业入驻;提交时data使用cert参数
 */
public class ActivityCompanyAdd extends BaseActivity implements IHttpRequest,
        IGetImageActivityResult,OnWheelClickListener{
    private ActivityCompanyAddBinding mBinding=null;
    /**
     * Replaced by the type 0 response. Handler message 1 and the customer service dial button read
     * it, so in "company_apply" mode both see this initial empty entity.
     */
    private CompanyStatusEntity mStatusEntity=new CompanyStatusEntity();
    /**
     * Holds "-1" (not applied), "1" (pending), "2" (approved) or "3" (failed). It chooses the
     * panel in handler message 1 and decides what btnApply does.
     */
    private String status="";
    private String service_phone="";
    private String notice="";
    private String reason="";
    /**
     * Company id taken from the status response and sent as "id" in the detail request and the
     * submission; it stays empty in "company_apply" mode, where no status request is made.
     */
    private String cid="";
    /**
     * Request code for the image picker; the category and map pickers use the literal codes 6 and
     * 0.
     */
    private final static int REQUEST_IMAGE_CERT = 5;
    private ListViewImageViewsAdapter adapter;
    private GetMultiImagePresenter getMultiImagePresenter;
    /**
     * Starts empty and is replaced by each successful type 2 response; the category click and
     * handler message 3 read its category list and detail.
     */
    private CompanyEditDetailEntity companyEditDetailEntity=new CompanyEditDetailEntity();
    private String company_category_name;
    private List<Bitmap> list=new ArrayList<>();
    private ArrayList<String> mSelectPath;
    private GetImageUrlEntity mEntity=new GetImageUrlEntity();
    /**
     * Cert image string sent as "cert"; getImageResult builds it and postApply rebuilds it from
     * the adapter list before sending.
     */
    private String mCarouselUrl="";
    /**
     * Backing list handed to the adapter, so appending to it and calling notifyDataSetChanged
     * shows newly picked images.
     */
    private List<String> mData=new ArrayList<>();
    private MyWheelDialog mDialog;
    private String companyName="";
    private String etCompanybusiness="";
    private String etContactMy="";
    private String etPhone1="";
    private String lng="";
    private String lat="";
    /**
     * Comma separated category ids that are sent on submit; idlist holds the same ids split apart
     * and goes to the category picker as the current selection.
     */
    private String company_category_id="";
    private String company_apply="";//入驻还是状态审核
    private String logo="";
    private String bgimg="";
    private String introduction_bgimg="";
    private String summary="";
    private String linkid="";
    private String address="";
    private String site="";
    private String telephone="";
    private String wechat="";
    private int mMaxNum=5;//企业资质图片最多5张
    private List<String> idlist=new ArrayList<>();
    /**
     * Set by onOkClick as "provinceID,cityID,countryID" and sent on submit; stays empty if no
     * region is picked.
     */
    private String region_code="";

    /**
     * Response callbacks change views only by posting message codes here: 1 status panel, 2 show
     * form, 3 fill form from details, 6 close after a successful submit, 9 not a company member.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==1){
                // Message 1 is posted only after the status response returned code "40000", so
                // mStatusEntity holds parsed data here.
                status=mStatusEntity.getList().getInfo().getStatus();
                service_phone=mStatusEntity.getList().getInfo().getService_phone();
                notice=mStatusEntity.getList().getInfo().getNotice();
                reason=mStatusEntity.getList().getInfo().getReason();
                cid=mStatusEntity.getList().getInfo().getCompany_id();

                Log(status+"ddd");

                //初始为空  status=-1
                if (status.equals("-1")){
                    mBinding.scroll.setVisibility(View.GONE);
                    mBinding.toButton.setVisibility(View.GONE);
                    mBinding.rlApply.setVisibility(View.VISIBLE);
                    mBinding.tvNotice.setText(notice);
                }else if (status.equals("1")){//等待审核
                    mBinding.tvNotice.setText(notice);
                    mBinding.rlApply.setVisibility(View.VISIBLE);
                    mBinding.btnApply.setText(getString(R.string.confirm));
                    mBinding.toButton.setVisibility(View.GONE);
                    mBinding.scroll.setVisibility(View.GONE);
                    mBinding.ivApply.setBackgroundResource(R.mipmap.ic_apply_post_suc);
                }else if (status.equals("2")){//审核通过
                    mBinding.rlApply.setVisibility(View.VISIBLE);
                    mBinding.toButton.setVisibility(View.GONE);
                    mBinding.scroll.setVisibility(View.GONE);
                    mBinding.btnApply.setText(getString(R.string.confirm));
                    mBinding.tvNotice.setText(notice);
                    mBinding.ivApply.setBackgroundResource(R.mipmap.ic_apply_suc);
                }else if (status.equals("3")){//审核失败
                    mBinding.rlFail.setVisibility(View.VISIBLE);
                    mBinding.toButton.setVisibility(View.GONE);
                    mBinding.tvFailReson.setText(reason);
                    mBinding.scroll.setVisibility(View.GONE);
                    mBinding.ivFail.setBackgroundResource(R.mipmap.ic_apply_fail);
                }
            }else if (msg.what==2){
                mBinding.scroll.setVisibility(View.VISIBLE);
                mBinding.toButton.setVisibility(View.VISIBLE);
            }else if (msg.what==3){
                mBinding.toButton.setVisibility(View.VISIBLE);
                companyName=companyEditDetailEntity.getList().getDetail().getName();
                if (!CommonUtil.isEmpty(companyName)){
                    mBinding.etCompanyName.setText(companyName);
                }
                company_category_id=companyEditDetailEntity.getList().getDetail().getCompany_category_id();
                if (!CommonUtil.isEmpty(company_category_id)){
                    // Turns the id string into idlist: "3,7" becomes ["3","7"] and a single id "5"
                    // becomes ["5"].
                    if(company_category_id.contains(",")){
                        String[] ids=company_category_id.split(",");
                        idlist= Arrays.asList(ids);
                    }else{
                        idlist=new ArrayList<>(Arrays.asList(company_category_id));
                    }
                    // The name is rebuilt from scratch and follows the order of idlist, checking
                    // every category for each id.
                    company_category_name="";
                    if (!companyEditDetailEntity.getList().getCategory().isEmpty()){
                        for (int i=0;i<idlist.size();i++){
                            String com_id=idlist.get(i);
                            for (int j=0;j<companyEditDetailEntity.getList().getCategory().size();j++){
                                String bean_id=companyEditDetailEntity.getList().getCategory().get(j).getCategory_id();
                                if (bean_id.equals(com_id)){
                                    // The first match starts the name and later matches are
                                    // appended with a comma. For example, ids "3,7" matching
                                    // categories "A" and "B" give "A,B".
                                    if (CommonUtil.isEmpty(company_category_name)) {
                                        company_category_name=companyEditDetailEntity.getList().getCategory().get(j).getName();
                                    }else {
                                        company_category_name+=","+companyEditDetailEntity.getList().getCategory().get(j).getName();
                                    }
                                }
                            }
                        }
                    }
                    mBinding.tvCompanyCategory.setText(company_category_name);
                }else {
                    // With no saved category the view shows the choose prompt instead of a name.
                    mBinding.tvCompanyCategory.setText(getString(R.string.please_choose));
                }

                etCompanybusiness=companyEditDetailEntity.getList().getDetail().getBusiness();
                if (!CommonUtil.isEmpty(etCompanybusiness)){
                    mBinding.etYe.setText(etCompanybusiness);
                }
                etContactMy=companyEditDetailEntity.getList().getDetail().getContact_user();
                if (!CommonUtil.isEmpty(etContactMy)){
                    mBinding.etContactMy.setText(etContactMy);
                }
                etPhone1=companyEditDetailEntity.getList().getDetail().getTelephone();
                if (!CommonUtil.isEmpty(etPhone1)){
                    mBinding.etPhone1.setText(etPhone1);
                }
            }else if (msg.what==6){
                finish();
            }else if (msg.what==9){
                mBinding.scroll.setVisibility(View.GONE);
                mBinding.toButton.setVisibility(View.GONE);
                mBinding.rlApply.setVisibility(View.VISIBLE);
                mBinding.tvNotice.setText(getString(R.string.tips_not_company_member));
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initToolBar and initBundle, because both use mBinding.
        mBinding = DataBindingUtil.setContentView(context, R.layout.activity_company_add);
        // Passing this as IGetImageActivityResult makes the presenter report picked images through
        // getImageResult.
        getMultiImagePresenter=GetMultiImagePresenter.getInstance(context, this);
        initToolBar(mBinding.toolbar);
        initBundle();
    }

    private void initBundle() {
        // Built before initClick wires llAddress to it; this activity is its OnWheelClickListener,
        // so a confirmed region lands in onOkClick.
        mDialog=new MyWheelDialog(context, DialogStyle.NORMAL, LoadStyle.ALL, this);

        Intent intent=getIntent();
        Bundle bundle=intent.getExtras();
        if (bundle!=null){
            // The extra picks the mode; with any other value no data is requested and no click
            // listeners are set.
            company_apply=bundle.getString("company_apply");
            // Apply mode: status is forced to -1, the form is shown and details are requested with
            // the still empty cid.
            if (company_apply.equals("company_apply")){
                initData();
                initClick();
            }else if (company_apply.equals("company_status")){
                getCompanyStatus();
                initClick();
            }
        }
    }

    private void initData() {
        status="-1";
        mBinding.toButton.setVisibility(View.VISIBLE);//初始时是未入驻提交按钮是可见的
        mBinding.scroll.setVisibility(View.VISIBLE);
        requestDetail();

    }

    private void initClick() {
        //地区点击事件
        mBinding.llAddress.setOnClickListener(v -> mDialog.show());
        //点击详细地址获取经纬度
        mBinding.tvArea.setOnClickListener(v -> StartActivityForResult(ActivitySetAddressMap.class,0));
        //企业分类
        mBinding.llCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens ActivityCategory with the full category list and current selection under
                // request code 6; onActivityResult takes the choice only when the result code is
                // 7.
                if (!companyEditDetailEntity.getList().getCategory().isEmpty()&&companyEditDetailEntity.getList().getCategory()!=null){
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("cate_array", (Serializable) companyEditDetailEntity.getList().getCategory());
                    bundle.putSerializable("company_category_id", (Serializable) idlist);
                    Loger.e("xx 企业分类"+companyEditDetailEntity.getList().getCategory().size());
                    StartActivityForResult(ActivityCategory.class,bundle,6);
                }else {
                    Toast("暂无分类！");
                }
            }
        });
        //审核状态页提交
        mBinding.btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //-1未入驻
                if (status.equals("-1")){
                    mBinding.rlApply.setVisibility(View.GONE);
                    mBinding.scroll.setVisibility(View.VISIBLE);
                    mBinding.toButton.setVisibility(View.VISIBLE);
                }else if (status.equals("1")){//1审核中
                    finish();
                }else if (status.equals("2")){//审核成功
                    finish();
                }
            }
        });
        //审核失败页提交
        mBinding.btnFail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Requests details, which fill the form later through message 3, while message 2
                // shows the empty form right away.
                requestDetail();
                handler.sendEmptyMessage(2);
            }
        });
        //添加认证图片
        mBinding.imgAddCert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Limits the picker to the free slots: 5 the first time, and with 3 images already
                // shown it asks for at most 2; at 5 it only shows a toast.
                if (adapter==null){
                    getMultiImagePresenter.startMultiImageSelectorActivityForResult(mMaxNum, REQUEST_IMAGE_CERT,null,ActivityCompanyAdd.this,context);
                }else if (adapter.getCount()>=mMaxNum){
                    Toast(getString(R.string.tips_imgmorechoose)+adapter.getCount()+getString(R.string.tips_zhang));
                }else {
                    int mNum=mMaxNum-adapter.getCount();
                    getMultiImagePresenter.startMultiImageSelectorActivityForResult(mNum, REQUEST_IMAGE_CERT,null,ActivityCompanyAdd.this,context);
                }

            }
        });
        //客服电话
        mBinding.btnServer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final CustomDialog customDialog=new CustomDialog.Builder(context)
                        .setMessage(getString(R.string.tips_callphone))
                        .setNegativeButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The phone number is read when the dialog is confirmed, not when
                                // it is built.
                                service_phone = mStatusEntity.getList().getInfo().getService_phone();
                                Log("ss 拨打电话 "+service_phone);
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                Uri data = Uri.parse("tel:" + service_phone);
                                intent.setData(data);
                                startActivity(intent);
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton(getString(R.string.cancle), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create();
                customDialog.show();
            }
        });
        //提交
        mBinding.toButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submits only for a logged-in user; otherwise the tap does nothing here.
                if (UserUtil.isLogin(context)){
                    postApply();
                }

            }


        });

    }

    //提交申请
    private void postApply() {

        //企业资质图片集合
        if (adapter != null) {
            // Rebuilds the cert string from the adapter's current list, replacing the concatenated
            // value that getImageResult stored.
            mCarouselUrl=getMultiImagePresenter.updatemCarouselUrl(adapter.getList());
        }

        // Visible fields are read from the views at submit time; business is sent untrimmed.
        companyName=mBinding.etCompanyName.getText().toString().trim();
        etContactMy=mBinding.etContactMy.getText().toString().trim();
        etPhone1=mBinding.etPhone1.getText().toString().trim();

        FormBody.Builder builder=new FormBody.Builder();
        // Logo, backgrounds, summary, site, telephone and wechat are not on the form; they keep
        // the values copied from the detail response, or empty strings if none arrived.
        builder.add("token",UserUtil.getToken(context));
        builder.add("id",cid);
        builder.add("company_category_id",company_category_id);
        builder.add("name",companyName);
        builder.add("logo",logo);
        builder.add("bgimg",bgimg);
        builder.add("introduction_bgimg",introduction_bgimg);
        builder.add("business",mBinding.etYe.getText().toString());
        builder.add("summary",summary);
        builder.add("address",mBinding.etAddress.getText().toString().trim());
        builder.add("contact_user",etContactMy);
        builder.add("site",site);
        builder.add("mobile",etPhone1);
        builder.add("telephone",telephone);
        builder.add("lng",lng);
        builder.add("lat",lat);
        builder.add("wechat",wechat);
        builder.add("cert",mCarouselUrl);
        builder.add("region_code",region_code);
        builder.add("project_id", Constant.getProjectId(context));

        // The result returns to responseSucceed as type 1.
        OkHttp.PostRequest(this,"companys/company_add",builder,null,null,1);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Routes by request code: 5 goes to the presenter, which answers through getImageResult; 6
        // is the category picker (result 7); 0 is the map picker (result 1).
        if (requestCode==REQUEST_IMAGE_CERT){
            if (resultCode == RESULT_OK) {
                getMultiImagePresenter.getBaseActivityRequestCodeAndData(requestCode,data);
            }

        }else if (requestCode==6){//分类
           if (resultCode==7){
                company_category_id =data.getStringExtra("category_id");
                // idlist is rebuilt as an ArrayList so the next picker opens with this selection;
                // an empty id gives an empty list.
                idlist=CommonUtil.isEmpty(company_category_id)?new ArrayList<>():new ArrayList<>(Arrays.asList(company_category_id.split(",")));
                company_category_name =data.getStringExtra("category_name");
                Log("xx  company_category_id "+ company_category_id);
                mBinding.tvCompanyCategory.setText(company_category_name);
            }
        }else if (requestCode==0){//获取经纬度 细节地址
            if (resultCode==1){
                // This local shadows the address field; the map address only goes into etAddress,
                // and postApply sends it from there.
                String address=data.getStringExtra("map_address");
                lat=data.getStringExtra("lat");
                lng=data.getStringExtra("lng");
                Log("xxlat  "+lat);
                Log("xxlng  "+lng);
                Log("xxaddress   "+address);
                mBinding.etAddress.setText(address);
            }
        }

    }

    private void requestDetail() {
        // Detail request sent with the current cid; its response returns as type 2.
        String url="companys/company_add?id="+cid+"&token="+UserUtil.getToken(context)+"&project_id="+ Constant.getProjectId(context);
        OkHttp.GetRequest(this,url,null,null,2);
    }

    private void getCompanyStatus() {
        // Status request; its response returns as type 0 and decides the panel through message 1
        // or 9.
        httpGetRequest(this,"companys/status?token="+ UserUtil.getToken(context)+"&project_id="+Constant.getProjectId(context),null,null,0);


    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        stopLoad();

        //获取状态
        if (type==0){
            mStatusEntity=JSON.parseObject(s,CompanyStatusEntity.class);
            // "40000" is the success code checked for all three response types.
            if (mStatusEntity.getCode().equals("40000")){
                handler.sendEmptyMessage(1);
            }else {
                // Any other code is handled as not applied, so btnApply would open the form if it
                // becomes visible.
                status="-1";
                handler.sendEmptyMessage(9);
            }

        }
        //提交申请结果
        if (type==1){
            JSONObject jsonObject= null;
            try {
                jsonObject = new JSONObject(s);
                if (jsonObject.optString("code").equals("40000")){
                    Toast(jsonObject.optString("hint"));
                    Log("xx提交成功  "+jsonObject.optString("hint"));
                    handler.sendEmptyMessage(6);
                }else {
                    Toast(jsonObject.optString("hint"));
                    Log("xx返回提示信息  "+jsonObject.optString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        //详情
        try {
            // The code is checked with org.json before fastjson fills the entity, so a failed
            // response leaves the previous entity and fields unchanged.
            if (type==2){
                JSONObject jsonObject1=new JSONObject(s);
                if (jsonObject1.optString("code").equals("40000")){
                    companyEditDetailEntity=JSON.parseObject(s,CompanyEditDetailEntity.class);

                    // These copies feed postApply's hidden fields; lat and lng overwrite any map
                    // pick made before the response.
                    company_category_id =companyEditDetailEntity.getList().getDetail().getCompany_category_id();
                    logo=companyEditDetailEntity.getList().getDetail().getLogo();
                    bgimg=companyEditDetailEntity.getList().getDetail().getBgimg();
                    introduction_bgimg=companyEditDetailEntity.getList().getDetail().getIntroduction_bgimg();
                    summary=companyEditDetailEntity.getList().getDetail().getSummary();
                    linkid=companyEditDetailEntity.getList().getDetail().getLinkid();
                    address=companyEditDetailEntity.getList().getDetail().getAddress();
                    site=companyEditDetailEntity.getList().getDetail().getSite();
                    telephone=companyEditDetailEntity.getList().getDetail().getTelephone();
                    wechat=companyEditDetailEntity.getList().getDetail().getWechat();
                    lat=companyEditDetailEntity.getList().getDetail().getLat();
                    lng=companyEditDetailEntity.getList().getDetail().getLng();

                    handler.sendEmptyMessage(3);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
    }

    @Override
    public void getImageResult(List<String> localImgUrlList, List<Bitmap> bitmapList, String imgBase64, String imgSuffix, int REQUEST_IMAGE, List<String> networkImgUrlList, String mCarouselUrl) {
        // The first result creates the adapter over a copy of the returned list. Later results
        // append to it, and their cert strings are concatenated to the stored one.
        if (adapter==null){
            this.mData=new ArrayList<>(networkImgUrlList);
            this.mCarouselUrl = mCarouselUrl;
            adapter=new ListViewImageViewsAdapter(context,mData);
            mBinding.horizontialListviewcert.setAdapter(adapter);
        }else{
            this.mCarouselUrl += mCarouselUrl;
            mData.addAll(networkImgUrlList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onOkClick(Address address) {
        // Joins the three ids with commas, so ids 11, 1101 and 110101 give "11,1101,110101", while
        // the text view shows the names run together with no separator.
        region_code =address.getProvinceID()+","+address.getCityID()+","+address.getCountryID();
        mBinding.tvAddress.setText(address.getProvinceName()+address.getCityName()+address.getCountryName());
    }

    @Override
    public void onCancelClick() {
    }
}
