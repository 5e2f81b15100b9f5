/*
 * Shows a paged list of sale orders with pull-to-refresh and load-more. The field page is shared
 * by both listeners, requestData and the reply handlers: it goes into the URL and is also used as
 * the request type, which lets responseSucceed match a reply to the page it asked for. A refresh
 * resets to page 1 and replaces the adapter data, a load-more moves page on and appends, and a
 * failed load-more steps page back.
 */
package hd.java.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.UserUtil;

import hd.java.adapter.SaleRecorderAdapter;
import hd.java.base.HApi;
import hd.java.entity.SaleRecordEntity;

import java.io.IOException;

import okhttp3.Request;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivitySaleRecordBinding;

public class SaleRecordActivity extends BaseActivity implements IHttpRequest {

    ActivitySaleRecordBinding mBinding;
    private SaleRecorderAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_sale_record);
        init();
    }

    private int page = 1;

    private void requestData() {
        // For page 3 the URL ends in "&page=3", and the reply comes back with type 3.
        httpGetRequest(this, HApi.GET_SALE_AMOUNT + UserUtil.getToken(context) + "&page=" + page, null, null, page);
    }

    private void init() {
        initToolBar(mBinding.toolbar, "本月销售");
        mBinding.list.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts with no data, and the first reply fills it through setNewData.
        mAdapter = new SaleRecorderAdapter(context, null);
        mBinding.list.setAdapter(mAdapter);
        mBinding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {
                // a refresh always starts again from the first page
                page = 1;
                // Turning load-more back on undoes the switch-off made after an empty page.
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
        // The first request is left to this posted autoRefresh rather than made directly in init.
        mBinding.refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mBinding.refreshLayout.autoRefresh();
            }
        });
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        stopLoad();
        // type carries the page the request was sent for; a reply for a page no longer current is dropped.
        if (type != page) return;
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishRefreshLoadMore();
        SaleRecordEntity aa = JSON.parseObject(s, SaleRecordEntity.class);
        // Decided by the page the request was sent for.
        if (page == 1) {
            mAdapter.setNewData(aa.getList().getOrderList());
        } else {
            mAdapter.addData(aa.getList().getOrderList());
        }
        // An empty page turns load-more off until the next refresh.
        if (aa.getList().getOrderList().size() == 0) mBinding.refreshLayout.setLoadMore(false);
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishRefreshLoadMore();
        // Stepping back keeps page on the last page that loaded: if page 3 fails, page returns to
        // 2, and the next load-more asks for 3 again.
        if (page > 1) page--;
    }
}
