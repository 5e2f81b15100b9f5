/*
 * Lets the user pick an opening bank from a list fetched from the server. onCreate sends a GET for
 * commission/account_write with the token and project id. responseSucceed turns the reply into an
 * AccountEntity and hands its bank list to SelectOpenAccountAdapter, whose rows return the choice
 * to the caller.
 */
package commission.java.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.Constant;
import com.common.UserUtil;

import commission.java.adapter.SelectOpenAccountAdapter;
import commission.java.entity.AccountEntity;

import java.io.IOException;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityMineSelectOpenAccountBinding;

/**
 * 选择开户行
 */

public class ActivitySelectOpenAccount extends BaseActivity implements IHttpRequest {

    private ActivityMineSelectOpenAccountBinding mBinding = null;
    /**
     * Starts as an empty entity and is replaced only by a successful parse.
     */
    private AccountEntity mEntity = new AccountEntity();
    private SelectOpenAccountAdapter mAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_mine_select_open_account);
        initToolBar(mBinding.toolbar, getString(R.string.title_select_open_account));

        initView();

        String url = "commission/account_write?token=" + UserUtil.getToken(context);
        url += "&project_id=" + Constant.getProjectId(context);
        // No swipe layout is passed here, and responseSucceed ignores the type value 3.
        httpGetRequest(this, url, null, null, 3);
    }

    private void initView() {
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
    }


    @Override
    public void responseSucceed(int type, String result, Object mClass) {
        try {
            // The reply is parsed twice: org.json reads only "code", and fastjson maps the whole
            // body only when that code equals "40000". With any other code no adapter is set and
            // the list stays blank.
            if (new JSONObject(result).optString("code").equals("40000")) {
                mEntity = JSON.parseObject(result, AccountEntity.class);
                // The adapter is rebuilt from the parsed bank list and attached to the
                // RecyclerView that initView gave a linear layout manager.
                mAdapter = new SelectOpenAccountAdapter(context, mEntity.getList().getDetail().getBank_list());
                mBinding.rvView.setAdapter(mAdapter);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {

    }
}
