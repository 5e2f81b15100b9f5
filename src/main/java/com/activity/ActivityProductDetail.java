/*
 * Shows one product's detail page. onResume calls initData, which asks ProductDetailPresenter to
 * load. The presenter answers through getRefreshView, which on code "40000" parses the reply into
 * mEntity and posts message 1 to mHandler. Message 1 fills the page through getInitialize,
 * getInitData, setbottoms and setShopData, and then attaches most click listeners in initClick,
 * since those handlers read mEntity's detail. A bottom-sheet dialog holds the spec choice and the
 * count, and a second dialog edits the count. stockNum, parsed from the sheet's stock text by
 * getStock, caps both counts. OKSTATE decides whether btnOkOrder adds to the cart or opens
 * DetermineOrderActivity.
 */
package com.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import calneto.java.activity.DetermineOrderActivity;

import com.adapter.ProductDeatilAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.blankj.utilcode.utils.PhoneUtils;
import com.common.Collects;
import com.common.CommonUtil;
import com.common.Constant;
import com.common.LSharePreference;
import com.common.UserUtil;
import com.custom.CustomDialog;
import com.custom.FullyGridLayoutManager;
import com.custom.ImageCycleViewHome1;
import com.custom.RecycerScrollView;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.ProductDetailNewEntity;
import com.telbelix.presenter.MyWebView;
import com.telbelix.presenter.ProductDetailPresenter;
import com.telbelix.presenter.SharePresenter;
import com.telbelix.view.IMyWebView;
import com.telbelix.view.IShare;
import com.telbelix.view.ProductDetailView;
import com.umeng.socialize.UMShareAPI;
import com.view.barlibrary.ImmersionBar;
import com.view.interfaces.ICollects;

import group.activity.ActivityEvaluateList;

import hd.java.dialog.GoodsServiceDialog;

import io.rong.imkit.RongIM;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityProductDetailBinding;
import org.obvaren.ihuihao.databinding.ActivityProductDetailsDialogBinding;
import org.obvaren.ihuihao.databinding.DialogChangeNumBinding;

public class ActivityProductDetail extends BaseActivity implements RecycerScrollView.ScrollViewListener, ProductDetailView, ICollects,IShare,IMyWebView {
    /**
     * Set to this in onCreate and set back to null in onDestroy. A newer instance, such as one
     * opened from the like list, overwrites it.
     */
    public static ActivityProductDetail contexts;  //存放上下問全局变量
    public static ActivityProductDetail activity;  //存放上下問全局变量
    /**
     * Holds "chose", "ADD" or "BUY", set by whichever button opened the sheet or confirmed it.
     * btnOkOrder acts only on "ADD" and "BUY"; with "chose" it does nothing beyond its login and
     * spec checks.
     */
    private String OKSTATE;
    private DialogChangeNumBinding changeNumBinding;
    private CouponAdapter mCouponAdapter;
    /**
     * Filled once, when initCouponDialog first builds the coupon dialog. getCoupon uses an adapter
     * position as the index into it.
     */
    private List<ProductDetailNewEntity.ListBean.DetailBean.CouponListBean> mCouponList;
    private Dialog mCouponDialog;
    private ActivityProductDetailBinding binding = null;  //绑定布局
    private ProductDetailPresenter productDetailPresenter;
    /**
     * Starts empty and is replaced on each successful load in getRefreshView. Handlers that call
     * getList().getDetail() are attached only after that load, in initClick.
     */
    private ProductDetailNewEntity mEntity = new ProductDetailNewEntity();//实体类变量
    /**
     * Read from the "id" extra in initBundle before the presenter is built with it. getInitData
     * later overwrites it with the loaded detail id.
     */
    private String mProductId = "";//商品id
    /**
     * Read from the "guideurl" extra. Both the back arrow and the hardware Back key pass it to the
     * presenter's goback.
     */
    private String guideurl = "";
    private Collects mCollects = null;       //收藏
    private ActivityProductDetailsDialogBinding dialogBinding = null;
    private ViewGroup dialogView = null;
    private ViewGroup changNumView = null;
    private Dialog dialog = null;        //加入购物车
    private Dialog changNumDialog = null;   //更改数字
    private int index = 500;
    /**
     * Id of the spec row whose values match the chosen options, set by setCheckText2. It stays
     * empty until a full match is found. btnOkOrder sends it as sku_id and addForHttp sends it as
     * spec_id.
     */
    private String spec_id = "";
    /**
     * btnR, linAdd and the change-number confirm parse this with Integer.parseInt, so it must hold
     * a whole number. The confirm handler, btnR and linAdd map an empty value to "0".
     */
    private String stockNum = "";
    private SharePresenter mSharePresenter = null;
    private MyWebView mDetailWeb = null;
    private String mType="";
    private String mBuy="";
    /**
     * Rebuilt on every load in getInitialize from the detail's goods_service list.
     */
    private GoodsServiceDialog mGoodsServiceDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_detail);
        ImmersionBar.with(this)
                .transparentStatusBar()
                .init();
        activity=this;
        contexts=this;
        initBundle();
        productDetailPresenter = new ProductDetailPresenter(productDetailPresenter, this, context, mProductId);
        mCollects = new Collects(this);
        initview();
        binding.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OkHttp.GetRequest(new IHttpRequest() {
                    @Override
                    public void responseSucceed(int type, String json, Object mClass) {

                    }

                    @Override
                    public void requestFailure(Request request, IOException e) {

                    }
                }, "order/test?token=YOUR_TOKEN&project_id=1",null,null,0);
            }
        });

    }

    /**
     * 初始化主页传递的bundle
     */
    private void initBundle() {
        // Shows buy, add-to-cart, spec and shop controls up front. getInitData, getInitialize and
        // setbottoms hide some of them once the product is known.
        binding.tvBuy.setVisibility(View.VISIBLE);
        binding.tvGoshop.setVisibility(View.VISIBLE);
        binding.tvChooseguige.setVisibility(View.VISIBLE);
        binding.ivShops.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Without extras, mProductId and guideurl keep their empty defaults.
        if (bundle != null) {
            mProductId = bundle.getString("id");
            guideurl = bundle.getString("guideurl");
        }
    }


    /**
     * 初始化 加载布局文件
     */
    private void initview() {
        // Both dialogs are built once here and reused for the life of the screen. setShopData,
        // setCheckText2 and the click handlers all write through dialogBinding and
        // changeNumBinding.
        mSharePresenter = new SharePresenter(context,this,this);
        binding.zsvView.setScrollViewListener(this);
        binding.mEditor.setEditorFontSize(18);
        binding.mEditor.setEditorFontColor(ContextCompat.getColor(context, R.color.app_text_dark));
        binding.mEditor.setPadding(10, 10, 10, 10);
        // Inflated with no parent, then bound, so the spec sheet's views can be reached through
        // dialogBinding.
        dialogView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.activity_product_details_dialog, null);
        dialogBinding = DataBindingUtil.bind(dialogView);
        // Transparent-frame dialog; showBuyDialog sets its position and size each time it opens.
        dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(dialogView, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT));

        changNumView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dialog_change_num, null);
        changeNumBinding = DataBindingUtil.bind(changNumView);
        changNumDialog = new AlertDialog.Builder(context)
                .setView(changNumView)
                .create();
        WindowManager.LayoutParams  params = changNumDialog.getWindow().getAttributes();
        //设置Dialog的宽高
        params.width = CommonUtil.getScreenWidth(context)-150;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.y =10;
        changNumDialog.getWindow().setAttributes(params);
        // Touches outside do not close it, so the user leaves the count editor only through
        // confirm or cancel.
        changNumDialog.setCanceledOnTouchOutside(false);
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same exit as the hardware Back key in onKeyDown, so both leave through the
                // presenter.
                productDetailPresenter.goback(guideurl);
            }
        });
    }


    /**
     * 初始化数据
     */
    private void initData() {
        // Runs on every onResume, so returning to this screen reloads the product. Through message
        // 1 this also rebuilds the page and reattaches the listeners. getRefreshView ends this
        // spinner with stopLoad.
        startLoad(1);
        productDetailPresenter.load();

    }

    /**
     * 初始化全局事件响应
     */
    private void initClick() {
        // Runs after each successful load, because almost every handler here reads
        // mEntity.getList().getDetail(). Setting a listener again replaces the earlier one, so
        // repeated loads do not stack handlers.
        binding.llHSell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initSharegetData();
            }
        });
        binding.ivShops.setOnClickListener(view -> {
            // With the preference index_template equal to "4", the shop icon toggles collection
            // instead of leaving through finishAllActivity. mHandler messages 2 and 3 swap this
            // icon's image under the same template.
            if(LSharePreference.getInstance(context).getString("index_template").equals("4")){
                initCollection();
            }else{
                productDetailPresenter.finishAllActivity();
            }
        });
        binding.ivFunction.setOnClickListener(view -> productDetailPresenter.showfunction(view));
        // kefu and relZxzx both open a chat with the product's company, using its id and name.
        binding.kefu.setOnClickListener(view -> productDetailPresenter.gochat(mEntity.getList().getDetail().getCompany_id(),mEntity.getList().getDetail().getCompany_name()));//进行对话
        binding.relZxzx.setOnClickListener(view -> productDetailPresenter.gochat(mEntity.getList().getDetail().getCompany_id(),mEntity.getList().getDetail().getCompany_name()));//进行对话
        binding.relDhzx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm is wired to the builder's negative button and cancel to its positive
                // one, so the dial action runs from the button labelled confirm.
                CustomDialog.Builder builder = new CustomDialog.Builder(context);
                builder.setMessage("确定联系商家吗？");
                builder.setNegativeButton(getString(R.string.confirm), (dialog, which) -> {
                    // ACTION_DIAL opens the dialer with the number filled in; it does not place
                    // the call by itself.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse(getString(R.string.tips_tel) + mEntity.getList().getDetail().getService_phone());
                    intent.setData(data);
                    startActivity(intent);
                    dialog.dismiss();
                });
                builder.setPositiveButton(getString(R.string.cancle), (dialog, which) -> dialog.dismiss());
                builder.create().show();

            }
        });
        binding.shangpu.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View view) {productDetailPresenter.goCompany(mEntity.getList().getDetail().getCompany_id());}});
        binding.ivShare.setOnClickListener(view -> initSharegetData());//分享
        binding.llCompany.setOnClickListener(view -> productDetailPresenter.goCompany(mEntity.getList().getDetail().getCompany_id()));
        binding.lshoucang.setOnClickListener(view -> initCollection());
        // Opens the sheet in "chose" mode: the spec section Lin is shown and the confirm row LinOk
        // is hidden. For goods_state "41005", the count row and the add-to-cart row are hidden as
        // well.
        binding.tvChooseguige.setOnClickListener(view -> {
            OKSTATE = "chose";
            dialogBinding.LinOk.setVisibility(View.GONE);
            dialogBinding.Lin.setVisibility(View.VISIBLE);
            if(mEntity.getList().getDetail().getGoods_state().equals("41005")){
                dialogBinding.linCount.setVisibility(View.GONE);
                dialogBinding.linGoshop.setVisibility(View.GONE);
            }
            showBuyDialog();
        });

        binding.llcouopn.setOnClickListener(view -> {
            // The coupon dialog is built on the first tap and reused afterwards.
            if(mCouponDialog==null){
                initCouponDialog();
            }
            mCouponDialog.show();
        });
        binding.lpingjia.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", mProductId);
            StartActivity(ActivityEvaluateList.class, bundle);
        });
        binding.tvGoshop.setOnClickListener(view -> {
            // Only the exact strings "0", "0.0" and "0.00" count as free. For those, the button
            // calls the service phone, matching getInitData, which relabels it 联系商家. Otherwise a
            // logged-in user gets the sheet in "ADD" mode with LinOk shown and Lin hidden.
            if(mEntity.getList().getDetail().getPrice().equals("0")||mEntity.getList().getDetail().getPrice().equals("0.0")||mEntity.getList().getDetail().getPrice().equals("0.00")){
                PhoneUtils.call(context, mEntity.getList().getDetail().getService_phone().toString());
            }else{
                if (UserUtil.isLogin(context)){
                    OKSTATE = "ADD";
                    dialogBinding.LinOk.setVisibility(View.VISIBLE);
                    dialogBinding.Lin.setVisibility(View.GONE);
                    showBuyDialog();
                }

            }

        });
        // No spec is chosen yet if the page's spec label still equals tips_subid_category, or if
        // the sheet's tvType contains tips_choose. In that case the sheet opens in "BUY" mode.
        // Otherwise btnOkOrder goes straight to the order screen.
        binding.tvBuy.setOnClickListener(view -> {
            if (UserUtil.isLogin(context)) {
                    OKSTATE = "BUY";
                    String tvType = dialogBinding.tvType.getText().toString();
                    String choose = binding.tvChooseguige.getText().toString();
                    if (choose.equals(getString(R.string.tips_subid_category)) || tvType.contains(getString(R.string.tips_choose))) {
                        dialogBinding.LinOk.setVisibility(View.VISIBLE);
                        dialogBinding.Lin.setVisibility(View.GONE);
                        showBuyDialog();
                    } else {
                        btnOkOrder();
                    }
            }


        });
        // Same check as tvBuy, but only LinOk is hidden. Lin keeps whatever visibility it had
        // before.
        binding.llHBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserUtil.isLogin(context)) {
                        OKSTATE = "BUY";
                        String tvType = dialogBinding.tvType.getText().toString();
                        String choose = binding.tvChooseguige.getText().toString();
                        if (choose.equals(getString(R.string.tips_subid_category)) || tvType.contains(getString(R.string.tips_choose))) {
                            dialogBinding.LinOk.setVisibility(View.GONE);
                            showBuyDialog();
                        } else {
                            btnOkOrder();
                        }

                }
            }
        });
        binding.tvHBuyf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Buy state "41010" turns this button into a share action; setbottoms labels it
                // 立即分享. Other states follow the tvBuy check, also hiding the count row when the
                // sheet opens.
                if(mEntity.getList().getDetail().getGoods_buy_state().equals("41010")){
                    initSharegetData();
                }else{
                    if (UserUtil.isLogin(context)) {
                            OKSTATE = "BUY";
                            String tvType = dialogBinding.tvType.getText().toString();
                            String choose = binding.tvChooseguige.getText().toString();
                            if (choose.equals(getString(R.string.tips_subid_category)) || tvType.contains(getString(R.string.tips_choose))) {
                                dialogBinding.linCount.setVisibility(View.GONE);
                                dialogBinding.LinOk.setVisibility(View.VISIBLE);
                                dialogBinding.Lin.setVisibility(View.GONE);
                                showBuyDialog();
                            } else {
                                btnOkOrder();
                            }

                    }
                }
            }
        });


        // The sheet's own buy and add rows set OKSTATE themselves before btnOkOrder. They
        // therefore work whichever button opened the sheet.
        dialogBinding.linBuy.setOnClickListener(view -> {
            OKSTATE = "BUY";
            btnOkOrder();
        });
        dialogBinding.linGoshop.setOnClickListener(view -> {
            OKSTATE = "ADD";
            btnOkOrder();
        });
        dialogBinding.btnL.setOnClickListener(view -> {
            // etNum must hold an integer here. The minus button stops at 1 and shows tips_not_less
            // instead of going lower.
            if (Integer.parseInt(dialogBinding.etNum.getText().toString()) == 1) {
                Toast.makeText(context, getString(R.string.tips_not_less), Toast.LENGTH_SHORT).show();
            } else {
                int nums = Integer.parseInt(dialogBinding.etNum.getText().toString()) - 1;
                dialogBinding.etNum.setText("" + nums);
            }
        });
        dialogBinding.btnR.setOnClickListener(view -> {
            // An empty stockNum becomes "0", so every plus press shows tips_no_storage. For
            // example, with stockNum "5" and a count of 5, 5 >= 5 holds and the count stays at 5.
            if (CommonUtil.isEmpty(stockNum.trim())) {
                stockNum = "0";
            }
            if (Integer.parseInt(dialogBinding.etNum.getText().toString()) >= Integer.parseInt(stockNum.trim())) {
                Toast(getString(R.string.tips_no_storage));
            } else {
                int nums = Integer.parseInt(dialogBinding.etNum.getText().toString()) + 1;
                dialogBinding.etNum.setText("" + nums);
            }
        });
        dialogBinding.btnClose.setOnClickListener(view -> {
            // tvType is copied to the page's spec label only while tvType is visible. The buy
            // buttons compare that label against tips_subid_category before skipping the sheet.
            if (dialogBinding.tvType.getVisibility() == View.VISIBLE) {
                binding.tvChooseguige.setText(dialogBinding.tvType.getText());
            }
            dialog.dismiss();
        });
        dialogBinding.btnOk.setOnClickListener(view -> {
            // Under index_template "4", confirm opens a RongCloud chat with the company through
            // CommonUtil.ToRongYun instead of ordering.
            if(LSharePreference.getInstance(context).getString("index_template").equals("4")){
                CommonUtil.ToRongYun(context,mEntity.getList().getDetail().getCompany_id(),mEntity.getList().getDetail().getCompany_name());
                dialog.dismiss();
            }else{
                btnOkOrder();
            }
        });

        // The count editor opens only once a spec is chosen. It preloads the current count,
        // selects it all on focus, and refreshes stockNum through getStock so its limits match the
        // sheet's stock text.
        dialogBinding.etNum.setOnClickListener(view -> {
            if (dialogBinding.tvType.getText().toString().contains(getString(R.string.tips_choose))) {
                Toast(getString(R.string.tips_choose_subid));
            } else {
                changeNumBinding.tvCountEdit.setText(dialogBinding.etNum.getText().toString());
                changeNumBinding.tvCountEdit.setSelectAllOnFocus(true);
                getStock();
                changNumDialog.show();
            }
        });
        // Empty input counts as 0 and is refused with tips_buy_num0. A count above stocknum is
        // refused too. For example, with stockNum "8", input 9 shows tips_no_storage, while input
        // 8 is copied to etNum and the editor closes.
        changeNumBinding.confirm.setOnClickListener(view -> {
            String num = changeNumBinding.tvCountEdit.getText().toString();
            if (CommonUtil.isEmpty(num)) {
                num = "0";
            }
            if (CommonUtil.isEmpty(stockNum.trim())) {
                stockNum = "0";
            }
            int stocknum = Integer.parseInt(stockNum.trim());
            int updataNum = Integer.parseInt(num);
            if (updataNum == 0) {
                Toast(getString(R.string.tips_buy_num0));
            } else if (updataNum > stocknum) {
                Toast(getString(R.string.tips_no_storage));
            } else {
                dialogBinding.etNum.setText("" + updataNum);
                changNumDialog.dismiss();
            }
        });
        changeNumBinding.cancle.setOnClickListener(view -> changNumDialog.dismiss());
        // The editor's minus and plus follow the same rules as the sheet's btnL and btnR: they
        // stop at 1 and at stockNum.
        changeNumBinding.linSub.setOnClickListener(view -> {
            if (Integer.parseInt(changeNumBinding.tvCountEdit.getText().toString()) == 1) {
                Toast.makeText(context, getString(R.string.tips_not_less), Toast.LENGTH_SHORT).show();
            } else {
                int nums = Integer.parseInt(changeNumBinding.tvCountEdit.getText().toString()) - 1;
                changeNumBinding.tvCountEdit.setText("" + nums);
            }
        });
        changeNumBinding.linAdd.setOnClickListener(view -> {
            if (CommonUtil.isEmpty(stockNum.trim())) {
                stockNum = "0";
            }
            if (Integer.parseInt(changeNumBinding.tvCountEdit.getText().toString()) >= Integer.parseInt(stockNum.trim())) {
                Toast.makeText(context, getString(R.string.tips_no_storage), Toast.LENGTH_SHORT).show();
            } else {
                int nums = Integer.parseInt(changeNumBinding.tvCountEdit.getText().toString()) + 1;
                changeNumBinding.tvCountEdit.setText("" + nums);
            }
        });
    }

    /**
     * 获取分享的数据
     */
    private void initSharegetData() {
        // Passes shareInfo's title, description, URL and image together with the current and
        // original price; the share URL is passed twice. The HTML line 分享好友下单 赚X元 is added only
        // when distribution_price is neither "" nor "0.00". For example, "3.50" gives 赚3.50元 in
        // red.
        mSharePresenter.initShareGoods(mEntity.getList().getShareInfo().getShareTitle(),
                mEntity.getList().getShareInfo().getShareDesc(),mEntity.getList().getShareInfo().getShareUrl(),
                mEntity.getList().getShareInfo().getShareImg(),  mEntity.getList().getDetail().getPrice(),
                mEntity.getList().getDetail().getOprice(),mEntity.getList().getShareInfo().getShareUrl(),"",
                !mEntity.getList().getDetail().getDistribution_price().equals("")&&!mEntity.getList().getDetail().getDistribution_price().equals("0.00")?"分享好友下单   <font color='#ff3742'>" +
                        "赚"+mEntity.getList().getDetail().getDistribution_price()+"元</font>":"",
                "10001");
    }

    /**
     * 初始化领取优惠券的弹框
     */
    private void initCouponDialog() {

        // Full-width dialog anchored to the bottom with a transparent window background. It lists
        // the coupons and has a button that closes it.
        mCouponDialog = new Dialog(context);
        View root = View.inflate(context, R.layout.product_detail_coupon_dialog_layout, null);
        mCouponDialog.setContentView(root);
        Window window = mCouponDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        window.setAttributes(params);

        RecyclerView list = (RecyclerView) root.findViewById(R.id.list);
        Button btn = (Button) root.findViewById(R.id.btn_complete);
        list.setLayoutManager(new LinearLayoutManager(context));

        // Taken from the entity loaded at the first opening. getCoupon later changes items of this
        // list in place.
        mCouponList = mEntity.getList().getDetail().getCoupon_list();
        mCouponAdapter = new CouponAdapter(context, R.layout.rv_product_detail_coupon_item, mCouponList);
        list.setAdapter(mCouponAdapter);

        btn.setOnClickListener(v -> mCouponDialog.dismiss());
    }

    /**
     * 获取优惠券
     * @param pos
     */
    private void getCoupon(int pos) {
        // pos indexes the dialog's coupon list. On "40000" the item is marked status "2" with the
        // text 已领取, so the adapter stops sending requests for it. stopLoad ends the spinner
        // started by the adapter, on both success and failure.
        FormBody.Builder builder = new FormBody.Builder();
        // Posts the login token, the project id and the tapped coupon's id to coupon/receive.
        builder.add("token", UserUtil.getToken(context));
        builder.add("project_id", Constant.getProjectId(context));
        builder.add("coupon_id",mCouponList.get(pos).getId());
        httpPostRequest(new IHttpRequest() {
            @Override
            public void responseSucceed(int type, String json, Object mClass) {
                stopLoad();
                try {
                    JSONObject res = new JSONObject(json);
                    if (res.getString("code").equals("40000")) {
                        Toast(res.getString("hint"));
                        mCouponList.get(pos).setReceive_btn_status(String.valueOf(2));
                        mCouponList.get(pos).setReceive_btn_text("已领取");
                        mCouponAdapter.notifyDataSetChanged();
                    } else {
                        Toast(res.getString("hint"));
                    }
                } catch (JSONException e) {
                    // A reply that is not JSON is only logged. The spinner has already been
                    // stopped above.
                    e.printStackTrace();
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                stopLoad();
            }
        }, "coupon/receive", builder, null, null, 0);
    }

    /**
     * 收藏
     */
    private void initCollection() {
        // Does nothing unless UserUtil.isLogin passes. Otherwise it sends the current collect_code
        // with the title and product id. The answer returns through Collect, which stops this
        // spinner and posts message 2 or 3.
        if (UserUtil.isLogin(context)) {
            startLoad(4);
            productDetailPresenter.Onclickcollect(mCollects, mEntity.getList().getDetail().getCollect_code(), mEntity.getList().getDetail().getTitle(),mProductId);
        }

    }

    /**
     * 弹出窗口的btn点击
     *
     */
    private void btnOkOrder() {
        // Blocks with tips_choose_product_subid while tvType still contains tips_choose. "ADD"
        // closes the sheet and posts to the cart through addForHttp. Any value other than "ADD" or
        // "BUY" does nothing further.
        if (UserUtil.isLogin(context)) {
            if (dialogBinding.tvType.getText().toString().contains(getString(R.string.tips_choose))) {   //没有选择规格
                Toast(getString(R.string.tips_choose_product_subid));
            } else {
                if (OKSTATE.equals("ADD")) {
                    dialog.dismiss();
                    addForHttp();
                } else if (OKSTATE.equals("BUY")) {
                    //商品详情进入直接进行购买
                    if ((mEntity.getList().getDetail().getIs_sku().equals("0"))
                            && (Integer.valueOf(dialogBinding.etNum.getText().toString()) < Integer.valueOf(mEntity.getList().getDetail().getBuymin()))) {
                        // For non-SKU goods (is_sku "0"), the count is raised to buymin. For
                        // example, a count of 1 with buymin "3" sends buy_num "3".
                        dialogBinding.etNum.setText(mEntity.getList().getDetail().getBuymin());
                    }
                    dialog.dismiss();
                    // The order screen gets the goods id, the count and spec_id, with fixed values
                    // operate "2" and is_oprice_buy "1".
                    Bundle bundle = new Bundle();
                    bundle.putString("goods_id", mEntity.getList().getDetail().getId());
                    bundle.putString("buy_num", dialogBinding.etNum.getText().toString());
                    bundle.putString("operate", "2");
                    bundle.putString("sku_id", spec_id);
                    bundle.putString("is_oprice_buy", "1");
                    StartActivity(DetermineOrderActivity.class, bundle);
                }
            }
        }
    }

    @Override
    public void onScrollChanged(RecycerScrollView scrollView, int x, int y, int oldx, int oldy) {

    }


    /**
     * @param response 数据
     */
    @Override
    public void getRefreshView(String response) {
        // Ends the spinner started by initData. On code "40000", the whole reply is parsed into
        // mEntity and the page is built through message 1. Any other code shows the hint in a
        // toast and in tvErr, and greys out the buy, cart, spec and instant-buy buttons. A reply
        // that is not JSON is only logged.
        stopLoad();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optString("code").equals("40000")) {
                mEntity = JSON.parseObject(response, ProductDetailNewEntity.class);
                mHandler.sendEmptyMessage(1);
            } else {
                Toast(jsonObject.optString("hint"));
                binding.tvErr.setVisibility(View.VISIBLE);
                binding.tvErr.setText(jsonObject.getString("hint"));
                binding.tvBuy.setEnabled(false);
                binding.tvGoshop.setEnabled(false);
                binding.tvBuy.setBackgroundColor(Color.parseColor("#ffcccccc"));
                binding.tvGoshop.setBackgroundColor(Color.parseColor("#ffdddddd"));
                binding.tvChooseguige.setEnabled(false);
                binding.tvHBuyf.setEnabled(false);
                binding.tvHBuyf.setBackgroundColor(Color.parseColor("#ffcccccc"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void error(String hint) {
        // The value "40004" logs out of RongIM, clears the login with UserUtil.OutLogin, opens
        // ActivityLogin and closes this screen. Any other value is shown as a toast.
        if (hint.equals("40004")) { //登录过期，需要进行重新登录
            RongIM.getInstance().logout();
            UserUtil.OutLogin(context);
            StartActivity(ActivityLogin.class);
            finish();
        } else {
            Toast(hint);
        }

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
        //进行拨打客服电话
        if (!mEntity.getList().getDetail().getService_phone().equals("")) {
            productDetailPresenter.callPhone(mEntity.getList().getDetail().getService_phone());
        } else {
            Toast(getString(R.string.tips_no_phone));
        }
    }

    @Override
    public void goActivity(Class<?> activity) {
        StartActivity(activity);
    }

    @Override
    public void goActivity(Class<?> activity, Bundle mBundle) {
        StartActivity(activity, mBundle);
    }

    @Override
    public void ToastMsg(String msg) {
        Toast(msg);
    }

    @Override
    public void Collect(int type) {
        // Type 1 posts message 3, which sets the ic_shoucangs icon and collect_code "40006". Any
        // other type posts message 2, which sets ic_shoucang and "40005". This keeps collect_code
        // in step with what the next initCollection sends.
        stopLoad();
        if (type == 1) {
            Toast(getString(R.string.tips_collect_confirm));
            mHandler.sendEmptyMessage(3);
        } else {
            Toast(getString(R.string.tips_collect_cancle));
            mHandler.sendEmptyMessage(2);

        }
    }

    @Override
    public void shareIndustryCircle() {
        // Sends the product id, the title and every carousel image URL in the "list" extra to
        // ActivityDorviFenPublishNew. An empty carousel gives an empty list.
        if (UserUtil.isLogin(context)) {
            Bundle bundle = new Bundle();
            bundle.putString("share_model", "product_detail");
            bundle.putString("data_id", mEntity.getList().getDetail().getId());
            bundle.putString("content", mEntity.getList().getDetail().getTitle());
            ArrayList<String> list = new ArrayList<>();
            if (mEntity.getList().getCarousel().size() > 0){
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

    }

    @Override
    public void getWebTitle(String title) {
        // Styles the web section's toolbar and shows the page title there. Its navigation icon
        // closes this screen.
        binding.includeUrl.toolbar.setBackgroundColor(ContextCompat.getColor(context,R.color.app_bar));
        binding.includeUrl.toolbar.setNavigationIcon(R.mipmap.ic_back);
        binding.includeUrl.toolbar.setTitle(title);
        binding.includeUrl.toolbar.setTitleTextColor(ContextCompat.getColor(context,R.color.app_text_bar));
        binding.includeUrl.toolbar.setNavigationOnClickListener(view -> finish());
    }

    /**
     * Binds each coupon's value, threshold, button text and type. A tap claims a coupon only when
     * the user is logged in and its receive_btn_status is "1", so coupons already claimed ("2")
     * ignore taps.
     */
    class CouponAdapter extends BaseQuickAdapter<ProductDetailNewEntity.ListBean.DetailBean.CouponListBean> {

        public CouponAdapter(Context context, int layoutResId, List<ProductDetailNewEntity.ListBean.DetailBean.CouponListBean> data) {
            super(context, layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ProductDetailNewEntity.ListBean.DetailBean.CouponListBean item, int position) {
            helper.setText(R.id.tv_coupon_value, item.getMoney());
            helper.setText(R.id.tv_coupon_condition, item.getUsable_threshold());
            helper.setText(R.id.tv_status, item.getReceive_btn_text());
            helper.setText(R.id.tv_desc, item.getType());
            helper.itemView.setOnClickListener(view -> {
                if (UserUtil.isLogin(ActivityProductDetail.this.context)) {
                    if (item.getReceive_btn_status().equals("1")) {
                        // getCoupon stops this spinner on both success and failure.
                        startLoad(0);
                        // position indexes mCouponList, the same list this adapter was built with.
                        getCoupon(position);
                    }
                }
            });
        }


    }

    /**
     * Message 1 builds the page from mEntity and then wires the handlers. Messages 2 and 3 show
     * the collected state. Created when the activity is constructed, so messages run on that
     * thread's looper.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // A NullPointerException while filling the page ends this block where it was
                // thrown. initClick below still runs.
                try{
                    if (mEntity.getList().getDetail().getContent_img().size() > 0) {
                        binding.tvImage.setText(getString(R.string.tips_click_show));
                    }
                    getInitialize();
                    if (mEntity.getList().getDetail().getShow_coupon().equals("1")) {
                        binding.llcouopn.setVisibility(View.VISIBLE);
                    }
                }catch (NullPointerException e){

                }

                initClick();

            }
            if(msg.what==2){
                binding.ivshoucang.setBackgroundResource(R.mipmap.ic_shoucang);
                if(LSharePreference.getInstance(context).getString("index_template").equals("4")) {
                    binding.ivShops.setBackgroundResource(R.mipmap.ic_product_collectionn);
                }
                // Updates the local collect_code together with the icon, so the next tap on
                // collect sends the new state.
                mEntity.getList().getDetail().setCollect_code("40005");
            }
            if(msg.what==3){
                binding.ivshoucang.setBackgroundResource(R.mipmap.ic_shoucangs);
                if(LSharePreference.getInstance(context).getString("index_template").equals("4")) {
                    binding.ivShops.setBackgroundResource(R.mipmap.ic_product_collections);
                }
                mEntity.getList().getDetail().setCollect_code("40006");
            }
        }
    };

    /**
     * Fills the price, the original price with a strike-through (原价¥ plus oprice, or blank when
     * oprice is empty), the stock and the sales, then runs getInitData and setbottoms. Status
     * codes 41012, 41014 and 41013 each show their own text in tvErr and disable the purchase
     * buttons, as getRefreshView does for a failed load.
     */
    private void getInitialize() {
        binding.llactivity.setVisibility(View.GONE);
        binding.tvmPrice.setmPrice(mEntity.getList().getDetail().getPrice());
        binding.tvoldmoney.setText(mEntity.getList().getDetail().getOprice().equals("") ? "" : "原价" + "¥" + mEntity.getList().getDetail().getOprice());
        // setFlags replaces all of the paint's flags with only the strike-through flag.
        binding.tvoldmoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        binding.tvShengyu.setText(mEntity.getList().getDetail().getStock());
        binding.tvoldbuy.setText(mEntity.getList().getDetail().getSale_num());
        binding.llcouopn.setVisibility(mEntity.getList().getDetail().getShow_coupon().equals("1") ? View.VISIBLE : View.GONE);
        binding.tvCouponShow.setText(mEntity.getList().getDetail().getShow_coupon_msg());
        // Only a price of exactly "0" hides the spec chooser here. getInitData also treats "0.0"
        // and "0.00" as free.
        binding.tvChooseguige.setVisibility(mEntity.getList().getDetail().getPrice().equals("0") ? View.GONE : View.VISIBLE);
        getInitData();
        setbottoms();  //初始化底部数据
        binding.tvCouponLin.setVisibility(mEntity.getList().getDetail().getCoupon_list().size() > 0 ? View.VISIBLE : View.GONE);
        binding.tvGoodsService.setVisibility(mEntity.getList().getDetail().getGoods_service().size() > 0 ? View.VISIBLE : View.GONE);
        mGoodsServiceDialog = new GoodsServiceDialog(context, binding.rvGoodsService, mEntity.getList().getDetail().getGoods_service());
        if (mEntity.getList().getDetail().getGoods_status_code().equals("41012") || mEntity.getList().getDetail().getGoods_status_code().equals("41014") || mEntity.getList().getDetail().getGoods_status_code().equals("41013")) {
            binding.tvErr.setVisibility(View.VISIBLE);
            if (mEntity.getList().getDetail().getGoods_status_code().equals("41012")) {
                binding.tvErr.setText("商品已下架");
            } else if (mEntity.getList().getDetail().getGoods_status_code().equals("41014")) {
                binding.tvErr.setText("商品已删除");
            } else if (mEntity.getList().getDetail().getGoods_status_code().equals("41013")) {
                binding.tvErr.setText("来晚了，商品已经被抢光");
            }
            binding.tvBuy.setEnabled(false);
            binding.tvGoshop.setEnabled(false);
            binding.tvBuy.setBackgroundColor(Color.parseColor("#ffcccccc"));
            binding.tvGoshop.setBackgroundColor(Color.parseColor("#ffdddddd"));
            binding.tvChooseguige.setEnabled(false);

            binding.tvHBuyf.setEnabled(false);
            binding.tvHBuyf.setBackgroundColor(Color.parseColor("#ffcccccc"));
        }
        // The company row and the shop entry are hidden only when all four company fields are
        // empty strings.
        if(mEntity.getList().getDetail().getCompany_business().equals("")&&mEntity.getList().getDetail().getCompany_id().equals("")
                && mEntity.getList().getDetail().getCompany_name().equals("")&& mEntity.getList().getDetail().getCompany_logo().equals("")){
            binding.llCompany.setVisibility(View.GONE);
            binding.shangpu.setVisibility(View.GONE);
        }
        // Share-only goods (buy state "41010") hide the spec chooser after the lines above have
        // set its visibility.
        if(mEntity.getList().getDetail().getGoods_buy_state().equals("41010")){
            binding.tvChooseguige.setVisibility(View.GONE);
        }
    }
    /**
     * Goods state "41005" replaces the normal bottom bar with the single tvHBuyf button and the
     * plain toolbar. State "41004" shows the shelf bar with 省 commission_up, 赚 distribution_price
     * and a shelf toggle. Any other state keeps the layout from initBundle and getInitData.
     */
    private void setbottoms() {
        if(mEntity.getList().getDetail().getGoods_state().equals("41005")){
            binding.llCompany.setEnabled(false);
            binding.llLayout.setVisibility(View.GONE);
            binding.tvHBuyf.setVisibility(View.VISIBLE);
            binding.tvHBuyf.setText(mEntity.getList().getDetail().getGoods_buy_state().equals("41010")?"立即分享":"立即购买");
            binding.lltoolbar.setVisibility(View.VISIBLE);
            binding.rlToolbar.setVisibility(View.GONE);
            binding.ivShare.setVisibility(View.INVISIBLE);
            binding.line.setVisibility(View.INVISIBLE);
            initToolBar(binding.toolbar, getString(R.string.app_name));

        }else if(mEntity.getList().getDetail().getGoods_state().equals("41004")){
            binding.llHShelves.setVisibility(View.VISIBLE);
            binding.lshoucang.setVisibility(View.GONE);
            binding.llHBuy.setVisibility(View.VISIBLE);
            binding.tvGoshop.setVisibility(View.GONE);
            binding.tvHBuy.setText("省"+mEntity.getList().getDetail().getCommission_up()+"元");
            binding.llHSell.setVisibility(View.VISIBLE);
            binding.tvBuy.setVisibility(View.GONE); ;
            binding.tvHSell.setText("赚"+mEntity.getList().getDetail().getDistribution_price()+"元");
            // Shelf state "41001" shows the grey 下架 label and icon; "41002" only turns the label
            // red.
            if(mEntity.getList().getDetail().getShelf_state().equals("41001")){
                binding.tvHShelves.setTextColor(ContextCompat.getColor(context,R.color.app_text_light));
                binding.ivHShelves.setBackgroundResource(R.mipmap.ic_h_the_shelves);
                binding.tvHShelves.setText("下架");
            }else if(mEntity.getList().getDetail().getShelf_state().equals("41002")){
                binding.tvHShelves.setTextColor(Color.parseColor("#FF3742"));
            }
            binding.llHShelves.setOnClickListener(v->{
                setShelvess();
            });
        }
    }
    private void setShelvess(){
        // The endpoint depends on the state before the call: "41002" posts to
        // store/goods/shelf_goods, anything else to store/goods/lower_goods. After any successful
        // HTTP reply, whatever its code, the hint is shown and the local state and label flip
        // between 41001 (下架) and 41002 (上架).
        startLoad(1);
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", UserUtil.getToken(context));
        builder.add("project_id", Constant.getProjectId(context));
        builder.add("goods_id", mEntity.getList().getDetail().getId());
        OkHttp.PostRequest(new IHttpRequest() {
            @Override
            public void responseSucceed(int type, String json, Object mClass) {
                stopLoad();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    Toast(jsonObject.optString("hint").toString());
                    if(mEntity.getList().getDetail().getShelf_state().equals("41001")){
                        binding.tvHShelves.setTextColor(Color.parseColor("#FF3742"));
                        binding.ivHShelves.setBackgroundResource(R.mipmap.ic_h_shelves);
                        binding.tvHShelves.setText("上架");
                        mEntity.getList().getDetail().setShelf_state("41002");

                    }else if(mEntity.getList().getDetail().getShelf_state().equals("41002")){
                        mEntity.getList().getDetail().setShelf_state("41001");
                        binding.tvHShelves.setTextColor(ContextCompat.getColor(context,R.color.app_text_light));
                        binding.ivHShelves.setBackgroundResource(R.mipmap.ic_h_the_shelves);
                        binding.tvHShelves.setText("下架");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void requestFailure(Request request, IOException e) {
                stopLoad();
            }
        }, mEntity.getList().getDetail().getShelf_state().equals("41002") ?"store/goods/shelf_goods":"store/goods/lower_goods", builder, null, null, 10);
    }

    private void getInitData() {
        // The free-price check matches tvGoshop's handler: the buy button is hidden and
        // add-to-cart becomes 联系商家, which dials instead.
        if (mEntity.getList().getDetail().getPrice().equals("0") || mEntity.getList().getDetail().getPrice().equals("0.00") || mEntity.getList().getDetail().getPrice().equals("0.0")) {
            binding.tvBuy.setVisibility(View.GONE);
            binding.tvGoshop.setText("联系商家");
        }
        // Without a company id, both the company row and the view above it are hidden.
        if (mEntity.getList().getDetail().getCompany_id().equals("")){
            binding.llview.setVisibility(View.GONE);
            binding.llCompany.setVisibility(View.GONE);
        }
        // A new MyWebView is made on every load, with this screen as its IMyWebView listener, and
        // it opens the detail's webUrl.
        mDetailWeb = new MyWebView(context,binding.webView,this);
        mDetailWeb.initView(mEntity.getList().getDetail().getWebUrl());
        if (mEntity.getList().getCarousel().size() != 0) {
            initCycle();
        }

        binding.title.setText(mEntity.getList().getDetail().getTitle());
        LoadImage(binding.companyLogo,mEntity.getList().getDetail().getCompany_logo());
        binding.companyName.setText(mEntity.getList().getDetail().getCompany_name());
        binding.address.setText(mEntity.getList().getDetail().getCompany_business());
        initProduct();  //初始化数据
        // From here on, mProductId holds the loaded detail id, which later taps use.
        mProductId = mEntity.getList().getDetail().getId();
        if (mEntity.getList().getDetail().getCollect_code().equals("40005")) {
            binding.ivshoucang.setBackgroundResource(R.mipmap.ic_shoucang);
        } else {
            binding.ivshoucang.setBackgroundResource(R.mipmap.ic_shoucangs);
        }
        // A give_score of "0" hides the points row; any other value is shown as text.
        if (mEntity.getList().getDetail().getGive_score().equals("0")) {

            binding.llIntegral.setVisibility(View.GONE);
        } else {
            binding.llIntegral.setVisibility(View.VISIBLE);
            binding.tvIntegral.setText(mEntity.getList().getDetail().getGive_score());
        }
        binding.tvPingjia.setText(mEntity.getList().getDetail().getProduct_comment());
        // setShopData comes last, so the sheet is filled after the page fields.
        setShopData();

    }


    private ProductDeatilAdapter mProductDeatilAdapter;

    /**
     * Shows like_list in a two-column grid. A tap opens another ActivityProductDetail for the
     * tapped item's id.
     */
    private void initProduct() {
        mProductDeatilAdapter = new ProductDeatilAdapter(context, mEntity.getList().getLike_list());
        binding.rvProduct.setAdapter(mProductDeatilAdapter);
        binding.rvProduct.setLayoutManager(new FullyGridLayoutManager(context, 2));
        binding.rvProduct.setItemAnimator(new DefaultItemAnimator());
        initClickProduct();
    }

    /**
     * 提取数字
     */
    private void getStock() {
        // Scans tvNumNum for numbers (digits with an optional decimal part) and keeps the last
        // match in stockNum. For example, "库存 12 件" gives "12", and "A3 B40" gives "40". When
        // nothing matches, stockNum keeps its earlier value.
        String stock=dialogBinding.tvNumNum.getText().toString();
        String regEx = "\\d+(\\.\\d+)?";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(stock);
        while(m.find()){
            System.out.println(m.group());
            stockNum = m.group();
        }
    }


    private void initClickProduct() {
        mProductDeatilAdapter.setOnItemClickLitener((view, position) -> {
                Bundle bundle = new Bundle();
                bundle.putString("id", mEntity.getList().getLike_list().get(position).getId());
                StartActivity(ActivityProductDetail.class, bundle);

        });
    }


    /**
     * 初始化广告界面
     */

    private void initCycle() {
        // Wraps each carousel URL in a map under the key "image", the form setImageResources
        // takes. mAdCycleViewListener loads each image and handles taps on it.
        ArrayList<Map<String, String>> list = new ArrayList<Map<String, String>>();
        for (int i = 0; i < mEntity.getList().getCarousel().size(); i++) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("image", mEntity.getList().getCarousel().get(i));
            list.add(map);
        }
        binding.imagecycleview.setImageResources(list, mAdCycleViewListener);
    }


    /**
     * 界面轮播
     */
    private ImageCycleViewHome1.ImageCycleViewListener mAdCycleViewListener = new ImageCycleViewHome1.ImageCycleViewListener() {

        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            // Images are loaded only while the carousel list is not empty.
            if (mEntity.getList().getCarousel().size() != 0) {
                LoadImage(imageView,imageURL);
            }
        }

        @Override
        public void onImageClick(Map<String, String> info, int postion, View imageView) {
            // Passes the full carousel, the tapped index and the company id to the presenter's
            // lookPicture.
            productDetailPresenter.lookPicture((ArrayList<String>) mEntity.getList().getCarousel(),postion,mEntity.getList().getDetail().getCompany_id());
        }
    };


    private void setShopData() {
        // Resets the sheet to product-level price, stock text and stock_num, with the first
        // carousel image, and hides tvType. The presenter then builds the spec options from
        // mEntity, after which getStock reads stockNum from tvNumNum.
        dialogBinding.tvSize.setText("￥：" + mEntity.getList().getDetail().getPrice());
        dialogBinding.tvNum.setText(mEntity.getList().getDetail().getStock());
        dialogBinding.tvNumNum.setText(mEntity.getList().getDetail().getStock_num());
        if (mEntity.getList().getCarousel().size() != 0) {
            LoadImage(dialogBinding.image,mEntity.getList().getCarousel().get(0).toString());
        }
        dialogBinding.tvType.setVisibility(View.GONE);
        productDetailPresenter.dataProcessing(mEntity, dialogBinding);
        getStock();   //提取规格数据
    }

    /**
     * When size / 2 (integer division) equals the number of entries in mapNotChoose, the choice
     * counts as complete. For example, a size of 4 with two entries is complete, and so is a size
     * of 5 with two. Otherwise tvType shows a prompt built from tips_choose and the three spec
     * titles.
     */
    public void setCheckText2(int size, HashMap<String, List<String>> mapNotChoose) {
        if (size / 2 == mapNotChoose.size()) {
            String text = "";
            List<String> keyList = new ArrayList<>();
            for (Map.Entry<String, List<String>> entry : mapNotChoose.entrySet()) {
                // HashMap gives no fixed order, so the chosen names can appear in tvType in any
                // order.
                text += "'" + entry.getKey() + "' ";
                keyList.add(entry.getKey());
            }
            dialogBinding.tvType.setText(getString(R.string.tips_has_select) + text);
            int specSize = mEntity.getList().getSpec().size();
            ////处理完毕后进行比对，比对成功则进行保存数据
            for (int i = 0; i < specSize; i++) {
                List<String> specnameList = new ArrayList<>();  //当前的项目
                CommonUtil.listAddData(specnameList, mEntity.getList().getSpec().get(i).getSpec1());
                CommonUtil.listAddData(specnameList, mEntity.getList().getSpec().get(i).getSpec2());
                CommonUtil.listAddData(specnameList, mEntity.getList().getSpec().get(i).getSpec3());
                // The first spec row that CommonUtil.compare matches against the chosen keys wins.
                // If no row matches, spec_id keeps its earlier value.
                if (CommonUtil.compare(keyList, specnameList)) {
                    spec_id = mEntity.getList().getSpec().get(i).getId();

                    dialogBinding.tvSize.setText("￥" + mEntity.getList().getSpec().get(i).getPrice());
                    dialogBinding.tvNum.setText(getString(R.string.tips_storage_head) + mEntity.getList().getSpec().get(i).getStock());
                    dialogBinding.tvNumNum.setText(mEntity.getList().getSpec().get(i).getStock_num());
                    LoadImage(dialogBinding.image,mEntity.getList().getSpec().get(i).getImg().toString());
                    dialogBinding.image.setScaleType(ImageView.ScaleType.FIT_XY);
                    // stockNum now follows the matched row's stock_num, so both plus buttons are
                    // capped by that spec's stock.
                    getStock();   //提取规格数据
                    return;
                }

            }
        } else {
            // The titles come from the first spec row, so at least one spec row must exist here.
            String spec_title = mEntity.getList().getSpec().get(0).getTitle1();
            String spec_title2 = mEntity.getList().getSpec().get(0).getTitle2();
            String spec_title3 = mEntity.getList().getSpec().get(0).getTitle3();
            String text = context.getString(R.string.tips_choose) + " " + spec_title + " " +spec_title2 + " " + spec_title3;
            for (Map.Entry<String, List<String>> entry : mapNotChoose.entrySet()) {
                if (mEntity.getList().getSpec1().contains(entry.getKey())) {
                    // String.replace removes every occurrence of a title. A title that is also
                    // part of the tips_choose text would be cut from the prompt as well.
                    text = text.replace(spec_title, "");
                }
                if (mEntity.getList().getSpec2().contains(entry.getKey())) {
                    text = text.replace(spec_title2, "");
                }
                if (mEntity.getList().getSpec3().contains(entry.getKey())) {
                    text = text.replace(spec_title3, "");
                }

            }
            dialogBinding.tvType.setText(text);
            getStock();   //提取规格数据
        }
    }


    /**
     * 加入购物车
     */
    public void addForHttp() {
        // Only a logged-in user gets a request: type "1", the token as uuid, the product id, the
        // count and spec_id. With no spec chosen, spec_id is empty.
        String nums = dialogBinding.etNum.getText().toString();
        if (UserUtil.isLogin(context)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("type", "1");
            map.put("uuid", UserUtil.getToken(context));
            map.put("id", mEntity.getList().getDetail().getId());
            map.put("nums", nums + "");
            map.put("spec_id", spec_id);
            productDetailPresenter.addProdcutShop(map);
        }


    }


    /**
     * 购买 弹窗
     */
    private void showBuyDialog() {
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.Dialog_animstyle);  //添加动画
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // y is set to the display height, which places the sheet at the bottom of the screen; the
        // animation style makes it slide in.
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // Refreshes stockNum from the sheet's current stock text each time the sheet opens.
        getStock();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to UMShareAPI, so share flows started from this screen receive their
        // replies.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Back leaves through the presenter's goback once the web page has no history to go back in.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && !binding.webView.canGoBack()) {
            productDetailPresenter.goback(guideurl);
            return true;
        }
        // When the page can go back, the key goes to the default handling. For Back, that reaches
        // onBackPressed, which steps back in the WebView.
        return super.onKeyDown(keyCode, event);

    }

    @Override
    public void onBackPressed() {
        // Steps back through the WebView's history first, and closes the screen only when there is
        // none.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the WebView's cache and history, stops tvTime, and clears both static handles
        // before the activity goes away.
        binding.webView.clearCache(true);
        binding.webView.clearHistory();
        binding.tvTime.stop();
        contexts = null;
        activity = null;
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first one after onCreate, so the page is always
        // rebuilt from fresh data.
        initData();
    }
}
