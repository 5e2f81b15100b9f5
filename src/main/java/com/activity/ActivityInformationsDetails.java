/*
 * Shows one news item with its comments. It fetches the item as JSON by id and page, and keeps
 * `page` and `flag` as shared paging state. `responseSucceed` uses `flag` to choose between
 * rebuilding the list and appending to it. A first page or a refresh builds a new adapter whose
 * header holds a WebView that loads the article. Later pages only add comments. The collect, share
 * and comment-post helpers are built with this activity as their listener, so their results return
 * through `Collect`, `shareIndustryCircle` and `onRefeshs`.
 */
package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebView;

import com.adapter.InformationsNewDetailsAdapter;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.Collects;
import com.common.CommonUtil;
import com.common.Constant;
import com.common.UserUtil;
import com.entity.InformationDetailsNewEntity;
import com.dorvifen.utils.InputMethodUtils;
import com.google.gson.Gson;
import com.telbelix.model.InformationsModel;
import com.telbelix.presenter.MyWebView;
import com.telbelix.presenter.SharePresenter;
import com.telbelix.view.IInformationsRefesh;
import com.telbelix.view.IMyWebView;
import com.telbelix.view.IShare;
import com.view.interfaces.ICollects;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

import okhttp3.Request;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityInformationsDetailsBinding;
import org.obvaren.ihuihao.databinding.RvInformationsHadeItemBinding;

/**
 * 资讯详情
 */
public class ActivityInformationsDetails extends BaseActivity
        implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, ICollects, IMyWebView, IShare, IInformationsRefesh {

    private ActivityInformationsDetailsBinding mBinding = null;
    private InformationDetailsNewEntity mEntity = null;
    private InformationsNewDetailsAdapter mAdapter = null;
    private RvInformationsHadeItemBinding mHadeItemBinding = null;
    /**
     * Both come from the intent extras in `initView`, and `id` goes into every request URL.
     */
    private String id = "", guideurl = ""; //资讯id   引导页url
    /**
     * The comment page to request next. It goes up before a load-more request and back down if
     * that request fails.
     */
    private int page = 1; //页数
    private final static int NOE = 1;
    /**
     * The character limit for comment text, checked in `afterTextChanged`.
     */
    private final static int THREE = 300;
    /**
     * False makes the next response rebuild the list (first page or refresh); true makes it append
     * comments (load more).
     */
    private boolean flag = false;
    /**
     * Built in `initView` with this activity as listener; the result comes back through
     * `Collect(int)`.
     */
    private Collects mCollects = null;
    private MyWebView mDetailWeb = null;
    private SharePresenter mSharePresenter = null;
    /**
     * Posts comments; a successful post calls back into `onRefeshs`.
     */
    private InformationsModel mModel = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = (ActivityInformationsDetailsBinding) DataBindingUtil.setContentView(this, R.layout.activity_informations_details);
        initToolBar(mBinding.toolbar);
        // `initView` must run before `initData`, because it reads `id` from the extras and creates
        // the helpers and header binding that the response handler uses.
        startLoad(NOE);
        initView();
        initData(page);
        initClick();
    }

    private void initClick() {
        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only when the extra holds the literal "guideurl" does it open `ActivityMainHome`
                // before finishing; otherwise back just finishes.
                if (guideurl != null && guideurl.equals("guideurl")) {
                    Log("guide");
                    StartActivity(ActivityMainHome.class);
                }
                finish();
            }
        });

        //监听编辑框
        mBinding.etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Past 300 characters a toast is shown and the send button is hidden.
                if (mBinding.etComment.length() > THREE) {
                    Toast(getString(R.string.tips_words_size300));
                    mBinding.btn.setVisibility(View.GONE);
                } else if (mBinding.etComment.length() >= 1) {
                    mBinding.btn.setVisibility(View.VISIBLE);
                    mBinding.tvComment.setVisibility(View.GONE);
                } else {
                    mBinding.btn.setVisibility(View.GONE);
                    mBinding.tvComment.setVisibility(View.VISIBLE);
                }
            }
        });

        //收藏
        mBinding.ivCollec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserUtil.isLogin(context)) {
                    // The stored code picks the operation: "40005" sends operation 1 and "40006"
                    // sends operation 2. `Collect` then swaps the code, so each tap toggles.
                    // Nothing happens unless `UserUtil.isLogin` returns true.
                    if (mEntity.getList().getNews().getCollect_code().equals("40005")) { //收藏
                        startLoad(NOE);
                        mCollects.collect(context, "", "1", id, 1);
                    } else if (mEntity.getList().getNews().getCollect_code().equals("40006")) { //取消收藏
                        startLoad(NOE);
                        mCollects.collect(context, null, "1", id, 2);
                    }
                }
            }
        });


        //分享
        mBinding.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing is skipped until a response has filled the entity's list.
                if (mEntity.getList() == null) return;
                mSharePresenter.initShare(mEntity.getList().getShareInfo().getShareTitle(),
                        mEntity.getList().getShareInfo().getShareDesc(),
                        mEntity.getList().getShareInfo().getShareUrl(),
                        mEntity.getList().getShareInfo().getShareImg(), false);
            }
        });

        //发布评论
        mBinding.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserUtil.isLogin(context)) {
                    // The text is sent as typed along with the news id.
                    mModel.sendComment(mBinding.etComment.getText().toString(), id);
                }
            }
        });
    }

    private void initView() {
        mEntity = new InformationDetailsNewEntity();
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            id = bundle.getString("id");
            Log("====---" + id);
            guideurl = bundle.getString("guideurl");
            // An empty or missing id shows a toast and closes the screen.
            if (CommonUtil.isEmpty(id)) {
                Toast("资讯已被删除");
                finish();
            }
        }

        mCollects = new Collects(this);
        mBinding.swipe.setOnRefreshListener(this);
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_swipe_color));
        mSharePresenter = new SharePresenter(context, this);
        mModel = new InformationsModel(context, this);
        // A header binding exists before the first answer, for onPause and onDestroy.
        getHeadView();
    }

    private View getHeadView() {
        // The view is inflated without a parent and bound. Each call replaces `mHadeItemBinding`,
        // so the field always points at the newest header.
        View view = View.inflate(context, R.layout.rv_informations_hade_item, null);
        mHadeItemBinding = (RvInformationsHadeItemBinding) DataBindingUtil.bind(view);
        return view;
    }

    @Override
    public void onRefresh() { //刷新
        // Resetting to page 1 with `flag` false makes the response rebuild the adapter instead of
        // appending to it.
        page = 1;
        flag = false;
        initData(page);
    }

    private void initData(int page) {
        // For example, id "42" and page 2 give "news/item/?news_id=42&page=2&token=…", and the
        // next line appends the project id.
        String url = "news/item/?news_id=" + id + "&page=" + page + "&token=" + UserUtil.getToken(context);
        httpGetRequest(this, url + "&project_id=" + Constant.getProjectId(context), null, mBinding.swipe, 0);
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        stopLoad();
        Gson gson = new Gson();
        // Every response replaces the whole entity, so the collect code, share info and images
        // reflect the latest page fetched.
        mEntity = gson.fromJson(s, InformationDetailsNewEntity.class);
        if (!flag) {
            getUrlData();
        } else {
            getUrlAddData();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        // Only a failed load-more rolls the page back, so the next attempt asks for the same page;
        // for example, page 3 fails, page becomes 2, and the retry asks for 3 again.
        if (flag && page > 1) {
            page--;
        }
    }

    private void getUrlAddData() { //请求到的分页数据
        mAdapter.addData(mEntity.getList().getNews().getComment_list());
        // An empty comment page means no more data: loading stops and a footer view is added under
        // the list.
        if (mEntity.getList().getNews().getComment_list().size() == 0) { //无更多数据
            mAdapter.loadComplete();
            View view = View.inflate(context, R.layout.item_head, null);
            mAdapter.addFooterView(view);
        }
    }

    private void getUrlData() {
        // Each rebuild makes a new adapter and a new header. The old WebView is kept so it can be
        // destroyed after the new adapter replaces it in the RecyclerView.
        mAdapter = new InformationsNewDetailsAdapter(context, mEntity.getList().getNews().getComment_list());
        WebView oldWeb = mHadeItemBinding.webView;
        mAdapter.addHeaderView(getHeadView());

        // Wraps the new header's WebView; link clicks and the page title come back through
        // `getWebUrl` and `getWebTitle`.
        mDetailWeb = new MyWebView(context, mHadeItemBinding.webView, this);

        mAdapter.setOnLoadMoreListener(this);
        mBinding.rvView.setAdapter(mAdapter);
        oldWeb.destroy();
        initAssignment();
        mDetailWeb.initView(mEntity.getList().getNews().getWeburl());
        // Clears any no-more-data footer left from an earlier round of paging.
        mAdapter.removeAllFooterView();
    }

    /**
     * 为控件赋值
     */
    private void initAssignment() {
        /*收藏*/
        if (mEntity.getList().getNews().getCollect_code().equals("40005")) { //收藏
            // "40005" shows the not-collected icon and "40006" the collected one, matching what
            // the click handler will send.
            mBinding.ivCollec.setBackgroundResource(R.mipmap.ic_collectn);
        } else if (mEntity.getList().getNews().getCollect_code().equals("40006")) { //取消收藏
            mBinding.ivCollec.setBackgroundResource(R.mipmap.ic_collects);
        }

        // The same comment count fills the header label in brackets and the bottom bar text.
        mHadeItemBinding.tvCommentNum.setText("(" + mEntity.getList().getNews().getComment_count() + ")");
        mBinding.tvComment.setText(getString(R.string.comment) + mEntity.getList().getNews().getComment_count()); //评论条数
    }

    @Override
    public void onLoadMoreRequested() { //加载更多
        // The page goes up before the request; `requestFailure` undoes it if the request fails.
        page++;
        flag = true;
        initData(page);
    }

    /**
     * 收藏操作
     */
    @Override
    public void Collect(int type) {
        stopLoad();
        // Type 1 means collected, so the code becomes "40006" and the next tap uncollects; any
        // other type sets it back to "40005".
        if (type == 1) { //收藏成功
            Toast(getString(R.string.tips_collect_confirm));
            mBinding.ivCollec.setBackgroundResource(R.mipmap.ic_collects);
            mEntity.getList().getNews().setCollect_code("40006");
        } else {
            Toast(getString(R.string.tips_collect_cancle));
            mBinding.ivCollec.setBackgroundResource(R.mipmap.ic_collectn);
            mEntity.getList().getNews().setCollect_code("40005");
        }
    }

    /**
     * 获取Webview 的连接  处理跳转详情
     *
     * @param view
     * @param url
     */
    @Override
    public void getWebUrl(WebView view, String url) {
        // A URL such as "…flag=clickimg&index=3" splits to "3" and opens the image preview at
        // position 3 with all of the content images. Any other URL loads in the same WebView.
        if (url.contains("flag=clickimg&index=")) {
            String[] split = url.split("&index=");
            int index = Integer.parseInt(split[1]);
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("list", (ArrayList<String>) mEntity.getList().getNews().getContent_img());
            bundle.putInt("position", index);
            bundle.putString("flag", "flagtwo");
            StartActivity(ActivityImageWebPerview.class, bundle);
        } else {
            view.loadUrl(url);
        }
    }

    /**
     * 获取Webview 的标题
     *
     * @param title
     */
    @Override
    public void getWebTitle(String title) {
        mBinding.title.setText(title.toString());
    }


    @Override
    public void shareIndustryCircle() {
        if (UserUtil.isLogin(context)) {
            Bundle bundle = new Bundle();
            bundle.putString("share_model", "news_detail");
            // Passes the news id, its title and at most the first content image, or an empty list
            // if there is none.
            bundle.putString("data_id", mEntity.getList().getNews().getId());
            bundle.putString("content", mEntity.getList().getNews().getTitle());
            ArrayList<String> list = new ArrayList<>();
            if (mEntity.getList().getNews().getContent_img().size() > 0) {
                list.add(mEntity.getList().getNews().getContent_img().get(0));
            }
            bundle.putStringArrayList("list", list);//分享朋友圈获取资讯第一张图片
            StartActivity(ActivityDorviFenPublishNew.class, bundle);
        }
    }

    @Override
    public void onRefeshs(int type, int position) { //评论成功后
        mBinding.etComment.setText("");
        ToastComment(getString(R.string.tips_comment_success));
        // Reloads from page 1, so the new comment shows at the top of a rebuilt list.
        clearFouse();
        onRefresh();
    }

    private void clearFouse() {
        // The keyboard is hidden only when a decor view exists. Focus then moves to the bottom bar
        // so the edit field loses it.
        View view = getWindow().peekDecorView(); //显示内容视图
        if (view != null) { //隐藏软键盘
            InputMethodUtils.hideInputMethod(mBinding.etComment);
        }
        mBinding.llBottom.setFocusable(true);
        mBinding.llBottom.setFocusableInTouchMode(true);
        mBinding.llBottom.requestFocus();
    }

    @Override
    protected void onDestroy() {
        // Clears and destroys the current header WebView before `super.onDestroy`.
        mHadeItemBinding.webView.clearCache(true);
        mHadeItemBinding.webView.clearHistory();
        mHadeItemBinding.webView.destroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Calls the WebView's `onPause` through reflection. Each of the three reflection
            // exceptions is printed and otherwise ignored.
            mHadeItemBinding.webView.getClass().getMethod("onPause").invoke(mHadeItemBinding.webView, (Object[]) null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }
}
