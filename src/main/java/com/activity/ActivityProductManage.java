/*
 * Lists a company's products page by page and deletes the selected ones, or, in join mode, enters
 * them into an activity. Each request carries a type code that responseSucceed routes on: 2 for
 * the product list, 1 for delete and 0 for join. Replies to list requests post Handler messages
 * that rebuild or refresh the grid adapter. The page and flag fields decide which page is
 * requested and whether its reply replaces listbeen or extends it. Selected ids come from either
 * the select-all box or the adapter's static mDataId, and are joined into mDataId before each
 * delete or join.
 */
package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.View;
import android.widget.CompoundButton;

import com.adapter.CompanyProductManageAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.CommonUtil;
import com.common.UserUtil;
import com.custom.FullyGridLayoutManager;
import com.custom.Loger;
import com.entity.CompanyPrductEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityProductManageBinding;

/**
 * 商品管理页面
 */
public class ActivityProductManage extends BaseActivity implements IHttpRequest {
    public ActivityProductManageBinding mBinding = null;
    private String mCompanyId = "";
    private CompanyPrductEntity mEntity = new CompanyPrductEntity();
    private CompanyProductManageAdapter mAdapter;
    private List<CompanyPrductEntity.ListBean.ProductListBean> listbeen = new ArrayList<>();
    private int page = 1;
    private String mDataId = "";
    /**
     * When true, the next list reply is appended as a load-more page; when false, it replaces the
     * list.
     */
    private boolean flag = false;
    private String mMerchantsProduct = "";
    /**
     * Static reference to the instance created last, set in onCreate.
     */
    public static ActivityProductManage mManage;
    /**
     * A Handler made without a Looper binds to the creating thread, the main thread for an
     * activity, so messages run on the UI thread. Messages 1 and 4 build a new adapter, 3 notifies
     * the existing one after an append, and 2 clears the list and reloads page 1.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                setRecyclerView();
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
            }
            if (msg.what == 3) {
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
                mAdapter.notifyDataSetChanged();
            }
            if (msg.what == 2) {
                if (listbeen.size() > 0) {
                    listbeen.clear();
                }
                flag = false;
                page = 1;
                initData();
            }
            if (msg.what == 4) {
                setRecyclerView();
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mManage = this;
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_product_manage);
        initToolBar(mBinding.toolbar, getString(R.string.title_product_manage));
        initBundle();
        initData();
        initClick();
    }

    private void initClick() {
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                flag = false;
                page = 1;
                // If select-all was on, unchecking it fires its listener, which clears the
                // selected ids, so choices on the old page do not carry over.
                mBinding.cbCheckBox.setChecked(false);
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                flag = true;
                // The page is advanced before the request, and requestFailure steps it back if the
                // request fails.
                page++;
                mBinding.cbCheckBox.setChecked(false);
                initData();
            }
        });
        mBinding.tvAddProdut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // An empty id together with the publish_goods url opens ActivityAddProduct for a
                // new product.
                bundle.putString("id", "");
                bundle.putString("url", "merchants_goods/publish_goods");
                bundle.putString("name", context.getString(R.string.add_product_msg));
                CommonUtil.StartActivity(context, ActivityAddProduct.class, bundle);
            }
        });
        mBinding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mDataId must be rebuilt before the branch. In join mode the ids go to the
                // activity request; otherwise they are deleted.
                getCheckBoxId();
                if (mMerchantsProduct.equals("merchantsProduct")) {
                    merchantsProduct();
                } else {
                    deleteCheckBox();
                }
            }
        });
        //商品全选点击
        mBinding.cbCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The static selection is cleared even before an adapter exists. After that the
                // check map is reset and then set to the new state.
                CompanyProductManageAdapter.mDataId.clear();
                if (mAdapter == null) {
                    return;
                }
                mAdapter.configCheckMap(false);
                mAdapter.notifyDataSetChanged();
                if (b) {
                    mAdapter.configCheckMap(true);
                } else {
                    mAdapter.configCheckMap(false);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 删除多选商品
     */
    private void deleteCheckBox() {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", UserUtil.getToken(context));
        builder.add("id", mDataId);
        OkHttp.PostRequest(this, "apps/company/productDel", builder, null, null, 1);
    }

    /**
     * 参加活动
     */
    private void merchantsProduct() {
        Loger.e(mDataId);
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", UserUtil.getToken(context));
        builder.add("id", mDataId);
        httpPostRequest(this, "apps/merchantsProduct/participationActivity", builder, null, null, 0);
    }

    /**
     * 主要用户多选商品删除
     */
    private void getCheckBoxId() {
        mDataId = "";
        // Select-all takes its ids from listbeen, which holds every loaded page.
        // For example, ids 11, 12 and 13 join to "11,12,13" with no trailing comma.
        if (mBinding.cbCheckBox.isChecked()) {
            for (int i = 0; i < listbeen.size(); i++) {
                if (i == listbeen.size() - 1) {
                    mDataId = mDataId + listbeen.get(i).getProduct_id();
                } else {
                    mDataId = mDataId + listbeen.get(i).getProduct_id() + ",";
                }
            }
        } else {
            // Otherwise the adapter's selected ids are used, minus the first and last characters
            // of their string form, so a list printed as [11, 12] becomes "11, 12".
            mDataId = CompanyProductManageAdapter.mDataId.toString().
                    substring(1, CompanyProductManageAdapter.mDataId.toString().length() - 1);
            Log(mDataId + "---11");
        }
    }

    private void initBundle() {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            mCompanyId = extras.getString("id");
            mMerchantsProduct = extras.getString("merchantsProduct");
            // When extras are present they must include merchantsProduct, because equals is called
            // on its value. Join mode replaces the title set in onCreate and relabels the delete
            // button. Without extras the screen stays in delete mode.
            if (mMerchantsProduct.equals("merchantsProduct")) {
                initToolBar(mBinding.toolbar,getString(R.string.title_joinactivity));
                mBinding.tvDelete.setText(getString(R.string.tips_confirm_join));
            }
        }
    }

    //商品列表
    private void initData() {
        // The query carries the company id, the token and the current page, and the reply comes
        // back as type 2.
        startLoad(2);
        String url = "apps/company/productList?id=" + mCompanyId + "&token=" + UserUtil.getToken(context) + "&page=" + page;
        OkHttp.GetRequest(this, url, null, null, 2);
    }


    private void setRecyclerView() {
        // Each call builds a new adapter over the current listbeen, with a two-column grid and
        // nested scrolling turned off.
        mAdapter = new CompanyProductManageAdapter(context, listbeen);
        mBinding.rvProduct.setAdapter(mAdapter);
        mBinding.rvProduct.setNestedScrollingEnabled(false);
        mBinding.rvProduct.setLayoutManager(new FullyGridLayoutManager(context, 2));
        mBinding.rvProduct.setItemAnimator(new DefaultItemAnimator());
        mAdapter.setOnItemClickLitener(new CompanyProductManageAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The position indexes listbeen, which is the list this adapter was built over.
                bundle.putString("productid", listbeen.get(position).getProduct_id());
                StartActivity(ActivityAddProductMessage.class, bundle);
            }
        });
    }

    /**
     * Reloads whenever the screen returns to the foreground, for example after adding or editing a
     * product, starting again from page 1.
     */
    @Override
    protected void onResume() {
        super.onResume();
        flag = false;
        page = 1;
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMerchantsProduct = "";
        mDataId = "";
    }


    @Override
    public void responseSucceed(int type, String result, Object mClass) {
        // stopLoad runs first for every reply type, ending any indicator started by initData.
        stopLoad();
        if (type == 0) {
            try {
                JSONObject orderJson = new JSONObject(result);
                // A join reply only shows the server hint; the list is not reloaded.
                if (orderJson.optString("code").equals("40000")) {
                    Toast(orderJson.optString("hint").toString());
                } else {
                    Toast(orderJson.optString("hint").toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (type == 1) {
            try {
                JSONObject orderJson = new JSONObject(result);
                // Code 40000 marks success. A successful delete posts message 2, which clears the
                // list and reloads page 1.
                if (orderJson.optString("code").equals("40000")) {
                    Toast(orderJson.optString("hint").toString());
                    mHandler.sendEmptyMessage(2);
                } else {
                    Toast(orderJson.optString("hint").toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (type == 2) {
            try {
                JSONObject orderJson = new JSONObject(result);
                if (orderJson.optString("code").equals("40000")) {
                    mEntity = JSON.parseObject(result, CompanyPrductEntity.class);
                    // An empty page turns off load-more and rebuilds the grid over listbeen as it
                    // stands, so earlier pages stay on screen.
                    if (mEntity.getList().getProduct_list().size() == 0) {
                        mBinding.refresh.setLoadMore(false);
                        mHandler.sendEmptyMessage(4);
                    } else {
                        mBinding.refresh.setLoadMore(true);
                        // An append keeps the current adapter's list object, so a notify is
                        // enough. A replace swaps in the parsed list object, which the old adapter
                        // does not hold, so message 1 builds a new adapter.
                        if (flag) {
                            listbeen.addAll(mEntity.getList().getProduct_list());
                            mHandler.sendEmptyMessage(3);
                        } else {
                            listbeen = mEntity.getList().getProduct_list();
                            mHandler.sendEmptyMessage(1);
                        }
                    }
                } else {
                    Toast(orderJson.optString("hint").toString());
                }
            } catch (JSONException e) {
                // A malformed reply still ends both refresh animations.
                e.printStackTrace();
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
            }
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // The loading indicator and refresh layout are stopped; a failed load-more page is undone.
        stopLoad();
        // For example, if load-more for page 3 fails, page goes back to 2, so the next pull asks
        // for page 3 again. Only product-list requests are undone this way.
        if (flag && page > 1 && request != null && request.url().toString().contains("apps/company/productList")) {
            page--;
        }
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishRefreshLoadMore();
    }
}
