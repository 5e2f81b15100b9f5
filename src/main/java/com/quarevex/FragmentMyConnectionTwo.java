/*
 * Shows a paged list of second-level connections and their contribution total from the
 * commission/second endpoint. Nothing loads when the activity is created. Each time the page
 * becomes visible to the user, the entity and adapter are rebuilt and page 1 is fetched. onRefresh
 * replaces the list, while onLoadMoreRequested appends the next page. The flag field tells
 * responseSucceed which of the two to do.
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

import com.adapter.MyConnectionTwoAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.Constant;
import com.common.UserUtil;
import com.entity.ConnectionEntity;

import java.io.IOException;

import okhttp3.Request;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.FragmentMyConnectionTwoBinding;

/**
 * 类描述:二级人脉
 */

public class FragmentMyConnectionTwo extends BaseFragment implements IHttpRequest,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    private FragmentMyConnectionTwoBinding mBinding = null;

    /**
     * One shared instance is kept in a static field until it is destroyed, so the page state and
     * adapter carry over between uses.
     */
    private static FragmentMyConnectionTwo mFragmentMyConnectionTwo = null;

    /**
     * 获取实例
     */
    public static FragmentMyConnectionTwo newFragmentMyConnectionTwo() {
        // Created on first call and reused until onDestroy of that instance clears the field.
        if (mFragmentMyConnectionTwo == null)
            mFragmentMyConnectionTwo = new FragmentMyConnectionTwo();
        return mFragmentMyConnectionTwo;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The identity check keeps a newer shared instance from being dropped when an older one is
        // destroyed.
        if (mFragmentMyConnectionTwo == this)
            mFragmentMyConnectionTwo = null;
    }

    /**
     * page holds the last requested page number. flag is true while the latest request is a
     * load-more.
     */
    private int page = 1;
    private boolean flag = false;
    private MyConnectionTwoAdapter mAdapter = null;
    private ConnectionEntity mEntity = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_connection_two, container, false);
        return mBinding.getRoot();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // No request is made here; loading starts from setUserVisibleHint.
        initView();
    }

    private void initView() {
        mEntity = new ConnectionEntity();
        mBinding.rvView1.setLayoutManager(new LinearLayoutManager(context));
        mBinding.swipe1.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_swipe_color));
        mBinding.swipe1.setOnRefreshListener(this);
        // The adapter starts empty and is attached to rvView1 only when the first refresh reply
        // arrives.
        mAdapter = new MyConnectionTwoAdapter(context, null);
        mAdapter.setOnLoadMoreListener(this);
    }

    @Override
    public void responseSucceed(int type, String urlString, Object mClass) {
        stopLoad();
        mEntity = JSON.parseObject(urlString, ConnectionEntity.class);
        if (!flag) {
            getUrlData();
        } else {
            getUrlAddData();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        // The page > 1 guard keeps page at 1 or above. For example, a failed request for page 2
        // drops back to 1, but a failure at page 1 changes nothing.
        if (flag && page > 1) {
            page--;
            mAdapter.addData(mAdapter.getData().subList(0, 0));
        }
    }

    private void getUrlAddData() {
        mAdapter.addData(mEntity.getList().getMember_list());
        // An empty page completes loading and appends the item_head layout as an end footer.
        if (mEntity.getList().getMember_list().size() == 0) {
            mAdapter.loadComplete();
            View view = View.inflate(context, R.layout.item_head, null);
            mAdapter.addFooterView(view);
        }
    }

    private void getUrlData() {
        mAdapter.setNewData(mEntity.getList().getMember_list());
        mBinding.rvView1.setAdapter(mAdapter);
        mBinding.tvPrice.setText(mEntity.getList().getContribute_total());
        // Footers from earlier paging are cleared whenever page 1 is shown again.
        mAdapter.removeAllFooterView();
    }

    /**
     * 执行网络请求
     */
    private void initData(int page) {
        String url = "commission/second?token=" + UserUtil.getToken(context) + "&page=" + page;
        url+="&project_id="+Constant.getProjectId(context);
        // The final 1 is the type echoed to responseSucceed, and swipe1 is handed to the request
        // helper.
        httpGetRequset(this, url, null, mBinding.swipe1, 1);
    }

    @Override
    public void onRefresh() {
        flag = false;
        page = 1;
        initData(page);
    }

    @Override
    public void onLoadMoreRequested() {
        flag = true;
        page++;
        initData(page);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Each time the page becomes visible, a new entity and adapter replace the old ones
            // and page 1 is requested. Pages appended before are therefore discarded.
            initView();
            onRefresh();
        }
    }

}
