/*
 * Home screen fragment that loads a paged feed from "store/index", shows its sections in a
 * RecyclerView and styles the top bar from the feed's navigation items. onActivityCreated sets up
 * the view and sends the first request. responseSucceed then either rebuilds everything from a
 * page-1 response through getData and initWebName, or appends a later page to the shared section
 * list. Pull refresh, load more, the refresh event and the area dialog all set the shared page
 * field and then call initData, so page must be changed before each request. The city label and
 * the stored coordinates are written both by the AMap client and by the bound LocationService.
 */
package com.quarevex;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.activity.ActivityMyMessage;
import com.activity.ActivitySearchNew;
import com.activity.ActivityShoppingCar;
import com.activity.mapactivity.ActivityOverlayMap;
import com.adapter.homeadapter.HomeNewAdapter;
import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.ClassUtils;
import com.common.CommonUtil;
import com.common.Constant;
import com.common.ImageLoad;
import com.common.LSharePreference;
import com.common.UserUtil;
import com.custom.Loger;
import com.entity.HomeNewEntity;
import com.dorvifen.RefreshDorviFenEvent;
import com.module.SignIn.SignIn;
import com.services.LocationService;
import com.view.barlibrary.ImmersionBar;
import com.view.wheelview.dialog.MyWheelDialog;
import com.view.wheelview.dialog.callback.OnWheelClickListener;
import com.view.wheelview.dialog.entity.Address;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.youth.banner.listener.OnBannerClickListener;
import com.zxing.CaptureActivity;

import hd.java.dialog.HomeShopkeeper;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.Fragment1Binding;
import org.obvaren.ihuihao.databinding.HomeCarouselBinding;

/**
 * One fragment acts as HTTP callback, refresh and load-more listener, AMap location listener,
 * banner click listener and area wheel-dialog listener, so all of these share the same page, list
 * and binding fields.
 */
public class Fragment1 extends BaseFragment implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener,
        AMapLocationListener, OnBannerClickListener, BaseQuickAdapter.RequestLoadMoreListener,
        OnWheelClickListener {
    /**
     * Stays null until the service connection reports onServiceConnected.
     */
    private LocationService mLocationService;
    private Fragment1Binding mBinding = null;
    private HomeNewEntity mEntity = null;
    private HomeNewAdapter mAdapter = null;
    /**
     * responseSucceed reads this when the response arrives, not the value that was sent: 1 means
     * replace the lists, anything higher means append.
     */
    private int page = 1;
    private AMapLocationClientOption mLocationOption = null;//声明AMapLocationClientOption对象
    private AMapLocationClient mLocationClient = null;//声明AMapLocationClient类对象
    private HomeCarouselBinding mHeadBinding = null;//头部轮播图
    /**
     * After a page-1 response this refers to the parsed entity's own section list, and the same
     * reference is passed to the adapter, so later addAll plus notifyDataSetChanged updates the
     * rows.
     */
    private List<HomeNewEntity.ListBean.SectionBean> mList = new ArrayList<>();//主页数据
    /**
     * Slot 0 is the location area, slot 1 the middle title or search box, slot 2 the message or
     * sign-in icon, matching the indexes used by initWebName and the click handlers.
     */
    private List<HomeNewEntity.ListBean.NavigationBean.NavigationItemsBean> mListNaviat = new ArrayList<>();//主页导航栏数据
    /**
     * Holds the last chosen area code, but requests read the stored "area_code" preference instead
     * of this field.
     */
    private String area = "";
    private MyWheelDialog mMyWheelDialog = null;
    private HomeShopkeeper mHomeShopkeeper = null;

    /**
     * 定位服务连接，定位结果回来后在主线程更新城市并保存经纬度
     */
    ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The service's listener is set only after binding, so nothing from the service
            // reaches the label before this point.
            mLocationService = ((LocationService.LocationBinder) service).getService();
            mLocationService.setOnGetLocationListener((lastLatitude, lastLongitude, latitude, longitude, country, locality, street) ->
                    context.runOnUiThread(() -> {
                        mBinding.tvLoc.setText(locality.toString());
                        // Uses the same "locLat" and "loclng" keys as onLocationChanged, so
                        // whichever source reports last wins.
                        LSharePreference.getInstance(context).setString("locLat", latitude);
                        LSharePreference.getInstance(context).setString("loclng", longitude);
                    }));
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        // attachToRoot is false because the fragment returns the root and the framework attaches
        // it.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment1, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.app_home_color)
                .init();
        // Shows the loading state before the first request; both responseSucceed and
        // requestFailure call stopLoad.
        startLoad(1);
        // initView must run before the request's callbacks: it sets the layout manager and refresh
        // listener and creates signIn, which the click handlers and responseSucceed rely on.
        initView();
        initData();
        initClick();
        initLoc();
        // Bound here and unbound in onDestroy; BIND_AUTO_CREATE starts the service if it is not
        // running.
        context.bindService(new Intent(context, LocationService.class), conn, Context.BIND_AUTO_CREATE);
    }

    /**
     * 获取主页数据
     */
    private void getData() {
        // Called only for a page-1 response. It swaps in the new entity's lists and builds a new
        // adapter each time instead of updating the old one.
        mList = mEntity.getList().getSection();
        mListNaviat = mEntity.getList().getNavigation().getNavigation_items();
        mAdapter = new HomeNewAdapter(context, mList, null, context);
        mBinding.rvView.setAdapter(mAdapter);
        initWebName();
    }

    /**
     * 设置头部数据
     */
    private View getHadeView() {
        View mView = View.inflate(context, R.layout.home_carousel, null);
        mHeadBinding = DataBindingUtil.bind(mView);
        return mView;
    }

    //点击事件
    private void initClick() {
        mBinding.rvView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }
        });
        //点击无网络重试
        mBinding.include.btnOk.setOnClickListener((view) -> {
            startLoad(1);
            initData();
        });
        mBinding.rIvmessage.setOnClickListener(v -> {
            // A tap is handled only when CommonUtil.onClick() returns false.
            if (!CommonUtil.onClick()) {
                // Slot 2 in mListNaviat is the right-hand message or sign-in slot, so this tap is
                // dispatched by that item's href_model.
                setClicks(2);
            }
        });
        mBinding.ivZxing.setOnClickListener((view) -> {
            if (!CommonUtil.onClick()) {
                // The scanner opens only after the camera permission is granted; a denial does
                // nothing because no denial action is set.
                AndPermission.with(this)
                        .runtime()
                        .permission("android.permission.CAMERA")
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> data) {
                                StartActivity(CaptureActivity.class);
                            }
                        })
                        .start();
            }
        });
        mBinding.llLoc.setOnClickListener((view) -> {
            if (!CommonUtil.onClick()) {
                setClicks(0);
            }
        });
        mBinding.tvSou.setOnClickListener((view) -> {
            if (!CommonUtil.onClick()) {
                setClicks(1);
            }
        });
        mBinding.relBottom.setOnClickListener(view -> {
            // Signing in from the bottom bar needs a logged-in user; the close icon below hides
            // the bar in every case.
            if (UserUtil.isLogin(context)) {
                signIn.initData();
                mBinding.relBottom.setVisibility(View.GONE);
            }
        });
        mBinding.imgClose.setOnClickListener(view -> mBinding.relBottom.setVisibility(View.GONE));
    }

    /**
     * 点击跳转事件
     */
    private void setClicks(int j) {
        // Each href_model value is checked with its own if, and a value that matches none does
        // nothing. j must be below mListNaviat's size, so a click before a page-1 response has
        // filled the list throws.
        if (mListNaviat.get(j).getHref_model().equals("near_list")) {//附近商家
            StartActivity(ActivityOverlayMap.class);
        }
        if (mListNaviat.get(j).getHref_model().equals("search")) {//搜索
            Bundle mBundle = new Bundle();
            mBundle.putString("type", "product");
            StartActivity(ActivitySearchNew.class, mBundle);
        }
        if (mListNaviat.get(j).getHref_model().equals("message")) {//消息
            // Message and sign-in act only for a logged-in user; logged-out taps are ignored here.
            if (UserUtil.isLogin(context)) {
                StartActivity(ActivityMyMessage.class);
            }
        }
        if (mListNaviat.get(j).getHref_model().equals("cart")) {//购物车
            StartActivity(ActivityShoppingCar.class);
        }
        if (mListNaviat.get(j).getHref_model().equals("sign_in")) {//签到
            if (UserUtil.isLogin(context)) {
                signIn.initData();
                mBinding.relBottom.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Created in initView with the binding and used by both sign-in paths.
     */
    private SignIn signIn;

    /**
     * 初始化数据
     */
    private void initData() {
        String url = "";
        // A non-null token counts as logged in and is added to the query.
        boolean isLogin = UserUtil.getToken(context) != null;
        if (isLogin) {
            // area_code is filled only when the "region_flag" preference is "1". Example: page 2,
            // token "t1", flag "1" and stored code "33,3301,0" give
            // "store/index?page=2&token=t1&area_code=33,3301,0".
            url = "store/index?page=" + page + "&token=" + UserUtil.getToken(context) +
                    "&area_code=" + (LSharePreference.getInstance(context).getString("region_flag").equals("1") ?
                    LSharePreference.getInstance
                            (context).getString("area_code") : "");
        } else {
            url = "store/index?page=" + page + "&area_code=" + (LSharePreference.getInstance
                    (context).getString("region_flag").equals("1") ? LSharePreference.getInstance
                    (context).getString("area_code") : "");
        }
        // The project id is always appended. The request type 0 is passed through, but
        // responseSucceed does not branch on it.
        httpGetRequset(this, url + "&project_id=" + Constant.getProjectId(context), null, null, 0);
    }

    /**
     * 初始化组件
     */
    private void initView() {
        EventBus.getDefault().register(this);
        mEntity = new HomeNewEntity();
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        // Load more is turned off by responseSucceed when paging ends and turned back on by a pull
        // refresh.
        mBinding.refresh.setLoadMore(true);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                mBinding.refresh.setLoadMore(true);
                // page is reset before the request, so the response is handled as page 1. The
                // lists are cleared only when that response succeeds.
                page = 1;
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Incremented before the request, so responseSucceed sees a page above 1 and
                // appends.
                page++;
                initData();
            }
        });
        signIn = new SignIn(context, mBinding);
    }

    /**
     * 客户端访问成功
     *
     * @param result 结果集
     */
    @Override
    public void responseSucceed(int type, String result, Object ob) {
        // The retry layout is hidden and both refresh indicators end before parsing, whatever the
        // body holds.
        mBinding.include.layout.setVisibility(View.GONE);
        stopLoad();
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishRefreshLoadMore();
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Only code "40000" updates data; any other code shows the server's hint and leaves
            // the lists as they were.
            if ("40000".equals(jsonObject.optString("code"))) {
                mEntity = JSON.parseObject(result, HomeNewEntity.class);
                if (page == 1) {//页数 == 1 ，加载初始化数据
                    // The shopkeeper dialog object is created only on page 1 and only when the
                    // hint flag is "1".
                    if (mEntity.getList().getSuperstorekeeper_hints().equals("1")) {
                        mHomeShopkeeper = new HomeShopkeeper(context);
                    }
                    // Clearing empties the lists the previous adapter was given before getData
                    // replaces them with the new entity's lists.
                    mList.clear();
                    mListNaviat.clear();
                    getData();
                } else {//加载分页数据
                    // Paging goes on only while the last shown section has type "page". Example:
                    // the list ends with a "page" section and page 3 returns a first section with
                    // no data, so load more is switched off and page stays at 3.
                    if (mList.get(mList.size() - 1).getSection_type().equals("page")) {
                        //存在数据
                        if (mEntity.getList().getSection().get(0).getSection_datas().size() > 0) {
                            mList.addAll(mEntity.getList().getSection());
                            mAdapter.notifyDataSetChanged();
                        } else {//不存在数据
                            mBinding.refresh.setLoadMore(false);
                        }
                    } else {
                        mBinding.refresh.setLoadMore(false);
                    }
                }
            } else {
                //错误提示
                Toast(jsonObject.optString("hint"));
            }
        } catch (JSONException e) {
            // A body that is not valid JSON shows the retry layout, just as a network failure
            // does.
            e.printStackTrace();
            mBinding.include.layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 客户端访问失败
     */
    @Override
    public void requestFailure(Request request, IOException e) {
        // page is not rolled back on failure, so the retry button requests the same page again.
        stopLoad();
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishRefreshLoadMore();
        mBinding.include.layout.setVisibility(View.VISIBLE);
    }


    /**
     * 设置头轮播区
     */
    private void initCarousel() {
        // The banner is visible only when the feed's first section has type "carousel".
        if (mEntity.getList().getSection().get(0).getSection_type().equals("carousel")) {
            mHeadBinding.banner.setVisibility(View.VISIBLE);
        } else {
            mHeadBinding.banner.setVisibility(View.GONE);
        }
        ArrayList<Map<String, String>> mLists = new ArrayList<>();
        // Each item of the first section becomes a map with data_id, href_type, img, href_model
        // and href, the form passed to ClassUtils.CommonCarouse.
        for (int i = 0; i < mEntity.getList().getSection().get(0).getSection_datas().size(); i++) {
            Map<String, String> mMap = new HashMap<>();
            mMap.put("data_id", mEntity.getList().getSection().get(0).getSection_datas().get(i).getData_id());
            mMap.put("href_type", mEntity.getList().getSection().get(0).getSection_datas().get(i).getHref_type());
            mMap.put("img", mEntity.getList().getSection().get(0).getSection_datas().get(i).getImg());
            mMap.put("href_model", mEntity.getList().getSection().get(0).getSection_datas().get(i).getHref_model());
            mMap.put("href", mEntity.getList().getSection().get(0).getSection_datas().get(i).getHref());
            mLists.add(mMap);
        }
        ClassUtils.CommonCarouse(context, mHeadBinding.banner, mLists);
    }

    /**
     * 标题修改
     */
    private void initWebName() {
        //list不为空的时候
        if (mListNaviat.size() > 0) {
            //定位
            if (!mListNaviat.get(0).getIcon().equals("")) {
                // The slot-0 icon and text colour are applied only when that item has a non-empty
                // icon.
                ImageLoad.glideLoader(context, mBinding.IvLoc, mListNaviat.get(0).getIcon());
                mBinding.tvLoc.setTextColor(Color.parseColor(mListNaviat.get(0).getText_color()));
            }
            //信封
            if (!mListNaviat.get(2).getIcon().equals("")) {
                ImageLoad.glideLoader(context, mBinding.ivMessage, mListNaviat.get(2).getIcon());
            }
            // The bottom sign-in bar is shown only when slot 2 is of type "sign_in" with remind
            // "1" and the user is logged in. If remind is anything else it is hidden, and other
            // slot types leave it unchanged.
            if (mListNaviat.get(2).getType().equals("sign_in")) {
                if (mListNaviat.get(2).getRemind().equals("1")) {
                    //登陆
                    if (UserUtil.getLogin(context)) {
                        mBinding.relBottom.setVisibility(View.VISIBLE);
                    }
                } else {
                    mBinding.relBottom.setVisibility(View.GONE);
                }
            }
            //中间导航栏
            if (mListNaviat.get(1).getType().equals("webname")) {
                mBinding.tvToolBar.setVisibility(View.VISIBLE);
                mBinding.llSearch.setVisibility(View.GONE);
                mBinding.tvToolBar.setText(mListNaviat.get(1).getText());
                mBinding.tvToolBar.setTextColor(Color.parseColor(mListNaviat.get(1).getText_color()));
                // The toolbar background is changed only when the navigation bgcolor is non-empty,
                // so an empty value keeps the current colour.
                if (!mEntity.getList().getNavigation().getBgcolor().toString().equals("")) {
                    //设置标题栏背景颜色
                    mBinding.toolbar.setBackgroundColor(Color.parseColor(mEntity.getList().getNavigation().getBgcolor().toString()));
                }
            } else {
                //文字颜色
                mBinding.tvLoc.setTextColor(Color.parseColor(mListNaviat.get(0).getText_color()));
                if (!mEntity.getList().getNavigation().getBgcolor().toString().equals("")) {
                    //设置标题栏背景颜色
                    mBinding.toolbar.setBackgroundColor(Color.parseColor(mEntity.getList().getNavigation().getBgcolor().toString()));
                }
                mBinding.tvToolBar.setVisibility(View.GONE);
                mBinding.llSearch.setVisibility(View.VISIBLE);
                if (!mListNaviat.get(1).getText().equals("")) {
                    mBinding.tvSou.setText(mListNaviat.get(1).getText());
                }
                if (!mListNaviat.get(1).getText_color().equals("")) {
                    mBinding.tvSou.setTextColor(Color.parseColor(mListNaviat.get(1).getText_color()));
                }
                // The scan icon's sub_icon is loaded only when the search icon itself is
                // non-empty.
                if (!mListNaviat.get(1).getIcon().equals("")) {
                    ImageLoad.glideLoader(context, mBinding.ivSou, mListNaviat.get(1).getIcon());
                    ImageLoad.glideLoader(context, mBinding.ivZxing, mListNaviat.get(1).getSub_icon());
                }
            }
        }
    }

    /**
     * 开启gps定位
     */
    private void initLoc() {
        //初始化定位
        mLocationClient = new AMapLocationClient(context);
//初始化定位参数
        mLocationOption = new AMapLocationClientOption();
//设置定位监听
        mLocationClient.setLocationListener(this);
//设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
//设置定位间隔(毫秒)
        mLocationOption.setInterval(2000);
//开启wifi主动扫描
        mLocationOption.setWifiActiveScan(true);
//设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // The client polls every 2000 ms until onLocationChanged gets a successful fix and stops
        // it, so a nonzero error code leaves it polling.
        mLocationClient.startLocation();
    }

    /**
     * 头部下拉
     */
    @Override
    public void onRefresh() {
        // Like the material pull refresh, but it does not turn load more back on.
        page = 1;
        initData();
    }

    /**
     * 定位回调接口
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null result shows the nationwide text and stops polling; a non-null result with an
        // error code is ignored and polling continues.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                Log("xx 定位成功  ");
                //解析成功
                String locLat = String.valueOf(aMapLocation.getLatitude());
                String locLng = String.valueOf(aMapLocation.getLongitude());
                Log("xx   locLat:  " + locLat + "  loclng: " + locLng);
                // Every "市" is removed from the city name, so "杭州市" is shown as "杭州".
                if (aMapLocation.getCity().toString().contains("市")) {
                    mBinding.tvLoc.setText(aMapLocation.getCity().toString().replace("市", ""));
                } else {
                    mBinding.tvLoc.setText(aMapLocation.getCity().toString());
                }
                Log("xx" + aMapLocation.getCity() + "--" + aMapLocation.getAddress() + "--" + aMapLocation.getAdCode());
                LSharePreference.getInstance(context).setString("locLat", locLat);
                LSharePreference.getInstance(context).setString("loclng", locLng);
                // Stopped after the first successful fix, so the label and coordinates are set
                // once per start.
                mLocationClient.stopLocation();
            }
        } else {
            Log("xx 定位失败 ");
            mBinding.tvLoc.setText(context.getString(R.string.tips_all_country));
            mLocationClient.stopLocation();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the EventBus registration in initView, the service binding in onActivityCreated
        // and the location client from initLoc.
        EventBus.getDefault().unregister(this);
        context.unbindService(conn);
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
    }

    @Override
    public void OnBannerClick(int position) {
        // position minus one indexes the first section's data, so banner position 1 opens item 0.
        ClassUtils.ivCarouselHome(context, mList.get(0).getSection_datas(), position - 1);
    }

    /**
     * 分页数据
     */
    @Override
    public void onLoadMoreRequested() {
        // Same paging step as the material load-more callback: increment, then request.
        page++;
        initData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * 接收刷新首页的 eventBus 事件
     */
    public void onEventMainThread(RefreshDorviFenEvent event) {
        //是否刷新首页
        if (event.getMsg().equals("home_refresh")) {
            //area code
            area = event.getArea();
            mBinding.tvLoc.setText(event.getCity());
            Loger.e("CITY---" + event.getCity());
            page = 1;
            initData();
        }
    }

    @Override
    public void onOkClick(Address address) {
        // The code is "province,city,county" ids joined by commas. For example, "33,3301,0" is
        // saved as area_code, and the city name is shown and saved as area_name.
        area = address.getProvinceID() + "," + address.getCityID() + "," + address.getCountryID();
        LSharePreference.getInstance(context).setString("area_code", area);
        // The label uses the most specific level whose id is not "0": a province id of "0" means
        // nationwide, a city id of "0" the province, a county id of "0" the city, otherwise the
        // county.
        if (address.getProvinceID().equals("0")) {
            mBinding.tvLoc.setText("全国");
            LSharePreference.getInstance(context).setString("area_name", "全国");
        } else {
            if (address.getCityID().equals("0")) {
                mBinding.tvLoc.setText(address.getProvinceName());
                LSharePreference.getInstance(context).setString("area_name",
                        address.getProvinceName());
            } else {
                if (address.getCountryID().equals("0")) {
                    mBinding.tvLoc.setText(address.getCityName());
                    LSharePreference.getInstance(context).setString("area_name",
                            address.getCityName());
                } else {
                    mBinding.tvLoc.setText(address.getCountryName());
                    LSharePreference.getInstance(context).setString("area_name",
                            address.getCountryName());
                }
            }
        }
        // Restarts from page 1. The new area_code takes effect only while region_flag is "1".
        page = 1;
        initData();
    }

    @Override
    public void onCancelClick() {
        mMyWheelDialog.dismiss();
    }
}
