/*
 * Shows a paged fans list in a pull-to-refresh list, with the type read from the fragment
 * arguments on each request. A shared page counter drives paging: refresh sets it to 1, load-more
 * increments it and failure steps it back. The first page's reply also pushes member info to the
 * host activity, which must be a FansManagerActivity because getActivity is cast to it. Later
 * pages are appended to the adapter.
 */
package hd.java.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.UserUtil;

import hd.java.activity.FansManagerActivity;
import hd.java.adapter.FansManagerAdapter;
import hd.java.base.HApi;
import hd.java.entity.FansManagerListEntity;

import java.io.IOException;
import java.util.List;

import okhttp3.Request;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.FragmentCommonRefreshBaseBinding;

public class FansManagerFragment extends BaseFragment implements IHttpRequest {
    private FragmentCommonRefreshBaseBinding mBinding;
    private FansManagerAdapter mAdapter;
    /**
     * One-based index of the page last requested; the listener, requestData and both response
     * callbacks share it.
     */
    private int page = 1;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_common_refresh_base, container, false);
        return mBinding.getRoot();
    }

    private void init() {
        // Null data makes the adapter start empty; its rows come from setNewData and addData.
        mAdapter = new FansManagerAdapter(context, null);
        mBinding.list.setLayoutManager(new LinearLayoutManager(context));
        mBinding.list.setAdapter(mAdapter);
        mBinding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                page = 1;
                // Turns load-more back on, since responseSucceed switches it off after an empty
                // page.
                materialRefreshLayout.setLoadMore(true);
                requestData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                page++;
                requestData();
            }
        });
        // autoRefresh is posted to the layout's queue, so it runs after onActivityCreated returns
        // rather than inside it; it then goes through onRefresh with page 1.
        mBinding.refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mBinding.refreshLayout.autoRefresh();
            }
        });
    }

    private void requestData() {
        // The type is read from the arguments on every request rather than being cached in a
        // field.
        httpGetRequset(this, HApi.GET_FANS_MANAGER_LIST_ITEM + UserUtil.getToken(context) + "&page=" + page + "&type=" + getArguments().getInt("type"), null, null, 0);
    }

    private void setMemberInfo(FansManagerListEntity.ListBean.MemberInfoBean info){
        // The cast throws ClassCastException unless the host is a FansManagerActivity.
        FansManagerActivity activity = (FansManagerActivity) getActivity();
        activity.setMemberInfo(info);
    }

    private void setHostTitle(List<FansManagerListEntity.ListBean.TitleBean> info){
        // Passes the title list to the host's setTitleNum; the same host-type rule applies.
        FansManagerActivity activity = (FansManagerActivity) getActivity();
        activity.setTitleNum(info);
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishRefreshLoadMore();
        FansManagerListEntity entity = JSON.parseObject(s, FansManagerListEntity.class);
        if (page == 1) {
            // Member info is only updated with page 1, so the header matches the latest refresh.
            setMemberInfo(entity.getList().getMemberInfo());
            mAdapter.setNewData(entity.getList().getFansList());
        } else {
            mAdapter.addData(entity.getList().getFansList());
        }
        // An empty page turns load-more off until the next refresh re-enables it.
        if (entity.getList().getFansList().size() == 0) mBinding.refreshLayout.setLoadMore(false);
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishRefreshLoadMore();
        // Undoes the load-more increment so the failed page is requested again; page 1 is never
        // lowered.
        if (page > 1) page--;
    }
}
