/*
 * Binds the entries of one home-page section into rows and sends each tap to the screen that the
 * entry's href_model names. The section's layout type string, fixed at construction, decides in
 * convert which single init method fills every row. List-style modules (news column and row,
 * table, grid, theme, product row, row_two, activity_one, page) draw each row from its own entry.
 * Block modules (window, carousel, activity_row, activity_three, activity_two, scroll) draw the
 * whole block from the shared section object at position 0, and may hide or leave untouched the
 * later rows. Taps go through initClick, initClickQy or getActivitySet, which compare href_model
 * and href_type strings to pick a target and build its Bundle.
 */
package com.adapter.homeadapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bargaining.java.activity.BargainGoodsListActivity;

import cn.iwgang.countdownview.CountdownView;

import com.activity.ActivityApplyClassify;
import com.activity.ActivityAsToBuyDetail;
import com.activity.ActivityAskToBuyClassify;
import com.activity.ActivityCategoryProduct;
import com.activity.ActivityClassifyProduct;
import com.activity.ActivityCompanyAdd;
import com.activity.ActivityCompanyIntroduce;
import com.activity.ActivityDorviFen;
import com.activity.ActivityInformations;
import com.activity.ActivityInformationsDetails;
import com.activity.ActivityMyTopUp;
import com.activity.ActivityMywallet;
import com.activity.ActivityProduct;
import com.activity.ActivityProductDetail;
import com.activity.ActivityShopClassify;
import com.activity.ActivityShopManagement;
import com.activity.ActivityWeb;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.blankj.utilcode.utils.PhoneUtils;
import com.common.ClassUtils;
import com.common.CommonUtil;
import com.common.Constant;
import com.common.GoToActivity;
import com.common.ImageLoad;
import com.common.LSharePreference;
import com.common.UserUtil;
import com.custom.DialogTool;
import com.custom.GlideImageLoader;
import com.custom.MarqueeViewHome;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.HomeNewEntity;
import com.telbelix.presenter.SharePresenter;
import com.telbelix.view.IBaseView;
import com.telbelix.view.IShare;
import com.view.TextViewPrice;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;

import coupon.java.activity.ActivityGetCoupon;

import group.activity.ActivityGroupBuyList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;

import seckill.java.activity.ActivitySeckillProduct;

/**
 * Every row of one adapter instance uses the same layout resource and the same layout type, so a
 * home page with several sections needs one adapter per section.
 */
public class HomeNewItemAdapter extends BaseQuickAdapter<HomeNewEntity.ListBean.SectionBean.SectionDatasBean> implements OnBannerClickListener, IShare {
    /**
     * These strings are compared with mType in convert; a section whose type string matches none
     * of them, nor the two literals checked there, gets rows that are inflated but never bound.
     */
    private static final String TABLE_COLUMN = "news_column";//首页布局：资讯栏，图文列表（V）
    private static final String TABLE_ROW = "table_row";//首页布局：资讯排，横向列表图文（V）
    private static final String PAGE = "page";//首页布局：页面样式，商品列表
    private static final String SCROLL = "scroll";//首页布局：滚动消息样式，横向滚动图文列表（V）
    private static final String TABLE = "table";//首页布局：图片列表，横向滚动列表原图（V）
    private static final String GRID = "grid";//首页布局：九宫格，九宫格显示区域（自定义正方形占比）
    private static final String CAROUSEL = "carousel";//首页布局：轮播图样式，轮播图（V）
    private static final String THEME = "theme";//首页布局：横向整屏幻灯片样式，单个图片撑满一个屏幕（V）
    private static final String PRODUCT_ROW = "product_row";//首页布局：横向商品列表，商品列表横向（V）
    private static final String ACTIVITY_THREE = "activity_three";//首页布局：活动模块三种样式混合可定义高度
    private static final String ACTIVITY_DIVERSE = "activity_diverse";//首页布局：多样式广告位,单个广告位，可支持布局，可支持内容截取（V）
    private static final String ACTIVITY_ROW = "activity_row";//首页布局：活动模块二种样式混合可定义高度
    private static final String ROW_TWO = "row_two";//首页布局：两个选取范围（V）
    private static final String WINDOW = "window";//首页布局：三个选取范围，固定布局需要一定个数（V）
    /**
     * Replaced by a new dialog on each phone-call tap, so it only ever holds the most recent
     * dialog.
     */
    private DialogTool           mDialogTool=null;
    private String mType;//布局类型
    private Context mContext;
    private Activity mActivity;
    /**
     * The whole section, not just one row: block modules read entries 0, 1 and 2 from here by
     * index, and scroll and carousel iterate over all of its entries.
     */
    private HomeNewEntity.ListBean.SectionBean datasBeen;
    /**
     * Shows and hides the loading state around the shelf request in initPage, and is handed to
     * SharePresenter when sharing.
     */
    private IBaseView mIBaseView;

    /**
     * The context must be an Activity, because the constructor casts it; type is the section's
     * layout string and datasBeen the section that datas came from.
     */
    public HomeNewItemAdapter(Context context, int resource, List<HomeNewEntity.ListBean.SectionBean.SectionDatasBean> datas, String type, HomeNewEntity.ListBean.SectionBean datasBeen,IBaseView mIBaseView) {
        super(context, resource, datas);
        this.mType = type;
        this.mContext = context;
        // Passing an application or service context here throws ClassCastException at construction
        // time, before any row is bound.
        this.mActivity =  (Activity) context;
        this.datasBeen = datasBeen;
        this.mIBaseView = mIBaseView;
    }

    /**
     * Called once per visible row; only one branch runs because mType is compared against distinct
     * strings, and the chosen method gets the holder plus the item, the position, or both.
     */
    @Override
    protected void convert(BaseViewHolder helper, HomeNewEntity.ListBean.SectionBean.SectionDatasBean item, int position) {
        //首页布局资讯栏，图文列表（V）
        if (mType.equals(TABLE_COLUMN)){
            initTableColumn(helper,item);
        }
        //首页布局：资讯排，横向列表图文（V）
        else if (mType.equals(TABLE_ROW)){
            initTableRow(helper,item);
        }
        //页面样式，商品列表
        else if (mType.equals(PAGE)){
            initPage(helper,item);
        }
        //首页布局：滚动消息样式，横向滚动图文列表（V）
        else if (mType.equals(SCROLL)){
            initScroll(helper,position,item);
        }
        //首页布局：图片列表，横向滚动列表原图（V）
        else if (mType.equals(TABLE)){
            initTable(helper,item);
        }
        //首页布局：九宫格，九宫格显示区域（自定义正方形占比）
        else if (mType.equals(GRID)){
            initGrid(helper,item);
        }
        //首页布局：轮播图样式，轮播图（V）
        else if (mType.equals(CAROUSEL)){
            initCarousel(helper,position);
        }
        //首页布局：横向整屏幻灯片样式，单个图片撑满一个屏幕（V）
        else if (mType.equals(THEME)){
            initTheme(helper,item);
        }
        //首页布局：横向商品列表，商品列表横向（V）
        else if (mType.equals(PRODUCT_ROW)){
            initProductROW(helper,item);
        }
        //首页布局：活动模块三种样式混合可定义高度
        else if (mType.equals(ACTIVITY_THREE)){
            initActivityThree(helper,position);
        }
        //首页布局：多样式广告位,单个广告位，可支持布局，可支持内容截取（V）
        else if (mType.equals(ACTIVITY_DIVERSE)){
            initActivityDiverse(helper,item);
        }
        //首页布局：活动模块二种样式混合可定义高度
        else if (mType.equals(ACTIVITY_ROW)){
            initActivityRow(helper,position);
        }
        //两个选取范围
        else if (mType.equals(ROW_TWO)){
            initRowTwo(helper,item);
        }
        //首页布局：三个选取范围，固定布局需要一定个数（V）
        else if (mType.equals(WINDOW)){
            initWindow(helper,position);
        }
        //首页布局: 活动模块一
        else if (mType.equals("activity_one")){
            initActivityOne(helper,item);
        }
        //首页布局: 活动模块二
        else if (mType.equals("activity_two")){
            initActivitTwo(helper,item,position);
        }

    }

    /**
     * 首页布局: 活动模块二
     * @param helper
     * @param item
     * @param position
     */
    private void initActivitTwo(BaseViewHolder helper, HomeNewEntity.ListBean.SectionBean.SectionDatasBean item, int position) {
        // Only the first row draws the block, reading entries 0 and 1 from the section, so the
        // section needs at least two entries or get(1) throws.
        if (position==0){
            helper.getView(R.id.rl1).setVisibility(View.VISIBLE);
            helper.getView(R.id.rl2).setVisibility(View.VISIBLE);
            // The time value is printed as a day count as it stands, e.g. "3" gives 仅剩3天;
            // activity_row instead divides a seconds value down to days.
            helper.setText(R.id.tv_title1,"仅剩"+datasBeen.getSection_datas().get(0).getTime()+"天")
                    .setText(R.id.tv_title2,"仅剩"+datasBeen.getSection_datas().get(1).getTime()+"天");
            helper.getView(R.id.rl1).setOnClickListener(v -> {
                if (UserUtil.isLogin(mContext)) {
                    Bundle bundle = new Bundle();
                    // The coupon screen always gets an empty companyid here, the same value that
                    // getActivitySet and initClick pass.
                    bundle.putString("companyid", "");
                    StartActivity(coupon.java.activity.ActivityGetCoupon.class,  bundle);
                }
            });
            helper.getView(R.id.rl2).setOnClickListener(v -> {
                if (UserUtil.isLogin(mContext)) {
                    StartActivity(ActivityMywallet.class);
                }
            });
        }else {
            // Later rows hide both blocks, so the two cards appear once however many entries the
            // section holds.
            helper.getView(R.id.rl1).setVisibility(View.GONE);
            helper.getView(R.id.rl2).setVisibility(View.GONE);
        }

    }

    /**
     * 首页布局: 活动模块一
     * @param helper
     * @param item
     */
    private void initActivityOne(BaseViewHolder helper, HomeNewEntity.ListBean.SectionBean.SectionDatasBean item) {
        RelativeLayout rl_bg = helper.getView(R.id.rl_bg);
        TextView tv_title = helper.getView(R.id.tv_title);
        // time is shown as a day count without conversion, as in activity_two.
        tv_title.setText("仅剩"+item.getTime()+"天");
        // Only these two href_model values change the backgrounds; any other value keeps whatever
        // the layout or a recycled view already set.
        if (item.getHref_model().equals("coupon_receive_list")){
            rl_bg.setBackgroundResource(R.mipmap.ic_h_home_bg_coupon);
            tv_title.setBackgroundResource(R.mipmap.ic_h_home_bg_coupon_tv);
        }else  if (item.getHref_model().equals("mine_wallet")){
            rl_bg.setBackgroundResource(R.mipmap.ic_h_home_bg_topup);
            tv_title.setBackgroundResource(R.mipmap.ic_h_home_bg_topup_tv);
        }
        // Unlike most modules, this tap goes to initClick without the CommonUtil.onClick() check.
        helper.getConvertView().setOnClickListener(v -> initClick(item));

    }

    /**
     * 首页布局：多样式广告位,单个广告位，可支持布局，可支持内容截取（V）
     * @param helper
     * @param item
     */
    private void initActivityDiverse(BaseViewHolder helper, HomeNewEntity.ListBean.SectionBean.SectionDatasBean item) {
        CountdownView tv_time = helper.getView(R.id.tv_time);
        helper.setText(R.id.tv_title, item.getTitle());
        // An empty time skips the countdown; any other value must parse as a long, or Long.valueOf
        // throws NumberFormatException.
        if (!item.getTime().equals("")) {
            // time is read as seconds and multiplied into milliseconds for the countdown, e.g.
            // "3600" starts a 3,600,000 ms (one hour) timer.
            tv_time.start(Long.valueOf(item.getTime()) * 1000);
        }
        // The image is requested at full screen width by half width minus 6 dp; on a 1080 px
        // screen where 6 dp is 18 px that is 1080 × 522.
        ImageLoad.getInstance()
                .displayImage((ImageView) helper.getView(R.id.iv_image), item.getImg(),
                        CommonUtil.getScreenWidth(mContext), (CommonUtil.getScreenWidth(mContext) / 2) - CommonUtil.dip2px(mContext, 6));
        helper.getConvertView().setOnClickListener(v -> {
            // The tap is handled only when CommonUtil.onClick() returns false; a true result drops
            // it.
            if (!CommonUtil.onClick()) {
                initClick(item);
            }
        });

    }

    /**
     * 首页布局：三个选取范围，固定布局需要一定个数（V）
     * @param helper
     * @param position
     */
    private void initWindow(BaseViewHolder helper, int position) {
        // The three-cell block is drawn once, at position 0, from entries 0, 1 and 2, so the
        // section needs at least three entries; other positions are left as inflated.
        if (position == 0) {
            LinearLayout layout = helper.getView(R.id.lllayout);
            layout.setVisibility(View.VISIBLE);
            LinearLayout layout1 = helper.getView(R.id.ll_item1);
            LinearLayout layout2 = helper.getView(R.id.ll_item2);
            LinearLayout layout3 = helper.getView(R.id.ll_item3);
            ImageView iv_image1 = helper.getView(R.id.iv_image1);
            ImageView iv_image2 = helper.getView(R.id.iv_image2);
            ImageView iv_image3 = helper.getView(R.id.iv_image3);
            helper.setText(R.id.tv_name1, datasBeen.getSection_datas().get(0).getTitle()).setText(R.id.tv_name2, datasBeen.getSection_datas().get(1).getTitle()).setText(R.id.tv_name3, datasBeen.getSection_datas().get(2).getTitle());
            LoadImage(iv_image1, datasBeen.getSection_datas().get(0).getImg());
            LoadImage(iv_image2, datasBeen.getSection_datas().get(1).getImg());
            LoadImage(iv_image3, datasBeen.getSection_datas().get(2).getImg());
            // Each cell passes its fixed index, so cell 1 always acts on entry 0, cell 2 on entry
            // 1 and cell 3 on entry 2.
            layout1.setOnClickListener(v -> {
                if (!CommonUtil.onClick()) {
                    initClickQy(0);
                }
            });
            layout2.setOnClickListener(v -> {
                if (!CommonUtil.onClick()) {
                    initClickQy(1);
                }
            });
            layout3.setOnClickListener(v -> {
                if (!CommonUtil.onClick()) {
                    initClickQy(2);
                }
            });
        }
    }

    /**
     * 首页布局：三个选取范围，固定布局需要一定个数（V）
     * @param po
     */
    private void initClickQy(int po) {
        // Each href_model test is a separate if, but the values are distinct strings, so at most
        // one branch acts for a given entry.
        if (datasBeen.getSection_datas().get(po).getHref_model().equals("service_phone")) {
            // An empty phone number shows a toast and returns before any dialog is built.
            if (datasBeen.getSection_datas().get(po).getData_id().equals("")){
                Toast(mContext.getString(R.string.No_contact));
                return;
            }
            // Asks for confirmation first; only the OK button dials data_id, and cancel does
            // nothing.
            mDialogTool=new DialogTool(mContext);
            mDialogTool.dialogShow(mContext.getString(R.string.Review_tips), mContext.getString(R.string.Determine_the_call)+datasBeen.getSection_datas().get(po).getData_id());
            mDialogTool.setOnDialogClickListener(new DialogTool.OnDialogClickListener() {
                @Override
                public void onDialogOkClick() {
                    // The number is read again from the section when OK is pressed, using the
                    // index captured when the cell was tapped.
                    PhoneUtils.call(mContext,datasBeen.getSection_datas().get(po).getData_id());
                }

                @Override
                public void onDialogCancelClick() {

                }
            });
        }

        // For recruitment, href "2" opens the native detail with data_id as its id; any other href
        // opens the web screen with data_id as the URL, whereas initClick uses href as the URL.
        if (datasBeen.getSection_datas().get(po).getHref_model().equals("recruitment")) {
            //招聘
            if (datasBeen.getSection_datas().get(po).getHref().equals("2")) {
                Bundle bundle = new Bundle();
                bundle.putString("id", datasBeen.getSection_datas().get(po).getData_id());
                StartActivity(ActivityInformationsDetails.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", datasBeen.getSection_datas().get(po).getData_id());
                StartActivity(ActivityWeb.class, bundle);
            }
        }
        // Same rule as recruitment: href "2" opens the company introduction by id, otherwise
        // data_id is loaded as a web URL.
        if (datasBeen.getSection_datas().get(po).getHref_model().equals("company_introduce")) {
            if (datasBeen.getSection_datas().get(po).getHref().equals("2")) {
                Bundle bundle = new Bundle();
                bundle.putString("id", datasBeen.getSection_datas().get(po).getData_id());
                StartActivity(ActivityCompanyIntroduce.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", datasBeen.getSection_datas().get(po).getData_id());
                StartActivity(ActivityWeb.class, bundle);
            }
        }
        // A weburl entry opens the web screen with data_id as the URL, whatever its href.
        if (datasBeen.getSection_datas().get(po).getHref_model().equals("weburl")) {
            if (datasBeen.getSection_datas().get(po).getHref().equals("2")) {
                Bundle bundle = new Bundle();
                bundle.putString("url", datasBeen.getSection_datas().get(po).getData_id());
                StartActivity(ActivityWeb.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", datasBeen.getSection_datas().get(po).getData_id());
                StartActivity(ActivityWeb.class, bundle);
            }
        }

    }

    /**
     * 首页布局: 两个选取范围（V）
     * @param helper
     * @param item
     */
    private void initRowTwo(BaseViewHolder helper, HomeNewEntity.ListBean.SectionBean.SectionDatasBean item) {
        // The image is loaded only when radius is a non-empty string, so a row with no radius gets
        // no image request at all.
        if (item.getRadius() != null && !item.getRadius().equals("")) {
            // radius must be an integer string, since Integer.valueOf throws NumberFormatException
            // on anything else.
            ImageLoad.glideLoader(mContext, ((ImageView) helper.getView(R.id.iv_image)), item.getImg(), Integer.valueOf(item.getRadius()));
        }
        helper.setText(R.id.tv_name, item.getTitle());
        helper.getConvertView().setOnClickListener(v -> {
            if (!CommonUtil.onClick()) {
                initClick(item);
            }
        });

    }

    /**
     * 首页布局：轮播图样式，轮播图（V）
     * @param helper
     * @param p
     */
    private void initCarousel(BaseViewHolder helper, int p) {
        // Only position 0 builds the banner, collecting every entry's image in section order, so
        // one carousel row shows all slides.
        if (p == 0) {
            Banner banner = ((Banner) helper.getView(R.id.banner));
            banner.setOnBannerClickListener(this);
            // The banner height is entry 0's line_height read as whole dp, e.g. "180" gives
            // dip2px(180); an empty or decimal value throws here, unlike initTheme, which parses a
            // float.
            banner.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CommonUtil.dip2px(mContext, Integer.valueOf(datasBeen.getSection_datas().get(0).getLine_height()))));
            List<String> mlist = new ArrayList<>();
            for (int i = 0; i < datasBeen.getSection_datas().size(); i++) {
                mlist.add(datasBeen.getSection_datas().get(i).getImg());
            }
            // Clicks on slides come back to OnBannerClick, which maps the banner position to an
            // entry.
            banner.setImages(mlist).setImageLoader(new GlideImageLoader()).start();
        }

    }

    /**
     * 首页布局: 活动模块
     * @param helper
     * @param position
     */
    private void initActivityRow(BaseViewHolder helper, int position) {
        // Drawn once at position 0 from entries 0 and 1; later positions are left untouched.
        if (position == 0) {
            LinearLayout llrusp3 = helper.getView(R.id.llrusp3);
            llrusp3.setVisibility(View.VISIBLE);
            TextView tv_title1_rusp3 = helper.getView(R.id.tv_title1_rusp3);
            TextView tv_title2_rusp3 = helper.getView(R.id.tv_title2_rusp3);
            LinearLayout rl_1_rusp3 = helper.getView(R.id.rl_1_rusp3);
            LinearLayout rl_2_rusp3 = helper.getView(R.id.rl_2_rusp3);
            LinearLayout rl_3_rusp3 = helper.getView(R.id.rl_3_rusp3);
            LinearLayout rl_4_rusp3 = helper.getView(R.id.rl_4_rusp3);
            TextView tv_desc3_rusp3 = helper.getView(R.id.tv_desc3_rusp3);
            TextView tv_desc2_rusp3 = helper.getView(R.id.tv_desc2_rusp3);
            TextView tv_desc1_rusp3 = helper.getView(R.id.tv_desc1_rusp3);
            ImageView iv_iamge2_rusp3 = helper.getView(R.id.iv_iamge2_rusp3);
            ImageView iv_iamge1_rusp3 = helper.getView(R.id.iv_iamge1_rusp3);
            TextView tv_time2_rusp3 = helper.getView(R.id.tv_time2_rusp3);
            TextView tv_time3_rusp3 = helper.getView(R.id.tv_time3_rusp3);
            CountdownView tv_time1_rusp3 = helper.getView(R.id.tv_time1_rusp3);
            tv_title1_rusp3.setText(datasBeen.getSection_datas().get(0).getTitle());
            tv_title2_rusp3.setText(datasBeen.getSection_datas().get(1).getTitle());
            // When entry 0 is a flash sale it gets the live countdown block; otherwise it gets the
            // block that shows whole days.
            if (datasBeen.getSection_datas().get(0).getHref_model().equals("flash_list")) {
                rl_4_rusp3.setVisibility(View.VISIBLE);
                tv_desc1_rusp3.setText(datasBeen.getSection_datas().get(0).getSub_title());
                // Seconds become milliseconds for the countdown; the extra 1L factor only widens
                // the product to long arithmetic.
                tv_time1_rusp3.start(Long.valueOf(datasBeen.getSection_datas().get(0).getTime()) * 1L * 1000);
            } else {
                rl_3_rusp3.setVisibility(View.VISIBLE);
                // time seconds are cut to whole days by integer division, e.g. 259200 / 60 / 60 /
                // 24 = 3, while 100000 gives 1 because the partial day is dropped.
                tv_time3_rusp3.setText(String.valueOf((int) ((Long.valueOf(datasBeen.getSection_datas().get(0).getTime()) / 60 / 60) / 24)));
                tv_desc3_rusp3.setText(datasBeen.getSection_datas().get(0).getSub_title());
            }
            tv_desc2_rusp3.setText(datasBeen.getSection_datas().get(1).getSub_title());
            int time2 = (int) ((Long.valueOf(datasBeen.getSection_datas().get(1).getTime()) / 60 / 60) / 24);
            tv_time2_rusp3.setText(String.valueOf(time2));
            // Empty image strings skip the load, so the layout's own drawable stays in place.
            if (!datasBeen.getSection_datas().get(0).getImg().equals("")) {
                ImageLoad.glideLoader(mContext, iv_iamge1_rusp3, datasBeen.getSection_datas().get(0).getImg());
            }
            if (!datasBeen.getSection_datas().get(1).getImg().equals("")) {
                ImageLoad.glideLoader(mContext, iv_iamge2_rusp3, datasBeen.getSection_datas().get(1).getImg());
            }

            // Both halves go through getActivitySet with their fixed index, behind the
            // CommonUtil.onClick() check.
            rl_1_rusp3.setOnClickListener(v -> {
                if (!CommonUtil.onClick()) {
                    getActivitySet(0);
                }
            });
            rl_2_rusp3.setOnClickListener(v -> {
                if (!CommonUtil.onClick()) {
                    getActivitySet(1);
                }
            });
        }
    }

    /**
     * 首页布局: 活动模块点击跳转
     * @param po
     */
    private void getActivitySet(int po) {
        // Routes a block tap by the entry's href_model; every branch is gated by UserUtil.isLogin,
        // so when that returns false the tap does nothing.
        if (datasBeen.getSection_datas().get(po).getHref_model().equals("mine_wallet")) {
            if (UserUtil.isLogin(mContext)) {
                StartActivity(ActivityMywallet.class);
            }
        } else if (datasBeen.getSection_datas().get(po).getHref_model().equals("coupon_receive_list")) {
            if (UserUtil.isLogin(mContext)) {
                Bundle bundle = new Bundle();
                bundle.putString("companyid", "");
                StartActivity(coupon.java.activity.ActivityGetCoupon.class, bundle);
            }
        } else {
            if (UserUtil.isLogin(mContext)) {
                StartActivity(ActivitySeckillProduct.class);
            }
        }
    }

    /**
     * 首页布局: 活动模块
     * @param helper
     * @param position
     */
    private void initActivityThree(BaseViewHolder helper, int position) {
        // Drawn once at position 0 from entries 0, 1 and 2; entry 0 always gets the countdown and
        // entries 1 and 2 get day counts, whatever their href_model.
        if (position == 0) {
            LinearLayout llrusp5 = helper.getView(R.id.llrusp5);
            LinearLayout rl_1_rusp5 = helper.getView(R.id.rl_1_rusp5);
            RelativeLayout rl_3_rusp5 = helper.getView(R.id.rl_3_rusp5);
            RelativeLayout rl_2_rusp5 = helper.getView(R.id.rl_2_rusp5);
            TextView tv_title1_rusp5 = helper.getView(R.id.tv_title1_rusp5);
            TextView tv_title2_rusp5 = helper.getView(R.id.tv_title2_rusp5);
            TextView tv_title3_rusp5 = helper.getView(R.id.tv_title3_rusp5);
            TextView tv_desc3_rusp5 = helper.getView(R.id.tv_desc3_rusp5);
            TextView tv_desc2_rusp5 = helper.getView(R.id.tv_desc2_rusp5);
            TextView tv_desc1_rusp5 = helper.getView(R.id.tv_desc1_rusp5);
            ImageView iv_iamge3_rusp5 = helper.getView(R.id.iv_iamge3_rusp5);
            ImageView iv_iamge2_rusp5 = helper.getView(R.id.iv_iamge2_rusp5);
            ImageView iv_iamge1_rusp5 = helper.getView(R.id.iv_iamge1_rusp5);
            CountdownView tv_time1_rusp5 = helper.getView(R.id.tv_time1_rusp5);
            TextView tv_time2_rusp5 = helper.getView(R.id.tv_time2_rusp5);
            TextView tv_time3_rusp5 = helper.getView(R.id.tv_time3_rusp5);
            llrusp5.setVisibility(View.VISIBLE);
            tv_title1_rusp5.setText(datasBeen.getSection_datas().get(0).getTitle());
            tv_title2_rusp5.setText(datasBeen.getSection_datas().get(1).getTitle());
            tv_title3_rusp5.setText(datasBeen.getSection_datas().get(2).getTitle());
            tv_desc1_rusp5.setText(datasBeen.getSection_datas().get(0).getSub_title());
            tv_desc2_rusp5.setText(datasBeen.getSection_datas().get(1).getSub_title());
            tv_desc3_rusp5.setText(datasBeen.getSection_datas().get(2).getSub_title());

            // time1 holds entry 1's day count and time2 entry 2's; e.g. 172800 seconds gives 2.
            int time1 = (int) ((Long.valueOf(datasBeen.getSection_datas().get(1).getTime()) / 60 / 60) / 24);
            tv_time2_rusp5.setText(String.valueOf(time1));

            int time2 = (int) ((Long.valueOf(datasBeen.getSection_datas().get(2).getTime()) / 60 / 60) / 24);
            tv_time3_rusp5.setText(String.valueOf(time2));

            // Entry 0's time seconds become milliseconds for the countdown; a non-numeric value
            // throws NumberFormatException.
            tv_time1_rusp5.start(Long.valueOf(datasBeen.getSection_datas().get(0).getTime()) * 1 * 1000);

            if (!datasBeen.getSection_datas().get(0).getImg().equals("")) {
                ImageLoad.glideLoader(mContext, iv_iamge1_rusp5, datasBeen.getSection_datas().get(0).getImg());
            }
            if (!datasBeen.getSection_datas().get(1).getImg().equals("")) {
                ImageLoad.glideLoader(mContext, iv_iamge2_rusp5, datasBeen.getSection_datas().get(1).getImg());
            }

            if (!datasBeen.getSection_datas().get(2).getImg().equals("")) {
                ImageLoad.glideLoader(mContext, iv_iamge3_rusp5, datasBeen.getSection_datas().get(2).getImg());
            }

            // These three taps call getActivitySet directly, without the CommonUtil.onClick()
            // check that activity_row uses.
            rl_1_rusp5.setOnClickListener(v -> {
                getActivitySet(0);

            });
            rl_2_rusp5.setOnClickListener(v -> {
                getActivitySet(1);
            });
            rl_3_rusp5.setOnClickListener(v -> {
                getActivitySet(2);

            });
        }
    }

    /**
     * 首页布局：横向商品列表，商品列表横向（V）
     * @param helper
     * @param item
     */
    private void initProductROW(BaseViewHolder helper, HomeNewEntity.ListBean.SectionBean.SectionDatasBean item) {
        helper.setText(R.id.tvTitle, item.getTitle());
        TextViewPrice tv=(TextViewPrice)helper.getView(R.id.tvmName);
        // The raw price string is handed to TextViewPrice, which does its own formatting.
        tv.setmPrice(item.getPrice());
        if (item.getRadius() != null && !item.getRadius().equals("")) {
            ImageLoad.glideLoader(mContext, ((ImageView) helper.getView(R.id.iv_image)), item.getImg(), Integer.valueOf(item.getRadius()));
        }
        helper.getConvertView().setOnClickListener(v -> {
            initClick(item);
        });
    }

    /**
     * 首页布局：横向整屏幻灯片样式，单个图片撑满一个屏幕（V）
     * @param helper
     * @param item
     */
    private void initTheme(BaseViewHolder helper, HomeNewEntity.ListBean.SectionBean.SectionDatasBean item) {
        ImageView imageView = helper.getView(R.id.iv_image);
        // Recharge entries load at the image's natural layout size with no height override.
        if (item.getHref_model().equals("recharge")) {
            ImageLoad.glideLoader(mContext, ((ImageView) helper.getView(R.id.iv_image)), item.getImg());
        } else {
            // A non-empty line_height sets the image height in dp, parsed as a float, e.g. "150"
            // or "150.5"; the layout params must be LinearLayout ones for the cast to hold.
            if (!item.getLine_height().equals("")) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                params.height = CommonUtil.dip2px(mContext, Float.parseFloat(item.getLine_height()));
                imageView.setLayoutParams(params);
                ImageLoad.glideLoader(mContext, imageView, item.getImg());
            } else {
                // With no line_height, the image is requested at screen width by half width minus
                // 6 dp, the same size as activity_diverse.
                ImageLoad.getInstance()
                        .displayImage((ImageView) helper.getView(R.id.iv_image), item.getImg(),
                                CommonUtil.getScreenWidth(mContext), (CommonUtil.getScreenWidth(mContext) / 2) - CommonUtil.dip2px(mContext, 6));
            }
        }
        helper.getConvertView().setOnClickListener(v -> {
            if (!CommonUtil.onClick()) {
                initClick(item);
            }
        });

    }

    /**
     * 首页布局：图片列表，横向滚动列表原图（V）
     * @param helper
     * @param item
     */
    private void initTable(BaseViewHolder helper, HomeNewEntity.ListBean.SectionBean.SectionDatasBean item) {
        if (item.getRadius() != null && !item.getRadius().equals("")) {
            ImageLoad.glideLoader(mContext, ((ImageView) helper.getView(R.id.ivImage)), item.getImg(), Integer.valueOf(item.getRadius()));
        }
        helper.setText(R.id.tvName, item.getTitle());
        helper.getConvertView().setOnClickListener(v -> {
            if (!CommonUtil.onClick()) {
                initClick(item);
            }
        });

    }

    /**
     * 首页布局：滚动消息样式，横向滚动图文列表（V）
     * @param helper
     * @param position
     * @param item
     */
    private void initScroll(BaseViewHolder helper, int position, HomeNewEntity.ListBean.SectionBean.SectionDatasBean item) {
        // A news ticker: the first row shows a header with the section icon and a marquee of every
        // entry, and all other rows hide it.
        LinearLayout layout = helper.getView(R.id.llTop);
        // An empty section hides the header, so no marquee starts with nothing to show.
        if (datasBeen.getSection_datas().size() > 0) {
            if (position == 0) {
                layout.setVisibility(View.VISIBLE);
                ImageView imageView = helper.getView(R.id.iv_image);
                // The icon comes from the section's title icon, not from any entry.
                ImageLoad.getInstance().displayImage(mContext, imageView, datasBeen.getSection_title_icon());
                MarqueeViewHome viewfli = helper.getView(R.id.viewfli);
                // The marquee gets the full entry list, so one row scrolls through the whole
                // section.
                viewfli.startWithList(datasBeen.getSection_datas());
                // Routing uses the entry whose data_id matches the clicked id (position1), falling
                // back to the position-0 item when none matches.
                viewfli.setOnItemClickLitener(position1 -> {
                    HomeNewEntity.ListBean.SectionBean.SectionDatasBean clicked = item;
                    for (HomeNewEntity.ListBean.SectionBean.SectionDatasBean d : datasBeen.getSection_datas()) {
                        if (position1 != null && position1.equals(d.getData_id())) {
                            clicked = d;
                            break;
                        }
                    }
                    if (clicked.getHref_model().equals("news_detail")) {
                        if (clicked.getHref_type().equals("2")) {
                            Bundle bundle = new Bundle();
                            // The clicked id goes in as the detail id; when a match was found it
                            // equals that entry's data_id.
                            bundle.putString("id", position1);
                            StartActivity(ActivityInformationsDetails.class, bundle);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", clicked.getHref());
                            StartActivity(ActivityWeb.class, bundle);
                        }
                    }else {
                        StartActivity(ActivityInformations.class);
                    }


                });

            } else {
                layout.setVisibility(View.GONE);
            }
        } else {
            layout.setVisibility(View.GONE);
        }

    }

    /**
     * 首页布局：页面样式，商品列表
     * @param helper
     * @param item
     */
    private void initPage(BaseViewHolder helper, HomeNewEntity.ListBean.SectionBean.SectionDatasBean item) {
        TextView tv_share = helper.getView(R.id.tv_share);
        TextView tv_stand = helper.getView(R.id.tv_stand);
        TextView tv_buy = helper.getView(R.id.tv_buy);
        // time carries a shelf status here: "41001" or "41002" show the share and shelf buttons,
        // and any other value is treated as a plain product.
        tv_share.setVisibility(item.getTime().equals("41001") || item.getTime().equals("41002") ? View.VISIBLE : View.GONE);
        tv_stand.setVisibility(item.getTime().equals("41001") || item.getTime().equals("41002") ? View.VISIBLE : View.GONE);
        // The buy button is the inverse, shown only when time holds neither status code.
        tv_buy.setVisibility(item.getTime().equals("41001") || item.getTime().equals("41002") ? View.GONE : View.VISIBLE);
        helper.setText(R.id.tv_title, item.getTitle());
        TextView tv_titlef = helper.getView(R.id.tv_titlef);
        tv_titlef.setText(item.getSub_title());
        // An empty subtitle hides its view, so it takes no space.
        tv_titlef.setVisibility(item.getSub_title().equals("") ? View.GONE : View.VISIBLE);
        TextViewPrice view=helper.getView(R.id.tv_price);
        view.setmPrice(item.getPrice());
        ImageView imageView = helper.getView(R.id.iv_img);
        ImageLoad.getInstance().displayImage(mContext, imageView, item.getImg());
        TextView tv_pink = helper.getView(R.id.tv_pink);
        tv_pink.setText("赚" + item.getOprice() + "元");
        // The earn badge is hidden when oprice is "", "0" or "0.00"; otherwise it reads e.g.
        // 赚5.00元.
        tv_pink.setVisibility(item.getOprice().equals("") || item.getOprice().equals("0") || item.getOprice().equals("0.00") ? View.GONE : View.VISIBLE);
        // The label names the action a tap will take: an item at 41001 shows 下架 and an item at
        // 41002 shows 上架.
        tv_stand.setText(item.getTime().equals("41001") ? "下架" : "上架");//41001 上架 41002下架
        tv_stand.setOnClickListener(v -> {
            // The loading state starts before the request and both callbacks stop it, so it clears
            // on success and on failure.
            mIBaseView.startLoad(1);
            FormBody.Builder builder = new FormBody.Builder();
            builder.add("token", UserUtil.getToken(mContext));
            builder.add("project_id", Constant.getProjectId(mContext));
            builder.add("goods_id", item.getData_id());
            // The endpoint is chosen from the status at tap time: "41002" posts to shelf_goods,
            // anything else to lower_goods, with token, project id and goods_id.
            OkHttp.PostRequest(new IHttpRequest() {
                @Override
                public void responseSucceed(int mark, String result, Object mClass) {
                    mIBaseView.stopLoad();
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // The server's hint is shown whatever it says; the status then flips
                        // between 41001 and 41002 in the item itself.
                        Toast(jsonObject.optString("hint").toString());
                        if (item.getTime().equals("41002")) {
                            tv_stand.setText("上架");
                            item.setTime("41001");
                        } else if (item.getTime().equals("41001")) {
                            item.setTime("41002");
                            tv_stand.setText("下架");
                        }
                        // Rebinding every row redraws the button visibilities from the new status.
                        notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void requestFailure(Request request, IOException e) {
                    mIBaseView.stopLoad();
                }
            }, item.getTime().equals("41002") ? "store/goods/shelf_goods" : "store/goods/lower_goods", builder, null, null, 10);
        });
        // Both the image and the buy button route through initClick behind the
        // CommonUtil.onClick() check; share builds a new presenter on each tap.
        tv_share.setOnClickListener(v -> initShare(item));
        imageView.setOnClickListener(v -> {
            if (!CommonUtil.onClick()) {
                initClick(item);
            }
        });
        tv_buy.setOnClickListener(v -> {
            if (!CommonUtil.onClick()) {
                initClick(item);
            }
        });

    }

    /**
     * 首页布局：页面样式，商品列表
     * @param item
     */
    private void initShare(HomeNewEntity.ListBean.SectionBean.SectionDatasBean item) {
        // This adapter is passed as the IShare callback and mIBaseView as the view.
        SharePresenter sharePresenter = new SharePresenter(mContext, this, mIBaseView);
        sharePresenter.initShareGoods(item.getTitle()
                , item.getSub_title()
                , item.getHref()
                , item.getImg()
                , item.getPrice()
                , item.getPrice()
                , item.getHref()
                , ""
                , item.getOprice().toString().equals("") || item.getOprice().toString().equals("0.00") ? "" : "分享好友下单   <font color='#ff3742'>赚" + item.getOprice() + "元</font>"
                , "10001");
    }

    /**
     * 首页布局：九宫格，九宫格显示区域（自定义正方形占比）
     * @param helper
     * @param item
     */
    private void initGrid(BaseViewHolder helper, HomeNewEntity.ListBean.SectionBean.SectionDatasBean item) {
        // Grid cells are square: both sides are half the screen width minus 6 dp, e.g. 522 × 522
        // on a 1080 px screen where 6 dp is 18 px.
        LoadImage(((ImageView) helper.getView(R.id.ivImage)), item.getImg(), (CommonUtil.getScreenWidth(mContext) / 2) - CommonUtil.dip2px(mContext, 6), (CommonUtil.getScreenWidth(mContext) / 2) - CommonUtil.dip2px(mContext, 6));
        View convertView = helper.getConvertView();
        convertView.setOnClickListener(v -> {
            // The grid tap skips the CommonUtil.onClick() check.
            initClick(item);
        });

    }

    /**
     * 首页布局：资讯排，横向列表图文（V）
     * @param helper
     * @param item
     */
    private void initTableRow(BaseViewHolder helper, HomeNewEntity.ListBean.SectionBean.SectionDatasBean item) {
        // As in the other list modules, the image loads only when an integer radius is given.
        if (item.getRadius() != null && !item.getRadius().equals("")) {
            ImageLoad.glideLoader(mContext, ((ImageView) helper.getView(R.id.ivImage)), item.getImg(), Integer.valueOf(item.getRadius()));
        }
        helper.setText(R.id.tvName, item.getTitle());
        helper.getConvertView().setOnClickListener(v -> {
            if (!CommonUtil.onClick()) {
                initClick(item);
            }
        });

    }

    /**
     * 首页布局：资讯栏，图文列表（V）
     * @param helper
     * @param item
     */
    private void initTableColumn(BaseViewHolder helper, HomeNewEntity.ListBean.SectionBean.SectionDatasBean item) {
        if (item.getRadius() != null && !item.getRadius().equals("")) {
            ImageLoad.glideLoader(mContext, ((ImageView) helper.getView(R.id.ivImage)), item.getImg(), Integer.valueOf(item.getRadius()));
        }
        helper.setText(R.id.tvTitle, item.getTitle()).setText(R.id.tvStitle, item.getSub_title()).
                setText(R.id.tvTime, item.getTime());
        TextViewPrice mPrice=(TextViewPrice)helper.getView(R.id.tvmPrice);
        mPrice.setmPrice(item.getPrice());
        helper.getConvertView().setOnClickListener(v -> {
            if (!CommonUtil.onClick()) {
                initClick(item);
            }
        });

    }

    /**
     * 当前所有点击事件
     * @param item
     */
    private void initClick(HomeNewEntity.ListBean.SectionBean.SectionDatasBean item) {
        // Each href_model test is a separate if, but the values are distinct strings, so at most
        // one branch runs; an unknown model does nothing.
        if (item.getHref_model().equals("weburl")) {
            Bundle bundle = new Bundle();
            bundle.putString("url", item.getData_id());
            bundle.putString("flag", "");
            CommonUtil.StartActivity(mContext, ActivityWeb.class, bundle);
        }

        if (item.getHref_model().equals("flash_list")) {
            if (UserUtil.isLogin(mContext)) {
                CommonUtil.StartActivity(mContext, ActivitySeckillProduct.class);
            }
        }
        if (item.getHref_model().equals("news_detail")) {
            // Shared rule for detail and list models: href_type "2" opens the native screen using
            // data_id, and any other value opens the web screen with href as the URL.
            if (item.getHref_type().equals("2")) {
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getData_id());
                StartActivity(ActivityInformationsDetails.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", item.getHref());
                StartActivity(ActivityWeb.class, bundle);
            }
        }
        if (item.getHref_model().equals("news_list")) {
            if (item.getHref_type().equals("2")) {
                StartActivity(ActivityInformations.class);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", item.getHref());
                StartActivity(ActivityWeb.class, bundle);
            }
        }
        // Both category models open the news screen with data_id passed as its id.
        if (item.getHref_model().equals("artcategory_category")) {
            Bundle bundle = new Bundle();
            bundle.putString("id", item.getData_id());
            StartActivity(ActivityInformations.class, bundle);
        }
        if (item.getHref_model().equals("news_category")) {
            Bundle bundle = new Bundle();
            bundle.putString("id", item.getData_id());
            StartActivity(ActivityInformations.class, bundle);
        }
        if (item.getHref_model().equals("circle_list")) {
            StartActivity(ActivityDorviFen.class);
        }
        if (item.getHref_model().equals("need_detail")) {
            if (item.getHref_type().equals("2")) {
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getData_id());
                StartActivity(ActivityAsToBuyDetail.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", item.getHref());
                StartActivity(ActivityWeb.class, bundle);
            }
        }
        if (item.getHref_model().equals("need_list")) {
            if (item.getHref_type().equals("2")) {
                StartActivity(ActivityAskToBuyClassify.class);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", item.getHref());
                StartActivity(ActivityWeb.class, bundle);
            }

        }
        if (item.getHref_model().equals("company_home")) {

            // An empty data_id only shows a toast, so no company screen opens without an id.
            if (item.getData_id().equals("")){
                CommonUtil.Toast(mContext,"暂无企业");
            }else {
                if (item.getHref_type().equals("2")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", item.getData_id());
                    // Opening a company page by id goes through GoToActivity.gotoCompany rather
                    // than a direct screen start.
                    GoToActivity.gotoCompany(mContext, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", item.getHref());
                    StartActivity(ActivityWeb.class, bundle);
                }
            }

        }
        if (item.getHref_model().equals("company_list")) {
            StartActivity(ActivityShopClassify.class);
        }
        if (item.getHref_model().equals("company_member")) {
            if (UserUtil.isLogin(mContext)) {
                // The onRefresh preference is set to onRefresh1 before navigation, and only after
                // the login check passes.
                LSharePreference.getInstance(mContext).setString("onRefresh", "onRefresh1");
                StartActivity(ActivityShopManagement.class);
            }
        }
        if (item.getHref_model().equals("company_apply")) {
            if (UserUtil.isLogin(mContext)) {
                LSharePreference.getInstance(mContext).setString("onRefresh", "onRefresh1");
                Bundle bund = new Bundle();
                bund.putString("company_apply", "company_apply");
                StartActivity(ActivityCompanyAdd.class, bund);
            }
        }
        // Unlike company_apply, the status screen is not gated by the login check; the two share
        // ActivityCompanyAdd and differ only in the company_apply extra.
        if (item.getHref_model().equals("company_status")) {
            LSharePreference.getInstance(mContext).setString("onRefresh", "onRefresh1");
            Bundle bund = new Bundle();
            bund.putString("company_apply", "company_status");
            StartActivity(ActivityCompanyAdd.class, bund);
        }
        if (item.getHref_model().equals("product_detail")) {
            if (item.getHref_type().equals("2")) {
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getData_id());
                StartActivity(ActivityProductDetail.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", item.getHref());
                StartActivity(ActivityWeb.class, bundle);
            }
        }
        if (item.getHref_model().equals("product_list")) {
            if (item.getHref_type().equals("2")) {
                StartActivity(ActivityProduct.class);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", item.getHref());
                StartActivity(ActivityWeb.class, bundle);
            }
        }
        if (item.getHref_model().equals("product_category")) {
            if (item.getHref_type().equals("2")) {
                Bundle bundle = new Bundle();
                bundle.putString("cid", item.getData_id());
                bundle.putString("title", item.getTitle());
                StartActivity(ActivityCategoryProduct.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", item.getHref());
                StartActivity(ActivityWeb.class, bundle);
            }
        }
        if (item.getHref_model().equals("category_detail")) {
            if (item.getHref_type().equals("2")) {
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getData_id());
                StartActivity(ActivityClassifyProduct.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", item.getHref());
                StartActivity(ActivityWeb.class, bundle);
            }
        }
        if (item.getHref_model().equals("company_category")) {
            if (item.getHref_type().equals("2")) {
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getData_id());
                StartActivity(ActivityShopClassify.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", item.getHref());
                StartActivity(ActivityWeb.class, bundle);
            }
        }
        if (item.getHref_model().equals("apply_list")) {
            if (item.getHref_type().equals("2")) {
                StartActivity(ActivityApplyClassify.class);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", item.getHref());
                StartActivity(ActivityWeb.class, bundle);
            }
        }
        // Recharge opens without a login check, while wallet and coupon below require one.
        if (item.getHref_model().equals("recharge")) {
            StartActivity(ActivityMyTopUp.class);
        }
        if (item.getHref_model().equals("mine_wallet")) {
            if (UserUtil.isLogin(mContext)) {
                StartActivity(ActivityMywallet.class);
            }
        }
        if (item.getHref_model().equals("coupon_receive_list")) {
            if (UserUtil.isLogin(mContext)) {
                Bundle bundle = new Bundle();
                bundle.putString("companyid", "");
                CommonUtil.StartActivity(mContext, ActivityGetCoupon.class, bundle);
            }
        }
        if (item.getHref_model().equals("service_phone")) {
            // Like the window module: dials the number in data_id once the user confirms.
            mDialogTool=new DialogTool(mContext);
            mDialogTool.dialogShow(mContext.getString(R.string.Review_tips), mContext.getString(R.string.Determine_the_call)+item.getData_id());
            mDialogTool.setOnDialogClickListener(new DialogTool.OnDialogClickListener() {
                @Override
                public void onDialogOkClick() {
                    PhoneUtils.call(mContext,item.getData_id());
                }

                @Override
                public void onDialogCancelClick() {

                }
            });
        }
        // Group-buy and bargain lists open with no extras and no login check.
        if (item.getHref_model().equals("group_list")) {
            CommonUtil.StartActivity(mContext, ActivityGroupBuyList.class);
        }
        if (item.getHref_model().equals("bargain_list")) {
            CommonUtil.StartActivity(mContext, BargainGoodsListActivity.class);
        }
    }

    /**
     * The banner position has one subtracted before indexing the section, so position 1 maps to
     * entry 0 in ClassUtils.ivCarouselHome.
     */
    @Override
    public void OnBannerClick(int position) {
        ClassUtils.ivCarouselHome(mContext, datasBeen.getSection_datas(), position - 1);
    }
    /**
     * IShare callback; this adapter takes no action when it fires.
     */
    @Override
    public void shareIndustryCircle() {

    }
}
