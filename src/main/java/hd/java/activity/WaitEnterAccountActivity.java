/*
 * Lists pending-account orders page by page in a MaterialRefreshLayout and shows the pending total
 * and help text from the first page. An auto-refresh posted after layout loads page 1. The refresh
 * listener resets paging, load-more advances it, and the HTTP callbacks replace or append rows.
 * Failures step the page back. The help link passes the stored help text to
 * WaitEnterAccountHelpActivity.
 */
package hd.java.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.CommonUtil;
import com.common.UserUtil;

import hd.java.adapter.WaitEnterAccountAdapter;
import hd.java.base.HApi;
import hd.java.entity.WaitEnterAccountEntity;

import java.io.IOException;

import okhttp3.Request;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityWaitEnterAccountBinding;

/**
 * Description : 待入账
 */

public class WaitEnterAccountActivity extends BaseActivity implements IHttpRequest {
    ActivityWaitEnterAccountBinding mBinding;
    private WaitEnterAccountAdapter mAdapter;
    private int page=1;
    /**
     * Set only from a page-1 response, so it is still null if the help link is tapped before the
     * first successful load.
     */
    private String help;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_wait_enter_account);
        init();
    }

    private void init() {
        initToolBar(mBinding.toolbar,"待入账明细");
        mBinding.list.setLayoutManager(new LinearLayoutManager(context));
        mAdapter=new WaitEnterAccountAdapter(context,null);
        mBinding.list.setAdapter(mAdapter);

        mBinding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                page=1;
                // Turns load-more back on after an earlier empty page switched it off.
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
        // Deferred with post so autoRefresh runs after layout; this starts the first page-1
        // request.
        mBinding.refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mBinding.refreshLayout.autoRefresh();
            }
        });
        mBinding.tvHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                // The key "content" is the one WaitEnterAccountHelpActivity reads.
                bundle.putString("content",help);
                CommonUtil.StartActivity(context, WaitEnterAccountHelpActivity.class,bundle);
            }
        });
    }

    private void requestData() {
        httpGetRequest(this,HApi.GET_WAIT_ENTER_ACCOUNT+UserUtil.getToken(context)+"&page="+page,null,null,0);
    }

    @Override
    public void responseSucceed(int type, String result, Object mClass) {
        mBinding.refreshLayout.finishRefreshLoadMore();
        mBinding.refreshLayout.finishRefresh();
        WaitEnterAccountEntity entity = JSON.parseObject(result, WaitEnterAccountEntity.class);
        // Only page 1 updates the pending total and the help text; later pages just append rows.
        if(page==1){
            mAdapter.setNewData(entity.getList().getOrder_list());
            mBinding.tvWaitMoney.setText(entity.getList().getWait());
            help = entity.getList().getHelp();
        }else {
            mAdapter.addData(entity.getList().getOrder_list());
        }
        // An empty page turns off load-more, stopping further page requests until the next
        // refresh.
        if (entity.getList().getOrder_list().size()==0){
            mBinding.refreshLayout.setLoadMore(false);
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        mBinding.refreshLayout.finishRefreshLoadMore();
        mBinding.refreshLayout.finishRefresh();
        // Rolls back the load-more increment so the failed page can be requested again.
        if (page > 1) {
            page--;
        }
    }
}
