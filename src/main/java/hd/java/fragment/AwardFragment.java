/*
 * Shows a paged list of award activities of one type in a pull-to-refresh list. The type comes
 * from the fragment arguments. onCreateView inflates the binding, and init runs from
 * onActivityCreated, so the binding already exists by then. Refresh and load-more both move a
 * shared page counter and call requestData, and responseSucceed either replaces the list for page
 * 1 or appends later pages. requestFailure winds the counter back so a failed page is asked for
 * again.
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

import hd.java.adapter.AwardActivityAdapter;
import hd.java.base.HApi;
import hd.java.entity.AwardActivityEntity;

import java.io.IOException;

import okhttp3.Request;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.FragmentCommonRefreshBaseBinding;

public class AwardFragment extends BaseFragment implements IHttpRequest {
    /**
     * Activity type from the "type" argument; it goes to the adapter and to every request as the
     * type parameter.
     */
    private int mType;
    private FragmentCommonRefreshBaseBinding mBinding;
    private AwardActivityAdapter mAdapter;
    /**
     * One-based index of the page last requested; the listener, requestData and both response
     * callbacks share it.
     */
    private int page = 1;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init needs mBinding, which onCreateView has set before this callback runs.
        init();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_common_refresh_base, container, false);
        return mBinding.getRoot();
    }

    private void init() {
        mType = getArguments().getInt("type");
        mAdapter = new AwardActivityAdapter(mType, null);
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
        // Appends the token, page and type to the base URL, for example "&page=3&type=2"; the
        // request code is 0.
        httpGetRequset(this, HApi.GET_AWARD_ACTIVITY_LIST_ITEM + UserUtil.getToken(context) + "&page=" + page + "&type=" + mType, null, null, 0);
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        // Both spinners are stopped whichever gesture started the request.
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishRefreshLoadMore();
        AwardActivityEntity entity = JSON.parseObject(s, AwardActivityEntity.class);
        // Page 1 replaces the adapter data, so a refresh drops every earlier page.
        if (page == 1) {
            mAdapter.setNewData(entity.getList().getTable());
        } else {
            mAdapter.addData(entity.getList().getTable());
        }
        // An empty page means there is no more data, so load-more stays off until the next
        // refresh.
        if (entity.getList().getTable().size() == 0) mBinding.refreshLayout.setLoadMore(false);
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishRefreshLoadMore();
        // Undoes the increment from onRefreshLoadMore: a failure on page 3 sets page back to 2, so
        // the next load-more asks for 3 again; page 1 is never lowered.
        if (page > 1) page--;
    }

}
