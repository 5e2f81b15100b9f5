/*
 * Shows a bottom dialog with up to three linked wheels for picking a province, a city and an area
 * from a JSON asset. The constructor reads the asset once into resData. getCityById then parses
 * the list stored under a parent id into CityEntity arrays, and "-1" gives the top-level list.
 * onChanged refills the lower wheels whenever an upper one moves and resets them to their first
 * item, so the province, city and area arrays keep matching the wheel contents. OK sends the three
 * current entries to the listener as an Address, and cancel notifies the listener and cancels the
 * dialog.
 */
package com.view.wheelview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.gson.Gson;
import com.view.wheelview.CommonUtil;
import com.view.wheelview.OnWheelChangedListener;
import com.view.wheelview.WheelView;
import com.view.wheelview.adapter.ArrayWheelAdapter;
import com.view.wheelview.bean.CityEntity;
import com.view.wheelview.dialog.callback.OnWheelClickListener;
import com.view.wheelview.dialog.entity.Address;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;

/**
 *自定义三级地址 Diaog
 */
public class AddressDialog extends Dialog implements OnWheelChangedListener, View.OnClickListener {

    /**
     * Wheels in order from left to right: province, city and area.
     */
    private WheelView wArea, wArea_child, wArea_child2;
    private TextView area_tv_ok, area_tv_cancel;

    /**
     * These three arrays run parallel to the adapters of the three wheels, so each wheel's
     * getCurrentItem() indexes straight into its array.
     */
    private CityEntity[] province;
    private CityEntity[] city;
    private CityEntity[] area;

    private String json = "";

    /**
     * The whole city.json text with carriage returns and tabs removed. Every getCityById call
     * parses it again from scratch.
     */
    private String resData;

    private View view;
    private Context mContext;


    private CityEntity[] mData;

    private LoadStyle mLoadStyle;
    private DialogStyle mDialogStyle;

    private OnWheelClickListener mWheelClickLitener;

    public AddressDialog(Context context, LoadStyle loadStyle, OnWheelClickListener wheelClickLitener) {
        super(context, R.style.transparentFrameWindowStyle);

        mContext = context;
        mLoadStyle = loadStyle;
        mWheelClickLitener = wheelClickLitener;

        view = View.inflate(context, R.layout.dialog_select_area, null);
        // The content height is one third of the screen height.
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtil.getScreenHeight(context) / 3));
        Window window = this.getWindow();
        window.setWindowAnimations(R.style.Dialog_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        WindowManager wm = (WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);
        wl.x = 0;
        wl.y = wm.getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.onWindowAttributesChanged(wl);
        this.setCanceledOnTouchOutside(true);

        wArea = (WheelView) view.findViewById(R.id.id_area);
        wArea_child = (WheelView) view.findViewById(R.id.id_area_child);
        wArea_child2 = (WheelView) view.findViewById(R.id.id_area_child2);

        area_tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        area_tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);

        // LoadStyle 2 shows only the province wheel, and 3 hides only the area wheel. The hidden
        // wheels are still filled below, and onClick still reads all three.
        if (mLoadStyle.getValue() == 2) {
            wArea_child.setVisibility(View.GONE);
            wArea_child2.setVisibility(View.GONE);
        } else if (mLoadStyle.getValue() == 3) {
            wArea_child2.setVisibility(View.GONE);
        }

        resData = readDataFromAssets(context);

        // Only the first two wheels get a listener, because only their changes require refilling a
        // wheel below them.
        wArea.addChangingListener(this);
        wArea_child.addChangingListener(this);

        wArea.setVisibleItems(5);

        // "-1" is the key under which the top-level province list is stored.
        province = getCityById("-1");   //省份初始化

        wArea.setViewAdapter(new ArrayWheelAdapter<>(mContext, getWheelData(province)));
        // The first province's id selects the initial city list, and the first city's id selects
        // the initial area list. Each list must have at least one entry, or the [0] lookup throws.
        city = getCityById("" + province[0].getId());
        wArea_child.setViewAdapter(new ArrayWheelAdapter<>(mContext, getWheelData(city)));
        area = getCityById("" + city[0].getId());
        wArea_child2.setViewAdapter(new ArrayWheelAdapter<>(mContext, getWheelData(area)));

        area_tv_ok.setOnClickListener(this);
        area_tv_cancel.setOnClickListener(this);
    }


    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // For example, turning the province wheel to index 2 loads the cities keyed by
        // province[2]'s id, and then the areas of the first of those cities.
        if (wheel == wArea) {
            city = getCityById("" + province[wArea.getCurrentItem()].getId());
            wArea_child.setViewAdapter(new ArrayWheelAdapter<>(mContext, getWheelData(city)));
            // Resetting to 0 makes the next lookup use the first city of the new list. Without it,
            // an index left over from a longer list could run past the end of a shorter one.
            wArea_child.setCurrentItem(0);
            area = getCityById("" + city[wArea_child.getCurrentItem()].getId());
            wArea_child2.setViewAdapter(new ArrayWheelAdapter<>(mContext, getWheelData(area)));
            wArea_child2.setCurrentItem(0);
        }

        if (wheel == wArea_child) {
            area = getCityById("" + city[wArea_child.getCurrentItem()].getId());
            wArea_child2.setViewAdapter(new ArrayWheelAdapter<>(mContext, getWheelData(area)));
            wArea_child2.setCurrentItem(0);
        }
    }

    @Override
    public void onClick(View view) {
        // The current index of each wheel picks its entity, and the ids are sent as strings.
        if (view.getId() == R.id.tv_ok) {
            CityEntity curProvince = province[wArea.getCurrentItem()];
            CityEntity curCity = city[wArea_child.getCurrentItem()];
            CityEntity curArea = area[wArea_child2.getCurrentItem()];
            mWheelClickLitener.onOkClick(new Address(curProvince.getTitle(), "" + curProvince.getId(),
                    curCity.getTitle(), "" + curCity.getId(), curArea.getTitle(), "" + curArea.getId()));
            dismiss();
        } if (view.getId() == R.id.tv_cancel) {
            mWheelClickLitener.onCancelClick();
            cancel();
        }
    }

    /**
     * The id is used as a JSON key, and each object is converted to a CityEntity by passing its
     * JSON string through Gson. If the text cannot be parsed or the key has no array, the
     * JSONException is printed and null is returned.
     */
    private CityEntity[] getCityById(String id) {
        CityEntity[] data = null;
        Gson gson = new Gson();
        try {
            JSONObject jsonObject = new JSONObject(resData);
            JSONArray item = jsonObject.getJSONArray(id);
            data = new CityEntity[item.length()];
            for (int i = 0; i < item.length(); i++) {
                JSONObject jsonObject2 = item.getJSONObject(i);
                String name = jsonObject2.toString();
                CityEntity entity = gson.fromJson(name, CityEntity.class);
                data[i] = entity;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Titles keep the same order as the source array, so wheel position i shows src[i].
     */
    private String[] getWheelData(CityEntity[] src) {
        String[] arrayData = new String[src.length];
        for (int i = 0; i < src.length; i++) {
            arrayData[i] = src[i].getTitle();
        }
        return arrayData;
    }
    //获取资源文件里Json
    private String readDataFromAssets(Context context) {
        String res = null;
        BufferedReader br = null;
        try {
            // The file is read as a class-loader resource under "assets/", not through
            // AssetManager. If it is absent, the stream is null and the reader constructor throws.
            // The general catch handles that, and the method then returns null.
            InputStream in = context.getClass().getClassLoader().getResourceAsStream("assets/city.json");
            br = new BufferedReader(new InputStreamReader(in));
            String line;
            StringBuffer out = new StringBuffer();
            // Lines are joined without separators, so line breaks vanish from the JSON text.
            while ((line = br.readLine()) != null) {
                out.append(line);
            }
            res = out.toString().replaceAll("\r", "").replaceAll("\t", "");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the reader whether or not reading failed.
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return res;
    }
}
