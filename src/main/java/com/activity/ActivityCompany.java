/*
 * Shows a company's detail page. It loads the detail from the server page by page and fills the
 * header, navigation grid, coupon row and product grid. From there the user can collect, share,
 * call, message, edit or navigate to the company. Every server call goes through OkHttp with an
 * integer type (0 collect add, 1 detail, 2 map location, 3 collect remove), and responseSucceed
 * routes each reply by that type, posting UI changes to mHandler with a matching what code. Many
 * click handlers read the parsed CompanyEntity in mEntity, so they rely on a detail reply having
 * arrived; an EventBus post of ApplyBackBean with a true status reloads the page.
 */
package com.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.adapter.CompanyAdapter;
import com.adapter.CompanyCouponAdapter;
import com.adapter.CompanyProductsAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.CommonUtil;
import com.common.Constant;
import com.common.LSharePreference;
import com.common.UserUtil;
import com.custom.CustomDialog;
import com.custom.FullyGridLayoutManager;
import com.entity.ApplyBackBean;
import com.entity.CompanyEntity;
import com.telbelix.presenter.SharePresenter;
import com.telbelix.view.IShare;
import com.umeng.socialize.UMShareAPI;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityCompanyBinding;

public class ActivityCompany extends BaseActivity implements IHttpRequest, IShare {

    private ActivityCompanyBinding mBinding = null;
    /**
     * Taken from the intent extra "id"; used by the detail, map and collect requests, the edit
     * screen and private messaging.
     */
    private String mCompanyId = "";
    private PopupWindow mPopupWindow;
    /**
     * Replaced by every successful detail reply, later pages included, so clicks read company info
     * from the most recently parsed page.
     */
    private CompanyEntity mEntity = new CompanyEntity();
    /**
     * Copied from company info in initView; the navigation grid passes it and mGetLogo on as "id"
     * and "url".
     */
    private String mGetCompany_id = "";
    private String mGetLogo = "";
    /**
     * Set from the edit code in initView and handed to the edit screen.
     */
    private boolean editable = false;
    /**
     * Intent extra; when it equals "guideurl", leaving this page opens the main home first.
     */
    private String guideurl = "";
    private CompanyAdapter mCompanyAdapter;
    private CompanyProductsAdapter mCompanyProductsAdapter = null;
    private CompanyCouponAdapter mCompanyCouponAdapter = null;
    private SharePresenter mSharePresenter = null;
    /**
     * 1-based product page sent by initData. Load more raises it; refresh, resume and the event
     * reset it to 1; a failed later page lowers it again.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_company);
        // Paired with the unregister in onDestroy, so onEventMainThread receives posts only while
        // the activity exists.
        EventBus.getDefault().register(this);
        // Saved user location strings, possibly empty, later used as the route origin for
        // navigation.
        locLat = LSharePreference.getInstance(context).getString("locLat");
        locLng = LSharePreference.getInstance(context).getString("loclng");
        // initBundle must run first so mCompanyId and the share presenter exist before any click;
        // the first detail load itself happens in onResume.
        initBundle();
        initBars();
        initViewss();
        initViews();
        initClicks();
    }

    /**
     * Both adapters start without data and are attached to their RecyclerViews only in
     * companyProductsAdapters, after page 1 arrives; products use two columns, coupons a
     * horizontal row.
     */
    private void initViewss() {
        mBinding.rvView.setLayoutManager(new GridLayoutManager(context, 2));
        mBinding.rvView.setNestedScrollingEnabled(false);
        mCompanyProductsAdapter = new CompanyProductsAdapter(context, null);
        mCompanyCouponAdapter = new CompanyCouponAdapter(context, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.rvCoupon.setLayoutManager(layoutManager);
    }

    private void initClicks() {
        // Refresh re-enables load more because an empty later page switches it off.
        mBinding.refresh.setLoadMore(true);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                mBinding.refresh.setLoadMore(true);
                page = 1;
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Example: with page 1 shown, a pull-up asks for page 2; if that reply fails or is
                // not 40000, page falls back to 1 so the next pull-up asks for page 2 again.
                page++;
                initData();
            }
        });
        mBinding.rlProduct.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("company_id", mEntity.getList().getCompany_info().getCompany_id());
                bundle.putString("title", mEntity.getList().getCompany_info().getName());
                bundle.putString("collect_code", mEntity.getList().getCompany_info().getCollect_code());
                StartActivity(ActivityCategoryProduct.class, bundle);
            }
        });
        mBinding.btnEditCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // editable reflects the latest edit code; company_apply is passed as an empty
                // string.
                Bundle bundle = new Bundle();
                bundle.putString("cid", mCompanyId);
                bundle.putBoolean("editable", editable);
                bundle.putString("company_apply", "");
                Log("xx 点击编辑  " + mCompanyId + " " + editable);
                StartActivity(ActivityApplyCompany.class, bundle);
            }
        });
        mBinding.ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("imgurl", mEntity.getList().getCompany_info().getLogo());
                StartActivity(ActivityImageSingleShow.class, bundle);
            }
        });
        mBinding.tvHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(ActivityMainHome.class);
                finish();
            }
        });
        mBinding.tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPhone();
            }
        });
        //详情--在线私信
        mBinding.tvMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.ToRongYun(context, mCompanyId, mEntity.getList().getCompany_info().getName());
            }
        });
        mBinding.tvLoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initGetLatLng();
            }
        });
        mBinding.tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns until a detail reply has filled getList(), so sharing needs loaded data.
                if (mEntity.getList() == null) return;
                mSharePresenter.initShare(mEntity.getList().getCompany_info().getName(), mEntity.getList().getCompany_info().getName(),
                        mEntity.getList().getCompany_info().getShare_url(), mEntity.getList().getCompany_info().getLogo(), true);
            }
        });
        mBinding.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is built once in initViews and shown below the tapped icon.
                mPopupWindow.showAsDropDown(v);
            }
        });
        mBinding.ivCollec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserUtil.isLogin(context)) {
                    return;
                }
                // The cached collect code picks the request: 40005 sends the add request, 40006
                // the remove request, and any other code does nothing. Handler messages 2 and 3
                // flip this code after success, so the next tap sends the opposite request.
                if (mEntity.getList().getCompany_info().getCollect_code().equals("40005")) {
                    collect();
                } else if (mEntity.getList().getCompany_info().getCollect_code().equals("40006")) {
                    alreadyCollected();
                }
            }
        });

    }


    void setPhone() {
        // ACTION_DIAL only opens the dialer with the detail's telephone filled in. The confirm
        // label sits on the negative button, which dials; the cancel label sits on the positive
        // button.
        CustomDialog dialog = new CustomDialog.Builder(context).setMessage(getString(R.string.tips_callphone))
                .setNegativeButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mEntity.getList().getCompany_contact().getTelephone())));
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(getString(R.string.cancle), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        dialog.show();
    }

    private void initBundle() {
        // Created with this activity as its IShare callback, which routes back to
        // shareIndustryCircle.
        mSharePresenter = new SharePresenter(context, this);
        Intent intent = this.getIntent();
        Bundle bundle = intent.getExtras();
        // Without extras, mCompanyId and guideurl keep their "" defaults; with extras that lack a
        // key, getString returns null.
        if (bundle != null) {
            mCompanyId = bundle.getString("id");
            guideurl = bundle.getString("guideurl");
        }
    }

    private void initData() {
        startLoad(3);
        // Token and page travel in the query while the logged copy leaves the token out. Type 1
        // sends the reply to the detail branch, and requestFailure matches this path to roll page
        // back.
        String url = "apps/companys/detail?id=" + mCompanyId + "&token=" + UserUtil.getToken(context) + "&page=" + page;
        Log("apps/companys/detail?id=" + mCompanyId + "&page=" + page + "---009");
        OkHttp.GetRequest(this, url + "&project_id=" + Constant.getProjectId(context), null, null, 1);
    }

    private void companyProductsAdapters() {
        // Replaces both lists with page 1's products and coupons; later pages append through
        // addData instead.
        mCompanyProductsAdapter.setNewData(mEntity.getList().getProduct_list());
        mBinding.rvView.setAdapter(mCompanyProductsAdapter);
        mCompanyCouponAdapter.setNewData(mEntity.getList().getCompany_coupon());
        mBinding.rvCoupon.setAdapter(mCompanyCouponAdapter);
    }

    private void initAvigation() {
        // Rebuilt on every page-1 load with three fixed columns, so the item click listener is
        // attached again each time.
        mCompanyAdapter = new CompanyAdapter(context, mEntity.getList().getCompany_navigation());
        mBinding.rvGridView.setAdapter(mCompanyAdapter);
        mBinding.rvGridView.setLayoutManager(new FullyGridLayoutManager(context, 3));
        mBinding.rvGridView.setItemAnimator(new DefaultItemAnimator());
        initAvigationGrClick();
    }

    private void initAvigationGrClick() {
        mCompanyAdapter.setOnItemClickLitener(new CompanyAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", mGetCompany_id);
                bundle.putString("url", mGetLogo);
                // Dispatches on the tapped item's company_flag; an unknown flag does nothing, and
                // company_map starts the same map lookup as the location button.
                if (mEntity.getList().getCompany_navigation().get(position).getCompany_flag().equals("company_introduction")) {//公司简介
                    StartActivity(ActivityCompanyIntroduce.class, bundle);
                } else if (mEntity.getList().getCompany_navigation().get(position).getCompany_flag().equals("company_product")) {//产品信息
                    StartActivity(ActivityProductMessage.class, bundle);
                } else if (mEntity.getList().getCompany_navigation().get(position).getCompany_flag().equals("company_contact")) {//联系方式--点进去的详情页《联系方式》
                    StartActivity(ActivityCompanyContactMy.class, bundle);
                } else if (mEntity.getList().getCompany_navigation().get(position).getCompany_flag().equals("company_need")) {//智能需求--点进去的详情页《智能需求》
                    StartActivity(ActivityAskToBuy.class, bundle);
                } else if (mEntity.getList().getCompany_navigation().get(position).getCompany_flag().equals("company_album")) {//公司图册--点进去的详情页《公司图册》
                    StartActivity(ActivityCompanyPhoto.class, bundle);
                } else if (mEntity.getList().getCompany_navigation().get(position).getCompany_flag().equals("company_map")) {//地图导航--跳转百度地图，高德地图，或者webview形式的地图导航
                    initGetLatLng();
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    private boolean isPkgInstalled(String pkgName) {
        PackageInfo packageInfo = null;
        try {
            // getPackageInfo throws NameNotFoundException for an absent package, which is caught
            // and turned into false; flag 0 asks for no extra package data.
            packageInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * lat and lng hold the company location from the type 2 reply; locLat and locLng hold the
     * saved user location read in onCreate.
     */
    private String lat,lng,locLat,locLng;

    private void initGetLatLng() {
        // The reply goes to type 2 and, on success, to handler message 4, which picks a map app.
        String url = "apps/company/map?id=" + mCompanyId;
        OkHttp.GetRequest(this, url, null, null, 2);
    }

    private void initView() {
        // Edit code 40012 shows the edit button and enables editing, 40013 hides it; any other
        // code leaves the previous state. The collect icon below follows the same pattern with
        // 40005 and 40006.
        if (mEntity.getList().getCompany_info().getEdit_code().equals("40012")) {
            mBinding.btnEditCode.setVisibility(View.VISIBLE);
            editable = true;
        }
        if (mEntity.getList().getCompany_info().getEdit_code().equals("40013")) {
            mBinding.btnEditCode.setVisibility(View.GONE);
            editable = false;
        }
        // An empty background URL falls back to the bundled company background.
        if (mEntity.getList().getCompany_info().getBgimg().equals("")) {
            mBinding.ivImage.setBackgroundResource(R.mipmap.ic_bg_company);
        } else {
            LoadImage(mBinding.ivImage, mEntity.getList().getCompany_info().getBgimg());
        }
        LoadImage(mBinding.ivHead, mEntity.getList().getCompany_info().getLogo());
        mBinding.tvCompanyName.setText(mEntity.getList().getCompany_info().getName());
        if (mEntity.getList().getCompany_info().getCollect_code().equals("40005")) {
            mBinding.ivCollec.setBackgroundResource(R.mipmap.ic_collectn);
        } else if (mEntity.getList().getCompany_info().getCollect_code().equals("40006")) {
            mBinding.ivCollec.setBackgroundResource(R.mipmap.ic_collects);
        }
        // Cached for the navigation grid clicks.
        mGetCompany_id = mEntity.getList().getCompany_info().getCompany_id();
        mGetLogo = mEntity.getList().getCompany_info().getLogo();
    }

    private void initBars() {
        mBinding.toolbars.setNavigationIcon(R.mipmap.ic_back);
        mBinding.toolbars.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the main home before finishing when the page was opened with guideurl
                // "guideurl"; otherwise it only finishes. onKeyDown repeats this for the hardware
                // back key.
                if (guideurl != null && guideurl.equals("guideurl")) {
                    Log("guide");
                    StartActivity(ActivityMainHome.class);
                }
                finish();
            }
        });
    }

    private void initViews() {
        // Popup menu built once and reused by every ivShare tap.
        View view = View.inflate(context, R.layout.popupwindow_home, null);
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOutsideTouchable(true);
        // A background drawable together with outside touch lets a tap outside close the popup on
        // older platform versions.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        LinearLayout llmessage = (LinearLayout) view.findViewById(R.id.ll_message);
        LinearLayout llhome = (LinearLayout) view.findViewById(R.id.ll_home);
        LinearLayout llkefu = (LinearLayout) view.findViewById(R.id.ll_kefu);
        llmessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without login the popup stays open and nothing starts.
                if (UserUtil.isLogin(context)) {
                    StartActivity(ActivityMyMessage.class);
                    mPopupWindow.dismiss();
                }
            }
        });
        llhome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(ActivityMainHome.class);
                mPopupWindow.dismiss();
                finish();
            }
        });
        llkefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialog.Builder builder = new CustomDialog.Builder(context);
                builder.setMessage(context.getString(R.string.tips_callphone))
                        .setNegativeButton(context.getString(R.string.confirm), (dialog, which) -> {
                            // Dials the number stored under company_phone in preferences, not the
                            // telephone from the detail reply.
                            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + LSharePreference.getInstance(context).getString("company_phone").toString())));
                            dialog.dismiss();
                        })
                        .setPositiveButton(context.getString(R.string.cancle), (dialog, which) -> dialog.dismiss())
                        .create();
                builder.create().show();
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Remove request; a 40000 reply with type 3 leads to handler message 3, which resets the
     * cached code to 40005.
     */
    private void alreadyCollected() {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("aid", mCompanyId);
        builder.add("favorite_category", "3");
        builder.add("token", UserUtil.getToken(context));
        OkHttp.PostRequest(this, "apps/general/collectDel", builder, null, null, 3);
    }

    /**
     * Add request; a 40000 reply with type 0 leads to handler message 2, which sets the cached
     * code to 40006.
     */
    private void collect() {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("title", mEntity.getList().getCompany_info().getName());
        builder.add("favorite_category", "3");
        builder.add("aid", mCompanyId);
        builder.add("token", UserUtil.getToken(context));
        OkHttp.PostRequest(this, "apps/general/collectAdd", builder, null, null, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //传给第三方的回掉
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    public void onEventMainThread(ApplyBackBean bean) {
        // A true status reloads from page 1 and re-enables load more, just like a pull-to-refresh;
        // a false status is ignored.
        if (bean.isStatus()) {
            mBinding.refresh.setLoadMore(true);
            page = 1;
            initData();
            Log("xx 提交后刷新  ");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Same rule as the toolbar back button; after finish the event is still passed to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (guideurl != null && guideurl.equals("guideurl")) {
                StartActivity(ActivityMainHome.class);
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        // Stops the loading indicator for every reply before routing by type. For type 0, only
        // code 40000 marks the company collected; any other code just shows the server hint.
        stopLoad();
        if (type == 0) {
            try {
                JSONObject jsonObject = new JSONObject(s);
                if (jsonObject.optString("code").equals("40000")) {
                    Toast(jsonObject.optString("hint"));
                    mHandler.sendEmptyMessage(2);
                } else {
                    Toast(jsonObject.optString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        try {
            // On 40000, mEntity takes the parsed page and both indicators stop. Page 1 rebuilds
            // the screen through handler message 1; later pages append their products. An empty
            // list switches load more off, so page 3 with 0 products ends further pull-ups.
            if (type == 1) {
                JSONObject jsonObject = new JSONObject(s);
                if (jsonObject.optString("code").equals("40000")) {
                    mEntity = JSON.parseObject(s, CompanyEntity.class);
                    mBinding.refresh.finishRefresh();
                    mBinding.refresh.finishRefreshLoadMore();
                    if (page == 1){
                        mHandler.sendEmptyMessage(1);
                    }else {
                        mCompanyProductsAdapter.addData(mEntity.getList().getProduct_list());
                        if (mEntity.getList().getProduct_list().size()==0){
                            mBinding.refresh.setLoadMore(false);
                        }
                    }
                } else {
                    // On a non-success detail reply, the indicators stop and the page increment is
                    // undone so the same page is asked for again; page 1 is never lowered.
                    mBinding.refresh.finishRefresh();
                    mBinding.refresh.finishRefreshLoadMore();
                    if (page > 1) {
                        page--;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        if (type == 2) {
            try {
                // getJSONObject and getString throw when list, lat or lng is missing; the catch
                // then swallows it and no navigation starts.
                JSONObject j = new JSONObject(s);
                if (j.optString("code").equals("40000")) {
                    lat=j.getJSONObject("list").getString("lat");
                    lng=j.getJSONObject("list").getString("lng");
                    mHandler.sendEmptyMessage(4);
                } else {
                    Toast(j.getString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Mirrors type 0 but posts handler message 3, marking the company as not collected.
        if (type == 3) {
            try {
                JSONObject jsonObject = new JSONObject(s);
                if (jsonObject.optString("code").equals("40000")) {
                    Toast(jsonObject.optString("hint"));
                    mHandler.sendEmptyMessage(3);
                } else {
                    Toast(jsonObject.optString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The detail is requested on every resume, including the first, so this is also the
        // initial load. It restarts from page 1 so earlier pages are not appended twice.
        mBinding.refresh.setLoadMore(true);
        page = 1;
        initData();
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // Handles a network failure of any request. Page rolls back only when page is above 1 and
        // the failed path ends in the detail endpoint, so a failed collect or map call leaves it
        // alone.
        stopLoad();
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishRefreshLoadMore();
        if (page > 1 && request != null && request.url().encodedPath().endsWith("apps/companys/detail")) {
            page--;
        }
    }

    /**
     * The no-argument constructor runs at field init, binding the handler to the looper of the
     * thread that creates the activity. Replies post what codes 1 to 4 here.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Message 1 fills the header, grid and lists from mEntity, then reveals the bottom
                // bar and scroll view.
                mBinding.llBottom.setVisibility(View.VISIBLE);
                initView();
                initAvigation();
                companyProductsAdapters();
                stopLoad();
                mBinding.zsvView.setVisibility(View.VISIBLE);
            }
            if (msg.what == 2) {
                // Messages 2 and 3 change both the icon and the cached collect code, keeping
                // ivCollec's next request in step.
                mBinding.ivCollec.setBackgroundResource(R.mipmap.ic_collects);
                mEntity.getList().getCompany_info().setCollect_code("40006");
            }
            if (msg.what == 3) {
                mBinding.ivCollec.setBackgroundResource(R.mipmap.ic_collectn);
                mEntity.getList().getCompany_info().setCollect_code("40005");
            } else if (msg.what == 4) {
                //1、判断是否安装
                if (isPkgInstalled("com.autonavi.minimap")) {//高德地图
                    Log("xx 该手机安装高德地图  ");
                    // First choice: a navigation URI pinned to that package, with the company name
                    // encoded and the server lat and lng passed as received.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://navi?sourceApplication=示例公司&poiname="+Uri.encode(mEntity.getList().getCompany_info().getName())+"&lat=" + lat + "&lon=" + lng + "&dev=1&style=2"));
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setPackage("com.autonavi.minimap");
                    context.startActivity(intent);
                }else {
                    Log("xx 没有安装高德地图  ");
                    // Second choice: a driving route from the saved location to the company; with
                    // no saved location, the origin becomes the company itself.
                    if (isPkgInstalled("com.baidu.BaiduMap")){
                        Log("xx 百度地图  ");
                        if (CommonUtil.isEmpty(locLat)){
                            locLat=lat;
                            locLng=lng;
                        }
                        // Both points pass through CommonUtil.gcj02_To_Bd09, and indexes 0 and 1
                        // of each result fill the latlng pairs. The number parsing runs before the
                        // try, which covers only building and starting the intent.
                        double[] dst=CommonUtil.gcj02_To_Bd09(Double.valueOf(lat),Double.valueOf(lng));
                        double[] origin=CommonUtil.gcj02_To_Bd09(Double.valueOf(locLat) ,Double.valueOf(locLng));

                        try {
                            Intent intent = Intent.getIntent("intent://map/direction?origin=latlng:" + origin[0]+","+origin[1] + "|name:我的位置&destination=latlng:" + dst[0]+","+dst[1] + "|name:"+Uri.encode(mEntity.getList().getCompany_info().getName())+"&mode=driving&src=示例公司#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                            context.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(context,context.getString(R.string.tips_address_error),Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        Log("xx 高德，百度等地图都没装  ");
                        // With neither app installed, a web map opens in ActivityWeb, saved
                        // location as from and company as to. The fallback to the destination
                        // above applies only to the second branch, so an empty saved location
                        // stays empty here.
                        Bundle bundle = new Bundle();
                        String url="http://m.amap.com/?from="+locLat+","+locLng+"(from)&to="+lat+","+lng+"(to)&type=0&opt=0";
                        Log("xx url   "+url);
                        bundle.putString("url", url);
                        StartActivity(ActivityWeb.class, bundle);
                    }
                }
            }
        }
    };

    @Override
    public void shareIndustryCircle() {
        if (UserUtil.isLogin(context)) {
            Bundle bundle = new Bundle();
            bundle.putString("share_model", "company_home");//分享模块名称
            bundle.putString("data_id", mEntity.getList().getCompany_info().getCompany_id());
            bundle.putString("content", mEntity.getList().getCompany_info().getName());
            ArrayList<String> list = new ArrayList<>();
            list.add(mEntity.getList().getCompany_info().getLogo());
            bundle.putStringArrayList("list", list);
            StartActivity(ActivityDorviFenPublishNew.class, bundle);
        }
    }
}
