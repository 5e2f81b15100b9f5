/*
 * Presenter for a product detail screen: it asks a ProductDetailModel for the product data and for
 * cart additions, and passes the replies to the ProductDetailView as refresh, error or toast
 * calls. The other methods turn user actions (back, collect, cart, overflow menu, company, picture
 * viewer, chat, phone) into activity starts, dialogs or a popup, and several of them check
 * UserUtil.isLogin first. The popup window is built on first use and reused after that.
 * dataProcessing turns a parsed ProductDetailNewEntity into the row list behind the spec dialog's
 * tag list.
 */
package com.telbelix.presenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.activity.ActivityImageWebPerview;
import com.activity.ActivityMainHome;
import com.activity.ActivityMyMessage;
import com.activity.ActivityShoppingCar;
import com.adapter.ProductDetailTagAdapter;
import com.common.Collects;
import com.common.CommonUtil;
import com.common.GoToActivity;
import com.common.UserUtil;
import com.custom.CustomDialog;
import com.entity.ProductDetailNewEntity;
import com.telbelix.OnLoadCompleteListener;
import com.telbelix.model.BaseModel;
import com.telbelix.model.ProductDetailModel;
import com.telbelix.view.ProductDetailView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityProductDetailsDialogBinding;

public class ProductDetailPresenter {
    /**
     * Model used for cart additions; load goes through the separate instance held in model.
     */
    ProductDetailModel detailModel;
    /**
     * Stored from the constructor but not read by any method here.
     */
    ProductDetailPresenter productDetailPresenter;
    ProductDetailView productDetailView;
    BaseModel model;
    Context context;
    private String mProductId = "";
    /**
     * Created on the first showfunction call and kept for later calls.
     */
    private PopupWindow mPopupWindow;

    /**
     * @param productDetailPresenter productDetailPresenter
     * @param productDetailView      productDetailView
     */
    public ProductDetailPresenter(ProductDetailPresenter productDetailPresenter, ProductDetailView productDetailView,
                                  Context context, String productId) {
        this.productDetailView = productDetailView;
        this.productDetailPresenter = productDetailPresenter;
        mProductId = productId;
        this.context = context;
        // Both models get the same context and product id, so load and addShop address the same
        // product.
        detailModel = new ProductDetailModel(context, productId);
        model = new ProductDetailModel(context, productId);
    }

    /**
     * 产品详情部分加载
     */
    public void load() {
        // The raw reply string goes to the view unparsed; onLoadComplete is empty, so the view
        // hears only success or error.
        model.loadData(new OnLoadCompleteListener() {

            @Override
            public void onLoadRequest(String result) {
                productDetailView.getRefreshView(result);
            }

            @Override
            public void onLoadError(String msg) {
                productDetailView.error(msg);
            }

            @Override
            public void onLoadComplete(Object o) {

            }
        });
    }

    /**
     * 将商品加入购物车
     */
    public void addProdcutShop(HashMap<String, String> map) {
        // The map holds the cart request parameters and is passed to addShop as it is.
        detailModel.addShop(new OnLoadCompleteListener() {
            @Override
            public void onLoadRequest(String result) {
                // getString throws when "code" or "hint" is absent and parsing fails on non-JSON
                // text. Either failure shows the raw reply to the user.
                try {
                    JSONObject mJson = new JSONObject(result);
                    // The hint is shown whatever the code is; for example, a reply of code 40001
                    // with a hint toasts that hint just as 40000 does.
                    if (mJson.getString("code").equals("40000")) {
                        productDetailView.ToastMsg(mJson.getString("hint"));
                    } else {
                        productDetailView.ToastMsg(mJson.getString("hint"));
                    }
                } catch (Exception e){
                    productDetailView.ToastMsg(result);
                }
            }

            @Override
            public void onLoadError(String msg) {
                // Request errors reach the user as a toast, not through view.error as they do in
                // load.
                productDetailView.ToastMsg(msg);
            }

            @Override
            public void onLoadComplete(Object o) {

            }
        }, map);

    }

    /**
     * 详情界面返回处理
     */
    public void goback(String type) {
        // Only the exact value "guideurl" opens the home activity before finishing; null or any
        // other value just finishes.
        if (type != null) {
            if (type.equals("guideurl")) {
                productDetailView.goActivity(ActivityMainHome.class);
            }
        }

        // Runs in every case, after the optional move to the home screen.
        productDetailView.gotofinish();
    }

    /**
     * Does nothing when logged out. Code 40005 collects with the given type and action 1, code
     * 40006 passes a null type and action 2, and any other code does nothing; "2" is passed in
     * both calls. COde must not be null.
     */
    public void Onclickcollect(Collects mCollects, String COde, String Type, String id) {
        if (UserUtil.isLogin(context)) {
            if (COde.equals("40005")) {
                mCollects.collect(context, Type, "2", id, 1);
            } else if (COde.equals("40006")) {
                mCollects.collect(context, null, "2", id, 2);
            }
        }
    }

    /**
     * 前往购物车界面
     */
    public void finishAllActivity() {
        // Opens the cart only for a logged-in user; otherwise this call does nothing.
        if (UserUtil.isLogin(context)) {
            CommonUtil.StartActivity(context, ActivityShoppingCar.class);
        }
    }

    /**
     * 右上方点击事件
     */
    public void showfunction(View v) {
        //判断是否已经打开
        if (mPopupWindow == null) {
            // Inflated without a parent, so the size comes from the WRAP_CONTENT values given to
            // the PopupWindow.
            View view = View.inflate(context, R.layout.popupwindow_home, null);
            mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            //设置点击外部取消弹窗
            mPopupWindow.setOutsideTouchable(true);
            // PopupWindow needs a background for outside touches to dismiss it on older Android
            // versions, so it is set alongside setOutsideTouchable.
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            //实例化控件
            LinearLayout llmessage = (LinearLayout) view.findViewById(R.id.ll_message);
            LinearLayout llhome = (LinearLayout) view.findViewById(R.id.ll_home);
            LinearLayout llkefu = (LinearLayout) view.findViewById(R.id.ll_kefu);
            // When the user is not logged in, the popup stays open because dismiss sits inside the
            // login check.
            llmessage.setOnClickListener(view1 -> {
                if (UserUtil.isLogin(context)) {
                    CommonUtil.StartActivity(context, ActivityMyMessage.class);
                    mPopupWindow.dismiss();
                }
            });
            llhome.setOnClickListener(view12 -> {
                productDetailView.goActivity(ActivityMainHome.class);
                mPopupWindow.dismiss();
            });
            // The customer-service entry hands the call off to the view's call method.
            llkefu.setOnClickListener(view13 -> {
                productDetailView.call();
                mPopupWindow.dismiss();
            });
        }
        // Runs on every click and reuses the window built on the first one; the listeners refer to
        // mPopupWindow, which is already set when they fire.
        mPopupWindow.showAsDropDown(v);
    }

    /**
     * 点击企业名称
     *
     * @param id
     */
    public void goCompany(String id) {
        Bundle bunde = new Bundle();
        // The company id travels under the key "id".
        bunde.putString("id", id);
        GoToActivity.gotoCompany(context, bunde);
    }

    /**
     * 查看大图显示
     *
     * @param list
     */
    public void lookPicture(ArrayList<String> list, int position, String id) {
        Bundle bundle = new Bundle();
        // The picture list, start position and id go in one Bundle together with a fixed flag
        // value.
        bundle.putStringArrayList("list", list);
        bundle.putString("flag", "flagtwo");
        bundle.putInt("position", position);
        bundle.putString("id", id);
        productDetailView.goActivity(ActivityImageWebPerview.class, bundle);
    }

    /*
        跳转融云聊天界面
         */
    public void gochat(String companyId, String companyName) {
        // Opens the chat for the given company id and name through CommonUtil.
        CommonUtil.ToRongYun(context, companyId, companyName);
    }

    /*
    拨打电话
     */
    public void callPhone(String telphone) {
        // The negative button carries the confirm label and opens the dialer; the positive button
        // carries the cancel label and only closes the dialog.
        final CustomDialog c = new CustomDialog.Builder(context)
                .setMessage(context.getString(R.string.tips_callphone))
                .setNegativeButton(context.getString(R.string.confirm), (dialog, which) -> {
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call itself.
                    Intent phone = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telphone));
                    context.startActivity(phone);
                    dialog.dismiss();
                }).setPositiveButton(context.getString(R.string.cancle), (dialog, which) -> {
                    dialog.dismiss();
                }).create();
        c.show();
    }

    /*
    dialog处理
     */
    public void dataProcessing(ProductDetailNewEntity mEntity, ActivityProductDetailsDialogBinding dialogBinding) {
        // Each entry is a row for ProductDetailTagAdapter: item_type 0 is a title row and 1 is a
        // row holding a spec list, and specIndex ties both rows to spec group 1, 2 or 3.
        List<HashMap<String, Object>>  data = new ArrayList<>();
        // Only NullPointerException is caught: if getList, getDetail or is_sku is null, the method
        // returns without setting an adapter or showing the tag list.
        try {
            // Only products whose is_sku is "1" get spec rows; for any other value the dialog is
            // left untouched.
            if ( (mEntity.getList().getDetail().getIs_sku().equals("1"))){
                dialogBinding.tvType.setVisibility(View.VISIBLE);
                /*
            判断显示规格的个数
             */
                int s = mEntity.getList().getSpec1().size();
                int s2 = mEntity.getList().getSpec().size();

                // The titles of all three groups come from the first element of getSpec.
                String spec_title = mEntity.getList().getSpec().get(0).getTitle1();
                String spec_title2 = mEntity.getList().getSpec().get(0).getTitle2();
                String spec_title3 = mEntity.getList().getSpec().get(0).getTitle3();
                /*
                判断规格个数
                 */
                dialogBinding.tvType.setVisibility(View.VISIBLE);
                dialogBinding.tvType.setText(context.getString(R.string.tips_choose) + " " + spec_title + " " +
                        spec_title2 + " " + spec_title3);
                HashMap<String, Object> maptitle1 = new HashMap<>();
                maptitle1.put("item_type", 0);
                maptitle1.put("title", spec_title);
                maptitle1.put("specIndex", "1");
                data.add(maptitle1);
                HashMap<String, Object> mapSpec1 = new HashMap<>();
                mapSpec1.put("item_type", 1);
                mapSpec1.put("spec", mEntity.getList().getSpec1());
                mapSpec1.put("specIndex", "1");
                data.add(mapSpec1);
                // The second group is added only when its title is non-empty.
                if (!CommonUtil.isEmpty(spec_title2)) {
                    HashMap<String, Object> maptitle2 = new HashMap<>();
                    maptitle2.put("item_type", 0);
                    maptitle2.put("title", spec_title2);
                    maptitle2.put("specIndex", "2");
                    data.add(maptitle2);
                    HashMap<String, Object> mapSpec2 = new HashMap<>();
                    mapSpec2.put("item_type", 1);
                    mapSpec2.put("spec", mEntity.getList().getSpec2());
                    mapSpec2.put("specIndex", "2");
                    data.add(mapSpec2);
                }
                // The third group needs both title2 and title3 non-empty; for example, titles "A",
                // "" and "C" give only group 1, which is two rows.
                if (!CommonUtil.isEmpty(spec_title2) && !CommonUtil.isEmpty(spec_title3)) {
                    HashMap<String, Object> maptitle3 = new HashMap<>();
                    maptitle3.put("item_type", 0);
                    maptitle3.put("title", spec_title3);
                    maptitle3.put("specIndex", "3");
                    data.add(maptitle3);
                    HashMap<String, Object> mapSpec3 = new HashMap<>();
                    mapSpec3.put("item_type", 1);
                    mapSpec3.put("spec", mEntity.getList().getSpec3());
                    mapSpec3.put("specIndex", "3");
                    data.add(mapSpec3);
                }

                // The adapter also gets the whole entity, along with the rows and the context.
                ProductDetailTagAdapter adapter = new ProductDetailTagAdapter(data, context, mEntity);
                dialogBinding.tagListView.setAdapter(adapter);
                dialogBinding.tagListView.setVisibility(View.VISIBLE);
            }
        }catch (NullPointerException e){

        }

    }


}
