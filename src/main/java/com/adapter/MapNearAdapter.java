/*
 * Binds nearby merchants to rows showing name, distance, address and logo, and wires three click
 * targets. A row click opens the company page through GoToActivity.gotoCompany with the company
 * id. The navigation button prefers the AMap app, then the Baidu Map app, and otherwise falls back
 * to a web map in ActivityWeb. The phone button offers the merchant's numbers in a dialog and
 * opens the dialer on the chosen one. The LatLng given to the constructor is the origin used for
 * the Baidu and web routes.
 */
package com.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.activity.ActivityWeb;
import com.amap.api.maps.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUtil;
import com.common.GoToActivity;
import com.common.ImageLoad;
import com.entity.NearEntity;

import java.util.List;

import org.obvaren.ihuihao.R;

public class MapNearAdapter extends BaseQuickAdapter<NearEntity.ListBean> {
    private Context context;
    /**
     * The route origin. The Baidu and web branches read its latitude and longitude, so it must be
     * non-null for them.
     */
    private LatLng latLng;

    public MapNearAdapter(Context context, LatLng latLng, List<NearEntity.ListBean> data) {
        super(R.layout.recyclerview_overlay_map_item, data);
        this.context = context;
        this.latLng = latLng;

    }

    //判断有没有安装该应用

    private boolean isPkgInstalled(String pkgName) {
        // getPackageInfo with flags 0 throws NameNotFoundException when the package is absent. So
        // the result is true only for an installed package.
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
            e.printStackTrace();
        }
        return packageInfo == null ? false : true;
    }

    @Override
    protected void convert(BaseViewHolder helper, final NearEntity.ListBean item) {
        helper.setText(R.id.tvName, item.getName());
        helper.setText(R.id.tvDistance, item.getMeters() );
        helper.setText(R.id.tvAddress, item.getBusiness());
        final RelativeLayout tell, navi;
        final RelativeLayout rl;
        tell = (RelativeLayout) helper.getView(R.id.rlPhone);
        navi = (RelativeLayout) helper.getView(R.id.rlNavi);
        rl = (RelativeLayout) helper.getView(R.id.rl);

        // Opens the merchant page, passing the company id under the key "id".
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getCompany_id());
                GoToActivity.gotoCompany(context, bundle);
            }
        });
        navi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // lon takes getLat() and lat takes getLng(). In the AMap URL, "lat=" therefore
                // receives the getLat value and "lon=" the getLng value.
                String lon = item.getLat();
                String lat = item.getLng();
                LatLng ll = null;
                // Double.valueOf throws NumberFormatException on text that is not a number.
                if (!TextUtils.isEmpty(lon))
                    ll = new LatLng(Double.valueOf(lon),Double.valueOf(lat));
                // Checks AMap first, so with both apps installed the Baidu branch never runs.
                if (isPkgInstalled("com.autonavi.minimap")) {
                    //高德地图的地址  ?sourceApplication=应用名&poiname=地点名&lat=纬度&lon=经度
                    Intent intent = new Intent("android.intent.action.VIEW",
                            android.net.Uri.parse("androidamap://navi?sourceApplication="+"示例应用"+"&poiname="
                                    +Uri.encode(item.getName())+"&lat="+lon+"&lon="+lat+"&dev=1&style=2"));
                    // Sets the package so that only the AMap app handles the URI.
                    intent.addCategory("android.intent.category.DEFAULT");
                    // 包名作为拦截处理的标志
                    intent.setPackage("com.autonavi.minimap");
                    context.startActivity(intent);
                    //百度地图导航
                } else if (isPkgInstalled("com.baidu.BaiduMap")) {

                    // Converts from GCJ-02 to BD-09 before handing off to Baidu, passing (lon,
                    // lat), which is getLat then getLng. This branch parses both strings without
                    // the emptiness check.
                    double[] lll = CommonUtil.gcj02_To_Bd09(Double.valueOf(lon),Double.valueOf(lat));

                    // The origin is converted the same way. mmm[0] and mmm[1] become the origin's
                    // "latlng:" pair, and lll[0] and lll[1] the destination's.
                    double[] mmm = CommonUtil.gcj02_To_Bd09(latLng.latitude,latLng.longitude);
                    Intent intent = null;
                    try {
                        // Intent.getIntent parses the intent: URI into an Intent bound to the
                        // Baidu package. A parse error or failed launch is caught and shown as the
                        // address-error toast.
                        intent = Intent.getIntent("intent://map/direction?" +
                                "origin=latlng:"+mmm[0]+","+mmm[1]+"|name:我的位置&" +     //起点
                                "destination=latlng:"+lll[0]+","+lll[1]+"|name:"+Uri.encode(item.getName())+ //终点
                                "&mode=driving&" +          //导航路线方式
                                "src=示例应用#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                        context.startActivity(intent); // 启动调用
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(context,context.getString(R.string.tips_address_error),Toast.LENGTH_SHORT).show();
                    }
                } else {
                    //如果没有安装地图，调用网页。
                    Bundle bundle=new Bundle();
                    // The web fallback uses the origin as "from" and lon,lat (getLat,getLng) as
                    // "to".
                    String amap="http://m.amap.com/?from="+latLng.latitude+","+latLng.longitude+"(from)&to="+lon+","+lat+"(to)&type=0&opt=0";
                    bundle.putString("url",amap);
                    CommonUtil.StartActivity(context, ActivityWeb.class,bundle);
                }
            }
        });
        tell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null or empty mobile list, only the no_phone toast is shown.
                if (item.getMobile() != null && item.getMobile().size() > 0){
                    // Copied into an array because setItems takes an array. It is final so the
                    // dialog listener can read it.
                    final String[] listt = new String[item.getMobile().size()];
                    for (int i = 0; i < item.getMobile().size(); i++) {
                        listt[i] = item.getMobile().get(i);
                    }
                    AlertDialog.Builder mBuilder = new AlertDialog.Builder(context);
                    mBuilder.setTitle(context.getString(R.string.call_phone)).setItems(listt, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The 'which' argument contains the index position
                            // of the selected item
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            // which is the index of the tapped entry in listt. ACTION_DIAL opens
                            // the dialer with the number filled in and does not place the call.
                            Uri data = Uri.parse("tel:" + listt[which]);
                            intent.setData(data);
                            context.startActivity(intent);
                            dialog.dismiss();
                        }
                    }).show();
                }else{
                    CommonUtil.Toast(context,context.getString(R.string.no_phone));
                }


            }
        });
        ImageView ivHead= (ImageView) helper.getView(R.id.ivHead);
        // With no logo, ivHead is cleared.
        if (!TextUtils.isEmpty(item.getLogo())){
            ImageLoad.glideLoader(context,ivHead,item.getLogo());
        } else {
            ivHead.setImageDrawable(null);
        }
    }
}
