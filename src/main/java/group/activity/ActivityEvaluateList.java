/*
 * Shows a paged list of reviews for the goods id passed under "id" in the intent extras. initView
 * sets up an empty adapter, then wires pull-to-refresh to reset page to 1 and load-more to advance
 * it, and fetches the first page. responseSucceed replaces the rows on page 1 and appends them on
 * later pages. Both callbacks step page back when a later page fails, so the next load-more asks
 * for the same page again.
 */
package group.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.common.Constant;
import com.common.UserUtil;

import group.adapter.EvaluateListAdapter;
import group.entity.EvaluateListEntity;

import java.io.IOException;

import newbase.HBaseActivity;
import newbase.NullPresenter;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityEvaluateListBinding;

public class ActivityEvaluateList extends HBaseActivity<ActivityEvaluateListBinding, NullPresenter> implements IHttpRequest {

    private EvaluateListAdapter mAdapter;
    private EvaluateListEntity mEntity;
    /**
     * One-based page number sent in the query. It is advanced before a load-more request and
     * stepped back on failure or on an empty page, so it tracks the last page that actually
     * loaded.
     */
    private int page = 1;
    private String id;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluate_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The launching intent must carry extras with an "id" string, or getExtras() is null here.
        id = getIntent().getExtras().getString("id");
        initToolBar(mBinding.toolbar,"商品评价");
        initView();
    }

    private void initData(){
        // Sends the current value of page with this activity as the callback, so results arrive in
        // responseSucceed or requestFailure.
        OkHttp.GetRequest(this,"goods/comment_index?id="+id+"&token="+ UserUtil.getToken(context)+"&page="+page+"&project_id="+ Constant.getProjectId(context),null,null,0);
    }

    private void initView(){
        mBinding.list.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts with no data; the first page-1 response fills it through setNewData.
        mAdapter = new EvaluateListAdapter(null);
        mBinding.list.setAdapter(mAdapter);
        startLoad(0);
        mBinding.refreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_home_color));
        mBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                initData();
            }
        });

        mAdapter.setOnLoadMoreListener(()->{
            page++;
            initData();
        });

        initData();
    }

    @Override
    public void responseSucceed(int type, String json, Object mClass) {
        stopLoad();
        mBinding.refreshLayout.setRefreshing(false);
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Only the code "40000" counts as success; any other code shows the server's "hint"
            // text as a toast.
            if (jsonObject.optString("code").equals("40000")){
                mEntity = JSON.parseObject(json, EvaluateListEntity.class);
                // A first load or a refresh replaces all rows, and the empty view appears only
                // when page 1 has no reviews.
                if (page == 1){
                    mBinding.includeDataNull.llDataNull.setVisibility(mEntity.getList().getComment_list().size() == 0? View.VISIBLE : View.GONE);
                    mAdapter.setNewData(mEntity.getList().getComment_list());
                }else {
                    mAdapter.addData(mEntity.getList().getComment_list());
                    // An empty later page marks the end: for example, if page 3 returns nothing,
                    // page goes back to 2 and loadComplete stops further load-more calls.
                    if (mEntity.getList().getComment_list().size()==0){
                        page--;
                        mAdapter.loadComplete();
                    }
                }

            }else {
                Toast(jsonObject.optString("hint").toString());
                // Only later pages step back, so page never drops below 1.
                if (page > 1){
                    page--;
                }
            }
        } catch (JSONException throwables) {
            // A body that is not valid JSON is only logged; the loading state and spinner were
            // already cleared above.
            throwables.printStackTrace();
        }

    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        mBinding.refreshLayout.setRefreshing(false);
        // A network failure steps page back in the same way as an error code, so the next scroll
        // retries the page that failed.
        if (page > 1){
            page--;
        }
    }
}
