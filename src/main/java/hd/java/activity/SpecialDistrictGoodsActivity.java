/*
 * Shows a paged goods list fetched from the store upgrade-list endpoint, with pull-to-refresh and
 * load-more paging driven by one shared page counter. init builds the views and then fires the
 * first request. Responses come back through responseSucceed, which replaces the list on page 1 or
 * appends to it on later pages. Failures and non-success codes step the counter back, so the next
 * load-more retries the same page. A test button opens a share dialog through SharePresenter.
 */
package hd.java.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.UserUtil;
import com.telbelix.presenter.SharePresenter;
import com.telbelix.view.IShare;

import hd.java.adapter.SpecialDistrictGoodsAdapter;
import hd.java.entity.SpecialDistrictGoodsEntity;

import java.io.IOException;

import newbase.HBaseActivity;
import newbase.NullPresenter;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivitySpecialDistrictGoodsBinding;

/**
 * Description : 专区商品
 */
public class SpecialDistrictGoodsActivity extends HBaseActivity<ActivitySpecialDistrictGoodsBinding, NullPresenter> implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, IShare {

    /**
     * Created in initView but only attached to the RecyclerView in getInitDatas, once a page-1
     * response arrives.
     */
    private SpecialDistrictGoodsAdapter mAdapter = null;//适配器
    private SpecialDistrictGoodsEntity mEntity = null;
    /**
     * Page to request next, where 1 means a fresh list. Load-more increments it, refresh resets
     * it, and rollbackLoadMore decrements it on failure.
     */
    private int mPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_special_district_goods;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Must be assigned before the button listener can fire, since the click handler
        // dereferences mSharePresenter.
        mSharePresenter = new SharePresenter(context, this,this);

        initView();
        initData();

        mBinding.btnTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSharePresenter.initDialogShareStore("http://pic24.nipic.com/20120928/6062547_081656427000_2.jpg","1","1","1","","","10001","2");
            }
        });
    }

    private SharePresenter mSharePresenter;

    @Override
    public void shareIndustryCircle() {

    }

    private void initData() {
        // Shows the loading indicator; stopLoad in either response callback hides it.
        startLoad(1);
        // Sends request type 0 with the current mPage, so after two load-more calls the query ends
        // with page=3.
        OkHttp.GetRequest(this, "store/goods/upgrade_list?project_id=1&token=" + UserUtil.getToken(context)+"&page="+mPage, null, null, 0);
    }

    private void initView() {
        initToolBar(mBinding.toolbar, "专区商品");

        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_home_color));
        mBinding.swipe.setOnRefreshListener(this);
        mBinding.rvList.setLayoutManager(new LinearLayoutManager(context));
        mEntity = new SpecialDistrictGoodsEntity();
        mAdapter = new SpecialDistrictGoodsAdapter(context, null);
        mAdapter.setOnLoadMoreListener(this);
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes getInitDatas replace the adapter data rather than append to it.
        mPage = 1;
        initData();
    }

    @Override
    public void responseSucceed(int type, String result, Object mClass) {
        // Clears both the refresh spinner and the loading indicator before parsing, so they stop
        // even if the JSON is malformed.
        mBinding.swipe.setRefreshing(false);
        stopLoad();
        try {
            JSONObject obj = new JSONObject(result);
            // Only a code equal to "40000" counts as success. Any other code shows the hint text
            // and undoes the page step.
            if (obj.optString("code").equals("40000")) {
                mEntity = JSON.parseObject(result, SpecialDistrictGoodsEntity.class);
                getInitDatas();
            } else {
                Toast(obj.optString("hint").toString());
                rollbackLoadMore();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void getInitDatas() {
        // Page 1 replaces the whole data set and drops any end-of-list footer added earlier, for
        // example before a refresh.
        if (mPage==1){
            mAdapter.setNewData(mEntity.getList().getGoodsList());
            mBinding.rvList.setAdapter(mAdapter);
            mAdapter.removeAllFooterView();
        }else {
            mAdapter.addData(mEntity.getList().getGoodsList());
            // An empty later page marks the end of the list: a footer view is added and load-more
            // is completed.
            if (mEntity.getList().getGoodsList().size()==0){
                View view = View.inflate(context,R.layout.item_head,null);
                mAdapter.addFooterView(view);
                mAdapter.loadComplete();
            }
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        mBinding.swipe.setRefreshing(false);
        stopLoad();
        rollbackLoadMore();
    }

    /**
     * Undoes the increment made in onLoadMoreRequested so a failed page can be requested again.
     * For example, a failed load of page 3 sets mPage back to 2, while page 1 is left as is.
     */
    private void rollbackLoadMore() {
        if (mPage > 1) {
            mPage--;
            mAdapter.loadComplete();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances before requesting, so responseSucceed sees mPage greater than 1 and appends.
        mPage++;
        initData();
    }
}
