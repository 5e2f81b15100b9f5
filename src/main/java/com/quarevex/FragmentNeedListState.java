/*
 * Shows a paged list of needs for one company and state, fetched over HTTP into a RecyclerView
 * inside a swipe-refresh layout. Becoming visible, a swipe refresh or a load-more request each set
 * the shared page counter and call initData. responseSucceed then either rebuilds the list for
 * page 1 or appends a later page. The company id and state are read from the fragment arguments
 * each time it becomes visible, so the arguments must be set before it is shown.
 */
package com.quarevex;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.adapter.NeedListStateAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.Constant;
import com.common.UserUtil;
import com.entity.AskToBuyEntity;

import java.io.IOException;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.FragmentNeedListStateBinding;

/**
 * 需要的需求列表
 *
 */
public class FragmentNeedListState extends BaseFragment implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Holds the inflated layout; set in onCreateView and used by responseSucceed to reach the list
     * and the swipe layout.
     */
    private FragmentNeedListStateBinding mBinding = null;
    /**
     * Page to request next: 1 rebuilds the list and higher values append to it.
     */
    private int page = 1;
    private AskToBuyEntity mEntity = new AskToBuyEntity();
    private String mCompanyId = "";
    private String mState = "";
    private NeedListStateAdapter mAdapter = null;


    public FragmentNeedListState() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_need_list_state, container, false);

        return mBinding.getRoot();

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void initData() {
        // The query carries the company id, token, page and state as they stand at call time, so
        // setUserVisibleHint must set the id and state first; the project id goes last.
        String url = "companys/pray_for_list?id=" + mCompanyId + "&token=" + UserUtil.getToken(context) + "&page=" + page + "&state=" + mState;
        url = url + "&project_id=" + Constant.getProjectId(context);
        // This fragment is passed as the listener, so the reply arrives in responseSucceed or
        // requestFailure. No entity class is given, and the raw body is parsed there.
        httpGetRequset(this, url, null, null, 0);
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        // Both loading indicators are stopped before parsing, so they close even when the body is
        // refused.
        stopLoad();
        mBinding.swipe.setRefreshing(false);
        try {
            //获取code
            JSONObject jsonObject = new JSONObject(s);
            // Only a body whose code is "40000" is parsed as list data; any other code shows the
            // body's hint text instead.
            if (jsonObject.optString("code").equals("40000")) {
                mEntity = JSON.parseObject(s, AskToBuyEntity.class);
                // Page 1 builds a fresh adapter and rewires the list, so a refresh drops all
                // earlier rows. The swipe listener is attached only here, so pull-to-refresh works
                // only after a first page has loaded.
                if (page == 1) {
                    mAdapter = new NeedListStateAdapter(context, null, mState);
                    mAdapter.setOnLoadMoreListener(this);
                    mAdapter.setNewData(mEntity.getList().getNeed_list());
                    mBinding.rvView.setAdapter(mAdapter);
                    mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
                    mBinding.swipe.setOnRefreshListener(this);
                    mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_home_color));
                    mAdapter.removeAllFooterView();
                } else {
                    mAdapter.addData(mEntity.getList().getNeed_list());
                    // An empty later page marks the end: load-more is completed and a footer view
                    // is added under the last row.
                    if (mEntity.getList().getNeed_list().size() == 0) {
                        //双重保险
                        mAdapter.loadComplete();
                        View footerView = View.inflate(context, R.layout.item_head, null);
                        mAdapter.addFooterView(footerView);
                    }
                }
            } else {
                Toast(jsonObject.optString("hint").toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // Undoes the increment from onLoadMoreRequested, so the next load-more asks for the same
        // page. For example, a failed request for page 3 leaves page at 2, and page 1 is kept as
        // is.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                mCompanyId = bundle.getString("id");
                mState = bundle.getString("state");
            }
            // Each time the fragment becomes visible, the list is reloaded from page 1.
            page = 1;
            initData();
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        initData();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number advances before the request; requestFailure takes it back.
        page++;
        initData();
    }

}
