/*
 * Lists the user's withdrawal accounts from commission/account_list and deletes the checked ones
 * with commission/account_del. Checked ids live in the static MyManageAccountAdapter.mDataId,
 * which this screen reads and clears: delete joins it into a comma list, and every list reply
 * clears it before building a new adapter. The list reloads in onResume, on pull-to-refresh and
 * after a successful delete, each time with a new adapter.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import com.adapter.MyManageAccountAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUtil;
import com.common.Constant;
import com.common.UserUtil;
import com.custom.CustomDialog;
import com.entity.MySelectAccountEntity;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityMyManageAccountBinding;

/**
 * 管理提现账户：my withdrawal accounts with a box each; the checked ones can be deleted
 * (commission/account_del), and a bank card can be added (ActivityMyAddBankCard).
 */
public class ActivityMyManageAccount extends BaseActivity implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Request types handed back to responseSucceed to tell the list reply from the delete reply.
     */
    private static final int REQUEST_LIST = 0;
    private static final int REQUEST_DELETE = 1;

    private ActivityMyManageAccountBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_manage_account);
        initToolBar(mBinding.toolbar, getString(R.string.activity_my_manage_account_title));
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        mBinding.swipe.setOnRefreshListener(this);
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_swipe_color));
        mBinding.btnAdd.setOnClickListener(v -> StartActivity(ActivityMyAddBankCard.class));
        mBinding.btnDelete.setOnClickListener(v -> {
            // When CommonUtil.onClick() returns true the tap is ignored.
            if (CommonUtil.onClick()) {
                return;
            }
            // With nothing checked the user gets a hint and no dialog opens.
            if (MyManageAccountAdapter.mDataId.isEmpty()) {
                Toast(getString(R.string.activity_my_manage_account_none));
                return;
            }
            new CustomDialog.Builder(context)
                    .setMessage(getString(R.string.activity_my_manage_account_delete))
                    .setNegativeButton(getString(R.string.confirm), (dialog, which) -> {
                        dialog.dismiss();
                        delete();
                    })
                    .setPositiveButton(getString(R.string.cancle), (dialog, which) -> dialog.dismiss())
                    .create().show();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, so an added card shows up.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // No first load in onCreate: onResume runs right after it and calls this.
        startLoad(1);
        httpGetRequest(this, "commission/account_list?token=" + UserUtil.getToken(context)
                + "&project_id=" + Constant.getProjectId(context), null, mBinding.swipe, REQUEST_LIST);
    }

    private void delete() {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", UserUtil.getToken(context));
        // Every checked id goes in one field as a comma list, e.g. ids 3 and 7 give "3,7".
        builder.add("id", TextUtils.join(",", MyManageAccountAdapter.mDataId));
        builder.add("project_id", Constant.getProjectId(context));
        startLoad(1);
        httpPostRequest(this, "commission/account_del", builder, null, null, REQUEST_DELETE);
    }

    @Override
    public void responseSucceed(int type, String response, Object mClass) {
        stopLoad();
        mBinding.swipe.setRefreshing(false);
        // The list reply is parsed without a code check; a missing list or account_list gives an
        // empty list.
        if (type == REQUEST_LIST) {
            MySelectAccountEntity entity = JSON.parseObject(response, MySelectAccountEntity.class);
            // A new list starts with nothing checked.
            MyManageAccountAdapter.mDataId.clear();
            mBinding.rvView.setAdapter(new MyManageAccountAdapter(context,
                    entity.getList() == null || entity.getList().getAccount_list() == null
                            ? new ArrayList<>() : entity.getList().getAccount_list()));
        } else if (type == REQUEST_DELETE) {
            try {
                JSONObject object = new JSONObject(response);
                // The hint is shown whether or not the delete succeeded.
                Toast(object.optString("hint"));
                if (object.optString("code").equals("40000")) {
                    // A successful delete reloads, which also clears the checked ids through the
                    // list branch.
                    onRefresh();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // On failure only the spinners stop; the list and checked ids stay as they were.
        stopLoad();
        mBinding.swipe.setRefreshing(false);
    }
}
