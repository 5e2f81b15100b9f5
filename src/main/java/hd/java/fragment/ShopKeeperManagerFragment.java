/*
 * Shows a paged list of shopkeeper entries of one type in a pull-to-refresh list, parsing replies
 * with the fans list entity. init reads the type and a super-shop flag from the arguments, wires
 * the refresh listeners and starts an automatic refresh. Requests carry the shared page counter.
 * Page 1 replaces the list and sends the member's invite code to the host, which must be a
 * ShopKeeperManagerActivity, while later pages are appended. A failure steps the counter back.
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

import hd.java.activity.ShopKeeperManagerActivity;
import hd.java.adapter.ShopKeeperManagerAdapter;
import hd.java.base.HApi;
import hd.java.entity.FansManagerListEntity;

import java.io.IOException;

import okhttp3.Request;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.FragmentCommonRefreshBaseBinding;

public class ShopKeeperManagerFragment extends BaseFragment implements IHttpRequest {

    private FragmentCommonRefreshBaseBinding mBinding;
    private ShopKeeperManagerAdapter mAdapter;
    private boolean isSuperShop;
    /**
     * List type sent with every request; it is 0 when the argument is absent.
     */
    private int mType;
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
        mType = getArguments().getInt("type", 0);
        isSuperShop = getArguments().getBoolean("is_super_shop");
        mAdapter = new ShopKeeperManagerAdapter(context, null);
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
        // Triggers onRefresh, so the first load takes the same page-1 path as a manual pull.
        mBinding.refreshLayout.autoRefresh();
    }

    private void requestData() {
        // For example, page 2 with type 1 ends in "&page=2&type=1".
        String url = HApi.GET_SHOP_KEEPER_MANAGER_LIST_ITEM + UserUtil.getToken(context) + "&page=" + page + "&type=" + mType;
        httpGetRequset(this, url, null, null, 0);
    }

    private void setMemberInfo(String code) {
        // The cast throws ClassCastException unless the host is a ShopKeeperManagerActivity.
        ShopKeeperManagerActivity activity = (ShopKeeperManagerActivity) getActivity();
        activity.setMemberInfo(code);
    }


    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishRefreshLoadMore();
        FansManagerListEntity entity = JSON.parseObject(s, FansManagerListEntity.class);
        if (page == 1) {
            // Only the invite code is passed on, and only with page 1.
            setMemberInfo(entity.getList().getMemberInfo().getInviteCode());
            mAdapter.setNewData(entity.getList().getFansList());
        } else {
            mAdapter.addData(entity.getList().getFansList());
        }
        // An empty page turns load-more off until the next refresh.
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
