/*
 * Renders each home-page section as one row with a title bar, two divider views, a nested
 * RecyclerView and a countdown block, then fills the nested list by section type. convert first
 * applies the title and divider settings, then reads the section type string and picks a layout
 * manager, an item layout and a type tag for a new HomeNewItemAdapter that binds the section's
 * data list. The title bar opens a list screen chosen by the section's title href, and the
 * countdown block opens the time-limit screen for a logged-in user. Rows are marked
 * non-recyclable, so each row keeps the nested adapter built for its own section.
 */
package com.adapter.homeadapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bargaining.java.activity.BargainGoodsListActivity;

import cn.iwgang.countdownview.CountdownView;

import com.activity.ActivityApplyClassify;
import com.activity.ActivityAskToBuyClassify;
import com.activity.ActivityInformations;
import com.activity.ActivityMywallet;
import com.activity.ActivityProduct;
import com.activity.ActivityShopClassify;
import com.activity.ActivityTimelimit;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUtil;
import com.common.UserUtil;
import com.entity.HomeNewEntity;
import com.entity.HomeNewPageEntity;
import com.telbelix.view.IBaseView;

import coupon.java.activity.ActivityGetCoupon;

import group.activity.ActivityGroupBuyList;

import java.util.List;

import org.obvaren.ihuihao.R;

public class HomeNewAdapter extends BaseQuickAdapter<HomeNewEntity.ListBean.SectionBean> {

    /**
     * Replaced on every nested list built, so it only refers to the adapter of the section bound
     * most recently.
     */
    private HomeNewItemAdapter mAdapter = null;
    private Context mContext;
    private Activity mActivity;
    private List<HomeNewPageEntity.ListBean.SectionBean> mDatapage;
    private IBaseView mIBaseView;

    public HomeNewAdapter(Context mContext, List<HomeNewEntity.ListBean.SectionBean> mData,List<HomeNewPageEntity.ListBean.SectionBean> mDatapage,IBaseView mIBaseView) {
        super(R.layout.rv_home_carousel_item, mData);
        this.mContext = mContext;
        // The cast makes an Activity context a precondition: any other Context throws
        // ClassCastException here.
        this.mActivity=(Activity) mContext;
        this.mDatapage=mDatapage;
        this.mIBaseView=mIBaseView;
    }
    @Override
    protected void  convert( BaseViewHolder helper, final HomeNewEntity.ListBean.SectionBean item) {
        // Without recycling, a row never receives another section's leftover views, nested adapter
        // or running countdown. It also means initTable's adapter-null check is only false when
        // the same row is bound again.
        helper.setIsRecyclable(false);
        LinearLayout llnews = helper.getView(R.id.llnews);//标题栏
        TextView tv_title = helper.getView(R.id.tv_title);//主标题
        TextView tv_title_sub = helper.getView(R.id.tv_title_sub);//副标题
        TextView tv_lin = helper.getView(R.id.tv_lin);//分割
        TextView tv_lins = helper.getView(R.id.tv_lins);//分割
        ImageView iv_arrow = helper.getView(R.id.iv_arrow);//箭头
        RecyclerView rv_view= helper.getView(R.id.rv_view);
        LinearLayout llrusp=helper.getView(R.id.llrusp);//限时主题布局
        CountdownView cv_countdownView=helper.getView(R.id.cv_countdownView);//倒计时框
        // Runs before the type branch so that initActivity can afterwards hide a title bar that
        // initView may have made visible.
        initView(item,llnews,tv_title,tv_title_sub,tv_lin,tv_lins,iv_arrow);//初始化
        // A null type throws NullPointerException here, and a type matching no branch leaves the
        // nested list without an adapter. Both column types use the "news_column" tag, so the item
        // adapter binds them the same way.
        if (item.getSection_type().equals("news_column")||item.getSection_type().equals("product_column")){
            initLinearLayoutManager(item,R.layout.rv_home_new_news_column_item,rv_view,"news_column");
        }else if (item.getSection_type().equals("table_row")){//表格行
            initHORIZONTAL(item,R.layout.rv_home_new_rable_row_item,rv_view,"table_row");
        }else if (item.getSection_type().equals("page")){
            initLinearLayoutManager(item,R.layout.rv_h_home_page,rv_view,"page");
        }else if (item.getSection_type().equals("scroll")){
            initLinearLayoutManager(item,R.layout.rv_home_new_scroll_item,rv_view,"scroll");
        }else if (item.getSection_type().equals("table")){//表格
            initTable(item,rv_view);
        }else if (item.getSection_type().equals("grid")){
            // A two-column grid whose list gets 6dp margins on all sides, because the type is
            // "grid".
            initGridLayout(item,R.layout.rv_home_grid_item,rv_view,"grid",2);
        }else if (item.getSection_type().equals("carousel")){
            initLinearLayoutManager(item,R.layout.home_carousel,rv_view,"carousel");
        }else if (item.getSection_type().equals("theme")){
            initLinearLayoutManager(item,R.layout.rv_home_new_theme_item,rv_view,"theme");
        }else if (item.getSection_type().equals("product_row")){
            initHORIZONTAL(item,R.layout.rv_home_new_product_row_item,rv_view,"product_row");
        }else if (item.getSection_type().equals("activity_row")){
            initLinearLayoutManager(item,R.layout.rv_home_new_activity_row_item,rv_view,"activity_row");
        }else if (item.getSection_type().equals("activity")){//限时活动
            // Timed sections replace the title bar with the countdown block and show their data as
            // a horizontal product row.
            initActivity(item,llnews,rv_view,llrusp,cv_countdownView);
        }else if (item.getSection_type().equals("activity_three")){
            initLinearLayoutManager(item,R.layout.rv_home_new_activity_row_item,rv_view,"activity_three");
        }else if (item.getSection_type().equals("activity_row")){
            initLinearLayoutManager(item,R.layout.home_carousel,rv_view,"activity_row");
        }else if (item.getSection_type().equals("row_two")){
            // Also two columns, but without the margins that the "grid" type receives.
            initGridLayout(item,R.layout.rv_home_row_two_item,rv_view,"row_two",2);
        }else if (item.getSection_type().equals("window")){//橱窗
            initLinearLayoutManager(item,R.layout.rv_home_window_item,rv_view,"window");
        }else if (item.getSection_type().equals("activity_diverse")){
            initLinearLayoutManager(item,R.layout.rv_home_activity_diverse_item,rv_view,"activity_diverse");
        }else if (item.getSection_type().equals("activity_one")){
            initLinearLayoutManager(item,R.layout.rv_home_activity_one,rv_view,"activity_one");
        }else if (item.getSection_type().equals("activity_two")){
            initLinearLayoutManager(item,R.layout.rv_home_activity_two,rv_view,"activity_two");
        }

        llnews.setOnClickListener(new View.OnClickListener() {//标题栏单击事件
            @Override
            public void onClick(View view) {
                // initClick runs only when CommonUtil.onClick() returns false.
                if (!CommonUtil.onClick()){
                    initClick(item);
                }
            }
        });

        llrusp.setOnClickListener(new View.OnClickListener() {//限时布局单击事件
            @Override
            public void onClick(View view) {
                // Both conditions must hold, so a logged-out user's tap does nothing here.
                if (!CommonUtil.onClick()&&UserUtil.isLogin(mContext)) {
                    CommonUtil.StartActivity(mContext, ActivityTimelimit.class);
                }
            }
        });
    }

    /**
     * mRowNumber becomes the grid's span count. The margin branches cast the list's layout params,
     * so the RecyclerView must sit inside a LinearLayout.
     */
    private void initGridLayout(HomeNewEntity.ListBean.SectionBean item, int mResources,RecyclerView rv_view,String type,int mRowNumber) {
        if (type.equals("grid")) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rv_view.getLayoutParams();
            params.leftMargin = CommonUtil.dip2px(mContext, 6);
            params.rightMargin = CommonUtil.dip2px(mContext, 6);
            params.topMargin = CommonUtil.dip2px(mContext, 6);
            params.bottomMargin = CommonUtil.dip2px(mContext, 6);
            rv_view.setLayoutParams(params);
        }
        if (type.equals("page")) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rv_view.getLayoutParams();
            params.rightMargin = CommonUtil.dip2px(mContext, -4);
            rv_view.setLayoutParams(params);
        }
        // GridLayoutManager is vertical by default, so the span count is the number of columns. A
        // value of 2 lays items out in pairs, row by row.
        rv_view.setLayoutManager(new GridLayoutManager(mContext, mRowNumber));
        mAdapter = new HomeNewItemAdapter(mContext,mResources, item.getSection_datas(),type, item,mIBaseView);
        rv_view.setAdapter(mAdapter);
    }

    /**
     * Builds a single horizontally scrolling row on a white background, with items bound under the
     * given type tag.
     */
    private void initHORIZONTAL(HomeNewEntity.ListBean.SectionBean item, int mResources,RecyclerView rv_view,String type) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_view.setLayoutManager(linearLayoutManager);
        mAdapter = new HomeNewItemAdapter(mContext,mResources, item.getSection_datas(),type, item,mIBaseView);
        rv_view.setBackgroundResource(R.color.app_text_white);
        rv_view.setAdapter(mAdapter);
    }

    /**
     * A vertical list. The type tag passed on is what lets the item adapter bind each layout
     * differently.
     */
    private void initLinearLayoutManager(HomeNewEntity.ListBean.SectionBean item, int mResources,RecyclerView rv_view,String type) {
        rv_view.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new HomeNewItemAdapter(mContext,mResources, item.getSection_datas(),type, item,mIBaseView);
        rv_view.setAdapter(mAdapter);
    }

    /**
     * Dividers are only ever switched to VISIBLE here: "10" turns one on, and any other value
     * leaves the visibility from the inflated layout. The arrow uses INVISIBLE rather than GONE so
     * the title bar keeps its width. A null field throws NullPointerException.
     */
    private void initView(HomeNewEntity.ListBean.SectionBean item, LinearLayout llnews, TextView tv_title, TextView tv_title_sub, TextView tv_lin, TextView tv_lins, ImageView iv_arrow) {
        if (item.getSection_bottom().equals("10")) tv_lins.setVisibility(View.VISIBLE);//底部分割线
        if (item.getSection_top().equals("10")) tv_lin.setVisibility(View.VISIBLE);//顶部分割线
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
        tv_title.setText(item.getSection_title_text());//设置主标题
        tv_title_sub.setText(item.getSection_title_sub());//设置副标题
    }

    /**
     * section_magic is a count of seconds, and multiplying it by 1000 gives the milliseconds
     * CountdownView expects. For example, "3600" starts a countdown of 3,600,000 ms, which is one
     * hour. An empty value skips the countdown, and non-numeric text throws NumberFormatException.
     */
    private void initActivity(HomeNewEntity.ListBean.SectionBean item, LinearLayout llnews, RecyclerView rv_view,LinearLayout llrusp,CountdownView cv_countdownView) {
        llnews.setVisibility(View.GONE);
        llrusp.setVisibility(View.VISIBLE);
        if (!item.getSection_magic().equals("")) {
            cv_countdownView.start(Long.valueOf(item.getSection_magic()) * 1000);//倒计时开始
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_view.setLayoutManager( linearLayoutManager);
        // Reuses the product-row layout and tag, so timed items look like a plain product row.
        mAdapter = new HomeNewItemAdapter(mContext, R.layout.rv_home_new_product_row_item, item.getSection_datas(),"product_row", item,mIBaseView);
        rv_view.setBackgroundResource(R.color.app_text_white);
        rv_view.setAdapter(mAdapter);
    }

    /**
     * The column count follows the item count so the rows come out even: 6 items give 3 columns in
     * two full rows, 7 give 4+3, 8 give two rows of 4, and 10 give 5 per row. Counts from 0 to 3
     * use 3 columns, so mNumber is never left at 0.
     */
    private  void initTable(HomeNewEntity.ListBean.SectionBean item, RecyclerView rv_view) {
        int mNumber = 0;
        if ( item.getSection_datas().size() <=3){//按数据个数决定列数
            mNumber = 3;
        } else if ( item.getSection_datas().size()  == 4) {
            mNumber = 4;
        } else if (item.getSection_datas().size()  == 5) {
            mNumber = 5;
        } else if ( item.getSection_datas().size()  == 6) {
            mNumber = 3;
        } else if ( item.getSection_datas().size()  == 7) {
            mNumber = 4;
        } else if (item.getSection_datas().size()  == 8) {
            mNumber = 4;
        } else if ( item.getSection_datas().size() >= 9) {
            mNumber = 5;
        }
        // A row that already has an adapter keeps it, along with its first column count, when it
        // is bound again.
        if (rv_view.getAdapter() == null) {
            rv_view.setLayoutManager(new GridLayoutManager(mContext, mNumber));
            mAdapter = new HomeNewItemAdapter(mContext, R.layout.rv_home_new_table_item, item.getSection_datas(),"table", item,mIBaseView);
            rv_view.setAdapter(mAdapter);
        }
    }

    /**
     * Each href is tested in its own if statement, and an unknown href opens nothing. Coupons, the
     * wallet and the flash list also require a logged-in user.
     */
    private  void initClick(HomeNewEntity.ListBean.SectionBean item) {
        //商品列表
        if (item.getSection_title_href().equals("product_list")) CommonUtil.StartActivity(mContext, ActivityProduct.class);
        //新闻列表
        if (item.getSection_title_href().equals("news_list")) CommonUtil.StartActivity(mContext, ActivityInformations.class);
        //商家列表
        if (item.getSection_title_href().equals("company_list")) CommonUtil.StartActivity(mContext, ActivityShopClassify.class);
        //求购列表
        if (item.getSection_title_href().equals("need_list")) CommonUtil.StartActivity(mContext, ActivityAskToBuyClassify.class);
        //领取优惠券列表
        if (item.getSection_title_href().equals("coupon_receive_list")&&UserUtil.isLogin(mContext)){
            Bundle bundle=new Bundle();
            bundle.putString("companyid","");
            CommonUtil.StartActivity(mContext, ActivityGetCoupon.class,bundle);
        }
        //我的钱包
        if (item.getSection_title_href().equals("mine_wallet")&&UserUtil.isLogin(mContext)) CommonUtil.StartActivity(mContext, ActivityMywallet.class);
        //秒杀列表
        if (item.getSection_title_href().equals("flash_list")&&UserUtil.isLogin(mContext)) CommonUtil.StartActivity(mContext, ActivityTimelimit.class);
        //申请入驻
        if (item.getSection_title_href().equals("apply_list")) CommonUtil.StartActivity(mContext, ActivityApplyClassify.class);
        //拼团
        if (item.getSection_title_href().equals("group_list")) CommonUtil.StartActivity(mContext, ActivityGroupBuyList.class);
        //砍价
        if (item.getSection_title_href().equals("bargain_list")) CommonUtil.StartActivity(mContext, BargainGoodsListActivity.class);

    }
}
