/*
 * Shows a map centred on the user's position, read from preferences or from a live location fix,
 * and plots nearby companies as logo markers, with the same companies listed in a sliding drawer.
 * Each time the camera stops moving, its target becomes lat and lng, a reverse geocode updates the
 * district label, and a nearby-company request is sent. The HTTP callback refills mDatas and sends
 * message 1 to the handler, which rebuilds the markers and the list adapter. Choosing a region in
 * the wheel dialog geocodes its name and moves the camera, and the OK button posts the chosen
 * region codes and name, then closes the screen.
 */
package com.activity.mapactivity;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SlidingDrawer;

import com.activity.ActivityMapSearch;
import com.adapter.NearCompanyAdapter;
import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.base.swipeback.SwipeBackLayout;
import com.common.CommonUtil;
import com.common.Constant;
import com.common.GoToActivity;
import com.common.LSharePreference;
import com.custom.RoundImageView;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.entity.NearEntity;
import com.dorvifen.RefreshDorviFenEvent;
import com.view.wheelview.dialog.DialogStyle;
import com.view.wheelview.dialog.LoadStyle;
import com.view.wheelview.dialog.MyWheelDialog;
import com.view.wheelview.dialog.callback.OnWheelClickListener;
import com.view.wheelview.dialog.entity.Address;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityOverlayMapBinding;

/**
 * Implements the map, location, geocoding, marker-click and wheel-dialog callbacks itself, so
 * every listener registration in init, setUpMap, activate and initClick passes this.
 */
public class ActivityOverlayMap extends BaseActivity implements LocationSource, AMap.OnCameraChangeListener, AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener, AMap.OnMarkerClickListener, OnWheelClickListener {
    private ActivityOverlayMapBinding mBinding = null;
    private AMap aMap;
    private UiSettings mUiSettings;//定义一个UiSettings对象
    private MapView mapView;
    /**
     * Set by activate and cleared by deactivate; onLocationChanged does nothing while it is null,
     * so fixes that arrive after deactivate are dropped.
     */
    private OnLocationChangedListener mListener;
    //声明AMapLocationClient类对象
    private AMapLocationClient mLocationClient = null;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption mLocationOption = null;
    private GeocodeSearch geocoderSearch;
    /**
     * Last known user position, from preferences or the latest fix; the relocate button returns
     * early while it is still null.
     */
    private LatLng locLatLng;
    /**
     * Custom marker drawn at locLatLng when the saved position is used or on relocate; the
     * relocate handler removes it before drawing a new one, so only one exists at a time.
     */
    private Marker locationMarker;
    private NearCompanyAdapter nearCompanyAdapter;
    //标识，用于判断是否只在首次定位时移动地图
    private boolean isFirstLoc = true;
    private String cityName = "";

    /**
     * Current search centre: starts from preferences, then is overwritten by each fix and each
     * camera stop; initNearCompany and initRecyclerView read it.
     */
    private Double lat, lng;
    private NearEntity nearEntity = new NearEntity();
    /**
     * Shared company list: the HTTP callback clears and refills it, the handler builds markers
     * from it, and it is handed to the adapter and indexed by the item click listener.
     */
    private List<NearEntity.ListBean> mDatas = new ArrayList<>();
    private Marker mlastMarker = null;
    /**
     * Markers currently shown for mDatas, kept so the next result can remove them before new ones
     * are added.
     */
    private ArrayList<Marker> mPoiMarks = new ArrayList<Marker>();

    private GestureDetector mGestureDetector;
    /**
     * True while the drawer body is enlarged to three quarters of the screen height; only the
     * delayed runnables in the gesture listener change it.
     */
    private boolean flag = false;

    private MyWheelDialog mMyWheelDialog = null;
    /**
     * area holds the region IDs as "province,city,county" and mCity the display name; both stay
     * empty strings until onOkClick runs and are posted as they are by the OK button.
     */
    private String area = "", mCity = "";

    private SwipeBackLayout mSwip;

    /**
     * Message 1 is sent after mDatas is refreshed; the other message codes have no effect.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (mDatas != null && mDatas.size() > 0) {
                    mBinding.tvLook.setText(getString(R.string.tips_look_list));
                    mBinding.tvLook2.setText(getString(R.string.tips_look_list));
                    Log("xx 附近公司数量  " + mDatas.size());
                    // Removes the previous round of markers first, so results don't pile up as the
                    // camera moves.
                    for (Marker mark : mPoiMarks) {
                        mark.remove();
                    }
                    mPoiMarks.clear();
                    // Each marker's z-index is set to its list index, which onMarkerClick reads
                    // back; for example the third company gets zIndex 2, and tapping it scrolls
                    // the list to position 2.
                    for (int i = 0; i < mDatas.size(); i++) {
                        // Coordinates arrive as strings and are parsed with Double.valueOf; a
                        // non-numeric value throws NumberFormatException here.
                        LatLng ll = new LatLng(Double.valueOf(mDatas.get(i).getLat()), Double.valueOf(mDatas.get(i).getLng()));
                        MarkerOptions markerOption = new MarkerOptions();
                        markerOption.position(ll);
                        markerOption.title(mDatas.get(i).getName());
                        markerOption.draggable(true);
                        markerOption.zIndex(i);
                        // The logo is loaded into an off-screen 40dp square RoundImageView, and
                        // that view is turned into the marker's bitmap.
                        RoundImageView iv = new RoundImageView(context);
                        LoadImage(iv, mDatas.get(i).getLogo(), CommonUtil.dip2px(context, 40), CommonUtil.dip2px(context, 40));
                        markerOption.icon(BitmapDescriptorFactory.fromView(iv));
                        Marker marker = aMap.addMarker(markerOption);
                        // Attaching the entity lets onMarkerClick tell company markers apart from
                        // the location marker, whose object is never set.
                        marker.setObject(mDatas.get(i));
                        mPoiMarks.add(marker);
                    }
                } else {
                    // With no results, the markers are cleared, both labels show the no-data text,
                    // and an open drawer is closed.
                    for (Marker mark : mPoiMarks) {
                        mark.remove();
                    }
                    mPoiMarks.clear();
                    mBinding.tvLook.setText(getString(R.string.no_data));
                    mBinding.tvLook2.setText(getString(R.string.no_data));
                    if (mBinding.wp.isOpened()) {
                        mBinding.wp.animateClose();
                    }
                }
                // Runs in both branches, so the list matches mDatas even when it is empty.
                initRecyclerView();
            } else if (msg.what == 2) {
            } else if (msg.what == 3) {
            }
        }
    };

    /**
     * Handles drags on the expanded title. Dragging up (positive distanceY) grows the drawer body
     * to 75% of the screen height. Dragging down shrinks it back to 230dp, or closes the drawer if
     * the body is already small.
     */
    class MyOnGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, final float distanceX, final float distanceY) {
            if (distanceY > 0) {
                if (!flag) {
                    // flag changes only inside the delayed runnable, 800 ms after the drag is
                    // seen, not at the moment of the scroll event.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBinding.bom.getLayoutParams();
                            // For example, on a screen 1920 pixels tall the body becomes 1440
                            // pixels.
                            params.height = (int) (CommonUtil.getScreenHeight(context) * 0.75);
                            mBinding.bom.setLayoutParams(params);
                            flag = true;
                        }
                    }, 800);
                }
            } else {
                if (flag) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBinding.bom.getLayoutParams();
                            params.height = CommonUtil.dip2px(context, 230);
                            mBinding.bom.setLayoutParams(params);
                            flag = false;
                        }
                    }, 800);
                } else {
                    if (mBinding.wp.isOpened()) {
                        mBinding.wp.animateClose();
                    }
                }
            }
            // Returning false leaves the event unconsumed by the detector; the touch listener that
            // feeds it returns true regardless.
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_overlay_map);
        mapView = (MapView) findViewById(R.id.gMapView);
        // The map view receives onCreate with the saved state before init calls getMap on it.
        mapView.onCreate(savedInstanceState);
        initToolBar(mBinding.toolbar);
        mSwip = getSwipeBackLayout();
        // Swipe-back is turned off so that horizontal drags don't start the swipe-back gesture on
        // this screen.
        mSwip.setEnableGesture(false);
        // init creates aMap, the geocoder and the gesture detector that the click and touch
        // handlers use later.
        init();
        // The dialog reports back through onOkClick and onCancelClick because this activity is its
        // listener.
        mMyWheelDialog = new MyWheelDialog(context, DialogStyle.STANDARD, LoadStyle.ALL, this);
        initClick();
    }

    private void initClick() {
        mBinding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts the selected region IDs and name; both are empty strings if no region was
                // picked.
                EventBus.getDefault().post(new RefreshDorviFenEvent("home_refresh", area, mCity));
                finish();
            }
        });
        mBinding.search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StartActivity(ActivityMapSearch.class);
            }
        });

        mBinding.toolCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyWheelDialog.show();
            }
        });

        mBinding.rltitle2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every touch on the expanded title goes to the gesture detector, and returning
                // true consumes the touch.
                mGestureDetector.onTouchEvent(event);
                Log("ee 监听手势==  ");
                Log("ee  rawy " + event.getRawY());
                return true;
            }
        });
        mBinding.rlLoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log("xx 重新定位  ");
                // Removes the custom marker, re-enables the location layer through setUpMap, then
                // recentres on the last known position at zoom 15 with a fresh marker.
                if (locationMarker != null)
                    locationMarker.remove();
                setUpMap();
                if (locLatLng == null)
                    return;
                aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(locLatLng));
                locationMarker = aMap.addMarker(new MarkerOptions()
                        .anchor(0.5f, 0.5f)
                        .position(locLatLng)
                        .icon(BitmapDescriptorFactory
                                .fromResource(R.mipmap.gps_point)));
            }
        });
        mBinding.wp.setOnDrawerOpenListener(new SlidingDrawer.OnDrawerOpenListener() {
            @Override
            public void onDrawerOpened() {
                // The title swap happens only when there is data; with an empty list the collapsed
                // title stays.
                if (mDatas != null && mDatas.size() > 0) {
                    Log("xx 列表开  " + mDatas.size());
                    mBinding.handle.setBackgroundColor(getResources().getColor(R.color.app_backgtoud_transparency));
                    mBinding.rltitle1.setVisibility(View.INVISIBLE);
                    mBinding.rltitle2.setVisibility(View.VISIBLE);
                }
            }
        });
        mBinding.wp.setOnDrawerCloseListener(new SlidingDrawer.OnDrawerCloseListener() {
            @Override
            public void onDrawerClosed() {
                Log("xx 列表关闭  ");
                // Restores the collapsed title and handle colour whenever the drawer closes,
                // whether by tap, gesture or code.
                mBinding.handle.setVisibility(View.VISIBLE);
                mBinding.handle.setBackgroundColor(getResources().getColor(R.color.app_lin));
                mBinding.rltitle1.setVisibility(View.VISIBLE);
                mBinding.rltitle2.setVisibility(View.INVISIBLE);
            }
        });
        mBinding.rltitle2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.wp.animateClose();
            }
        });
    }

    private void init() {
        // The search button replaces the OK button unless the stored region_flag is "1".
        if (!LSharePreference.getInstance(context).getString("region_flag").equals("1")) {
            mBinding.search.setVisibility(View.VISIBLE);
            mBinding.btnOk.setVisibility(View.GONE);
        }
        Log("xx 开始定位  ");
        // The map is set up only once; aMap stays non-null afterwards.
        if (aMap == null) {
            // Shows a loading indicator, which stopLoad dismisses in the location and
            // reverse-geocode callbacks.
            startLoad(4);
            aMap = mapView.getMap();
            aMap.setOnCameraChangeListener(this);
            uiSeting();
            geocoderSearch = new GeocodeSearch(this);
            geocoderSearch.setOnGeocodeSearchListener(this);
            aMap.setOnMarkerClickListener(this);
            // Saved coordinates default to "0", so a stored pair of exactly 0,0 counts as no saved
            // position and starts a live fix through setUpMap.
            lat = Double.valueOf(LSharePreference.getInstance(context).getString("locLat", "0"));
            lng = Double.valueOf(LSharePreference.getInstance(context).getString("loclng", "0"));
            if (lat == 0 && lng == 0) {
                setUpMap();
            } else {
                // With a saved position, isFirstLoc is cleared, so a later fix does not move the
                // camera or start a company search from onLocationChanged.
                isFirstLoc = false;
                locLatLng = new LatLng(lat, lng);
                aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(locLatLng));
                locationMarker = aMap.addMarker(new MarkerOptions()
                        .anchor(0.5f, 0.5f)
                        .position(locLatLng)
                        .icon(BitmapDescriptorFactory
                                .fromResource(R.mipmap.gps_point)));
            }
        }
        // Created on every init call, outside the aMap check.
        mGestureDetector = new GestureDetector(this, new MyOnGestureListener());
    }

    //对地图的操作：定位按钮、比例尺、缩放按钮。
    private void uiSeting() {
        mUiSettings = aMap.getUiSettings();//实例化UiSettings类对象
        mUiSettings.setMyLocationButtonEnabled(false); //隐藏默认的定位按钮
        mUiSettings.setScaleControlsEnabled(true);//控制比例尺控件是否显示
        mUiSettings.setZoomControlsEnabled(false);//地图上的放大缩小按钮
    }

    //开启定位图层
    private void setUpMap() {
        // Registering this as the location source lets the map call activate when the location
        // layer is enabled and deactivate when it is disabled.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        setupLocationStyle();
    }

    //设置自定义定位小蓝点
    private void setupLocationStyle() {
        // 自定义系统定位小蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.mipmap.gps_point));// 设置小蓝点的图标

        // Fully transparent accuracy-circle fill, so only the blue border ring is drawn around the
        // icon.
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.strokeColor(Color.rgb(30, 144, 255));// 设置圆形的边框颜色
        aMap.setMyLocationStyle(myLocationStyle);
    }

    /**
     * @function 地图上的点
     */
    private void initNearCompany() {
        // The centre is sent as query parameters, e.g. lat 30.2 and lng 120.1 give
        // index/near?longitude=120.1&latitude=30.2 plus the project id.
        String url = "index/near?longitude=" + lng + "&latitude=" + lat;
        url += "&project_id=" + Constant.getProjectId(context);
        Log("xx near url  " + url);
        OkHttp.GetRequest(new IHttpRequest() {
            @Override
            public void responseSucceed(int what, String result, Object claxx) {
                Log("xx near  " + result);
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(result);
                    // Only a response whose code field is "40000" updates the list; any other code
                    // leaves mDatas and the markers as they were.
                    if (jsonObject.optString("code").equals("40000")) {
                        // Fastjson parses the whole body again into NearEntity, and its list
                        // replaces the contents of mDatas.
                        nearEntity = JSON.parseObject(result, NearEntity.class);
                        mDatas.clear();
                        mDatas.addAll(nearEntity.getList());
                        // Marker and list updates are passed to the handler instead of being done
                        // inside this callback.
                        handler.sendEmptyMessage(1);
                        Log("xx handler  ");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {

            }
        }, url, null, null, 1);
    }


    @Override
    public boolean onMarkerClick(Marker marker) {
        // Markers with no attached object, such as the location marker, are ignored, but the click
        // is still consumed.
        if (marker.getObject() != null) {
            if (!mBinding.wp.isOpened()) {
                mBinding.wp.animateOpen();
            }
            if (null != mlastMarker) {
            }
            // The z-index holds the marker's position in mDatas, so the list scrolls to the
            // matching row.
            int index = ((int) marker.getZIndex());
            Log("xx marker index  " + index);
            mBinding.rvNav.scrollToPosition(index);
            marker.showInfoWindow();
            mlastMarker = marker;
        }
        // Returning true suppresses the map's default marker click behaviour, which is why the
        // info window is shown explicitly above.
        return true;
    }

    /**
     * @function 初始化list
     */
    private void initRecyclerView() {
        Log("xx  initRecyclerView ");
        // The adapter gets the centre only when it is first created; later refreshes pass only the
        // list.
        LatLng latLng = new LatLng(lat, lng);
        if (null == nearCompanyAdapter) {
            nearCompanyAdapter = new NearCompanyAdapter(context, latLng, R.layout.recyclerview_overlay_map_item, mDatas);
            mBinding.rvNav.setLayoutManager(new LinearLayoutManager(this));
            mBinding.rvNav.setAdapter(nearCompanyAdapter);
            nearCompanyAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Bundle b = new Bundle();
                    // position indexes mDatas directly, the same list the adapter shows.
                    b.putString("id", mDatas.get(position).getCompany_id());
                    GoToActivity.gotoCompany(context, b);
                }
            });
        } else {
            nearCompanyAdapter.refresh(mDatas);
        }
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        // The client is created only once; while one exists, a repeated activate only replaces the
        // listener.
        if (mLocationClient == null) {
            //初始化定位
            mLocationClient = new AMapLocationClient(this);
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位回调监听
            mLocationClient.setLocationListener(this);
            //设置定位模式为Battery_Saving低功耗模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
            mLocationOption.setOnceLocationLatest(true);

            //设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // Stops, destroys and nulls the client, so the next activate builds a new one; this runs
        // from onPause as well as from the map.
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    //可视从坐标改变回调
    @Override
    public void onCameraChange(CameraPosition arg0) {

    }

    //可视从坐标改变结束回调
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        //获取中间坐标
        LatLng latLng = cameraPosition.target;
        // The camera target becomes the new centre used by the company query that follows.
        lat = latLng.latitude;
        lng = latLng.longitude;
        getAddress(new LatLonPoint(latLng.latitude, latLng.longitude));
        initNearCompany();
    }

    /**
     * 响应逆地理编码
     */
    public void getAddress(LatLonPoint latLonPoint) {
        // Searches within a 500-metre radius in the map SDK's coordinate system; the result
        // arrives in onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);
    }

    /**
     * 定位结果回调
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A fix is ignored while no listener is active.
        if (mListener != null && aMapLocation != null) {
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                stopLoad();
                cityName = aMapLocation.getDistrict();
                mBinding.toolCity.setText(cityName);
                lat = aMapLocation.getLatitude();
                lng = aMapLocation.getLongitude();
                // The fix is saved as strings, so a later start of this screen can begin from this
                // point in init without a live fix.
                LSharePreference.getInstance(context).setString("locLat", lat + "");
                LSharePreference.getInstance(context).setString("loclng", lng + "");
                Log("xx lat  " + lat);
                Log("xx lng  " + lng);
                Log("xx zoom  " + aMap.getScalePerPixel());
                locLatLng = new LatLng(lat, lng);
                // Only the first fix moves the camera, shows the location dot, stops updates and
                // starts the company search; later fixes only update lat, lng and locLatLng.
                if (isFirstLoc) {
                    //将地图移动到定位点
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(locLatLng));
                    //显示系统小蓝点
                    mListener.onLocationChanged(aMapLocation);
                    mLocationClient.stopLocation();
                    //设置缩放级别
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
                    isFirstLoc = false;
                    initNearCompany();
                }
            } else {
                stopLoad();
                // On error, the user sees the error code and message, and updates stop.
                Toast(getString(R.string.location_fail) + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo());
                mLocationClient.stopLocation();
            }
        }
    }

    /**
     * 同步地图生命周期
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * 同步地图生命周期并停止定位
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // Releases the location client every time the screen is paused.
        deactivate();
    }


    /**
     * 同步地图生命周期并释放定位客户端
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // The client may already be null if deactivate ran in onPause.
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
        }
    }

    //逆地理编码回调
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Result code 1000 is the branch that reads the result, and the district is shown only
        // when a formatted address came back; the loading indicator is dismissed in both branches.
        if (rCode == 1000) {
            stopLoad();
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                String distrit = result.getRegeocodeAddress().getDistrict();
                mBinding.toolCity.setText(distrit);
            } else {
                Log("xx 反编码失败  ");
            }
        } else {
            stopLoad();
        }
    }

    //地理编码回调，通过地址获取坐标
    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        // For result code 1000, the first match recentres the camera at zoom 16 and requests
        // nearby companies; any other code is only logged.
        if (rCode == 1000) {
            if (result != null && result.getGeocodeAddressList() != null
                    && result.getGeocodeAddressList().size() > 0) {
                GeocodeAddress address = result.getGeocodeAddressList().get(0);
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                        convertToLatLng(address.getLatLonPoint()), 16));
                initNearCompany();
                String addressName = getString(R.string.tips_latlng1)
                        + address.getLatLonPoint() + "\n" + getString(R.string.tips_latlng2) + address.getFormatAddress();
            } else {
                Toast("没有查询到该地区！");
            }
        } else {
            Log("xx rCode " + rCode);
        }
    }

    /**
     * 经纬度转换
     */
    public LatLng convertToLatLng(LatLonPoint latLonPoint) {
        return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
    }

    @Override
    public void onOkClick(Address address) {
        // Joins the three IDs; for example province 11, city 0 and county 0 give "11,0,0", which
        // is saved as area_code.
        area = address.getProvinceID() + "," + address.getCityID() + "," + address.getCountryID();
        LSharePreference.getInstance(context).setString("area_code", area);
        // The display name depends on the first level whose ID is "0": province 0 gives the fixed
        // nationwide label, city 0 the province name, county 0 the city name, and otherwise the
        // county name is used.
        if (address.getProvinceID().equals("0")) {
            mCity = "全国";
            LSharePreference.getInstance(context).setString("area_name", "全国");
        } else if (address.getCityID().equals("0")) {
            mCity = address.getProvinceName();
            LSharePreference.getInstance(context).setString("area_name", address.getProvinceName());
        } else if (address.getCountryID().equals("0")) {
            mCity = address.getCityName();
            LSharePreference.getInstance(context).setString("area_name", address.getCityName());
        } else {
            mCity = address.getCountryName();
            LSharePreference.getInstance(context).setString("area_name", address.getCountryName());
        }
        mBinding.toolCity.setText(mCity);
        // The geocode query uses the most specific non-empty name, passed as both the address and
        // the city, and the answer arrives in onGeocodeSearched.
        if (!address.getCountryName().equals("")) {
            GeocodeQuery query = new GeocodeQuery(
                    address.getCountryName(), address.getCountryName());
            geocoderSearch.getFromLocationNameAsyn(query);// 设置异步地理编码请求
        } else if (!address.getCityName().equals("")) {
            GeocodeQuery query = new GeocodeQuery(
                    address.getCityName(), address.getCityName());
            geocoderSearch.getFromLocationNameAsyn(query);// 设置异步地理编码请求
        } else {
            GeocodeQuery query = new GeocodeQuery(
                    address.getProvinceName(), address.getProvinceName());
            geocoderSearch.getFromLocationNameAsyn(query);// 设置异步地理编码请求
        }
    }

    @Override
    public void onCancelClick() {

    }


}
