/*
 * Loads the project's news categories from the server and turns them into a swipeable tab page,
 * with one child page and one title per category. onActivityCreated tints the toolbar, sends the
 * category request and wires the search button. A successful reply is parsed into mEntity and
 * passed through mHandler to setData. setData builds the pages and the pager adapter, then
 * initMagicIndicator3 builds the title strip and ties it to the pager. The search button opens the
 * search screen with type "news".
 */
package com.quarevex;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.activity.ActivitySearchNew;
import com.adapter.ExamplePagerAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.common.CommonUtil;
import com.common.Constant;
import com.entity.InformationclassEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.Fragment2Binding;

public class Fragment2 extends BaseFragment implements IHttpRequest {
    private Fragment2Binding mBinding = null;
    /**
     * Starts empty and is replaced as a whole on each accepted reply; setData reads whatever it
     * holds at that moment.
     */
    private InformationclassEntity mEntity = new InformationclassEntity();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment2, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The views already exist here, since onCreateView runs before onActivityCreated.
        initToolBar();
        initData();
        initClick();
    }

    private void initToolBar() {
        mBinding.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
    }

    private void initClick() {
        mBinding.search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search screen opens only when CommonUtil.onClick() returns false.
                if (!CommonUtil.onClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "news");
                    StartActivity(ActivitySearchNew.class, bundle);
                }
            }
        });
    }

    private void initData() {
        startLoad(4);
        // The reply comes back through responseSucceed or requestFailure, and both stop the
        // loading state started above.
        httpGetRequset(this, "news/category?project_id=" + Constant.getProjectId(context), null, null, 0);
    }

    private void setData() {
        List<String> dataName = new ArrayList<>();// 标题
        List<String> dataCName = new ArrayList<>();// 标题
        List<String> dataId = new ArrayList<>();// ID
        List<String> dataType = new ArrayList<>();
        List<String> dataFlags = new ArrayList<>();
        List<Map<String, Object>> mapList = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();

        // Builds parallel lists where index i in every list describes the same category, so titles
        // and pages stay aligned; with categories A and B you get two pages and the titles A, B.
        for (int i = 0; i < mEntity.getList().size(); i++) {
            dataId.add(mEntity.getList().get(i).getCid());
            dataFlags.add(mEntity.getList().get(i).getFlags());
            dataType.add(mEntity.getList().get(i).getType());
            dataCName.add(mEntity.getList().get(i).getCname());
            Map<String, Object> map = new HashMap<>();
            dataName.add(mEntity.getList().get(i).getCname());
            map.put("name", mEntity.getList().get(i).getCname());
            map.put("id", mEntity.getList().get(i).getCid());
            map.put("flags", mEntity.getList().get(i).getFlags());
            map.put("type", mEntity.getList().get(i).getType());
            mapList.add(map);
        }
        // Each category gets its own FragmentInformation page, which receives the category's id,
        // type, flags and name in a Bundle.
        for (int i = 0; i < dataId.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putString("id", dataId.get(i));
            bundle.putString("type", dataType.get(i));
            bundle.putString("flags", dataFlags.get(i));
            bundle.putString("name", dataCName.get(i));
            fragments.add(FragmentInformation.FragmentInformation(bundle));
        }
        // Uses the child fragment manager because the pages are nested in this fragment; an empty
        // category list gives no pages and an empty title strip.
        mBinding.viewpager.setAdapter(new ExamplePagerAdapter(getChildFragmentManager(), dataName, fragments));
        initMagicIndicator3(dataName);
    }

    private void initMagicIndicator3(List<String> dataName) {
        mBinding.magicIndicator3.setBackgroundColor(ContextCompat.getColor(context, R.color.app_backgroud_white));
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Uses the same list as the pager adapter, so the number of titles matches the
                // number of pages.
                return dataName.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.app_text_bar));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.app_home_color));
                simplePagerTitleView.setTextSize(16);
                // Tapping a title switches the pager to the same index; the colour fades between
                // normal and selected as the pages scroll.
                simplePagerTitleView.setText(dataName.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBinding.viewpager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(ContextCompat.getColor(context, R.color.app_home_color));
                return indicator;
            }
        });
        mBinding.magicIndicator3.setNavigator(commonNavigator);
        // Ties the strip's selection and scroll offset to the pager, so a swipe moves the
        // indicator line too.
        ViewPagerHelper.bind(mBinding.magicIndicator3, mBinding.viewpager);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void responseSucceed(int type, String response, Object mClass) {
        stopLoad();
        try {
            JSONObject mObject = new JSONObject(response);
            int code = mObject.getInt("code");
            // Only code 40000 is accepted. Any other code leaves the old entity and views
            // unchanged, and malformed JSON is only printed.
            if (code == 40000) {
                // The reply is parsed twice: org.json reads just the code, and fastjson maps the
                // whole body to the entity.
                mEntity = JSON.parseObject(response, InformationclassEntity.class);
                // Building the views is handed to the handler, so it runs on the handler's looper
                // thread rather than in the network callback.
                mHandler.sendEmptyMessage(1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
    }

    /**
     * Created without an explicit Looper, so it uses the looper of the thread that builds the
     * fragment. Message 1 is the only one it handles.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                setData();
            }
        }
    };
}
