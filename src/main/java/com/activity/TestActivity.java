/*
 * Developer test screen built on data binding. One button opens the flash-sale product page for
 * logged-in users, one rewrites the global base URL from a typed name, and one stores a typed
 * token as the login before moving to the welcome screen. A separate GET tagged 10089 only parses
 * its reply as JSON without using it.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.adapter.homeadapter.TestAdapter;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.common.CommonUtil;
import com.common.Constant;
import com.common.UserUtil;
import com.entity.HomeOneEntitly;

import java.io.IOException;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityTest2Binding;

import seckill.java.activity.ActivitySeckillProduct;

public class TestActivity extends BaseActivity implements IHttpRequest{

    private ActivityTest2Binding mBinding = null;

    private RecyclerView mRecyclerView;
    private TestAdapter mAdapter;
    private TextView mTvName = null;
    private SwipeRefreshLayout mSwipe;
    private int page = 1;
    private HomeOneEntitly homeOneEntitly;
    private  boolean fag=false;
    /**
     * Binds the layout and attaches the click listeners; mBinding is the sole field set here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 获取到Binding类对象
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_test2);
        initClick();
    }

    private void initData() {
        // Absolute URL with tag 10089, the only tag responseSucceed handles.
        OkHttp.GetRequest(this, "http://cloud.bmob.cn/YOUR_BMOB_APP_KEY/hssctest", null, null, 10089);
    }



    private void initClick() {
        mBinding.btnZhijie.setOnClickListener(new View.OnClickListener() { // 秒杀详情页面
            @Override
            public void onClick(View view) {
                // When not logged in, the tap does nothing.
                if (UserUtil.isLogin(context)) {
                     CommonUtil.StartActivity(context, ActivitySeckillProduct.class);
                }
            }
        });
        mBinding.btnYuming.setOnClickListener(new View.OnClickListener() { // 域名
            @Override
            public void onClick(View view) {
                if (mBinding.etYuming.getText().toString().trim().equals("")) {
                    Toast("请输入域名");
                } else {
                    // The trimmed text becomes the subdomain of an https base URL held in the
                    // static Constant.APP_BASE_URL, and the welcome screen starts only after it is
                    // set.
                    Constant.APP_BASE_URL = "https://" + mBinding.etYuming.getText().toString().trim() + ".m.storefront.example/";
                    StartActivity(ActivityWelcome.class);
                }
            }
        });
        mBinding.btnToken.setOnClickListener(new View.OnClickListener() { // 自定义Token登录
            @Override
            public void onClick(View view) {
                // A true result from CommonUtil.onClick() ends the handler before any input is
                // read.
                if (CommonUtil.onClick()) return ;
                if (mBinding.etToken.getText().toString().trim().equals("")) {
                    Toast("请输入Token");
                }else {
                    // Login is marked before the token is stored, and both are in place before
                    // ActivityWelcome starts.
                    UserUtil.Login(context);
                    UserUtil.setToken(context, mBinding.etToken.getText().toString().trim());
                    StartActivity(ActivityWelcome.class);
                }
            }
        });
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        switch (type){
            case 10089:
                try {
                    // The parsed object is discarded; a malformed body is only logged.
                    JSONObject jsonObject = new JSONObject(s);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {

    }


}
