/*
 * Shows the detail of one purchase request. The id arrives in the intent extras, and a GET request
 * fetches the detail. A successful reply is parsed into mEntity and passed through mHandler, which
 * fills the header, carousel, rich-text summary, embedded web page and recommendation grid. The
 * click listeners that read mEntity are registered only in that handler step, so they do not exist
 * before data arrives. Collecting, sharing and chat go through helper objects whose callbacks
 * return here through the implemented interfaces, and back navigation walks the web history first.
 */
package com.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.adapter.NeddDeatilAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.common.Collects;
import com.common.CommonUtil;
import com.common.Constant;
import com.common.GoToActivity;
import com.common.UserUtil;
import com.custom.CustomDialog;
import com.custom.FullyGridLayoutManager;
import com.custom.ImageCycleViewHome1;
import com.entity.NeddDeatilEntity;
import com.telbelix.presenter.MyWebView;
import com.telbelix.presenter.SharePresenter;
import com.telbelix.view.IMyWebView;
import com.telbelix.view.IShare;
import com.view.alertview.AlertView;
import com.view.alertview.OnItemClickListener;
import com.view.interfaces.ICollects;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityActivityAsToBuyDetailBinding;

/***
 * 求购详情
 *
 */
public class ActivityAsToBuyDetail extends BaseActivity implements OnItemClickListener, IShare,
        ICollects, IMyWebView, IHttpRequest {

    private ActivityActivityAsToBuyDetailBinding binding;
    /**
     * Request page number; nothing here changes it, so every detail request asks for page 1.
     */
    private int page = 1;
    /**
     * Starts as an empty entity and is replaced by the parsed reply in responseSucceed; every view
     * and click handler reads from the replaced instance.
     */
    private NeddDeatilEntity mEntity = new NeddDeatilEntity();
    /**
     * Comes from the intent first, then is overwritten in getInitialize with the server's need_id,
     * which the collect calls use afterwards.
     */
    private String mNeddId = "";
    private String mCompanyId = "";
    private NeddDeatilAdapter mNeddDeatilAdapter;
    private String mShareTitle = "";
    private String mShareConytent = "";
    private String mShareUrl = "";
    /**
     * When this equals the literal "guideurl", leaving the screen also starts ActivityMainHome.
     */
    private String guideurl = "";
    private Collects mCollects = null;
    private MyWebView mDetailWeb = null;
    private SharePresenter mSharePresenter;

    /**
     * The order matters: initBundle must set mNeddId before initData builds the request URL, and
     * initview must create the helpers before any reply can use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_activity_as_to_buy_detail);
        initBundle();
        initview();
        initData();
        goback();
    }

    private void goback() {
        // The toolbar back arrow finishes the screen, opening the main home first when guideurl is
        // "guideurl". It does not step back through the web view history.
        binding.ivBack.setOnClickListener(v -> {
            if (guideurl != null && guideurl.equals("guideurl")) {
                Log("guide");
                StartActivity(ActivityMainHome.class);
            }
            finish();
        });
    }

    /**
     * Handles only message 1, which responseSucceed sends after a successful parse, so the web,
     * text and click setup runs once data exists.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                initView();
                initWeb();
                // Shows the "tap to view" hint only when the detail has content images; otherwise
                // the label keeps its layout text.
                if (mEntity.getList().getDetail().getContent_img().size() > 0) {
                    binding.tvImage.setText(getString(R.string.tips_click_show));
                }
                getInitialize();
                initClick();
            }
        }
    };


    /**
     * Carousel callbacks. A tap opens the image preview at the tapped position with the whole
     * carousel list and the company id. displayImage loads an image only when the carousel is
     * non-empty.
     */
    private ImageCycleViewHome1.ImageCycleViewListener mAdCycleViewListener =
            new ImageCycleViewHome1.ImageCycleViewListener() {

                @Override
                public void onImageClick(Map<String, String> info, int postion, View imageView) {
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("list", (ArrayList<String>) mEntity.getList().
                            getCarousel());
                    bundle.putInt("position", postion);
                    bundle.putString("flag", "flagtwo");
                    bundle.putString("id", mCompanyId);
                    StartActivity(ActivityImageWebPerview.class, bundle);
                }

                @Override
                public void displayImage(String imageURL, ImageView imageView) {
                    if (mEntity.getList().getCarousel().size() != 0) {
                        LoadImage(imageView, imageURL);
                    }
                }
            };

    /**
     * Registered only from the handler, after mEntity holds the server reply, because every
     * listener below reads detail fields.
     */
    private void initClick() {
        binding.tvImage.setOnClickListener(v -> {
            if (mEntity.getList().getDetail().getContent_img().size() > 0) {
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("list", (ArrayList<String>) mEntity.getList().getDetail().getContent_img());
                bundle.putString("flag", "flagtwo");
                StartActivity(ActivityImageWebPerview.class, bundle);
            }
        });
        binding.ivShare.setOnClickListener(v -> {
            initShare();
        });
        //公司
        binding.llCompany.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", mEntity.getList().getDetail().getCompany_id());
            GoToActivity.gotoCompany(context, bundle);
        });
        //打电话
        binding.llPhone.setOnClickListener(v -> {
            // Exactly two numbers show a chooser whose items onItemClick maps to indices 0 and 1.
            // Any other count, including zero or three, goes to the single-number dialog.
            if (mEntity.getList().getDetail().getMobile().size() == 2) {
                getPhone2();
            } else {
                getPhone1();
            }
        });
        //收藏
        binding.llCollect.setOnClickListener(v -> {
            if (UserUtil.isLogin(context)) {
                // The collect code toggles between two values: "40005" sends collect type 1 and
                // "40006" sends type 2. Any other code does nothing. The Collect callback flips
                // the stored code so the next tap does the opposite.
                if (mEntity.getList().getDetail().getCollect_code().equals("40005")) {
                    startLoad(1);
                    mCollects.collect(context, null, "4", mNeddId, 1);
                } else if (mEntity.getList().getDetail().getCollect_code().equals("40006")) {
                    startLoad(1);
                    mCollects.collect(context, null, "4", mNeddId, 2);
                }
            }
        });
        //私聊
        binding.llPrivate.setOnClickListener(v -> {
            CommonUtil.ToRongYun(context, mCompanyId, mEntity.getList().getDetail().getCompany_name());
        });
    }

    /**
     * 拨打多个
     */
    private void getPhone2() {
        // Builds a two-item alert from the first two mobile entries, with this activity as both
        // the context and the item listener.
        new AlertView(null, null, null, new String[]{mEntity.getList().getDetail()
                .getMobile().get(0).toString(), mEntity.getList().getDetail().
                getMobile().get(1).toString()}, null, new String[]{getString(R.string.cancle)},
                this, AlertView.Style.Alert, this).show();
    }

    /**
     * 拨打一个
     */
    private void getPhone1() {
        // The button labelled "confirm" is set through setNegativeButton and dials; the "cancel"
        // label sits on the positive button and only dismisses.
        CustomDialog customDialog = new CustomDialog.Builder(context)
                .setMessage(getString(R.string.tips_callphone))
                .setNegativeButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With an empty mobile list, the confirm button just dismisses and nothing
                        // is dialled.
                        if (mEntity.getList().getDetail().getMobile().size() > 0) {
                            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
                                    + mEntity.getList().getDetail().getMobile().get(0))));
                        }
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(getString(R.string.cancle), (dialog, which) -> dialog.dismiss()).create();
        customDialog.show();
    }

    private void initBundle() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Without extras, mNeddId keeps its empty default and guideurl stays "". Only an extras
        // bundle with an empty id shows the deleted toast and closes.
        if (bundle != null) {
            mNeddId = bundle.getString("id");
            guideurl = bundle.getString("guideurl");
            if (CommonUtil.isEmpty(mNeddId)) {
                Toast("求购已被删除");
                finish();
            }
        }
    }

    private void initData() {
        startLoad(1);
        // The query carries the need id, an empty type, the login token, the page and the project
        // id. Type 0 is passed back unchanged to responseSucceed.
        OkHttp.GetRequest(this, Constant.getAppId(context) + "/companys/pray_for_detail?id=" +
                mNeddId + "&type=&token=" + UserUtil.getToken(context) + "&page=" + page
                + "&project_id=" + Constant.getProjectId(context), null, null, 0);
    }

    private void getInitialize() {
        // Stores the company id for the carousel preview and private chat, which read mCompanyId
        // rather than the entity.
        mCompanyId = mEntity.getList().getDetail().getCompany_id();
        // The carousel is built only when there are images, so an empty list leaves the cycle view
        // untouched.
        if (mEntity.getList().getCarousel().size() != 0) {
            initCycle();
        }
        binding.title.setText(mEntity.getList().getDetail().getTitle());
        binding.shorttitle.setText(mEntity.getList().getDetail().getShort_title());
        // An empty logo string falls back to the launcher icon as the background.
        if (!mEntity.getList().getDetail().getLogo().equals("")) {
            LoadImage(binding.companyLogo, mEntity.getList().getDetail().getLogo());
        } else {
            binding.companyLogo.setBackgroundResource(R.mipmap.ic_launcher);
        }
        binding.companyName.setText(mEntity.getList().getDetail().getCompany_name());
        binding.address.setText(mEntity.getList().getDetail().getBusiness());
        binding.tvTime.setText(mEntity.getList().getDetail().getDays());
        binding.tvNum.setText(mEntity.getList().getDetail().getNum());
        // An empty summary hides the rich-text editor entirely instead of showing blank HTML.
        if (mEntity.getList().getDetail().getSummary().equals("")) {
            binding.mEditor.setVisibility(View.GONE);
        } else {
            binding.mEditor.setHtml(mEntity.getList().getDetail().getSummary());
        }
        setTvPrice();
        initProduct();
        // Share texts are cached here because initShare reads these fields rather than the entity.
        mShareTitle = mEntity.getList().getShareInfo().getShareTitle();
        mShareConytent = mEntity.getList().getShareInfo().getShareDesc();
        mShareUrl = mEntity.getList().getShareInfo().getShareUrl();
        mNeddId = mEntity.getList().getDetail().getNeed_id();
        // "40005" shows the ic_product_collect icon and any other code shows ic_collects, matching
        // the icons that Collect sets after each toggle.
        if (mEntity.getList().getDetail().getCollect_code().equals("40005")) {
            binding.ivCollec.setBackgroundResource(R.mipmap.ic_product_collect);
        } else {
            binding.ivCollec.setBackgroundResource(R.mipmap.ic_collects);
        }
    }

    private void initProduct() {
        mNeddDeatilAdapter = new NeddDeatilAdapter(context, mEntity.getList().getRecommend());
        binding.rvProduct.setAdapter(mNeddDeatilAdapter);
        // The recommendations are laid out as a two-column grid.
        binding.rvProduct.setLayoutManager(new FullyGridLayoutManager
                (context, 2));
        binding.rvProduct.setItemAnimator(new DefaultItemAnimator());
        initClickProduct();
    }

    /**
     * 猜你想买点击
     */
    private void initClickProduct() {
        // A tapped recommendation opens another instance of this same activity with that item's
        // need_id. The current screen stays on the back stack.
        mNeddDeatilAdapter.setOnItemClickLitener((view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", mEntity.getList().getRecommend().get(position).getNeed_id());
            StartActivity(ActivityAsToBuyDetail.class, bundle);
        });
    }

    private void setTvPrice() {
        binding.tvmPrice.setmPrice(mEntity.getList().getDetail().getPrice());
    }

    private void initCycle() {
        // Each carousel URL is wrapped in a map under the key "image", the shape that
        // setImageResources takes.
        ArrayList<Map<String, String>> list = new ArrayList<>();
        for (int i = 0; i < mEntity.getList().getCarousel().size(); i++) {
            Map<String, String> map = new HashMap<>();
            map.put("image", mEntity.getList().getCarousel().get(i));
            list.add(map);
        }
        binding.imagecycleview.setImageResources(list, mAdCycleViewListener);
    }

    private void initview() {
        // These helpers are created before the request so that their callbacks can reach this
        // activity through the ICollects, IMyWebView and IShare interfaces.
        mCollects = new Collects(this);
        mDetailWeb = new MyWebView(context, binding.webView, this);
        mSharePresenter = new SharePresenter(context, this);
        binding.mEditor.setEditorFontSize(18);
        binding.mEditor.setEditorFontColor(ContextCompat.getColor(context, R.color.app_text_dark));
        binding.mEditor.setPadding(10, 10, 10, 10);
    }

    private void initShare() {
        mSharePresenter.initShare(mShareTitle.toString(), mShareConytent.toString(), mShareUrl.toString(),
                mEntity.getList().getShareInfo().getShareImg(), true);
    }

    private void initView() {
        // Every link navigation clears the cache and history, then returns the default result so
        // the web view loads the URL itself.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                binding.webView.clearCache(true);
                binding.webView.clearHistory();
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    private void initWeb() {
        mDetailWeb.initView(mEntity.getList().getDetail().getWeburl());
    }

    @Override
    public void onBackPressed() {
        // The web view history is walked back one page per press before the activity closes.
        // Because initView clears the history on each navigation, usually little history remains.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void shareIndustryCircle() {
        // Sharing to the circle works only for a logged-in user. The need id, title and a copy of
        // all carousel URLs are sent to the publish screen.
        if (UserUtil.isLogin(context)) {
            Bundle bundle = new Bundle();
            bundle.putString("share_model", "need_detail");
            bundle.putString("data_id", mEntity.getList().getDetail().getNeed_id());
            bundle.putString("content", mEntity.getList().getDetail().getTitle());
            ArrayList<String> list = new ArrayList<>();
            if (mEntity.getList().getCarousel().size() > 0) {
                for (int i = 0; i < mEntity.getList().getCarousel().size(); i++) {
                    list.add(mEntity.getList().getCarousel().get(i));
                }
            }
            bundle.putStringArrayList("list", list);
            StartActivity(ActivityDorviFenPublishNew.class, bundle);
        }
    }

    @Override
    public void getWebUrl(WebView webView, String url) {
        // Image taps inside the page arrive as URLs with this marker. The text after "index=" is
        // parsed as the image position, so "...index=3" opens the preview at content image 3. Any
        // other URL is loaded in the same web view.
        if (url.contains("http://m.shop.example/?flag=clickimg&index=")) {
            int replace = Integer.parseInt(url.split("index=")[1]);
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("list", (ArrayList<String>) mEntity.getList().getDetail().getContent_img());
            bundle.putInt("position", replace);
            bundle.putString("flag", "flagtwo");
            StartActivity(ActivityImageWebPerview.class, bundle);
        } else {
            webView.loadUrl(url);
        }
    }

    @Override
    public void getWebTitle(String s) {

    }

    @Override
    public void Collect(int type) {
        stopLoad();
        if (type == 1) {
            Toast(getString(R.string.tips_collect_confirm));
            binding.ivCollec.setBackgroundResource(R.mipmap.ic_collects);
            mEntity.getList().getDetail().setCollect_code("40006");
        } else {
            Toast(getString(R.string.tips_collect_cancle));
            binding.ivCollec.setBackgroundResource(R.mipmap.ic_product_collect);
            mEntity.getList().getDetail().setCollect_code("40005");
        }
    }

    @Override
    public void onItemClick(Object o, int position) {
        // Positions 0 and 1 match the two numbers built in getPhone2; other positions, such as the
        // cancel button, do nothing here.
        if (position == 0) {
            startActivity(new Intent(Intent.ACTION_DIAL,
                    Uri.parse("tel:" + mEntity.getList().getDetail().getMobile().get(0))));
        } else if (position == 1) {
            startActivity(new Intent(Intent.ACTION_DIAL,
                    Uri.parse("tel:" + mEntity.getList().getDetail().getMobile().get(1))));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen; with the "guideurl" extra it opens the main home first.
        if (keyCode == KeyEvent.KEYCODE_BACK && guideurl != null &&
                guideurl.equals("guideurl")) {
            StartActivity(ActivityMainHome.class);
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) finish();
        // The key event is still passed to the superclass after finish() has been called.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Clears the web view's cache and history before the activity is torn down.
        binding.webView.clearCache(true);
        binding.webView.clearHistory();
        super.onDestroy();

    }

    @Override
    public void responseSucceed(int type, String result, Object mClass) {
        stopLoad();
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Only code "40000" is treated as success. Any other code shows the server's "hint"
            // text and leaves mEntity as it was, so no views or click listeners are set up.
            if (jsonObject.optString("code").equals("40000")) {
                mEntity = JSON.parseObject(result, NeddDeatilEntity.class);
                // The recommendation section is hidden when the list is empty, before the handler
                // message triggers the rest of the setup.
                binding.llRecommended.setVisibility((mEntity.getList().getRecommend().size()) ==
                        0 ? View.GONE : View.VISIBLE);
                mHandler.sendEmptyMessage(1);
            } else {
                Toast(jsonObject.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // A failed request only closes the loading indicator, so the screen stays empty without a
        // message.
        stopLoad();
    }
}
