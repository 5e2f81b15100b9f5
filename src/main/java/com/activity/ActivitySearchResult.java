/*
 * Runs a keyword search against one of several server list endpoints and shows the matches in a
 * single RecyclerView with pull-to-refresh and load-more paging. The intent's type extra picks the
 * endpoint and result kind. initData builds a GET URL from the current page and search box text
 * and passes a request code that comes back in responseSucceed. Each response is parsed into its
 * entity, its list is replaced on a first page or extended on a later one, and a message to the
 * handler builds an adapter, redraws, or shows the no-data view. The fields page and flag are
 * shared by the refresh listener, search button and both callbacks, and must be set before
 * initData runs.
 */
package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.adapter.ApplySearchAdapter;
import com.adapter.CircleSearchAdapter;
import com.adapter.CompanySearchAdapter;
import com.adapter.NeedSearchAdapter;
import com.adapter.NewsSearchAdapter;
import com.adapter.ProductSearchAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.BaseCommonAdapter;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.CommonUtil;
import com.common.Constant;
import com.common.GoToActivity;
import com.common.LSharePreference;
import com.common.UserUtil;
import com.entity.ApplyClassifyEntity;
import com.entity.CompanyListEntity;
import com.entity.DorviFenItemEntity;
import com.entity.MomentsInfo;
import com.entity.NeedListEntity;
import com.entity.NewsListEntity;
import com.entity.ProductListEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivitySearchResultBinding;

/**
 * Implements IHttpRequest so httpGetRequest reports back through responseSucceed and
 * requestFailure; the int passed as the last argument of each request returns there as the type
 * argument.
 */
public class ActivitySearchResult extends BaseActivity implements IHttpRequest {
    /**
     * Holds the text from the intent until initData overwrites it with the percent-encoded search
     * box contents; it stays empty when the activity starts without extras.
     */
    private String title = "";
    private ActivitySearchResultBinding mBinding;
    /**
     * 1-based page number sent with each request; reset to 1 for a new search or pull-to-refresh,
     * raised by load-more and lowered again if that request fails.
     */
    private int page = 1;
    /**
     * Result kind from the intent extras; company, news, product, circle, need, apply or
     * upgrade_product each select a branch in initData, and any other value sends no request.
     */
    private String type = "";
    private String url = "";
    /**
     * False when the next response starts a fresh list, true when it is a load-more page to be
     * appended; responseSucceed and requestFailure both read it.
     */
    private boolean flag = false;

    /**
     * Last parsed response for each result kind; only its inner list is used afterwards.
     */
    private NeedListEntity needListEntity = new NeedListEntity();
    private ApplyClassifyEntity applyListEntity = new ApplyClassifyEntity();
    private CompanyListEntity companyListEntity = new CompanyListEntity();
    private NewsListEntity newsListEntity = new NewsListEntity();
    private MomentsInfo circleListEntity = new MomentsInfo();
    private ProductListEntity productListEntity = new ProductListEntity();

    /**
     * Lists behind the adapters. A first-page response replaces the reference with the parsed
     * list, a later page appends to it, and item clicks read the entry at the clicked position
     * from the field.
     */
    private List<DorviFenItemEntity> circleList = new ArrayList<>();
    private List<NewsListEntity.ListBean.NewslistBean> newsList = new ArrayList<>();
    private List<ProductListEntity.ListBean.ProductListBean> productList = new ArrayList<>();
    private List<CompanyListEntity.ListBean.CompanyListBean> companyList = new ArrayList<>();
    private List<NeedListEntity.ListBean.NeedListBean> needList = new ArrayList<>();
    private List<ApplyClassifyEntity.ListBean.NeedListBean> applyList = new ArrayList<>();

    /**
     * Stay null until the first non-empty page of their kind arrives; message 2 checks each one
     * for null before notifying.
     */
    private CompanySearchAdapter companySearchAdapter = null;
    private NewsSearchAdapter newsSearchAdapter = null;
    private ProductSearchAdapter productSearchAdapter = null;
    private CircleSearchAdapter circleSearchAdapter = null;
    private NeedSearchAdapter needSearchAdapter = null;
    private ApplySearchAdapter applySearchAdapter = null;

    /**
     * Created without a looper argument, so it binds to the looper of the thread that builds the
     * activity and the view changes below run there. Codes 11 to 16 mean a first page arrived for
     * company, news, product, circle, need and apply; 2 means a page was appended; 3 means an
     * empty page.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A first page needs a fresh adapter because the list field now points at a new list;
            // the refresh layout is stopped both ways since the handler cannot tell whether
            // pull-down or pull-up started the request.
            if (msg.what == 11) {
                Log("xx商家handler11 ");
                companyloadData();
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
            } else if (msg.what == 12) {
                Log("xx资讯搜索handler12 ");
                newsLoadData();
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
            } else if (msg.what == 13) {
                Log("xx产品搜索handler13 ");
                productLoadData();
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
            } else if (msg.what == 14) {
                Log("xx行业圈搜索handler14 ");
                circleLoadData();
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
            } else if (msg.what == 15) {
                needLoadData();
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
            } else if (msg.what == 16) {
                applyLoadData();
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
            } else if (msg.what == 2) {
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
                if (circleSearchAdapter != null) {
                    circleSearchAdapter.notifyDataSetChanged();
                }
                if (productSearchAdapter != null) {
                    productSearchAdapter.notifyDataSetChanged();
                }
                if (needSearchAdapter != null) {
                    needSearchAdapter.notifyDataSetChanged();
                }
                if (companySearchAdapter != null) {
                    companySearchAdapter.notifyDataSetChanged();
                }
                if (newsSearchAdapter != null) {
                    newsSearchAdapter.notifyDataSetChanged();
                }
                if (applySearchAdapter!=null){
                    applySearchAdapter.notifyDataSetChanged();
                }
            } else if (msg.what == 3) {
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
                if (page == 1) {
                    mBinding.rlNodata.setVisibility(View.VISIBLE);
                    mBinding.refresh.setVisibility(View.GONE);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before any init method, since all of them reach views through
        // mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_search_result);
        // Loading indicator from the base class; stopLoad in each response and failure path
        // dismisses it.
        startLoad(4);
        // initView has to run before initData: it sets type and fills the search box that initData
        // encodes into the URL.
        initView();
        initData();
        initClick();
        initFocusChangeView();
    }

    private void initFocusChangeView() {
        // Shifts the custom edit text's content through translationLeft while it has focus and
        // shifts it back when focus leaves.
        mBinding.edittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mBinding.edittext.translationLeft(true);
                } else {
                    mBinding.edittext.translationLeft(false);
                }
            }
        });
    }

    private void initClick() {
        mBinding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A previous empty first page or failure hid the list and showed the no-data view,
                // so a new search restores both before loading.
                mBinding.refresh.setVisibility(View.VISIBLE);
                mBinding.rlNodata.setVisibility(View.GONE);
                Log("xx 搜索按钮 ");

                Log("xx type " + type);
                Log("xx title " + title);

                startLoad(4);
                // A new query always starts over at page 1 and replaces rather than appends.
                page = 1;
                flag = false;
                ActivitySearchResult.this.initData();

            }
        });
    }

    private void initData() {
        // Reads the query from the search box on every call, so refresh and load-more use whatever
        // is typed now. Uri.encode percent-escapes reserved characters, so a query such as a b&c
        // becomes a%20b%26c and cannot split the query string.
        title = Uri.encode(mBinding.edittext.getText().toString().trim());
        Log("xx type " + type);
        Log("xx title " + title);
        // Each branch passes a request code that responseSucceed uses to pick the parser: 1
        // company, 2 news, 3 product, 4 circle, 5 need, 6 apply. Every URL also carries the stored
        // area_code and the project id.
        if (type.equals("company")) {
            url = "companys/index?page=" + page + "&title=" + title+"&area_code="+LSharePreference.getInstance(context).getString("area_code")+"&project_id="+Constant.getProjectId(context);
            httpGetRequest(ActivitySearchResult.this, url, null, null, 1);
        } else if (type.equals("news")) {
            // News, circle, need and apply add the user token; company and product do not. With
            // page 2 and query tea, the news URL begins news/index?page=2&title=tea&token=.
            url = "news/index?page=" + page + "&title=" + title + "&token="+ UserUtil.getToken(context)+"&area_code="+LSharePreference.getInstance(context).getString("area_code")+"&project_id="+Constant.getProjectId(context);
            httpGetRequest(ActivitySearchResult.this, url, null, null, 2);
        } else if (type.equals("product")) {
            url = "goods/index?page=" + page + "&title=" + title+"&area_code="+LSharePreference.getInstance(context).getString("area_code")+"&project_id="+Constant.getProjectId(context);
            httpGetRequest(ActivitySearchResult.this, url, null, null, 3);
        } else if (type.equals("circle")) {
            // The circle endpoint takes the query as content instead of title.
            url = "circle/index?page=" + page + "&content=" + title + "&token=" + UserUtil.getToken(context)+"&area_code="+LSharePreference.getInstance(context).getString("area_code")+"&project_id="+Constant.getProjectId(context);
            httpGetRequest(ActivitySearchResult.this, url, null, null, 4);
        } else if (type.equals("need")) {
            // need and apply share pray_for_list and differ only in state, empty for need and 1
            // for apply, so each keeps its own request code and list.
            url = "index/pray_for_list?state=&page=" + page + "&token=" + UserUtil.getToken(context) + "&title=" + title+"&area_code="+LSharePreference.getInstance(context).getString("area_code")+"&project_id="+Constant.getProjectId(context);
            httpGetRequest(ActivitySearchResult.this, url, null, null, 5);
        } else if (type.equals("apply")) {
            url = "index/pray_for_list?state=1&title=" + title + "&page=" + page + "&token=" + UserUtil.getToken(context)+"&area_code="+LSharePreference.getInstance(context).getString("area_code")+"&project_id="+Constant.getProjectId(context);
            httpGetRequest(ActivitySearchResult.this, url, null, null, 6);
        } else if (type.equals("upgrade_product")) {
            // Hits the same goods endpoint as product with an extra empty upgrade_product
            // parameter, and reuses code 3 so results land in the product list and adapter.
            url = "goods/index?page=" + page + "&title=" + title+"&area_code="+LSharePreference.getInstance(context).getString("area_code")+"&project_id="+Constant.getProjectId(context)+"&upgrade_product=";
            httpGetRequest(ActivitySearchResult.this, url, null, null, 3);
        }
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        if (type == 1) {
            stopLoad();
            try {
                JSONObject obj = new JSONObject(s);
                if (obj.getString("code").equals("40000")) {
                    companyListEntity = JSON.parseObject(s, CompanyListEntity.class);
                    if (companyListEntity.getList().getCompany_list().size() == 0) {
                        // An empty page turns load-more off, so no further page is requested until
                        // a later response has results.
                        mBinding.refresh.setLoadMore(false);
                        handler.sendEmptyMessage(3);
                    } else {
                        mBinding.refresh.setLoadMore(true);
                        // On load-more the new items join the list already shown and message 2
                        // redraws; otherwise the list field is replaced and message 11 builds a
                        // new adapter around it.
                        if (flag) {
                            companyList.addAll(companyListEntity.getList().getCompany_list());
                            handler.sendEmptyMessage(2);
                        } else {
                            companyList = companyListEntity.getList().getCompany_list();
                            handler.sendEmptyMessage(11);
                        }
                    }
                } else {
                    Toast(obj.getString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (type == 2) {
            stopLoad();
            try {
                JSONObject jsonObject =new JSONObject(s);
                if (jsonObject.getString("code").equals("40000")) {
                    newsListEntity = JSON.parseObject(s, NewsListEntity.class);
                    if (newsListEntity.getList().getNewslist().size() == 0) {
                        mBinding.refresh.setLoadMore(false);
                        handler.sendEmptyMessage(3);
                    } else {
                        mBinding.refresh.setLoadMore(true);
                        if (flag) {
                            newsList.addAll(newsListEntity.getList().getNewslist());
                            handler.sendEmptyMessage(2);
                        } else {
                            newsList = newsListEntity.getList().getNewslist();
                            handler.sendEmptyMessage(12);
                        }
                    }
                } else {
                    Toast(jsonObject.getString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (type == 3) {
            stopLoad();
            try {
                JSONObject jsonObject=new JSONObject(s);
                if (jsonObject.getString("code").equals("40000")) {
                    productListEntity = JSON.parseObject(s, ProductListEntity.class);
                    if (productListEntity.getList().getProduct_list().size() == 0) {
                        mBinding.refresh.setLoadMore(false);
                        handler.sendEmptyMessage(3);
                    } else {
                        mBinding.refresh.setLoadMore(true);
                        if (flag) {
                            productList.addAll(productListEntity.getList().getProduct_list());
                            handler.sendEmptyMessage(2);
                        } else {
                            productList = productListEntity.getList().getProduct_list();
                            handler.sendEmptyMessage(13);
                        }
                    }
                } else {
                    Toast(jsonObject.getString("hint"));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (type == 4) {
            stopLoad();
            try {
                JSONObject jsonObject=new JSONObject(s);
                if (jsonObject.getString("code").equals("40000")) {
                    circleListEntity = JSON.parseObject(s, MomentsInfo.class);
                    if (circleListEntity.getList().getCircle_list().size() == 0) {
                        mBinding.refresh.setLoadMore(false);
                        handler.sendEmptyMessage(3);
                    } else {
                        mBinding.refresh.setLoadMore(true);
                        if (flag) {
                            circleList.addAll(circleListEntity.getList().getCircle_list());
                            handler.sendEmptyMessage(2);
                        } else {
                            circleList = circleListEntity.getList().getCircle_list();
                            handler.sendEmptyMessage(14);
                        }
                    }
                } else {
                    Toast(jsonObject.getString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (type == 5) {
            stopLoad();
            try {
                JSONObject jsonObject = new JSONObject(s);
                if (jsonObject.getString("code").equals("40000")) {
                    needListEntity = JSON.parseObject(s, NeedListEntity.class);
                    if (needListEntity.getList().getNeed_list().size() == 0) {
                        mBinding.refresh.setLoadMore(false);
                        handler.sendEmptyMessage(3);
                    } else {
                        mBinding.refresh.setLoadMore(true);
                        if (flag) {
                            needList.addAll(needListEntity.getList().getNeed_list());
                            handler.sendEmptyMessage(2);
                        } else {
                            needList = needListEntity.getList().getNeed_list();
                            handler.sendEmptyMessage(15);
                        }
                    }
                } else {
                    Toast(jsonObject.getString("hint"));

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (type == 6) {
            stopLoad();
            stopLoad();
            try {
                JSONObject jsonObject = new JSONObject(s);
                if (jsonObject.getString("code").equals("40000")) {
                    applyListEntity = JSON.parseObject(s, ApplyClassifyEntity.class);
                    if (applyListEntity.getList().getNeed_list().size() == 0) {
                        mBinding.refresh.setLoadMore(false);
                        handler.sendEmptyMessage(3);
                    } else {
                        mBinding.refresh.setLoadMore(true);
                        if (flag) {
                            applyList.addAll(applyListEntity.getList().getNeed_list());
                            handler.sendEmptyMessage(2);
                        } else {
                            applyList = applyListEntity.getList().getNeed_list();
                            handler.sendEmptyMessage(16);
                        }
                    }
                } else {
                    Toast(jsonObject.getString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // On a failed load-more, undoes the page increment so the next pull-up asks for the same
        // page. For example, page 2 failing puts page back at 1, and the next load-more retries
        // page 2. Any failure, first page or later, hides the list and shows the no-data view.
        if (flag) {
            page--;
        }
        stopLoad();
        mBinding.rlNodata.setVisibility(View.VISIBLE);
        mBinding.refresh.setVisibility(View.GONE);
    }

    private void circleLoadData() {
        // Rebuilt on every first page of circle results; a click opens the detail screen with the
        // id of the entry at that position.
        circleSearchAdapter = new CircleSearchAdapter(context, circleList, R.layout.recyclerview_circle_search_item);
        mBinding.rvSearch.setAdapter(circleSearchAdapter);
        circleSearchAdapter.setOnItemClickLitener(new BaseCommonAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", circleList.get(position).getId());
                StartActivity(ActivityDorviFenDetail.class, bundle);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        // A new LinearLayoutManager is attached each time the adapter is rebuilt.
        mBinding.rvSearch.setLayoutManager(new LinearLayoutManager(context));
    }

    private void needLoadData() {
        // need results reuse the product search row layout, and a click passes the need id to its
        // detail screen.
        needSearchAdapter = new NeedSearchAdapter(context, needList, R.layout.recyclerview_product_search_item);
        mBinding.rvSearch.setAdapter(needSearchAdapter);
        needSearchAdapter.setOnItemClickLitener(new BaseCommonAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", needList.get(position).getNeed_id());
                StartActivity(ActivityAsToBuyDetail.class, bundle);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        mBinding.rvSearch.setLayoutManager(new LinearLayoutManager(context));
    }

    private void applyLoadData() {
        // apply results use the same row layout and id field as need but open a different detail
        // screen.
        applySearchAdapter = new ApplySearchAdapter(context, applyList, R.layout.recyclerview_product_search_item);
        mBinding.rvSearch.setAdapter(applySearchAdapter);
        applySearchAdapter.setOnItemClickLitener(new BaseCommonAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", applyList.get(position).getNeed_id());
                StartActivity(ActivityApplyDetail.class, bundle);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        mBinding.rvSearch.setLayoutManager(new LinearLayoutManager(context));
    }

    private void productLoadData() {
        // Serves both product and upgrade_product searches, since both return with code 3.
        Log("xx 初始化产品列表搜索 ");
        productSearchAdapter = new ProductSearchAdapter(context, productList, R.layout.recyclerview_product_search_item);
        mBinding.rvSearch.setAdapter(productSearchAdapter);
        productSearchAdapter.setOnItemClickLitener(new BaseCommonAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", productList.get(position).getProduct_id());
                StartActivity(ActivityProductDetail.class, bundle);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        mBinding.rvSearch.setLayoutManager(new LinearLayoutManager(context));
    }

    private void newsLoadData() {
        // News rows open the information detail screen with the news id.
        newsSearchAdapter = new NewsSearchAdapter(context, newsList, R.layout.recyclerview_news_search_item);
        mBinding.rvSearch.setAdapter(newsSearchAdapter);
        newsSearchAdapter.setOnItemClickLitener(new BaseCommonAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", newsList.get(position).getId());
                StartActivity(ActivityInformationsDetails.class, bundle);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        mBinding.rvSearch.setLayoutManager(new LinearLayoutManager(context));

    }

    private void companyloadData() {
        Log("xx企业列表");
        companySearchAdapter = new CompanySearchAdapter(context, companyList, R.layout.recyclerview_company_search_item);
        mBinding.rvSearch.setAdapter(companySearchAdapter);
        companySearchAdapter.setOnItemClickLitener(new BaseCommonAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", companyList.get(position).getCompany_id());
                // Company clicks go through GoToActivity.gotoCompany rather than StartActivity,
                // with the company id in the bundle.
                GoToActivity.gotoCompany(context, bundle);
            }
            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        mBinding.rvSearch.setLayoutManager(new LinearLayoutManager(context));
    }

    private void initView() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // type falls back to company when the extras carry none; with no extras at all, title and
        // type keep their empty defaults.
        if (bundle != null) {
            title = bundle.getString("title");
            type = bundle.getString("type");
            if (CommonUtil.isEmpty(type)) {
                type = "company";
            }
            Log("xx title " + title);
        }
        // Prefills the box with the incoming query; initData later reads it back from here, not
        // from title.
        mBinding.edittext.setText(title.trim());
        mBinding.toolbar.setTitleTextColor(0xFFFFFFFF);
        mBinding.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        mBinding.toolbar.setNavigationIcon(R.mipmap.ic_back);
        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Load-more stays off until a response with a non-empty page turns it on.
        mBinding.refresh.setLoadMore(false);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {

                // Clears the circle, product, company and news lists that have entries and redraws
                // their adapters before reloading; need and apply lists are not cleared here and
                // are replaced when page 1 returns.
                if (circleList.size() != 0) {
                    circleList.clear();
                    circleSearchAdapter.notifyDataSetChanged();
                }
                if (productList.size() != 0) {
                    productList.clear();
                    productSearchAdapter.notifyDataSetChanged();
                }
                if (companyList.size() != 0) {
                    companyList.clear();
                    companySearchAdapter.notifyDataSetChanged();
                }
                if (newsList.size() != 0) {
                    newsList.clear();
                    newsSearchAdapter.notifyDataSetChanged();
                }

                    Log("xx 下拉刷新 ");
                    Log("xx type " + type);
                    Log("xx title " + title);

                // Pull-to-refresh reuses the current query and restarts from page 1 in replace
                // mode.
                page = 1;
                flag = false;
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // flag must be set before initData so the response appends; page is raised here
                // and lowered again in requestFailure if the request fails.
                flag = true;
                page++;
                initData();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the loading indicator if the activity closes while a request is still pending.
        stopLoad();
    }
}
