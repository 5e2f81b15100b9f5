/*
 * Shows a two-column grid of bargain items with pull-to-refresh and paging. The page field drives
 * the flow: refresh resets it to 1, load-more increments it, and both call initData.
 * responseSucceed replaces the list when page is 1 and appends otherwise. A failed request moves
 * page back one step so the next load-more asks for the same page again.
 */
package bargaining.java.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import bargaining.java.adapter.BargainGoodsListAdapter;
import bargaining.java.entity.BargainGoodsListEntity;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.Constant;
import com.common.LSharePreference;
import com.common.UserUtil;
import com.telbelix.presenter.SharePresenter;

import java.io.IOException;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityBargainGoodsListBinding;

//砍价列表
public class BargainGoodsListActivity extends BaseActivity implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private ActivityBargainGoodsListBinding mBinding=null;
    private BargainGoodsListEntity mEntity=null;
    private BargainGoodsListAdapter mAdapter=null;
    /**
     * Page number of the most recent request. It is 1 after a refresh and rises by one with each
     * load-more.
     */
    private int page=1;
    private SharePresenter mSharePresenter=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding= DataBindingUtil.setContentView(this, R.layout.activity_bargain_goods_list);
        initView();
        initData();
        initClick();
    }

    private void initClick() {
        mBinding.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mEntity is never null, because initView creates an empty one. Its list stays
                // null until the first response arrives, which this check covers.
                if (mEntity.getList()==null) return;
                mSharePresenter.initShare(mEntity.getList().getShareInfo().getShareTitle(),mEntity.getList().getShareInfo().getShareDesc(),mEntity.getList().getShareInfo().getShareUrl(),mEntity.getList().getShareInfo().getShareImg(),false);
            }
        });
    }

    private void initData() {
       // Every request uses tag 1, so responseSucceed tells refresh and load-more apart only by
       // the current page value.
       OkHttp.GetRequest(this,"bargain/index?page="+page+"&token="+UserUtil.getToken(context)+"&area_code="+LSharePreference.getInstance(context).getString("area_code")+"&project_id="+ Constant.getProjectId(context),null,mBinding.swipe,1);
    }

    private void  initView() {
        mSharePresenter=new SharePresenter(context);
        initToolBar( mBinding.toolbar, "砍价列表");
        // An empty entity is created so the share handler can call getList before any data has
        // loaded.
        mEntity=new BargainGoodsListEntity();
        mBinding.rvView.setLayoutManager(new GridLayoutManager(context,2));
        mBinding.swipe.setOnRefreshListener(this);
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context,R.color.app_home_color));
        // The adapter starts with no data and is attached to the RecyclerView only when a
        // first-page response arrives.
        mAdapter=new BargainGoodsListAdapter(context,null);
        mAdapter.setOnLoadMoreListener(this);
    }

    @Override
    public void responseSucceed(int type, String result, Object mClass) {
        stopLoad();
        // The refresh spinner is stopped on every response, whatever the code.
        mBinding.swipe.setRefreshing(false);
        try {
            final JSONObject jsonObject=new JSONObject(result);
            if (jsonObject.optString("code").equals("40000")){
                mEntity= JSON.parseObject(result,BargainGoodsListEntity.class);
                if (page==1){
                    // Page 1 replaces all items, attaches the adapter again and removes any end
                    // footer added by earlier load-mores.
                    mAdapter.setNewData(mEntity.getList().getBargain_goods_list());
                    mBinding.rvView.setAdapter(mAdapter);
                    mAdapter.removeAllFooterView();
                }else {
                    mAdapter.addData(mEntity.getList().getBargain_goods_list());
                    // An empty later page ends loading and adds item_head as a footer. A non-empty
                    // page leaves loading open for the next request.
                    if (mEntity.getList().getBargain_goods_list().size()==0){
                        mAdapter.loadComplete();
                        View view=View.inflate(context,R.layout.item_head,null);
                        mAdapter.addFooterView(view);
                    }
                }
            }else {
                Toast(jsonObject.optString("hint").toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        // Only pages above 1 are stepped back, so a failed refresh keeps page at 1.
        if (page>1){
            page--;
        }
    }

    @Override
    public void onRefresh() {
        page=1;
        initData();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request is sent, and requestFailure undoes it if that
        // request fails.
        page++;
        initData();
    }
}
