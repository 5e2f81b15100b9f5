/*
 * Shows shop-keeper invite goods in a two-column grid with pull-to-refresh and load-more paging.
 * The adapter is created empty in init and filled from each response to requestData. On page 1 the
 * response also supplies a banner, which is pushed to the host activity, and the goods replace the
 * adapter's data. Later pages append their goods. A failed request finishes both spinners, rolls
 * back the page and shows a toast.
 */
package hd.java.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.base.BaseLazyFragment;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.UserUtil;

import hd.java.activity.InviteOpenShopActivity;
import hd.java.adapter.ShopKeeperInviteSpecialDistrictGoodsAdapter;
import hd.java.entity.ShopKeeperInviteGoodsEntity;

import java.io.IOException;

import okhttp3.Request;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.FragmentCommonRefreshBaseBinding;

public class ShopKeeperSpecialDistrictGoodsFragment extends BaseLazyFragment implements IHttpRequest {

    private FragmentCommonRefreshBaseBinding mBinding;
    private ShopKeeperInviteSpecialDistrictGoodsAdapter mAdapter;
    /**
     * 1-based page number; it is advanced by load-more and rolled back on failure.
     */
    private int page = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_common_refresh_base, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    private void init() {
        // Starts with null data, so the grid is empty until the first setNewData call.
        mAdapter = new ShopKeeperInviteSpecialDistrictGoodsAdapter(null);
        // Two columns per row.
        mBinding.list.setLayoutManager(new GridLayoutManager(context, 2));
        mBinding.list.setAdapter(mAdapter);

        mBinding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                page = 1;
                materialRefreshLayout.setLoadMore(true);
                // The refresh triggered by onLazyInit's autoRefresh reaches here, so the first
                // load always asks for page 1.
                requestData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                page++;
                requestData();
            }
        });
    }

    @Override
    public void onLazyInit() {
        super.onLazyInit();
        mBinding.refreshLayout.autoRefresh();
    }

    private void requestData() {
        // The endpoint path and the project_id query value are fixed; only token and page vary.
        httpGetRequset(this, "store/distribution/index?project_id=1&token=" + UserUtil.getToken(context) + "&page=" + page, null, null, 0);
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {

        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishRefreshLoadMore();
        ShopKeeperInviteGoodsEntity entity = JSON.parseObject(s, ShopKeeperInviteGoodsEntity.class);
        if (page == 1) {
            // The host activity must be an InviteOpenShopActivity, or this cast throws
            // ClassCastException.
            InviteOpenShopActivity mActivity = (InviteOpenShopActivity) getActivity();
            mActivity.setBanner(entity.getList().getRule().getBanner());
            // Replaces the adapter's data rather than appending, so a refresh shows only the new
            // first page.
            mAdapter.setNewData(entity.getList().getGoods());
        } else {
            // Appends goods from page 2 onward to the rows already shown.
            mAdapter.addData(entity.getList().getGoods());
        }
        // An empty page switches load-more off until the next refresh.
        if (entity.getList().getGoods().size() == 0) {
            mBinding.refreshLayout.setLoadMore(false);
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishRefreshLoadMore();
        // Only load-more pages are rolled back; a failed refresh stays on page 1.
        if (page > 1) {
            page--;
        }
        Toast("加载失败");
    }


}
