/*
 * Shows a paged, sortable product list for one category and company, with a carousel on top and a
 * switch between a two-column grid and a single-column list. Every load goes through initData,
 * which puts the current page number at the end of the shared url string and passes it to
 * OkHttp.GetRequest. responseSucceed parses the reply and posts a message code to handler, which
 * builds or refreshes the two adapters. The sort buttons, search and pull-to-refresh rebuild url
 * and reset page to 1, while load-more bumps page and sets flag so results are appended instead of
 * replacing the list.
 */
package com.quarevex;

import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.activity.ActivityProductDetail;
import com.adapter.ProductAdapter;
import com.adapter.SecondaryClassifyListAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.ClassUtils;
import com.common.Constant;
import com.common.LSharePreference;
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
import org.obvaren.ihuihao.databinding.FragmentCategoryProductBinding;

public class FragmentCategoryProduct extends
        BaseFragment implements IHttpRequest {
    /**
     * Single-column adapter; it is rebuilt alongside productAdapter in message 1, and only it gets
     * the item click listener.
     */
    private SecondaryClassifyListAdapter linerAdapter;
    private FragmentCategoryProductBinding mBinding;
    private ProductEntity productEntity = new ProductEntity();
    private ArrayList<Map<String, String>> list;
    private ProductAdapter productAdapter;
    private FullyGridLayoutManager fullyGridLayoutManager;
    private FullyLinearLayoutManager fullyLinearLayoutManager;
    /**
     * List shared with both adapters, so in-place changes (addAll, clear) only need
     * notifyDataSetChanged; a reassignment needs new adapters.
     */
    private List<ProductEntity.ListBean.ProductListBean> listBean = new ArrayList();
    /**
     * Page number sent to the server, starting at 1; load-more increments it and every URL rebuild
     * resets it to 1.
     */
    private int page = 1;
    /**
     * True only during load-more, meaning the next response is appended to listBean; false means
     * it replaces the list.
     */
    private Boolean flag = false;
    /**
     * True shows the two-column grid with productAdapter, false the linear list with linerAdapter.
     */
    private Boolean fullgrid = true;
    /**
     * Holds the search text after Uri.encode; setUpdate puts it into the URL.
     */
    private String title = "";
    private String cid ="";
    private String company_id="";
    /**
     * Base query that always ends with "page=" followed by at most the current page number, which
     * initData keeps in sync.
     */
    private String url = "";
    private int layoutTop = 0;
    /**
     * Sort code "0" to "6", set by the sort buttons; each pair 1/2, 3/4, 5/6 alternates on
     * repeated taps of the same button.
     */
    private String nav_id = "0";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_category_product, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Built once before the arguments are read so url is never empty, even when the fragment
        // has no arguments.
        url = "goods/index?category_id=" + cid + "&title=" + title + "&company_id=" +company_id+ "&page=";
        if (getArguments() != null) {
            cid = getArguments().getString("cid");
            company_id = getArguments().getString("company_id");
            url = "goods/index?category_id=" + cid + "&title=" + title + "&company_id=" +company_id+ "&page=";
        }
        // The views must exist before initData runs, because initData reads url and sends the
        // request whose reply touches mBinding.
        startLoad(4);
        initView();
        initData();
        initOnClick();
        layoutTop = mBinding.limg.getHeight()+mBinding.limg.getBottom();
    }

    public void search(String title) {
        this.title = Uri.encode(title);
        flag = false;
        page = 1;
        url = "goods/index?category_id=" + cid + "&title=" + title + "&nav_id=" + nav_id + "&company_id=" +company_id+ "&page=";
        // Clears the same list the adapters hold, then message 2 redraws them empty before the new
        // page 1 arrives.
        listBean.clear();
        handler.sendEmptyMessage(2);
        initData();
    }

    private void initView() {
        // Template "4" hides the button for sort codes 3 and 4, so only the other sort options are
        // offered.
        if (LSharePreference.getInstance(context).getString("index_template").equals("4")) {
            mBinding.llClick.setVisibility(View.GONE);
        }

        // Created only once, unlike the grid manager, which message 1 recreates on every
        // first-page load.
        fullyLinearLayoutManager = new FullyLinearLayoutManager(context);
        mBinding.rvProduct.setNestedScrollingEnabled(false);

    }

    private void initOnClick() {
        // Retry repeats the request for the current url and page; after a failed load-more, page
        // has already been incremented, so the same next page is asked for again.
        mBinding.include.btnOk.setOnClickListener(v -> {
            initData();
        });
        mBinding.refresh.setLoadMore(true);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                flag = true;
                ++page;
                initData();
            }

            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Moves lliner back into lineTop2 only when it sits somewhere else, so a repeated
                // refresh doesn't add the view twice.
                if (mBinding.lliner.getParent() != mBinding.lineTop2) {
                    mBinding.lineTop1.removeView(mBinding.lliner);
                    mBinding.lineTop2.addView(mBinding.lliner);
                }
                flag = false;
                page = 1;
                initData();
            }
        });
        mBinding.tvcommon.setOnClickListener(v -> {
            nav_id = "0";
            setUpdate(nav_id);
        });
        mBinding.llPrice.setOnClickListener(v -> {
            // A first tap always picks the ascending code: from "0" or "2" it goes to "1", and
            // only from "1" to "2".
            if (nav_id.equals("1")) {
                nav_id = "2";
                setUpdate("2");
            } else {
                nav_id = "1";
                setUpdate("1");
            }
        });
        mBinding.llClick.setOnClickListener(v -> {
            if (nav_id.equals("3")) {
                nav_id = "4";
                setUpdate("4");
            } else {
                nav_id = "3";
                setUpdate("3");
            }
        });
        mBinding.llNews.setOnClickListener(v -> {
            if (nav_id.equals("5")) {
                nav_id = "6";
                setUpdate("6");
            } else {
                nav_id = "5";
                setUpdate("5");
            }
        });

        // Both branches only flip fullgrid; message 3 then swaps adapter, layout manager and icon
        // to match.
        mBinding.llgrid.setOnClickListener(v -> {
            if (fullgrid) {
                fullgrid = false;
                handler.sendEmptyMessage(3);
            } else {
                fullgrid = true;
                handler.sendEmptyMessage(3);
            }
        });
    }

    private void initData() {
        startLoad(4);
        // A fresh url ends with "=", so the page is appended: "...&page=" with page 1 gives
        // "...&page=1". Otherwise everything after the last "=" is replaced: "...&page=1" with
        // page 2 gives "...&page=2". This only works because page is always the last parameter in
        // url.
        if (url.substring(url.length() - 1).equals("=")) {
            url = url + page;
        } else {
            String oldUrl = url.substring(0, url.lastIndexOf("=") + 1);
            url = oldUrl + page;
        }
        // area_code and project_id are added to the request only, not stored in url, so url still
        // ends with the page value for the next call.
        OkHttp.GetRequest(this, url+ "&area_code=" + LSharePreference.getInstance(context).getString("area_code")+"&project_id=" + Constant.getProjectId(context), null, null, 0);
    }

    /**
     * Message codes: 1 is a new first page, 2 is a change inside listBean, 3 is an empty page or a
     * layout switch.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            stopLoad();
            if (msg.what == 1) {
                mBinding.loadend.setVisibility(View.GONE);
                if (productEntity.getList().getCarousel().size() != 0) {
                    initCycle();
                } else {
                    mBinding.ivCarousel.setVisibility(View.GONE);
                }
                // New adapters are needed here because responseSucceed has just pointed listBean
                // at a different list object.
                productAdapter = new ProductAdapter(context, listBean);
                linerAdapter = new SecondaryClassifyListAdapter(context, listBean);
                fullyGridLayoutManager = new FullyGridLayoutManager(context, 2);
                if (fullgrid) {
                    mBinding.ivgrid.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_grids));
                    mBinding.rvProduct.setAdapter(productAdapter);
                    mBinding.rvProduct.setLayoutManager(fullyGridLayoutManager);
                    mBinding.rvProduct.setItemAnimator(new DefaultItemAnimator());
                } else {
                    mBinding.ivgrid.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_lines));
                    mBinding.rvProduct.setAdapter(linerAdapter);
                    mBinding.rvProduct.setLayoutManager(fullyLinearLayoutManager);
                    mBinding.rvProduct.setItemAnimator(new DefaultItemAnimator());

                }
            } else if (msg.what == 2) {
                if (productAdapter != null) {
                    productAdapter.notifyDataSetChanged();
                    linerAdapter.notifyDataSetChanged();
                }
            } else if (msg.what == 3) {
                // The empty notice is shown only when a first-page load returns nothing; an empty
                // load-more page leaves the items in place.
                if (!flag && listBean.size() == 0) {
                    mBinding.loadend.setVisibility(View.VISIBLE);
                }
                if (fullgrid) {
                    mBinding.ivgrid.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_grids));
                    mBinding.rvProduct.setAdapter(productAdapter);
                    mBinding.rvProduct.setLayoutManager(fullyGridLayoutManager);
                    mBinding.rvProduct.setItemAnimator(new DefaultItemAnimator());
                } else {
                    mBinding.ivgrid.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_lines));
                    mBinding.rvProduct.setAdapter(linerAdapter);
                    mBinding.rvProduct.setLayoutManager(fullyLinearLayoutManager);
                    mBinding.rvProduct.setItemAnimator(new DefaultItemAnimator());
                }
            }
            // Re-attaches the click listener after every message while the latest response had
            // products, since message 1 replaces linerAdapter.
            if (productEntity.getList().getProduct_list().size() > 0) {
                ProductItemOnclick();
            }
            stopLoad();
            mBinding.refresh.finishRefresh();
            mBinding.refresh.finishRefreshLoadMore();
        }
    };

    private void ProductItemOnclick() {
        if (linerAdapter != null) {
            linerAdapter.setOnItemClickLitener(new SecondaryClassifyListAdapter.OnItemClickLitener() {
                @Override
                public void onItemClick(View view, int position) {
                    Bundle bundle = new Bundle();
                    // Position indexes listBean, so the adapter and listBean must refer to the
                    // same list.
                    bundle.putString("id", listBean.get(position).getProduct_id());
                    StartActivity(ActivityProductDetail.class, bundle);
                }
            });
        }
    }


    private void initCycle() {
        // The field is rebuilt per load because the carousel click handler reads it by position.
        list = new ArrayList<>();
        for (int i = 0; i < productEntity.getList().getCarousel().size(); i++) {
            Map<String, String> map = new HashMap<>();
            // The key "id" holds the carousel item's URL, not an identifier.
            map.put("id", productEntity.getList().getCarousel().get(i).getUrl());
            map.put("image", productEntity.getList().getCarousel().get(i).getThumbnail());
            map.put("href_type", productEntity.getList().getCarousel().get(i).getHref_type());
            map.put("href_model", productEntity.getList().getCarousel().get(i).getHref_model());
            list.add(map);
        }
        mBinding.ivCarousel.setImageResources(list, mAdCycleViewListener);
    }

    /**
     * 广告栏监听
     */
    private ImageCycleViewHome1.ImageCycleViewListener mAdCycleViewListener = new ImageCycleViewHome1.ImageCycleViewListener() {
        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            LoadImage(imageView, imageURL);
        }

        @Override
        public void onImageClick(Map<String, String> info, int postion, View imageView) {
            // Passes the whole list and the tapped position, so the list order must match the
            // images handed to ivCarousel.
            ClassUtils.ivCarousel(context, list, postion);
        }
    };

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        mBinding.include.layout.setVisibility(View.GONE);
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishRefreshLoadMore();
        try {
            JSONObject jsonObject = new JSONObject(s);
            // Only code "40000" is parsed as a product page. Any other code shows its "hint" text,
            // and a missing hint throws JSONException, which is caught and logged, and the error layout is shown.
            if (jsonObject.optString("code").equals("40000")) {
                productEntity = JSON.parseObject(s, ProductEntity.class);
                // An empty page turns load-more off, which stops further page increments until a
                // refresh or new sort turns it back on.
                if (productEntity.getList().getProduct_list().size() == 0) {
                    mBinding.refresh.setLoadMore(false);
                    handler.sendEmptyMessage(3);
                } else {
                    mBinding.refresh.setLoadMore(true);
                    if (flag) {
                        // Appending to the list the adapters already hold is why message 2 only
                        // needs notifyDataSetChanged.
                        listBean.addAll(productEntity.getList().getProduct_list());
                        handler.sendEmptyMessage(2);
                    } else {
                        // Takes the parsed list object itself, so message 1 must build new
                        // adapters over it.
                        listBean = productEntity.getList().getProduct_list();
                        handler.sendEmptyMessage(1);
                    }
                }
            } else {
                stopLoad();
                Toast(jsonObject.getString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            stopLoad();
            mBinding.include.layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishRefreshLoadMore();
        // Shows the error layout whose btnOk retries through initData.
        mBinding.include.layout.setVisibility(View.VISIBLE);
    }


    /*刷新列表*/
    private void setUpdate(String nav_id) {
        // All labels and arrows are reset first so only the chosen sort is highlighted; for
        // example, code "4" turns tvclick to app_btn with the down arrow.
        mBinding.tvcommon.setTextColor(context.getResources().getColor(R.color.black));
        mBinding.tvprice.setTextColor(context.getResources().getColor(R.color.black));
        mBinding.tvclick.setTextColor(context.getResources().getColor(R.color.black));
        mBinding.tvnews.setTextColor(context.getResources().getColor(R.color.black));

        mBinding.ivclick.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_topvsdowns));
        mBinding.ivprice.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_topvsdowns));
        mBinding.ivnews.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_topvsdowns));
        switch (nav_id) {
            case "0":
                mBinding.tvcommon.setTextColor(context.getResources().getColor(R.color.app_btn));
                break;
            case "1":
                mBinding.tvprice.setTextColor(context.getResources().getColor(R.color.app_btn));
                mBinding.ivprice.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_tops));
                break;
            case "2":
                mBinding.tvprice.setTextColor(context.getResources().getColor(R.color.app_btn));
                mBinding.ivprice.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_downs));
                break;
            case "3":
                mBinding.tvclick.setTextColor(context.getResources().getColor(R.color.app_btn));
                mBinding.ivclick.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_tops));
                break;
            case "4":
                mBinding.tvclick.setTextColor(context.getResources().getColor(R.color.app_btn));
                mBinding.ivclick.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_downs));
                break;
            case "5":
                mBinding.tvnews.setTextColor(context.getResources().getColor(R.color.app_btn));
                mBinding.ivnews.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_tops));
                break;
            case "6":
                mBinding.tvnews.setTextColor(context.getResources().getColor(R.color.app_btn));
                mBinding.ivnews.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_downs));
                break;
        }
        // The parameter shadows the nav_id field, but every caller passes the value just stored in
        // the field, so both agree.
        url = "goods/index?title=" + title + "&nav_id=" + nav_id + "&category_id=" + cid + "&company_id=" + company_id + "&page=";
        // Resets to a fresh first page, so the response replaces listBean through message 1.
        flag = false;
        page = 1;
        initData();
    }
}
