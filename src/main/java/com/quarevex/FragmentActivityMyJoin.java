/*
 * Loads the shop's products one page at a time for the promotion picked by the tab position, and
 * shows them in AddActivityProductAdapter. Every load goes through initData, which builds the URL
 * from the token, activityType() and page. responseSucceed replaces the rows on page 1 and appends
 * them after that. The first load, a refresh and any row action reset page to 1. A failed or
 * rejected load steps page back, so the next load-more asks for the same page again.
 */
package com.quarevex;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.adapter.AddActivityProductAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.LSharePreference;
import com.common.UserUtil;
import com.entity.ProductManageNewEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.FragmentActivityMyJoinBinding;

/**
 * 参加活动 tab: the shop's products by promotion (argument "pos" = the tab of
 * ActivityAddActivityProduct), with pull-to-refresh and paging. The rows (AddActivityProductAdapter)
 * pause, leave or join promotions and reload this tab when the server accepts.
 */
public class FragmentActivityMyJoin extends BaseFragment implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, AddActivityProductAdapter.OnOptionsClickListener {

    private FragmentActivityMyJoinBinding binding = null;
    private AddActivityProductAdapter adapter = null;
    /**
     * Read once from the arguments in onActivityCreated, and stays 0 when no arguments were given.
     */
    private int pos = 0;
    /**
     * The page last requested, not the last one loaded; it moves before the answer arrives.
     */
    private int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_activity_my_join, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            pos = getArguments().getInt("pos", 0);
        }
        binding.swipe.setOnRefreshListener(this);
        binding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_swipe_color));
        binding.rvView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new AddActivityProductAdapter(context, new ArrayList<ProductManageNewEntity.ListBean.ProductListBean>(), pos);
        adapter.setOnLoadMoreListener(this);
        adapter.setOnOptionsClickListener(this);
        binding.rvView.setAdapter(adapter);
        // The first load runs only after the adapter and listeners are set, so the answer always
        // has an adapter to fill.
        onRefresh();
    }

    /**
     * The promotion the tab stands for, in the activity codes the rows use ("1" flash sale, "4"
     * group buy, "5" bargain); "" = every state, "0" = not in a promotion. The group and bargain
     * tabs exist only when the pref "acitve_version" is "1", as in ActivityAddActivityProduct.
     */
    private String activityType() {
        // Example: with the pref at "1", pos 3 picks from the five-entry list and gives "4". With
        // any other value, pos 3 falls outside the three-entry list, so the tab asks for every
        // state.
        String[] types = LSharePreference.getInstance(context).getString("acitve_version", "").equals("1")
                ? new String[]{"", "1", "4", "5", "0"} : new String[]{"", "1", "0"};
        return pos < types.length ? types[pos] : "";
    }

    private void initData() {
        String url = "apps/merchantsProduct/activityList?token=" + UserUtil.getToken(context)
                + "&type=" + activityType() + "&page=" + page;
        // Example URL for page 2 of the pos-1 tab: ...&type=1&page=2. The swipe view is handed
        // over with the request.
        httpGetRequset(this, url, null, binding.swipe, 0);
    }

    @Override
    public void onRefresh() {
        page = 1;
        initData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request. responseSucceed and requestFailure step it back when the
        // page does not arrive.
        page++;
        initData();
    }

    @Override
    public void onOptionsClick() {
        onRefresh();
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        stopLoad();
        binding.swipe.setRefreshing(false);
        try {
            JSONObject jsonObject = new JSONObject(s);
            // Any code other than "40000" counts as a rejection: the hint is shown and, past page
            // 1, page goes back, for example from 3 to 2.
            if (!jsonObject.optString("code").equals("40000")) {
                if (page > 1) {
                    page--;
                }
                Toast(jsonObject.optString("hint"));
                return;
            }
            ProductManageNewEntity entity = JSON.parseObject(s, ProductManageNewEntity.class);
            List<ProductManageNewEntity.ListBean.ProductListBean> list = new ArrayList<>();
            // A missing list or product_list is treated as an empty page instead of causing a
            // crash.
            if (entity.getList() != null && entity.getList().getProduct_list() != null) {
                list = entity.getList().getProduct_list();
            }
            if (page == 1) {
                adapter.setNewData(list);
            } else {
                adapter.addData(list);
            }
            // Only an empty page ends loading here. A rejected answer returns earlier and never
            // reaches this line.
            if (list.size() == 0) {
                adapter.loadComplete();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        if (page > 1) {
            page--;
        }
        // binding starts as null, so it is checked before the swipe view is stopped.
        if (binding != null) {
            binding.swipe.setRefreshing(false);
        }
    }
}
