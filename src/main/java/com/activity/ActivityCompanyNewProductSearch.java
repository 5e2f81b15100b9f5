/*
 * Shows a company's products in a searchable, sortable, paged list, with a banner carousel above
 * it. The search box, the sort buttons, pull-to-refresh and load-more each set url, page and flag,
 * then call initData to send a GET request. responseSucceed parses the reply into productEntity
 * and listBean and posts a message code to the handler, which builds the carousel and adapters or
 * refreshes them. These shared fields decide which page is fetched and whether results replace or
 * extend listBean, so every trigger must set them before calling initData. fullgrid picks a
 * two-column grid adapter or a single-column list adapter, both reading the same listBean.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.adapter.ProductAdapter;
import com.adapter.SecondaryClassifyListAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.CommonUtil;
import com.common.GoToActivity;
import com.custom.FullyGridLayoutManager;
import com.custom.FullyLinearLayoutManager;
import com.custom.ImageCycleViewHome1;
import com.entity.ProductEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityCompanyNewProductSearchBinding;

/**
 * Implements IHttpRequest so the requests sent by initData report back through responseSucceed or
 * requestFailure.
 */
public class ActivityCompanyNewProductSearch extends BaseActivity implements IHttpRequest {
    private ActivityCompanyNewProductSearchBinding mBinding = null;

    private FullyGridLayoutManager fullyGridLayoutManager;
    private FullyLinearLayoutManager fullyLinearLayoutManager;
    private SecondaryClassifyListAdapter linerAdapter;
    private ProductAdapter productAdapter;
    private ProductEntity productEntity = new ProductEntity();
    /**
     * Rows shown by both adapters. On a replacing load it is swapped for the parsed list object
     * rather than refilled, which is why message 1 builds new adapters.
     */
    private List<ProductEntity.ListBean.ProductListBean> listBean = new ArrayList<>();
    /**
     * Page number sent with the next request. Every fresh query resets it to 1 before calling
     * initData.
     */
    private int page = 1;
    /**
     * True while loading further pages. A successful reply is then appended to listBean, and a
     * failed one rolls page back by one.
     */
    private Boolean flag = false;
    /**
     * True shows the two-column grid adapter; false shows the single-column list adapter.
     */
    private Boolean fullgrid = true;
    /**
     * title holds the percent-encoded search text. url holds the query up to and including
     * "page=", and initData completes it.
     */
    private String title = "",url = "",identification = "";
    /**
     * Two-state toggles for the price, click and news sort buttons. "0" means the next click sends
     * the first nav_id of that button's pair, and "1" means it sends the second.
     */
    private String tprice ="0",tclick = "0",tnews = "0";
    private int layoutTop=0;
    private boolean isMeasured = false;

    /**
     * Message codes: 1 after a replacing load with rows, 2 after rows were appended or the list
     * was cleared, 3 after an empty reply or a grid/list toggle. Every code ends by stopping the
     * loading state and both refresh animations.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                mBinding.loadend.setVisibility(View.GONE);
                //获取轮播图片
                if (productEntity.getList().getCarousel().size() != 0) {
                    initCycle();//轮播图渲染
                }else {
                    mBinding.ivCarousel.setVisibility(View.GONE);
                }
                // New adapters are needed because responseSucceed replaced listBean with a new
                // list object, and older adapters would still hold the previous one.
                productAdapter = new ProductAdapter(context, listBean);
                linerAdapter = new SecondaryClassifyListAdapter(context,listBean);

                // The grid manager is created only here, while the list manager comes from
                // initView.
                fullyGridLayoutManager = new FullyGridLayoutManager(context, 2);
                if (fullgrid){
                    mBinding.ivgrid.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_grids));
                    mBinding.rvProduct.setAdapter(productAdapter);
                    mBinding.rvProduct.setLayoutManager(fullyGridLayoutManager);
                    mBinding.rvProduct.setItemAnimator(new DefaultItemAnimator());
                }else{
                    mBinding.ivgrid.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_lines));
                    mBinding.rvProduct.setAdapter(linerAdapter);
                    mBinding.rvProduct.setLayoutManager(fullyLinearLayoutManager);
                    mBinding.rvProduct.setItemAnimator(new DefaultItemAnimator());
                }
            } else if (msg.what == 2) {
                // The null check covers message 2 sent by a search before any page has arrived,
                // when no adapters exist yet.
                if (productAdapter != null){
                    productAdapter.notifyDataSetChanged();
                    linerAdapter.notifyDataSetChanged();
                }
            } else if (msg.what == 3) {

                // The empty-state view appears only for a replacing query that left no rows. An
                // empty further page keeps the existing rows on screen.
                if (!flag&&listBean.size()==0){
                    mBinding.loadend.setVisibility(View.VISIBLE);
                }
                // Re-applying the adapter and layout manager is how the grid/list toggle takes
                // effect on the rows already loaded.
                if (fullgrid){
                    mBinding.ivgrid.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_grids));
                    mBinding.rvProduct.setAdapter(productAdapter);
                    mBinding.rvProduct.setLayoutManager(fullyGridLayoutManager);
                    mBinding.rvProduct.setItemAnimator(new DefaultItemAnimator());
                }else{
                    mBinding.ivgrid.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_lines));
                    mBinding.rvProduct.setAdapter(linerAdapter);
                    mBinding.rvProduct.setLayoutManager(fullyLinearLayoutManager);
                    mBinding.rvProduct.setItemAnimator(new DefaultItemAnimator());
                }
            }

            // Item clicks are wired only when the latest reply had products, and only the
            // list-mode adapter gets a listener.
            if (productEntity.getList().getProduct_list().size() > 0) {
                ProductItemOnclick();
            }
            stopLoad();
            mBinding.refresh.finishRefresh();
            mBinding.refresh.finishRefreshLoadMore();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated first, because every init method below reaches its views
        // through mBinding.
        mBinding = DataBindingUtil.setContentView(context, R.layout.activity_company_new_product_search);
        initToolBar();
        // title is still empty here, so the first request lists the company's products with no
        // search term.
        url = "goods/index?title=" + title + "&page=";
        initFocusChangeView();
        initView();
        startLoad(4);
        initData();
        initOnClick();
        layoutTop = mBinding.limg.getHeight() + mBinding.limg.getBottom();
    }

    private void initView() {
        fullyLinearLayoutManager = new FullyLinearLayoutManager(context);
        // Turns off nested scrolling for the product list, so it does not take part in nested
        // scrolling with its parent views.
        mBinding.rvProduct.setNestedScrollingEnabled(false);
    }

    private void initFocusChangeView() {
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

    private void initToolBar() {
        mBinding.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The banner height is half the screen width. For example, a 1080-pixel-wide screen gives
        // a 540-pixel banner, a 2:1 shape.
        layoutParams.height = CommonUtil.getScreenWidth(context) / 2;
        mBinding.ivCarousel.setLayoutParams(layoutParams);
    }

    private void initOnClick() {
        mBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mBinding.btnsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uri.encode percent-encodes spaces and reserved characters in the typed text
                // before it goes into the query string.
                title = Uri.encode(mBinding.edittext.getText().toString());
                // A new search starts over with replace mode, page 1 and no nav_id, so any chosen
                // sort is dropped from the query.
                flag = false;
                page = 1;
                url = "goods/index?title="+title+"&page=";
                listBean.clear();
                // Message 2 makes the adapters redraw the now-empty list at once, before the new
                // reply arrives.
                handler.sendEmptyMessage(2);
                startLoad(4);
                initData();
            }
        });

        mBinding.edittext.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Only the key-up of Enter is handled, so a single press triggers one search
                // rather than one for down and one for up.
                if (keyCode==KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP){
                    page = 1;
                    flag = false;
                    title = Uri.encode(mBinding.edittext.getText().toString());
                    url = "goods/index?title="+title+"&page=";
                    listBean.clear();
                    handler.sendEmptyMessage(2);
                    startLoad(4);
                    initData();
                }
                // Returning false leaves the key event unconsumed, so the edit text still gets its
                // normal handling.
                return false;
            }
        });

        // Load-more starts enabled. responseSucceed turns it off when a page comes back empty and
        // on again when rows arrive.
        mBinding.refresh.setLoadMore(true);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
                @Override
                public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                        flag = true;
                        // page is raised before the request, and flag set true makes
                        // responseSucceed append to the list. url keeps the current sort.
                        page++;
                        // Cuts off the page number and company_id that the last initData appended,
                        // so initData can add the new page in their place.
                        url = url.substring(0, url.lastIndexOf("page=") + 5);
                        initData();
                }
                @Override
                public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {

                    // Moves lliner from lineTop1 back to lineTop2 unless it is already there.
                    if (mBinding.lliner.getParent()!=mBinding.lineTop2){
                        mBinding.lineTop1.removeView(mBinding.lliner);
                        mBinding.lineTop2.addView(mBinding.lliner);
                    }
                    flag = false;
                    page = 1;
                    // Refresh rebuilds url from title alone, so the reloaded first page carries no
                    // nav_id.
                    url = "goods/index?title="+title+"&page=";
                    initData();
                }
            });

        mBinding.tvcommon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tprice = "0";
                tclick = "0";
                tnews = "0";
                mBinding.tvcommon.setTextColor(context.getResources().getColor(R.color.app_btn));
                mBinding.tvprice.setTextColor(context.getResources().getColor(R.color.black));
                mBinding.tvclick.setTextColor(context.getResources().getColor(R.color.black));
                mBinding.tvnews.setTextColor(context.getResources().getColor(R.color.black));
                mBinding.ivclick.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_topvsdowns));
                mBinding.ivprice.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_topvsdowns));
                mBinding.ivnews.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_topvsdowns));
                // The common button sends nav_id=0 and resets all three toggles, so the next click
                // on any sort button starts with that button's first nav_id.
                url = "goods/index?title="+title+"&nav_id=0&page=";
                startLoad(4);
                flag = false;
                page = 1;
                initData();
            }
        });
        mBinding.llPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBinding.tvcommon.setTextColor(context.getResources().getColor(R.color.black));
                mBinding.tvprice.setTextColor(context.getResources().getColor(R.color.app_btn));
                mBinding.tvclick.setTextColor(context.getResources().getColor(R.color.black));
                mBinding.tvnews.setTextColor(context.getResources().getColor(R.color.black));
                mBinding.ivclick.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_topvsdowns));
                mBinding.ivnews.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_topvsdowns));
                tclick = "0";
                tnews = "0";
                // First click: nav_id=1, up icon, tprice becomes "1". Second click: nav_id=2, down
                // icon, tprice returns to "0". The other two toggles were reset above, so
                // switching buttons always restarts at the first value.
                switch (tprice){
                    case "0":
                        url = "goods/index?title="+title+"&nav_id=1&page=";
                        mBinding.ivprice.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_tops));
                        tprice = "1";
                        break;
                    case "1":
                        url = "goods/index?title="+title+"&nav_id=2&page=";
                        mBinding.ivprice.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_downs));
                        tprice = "0";
                        break;
                }
                // Sort clicks do not clear listBean. With flag false, a reply with rows replaces
                // it through message 1.
                startLoad(4);
                flag = false;
                page = 1;
                initData();
            }
        });
        mBinding.llClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBinding.tvcommon.setTextColor(context.getResources().getColor(R.color.black));
                mBinding.tvprice.setTextColor(context.getResources().getColor(R.color.black));
                mBinding.tvclick.setTextColor(context.getResources().getColor(R.color.app_btn));
                mBinding.tvnews.setTextColor(context.getResources().getColor(R.color.black));
                mBinding.ivnews.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_topvsdowns));
                mBinding.ivprice.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_topvsdowns));
                tprice = "0";
                tnews = "0";
                // Same two-step cycle as price, with nav_id=3 on the first click and nav_id=4 on
                // the second.
                switch (tclick){
                    case "0":
                        url = "goods/index?title="+title+"&nav_id=3&page=";
                        mBinding.ivclick.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_tops));
                        tclick = "1";
                        break;
                    case "1":
                        url = "goods/index?title="+title+"&nav_id=4&page=";
                        mBinding.ivclick.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_downs));
                        tclick = "0";
                        break;
                }
                startLoad(4);
                flag = false;
                page = 1;
                initData();
            }
        });
        mBinding.llNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBinding.tvcommon.setTextColor(context.getResources().getColor(R.color.black));
                mBinding.tvprice.setTextColor(context.getResources().getColor(R.color.black));
                mBinding.tvclick.setTextColor(context.getResources().getColor(R.color.black));
                mBinding.tvnews.setTextColor(context.getResources().getColor(R.color.app_btn));
                mBinding.ivclick.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_topvsdowns));
                mBinding.ivprice.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_topvsdowns));
                tprice = "0";
                tclick = "0";
                // This button's cycle sends nav_id=6 on the first click and nav_id=5 on the
                // second.
                switch (tnews){
                    case "0":
                        url = "goods/index?title="+title+"&nav_id=6&page=";
                        mBinding.ivnews.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_tops));
                        tnews = "1";
                        break;
                    case "1":
                        url = "goods/index?title="+title+"&nav_id=5&page=";
                        mBinding.ivnews.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_downs));
                        tnews = "0";
                        break;
                }
                startLoad(4);
                flag = false;
                page = 1;
                initData();
            }
        });

        mBinding.llgrid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggling only rebinds the rows already loaded through message 3. No new request
                // is sent.
                if (fullgrid){
                    fullgrid = false;
                    handler.sendEmptyMessage(3);
                }else {
                    fullgrid = true;
                    handler.sendEmptyMessage(3);
                }
            }
        });
    }

    /**
     * Every caller sets url to end with "page="; the page and the company id from the intent
     * follow it. For title "shoe" and page 2 this gives "goods/index?title=shoe&page=2&company_id="
     * plus the id, and a later call replaces both.
     */
    private void initData() {
        // getStringExtra reads the company id from the launching intent on every call, so every
        // page request carries the same id.
        url = url.substring(0, url.lastIndexOf("page=") + 5) + page + "&company_id=" + getIntent().getStringExtra("company_id");
        // The reply comes back through responseSucceed on success or through requestFailure on an
        // I/O error.
        httpGetRequest(this, url, null, null, 0);
    }

    /**
     * Positions index listBean, which is the list the adapter was built on, so a click opens the
     * product detail page for that row's product_id.
     */
    private void ProductItemOnclick() {
        if (linerAdapter!=null){
            linerAdapter.setOnItemClickLitener(new SecondaryClassifyListAdapter.OnItemClickLitener() {
                @Override
                public void onItemClick(View view, int position) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", listBean.get(position).getProduct_id());
                    StartActivity(ActivityProductDetail.class, bundle);
                }
            });
        }
    }

    /**
     * Carousel callbacks: displayImage loads each banner image, and onImageClick routes a tap by
     * the keyword found in that banner's url.
     */
    private ImageCycleViewHome1.ImageCycleViewListener mAdCycleViewListener = new ImageCycleViewHome1.ImageCycleViewListener() {
        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            LoadImage(imageView, imageURL);
        }

        @Override
        public void onImageClick(Map<String, String> info, int postion, View imageView) {
            Bundle bundle = new Bundle();
            // Keywords are tested in order and the first match wins. The id is the text after
            // "&id="; for a url such as "x?a=news_detail&id=12", split gives "12".
            if (productEntity.getList().getCarousel().get(postion).getUrl().contains("news_detail")) {
                bundle.putString("id", productEntity.getList().getCarousel().get(postion).getUrl().toString().split("&id=")[1]);
                StartActivity(ActivityInformationsDetails.class, bundle);
            } else if (productEntity.getList().getCarousel().get(postion).getUrl().contains("need_detail")) {
                bundle.putString("id", productEntity.getList().getCarousel().get(postion).getUrl().toString().split("&id=")[1]);
                StartActivity(ActivityAsToBuyDetail.class, bundle);
            } else if (productEntity.getList().getCarousel().get(postion).getUrl().contains("company_home")) {
                bundle.putString("id", productEntity.getList().getCarousel().get(postion).getUrl().toString().split("&id=")[1]);
                GoToActivity.gotoCompany(context, bundle);
            } else if (productEntity.getList().getCarousel().get(postion).getUrl().contains("product_detail")) {
                bundle.putString("id", productEntity.getList().getCarousel().get(postion).getUrl().toString().split("&id=")[1]);
                StartActivity(ActivityProductDetail.class, bundle);
            } else {
                // A url matching no keyword is passed whole to the web page activity.
                bundle.putString("url", productEntity.getList().getCarousel().get(postion).getUrl());
                StartActivity(ActivityWeb.class, bundle);
            }
        }
    };

    private void initCycle() {
        // Each map's "id" entry holds the banner's full url and its "image" entry holds the
        // thumbnail. The carousel view reads both keys.
        ArrayList<Map<String, String>> list = new ArrayList<>();
        for (int i = 0; i < productEntity.getList().getCarousel().size(); i++) {
            Map<String, String> map = new HashMap<>();
            map.put("id", productEntity.getList().getCarousel().get(i).getUrl());
            map.put("image", productEntity.getList().getCarousel().get(i).getThumbnail());
            list.add(map);
        }
        mBinding.ivCarousel.setImageResources(list, mAdCycleViewListener);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        stopLoad();
        try {

            JSONObject jsonObject = new JSONObject(s);
            // Only code "40000" is treated as data. Any other code shows the reply's hint text
            // instead, and a missing hint or malformed JSON ends in the catch below.
            if (jsonObject.optString("code").equals("40000")) {
                productEntity = JSON.parseObject(s, ProductEntity.class);
                // An empty page turns load-more off and sends message 3, leaving listBean as it
                // was.
                if (productEntity.getList().getProduct_list().size() == 0) {
                    mBinding.refresh.setLoadMore(false);
                    handler.sendEmptyMessage(3);
                } else {
                    mBinding.refresh.setLoadMore(true);
                    // In append mode the new rows are added to the shared list and message 2
                    // redraws them. Otherwise listBean becomes the parsed list and message 1
                    // rebuilds the adapters.
                    if (flag) {
                        listBean.addAll(productEntity.getList().getProduct_list());
                        handler.sendEmptyMessage(2);
                    } else {
                        listBean = productEntity.getList().getProduct_list();
                        handler.sendEmptyMessage(1);
                    }
                }
            } else {
                Toast(jsonObject.getString("hint"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // Rolls back the page that failed. If page 3 fails, page returns to 2, so the next
        // load-more asks for page 3 again.
        if (flag) {
            page--;
        }
        stopLoad();
        // Both refresh animations are stopped here directly, because a failed request never
        // reaches the handler.
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishRefreshLoadMore();
    }
}
