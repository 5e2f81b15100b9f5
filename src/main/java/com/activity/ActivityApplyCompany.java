/*
 * Drives one screen for a company membership application and for viewing or editing a company
 * profile. initBundle picks a mode from the launch extras, and requestDetail then fetches the
 * company detail. Network replies come back through responseSucceed or an inline callback, which
 * post numbered messages to the handler; the handler fills or switches the views. Image picks
 * arrive in getImageResult, category and map picks in onActivityResult, and region picks in
 * onOkClick. All of these write shared string fields such as logo, cid and region_code, which
 * postApply later reads to build the submitted form.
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
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.adapter.ListViewImageViewsAdapter;
import com.adapter.ListViewImageViewsAdapter2;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.common.CommonUtil;
import com.common.Constant;
import com.common.UserUtil;
import com.custom.CustomDialog;
import com.custom.Loger;
import com.entity.ApplyBackBean;
import com.entity.CompanyEditDetailEntity;
import com.entity.CompanyStatusEntity;
import com.telbelix.presenter.GetMultiImagePresenter;
import com.telbelix.view.IGetImageActivityResult;
import com.view.wheelview.dialog.DialogStyle;
import com.view.wheelview.dialog.LoadStyle;
import com.view.wheelview.dialog.MyWheelDialog;
import com.view.wheelview.dialog.callback.OnWheelClickListener;
import com.view.wheelview.dialog.entity.Address;

import io.rong.eventbus.EventBus;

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
import org.obvaren.ihuihao.databinding.ActivityApplyCompanyBinding;

public class ActivityApplyCompany extends BaseActivity implements IGetImageActivityResult, IHttpRequest, OnWheelClickListener {
    /**
     * Request codes handed to the image presenter. onActivityResult forwards these four codes, and
     * getImageResult switches on them to decide which field the returned URL fills.
     */
    private static final int REQUEST_IMAGE_LOGO = 2;// 图片选择结果回调
    private static final int REQUEST_IMAGE_COMPANY_BG = 3;// 图片选择结果回调
    private static final int REQUEST_IMAGE_INTRODUCE_BG = 4;// 图片选择结果回调
    /**
     * Multi-select for certificate images. The number allowed per pick is reduced by what the
     * strip already holds, up to mMaxNum in total.
     */
    private static final int REQUEST_IMAGE_CERT = 5;// 多图片选择结果回调
    /**
     * Holds "-1", "1", "2" or "3" from the status reply, or "-1" when forced locally. Handler
     * message 1 chooses a panel by it, and the apply button chooses between opening the form
     * ("-1") and closing the screen ("1" or "2").
     */
    private String status="";
    private String service_phone="";
    private String notice="";
    private String reason="";
    /**
     * Set once in onCreate before any other method touches the views.
     */
    private ActivityApplyCompanyBinding mBinding=null;
    /**
     * Replaced by the parsed status reply. Handler message 1 reads it, and so does the dial dialog
     * when it is tapped.
     */
    private CompanyStatusEntity companyStatusEntity=new CompanyStatusEntity();
    //网络路径
    private String mCarouselUrl = "";
    /**
     * logo, bgimg and introduction_bgimg are first taken from the detail reply and then replaced
     * by new picks. postApply sends whatever they hold at submit time.
     */
    private String bgimg="";
    private String logo="";
    private String introduction_bgimg = "";
    private GetMultiImagePresenter getMultiImagePresenter;
    private  ListViewImageViewsAdapter adapter;
    private  ArrayList<String> mSelectPath;
    /**
     * Snapshots of the form fields. postApply refreshes them just before building the request;
     * handler message 8 also writes etContactMy and etCompanybusiness from the detail reply.
     */
    private String etCompanyName,etCompanybusiness,etAddress,etContactMy,etPhone1,etPhone2,etContent,etWeChat,etWebsite;
    /**
     * Backing list of the cert pick adapter. The adapter keeps this same list object, so appending
     * to it and notifying is enough to show new picks.
     */
    private List<String> mData = new ArrayList<String>();
    /**
     * Region wheel dialog. It is created in initBundle, shown by the area field, and reports
     * through onOkClick and onCancelClick.
     */
    private MyWheelDialog mDialog;

    private String company_category_name="";
    /**
     * Default coordinates. They are sent unless the map result in onActivityResult or the detail
     * reply overwrites them.
     */
    private String lat="39.909381";//维度
    private String lng="116.404838";//经度
    /**
     * Company id. It comes from the extras or from the status reply, and is sent as "id" by
     * requestDetail and postApply and passed to the company photo screen.
     */
    private String cid="";
    private CompanyEditDetailEntity companyEditDetailEntity=new CompanyEditDetailEntity();
    /**
     * Comma-separated category ids, for example "3,7". They come from the detail reply or the
     * category picker and are sent unchanged.
     */
    private String company_category_id="";
    /**
     * True only when the extras carried a cid. After a successful submit it selects the EventBus
     * path over setResult.
     */
    private boolean flag=false;
    private boolean editable=false;
    private String company_apply="";

    private ListViewImageViewsAdapter2 horizonListadapter;
    /**
     * Upper bound on cert images across all picks. The add button checks the adapter count against
     * it.
     */
    private int mMaxNum=5;
    /**
     * Selected category ids passed to the category picker so it can show the current choice. It is
     * rebuilt from company_category_id whenever that changes.
     */
    private List<String> idlist=new ArrayList<>();
    /**
     * Province, city and country ids joined by commas, from onOkClick or the detail reply, and
     * sent as "region_code".
     */
    private String region_code="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_apply_company);
        getMultiImagePresenter= GetMultiImagePresenter.getInstance(ActivityApplyCompany.this, ActivityApplyCompany.this);
        initToolBar(mBinding.toolbar);
        initBundle();
        requestDetail();
        initClick();
    }
    /**
     * Chooses among three modes. "company_apply" shows the apply panel straight away without
     * asking the server. "company_status" and missing extras query the status. Any other value
     * treats the screen as an existing company with the given cid, and editable decides whether
     * the submit button and the logo and background edit controls show.
     */
    private void initBundle(){
        mDialog = new MyWheelDialog(context, DialogStyle.NORMAL, LoadStyle.ALL, this);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            editable= bundle.getBoolean("editable");
            Log("xx editable  "+editable);
            company_apply= bundle.getString("company_apply");
            Log("xx company_apply "+company_apply);
            // status is forced to "-1" so that the apply button opens the form through handler
            // message 11.
            if(company_apply.equals("company_apply")){
                status="-1";
                mBinding.rlApply.setVisibility(View.VISIBLE);
                mBinding.btnApply.setText(getString(R.string.tips_apply_member));
                mBinding.ivApply.setBackgroundResource(R.mipmap.ic_apply);
                mBinding.tvNotice.setText(getString(R.string.tips_not_member));
                mBinding.toolTitle.setText(getString(R.string.tips_company_member));
            }else if(company_apply.equals("company_status")){
                getCompanyStatus();
            }else {
                cid = bundle.getString("cid");
                // Both branches show the same form and title. The read-only branch also hides
                // submit and both image edit buttons, so nothing can be changed or sent.
                if (editable) {
                    mBinding.toolTitle.setText(getString(R.string.tips_manage_company_member));
                    mBinding.zsvView.setVisibility(View.VISIBLE);
                    mBinding.rlBgimg.setVisibility(View.GONE);
                    mBinding.toButton.setVisibility(View.VISIBLE);
                } else {
                    mBinding.toolTitle.setText(getString(R.string.tips_manage_company_member));
                    mBinding.zsvView.setVisibility(View.VISIBLE);
                    mBinding.rlBgimg.setVisibility(View.GONE);
                    mBinding.toButton.setVisibility(View.GONE);
                    mBinding.editCompanyBgimg.setVisibility(View.GONE);
                    mBinding.editLogoHead.setVisibility(View.GONE);
                }
                flag = true;
            }
        }else {
            getCompanyStatus();
        }
    }
    /**
     * 请求公司详情
     */
    private void requestDetail() {
        // GET with token, id=cid and project_id. The trailing 0 tags the reply so that
        // responseSucceed treats it as detail data. With an empty cid the id parameter is sent
        // empty.
        String url = "companys/company_add" + "?" + "token=" + UserUtil.getToken(context)+"&id="+cid;
        OkHttp.GetRequest(ActivityApplyCompany.this, url + "&project_id=" + Constant.getProjectId(context), null, null, 0);
    }

    /**
     * 查询申请的状态
     */
    private void getCompanyStatus() {
        // Uses its own anonymous callback, so the reply bypasses the activity's responseSucceed
        // and stopLoad. Code "40000" parses the entity and posts message 1. Any other code sets
        // status to "-1" and posts message 9. An unparsable body is only logged, and a failure
        // leaves the screen as initBundle set it.
        String url = "company/status" + "?" + "token=" + UserUtil.getToken(context);
        Log("xx getCompanyStatus company/status");
        OkHttp.GetRequest(new IHttpRequest() {
            @Override
            public void responseSucceed(int type, String s, Object mClass) {
                Log("xxjson   "+s);
                try {
                    JSONObject jsonObject=new JSONObject(s);
                    if(jsonObject.optString("code").equals("40000")){
                        companyStatusEntity=JSON.parseObject(s,CompanyStatusEntity.class);
                        // Only parsing happens in the callback. View changes go through the
                        // handler, which runs on the main thread because it is created as a field
                        // during activity construction.
                        handler.sendEmptyMessage(1);
                    }else {
                        status="-1";
                        handler.sendEmptyMessage(9);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void requestFailure(Request request, IOException e) {

            }
        }, url + "&project_id=" + Constant.getProjectId(context), null, null, 0);
    }

    /**
     * Reads every form field and the picked image URLs into a form POST to companys/company_add.
     * The trailing 1 routes the reply to the submit branch of responseSucceed. cid decides which
     * company the server applies the data to, and an empty cid is sent as an empty id.
     */
    private  void postApply(){
        // Without an adapter no cert was picked in this session, so mCarouselUrl keeps its
        // previous value, initially empty.
        if (adapter != null) {
            mCarouselUrl = getMultiImagePresenter.updatemCarouselUrl(adapter.getList());
        }
        etCompanyName=mBinding.etCompanyName.getText().toString().trim();
        etCompanybusiness=mBinding.etCompanybusiness.getText().toString().trim();
        etAddress=mBinding.etAddress.getText().toString().trim();
        etContactMy=mBinding.etContactMy.getText().toString().trim();
        etPhone2=mBinding.etPhone2.getText().toString().trim();
        etWeChat=mBinding.etWeChat.getText().toString().trim();
        etWebsite=mBinding.etWebsite.getText().toString().trim();
        etContent=mBinding.etContent.getText().toString().trim();
        FormBody.Builder builder=new FormBody.Builder();
        builder.add("token",UserUtil.getToken(context));
        builder.add("id",cid);
        builder.add("company_category_id",company_category_id);
        builder.add("company_category_name",company_category_name);
        builder.add("name",etCompanyName);
        builder.add("logo",logo);
        builder.add("bgimg",bgimg);
        builder.add("introduction_bgimg",introduction_bgimg);
        builder.add("business",mBinding.etCompanybusiness.getText().toString());
        builder.add("summary",etContent);
        builder.add("address",etAddress);
        builder.add("contact_user",etContactMy);
        builder.add("site",etWebsite);
        builder.add("mobile",etPhone2);
        builder.add("lng",lng);
        builder.add("lat",lat);
        builder.add("wechat",etWeChat);
        builder.add("cert",mCarouselUrl);
        builder.add("region_code",region_code);
        builder.add("project_id",Constant.getProjectId(context));
        Log("cert---"+mCarouselUrl);
        OkHttp.PostRequest(ActivityApplyCompany.this,"companys/company_add",builder,null,null,1);


    }
    private void initClick(){
        mBinding.rlCompanyCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens only if the detail reply supplied a non-empty category list. It
                // returns through onActivityResult with request code 6 and result code 7.
                if (companyEditDetailEntity.getList().getCategory()==null||companyEditDetailEntity.getList().getCategory().isEmpty()){
                    Toast("暂无分类！");
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("cate_array", (Serializable) companyEditDetailEntity.getList().getCategory());
                    bundle.putSerializable("company_category_id", (Serializable) idlist);
                    Loger.e("xx 企业分类" + companyEditDetailEntity.getList().getCategory().size());
                    StartActivityForResult(ActivityCategory.class, bundle, 6);
                }
            }
        });
        mBinding.toButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postApply();
            }
        });
        mBinding.btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log("xxx点击申请企业会员");
                // Any other status, such as "3", makes the button do nothing; that case shows the
                // fail panel instead.
                if(status.equals("-1")){
                    handler.sendEmptyMessage(11);
                }else if(status.equals("1")){
                    handler.sendEmptyMessage(12);
                }else if(status.equals("2")){
                    handler.sendEmptyMessage(12);
                }

            }
        });
        mBinding.btnFail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads the detail so that the form is refilled from the server, then message 11
                // hides the fail panel and reveals the form.
                requestDetail();
                handler.sendEmptyMessage(11);
            }
        });
        mBinding.btnServer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialog customDialog = new CustomDialog.Builder(context)
                        .setMessage(getString(R.string.tips_callphone))
                        .setNegativeButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The number is read at tap time from the latest status reply and
                                // appended to the tips_tel prefix to form the dial Uri.
                                // ACTION_DIAL only opens the dialer and does not place the call.
                                service_phone=companyStatusEntity.getList().getInfo().getService_phone();
                                Log("ss 拨打电话 "+service_phone);
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                Uri data = Uri.parse(getString(R.string.tips_tel)+service_phone);
                                intent.setData(data);
                                startActivity(intent);
                                dialog.dismiss();
                            }
                        }).setPositiveButton(getString(R.string.cancle), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create();
                customDialog.show();
            }
        });
        mBinding.imgAddCert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, with mMaxNum 5 and 3 images already in the strip, the picker is
                // allowed 2 more. At 5 or more it shows a toast with the current count instead.
                if(adapter==null){
                    getMultiImagePresenter.startMultiImageSelectorActivityForResult(mMaxNum, REQUEST_IMAGE_CERT, null, ActivityApplyCompany.this, context);
                }else if(adapter!=null&&adapter.getCount()>=mMaxNum) {
                    Toast(getString(R.string.tips_imgmorechoose)+ adapter.getCount()+getString(R.string.tips_zhang));
                }else {
                    int mNum=mMaxNum-adapter.getCount();
                    getMultiImagePresenter.startMultiImageSelectorActivityForResult(mNum, REQUEST_IMAGE_CERT, null, ActivityApplyCompany.this, context);
                }

            }
        });
        mBinding.ivIntroductionBgimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choice 0 picks one local image through the presenter. Choice 1 opens the company
                // photo screen for cid.
                String list[] = {getString(R.string.tips_local_choose), getString(R.string.tips_company_photo)};
                AlertDialog.Builder mBuilder = new AlertDialog.Builder(context);
                mBuilder.setTitle(getString(R.string.tips_bg_choose))
                        .setItems(list, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Log("xx which  "+which);
                                if (which == 0) {//本地选择
                                    getMultiImagePresenter.startMultiImageSelectorActivityForResult(1, REQUEST_IMAGE_INTRODUCE_BG, null, ActivityApplyCompany.this, context);
                                } else {
                                    Bundle bundle=new Bundle();
                                    bundle.putString("id",cid);
                                    StartActivity(ActivityCompanyPhoto.class,bundle);
                                }
                            }
                        })
                        .show();

            }
        });
        mBinding.editLogoHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMultiImagePresenter.startMultiImageSelectorActivityForResult(1, REQUEST_IMAGE_LOGO, null, ActivityApplyCompany.this, context);
            }
        });
        mBinding.editCompanyBgimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMultiImagePresenter.startMultiImageSelectorActivityForResult(1, REQUEST_IMAGE_COMPANY_BG, null, ActivityApplyCompany.this, context);
            }
        });
        mBinding.tvArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.show();
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Image request codes go to the presenter's static handler along with the data, and the
        // picked URLs then arrive in getImageResult under the same code.
        if (requestCode == REQUEST_IMAGE_LOGO||requestCode == REQUEST_IMAGE_COMPANY_BG||requestCode == REQUEST_IMAGE_INTRODUCE_BG||requestCode == REQUEST_IMAGE_CERT) {
            GetMultiImagePresenter.getBaseActivityRequestCodeAndData(requestCode, data);
        }
        // Request 0 with result 1 carries a map pick. Its address fills the field, and its lat and
        // lng replace the coordinates sent on submit.
        if (requestCode == 0 && resultCode == 1) {
            String address = data.getStringExtra("map_address");
            lat = data.getStringExtra("lat");
            lng = data.getStringExtra("lng");
            Log("xxlat  "+lat);
            Log("xxlng  "+lng);
            Log("xxaddress   "+address);
            mBinding.etAddress.setText(address);
        }else if (requestCode == 6 && resultCode == 7) {
            company_category_id = data.getStringExtra("category_id");
            // A result such as "3,7" becomes a mutable ["3","7"], and an empty result becomes an
            // empty list. This keeps the picker's preselection in step with what was just chosen.
            idlist=CommonUtil.isEmpty(company_category_id)?new ArrayList<>():new ArrayList<>(Arrays.asList(company_category_id.split(",")));
            company_category_name=data.getStringExtra("category_name");
            Log("xx  company_category_id "+company_category_id+" "+company_category_name);
            mBinding.tvCompanyCategory.setText(company_category_name);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void getImageResult(List<String> localImgUrlList, List<Bitmap> bitmapList, String imgBase64, String imgSuffix, int REQUEST_IMAGE, List<String> networkImgUrlList, String mCarouselUrl) {
        switch (REQUEST_IMAGE){
            case REQUEST_IMAGE_LOGO:
                logo = networkImgUrlList.get(0);
                if (!CommonUtil.isEmpty(logo)) {
                    LoadImage(mBinding.ivHead, logo);
                    Log("xx logo设置完成 " + logo);
                }
                break;
            case REQUEST_IMAGE_COMPANY_BG:
                bgimg=networkImgUrlList.get(0);
                Log("xx  bgimg设置完成 "+bgimg);
                LoadImage(mBinding.ivBgimg,bgimg);
                break;
            case REQUEST_IMAGE_INTRODUCE_BG:
                introduction_bgimg=networkImgUrlList.get(0);
                Log("xx introduction_bgimg设置完成 "+introduction_bgimg);
              LoadImage(mBinding.ivIntroductionBgimg,introduction_bgimg);
                break;
            case REQUEST_IMAGE_CERT:
                // The first result, copied into mData, creates the adapter. Later results are
                // appended to that list and the adapter is refreshed, so the strip keeps earlier
                // picks.
                if(adapter==null){//第一次添加图片
                    mData = new ArrayList<>(networkImgUrlList);
                    adapter = new ListViewImageViewsAdapter(context, mData);
                    mBinding.horizontialListviewcert.setAdapter(adapter);
                }else {
                    mData.addAll(networkImgUrlList);
                    adapter.notifyDataSetChanged();
                }
                break;
            default:
                break;

        }

    }
    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        stopLoad();
        if (type == 0) {
            try {
                JSONObject jsonObject = new JSONObject(s);
                if(jsonObject.optString("code").equals("40000")){
                    companyEditDetailEntity=JSON.parseObject(s,CompanyEditDetailEntity.class);
                    handler.sendEmptyMessage(8);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (type == 1) {
            try {
                JSONObject jsonObject =new JSONObject(s);
                if (jsonObject.optString("code").equals("40000")) {
                    Toast(jsonObject.optString("hint"));
                    handler.sendEmptyMessage(13);
                } else {
                    Toast(jsonObject.optString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // Only the loading indicator is cleared. No message is posted, so the screen keeps its
        // current panels.
        stopLoad();
    }
    /**
     * Message codes: 1 applies the status reply, 8 fills the form from the detail, 9 shows the
     * apply panel, 11 reveals the editable form, 12 closes the screen, and 13 finishes after a
     * successful submit.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                status=companyStatusEntity.getList().getInfo().getStatus();
                service_phone=companyStatusEntity.getList().getInfo().getService_phone();
                notice=companyStatusEntity.getList().getInfo().getNotice();
                reason=companyStatusEntity.getList().getInfo().getReason();
                // Overwrites cid with the company id from the status reply. A later requestDetail
                // from the fail button and postApply then target that company.
                cid=companyStatusEntity.getList().getInfo().getCompany_id();
                Log("ss cid "+cid);
                Log("ss status "+status);
                Log("ss service_phone "+service_phone);
                Log("ss notice "+notice);
                Log("ss reason "+reason);
                mBinding.tvNotice.setText(notice);
                // "-1" invites an application. "1" and "2" show the apply panel with a confirm
                // button and different icons and hide the form. "3" shows the fail panel with the
                // server's reason text.
                if (status.equals("-1")) {
                    mBinding.rlApply.setVisibility(View.VISIBLE);
                    mBinding.btnApply.setText(getString(R.string.tips_apply_company_member));
                    mBinding.ivApply.setBackgroundResource(R.mipmap.ic_apply);
                } else if (status.equals("1")) {
                    mBinding.rlApply.setVisibility(View.VISIBLE);
                    mBinding.zsvView.setVisibility(View.INVISIBLE);
                    mBinding.btnApply.setText(getString(R.string.confirm));
                    mBinding.ivApply.setBackgroundResource(R.mipmap.ic_apply_post_suc);
                } else if (status.equals("2")) {
                    mBinding.rlApply.setVisibility(View.VISIBLE);
                    mBinding.zsvView.setVisibility(View.INVISIBLE);
                    mBinding.btnApply.setText(getString(R.string.confirm));
                    mBinding.ivApply.setBackgroundResource(R.mipmap.ic_apply_suc);
                } else if (status.equals("3")) {
                    mBinding.rlFail.setVisibility(View.VISIBLE);
                    mBinding.toButton.setVisibility(View.GONE);
                    mBinding.rlApply.setVisibility(View.GONE);
                    mBinding.zsvView.setVisibility(View.GONE);
                    mBinding.tvFailReson.setText(reason);
                    mBinding.ivFail.setBackgroundResource(R.mipmap.ic_apply_fail);
                }
            }else if(msg.what==8){//公司详情
                // Empty logo and background values skip loading, so the default images stay in
                // place.
                logo=companyEditDetailEntity.getList().getDetail().getLogo();
                if (!CommonUtil.isEmpty(logo)){
                    LoadImage(mBinding.ivHead,logo);
                }
                bgimg=companyEditDetailEntity.getList().getDetail().getBgimg();
                if (!CommonUtil.isEmpty(bgimg)){
                    LoadImage(mBinding.ivBgimg, bgimg);
                }
                String intro_bg =companyEditDetailEntity.getList().getDetail().getIntroduction_bgimg();
                if (!TextUtils.isEmpty(intro_bg)) {
                    LoadImage(mBinding.ivIntroductionBgimg, intro_bg);
                }
                // Empty optional text values skip setText, so those fields keep whatever text they
                // already had.
                etContactMy=companyEditDetailEntity.getList().getDetail().getContact_user();
                if (!CommonUtil.isEmpty(etContactMy)){
                    mBinding.etContactMy.setText(etContactMy);
                }
                // The detail coordinates replace the defaults and any earlier map pick.
                lat=companyEditDetailEntity.getList().getDetail().getLat();
                lng=companyEditDetailEntity.getList().getDetail().getLng();

                // Stored even when empty, while the view above is loaded only for a non-empty
                // value. postApply therefore sends the server's value unless a new pick replaces
                // it.
                introduction_bgimg=companyEditDetailEntity.getList().getDetail().getIntroduction_bgimg();
                etCompanybusiness=companyEditDetailEntity.getList().getDetail().getBusiness();
                mBinding.etCompanybusiness.setText(etCompanybusiness);
                company_category_id=companyEditDetailEntity.getList().getDetail().getCompany_category_id();
                company_category_id = companyEditDetailEntity.getList().getDetail().getCompany_category_id();
                if(!CommonUtil.isEmpty(company_category_id)){
                    if(company_category_id.contains(",")){
                        String ids[]=company_category_id.split(",");
                        // A comma list such as "3,7" is split into ["3","7"], which replaces
                        // idlist with a fixed-size list; a single id replaces it with a
                        // one-entry list.
                        idlist= Arrays.asList(ids);
                    }else {
                        idlist=new ArrayList<>(Arrays.asList(company_category_id));
                    }
                    company_category_name="";
                    if(companyEditDetailEntity.getList().getCategory()!=null&&!companyEditDetailEntity.getList().getCategory().isEmpty()){
                        // Each id is compared with every category's category_id. An id with no
                        // match adds nothing, so the name can stay empty even when ids exist.
                        for(int i=0;i<idlist.size();i++){
                            String com_id=idlist.get(i);
                            for(int j=0;j<companyEditDetailEntity.getList().getCategory().size();j++){
                                String bean_id=companyEditDetailEntity.getList().getCategory().get(j).getCategory_id();
                                if(bean_id.equals(com_id)){
                                    // Names are joined in idlist order, not category order: ids
                                    // "7,3" with category 3 "A" and 7 "B" give "B,A". The first
                                    // matched name starts the string and later ones are appended
                                    // after a comma.
                                    if(CommonUtil.isEmpty(company_category_name)){
                                        company_category_name= companyEditDetailEntity.getList().getCategory().get(j).getName();
                                    }else {
                                        company_category_name=company_category_name+","+companyEditDetailEntity.getList().getCategory().get(j).getName();
                                    }
                                }
                            }
                        }
                    }
                    mBinding.tvCompanyCategory.setText(company_category_name);

                }else{
                    // With no category id the placeholder text is shown, and idlist keeps its
                    // previous contents.
                    mBinding.tvCompanyCategory.setText(getString(R.string.please_choose));
                }
                mBinding.tvArea.setText(companyEditDetailEntity.getList().getDetail().getRegion_name());
                // Kept until the wheel dialog's onOkClick replaces it.
                region_code=companyEditDetailEntity.getList().getDetail().getRegion_code();
                if(!CommonUtil.isEmpty(companyEditDetailEntity.getList().getDetail().getName())){
                    mBinding.etCompanyName.setText(companyEditDetailEntity.getList().getDetail().getName());
                }
                if(!CommonUtil.isEmpty(companyEditDetailEntity.getList().getDetail().getAddress())){
                    mBinding.etAddress.setText(companyEditDetailEntity.getList().getDetail().getAddress());
                }
                if(!CommonUtil.isEmpty(companyEditDetailEntity.getList().getDetail().getSummary())){
                    mBinding.etContent.setText(companyEditDetailEntity.getList().getDetail().getSummary());
                }
                if(!CommonUtil.isEmpty(companyEditDetailEntity.getList().getDetail().getMobile())){
                    mBinding.etPhone2.setText(companyEditDetailEntity.getList().getDetail().getMobile());
                }
                if(!CommonUtil.isEmpty(companyEditDetailEntity.getList().getDetail().getWechat())){
                    mBinding.etWeChat.setText(companyEditDetailEntity.getList().getDetail().getWechat());
                }
                if(!CommonUtil.isEmpty(companyEditDetailEntity.getList().getDetail().getSite())){
                    mBinding.etWebsite.setText(companyEditDetailEntity.getList().getDetail().getSite());
                }
                // Existing certs are shown read-only through a separate adapter. postApply builds
                // "cert" only from the new-pick adapter, not from this list.
                if(companyEditDetailEntity.getList().getDetail().getCert().size()==0){
                    mBinding.llCert.setVisibility(View.GONE);
                }else {
                    mBinding.llCert.setVisibility(View.VISIBLE);
                    horizonListadapter = new ListViewImageViewsAdapter2(context, companyEditDetailEntity.getList().getDetail().getCert());
                    mBinding.horizontialListview1.setAdapter(horizonListadapter);
                }

            }else if(msg.what==9){
                mBinding.rlApply.setVisibility(View.VISIBLE);
                mBinding.btnApply.setText(getString(R.string.tips_apply_company_member));
                mBinding.ivApply.setBackgroundResource(R.mipmap.ic_apply);
            }else if(msg.what==11){
                //提交申请
                mBinding.rlFail.setVisibility(View.GONE);
                // Hides both status panels, shows the scrolling form with its submit button, and
                // scrolls to the top so that editing starts at the first field.
                mBinding.rlApply.setVisibility(View.GONE);
                mBinding.zsvView.setVisibility(View.VISIBLE);
                mBinding.toButton.setVisibility(View.VISIBLE);
                mBinding.zsvView.fullScroll(View.FOCUS_UP);//到上面

            }else if(msg.what==12){
               finish();

            }else if(msg.what==13){
                // When opened with a cid, it posts ApplyBackBean(true) on EventBus for listeners
                // and closes. Otherwise it returns result code 5 to the caller before closing.
                if(flag){
                    ApplyBackBean bean = new ApplyBackBean(true);
                    bean.setStatus(true);
                    EventBus.getDefault().post(bean);
                    finish();
                    Log("xx  提交成功 返回企业主页 ");
                }else {
                    Log("xx  提交成功 返回刷新 ");
                    setResult(5);
                    finish();
                }

            }
        }
    };
    @Override
    public void onOkClick(Address address) {
        // For example, province 11, city 1101 and county 110101 give "11,1101,110101" to send. The
        // displayed name joins the three names with no separator.
        region_code=address.getProvinceID()+","+address.getCityID()+","+address.getCountryID();
        mBinding.tvArea.setText(address.getProvinceName()+address.getCityName()+address.getCountryName());

    }

    @Override
    public void onCancelClick() {

    }

}
