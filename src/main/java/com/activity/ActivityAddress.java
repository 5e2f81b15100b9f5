/*
 * Shows the user's saved receiving addresses in a pull-to-refresh list and opens the edit screen
 * to add one. Each onResume triggers onRefresh, which requests the address list for the current
 * token and project. responseSucceed parses the reply into entity, and getUrlData hands its
 * address list to the adapter. Whether the screen was started with a "flag" extra is recorded once
 * in onCreate and passed to the adapter.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.adapter.AddressItemAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUtil;
import com.common.Constant;
import com.common.UserUtil;
import com.entity.AddressEntity;

import java.io.IOException;

import okhttp3.Request;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityAddressBinding;

/**
 * 描述:管理收货地址
 */
public class ActivityAddress extends BaseActivity implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener {

    private ActivityAddressBinding binding = null;
    private boolean flag = false;
    private AddressItemAdapter adapter = null;
    private AddressEntity entity = new AddressEntity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_address);
        // flag depends only on whether the extra is present, not on its value.
        if (getIntent() != null && getIntent().hasExtra("flag")) {
            flag = true;
        } else {
            flag = false;
        }
        initView();
        initToolBar(binding.toolbar, getString(R.string.title_add_address));
        // Runs after the base initToolBar and replaces its background, navigation icon and back
        // handler.
        initToolBar();
        initClick();
    }

    /**
     * 初始化toolbar
     */
    private void initToolBar() {
        binding.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        binding.toolbar.setNavigationIcon(R.mipmap.ic_back);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When CommonUtil.onClick() returns true, the tap is ignored and the screen stays
                // open.
                if (CommonUtil.onClick()) {
                    return;
                }
                finish();
            }
        });
    }

    private void initClick() {
        binding.linAddaddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(ActivityAddressEdit.class);
            }
        });
    }

    private void initView() {
        binding.swipe.setOnRefreshListener(this);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(context));
        // Data starts null; the list arrives from the server in getUrlData.
        adapter = new AddressItemAdapter(context, null, flag, ActivityAddress.this);
        adapter.isFirstOnly(false);
        binding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_home_color));
        // Shows the refresh spinner at once; the request itself is started from onResume.
        CommonUtil.setRefreshing(binding.swipe, true);
    }

    private void initData() {
        // The GET query is built by concatenation, token first and then project_id, e.g.
        // address/index?token=T&project_id=P.
        String url = "address/index?token=" + UserUtil.getToken(context);
        url = url + "&project_id=" + Constant.getProjectId(context);
        // Request type 0; the swipe layout is passed along with the request.
        httpGetRequest(this, url, AddressEntity.class, binding.swipe, 0);
    }

    private void getUrlData() {
        Log(entity.getList().getAddress_list() + "---00");
        // Replaces the whole list with the latest server result, and the adapter is attached to
        // the RecyclerView only at this point, once data is present.
        adapter.setNewData(entity.getList().getAddress_list());
        binding.recyclerview.setAdapter(adapter);
        adapter.removeAllFooterView();

    }

    @Override
    public void onRefresh() {
        initData();
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        // Parsed from the raw string s; mClass is not used.
        entity = JSON.parseObject(s, AddressEntity.class);
        getUrlData();

    }

    @Override
    public void requestFailure(Request request, IOException e) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means that returning from the edit screen shows the address
        // just saved there.
        onRefresh();
    }
}
