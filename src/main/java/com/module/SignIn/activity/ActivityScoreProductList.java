/*
 * Points mall screen that shows the user's points, a banner carousel and a two-column product grid
 * with pull-to-refresh and paged loading. Every onResume resets to page 1 and reloads. The shared
 * flag tells responseSucceed whether a reply is a first page, which rebuilds the carousel and
 * adapter and replaces the data, or a further page, which appends items or ends loading when
 * empty. page and flag are set before each request, and requestFailure undoes the increment of a
 * failed load-more. Header links open the exchange history and a web page whose URL comes from the
 * latest reply.
 */
package com.module.SignIn.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.activity.ActivityWeb;
import com.alibaba.fastjson.JSONObject;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.ClassUtils;
import com.common.UserUtil;
import com.custom.FullyGridLayoutManager;
import com.module.SignIn.adapter.WyqScoreProductListAdapter;
import com.module.SignIn.entity.WyqScoreProductListEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityScoreProductListBinding;

/**
 * 积分商城
 */
public class ActivityScoreProductList extends BaseActivity implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private ActivityScoreProductListBinding mBinding = null;
    private WyqScoreProductListEntity mEntity = new WyqScoreProductListEntity();
    private WyqScoreProductListAdapter adapter;
    /**
     * Page number sent in the next request. It is 1 after a resume or refresh and is raised by
     * load-more.
     */
    private int page = 1;
    /**
     * true while the pending request is a first-page load and false for load-more. Both response
     * callbacks read it.
     */
    private boolean flag = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(context, R.layout.activity_score_product_list);
        initToolBar(mBinding.toolbar);
        initClick();
    }

    @Override
    protected void onResume() {
        // This runs on every return to the screen, not only the first. The request reloads the
        // first page and replaces the list.
        super.onResume();
        startLoad(1);
        page = 1;
        flag = true;
        initData();
    }

    private void initAdapter() {
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_home_color));
        mBinding.swipe.setOnRefreshListener(this);
        // A fresh adapter is built on each first-page reply. It starts with no items and gets the
        // point total from the reply just parsed.
        adapter = new WyqScoreProductListAdapter(context, null, mEntity.getList().getMyScore());
        adapter.setOnLoadMoreListener(this);
        mBinding.recyclerview.setLayoutManager(new FullyGridLayoutManager(context, 2));
        mBinding.recyclerview.setNestedScrollingEnabled(false);
    }


    private void initData() {
        String url = "apps/member/scoreProductList?token=" + UserUtil.getToken(context) + "&page=" + page;
        // Tag 0 for every request; the swipe layout is handed to the request along with the URL.
        httpGetRequest(this, url, null, mBinding.swipe, 0);
    }

    private void initClick() {
        mBinding.relHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(ActivityWyqScoreHistory.class);
            }
        });
        mBinding.scoreTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The URL is read when the user taps, from the most recent parsed reply.
                bundle.putString("url", mEntity.getList().getWeburl());
                StartActivity(ActivityWeb.class, bundle);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Hidden while refreshing; both response callbacks make it visible again.
        mBinding.recyclerview.setVisibility(View.INVISIBLE);
        page = 1;
        flag = true;
        initData();
    }

    @Override
    public void onLoadMoreRequested() {
        // For example, after page 2 has loaded this requests page 3. If it fails, requestFailure
        // sets page back to 2, so the next load-more asks for page 3 again.
        page += 1;
        flag = false;
        initData();
    }

    private void initCarousel() {
        ArrayList<Map<String, String>> list = new ArrayList<>();
        // Copies the five link and image fields of each carousel item into its own map for the
        // carousel helper.
        for (int i = 0; i < mEntity.getList().getCarouselList().size(); i++) {
            Map<String, String> map = new HashMap<>();
            map.put("data_id", mEntity.getList().getCarouselList().get(i).getData_id());
            map.put("href_type", mEntity.getList().getCarouselList().get(i).getHref_type());
            map.put("img", mEntity.getList().getCarouselList().get(i).getImg());
            map.put("href_model", mEntity.getList().getCarouselList().get(i).getHref_model());
            map.put("href", mEntity.getList().getCarouselList().get(i).getHref());
            list.add(map);
        }
        ClassUtils.CommonCarouse(context, mBinding.banner, list);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBinding.banner.stopAutoPlay();
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        stopLoad();
        // Every reply replaces mEntity, load-more pages included, so the point total is reset from
        // each page.
        mEntity = JSONObject.parseObject(s, WyqScoreProductListEntity.class);
        mBinding.tvScore.setText(mEntity.getList().getMyScore());
        if (flag) {
            initCarousel();
            initAdapter();
            // On an empty first page, setAdapter is not called. The RecyclerView then keeps
            // whatever adapter it already had.
            if (mEntity.getList().getProductList().size() > 0) {
                adapter.setNewData(mEntity.getList().getProductList());
                mBinding.recyclerview.setAdapter(adapter);
            }
        } else {
            // An empty further page ends loading through loadComplete; otherwise its items are
            // appended to the current adapter.
            if (mEntity.getList().getProductList().size() == 0) {
                adapter.loadComplete();
            } else {
                adapter.addData(mEntity.getList().getProductList());
            }
        }
        mBinding.recyclerview.setVisibility(View.VISIBLE);
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        // Only a failed load-more rolls page back; a failed first-page load leaves it at 1.
        if (!flag) {
            page -= 1;
        }
        mBinding.recyclerview.setVisibility(View.VISIBLE);
    }
}
