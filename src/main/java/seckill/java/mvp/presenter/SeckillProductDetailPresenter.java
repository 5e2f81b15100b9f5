/*
 * Connects a seckill product detail screen to its models: the screen calls these methods, and they
 * start network requests or navigation. Results come back through SeckillProductDetailView
 * callbacks. Loading the detail and adding to the cart each pass an OnLoadCompleteListener, whose
 * onLoadRequest and onLoadError forward the raw response string to the view. Other methods build
 * Bundles or Intents for navigation, require UserUtil.isLogin for the cart, message and collect
 * actions, and fill the spec-choice dialog binding from a parsed SeckillGoodsDetailEntity. Both
 * models and all later calls share the context and product id given to the constructor.
 */
package seckill.java.mvp.presenter;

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
import com.common.Collects;
import com.common.CommonUtil;
import com.common.GoToActivity;
import com.common.UserUtil;
import com.custom.CustomDialog;
import com.telbelix.OnLoadCompleteListener;
import com.telbelix.model.BaseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivitySeckillProductDetailsDialogBinding;

import seckill.java.adapter.SeckillProductDetailTagAdapter;
import seckill.java.entity.SeckillGoodsDetailEntity;
import seckill.java.mvp.model.SeckillProductDetailModel;
import seckill.java.mvp.view.SeckillProductDetailView;

public class SeckillProductDetailPresenter {

    SeckillProductDetailPresenter productDetailPresenter;

    SeckillProductDetailView productDetailView;

    BaseModel model;

    SeckillProductDetailModel detailModel;

    Context context;

    private String mProductId = "";

    /**
     * Built on the first showfunction call and reused afterwards, so its layout is inflated and
     * its click listeners are attached only once.
     */
    private PopupWindow mPopupWindow;

    public SeckillProductDetailPresenter(SeckillProductDetailPresenter productDetailPresenter,
                                         SeckillProductDetailView productDetailView,Context context,String productid){
        this.productDetailView = productDetailView;
        this.productDetailPresenter = productDetailPresenter;
        this.mProductId = productid;
        this.context = context;
        // Both fields hold a SeckillProductDetailModel built from the same context and product id.
        // load goes through model's loadData, and addProdcutShop goes through detailModel's
        // addShop.
        detailModel = new SeckillProductDetailModel(context,productid);
        model = new SeckillProductDetailModel(context,productid);
    }

    /**获取 商品详细信息 **/
    public void load(){
        model.loadData(new OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(Object response) {

            }

            @Override
            public void onLoadRequest(String response) {
                // The response string reaches the view unparsed, so getRefreshView must do the
                // parsing. onLoadComplete is empty, so only this callback and onLoadError reach
                // the view.
                productDetailView.getRefreshView(response);
            }

            @Override
            public void onLoadError(String response) {
                productDetailView.error(response);

            }
        });

    }


    /**添加商品到购物车 **/
    public void addProdcutShop(HashMap<String,String> params){
        detailModel.addShop(new OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(Object response) {

            }

            @Override
            public void onLoadRequest(String response) {
                // The raw response is toasted first. If it then parses as JSON with "code" and
                // "hint", the hint is toasted as well, since both branches show it. A parse
                // failure or a missing key is caught silently, leaving only the first toast.
                productDetailView.ToastMsg(response);

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("code").equals("40000")) {
                        productDetailView.ToastMsg(jsonObject.getString("hint"));
                    } else {
                        productDetailView.ToastMsg(jsonObject.getString("hint"));
                    }
                } catch (Exception s) {

                }
            }

            @Override
            public void onLoadError(String response) {
                productDetailView.ToastMsg(response);

            }
        },params);
    }

    /** 返回
     * @param guideurl*/
    public void goback(String guideurl){
        // Only the exact string "guideurl" also opens ActivityMainHome first. Null or any other
        // value just finishes, because gotofinish runs in every case.
        if (guideurl!=null && guideurl.equals("guideurl")) {
            productDetailView.goActivity(ActivityMainHome.class);
        }
       productDetailView.gotofinish();

    }

    /** 关注 **/
    public void Onclickcollect(Collects mCollects, String collectCode, String shopName, String proCode){
        // Nothing happens when the user is logged out, or when collectCode is neither "40005" nor
        // "40006". For "40005" the shop name and 1 are passed; for "40006" null and 2 are passed.
        // Both pass "2" as the third argument.
        if (UserUtil.isLogin(context)) {
            if (collectCode.equals("40005")) {
                mCollects.collect(context, shopName, "2", proCode, 1);
            } else if (collectCode.equals("40006")) {
                mCollects.collect(context, null, "2", proCode, 2);
            }

        }
    }

    /** 跳转 购物车 **/
    public void finishAllActivity(){
        // Opens ActivityShoppingCar only for a logged-in user; no activity is finished here.
        if (UserUtil.isLogin(context)) {
            CommonUtil.StartActivity(context, ActivityShoppingCar.class);
        }
    }

    /** 显示popupwindow 操作 **/
    public void showfunction(View v){

        if (mPopupWindow == null) {

            View view = View.inflate(context, R.layout.popupwindow_home,null);

            mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            mPopupWindow.setOutsideTouchable(true);

            // The background drawable is set so that touches outside can dismiss the window, which
            // PopupWindow needs on older Android versions.
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            LinearLayout llmessage = (LinearLayout) view.findViewById(R.id.ll_message);
            LinearLayout llhome = (LinearLayout) view.findViewById(R.id.ll_home);
            LinearLayout llkefu = (LinearLayout) view.findViewById(R.id.ll_kefu);
            llmessage.setOnClickListener((v1) -> {
                // When the user is logged out, this item leaves the popup open, while the home and
                // service items always dismiss it.
                if (UserUtil.isLogin(context)) {
                    CommonUtil.StartActivity(context, ActivityMyMessage.class);
                    mPopupWindow.dismiss();
                }
            });
            llhome.setOnClickListener((v12 -> {
                productDetailView.goActivity(ActivityMainHome.class);
              mPopupWindow.dismiss();
            }));
            llkefu.setOnClickListener((v13)->{
                productDetailView.call();
                mPopupWindow.dismiss();
            });

        }


        // Anchors the window below the tapped view on every call, reusing the window built
        // earlier.
        mPopupWindow.showAsDropDown(v);
    }

    /** 跳转到商家主页 **/
    public void goCompany(String companyId){

            Bundle bundle = new Bundle();
            bundle.putString("id", companyId);
            GoToActivity.gotoCompany(context, bundle);

    }

    /** 查看大图 **/
    public void lookPicture(ArrayList<String> photoString,int postion,String productId){
        // Packs the photo URLs, the start index, the product id and the fixed flag "flagtwo" for
        // ActivityImageWebPerview under the keys list, position, id and flag.
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("list",photoString);
        bundle.putString("flag","flagtwo");
        bundle.putInt("position",postion);
        bundle.putString("id",productId);
        productDetailView.goActivity(ActivityImageWebPerview.class,bundle);
    }

    /** 联系客服 **/
    public void gochat(String to, String name){

            CommonUtil.ToRongYun(context, to, name);

    }
    /** 打电话 **/
    public void callPhone(String phone){
        // The button labelled with the confirm string is the negative one and opens the dialer;
        // the one labelled cancle only closes the dialog. ACTION_DIAL opens the dialer with the
        // "tel:" number filled in but does not place the call.
        CustomDialog customDialog = new CustomDialog.Builder(context)
                .setMessage(context.getString(R.string.tips_callphone))
                .setNegativeButton(context.getString(R.string.confirm), (dialog, which) -> {
                            context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                            dialog.dismiss();
                        }
                )
                .setPositiveButton(context.getString(R.string.cancle), (dialog, which) -> {
                    dialog.dismiss();
                })
                .create();
        customDialog.show();
    }

    /**
     * Builds the rows of the spec-choice list in the dialog and sets its prompt text from the
     * entity.
     */
    public void dataProcessing(SeckillGoodsDetailEntity mEntity, ActivitySeckillProductDetailsDialogBinding dialogBinding){

        //数据处理
        List<HashMap<String, Object>> titles = new ArrayList<>();
        try {
            // Only an is_sku of "1" builds anything; any other value leaves the dialog views
            // unchanged.
            if (mEntity.getList().getItem().getIs_sku().equals("1")) {//  需要选择类别

                dialogBinding.tvType.setVisibility(View.VISIBLE);
                int spec1_size,spec2_size;
                spec1_size = mEntity.getList().getSpec1().size();
                spec2_size = mEntity.getList().getSpec().size();
                // The group titles come from the first element of getSpec(), while each group's
                // options come from getSpec1, getSpec2 or getSpec3.
                String spec_title = mEntity.getList().getSpec().get(0).getTitle1();
                String spec_title2 = mEntity.getList().getSpec().get(0).getTitle2();
                String spec_title3 = mEntity.getList().getSpec().get(0).getTitle3();
                dialogBinding.tvType.setVisibility(View.VISIBLE);
                // For example, the titles "Color", "Size" and "" give the tips_choose string
                // followed by " Color Size ", so an empty title still leaves its separator.
                dialogBinding.tvType.setText(context.getString(R.string.tips_choose) + " " + spec_title + " " + spec_title2+" "+spec_title3);

                //从网络端获取的数据动态 添加布局
                List<HashMap<String, Object>> data = new ArrayList<>();
                // Each spec group adds a header map (item_type 0, title) followed by an options
                // map (item_type 1, spec). Both maps carry the same specIndex string, which the
                // adapter uses to tell the groups apart.
                HashMap<String, Object> maptitle1 = new HashMap<>();
                maptitle1.put("item_type", 0);
                maptitle1.put("title", spec_title);
                //网络判断类别
                maptitle1.put("specIndex", "1");
                data.add(maptitle1);

                HashMap<String, Object> mapSpec1 = new HashMap<>();
                mapSpec1.put("item_type", 1);
                mapSpec1.put("spec", mEntity.getList().getSpec1());
                //网络判断类别
                mapSpec1.put("specIndex", "1");
                data.add(mapSpec1);
                //判定 spec  是否有数据  没有的话 不在布局中添加
                if (!CommonUtil.isEmpty(spec_title2)) {

                    HashMap<String, Object> maptitle2 = new HashMap<>();
                    maptitle2.put("item_type", 0);
                    maptitle2.put("title", spec_title2);
                    //网络判断类别
                    maptitle2.put("specIndex", "2");
                    data.add(maptitle2);

                    HashMap<String, Object> mapSpec2 = new HashMap<>();
                    mapSpec2.put("item_type", 1);
                    mapSpec2.put("spec", mEntity.getList().getSpec2());
                    //网络判断类别
                    mapSpec2.put("specIndex", "2");
                    data.add(mapSpec2);

                }
                //spec3
                if (!CommonUtil.isEmpty(spec_title2) && !CommonUtil.isEmpty(spec_title3)) {

                    HashMap<String, Object> maptitle3 = new HashMap<>();
                    maptitle3.put("item_type", 0);
                    maptitle3.put("title", spec_title3);
                    //网络判断类别
                    maptitle3.put("specIndex", "3");
                    data.add(maptitle3);

                    HashMap<String, Object> mapSpec3 = new HashMap<>();
                    mapSpec3.put("item_type", 1);
                    mapSpec3.put("spec", mEntity.getList().getSpec3());
                    //网络判断类别
                    mapSpec3.put("specIndex", "3");
                    data.add(mapSpec3);

                }

                // The adapter also receives the whole entity, alongside the row maps.
                SeckillProductDetailTagAdapter adapter = new SeckillProductDetailTagAdapter(data, context ,mEntity);
                dialogBinding.tagListView.setAdapter(adapter);
                dialogBinding.tagListView.setVisibility(View.VISIBLE);
            }
        } catch (NullPointerException e) {

        }

    }



}
