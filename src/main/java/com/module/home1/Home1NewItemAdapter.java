/*
 * Binds one home-page section inside a vlayout DelegateAdapter. The section type string given at
 * construction picks which init method fills each row. The section object supplies both the
 * per-row list and the data for blocks drawn all at once, such as the carousel, the window and the
 * activity slots. onBindViewHolder reads the row at the bound position and dispatches on mType,
 * while several types draw the whole section from datasBeen at position 0 only. Taps go to
 * initClick, getActivitySet, initClickQy or OnBannerClick, which turn an entry's href_model and
 * href_type into an activity launch with Bundle extras.
 */
package com.module.home1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.activity.ActivityTimelimit;
import com.activity.ActivityWeb;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.blankj.utilcode.utils.PhoneUtils;
import com.common.ClassUtils;
import com.common.CommonUtil;
import com.common.GoToActivity;
import com.common.ImageLoad;
import com.common.LSharePreference;
import com.common.UserUtil;
import com.custom.DialogTool;
import com.custom.GlideImageLoader;
import com.custom.MarqueeViewHome;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.HomeNewEntity;
import com.view.TextViewPrice;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;

import coupon.java.activity.ActivityGetCoupon;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.ihuihao.R;

public class Home1NewItemAdapter extends DelegateAdapter.Adapter<Home1NewItemAdapter.VH> implements OnBannerClickListener {
    /**
     * Section type keys compared against mType with equals. The TABLE_COLUMN key holds
     * "news_column", so a section must carry that string to reach initTableColumn. Two more keys,
     * "guide" and "line", appear only as literals in onBindViewHolder.
     */
    private static final String PAGE = "page";
    private static final String CAROUSEL = "carousel";
    private static final String TABLE = "table";
    private static final String TABLE_ROW = "table_row";
    private static final String TABLE_COLUMN = "news_column";
    private static final String SCROLL = "scroll";
    private static final String THEME = "theme";
    private static final String PRODUCT_ROW = "product_row";
    private static final String ACTIVITY_THREE = "activity_three";
    private static final String ACTIVITY_ROW = "activity_row";
    private static final String ROW_TWO = "row_two";
    private static final String WINDOW = "window";
    private static final String ACTIVITY_DIVERSE = "activity_diverse";
    /**
     * Returned unchanged from onCreateLayoutHelper, so the code that creates this adapter decides
     * how vlayout places the section.
     */
    private LayoutHelper layoutHelper;
    private String mType;
    private Context mContext;
    private Activity mActivity;
    /**
     * The whole section. Methods that render a section as one block read getSection_datas() from
     * here rather than from data, and several click handlers read it again at tap time.
     */
    private HomeNewEntity.ListBean.SectionBean datasBeen;
    /**
     * Layout resource inflated for every view holder, whatever the view type.
     */
    private int layout;
    /**
     * Row list indexed by adapter position. getItemCount uses its size for every type except
     * PRODUCT_ROW and guide.
     */
    private List<HomeNewEntity.ListBean.SectionBean.SectionDatasBean> data;
    /**
     * Replaced by a new DialogTool on each phone-entry tap.
     */
    private DialogTool mDialogTool = null;

    /**
     * Stores its arguments by reference, without copying the lists. The context is cast to
     * Activity, so a non-Activity context throws ClassCastException here.
     */
    public Home1NewItemAdapter(Context context, LayoutHelper layoutHelper, int layout, List<HomeNewEntity.ListBean.SectionBean.SectionDatasBean> data, String mType, HomeNewEntity.ListBean.SectionBean datasBeen) {
        this.mType = mType;
        this.mContext = context;
        mActivity = (Activity) mContext;
        this.datasBeen = datasBeen;
        this.layoutHelper = layoutHelper;
        this.layout = layout;
        this.data = data;
    }

    /**
     * Same dispatch as onBindViewHolder but for a plain BaseViewHolder, except that PRODUCT_ROW
     * binds nothing here and the guide and line keys are not handled.
     */
    protected void convert(BaseViewHolder helper, final HomeNewEntity.ListBean.SectionBean.SectionDatasBean item, int position) {
        if (mType.equals(TABLE_COLUMN)) {//资讯
            initTableColumn(helper, item);
        } else if (mType.equals(TABLE_ROW)) {//横排
            initTableRow(helper, item);
        } else if (mType.equals(PAGE)) {
            initPage(helper, item);//推荐拼团
        } else if (mType.equals(SCROLL)) {//新闻公告
            initScroll(helper, position, item);
        } else if (mType.equals(TABLE)) {//竖排
            initTable(helper, item);
        } else if (mType.equals(CAROUSEL)) {//轮播图
            initCarousel(helper, position);
        } else if (mType.equals(THEME)) {//主题
            initTheme(helper, item);
        } else if (mType.equals(PRODUCT_ROW)) {
        } else if (mType.equals(ACTIVITY_THREE)) {
            initActivityThree(helper, position);
        } else if (mType.equals(ACTIVITY_ROW)) {
            initActivityRow(helper, position);
        } else if (mType.equals(ROW_TWO)) {
            initRowTwo(helper, item);
        } else if (mType.equals(WINDOW)) {
            initWindow(helper, position);
        } else if (mType.equals(ACTIVITY_DIVERSE)) {
            initActivityDiverse(helper, item);
        }
    }

    /**
     * Fills one promotional row with a title, a countdown and a wide image. The time field is
     * treated as seconds and multiplied by 1000 for CountdownView.start, so "3600" starts a
     * 3,600,000 ms countdown. An empty time leaves the countdown unstarted, and a non-numeric one
     * throws NumberFormatException.
     */
    private void initActivityDiverse(BaseViewHolder helper, HomeNewEntity.ListBean.SectionBean.SectionDatasBean item) {

        CountdownView tv_time = helper.getView(R.id.tv_time);
        helper.setText(R.id.tv_title, item.getTitle());
        if (!item.getTime().equals("")) {
            tv_time.start(1L * Long.valueOf(item.getTime()) * 1000L);
        }
        // Requested size is the screen width by half the width less 6 dp. On a 1080 px screen
        // where 6 dp is 18 px, that is 1080 by 522.
        ImageLoad.getInstance().displayImage(helper.getView(R.id.iv_image), item.getImg(),
                CommonUtil.getScreenWidth(mContext),CommonUtil.getScreenWidth(mContext)/2-CommonUtil.dip2px(mContext,6));
        // The listener acts only when CommonUtil.onClick() returns false, the same guard that
        // wraps most click handlers in this adapter.
        helper.getConvertView().setOnClickListener(v -> {
            if (!CommonUtil.onClick()){
                initClick(item);
            }
        });
    }

    /**
     * Draws the three-slot window block only at position 0, using the first three section entries.
     * The section therefore needs at least three entries, or get throws IndexOutOfBoundsException.
     * Other positions are not modified.
     */
    private void initWindow(BaseViewHolder helper, int position) {
        if (position == 0) {
            LinearLayout layout = helper.getView(R.id.lllayout);
            layout.setVisibility(View.VISIBLE);
            LinearLayout layout1 = helper.getView(R.id.ll_item1);
            LinearLayout layout2 = helper.getView(R.id.ll_item2);
            LinearLayout layout3 = helper.getView(R.id.ll_item3);
            ImageView view = helper.getView(R.id.iv_image1);
            ImageView view1 = helper.getView(R.id.iv_image2);
            ImageView view2 = helper.getView(R.id.iv_image3);
            helper.setText(R.id.tv_name1, datasBeen.getSection_datas().get(0).getTitle())
                    .setText(R.id.tv_name2, datasBeen.getSection_datas().get(1).getTitle())
                    .setText(R.id.tv_name3, datasBeen.getSection_datas().get(2).getTitle());
            // Each slot passes a fixed index to initClickQy, which looks the entry up again when
            // tapped.
            layout1.setOnClickListener(v -> {
                if (!CommonUtil.onClick()){
                    initClickQy(0);
                }
            });
            layout2.setOnClickListener(v -> {
                if (!CommonUtil.onClick()){
                    initClickQy(1);
                }
            });
            layout3.setOnClickListener(v -> {
                if (!CommonUtil.onClick()){
                    initClickQy(2);
                }
            });
        }
    }

    /**
     * Handles a window-slot tap by href_model. The checks compare one value to different strings,
     * so at most one acts. Unlike initClick, it branches on href rather than href_type. href "2"
     * opens an in-app screen with data_id as id, and any other href opens ActivityWeb with data_id
     * as url.
     */
    private void initClickQy(int po) {
        // A phone entry with an empty data_id returns before any dialog is built.
        if (datasBeen.getSection_datas().get(po).getHref_model().equals("service_phone")) {
            if (datasBeen.getSection_datas().get(po).getData_id().equals("")) {
                return;
            }
            mDialogTool = new DialogTool(mContext);
            mDialogTool.dialogShow(mContext.getString(R.string.Review_tips),
                    mContext.getString(R.string.Determine_the_call)
                            + datasBeen.getSection_datas().get(po).getData_id());
            // The OK callback reads data_id from datasBeen again, so it dials whatever entry sits
            // at index po when the user confirms.
            mDialogTool.setOnDialogClickListener(new DialogTool.OnDialogClickListener() {
                @Override
                public void onDialogOkClick() {
                    PhoneUtils.call(mContext, datasBeen.getSection_datas().get(po).getData_id());
                }

                @Override
                public void onDialogCancelClick() {
                }
            });
        }

        // Recruitment with href "2" opens the information detail screen with data_id as its id.
        if (datasBeen.getSection_datas().get(po).getHref_model().equals("recruitment")) {//招聘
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
        if (datasBeen.getSection_datas().get(po).getHref_model().equals("company_introduce")) {//企业简介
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
        // weburl with href "2" opens ActivityCompanyIntroduce, the same target as
        // company_introduce.
        if (datasBeen.getSection_datas().get(po).getHref_model().equals("weburl")) {//网页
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
    }

    /**
     * The image loads only when radius is non-empty. The radius string is parsed with
     * Integer.valueOf, so "8" passes 8 to the loader and "8.5" throws NumberFormatException. With
     * no radius, the ImageView is left unloaded.
     */
    private void initRowTwo(BaseViewHolder helper, HomeNewEntity.ListBean.SectionBean.SectionDatasBean item) {
        if (item.getRadius() != null && !item.getRadius().equals("")) {
            ImageLoad.glideLoader(mContext, (ImageView) helper.getView(R.id.iv_image), item.getImg(), Integer.valueOf(item.getRadius()));
        }
        helper.setText(R.id.tv_name, item.getTitle());
        helper.getConvertView().setOnClickListener(v -> {
            if (!CommonUtil.onClick()){
                initClick(item);
            }
        });
    }

    /**
     * Builds the banner once, at position 0, and leaves other positions untouched. Its height is
     * half the screen width, 540 px on a 1080 px screen. Taps go to this adapter's OnBannerClick.
     */
    private void initCarousel(BaseViewHolder helper, int p) {
        if (p == 0) {
            Banner banner = helper.getView(R.id.banner);
            banner.setOnBannerClickListener(this);
            banner.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    CommonUtil.getScreenWidth(mContext) / 2));
            List<String> mlist = new ArrayList<>();
            // Image order follows section_datas, which keeps banner slots aligned with the entry
            // index that OnBannerClick derives.
            for (int i = 0; i < datasBeen.getSection_datas().size(); i++) {
                mlist.add(datasBeen.getSection_datas().get(i).getImg());
            }
            banner.setImages(mlist).setImageLoader(new GlideImageLoader()).start();
        }
    }

    /**
     * Draws the two-slot activity block at position 0 from entries 0 and 1, so fewer than two
     * entries throw IndexOutOfBoundsException. Entry 0 shows either a live countdown or a day
     * count, and entry 1 always shows a day count.
     */
    private void initActivityRow(BaseViewHolder helper, int position) {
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
            // For flash_list, rl_4_rusp3 is made visible and a countdown starts from time treated
            // as seconds. Any other model makes rl_3_rusp3 visible instead and shows a day count.
            if (datasBeen.getSection_datas().get(0).getHref_model().equals("flash_list")) {//秒杀
                rl_4_rusp3.setVisibility(View.VISIBLE);
                tv_desc1_rusp3.setText(datasBeen.getSection_datas().get(0).getSub_title());
                tv_time1_rusp3.start(1L * Long.valueOf(datasBeen.getSection_datas().get(0).getTime()) * 1000L);
            } else {
                rl_3_rusp3.setVisibility(View.VISIBLE);
                // Dividing by 60, 60 and 24 with long arithmetic drops partial days. For example,
                // "200000" seconds gives 200000 / 86400 = 2, shown as "2".
                tv_time3_rusp3.setText((int) ((Long.valueOf(datasBeen.getSection_datas().get(0).getTime()) / 60 / 60 / 24)) + "");//天数(剩余)
                tv_desc3_rusp3.setText(datasBeen.getSection_datas().get(0).getSub_title());
            }

            tv_desc2_rusp3.setText(datasBeen.getSection_datas().get(1).getSub_title());
            // The same whole-day conversion for entry 1, so "86399" shows "0".
            int time2 = (int) (Long.valueOf(datasBeen.getSection_datas().get(1).getTime()) / 60 / 60 / 24);//天数(剩余)
            tv_time2_rusp3.setText(time2 + "");
            // Each image loads only for a non-empty img string.
            if (!datasBeen.getSection_datas().get(0).getImg().equals("")) {
                ImageLoad.glideLoader(mContext, iv_iamge1_rusp3, datasBeen.getSection_datas().get(0).getImg());
            }
            if (!datasBeen.getSection_datas().get(1).getImg().equals("")) {
                ImageLoad.glideLoader(mContext, iv_iamge2_rusp3, datasBeen.getSection_datas().get(1).getImg());
            }
            // Slot taps pass the slot index to getActivitySet.
            rl_1_rusp3.setOnClickListener(v -> {
                if (!CommonUtil.onClick()){
                    getActivitySet(0);
                }
            });
            rl_2_rusp3.setOnClickListener(v -> {
                if (!CommonUtil.onClick()){
                    getActivitySet(1);
                }
            });
        }
    }

    /**
     * Routes an activity-slot tap. mine_wallet opens the wallet, coupon_receive_list opens the
     * coupon screen with an empty companyid, and every other model opens ActivityTimelimit. Each
     * target opens only when UserUtil.isLogin returns true.
     */
    private void getActivitySet(int po) {
        if (datasBeen.getSection_datas().get(po).getHref_model().equals("mine_wallet")) {//个人钱包
            if (UserUtil.isLogin(mContext)) {
                StartActivity(ActivityMywallet.class);
            }

        } else if (datasBeen.getSection_datas().get(po).getHref_model().equals("coupon_receive_list")) {//优惠券
            if (UserUtil.isLogin(mContext)) {
                Bundle bundle = new Bundle();
                bundle.putString("companyid", "");
                StartActivity(ActivityGetCoupon.class, bundle);
            }
        } else {
            if (UserUtil.isLogin(mContext)) {
                StartActivity(ActivityTimelimit.class);
            }
        }
    }

    /**
     * Three-slot version of initActivityRow, drawn at position 0, which needs at least three
     * section entries. Slot 0 always gets a countdown, and slots 1 and 2 always get whole-day
     * counts, whatever their href_model.
     */
    private void initActivityThree(BaseViewHolder helper, int position) {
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
            // Entries 1 and 2 are converted to whole days by truncating division, so "172800"
            // shows "2".
            int time1 = (int) (Long.valueOf(datasBeen.getSection_datas().get(1).getTime()) / 60 / 60 / 24);//天数(剩余)
            tv_time2_rusp5.setText(time1 + "");
            int time2 = (int) (Long.valueOf(datasBeen.getSection_datas().get(2).getTime()) / 60 / 60 / 24);//天数(剩余)
            tv_time3_rusp5.setText(time2 + "");

            // Entry 0's time is treated as seconds and scaled to milliseconds, so "90" starts a
            // 90,000 ms countdown.
            tv_time1_rusp5.start(1L * Long.valueOf(datasBeen.getSection_datas().get(0).getTime()) * 1000L);

            if (!datasBeen.getSection_datas().get(0).getImg().equals("")) {
                ImageLoad.glideLoader(mContext, iv_iamge1_rusp5, datasBeen.getSection_datas().get(0).getImg());
            }
            if (!datasBeen.getSection_datas().get(1).getImg().equals("")) {
                ImageLoad.glideLoader(mContext, iv_iamge2_rusp5, datasBeen.getSection_datas().get(1).getImg());
            }
            if (!datasBeen.getSection_datas().get(2).getImg().equals("")) {
                ImageLoad.glideLoader(mContext, iv_iamge3_rusp5, datasBeen.getSection_datas().get(2).getImg());
            }
            // These listeners call getActivitySet directly, without the CommonUtil.onClick() check
            // used in initActivityRow.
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
     * Renders every row of data inside one container. This matches getItemCount returning 1 for
     * PRODUCT_ROW. Each child is inflated from rv_home_new_product_row_item and gets a title, a
     * price and an optional rounded image, and a tap on it goes to initClick.
     */
    private void initProductROW(BaseViewHolder helper, int pos) {
        LinearLayout container = helper.getView(R.id.container);
        // Clearing first keeps a rebind of the same holder from appending a second copy of every
        // item.
        container.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            final HomeNewEntity.ListBean.SectionBean.SectionDatasBean item = data.get(i);
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.rv_home_new_product_row_item, null);
            TextView title = itemView.findViewById(R.id.tvTitle);
            title.setText(item.getTitle());
            TextViewPrice tv = itemView.findViewById(R.id.tvmName);
            tv.setmPrice(item.getPrice());
            if (item.getRadius() != null && !item.getRadius().equals("")) {
                ImageLoad.glideLoader(mContext, (ImageView) itemView.findViewById(R.id.iv_image), item.getImg(), Integer.valueOf(item.getRadius()));
            }
            itemView.setOnClickListener(v -> {
                initClick(item);
            });
            container.addView(itemView);
        }
    }

    /**
     * recharge entries load through the plain loader. All others request the screen width by half
     * the width minus 6 dp, the same size as initActivityDiverse.
     */
    private void initTheme(BaseViewHolder helper, HomeNewEntity.ListBean.SectionBean.SectionDatasBean item) {
        if (item.getHref_model().equals("recharge")) {
            ImageLoad.glideLoader(mContext, (ImageView) helper.getView(R.id.iv_image), item.getImg());
        } else {
            ImageLoad.getInstance().displayImage(mContext
                    , (ImageView) helper.getView(R.id.iv_image), item.getImg(),
                    CommonUtil.getScreenWidth(mContext),CommonUtil.getScreenWidth(mContext)/2 - CommonUtil.dip2px(mContext, 6));
        }
        helper.getConvertView().setOnClickListener(v -> {
            if (!CommonUtil.onClick()){
                initClick(item);
            }
        });
    }

    /**
     * Same steps as initTableRow: the image loads only for a non-empty numeric radius, the title
     * goes to tvName, and taps go to initClick.
     */
    private void initTable(BaseViewHolder helper, HomeNewEntity.ListBean.SectionBean.SectionDatasBean item) {
        if (item.getRadius() != null && !item.getRadius().equals("")) {
            ImageLoad.glideLoader(mContext, (ImageView) helper.getView(R.id.ivImage), item.getImg(), Integer.valueOf(item.getRadius()));
        }
        helper.setText(R.id.tvName, item.getTitle());
        helper.getConvertView().setOnClickListener(v -> {
            if (!CommonUtil.onClick()){
                initClick(item);
            }
        });
    }

    /**
     * Only position 0 shows the notice bar. It loads the section title icon and starts the marquee
     * with the full entry list, and every later position hides llTop, so the section appears as a
     * single bar. An empty section hides llTop at any position.
     */
    private void initScroll(BaseViewHolder helper, int position, final HomeNewEntity.ListBean.SectionBean.SectionDatasBean item) {
        LinearLayout layout = helper.getView(R.id.llTop);
        if (datasBeen.getSection_datas().size() > 0) {
            if (position == 0) {
                ImageView imageView = helper.getView(R.id.iv_image);
                ImageLoad.getInstance().displayImage(mContext, imageView, datasBeen.getSection_title_icon());
                MarqueeViewHome viewfli = helper.getView(R.id.viewfli);
                viewfli.startWithList(datasBeen.getSection_datas());

                viewfli.setOnItemClickLitener(string -> {
                    if (item.getHref_model().equals("news_detail")) {//资讯详情
                        if (item.getHref_type().equals("2")) {
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("id", string);
                        } else {
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("url", item.getHref());
                        }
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
     * Binds a product card with a title, a subtitle, a price and a square image. The image side is
     * half the screen width minus 6 dp, which is 522 px on a 1080 px screen where 6 dp is 18 px.
     */
    private void initPage(BaseViewHolder helper, HomeNewEntity.ListBean.SectionBean.SectionDatasBean item) {
        helper.setText(R.id.tvTitle, item.getTitle())
                .setText(R.id.tvContent, item.getSub_title());

        TextViewPrice view = helper.getView(R.id.tvmPrice);
        view.setmPrice(item.getPrice());
        ImageLoad.glideLoader(mContext, helper.getView(R.id.ivImage), item.getImg(), CommonUtil.getScreenWidth(mContext) / 2 - CommonUtil.dip2px(mContext, 6), CommonUtil.getScreenWidth(mContext) / 2 - CommonUtil.dip2px(mContext, 6));
        // href is used as the URL of the label image and is skipped when empty.
        if (!item.getHref().equals("")) {
            ImageLoad.getInstance().displayImage(mContext, helper.getView(R.id.iv_image_label), item.getHref());
        }
        View convertView = helper.getConvertView();
        convertView.setOnClickListener(v -> {
            if (!CommonUtil.onClick()){
                initClick(item);
            }
        });
    }

    /**
     * Loads the image only for a non-empty radius, parsed by Integer.valueOf, then sets the title
     * and routes taps to initClick.
     */
    private void initTableRow(BaseViewHolder helper, HomeNewEntity.ListBean.SectionBean.SectionDatasBean item) {
        if (item.getRadius() != null && !item.getRadius().equals("")) {
            ImageLoad.glideLoader(mContext, (ImageView) helper.getView(R.id.ivImage), item.getImg(), Integer.valueOf(item.getRadius()));
        }
        helper.setText(R.id.tvName, item.getTitle());
        helper.getConvertView().setOnClickListener(v -> {
            if (!CommonUtil.onClick()){
                initClick(item);
            }
        });
    }

    /**
     * News-column row with an optional rounded image, then title, subtitle, time and price. Here
     * time is shown as the raw string, not converted to days or a countdown.
     */
    private void initTableColumn(BaseViewHolder helper, HomeNewEntity.ListBean.SectionBean.SectionDatasBean item) {
        if (item.getRadius() != null && !item.getRadius().equals("")) {
            // The radius is passed to the loader as given. A non-numeric radius throws
            // NumberFormatException.
            ImageLoad.glideLoader(mContext, (ImageView) helper.getView(R.id.ivImage), item.getImg(), Integer.valueOf(item.getRadius()));
        }
        helper.setText(R.id.tvTitle, item.getTitle())
                .setText(R.id.tvStitle, item.getSub_title())
                .setText(R.id.tvTime, item.getTime());
        TextViewPrice mPrice = helper.getView(R.id.tvmPrice);
        mPrice.setmPrice(item.getPrice());
        helper.getConvertView().setOnClickListener(v -> {
            if (!CommonUtil.onClick()){
                initClick(item);
            }
        });
    }

    /**
     * Central router for row taps. Each check compares href_model to a different string, so at
     * most one branch runs, and an unknown model does nothing. In most branches, href_type "2"
     * opens an in-app screen keyed by data_id, and any other href_type opens ActivityWeb with href
     * as url.
     */
    private void initClick(final HomeNewEntity.ListBean.SectionBean.SectionDatasBean item) {
        // weburl ignores href_type and always opens ActivityWeb with data_id as url and an empty
        // flag.
        if (item.getHref_model().equals("weburl")) {//网页
            Bundle bundle = new Bundle();
            bundle.putString("url", item.getData_id());
            bundle.putString("flag", "");
            CommonUtil.StartActivity(mContext, ActivityWeb.class, bundle);
        }
        // Opens only when UserUtil.isLogin returns true.
        if (item.getHref_model().equals("flash_list")) {//秒杀
            if (UserUtil.isLogin(mContext))
                CommonUtil.StartActivity(mContext, ActivityTimelimit.class);
        }
        if (item.getHref_model().equals("news_detail")) {//资讯详情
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
        // For href_type "2", the list screen opens with no extras.
        if (item.getHref_model().equals("news_list")) {//资讯列表
            if (item.getHref_type().equals("2")) {
                StartActivity(ActivityInformations.class);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", item.getHref());
                StartActivity(ActivityWeb.class, bundle);
            }
        }
        if (item.getHref_model().equals("artcategory_category")) {//资讯栏目
            Bundle bundle = new Bundle();
            bundle.putString("id", item.getData_id());
            StartActivity(ActivityInformations.class, bundle);
        }
        if (item.getHref_model().equals("circle_list")) {//汇聚圈
            StartActivity(ActivityDorviFen.class);
        }
        if (item.getHref_model().equals("need_detail")) {//需求详情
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
        if (item.getHref_model().equals("need_list")) {//需求列表
            if (item.getHref_type().equals("2")) {
                StartActivity(ActivityAskToBuyClassify.class);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", item.getHref());
                StartActivity(ActivityWeb.class, bundle);
            }
        }
        // An empty data_id shows a toast instead of navigating, and this check comes before
        // href_type is read.
        if (item.getHref_model().equals("company_home")) {//企业详情
            if (item.getData_id().equals("")) {
                CommonUtil.Toast(mContext, "暂无企业");
            } else {
                if (item.getHref_type().equals("2")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", item.getData_id());
                    GoToActivity.gotoCompany(mContext, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", item.getHref());
                    StartActivity(ActivityWeb.class, bundle);
                }
            }
        }
        if (item.getHref_model().equals("company_list")) {//企业列表
            StartActivity(ActivityShopClassify.class);
        }
        // Writes onRefresh = onRefresh1 to LSharePreference before opening the screen, and only
        // for a logged-in user.
        if (item.getHref_model().equals("company_member")) {//成员管理
            if (UserUtil.isLogin(mContext)) {
                LSharePreference.getInstance(mContext).setString("onRefresh", "onRefresh1");
                StartActivity(ActivityShopManagement.class);
            }
        }
        if (item.getHref_model().equals("company_apply")) {//在线企业申请
            if (UserUtil.isLogin(mContext)) {
                LSharePreference.getInstance(mContext).setString("onRefresh", "onRefresh1");
                Bundle bund = new Bundle();
                bund.putString("company_apply", "company_apply");
                StartActivity(ActivityCompanyAdd.class, bund);
            }

        }
        // company_status writes the same onRefresh value and opens ActivityCompanyAdd with
        // company_apply set to "company_status", with no login check. The company_apply branch
        // above passes "company_apply" instead.
        if (item.getHref_model().equals("company_status")) {//企业审核状态
            LSharePreference.getInstance(mContext).setString("onRefresh", "onRefresh1");
            Bundle bund = new Bundle();
            bund.putString("company_apply", "company_status");
            StartActivity(ActivityCompanyAdd.class, bund);
        }
        if (item.getHref_model().equals("product_detail")) {//商品详情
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
        if (item.getHref_model().equals("product_list")) {//商品列表
            if (item.getHref_type().equals("2")) {
                StartActivity(ActivityProduct.class);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", item.getHref());
                StartActivity(ActivityWeb.class, bundle);
            }
        }
        // product_category passes the entry title along with cid.
        if (item.getHref_model().equals("product_category")) {//商品分类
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
        if (item.getHref_model().equals("category_detail")) {//商品需求分类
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
        if (item.getHref_model().equals("company_category")) {//企业分类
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
        if (item.getHref_model().equals("apply_list")) {//厂商招商
            if (item.getHref_type().equals("2")) {
                StartActivity(ActivityApplyClassify.class);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", item.getHref());
                StartActivity(ActivityWeb.class, bundle);
            }
        }
        // recharge has no login check, unlike mine_wallet and coupon_receive_list below.
        if (item.getHref_model().equals("recharge")) {//充值中心
            StartActivity(ActivityMyTopUp.class);
        }
        if (item.getHref_model().equals("mine_wallet")) {//个人钱包
            if (UserUtil.isLogin(mContext)) {
                StartActivity(ActivityMywallet.class);
            }
        }
        if (item.getHref_model().equals("coupon_receive_list")) {//优惠券
            if (UserUtil.isLogin(mContext)) {
                Bundle bundle = new Bundle();
                bundle.putString("companyid", "");
                CommonUtil.StartActivity(mContext, ActivityGetCoupon.class, bundle);
            }
        }

        // Unlike initClickQy, an empty data_id still opens the dialog here.
        if (item.getHref_model().equals("service_phone")) {//电话
            // For phone entries, the number in data_id is shown in a confirmation dialog, and the
            // call is placed only after the user confirms.
            mDialogTool = new DialogTool(mContext);
            mDialogTool.dialogShow(mContext.getString(R.string.Review_tips),
                    mContext.getString(R.string.Determine_the_call) + item.getData_id());
            mDialogTool.setOnDialogClickListener(new DialogTool.OnDialogClickListener() {
                @Override
                public void onDialogOkClick() {
                    PhoneUtils.call(mContext, item.getData_id());
                }

                @Override
                public void onDialogCancelClick() {
                }
            });
        }
    }

    /**
     * Passes position - 1 as the entry index, so a reported position of 1 selects section entry 0.
     * The same onClick guard applies.
     */
    @Override
    public void OnBannerClick(int position) {
        if (!CommonUtil.onClick()){
            ClassUtils.ivCarouselHome(mContext, datasBeen.getSection_datas(), position-1);
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public Home1NewItemAdapter.VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(mContext, LayoutInflater.from(mContext).inflate(layout, null));
    }

    @Override
    public void onBindViewHolder(final Home1NewItemAdapter.VH helper, int position) {
        final HomeNewEntity.ListBean.SectionBean.SectionDatasBean item = data.get(position);
        if (mType.equals(TABLE_COLUMN)) {//资讯
            initTableColumn(helper, item);
        } else if (mType.equals(TABLE_ROW)) {//横排
            initTableRow(helper, item);
        } else if (mType.equals(PAGE)) {
            initPage(helper, item);//推荐拼团
        } else if (mType.equals(SCROLL)) {//新闻公告
            initScroll(helper, position, item);
        } else if (mType.equals(TABLE)) {//竖排
            initTable(helper, item);
        } else if (mType.equals(CAROUSEL)) {//轮播图
            initCarousel(helper, position);
        } else if (mType.equals(THEME)) {//主题
            initTheme(helper, item);
        } else if (mType.equals(PRODUCT_ROW)) {
            initProductROW(helper, position);//今日推荐
        } else if (mType.equals(ACTIVITY_THREE)) {
            initActivityThree(helper, position);
        } else if (mType.equals(ACTIVITY_ROW)) {
            initActivityRow(helper, position);
        } else if (mType.equals(ROW_TWO)) {
            initRowTwo(helper, item);
        } else if (mType.equals(WINDOW)) {
            initWindow(helper, position);
        } else if (mType.equals(ACTIVITY_DIVERSE)) {
            initActivityDiverse(helper, item);
        }else if (mType.equals("guide")) {//自定义头布局
            initTop(helper);
        } else if (mType.equals("line")) {
        }
    }

    @Override
    public int getItemCount() {
        return (mType.equals(PRODUCT_ROW) || mType.equals("guide")) ? 1 : data.size();
    }

    /**
     * Opens cls with no extras.
     */
    private void StartActivity(Class cls) {
        StartActivity(cls, null);
    }

    /**
     * Starts cls from mContext and copies the bundle's extras into the intent when one is given. A
     * null bundle adds no extras.
     */
    private void StartActivity(Class cls, Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        if (bundle != null)
            intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    /**
     * Looks up the header views and passes them, with the section, to initGuideView.
     */
    private void initTop(VH holder) {
        LinearLayout llnews = holder.getView(R.id.llnews);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_title_sub = holder.getView(R.id.tv_title_sub);
        ImageView iv_arrow = holder.getView(R.id.iv_arrow);
        initGuideView(datasBeen, llnews, tv_title, tv_title_sub, iv_arrow);
    }

    /**
     * The header shows only when section_title_show is "1". Then section_title_arrow "1" shows the
     * arrow, and any other value makes it INVISIBLE, which keeps its space unlike GONE. Title and
     * subtitle text are set even when the header is hidden.
     */
    private void initGuideView(HomeNewEntity.ListBean.SectionBean item, LinearLayout llnews, TextView tv_title, TextView tv_title_sub, ImageView iv_arrow) {
        if (item.getSection_title_show().equals("1")) {
            llnews.setVisibility(View.VISIBLE);
            if (item.getSection_title_arrow().equals("1")) {
                iv_arrow.setVisibility(View.VISIBLE);
            } else {
                iv_arrow.setVisibility(View.INVISIBLE);
            }
        } else {
            llnews.setVisibility(View.GONE);
        }
        tv_title.setText(item.getSection_title_text());
        tv_title_sub.setText(item.getSection_title_sub());
    }

    /**
     * Holder type for this adapter; it adds nothing to BaseViewHolder beyond the constructor.
     */
    public class VH extends BaseViewHolder {
        protected VH(Context context, View view) {
            super(context, view);
        }
    }
}
