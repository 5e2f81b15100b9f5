/*
 * Shows a points-redemption product detail page. onCreate builds the views and both dialogs, reads
 * the product id and guide URL from the intent, then sends one GET request. responseSucceed parses
 * the reply into the shared mEntity, which then fills the page, carousel, web view, recommendation
 * grid and buy dialog. Click handlers are wired only after a reply arrives, and they all read
 * mEntity. Quantity controls in the buy dialog and the change-number dialog both check against
 * stockNum, which getStock pulls from the dialog's stock text. Confirming a purchase opens the
 * confirm-order screen with the chosen count.
 */
package com.module.SignIn.activity;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import com.activity.ActivityConfirmOrder;
import com.activity.ActivityDorviFenPublishNew;
import com.activity.ActivityProductDetail;
import com.adapter.ProductDeatilAdapter;
import com.alibaba.fastjson.JSONObject;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUtil;
import com.common.UserUtil;
import com.custom.FullyGridLayoutManager;
import com.custom.ImageCycleViewHome1;
import com.entity.ProductDetailNewEntity;
import com.telbelix.presenter.ProductDetailPresenter;
import com.telbelix.presenter.SharePresenter;
import com.telbelix.view.IShare;
import com.telbelix.view.ProductDetailView;
import com.umeng.socialize.UMShareAPI;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Request;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityProductDetailsDialogBinding;
import org.obvaren.ihuihao.databinding.ActivityWyqProductDetailBinding;
import org.obvaren.ihuihao.databinding.DialogChangeNumBinding;

/**
 * The overrides near the end of the class are the callbacks these interfaces require: request
 * results, share, and view actions driven by the presenter.
 */
public class ActivityWyqProductDetail extends BaseActivity implements IHttpRequest,IShare, ProductDetailView {

    /**
     * Set in onCreate before any other step; every view access in the class goes through this
     * binding.
     */
    private ActivityWyqProductDetailBinding binding = null;

    /**
     * Starts empty and is replaced on each successful response; handlers and presenter calls read
     * whatever it holds when they run.
     */
    private ProductDetailNewEntity mEntity = new ProductDetailNewEntity();

    private ProductDeatilAdapter mProductDeatilAdapter;

    /**
     * mProductId is first taken from the "id" extra, then overwritten in getInitialize with the id
     * the server returns; guideurl is handed to the presenter's goback on both back paths.
     */
    private String mProductId = "", guideurl = "";
    /**
     * The buy dialog and its binding are inflated once in initview and reused every time the
     * dialog is shown.
     */
    private ActivityProductDetailsDialogBinding dialogBinding = null;
    private DialogChangeNumBinding changeNumBinding;
    private ViewGroup dialogView = null, changNumView = null;
    private Dialog dialog = null, changNumDialog = null;
    private WebSettings settings;
    /**
     * stockNum stays "0" until getStock finds a number. OKSTATE is set only by the buy buttons.
     */
    private String spec_id = "", stockNum = "0",OKSTATE;

    public static ActivityProductDetail activity;

    /**
     * Built in onCreate only after initBundle, so it receives the product id read from the intent.
     */
    private ProductDetailPresenter productDetailPresenter;

    //分享的presenter
    private SharePresenter mSharePresenter = null;
    /**
     * The member's points balance from the last reply, compared against the product's price to
     * enable buying.
     */
    private String score="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initview, which styles the editor and wires the back icon
        // through it.
        binding = DataBindingUtil.setContentView(context, R.layout.activity_wyq_product_detail);
        initview();
        initBundle();
        // Must come before initData, since the reply handlers and click listeners call into this
        // presenter.
        productDetailPresenter = new ProductDetailPresenter(productDetailPresenter, this, context, mProductId);
        initData();
    }

    /**
     * With no extras both fields keep their empty defaults; with extras but a missing key,
     * Bundle.getString yields null.
     */
    private void initBundle() {
        Intent intent=getIntent();
        Bundle bundle=intent.getExtras();
        if(bundle!=null){
            mProductId=bundle.getString("id");
            guideurl=bundle.getString("guideurl");
        }

    }
    private void initData() {
        // The reply arrives in responseSucceed or requestFailure, both of which call stopLoad to
        // end this loading state.
        startLoad(1);
        // The request path carries the product id and the user token as query parameters; request
        // code 0 is not checked by responseSucceed.
        String url = "apps/member/scoreProductDetail?id="+mProductId+"&token="+UserUtil.getToken(context);
        httpGetRequest(this, url, null, null, 0);
    }
    /**
     * Builds everything that does not depend on the reply: share presenter, editor styling, both
     * dialogs and the back button.
     */
    private void initview() {
        mSharePresenter = new SharePresenter(context, this);
        binding.mEditor.setEditorFontSize(18);
        binding.mEditor.setEditorFontColor(ContextCompat.getColor(context, R.color.app_text_dark));
        binding.mEditor.setPadding(10, 10, 10, 10);
        dialogView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.activity_product_details_dialog, null);
        dialogBinding = DataBindingUtil.bind(dialogView);
        dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        // The buy dialog spans the full width and wraps its content height; showBuyDialog later
        // moves it to the bottom.
        dialog.setContentView(dialogView, new WindowManager.LayoutParams(WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.WRAP_CONTENT));

        //修改数量的弹窗
        changNumView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dialog_change_num, null);
        changeNumBinding = DataBindingUtil.bind(changNumView);
        changNumDialog = new AlertDialog.Builder(context).setView(changNumView).create();
        android.view.WindowManager.LayoutParams p = changNumDialog.getWindow().getAttributes();  //获取对话框当前的参数值
        // The number dialog is 150 px narrower than the screen, for example 1080 px wide gives 930
        // px.
        p.width = CommonUtil.getScreenWidth(context)-150;    //宽度
        p.height =WindowManager.LayoutParams.WRAP_CONTENT;
        p.y = 10;
        changNumDialog.getWindow().setAttributes(p);
        // Tapping outside does not close the number dialog; only its cancel button or a valid
        // confirm closes it.
        changNumDialog.setCanceledOnTouchOutside(false);

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the same presenter call as the hardware back key in onKeyDown.
                productDetailPresenter.goback(guideurl);
            }
        });
    }
    @Override
    public void responseSucceed(int requestCode, String json, Object obj) {
        stopLoad();
        mEntity = JSONObject.parseObject(json, ProductDetailNewEntity.class);
        try{
            // Only changes the hint label when there are content images; otherwise the label keeps
            // its layout text.
            if(mEntity.getList().getDetail().getContent_img()!=null && mEntity.getList().getDetail().getContent_img().size()>0){
                binding.tvImage.setText("点击查看大图");
            }
            score = mEntity.getList().getMemberInfo().getScore();
            // Buying is enabled when the balance is at least the price; for example score "120"
            // and price "100" enables it, while "80" disables it. A null or empty score leaves the
            // button enabled.
            if(score!=null && !score.equals("")){
                // Both values go through Integer.parseInt, so a non-integer throws
                // NumberFormatException, which the catch below does not handle.
                if(Integer.parseInt(score) >= Integer.parseInt(mEntity.getList().getDetail().getPrice())){
                    binding.tvBuy.setEnabled(true);
                }else{
                    binding.tvBuy.setEnabled(false);
                }
            }else{
                binding.tvBuy.setEnabled(true);
            }
            getInitialize();
            // The coupon row is only ever made visible here; any other value leaves it as the
            // layout sets it.
            if ("1".equals(mEntity.getList().getDetail().getShow_coupon())) {
                binding.llcouopn.setVisibility(View.VISIBLE);
            }
        }catch (NullPointerException e){

        }

        // Runs even when the block above stopped early, so the handlers can be tapped on a partly
        // filled page.
        initClick();
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // Ends the loading state started in initData and shows a network-failure toast.
        stopLoad();
        Toast("网络请求失败");
    }


    /**
     * Copies the parsed detail into the main page, then sets up the web view, carousel,
     * recommendations and buy dialog in that order.
     */
    private void getInitialize() {
        binding.tvmPrice.setmPrice(mEntity.getList().getDetail().getPrice().toString());
        // Formats as "¥" + score_price + "+" + price + points label; for example score_price "9.9"
        // and price "100" give "¥9.9+100积分".
        binding.tvoldmoney.setText("¥" + mEntity.getList().getDetail().getScore_price()+"+"+ mEntity.getList().getDetail().getPrice()+"积分");
        binding.tvShengyu.setText(mEntity.getList().getDetail().getStock());
        binding.tvoldbuy.setText(mEntity.getList().getDetail().getSale_num());
        // An empty company id hides the company rows; a null one throws and ends this method
        // through the caller's catch.
        if (mEntity.getList().getDetail().getCompany_id().equals("")) {
            binding.llview.setVisibility(View.GONE);
            binding.llCompany.setVisibility(View.GONE);
        }
        initView();
        initWeb();
        // The carousel is only built when there is at least one image.
        if (mEntity.getList().getCarousel().size() != 0) {
            initCycle();
        }
        binding.title.setText(mEntity.getList().getDetail().getTitle());
        // Falls back to the launcher icon when the logo URL is empty.
        if (!mEntity.getList().getDetail().getCompany_logo().equals("")) {
            LoadImage(binding.companyLogo, mEntity.getList().getDetail().getCompany_logo());
        } else {
            binding.companyLogo.setBackgroundResource(R.mipmap.ic_launcher);
        }
        binding.companyName.setText(mEntity.getList().getDetail().getCompany_name());
        binding.address.setText(mEntity.getList().getDetail().getCompany_business());
        initProduct();
        // From here on, the original-product button and other handlers use the id from the server
        // rather than the one from the intent.
        mProductId = mEntity.getList().getDetail().getId();
        // Must follow initProduct and the fields above, since it fills the buy dialog from the
        // same entity and then recomputes stockNum.
        setShopData();
    }

    /**
     * Called after each reply; setOnClickListener replaces earlier listeners, so calling it again
     * does not stack handlers.
     */
    private void initClick() {
        binding.tvYuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id",mProductId);
                // Opens the regular product detail screen for the current product id.
                StartActivity(ActivityProductDetail.class,bundle);
            }
        });
        binding.ivFunction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                productDetailPresenter.showfunction(view);
            }
        });
        //客服
        binding.kefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chat handler does nothing further when the user is not logged in.
                if (UserUtil.isLogin(context)) {
                    productDetailPresenter.gochat(mEntity.getList().getDetail().getCompany_id(),mEntity.getList().getDetail().getCompany_name());
                }
            }
        });
        //商铺
        binding.shangpu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                productDetailPresenter.goCompany(mEntity.getList().getDetail().getCompany_id());
            }
        });
        binding.llCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                productDetailPresenter.goCompany(mEntity.getList().getDetail().getCompany_id());
            }
        });
        //分享
        binding.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against a reply with no list before reading share fields.
                if (mEntity.getList() == null) return;
                mSharePresenter.initShare(mEntity.getList().getDetail().getTitle(), mEntity.getList().getDetail().getShort_title(), mEntity.getList().getDetail().getShareUrl(), mEntity.getList().getDetail().getShareImg(), false);
            }
        });
        //购买
        binding.tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The buy dialog only opens for a logged-in user.
                if (UserUtil.isLogin(context)) {
                    showBuyDialog();
                }
            }
        });

        dialogBinding.linBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OKSTATE must be set before btnOkOrder, which only proceeds on the value "BUY".
                OKSTATE = "BUY";
                btnOkOrder();
            }
        });
        dialogBinding.btnL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count has a floor of 1, and the text must be an integer or parseInt throws.
                if (Integer.parseInt(dialogBinding.etNum.getText().toString()) == 1) {
                    Toast.makeText(context, "不能再少了", Toast.LENGTH_SHORT).show();
                } else {
                    int nums = Integer.parseInt(dialogBinding.etNum.getText().toString()) - 1;
                    dialogBinding.etNum.setText("" + nums);
                }
            }
        });
        dialogBinding.btnR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count has a ceiling of stockNum; for example, with stock "5" a count of 4
                // becomes 5, and a count of 5 shows the out-of-stock toast. With stockNum still
                // "0", every tap shows the toast.
                if (Integer.parseInt(dialogBinding.etNum.getText().toString()) >= Integer.parseInt(stockNum.trim())) {
                    Toast("库存不足");
                } else {
                    int nums = Integer.parseInt(dialogBinding.etNum.getText().toString()) + 1;
                    dialogBinding.etNum.setText("" + nums);
                }
            }
        });
        dialogBinding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen spec text is copied back to the main page only while the spec label
                // is visible; setShopData hides it.
                if(dialogBinding.tvType.getVisibility()==View.VISIBLE){
                    binding.tvChooseguige.setText(dialogBinding.tvType.getText());
                }
                dialog.dismiss();
            }
        });
        dialogBinding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OKSTATE = "BUY";
                btnOkOrder();
            }
        });
        dialogBinding.etNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires a spec to be chosen, detected by the prompt text still being present in
                // the spec label.
                if (dialogBinding.tvType.getText().toString().contains("请选择")) {
                    Toast("请选择规格");
                } else {
                    // Seeds the editor with the current count and refreshes stockNum before
                    // showing the dialog, so the checks below use the latest stock text.
                    changeNumBinding.tvCountEdit.setText(dialogBinding.etNum.getText().toString());
                    changeNumBinding.tvCountEdit.setSelectAllOnFocus(true);
                    getStock();
                    changNumDialog.show();
                }
            }
        });

        changeNumBinding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String num = changeNumBinding.tvCountEdit.getText().toString();
                int stocknum = Integer.parseInt(stockNum.trim());
                // Empty input counts as 0; for example, with stock "3", input "5" is refused as
                // out of stock, and "2" is written back and closes the dialog.
                int updataNum = num.trim().isEmpty() ? 0 : Integer.parseInt(num.trim());
                if (updataNum == 0) {
                    Toast("购买商品数量不能为0");
                } else if (updataNum > stocknum) {
                    Toast("库存不足");
                } else {
                    dialogBinding.etNum.setText("" + updataNum);
                    changNumDialog.dismiss();
                }
            }
        });
        changeNumBinding.cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changNumDialog.dismiss();
            }
        });
        changeNumBinding.linSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same floor of 1 as the buy dialog's minus button, applied to the editor text.
                if (Integer.parseInt(changeNumBinding.tvCountEdit.getText().toString()) == 1) {
                    Toast.makeText(context, "不能再少了", Toast.LENGTH_SHORT).show();
                } else {
                    int nums = Integer.parseInt(changeNumBinding.tvCountEdit.getText().toString()) - 1;
                    changeNumBinding.tvCountEdit.setText("" + nums);
                }
            }
        });
        changeNumBinding.linAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same stockNum ceiling as the buy dialog's plus button.
                if (Integer.parseInt(changeNumBinding.tvCountEdit.getText().toString()) >= Integer.parseInt(stockNum.trim())) {
                    Toast.makeText(context, "库存不足", Toast.LENGTH_SHORT).show();
                } else {
                    int nums = Integer.parseInt(changeNumBinding.tvCountEdit.getText().toString()) + 1;
                    changeNumBinding.tvCountEdit.setText("" + nums);
                }
            }
        });
    }


    /**
     * Shows the recommended-products list in a two-column grid and then wires its item clicks.
     */
    private void initProduct() {
        mProductDeatilAdapter = new ProductDeatilAdapter(context, mEntity.getList().getLike_list());
        binding.rvProduct.setAdapter(mProductDeatilAdapter);
        binding.rvProduct.setLayoutManager(new FullyGridLayoutManager(context, 2));
        binding.rvProduct.setItemAnimator(new DefaultItemAnimator());
        initClickProduct();
    }
    /**
     * Scans the dialog's stock text for numbers. Because the loop keeps overwriting, the last
     * match wins; for example "3 of 12" gives "12". If nothing matches, stockNum keeps its
     * previous value.
     */
    private void getStock() {
        String stock = dialogBinding.tvNum.getText().toString();
        String regex = "\\d+(\\.\\d+)?";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(stock);
        while (matcher.find()) {
            System.out.println(matcher.group());
            stockNum = matcher.group();
        }
    }
    private void initClickProduct() {
        mProductDeatilAdapter.setOnItemClickLitener(new ProductDeatilAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The tapped position indexes the same like_list the adapter was built from.
                bundle.putString("id", mEntity.getList().getLike_list().get(position).getProduct_id());
                StartActivity(ActivityProductDetail.class, bundle);
            }
        });
    }
    /**
     * Wraps each carousel URL in a map under the key "image", which is the form the cycle view
     * takes.
     */
    private void initCycle() {
        ArrayList<Map<String,String>> list=new ArrayList<>();
        for (int i=0;i<mEntity.getList().getCarousel().size();i++){
            Map<String, String> map = new HashMap<String, String>();
            map.put("image",mEntity.getList().getCarousel().get(i));
            list.add(map);
        }
        binding.imagecycleview.setImageResources(list,mAdCycleViewListener);
    }
   private ImageCycleViewHome1.ImageCycleViewListener mAdCycleViewListener =new ImageCycleViewHome1.ImageCycleViewListener() {
        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            // Images are only loaded while the carousel list is non-empty.
            if(mEntity.getList().getCarousel().size()!=0){
             LoadImage(imageView, imageURL);
            }
        }

        @Override
        public void onImageClick(Map<String, String> info, int postion, View imageView) {
            // Passes the whole carousel, the tapped index and the company id to the presenter's
            // picture viewer.
            productDetailPresenter.lookPicture((ArrayList) mEntity.getList().getCarousel(),postion
                    ,mEntity.getList().getDetail().getCompany_id());
        }
    };
    /**
     * Fills the buy dialog: price line, stock text, first carousel image as the thumbnail, spec
     * label hidden. It then lets the presenter adjust the dialog and derives stockNum from the
     * resulting stock text.
     */
    private void setShopData() {
        dialogBinding.tvSize.setText( "¥" + mEntity.getList().getDetail().getScore_price()+"+"+ mEntity.getList().getDetail().getPrice()+"积分");
        dialogBinding.tvNum.setText(mEntity.getList().getDetail().getStock());
        if(mEntity.getList().getCarousel().size()!=0){
            // Only the first carousel image is used, and only when one exists.
            LoadImage(dialogBinding.image, mEntity.getList().getCarousel().get(0).toString());
        }
        dialogBinding.tvType.setVisibility(View.GONE);
        // Runs before getStock, so any stock text the presenter writes into the dialog is what
        // stockNum reads.
        productDetailPresenter.dataProcessing(mEntity, dialogBinding);
        getStock();

    }
    /**
     * Anchors the buy dialog at the bottom edge by setting y to the display height, with full
     * width and wrapped height. It shows the dialog and then refreshes stockNum from the dialog's
     * current stock text.
     */
    private void showBuyDialog() {
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.Dialog_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        wl.width = WindowManager.LayoutParams.FILL_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Applies the edited attributes to the dialog window before it is shown.
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        getStock();
    }

    private void initView() {
        // Clears cache and history on each navigation, then leaves the load to the default
        // behaviour.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                binding.webView.clearCache(true);
                binding.webView.clearHistory();
                return super.shouldOverrideUrlLoading(view, url);
            }

        });
    }

    /**
     * Each override either defers to the default WebChromeClient behaviour or has an empty body;
     * installing it still gives the web view a chrome client.
     */
    private class WebViewChromeClientDemo extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message,
                                 JsResult result) {

            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message,
                                  String defaultValue, JsPromptResult result) {

            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message,
                                   JsResult result) {

            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {

        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }
    }
    /**
     * Turns on JavaScript, DOM storage, databases, zoom without on-screen controls and wide
     * viewport. It installs the custom clients and loads the detail web URL.
     */
    private void initWeb() {
        settings = binding.webView.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(true);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDatabaseEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setSupportZoom(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setDisplayZoomControls(false);//隐藏原生的缩放控件
        settings.setAppCacheEnabled(true);
        // The cache mode is LOAD_DEFAULT when loadUrl is called, and is switched to
        // LOAD_CACHE_ELSE_NETWORK right after it.
        settings.setCacheMode( WebSettings.LOAD_DEFAULT);
        binding.webView.setWebViewClient(new WebViewClientDemo());
        binding.webView.setWebChromeClient(new WebViewChromeClientDemo());
        binding.webView.loadUrl(mEntity.getList().getDetail().getWebUrl());
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
    }
    /**
     * Handles every navigation itself, because shouldOverrideUrlLoading always returns true.
     */
    private class WebViewClientDemo extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A URL with the click-image prefix opens the content images in the picture viewer
            // instead of navigating. For example, a URL ending in "index=3" opens image 3.
            if(url.contains("http://shop.m.example/?flag=clickimg&index=")){
                String str[]=url.split("index=");
                // Everything after "index=" must be a plain integer, or parseInt throws.
                int replace=Integer.parseInt(str[1]);
                productDetailPresenter.lookPicture((ArrayList) mEntity.getList().getDetail().getContent_img(),replace,"");
            }else {
                // Any other URL is loaded in this same web view.
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }
    }
    /**
     * Requires login. It sends the product id, title and a copy of the carousel URLs to the
     * publish screen, tagged with share model "product_detail".
     */
    @Override
    public void shareIndustryCircle() {
        if (UserUtil.isLogin(context)) {
            Bundle bundle = new Bundle();
            bundle.putString("share_model", "product_detail");
            bundle.putString("data_id",  mEntity.getList().getDetail().getId());
            bundle.putString("content",  mEntity.getList().getDetail().getTitle());
            ArrayList<String> list = new ArrayList<>();
            // An empty carousel still passes an empty list, never null.
            if(mEntity.getList().getCarousel().size()>0){
                for (int i=0;i<mEntity.getList().getCarousel().size();i++){
                    list.add(mEntity.getList().getCarousel().get(i));
                }
            }
            bundle.putStringArrayList("list", list);
            StartActivity(ActivityDorviFenPublishNew.class, bundle);
        }
    }
    @Override
    public void getRefreshView(String json) {
    }

    @Override
    public void error(String msg) {
        // Shows the message from the presenter as a toast.
        Toast(msg);
    }

    @Override
    public void gotofinish() {
        finish();
    }

    @Override
    public void gotoshops() {

    }

    @Override
    public void call() {
        // An empty service phone shows a not-available toast instead of calling; a null one would
        // throw here.
        if (!mEntity.getList().getDetail().getService_phone().equals("")) {
            productDetailPresenter.callPhone(mEntity.getList().getDetail().getService_phone());
        } else {
            Toast("暂未开通客服电话");
        }
    }

    @Override
    public void goActivity(Class<?> activity) {
        StartActivity(activity);
    }

    @Override
    public void goActivity(Class<?> activity, Bundle bundle) {
        StartActivity(activity, bundle);

    }

    @Override
    public void ToastMsg(String msg) {
        Toast(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the Umeng share API so a sharing flow it started can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // 点击返回按钮的时候关闭窗口
        if(i == KeyEvent.KEYCODE_BACK) {
            // Gives the presenter the guide URL on the back key, then still passes the event on to
            // default handling.
            productDetailPresenter.goback(guideurl);
        }
        return super.onKeyDown(i,keyEvent);
    }

    @Override
    public void onBackPressed() {
        // Steps back through web view history first, and closes the screen only when there is
        // none.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            finish();
        }
    }
    @Override
    protected void onDestroy() {
        // Clears the web view cache and history and stops the timer view before the activity is
        // torn down.
        binding.webView.clearCache(true);
        binding.webView.clearHistory();
        binding.tvTime.stop();
        super.onDestroy();
    }
    /**
     * Only proceeds when OKSTATE is "BUY". It closes the buy dialog and opens the confirm-order
     * screen with operate "2", an empty spec id, the count from the dialog, and the detail's price
     * value as the score.
     */
    private void btnOkOrder() {
         if ( OKSTATE.equals("BUY")) {
            dialog.dismiss();
            Bundle bundle = new Bundle();
            bundle.putString("id", mEntity.getList().getDetail().getId());
            bundle.putString("operate", "2");
            bundle.putString("specid", "");//规格ID
            bundle.putString("nums", dialogBinding.etNum.getText().toString());
            bundle.putString("score", mEntity.getList().getDetail().getPrice());
            StartActivity(ActivityWyqConfirmOrder.class, bundle);
        }
    }
}
