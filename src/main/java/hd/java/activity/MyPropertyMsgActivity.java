/*
 * Shows the signed-in user's assets in a list. init sets the toolbar and layout manager, shows a
 * loading indicator and sends one GET built from HApi.GET_MY_PROPERTY_MSG plus the user token. A
 * successful reply is parsed with fastjson into a new adapter, while a failure hides the indicator
 * and shows a toast.
 */
package hd.java.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.UserUtil;

import hd.java.adapter.MyPropertyMsgAdapter;
import hd.java.base.HApi;
import hd.java.entity.MyPropertyMsgEntity;

import java.io.IOException;

import okhttp3.Request;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityMyPropertyMsgBinding;

public class MyPropertyMsgActivity extends BaseActivity implements IHttpRequest {

    private ActivityMyPropertyMsgBinding mBinding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_property_msg);
        init();
    }

    private void init() {
        initToolBar(mBinding.toolbar, "我的资产");
        // The layout manager is set before the request, so the list can show the adapter whenever
        // the reply arrives.
        mBinding.list.setLayoutManager(new LinearLayoutManager(context));

        startLoad(0);
        httpGetRequest(this, HApi.GET_MY_PROPERTY_MSG + UserUtil.getToken(context), null, null, 0);
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        stopLoad();
        // The items sit at list.list in the reply, and the adapter is only created here, so the
        // list stays empty until a reply succeeds.
        MyPropertyMsgEntity data = JSON.parseObject(s, MyPropertyMsgEntity.class);
        mBinding.list.setAdapter(new MyPropertyMsgAdapter(data.getList().getList()));
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show();

    }
}
