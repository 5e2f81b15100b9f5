/*
 * Shows one flash-sale product's detail screen. The product id comes from the launching Intent,
 * and the presenter fetches the detail JSON on every resume. getRefreshView parses that JSON into
 * mEntity and posts message 1 to mHandler, which fills the page and only then wires the click
 * listeners. A bottom-sheet dialog handles spec choice and quantity, and a second dialog lets the
 * user type a quantity; both cap counts at stockNum, a number read out of the stock text. OKSTATE,
 * set by the button that opened the sheet, decides whether the final confirm adds to the cart or
 * opens the order screen. Collect, share, chat and call actions go to presenters, which report
 * back through the view-interface callbacks.
 */
package seckill.java.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

import calneto.java.activity.DetermineOrderActivity;

import com.activity.ActivityDorviFenPublishNew;
import com.activity.ActivityLogin;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.common.Collects;
import com.common.CommonUtil;
import com.common.LSharePreference;
import com.common.UserUtil;
import com.custom.CustomDialog;
import com.custom.FullyGridLayoutManager;
import com.custom.ImageCycleViewHome1;
import com.custom.RecycerScrollView;
import com.telbelix.presenter.MyWebView;
import com.telbelix.presenter.SharePresenter;
import com.telbelix.view.IMyWebView;
import com.telbelix.view.IShare;
import com.umeng.socialize.UMShareAPI;
import com.view.barlibrary.ImmersionBar;
import com.view.interfaces.ICollects;

import group.activity.ActivityEvaluateList;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivitySeckillProductDetailBinding;
import org.obvaren.ihuihao.databinding.ActivitySeckillProductDetailsDialogBinding;
import org.obvaren.ihuihao.databinding.DialogChangeNumBinding;

import seckill.java.adapter.SeckillProductDeatilAdapter;
import seckill.java.entity.SeckillGoodsDetailEntity;
import seckill.java.mvp.presenter.SeckillProductDetailPresenter;
import seckill.java.mvp.view.SeckillProductDetailView;

public class ActivitySeckillProductDetail extends BaseActivity implements RecycerScrollView.ScrollViewListener, SeckillProductDetailView, ICollects, IShare,IMyWebView {
    /**
     * Static handle to the current detail screen; onCreate and onResume set it, so after returning
     * to an earlier detail screen it points there again.
     */
    @SuppressLint("StaticFieldLeak")
    public static ActivitySeckillProductDetail activity = null;
    @SuppressLint("StaticFieldLeak")
    public static ActivitySeckillProductDetail contexts = null;
    private ActivitySeckillProductDetailBinding binding = null;
    private SeckillProductDeatilAdapter mProductDeatilAdapter;
    /**
     * Starts as an empty entity and is replaced by each successful parse in getRefreshView. Most
     * handlers dereference getList().getItem(), so they are only attached after a load.
     */
    private SeckillGoodsDetailEntity mEntity = new SeckillGoodsDetailEntity();
    private SeckillProductDetailPresenter productDetailPresenter;
    /**
     * mProductId is read from the "id" extra and later overwritten with the item id from the
     * response. guideurl is only passed to the presenter's goback.
     */
    private String mProductId = "", guideurl = "";
    private Collects mCollects = null;
    private ActivitySeckillProductDetailsDialogBinding dialogBinding = null;
    private DialogChangeNumBinding changeNumBinding;
    private ViewGroup dialogView = null, changNumView = null;
    private Dialog dialog = null, changNumDialog = null;
    private int index = 500;
    /**
     * spec_id stays "" until setCheckText2 matches a full spec selection, and it is sent with both
     * cart and order requests. stockNum is the last number found in the dialog's stock text.
     * OKSTATE is null until a buy, cart or spec button sets "BUY", "ADD" or "chose".
     */
    private String spec_id = "", stockNum = "", OKSTATE;
    private SharePresenter mSharePresenter = null;
    private MyWebView mDetailWeb = null;
    private String mType = "",mBuy = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initBundle, which changes the visibility of bound views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_seckill_product_detail);
        ImmersionBar.with(this).transparentStatusBar().init();
        activity = this;
        contexts = this;
        // initBundle has to run before the presenter is built, because the constructor receives
        // mProductId.
        initBundle();
        productDetailPresenter = new SeckillProductDetailPresenter(productDetailPresenter, this, context, mProductId);
        mCollects = new Collects(this);
        initview();
    }
    private void initBundle() {
        binding.tvBuy.setVisibility(View.VISIBLE);
        binding.tvChooseguige.setVisibility(View.VISIBLE);
        binding.ivShops.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // With no extras, mProductId stays "" and guideurl stays "".
        if (bundle != null) {
            mProductId = bundle.getString("id");
            guideurl = bundle.getString("guideurl");
        }
    }

    private void initview() {
        mSharePresenter = new SharePresenter(context, this);

        binding.zsvView.setScrollViewListener(this);
        binding.mEditor.setEditorFontSize(18);
        binding.mEditor.setEditorFontColor(ContextCompat.getColor(context, R.color.app_text_dark));
        binding.mEditor.setPadding(10, 10, 10, 10);

        // Both dialogs are inflated and bound here, once per activity, so initClick can later
        // attach listeners to dialogBinding and changeNumBinding without null checks.
        dialogView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.activity_seckill_product_details_dialog, null);
        dialogBinding = DataBindingUtil.bind(dialogView);
        dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(dialogView, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT));

        changNumView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dialog_change_num, null);
        changeNumBinding = DataBindingUtil.bind(changNumView);
        changNumDialog = new AlertDialog.Builder(context).setView(changNumView).create();
        WindowManager.LayoutParams params = changNumDialog.getWindow().getAttributes();
        // The quantity dialog is made 150 px narrower than the screen and placed 10 px from the
        // default vertical position. Touching outside it does not close it, so the user must press
        // confirm or cancel.
        params.width = CommonUtil.getScreenWidth(context) - 150;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.y = 10;
        changNumDialog.getWindow().setAttributes(params);
        changNumDialog.setCanceledOnTouchOutside(false);

        // The back icon is wired here rather than in initClick, so it works before any data has
        // loaded.
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                productDetailPresenter.goback(guideurl);
            }
        });
    }

    /**
     * Called from onResume, so every return to this screen shows the loading state and fetches the
     * product again.
     */
    private void initData() {
        startLoad(1);
        productDetailPresenter.load();
    }

    @SuppressLint("CutPasteId")
    private void initClick() {
        // When the stored index_template is "4", this icon toggles the collect state. Otherwise
        // the presenter's finishAllActivity is called.
        binding.ivShops.setOnClickListener(view -> {
            if (LSharePreference.getInstance(context).getString("index_template").equals("4")) {
                initCollection();
            } else {
                productDetailPresenter.finishAllActivity();
            }
        });

        binding.ivFunction.setOnClickListener(view -> {
            productDetailPresenter.showfunction(view);
        });

        binding.kefu.setOnClickListener(view -> {
            productDetailPresenter.gochat(mEntity.getList().getItem().getCompany_id(), mEntity.getList().getItem().getCompany_name());
        });

        binding.relZxzx.setOnClickListener(view -> {
            productDetailPresenter.gochat(mEntity.getList().getItem().getCompany_id(), mEntity.getList().getItem().getCompany_name());
        });

        // Opens a confirm dialog whose confirm-labelled button starts the dialer with the tips_tel
        // prefix plus the service phone. ACTION_DIAL only fills in the number; the user still has
        // to place the call.
        binding.relDhzx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomDialog.Builder builder = new CustomDialog.Builder(context);
                builder.setMessage("确定联系商家吗？").setNegativeButton(getString(R.string.confirm), (dialog, which) -> {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse(getString(R.string.tips_tel) + mEntity.getList().getItem().getService_phone());
                    intent.setData(data);
                    startActivity(intent);
                    dialog.dismiss();
                }).setPositiveButton(getString(R.string.cancle), (dialog, which) -> dialog.dismiss()).create();
                builder.create().show();
            }
        });

        binding.shangpu.setOnClickListener(view -> {
            productDetailPresenter.goCompany(mEntity.getList().getItem().getCompany_id());
        });

        binding.ivShare.setOnClickListener(view -> {
            // Share is skipped when no detail list has been parsed yet.
            if (mEntity.getList() == null) return;
            mSharePresenter.initShare(mEntity.getList().getShareInfo().getShareTitle(), mEntity.getList().getShareInfo().getShareDesc(), mEntity.getList().getShareInfo().getShareUrl(), mEntity.getList().getShareInfo().getShareImg(), false);
        });

        binding.llCompany.setOnClickListener(view -> {
            productDetailPresenter.goCompany(mEntity.getList().getItem().getCompany_id());
        });

        binding.lshoucang.setOnClickListener(view -> {
            initCollection();
        });
        // Opening the sheet from the spec row shows Lin and hides LinOk. With OKSTATE set to
        // "chose", btnOkOrder matches neither branch and does nothing.
        binding.tvChooseguige.setOnClickListener(v -> {
            OKSTATE = "chose";
            dialogBinding.LinOk.setVisibility(View.GONE);
            dialogBinding.Lin.setVisibility(View.VISIBLE);
            showBuyDialog();
        });

        binding.lpingjia.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", mProductId);
            StartActivity(ActivityEvaluateList.class, bundle);
        });


        binding.tvGoshop.setOnClickListener(v -> {
            if (UserUtil.isLogin(context)) {
                OKSTATE = "ADD";
                dialogBinding.Lin.setVisibility(View.GONE);
                dialogBinding.LinOk.setVisibility(View.VISIBLE);
                showBuyDialog();
            }
        });
        // The sheet opens when the spec row still shows its default category text, or when the
        // dialog's spec text still contains the choose prompt. Otherwise the order screen opens
        // directly with the current quantity and spec_id.
        binding.tvBuy.setOnClickListener(v -> {
            if (UserUtil.isLogin(context)) {
                OKSTATE = "BUY";
                String text = dialogBinding.tvType.getText().toString();
                String text2 = binding.tvChooseguige.getText().toString();
                if (text2.equals(getString(R.string.tips_subid_category)) || text.contains(getString(R.string.tips_choose))) {
                    dialogBinding.Lin.setVisibility(View.GONE);
                    dialogBinding.LinOk.setVisibility(View.VISIBLE);
                    showBuyDialog();
                } else {
                    btnOkOrder();
                }
            }
        });

        dialogBinding.linBuy.setOnClickListener(v -> {
            OKSTATE = "BUY";
            btnOkOrder();
        });

        dialogBinding.linGoshop.setOnClickListener(v -> {
            OKSTATE = "ADD";
            btnOkOrder();
        });

        // The decrement stops at 1. For example, with "3" in etNum one tap gives "2", and with "1"
        // only the not-less toast appears.
        dialogBinding.btnL.setOnClickListener(v -> {
            if (Integer.parseInt(dialogBinding.etNum.getText().toString()) == 1) {
                Toast.makeText(context, getString(R.string.tips_not_less), Toast.LENGTH_SHORT).show();
            } else {
                int nums = Integer.parseInt(dialogBinding.etNum.getText().toString()) - 1;
                dialogBinding.etNum.setText(nums + "");
            }
        });

        dialogBinding.btnR.setOnClickListener(v -> {
            // An empty stockNum becomes "0", so the check below then blocks every increment. With
            // etNum at 3 and stock "3", the tap only shows the no-storage toast.
            if (CommonUtil.isEmpty(stockNum.trim())) {
                stockNum = "0";
            }
            if (Integer.parseInt(dialogBinding.etNum.getText().toString()) >= Integer.parseInt(stockNum.trim())) {
                Toast(getString(R.string.tips_no_storage));
            } else {
                int nums = Integer.parseInt(dialogBinding.etNum.getText().toString()) + 1;
                dialogBinding.etNum.setText(nums + "");
            }
        });

        dialogBinding.btnClose.setOnClickListener(v -> {
            // Closing copies the dialog's spec text to the page row only when that text is
            // visible, so a hidden tvType leaves the row text unchanged.
            if (dialogBinding.tvType.getVisibility() == View.VISIBLE) {
                binding.tvChooseguige.setText(dialogBinding.tvType.getText());
            }
            dialog.dismiss();
        });

        dialogBinding.btnOk.setOnClickListener(v -> {
            // With index_template "4", confirm opens a chat with the company instead of ordering,
            // then closes the sheet.
            if (LSharePreference.getInstance(context).getString("index_template").equals("4")) {
                CommonUtil.ToRongYun(context, mEntity.getList().getItem().getCompany_id(), mEntity.getList().getItem().getCompany_name());
                dialog.dismiss();
            } else {
                btnOkOrder();
            }
        });

        // The typed-quantity dialog opens only after a full spec selection. It is pre-filled with
        // the current quantity, and stockNum is refreshed first so the confirm check uses the
        // selected spec's stock.
        dialogBinding.etNum.setOnClickListener(v -> {
            if (dialogBinding.tvType.getText().toString().contains(getString(R.string.tips_choose))) {
                Toast(getString(R.string.tips_choose_subid));
            } else {
                changeNumBinding.tvCountEdit.setText(dialogBinding.etNum.getText().toString());
                changeNumBinding.tvCountEdit.setSelectAllOnFocus(true);
                getStock();
                changNumDialog.show();
            }
        });

        changeNumBinding.confirm.setOnClickListener(view -> {
            String num = changeNumBinding.tvCountEdit.getText().toString();
            // An empty entry is treated as 0 and rejected with the buy-zero toast. For example,
            // entering 5 with stock 3 gives the no-storage toast, while entering 2 copies "2" into
            // etNum and closes the dialog.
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
                dialogBinding.etNum.setText(updataNum + "");
                changNumDialog.dismiss();
            }
        });

        changeNumBinding.cancle.setOnClickListener(view -> {
            changNumDialog.dismiss();
        });

        // These buttons mirror btnL and btnR but edit the typed-quantity field, using the same
        // floor of 1 and the same stockNum ceiling.
        changeNumBinding.linSub.setOnClickListener(v -> {
            if (Integer.parseInt(changeNumBinding.tvCountEdit.getText().toString()) == 1) {
                Toast.makeText(context, getString(R.string.tips_not_less), Toast.LENGTH_SHORT).show();
            } else {
                int nums = Integer.parseInt(changeNumBinding.tvCountEdit.getText().toString()) - 1;
                changeNumBinding.tvCountEdit.setText(nums + "");
            }
        });

        changeNumBinding.linAdd.setOnClickListener(v -> {
            if (CommonUtil.isEmpty(stockNum.trim())) {
                stockNum = "0";
            }
            if (Integer.parseInt(changeNumBinding.tvCountEdit.getText().toString()) >= Integer.parseInt(stockNum.trim())) {
                Toast.makeText(context, getString(R.string.tips_no_storage), Toast.LENGTH_SHORT).show();
            } else {
                int nums = Integer.parseInt(changeNumBinding.tvCountEdit.getText().toString()) + 1;
                changeNumBinding.tvCountEdit.setText(nums + "");
            }
        });

        dialogBinding.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    private void initCollection() {
        // Shows loading type 4 before the request. Collect later calls stopLoad and updates the
        // icons through mHandler. The current collect_code is passed so the presenter can pick
        // collect or cancel.
        if (UserUtil.isLogin(context)) {
            startLoad(4);
            productDetailPresenter.Onclickcollect(mCollects, mEntity.getList().getItem().getCollect_code(), mEntity.getList().getItem().getTitle(), mProductId);
        }
    }

    /**
     * dialog的下面确定按钮
     */
    private void btnOkOrder() {
        if (UserUtil.isLogin(context)) {
            // While the spec text still contains the choose prompt, neither branch runs, so no
            // order or cart request is made.
            if (dialogBinding.tvType.getText().toString().contains(getString(R.string.tips_choose))) {
                Toast(getString(R.string.tips_choose_product_subid));
            } else if (OKSTATE.equals("ADD")) {
                dialog.dismiss();
                addForHttp();
            } else if (OKSTATE.equals("BUY")) {
                dialog.dismiss();
                // The order screen gets the item id, the quantity text as typed, operate "2", the
                // matched spec_id and is_oprice_buy "2".
                Bundle bundle2 = new Bundle();
                bundle2.putString("goods_id", mEntity.getList().getItem().getId());
                bundle2.putString("buy_num", dialogBinding.etNum.getText().toString());
                bundle2.putString("operate", "2");
                bundle2.putString("sku_id", spec_id);
                bundle2.putString("is_oprice_buy", "2");
                StartActivity(DetermineOrderActivity.class, bundle2);
            }
        }
    }

    @Override
    public void onScrollChanged(RecycerScrollView scrollView, int x, int y, int oldx, int oldy) {
    }

    @Override
    public void getRefreshView(String response) {
        // The loading indicator is stopped before parsing, so it also stops when the code is not
        // "40000" or the JSON is malformed.
        stopLoad();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optString("code").equals("40000")) {
                // Only a response whose code is "40000" replaces mEntity, using fastjson on the
                // full response text. Any other code shows the response's hint and leaves the
                // previous entity in place.
                mEntity = JSON.parseObject(response,SeckillGoodsDetailEntity.class);
                Log("-----" + response);
                mHandler.sendEmptyMessage(1);
            } else {
                Toast(jsonObject.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void error(String text) {
        // The error text "40004" logs out of the chat SDK and the local session, opens the login
        // screen and closes this one. Any other text is only toasted.
        if (text.equals("40004")) {
            RongIM.getInstance().logout();
            UserUtil.OutLogin(context);
            StartActivity(ActivityLogin.class);
            finish();
        } else {
            Toast(text);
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
        // An empty service phone shows the no-phone toast instead of asking the presenter to dial.
        if (!mEntity.getList().getItem().getService_phone().equals("")) {
            productDetailPresenter.callPhone(mEntity.getList().getItem().getService_phone());
        } else {
            Toast(getString(R.string.tips_no_phone));
        }
    }

    @Override
    public void goActivity(Class<?> aClass) {
        StartActivity(aClass);
    }

    @Override
    public void goActivity(Class<?> aClass, Bundle bundle) {
        StartActivity(aClass, bundle);
    }

    @Override
    public void ToastMsg(String msg) {
        Toast(msg);
    }

    @Override
    public void Collect(int type) {
        stopLoad();
        // Type 1 is handled as a successful collect and sends message 3; any other type sends
        // message 2.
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
        if (UserUtil.isLogin(context)) {
            //分享到行业圈，携带标题、图片
            Bundle bundle = new Bundle();
            bundle.putString("share_model", "product_detail");
            bundle.putString("data_id", mEntity.getList().getItem().getId());
            bundle.putString("content", mEntity.getList().getItem().getTitle());
            ArrayList<String> list = new ArrayList<>();
            // Carousel image URLs are copied into a fresh ArrayList so they can go into the Bundle
            // as a string list for the publish screen.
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
    public void getWebUrl(WebView webview, String url) {
    }

    @Override
    public void getWebTitle(String title) {
        // The toolbar of the included web header gets the page title reported by MyWebView, and
        // its navigation icon closes the activity.
        binding.includeUrl.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        binding.includeUrl.toolbar.setNavigationIcon(R.mipmap.ic_back);
        binding.includeUrl.toolbar.setTitle(title);
        binding.includeUrl.toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.app_text_bar));
        binding.includeUrl.toolbar.setNavigationOnClickListener(view -> {
            finish();
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // A NullPointerException while filling the page is swallowed, so initClick still
                // runs. Any view not filled before the exception keeps its previous content.
                try {
                    if (mEntity.getList().getItem().getContent_img().size() > 0) {
                        binding.tvImage.setText(getString(R.string.tips_click_show));
                    }
                    getInitialize();
                } catch (NullPointerException e) {
                }
                // initClick runs after every successful load. setOnClickListener replaces
                // listeners, so repeated loads do not stack handlers.
                initClick();
            }
            if (msg.what == 2) {
                binding.ivshoucang.setBackgroundResource(R.mipmap.ic_shoucang);
                if (LSharePreference.getInstance(context).getString("index_template").equals("4")) {
                    binding.ivShops.setBackgroundResource(R.mipmap.ic_product_collectionn);
                }
                // The stored code is flipped locally, so the next collect tap sends the new state
                // without a reload. Message 2 stores "40005" and message 3 stores "40006",
                // matching the icon choice in getInitData.
                mEntity.getList().getItem().setCollect_code("40005");
            }
            if (msg.what == 3) {
                binding.ivshoucang.setBackgroundResource(R.mipmap.ic_shoucangs);
                if (LSharePreference.getInstance(context).getString("index_template").equals("4")) {
                    binding.ivShops.setBackgroundResource(R.mipmap.ic_product_collections);
                }
                mEntity.getList().getItem().setCollect_code("40006");
            }
        }
    };

    //创建广告图片循环滚动View
    private ImageCycleViewHome1.ImageCycleViewListener mAdCycleViewListener = new ImageCycleViewHome1.ImageCycleViewListener() {
        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            // Images are loaded only while the carousel list is non-empty.
            if (mEntity.getList().getCarousel().size() != 0) {
                LoadImage(imageView, imageURL);
            }
        }

        @Override
        public void onImageClick(Map<String, String> info, int postion, View imageView) {
            // Tapping a banner opens the picture viewer on the whole carousel, starting at the
            // tapped position.
            productDetailPresenter.lookPicture((ArrayList<String>) mEntity.getList().getCarousel(), postion, mEntity.getList().getItem().getCompany_id());
        }
    };

    private void getInitialize() {
        binding.llactivity.setVisibility(View.VISIBLE);
        binding.tvPrice1.setmPrice(mEntity.getList().getItem().getPrice().toString());
        binding.tvOldPrice.setText("￥" + mEntity.getList().getItem().getOprice());
        // Sets the strike-through flag on the original price, replacing any other paint flags.
        binding.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        binding.tvKucun.setText(mEntity.getList().getItem().getStock());
        binding.tvBuyNum.setText(mEntity.getList().getItem().getSale_num());
        // An empty end_at hides the countdown view. Otherwise the value is parsed as a long and
        // multiplied by 1000, so 60 becomes 60000, which is passed to tvTime.start and also makes
        // tvEnd visible.
        if (mEntity.getList().getActivity_item().getEnd_at().equals("")) {
            binding.tvTime.setVisibility(View.GONE);
        } else {
            Long time = Long.parseLong(String.valueOf(mEntity.getList().getActivity_item().getEnd_at()));
            binding.tvEnd.setVisibility(View.VISIBLE);
            binding.tvTime.start(1 * time * 1000);
        }
        // These four views are hidden on every load.
        binding.tvmPrice.setVisibility(View.GONE);
        binding.tvoldmoney.setVisibility(View.GONE);
        binding.tvShengyu.setVisibility(View.GONE);
        binding.tvoldbuy.setVisibility(View.GONE);
        getInitData();
    }

    private void getInitData() {
        // An empty company id hides the company block and its divider row.
        if (mEntity.getList().getItem().getCompany_id().equals("")) {
            binding.llview.setVisibility(View.GONE);
            binding.llCompany.setVisibility(View.GONE);
        }
        // A new MyWebView is made on each load and loads the item's web URL. Its title callback
        // arrives in getWebTitle.
        mDetailWeb = new MyWebView(context,binding.webView,this);
        mDetailWeb.initView(mEntity.getList().getItem().getWebUrl());

        if (mEntity.getList().getCarousel().size() != 0) {
            initCycle();
        }
        binding.title.setText(mEntity.getList().getItem().getTitle());
        if (!mEntity.getList().getItem().getCompany_logo().equals("")) {
            LoadImage(binding.companyLogo, mEntity.getList().getItem().getCompany_logo());
        } else {
            binding.companyLogo.setBackgroundResource(R.mipmap.ic_launcher);
        }
        binding.companyName.setText(mEntity.getList().getItem().getCompany_name());
        binding.address.setText(mEntity.getList().getItem().getCompany_business());
        initProduct();
        // From here on mProductId is the id returned by the server, which is what the evaluation
        // list and collect calls receive.
        mProductId = mEntity.getList().getItem().getId();
        // "40005" shows the empty collect icon, and any other code shows the filled one.
        if (mEntity.getList().getItem().getCollect_code().equals("40005")) {
            binding.ivshoucang.setBackgroundResource(R.mipmap.ic_shoucang);
        } else {
            binding.ivshoucang.setBackgroundResource(R.mipmap.ic_shoucangs);
        }

        //判断是否有积分
        if (!mEntity.getList().getItem().getGive_score().equals("0") && !mEntity.getList().getItem().getGive_score().equals("")) {
            binding.llIntegral.setVisibility(View.VISIBLE);
            binding.tvIntegral.setText(mEntity.getList().getItem().getGive_score());
        } else {
            binding.llIntegral.setVisibility(View.GONE);
        }
        binding.tvPingjia.setText(mEntity.getList().getItem().getProduct_comment());
        setShopData();
    }

    private void initProduct() {
        // The "like" list is shown in a two-column grid, and tapping an item opens another
        // instance of this screen for that product.
        mProductDeatilAdapter = new SeckillProductDeatilAdapter(context, mEntity.getList().getLike_list());
        binding.rvProduct.setAdapter(mProductDeatilAdapter);
        binding.rvProduct.setLayoutManager(new FullyGridLayoutManager(context, 2));
        binding.rvProduct.setItemAnimator(new DefaultItemAnimator());
        initClickProduct();
    }

    private void getStock() {
        // Every run of digits, with an optional decimal part, is matched, and the last match wins.
        // For example, a stock text ending in "120" sets stockNum to "120". Text with no digits
        // leaves stockNum unchanged.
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
        mProductDeatilAdapter.setOnItemClickLitener((view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", mEntity.getList().getLike_list().get(position).getProduct_id());
            StartActivity(ActivitySeckillProductDetail.class, bundle);
        });
    }

    private void initCycle() {
        // Each carousel URL is wrapped in a single-entry map under the "image" key, the form
        // setImageResources takes.
        ArrayList<Map<String, String>> list = new ArrayList<>();
        for (int i = 0; i < mEntity.getList().getCarousel().size(); i++) {
            Map<String, String> map = new HashMap<>();
            map.put("image", mEntity.getList().getCarousel().get(i));
            list.add(map);
        }
        binding.imagecycleview.setImageResources(list, mAdCycleViewListener);
    }

    private void setShopData() {
        // Fills the sheet with the item-level price, stock and first carousel image before any
        // spec is chosen, and hides the spec text. It then lets the presenter process the spec
        // data into dialogBinding, and reads stockNum from the stock just set.
        dialogBinding.tvSize.setText("￥：" + mEntity.getList().getItem().getPrice());
        dialogBinding.tvNum.setText(mEntity.getList().getItem().getStock());
        if (mEntity.getList().getCarousel().size() != 0) {
            LoadImage(dialogBinding.image,mEntity.getList().getCarousel().get(0).toString());
        }
        dialogBinding.tvType.setVisibility(View.GONE);
        productDetailPresenter.dataProcessing(mEntity, dialogBinding);
        getStock();
    }

    /**
     * 根据已选规格（mapNotChoose 的 key）更新弹窗中的规格提示、价格、库存和图片
     */
    public void setCheckText2(int size, HashMap<String, List<String>> mapNotChoose) {
        // Treats the selection as complete when half of size equals the number of chosen keys. For
        // example, size 4 needs 2 keys. The quoted key list follows HashMap iteration order, not
        // the order of choosing.
        if (size / 2 == mapNotChoose.size()) {
            String text = "";
            List<String> keyList = new ArrayList<>();
            for (Map.Entry<String, List<String>> mm : mapNotChoose.entrySet()) {
                text = text + "'" + mm.getKey() + "' ";
                keyList.add(mm.getKey());
            }
            dialogBinding.tvType.setText(getString(R.string.tips_has_select) + text);
            int specSize = mEntity.getList().getSpec().size();
            // Each spec's spec1 to spec3 values are gathered and compared with the chosen keys.
            // The first match sets spec_id, price, stock text and image, then refreshes stockNum
            // and returns. With no match, spec_id and the shown values stay as they were.
            for (int i = 0; i < specSize; i++) {
                List<String> specnameList = new ArrayList<>();
                CommonUtil.listAddData(specnameList, mEntity.getList().getSpec().get(i).getSpec1());
                CommonUtil.listAddData(specnameList, mEntity.getList().getSpec().get(i).getSpec2());
                CommonUtil.listAddData(specnameList, mEntity.getList().getSpec().get(i).getSpec3());
                if (CommonUtil.compare(keyList, specnameList)) {
                    spec_id = mEntity.getList().getSpec().get(i).getId();
                    dialogBinding.tvSize.setText("￥" + mEntity.getList().getSpec().get(i).getPrice());
                    dialogBinding.tvNum.setText(getString(R.string.tips_storage_head) + mEntity.getList().getSpec().get(i).getStock());
                    LoadImage(dialogBinding.image,mEntity.getList().getSpec().get(i).getImg().toString());
                    dialogBinding.image.setScaleType(ImageView.ScaleType.FIT_XY);
                    getStock();
                    return;
                }
            }

        } else {
            // For an incomplete selection, the prompt starts with the choose text plus the three
            // titles of the first spec. Each title whose value list contains a chosen key is
            // removed. For example, with titles Color and Size and "Red" in spec1, only Size is
            // left after the prompt. The titles are read from spec index 0, so at least one spec
            // entry is expected here.
            String spec_title = mEntity.getList().getSpec().get(0).getTitle1();
            String spec_title2 = mEntity.getList().getSpec().get(0).getTitle2();
            String spec_title3 = mEntity.getList().getSpec().get(0).getTitle3();
            String text = context.getString(R.string.tips_choose) + " " + spec_title
                    + " " + spec_title2 + " " + spec_title3;
            for (Map.Entry<String, List<String>> mm : mapNotChoose.entrySet()) {
                if (mEntity.getList().getSpec1().contains(mm.getKey())) {
                    text = text.replace(spec_title, "");
                }
                if (mEntity.getList().getSpec2().contains(mm.getKey())) {
                    text = text.replace(spec_title2, "");
                }
                if (mEntity.getList().getSpec3().contains(mm.getKey())) {
                    text = text.replace(spec_title3, "");
                }
            }
            dialogBinding.tvType.setText(text);
            getStock();
        }
    }

    /**
     * 加入购物车请求
     */
    public void addForHttp() {
        // The quantity is read before the login check. The request carries type "1", the user
        // token, item id, quantity and spec_id, which is "" when no spec was matched.
        String nums = dialogBinding.etNum.getText().toString();
        if (UserUtil.isLogin(context)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("type", "1");
            map.put("uuid", UserUtil.getToken(context));
            map.put("id", mEntity.getList().getItem().getId());
            map.put("nums", "" + nums);
            map.put("spec_id", spec_id);
            productDetailPresenter.addProdcutShop(map);
        }
    }

    private void showBuyDialog() {

        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.Dialog_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // Setting y to the display height, with full width and wrap-content height, places the
        // sheet at the bottom edge. The animation style is applied to the window on each open.
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(wl);

        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // stockNum is re-read after showing, so the plus buttons use the stock text currently
        // shown in the sheet.
        getStock();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the share SDK so its share flows can finish their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key first asks the presenter to handle guideurl. Calling super afterwards
            // still leads on to onBackPressed, which steps back in the web view history before
            // finishing.
            productDetailPresenter.goback(guideurl);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        binding.webView.clearCache(true);
        binding.webView.clearHistory();
        // The web cache and history are cleared, and the timer view is stopped, before the
        // activity goes away.
        binding.tvTime.stop();
        // The static references are dropped so they do not keep a destroyed activity reachable;
        // "activity" only if no newer detail screen has taken it.
        contexts = null;
        if (activity == this) activity = null;
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reclaims the static handle on every resume, so the most recently shown detail screen is
        // the one referenced.
        activity = this;
        initData();
    }
}
