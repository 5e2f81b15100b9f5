/*
 * Lets the user pick a bank from the list returned by "commission/account_write", then hands the
 * chosen bank name and id back to the calling screen and closes. The adapter and its click
 * listener are only built after the response arrives, because both read the parsed entity. Bank
 * names and bank ids arrive as two lists, and the same position is used to index both.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.Constant;
import com.common.UserUtil;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.WithdrawalsAccountEntity;

import java.io.IOException;

import okhttp3.Request;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivitySelectOpenAccountBinding;

/**
 * Description：选择开户行
 */
public class ActivityMySelectOpenAccount extends BaseActivity implements IHttpRequest {

    private ActivitySelectOpenAccountBinding mBinding = null;
    /**
     * Empty placeholder until the response replaces it with the parsed entity.
     */
    private WithdrawalsAccountEntity mEntity = new WithdrawalsAccountEntity();
    private BaseQuickAdapter<String> mAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_select_open_account);
        initToolBar(mBinding.toolbar, getString(R.string.title_select_open_account));
        initView();
        // Request type 3 with no swipe layout passed; failures are ignored by requestFailure, so
        // the list simply stays empty.
        httpGetRequest(this, "commission/account_write?token=" + UserUtil.getToken(context)+"&project_id="+Constant.getProjectId(context), null, null, 3);
    }

    private void initData() {
        // A new adapter is built from bank_list on each response, and each row shows one bank
        // name.
        mAdapter = new BaseQuickAdapter<String>(context, R.layout.recyclerview_my_select_open_account_item, mEntity.getList().getDetail().getBank_list()) {
            @Override
            protected void convert(BaseViewHolder helper, String item, int position) {
                helper.setText(R.id.tv_back_name, item.toString());
            }
        };
        mBinding.rvView.setAdapter(mAdapter);

    }

    /**
     * This must run after initData, which assigns mAdapter; otherwise there is no adapter to
     * attach the listener to.
     */
    private void initClick() {
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // One position indexes both lists, so tapping row 2 returns the third name and the
                // third id; the lists must match in order and length.
                bundle.putString("backname", mEntity.getList().getDetail().getBank_list().get(position));
                bundle.putString("bankid", mEntity.getList().getDetail().getBank_ids().get(position));
                // The result is returned with code 0, and its bundle holds the keys "backname" and
                // "bankid".
                SetResult(0, bundle);
                finish();
            }
        });
    }

    private void initView() {
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void responseSucceed(int type, String responseInfo, Object mClass) {
        mEntity = JSON.parseObject(responseInfo, WithdrawalsAccountEntity.class);
        initData();
        initClick();
    }

    @Override
    public void requestFailure(Request request, IOException e) {


    }

}
