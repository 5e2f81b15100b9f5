/*
 * Shows the shop owner's home dashboard, filled from one authenticated GET whose JSON reply is
 * parsed into mEntity. onCreate binds the layout, wires every click handler in init and starts the
 * first request, and a pull-to-refresh repeats it. responseSucceed stores the parsed entity and
 * calls setData, which fills the header fields and images and then rebuilds three rows of
 * equal-width cells. The reply is read by position in its info list: entry 0 holds store details,
 * 1 sales figures, 2 commission items, 3 order shortcuts and 4 adverts. Handlers that read mEntity
 * return early until the first reply has arrived.
 */
package hd.java.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.activity.ActivityOrder;
import com.activity.ActivityWeb;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUtil;
import com.common.ImageLoad;
import com.common.UserUtil;
import com.telbelix.presenter.SharePresenter;
import com.telbelix.view.IShare;
import com.view.barlibrary.ImmersionBar;

import commission.java.activity.ActivityMineCommission;

import hd.java.entity.MyShopHomeDataEntity;

import java.io.IOException;

import okhttp3.Request;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityHdShopHomeBinding;

/**
 * 我的汇店首页
 */

public class ShopHomeActivity extends BaseActivity implements IHttpRequest,IShare{

    private ActivityHdShopHomeBinding mBinding;
    /**
     * Null until the first successful reply and replaced on each later one. Click handlers read it
     * when tapped, so they always see the latest data.
     */
    private MyShopHomeDataEntity mEntity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_hd_shop_home);
        // Makes the status bar transparent before init, so the layout can draw underneath it.
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏
                .init();
        init();
        requestData();
    }

    private void init(){
       //店铺管理
        mBinding.tvShopManager.setOnClickListener(v -> {
            CommonUtil.StartActivity(context,DistributeGoodsActivity.class);
        });
        //销售额
        mBinding.tvSaleAmount.setOnClickListener(v -> {
            CommonUtil.StartActivity(context,SaleRecordActivity.class);
        });
        //邀请开店
        mBinding.imgInviteOpenShop.setOnClickListener(v -> {
            // A tap that arrives before the first reply would otherwise dereference null.
            if(mEntity == null)
                return;
            Bundle bundle = new Bundle();
            // The invite page URL comes from the first advert of info entry 4. The same advert
            // supplies the invite image in setData.
            bundle.putString("url",mEntity.getList().getInfo().get(4).getAdvert().get(0).getWebUrl());
            CommonUtil.StartActivity(context,WebActivity.class,bundle);
        });
        //超级店主: 邀请开店
        mBinding.tvSuperShopKeeper.setOnClickListener(v -> CommonUtil.StartActivity(context, InviteOpenShopActivity.class));
        //奖励政策
        mBinding.imageAwardPolicy.setOnClickListener(v -> {
            CommonUtil.StartActivity(context,AwardActivity.class);
        });
        //分享
        mBinding.imageShare.setOnClickListener(v -> {
            if(mEntity == null)
                return;
            // The activity acts both as the request callback and as the IShare listener passed to
            // the presenter.
            SharePresenter sharePresenter = new SharePresenter(context,this,this);
            // The store name, invite code and logo come from info entry 0. The same share URL is
            // passed twice, once as the link and once as a further argument.
            sharePresenter.initDialogShareStore(mEntity.getList().getInfo().get(0).getStoreName(),"我的邀请码:   "+mEntity.getList().getInfo().get(0).getInviteCode(),mEntity.getList().getShreInfo().getShareUrl(),mEntity.getList().getInfo().get(0).getStoreLogo(),
                    mEntity.getList().getShreInfo().getShareUrl(),"邀请好友参观你的汇店","10001","2");
        });
        //swf
        mBinding.refreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_home_color));
        // Shows the spinner straight away for the first load. Both responseSucceed and
        // requestFailure clear it.
        mBinding.refreshLayout.setRefreshing(true);
        mBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(){

            @Override
            public void onRefresh() {
                // A pull re-issues the same request, and the reply rebuilds the whole screen
                // through setData.
                requestData();
            }
        });
        //店主订单
        mBinding.llOrder.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The extra needs no data from mEntity, so this handler has no null check.
            bundle.putString("Theshopowner","Theshopowner");
            CommonUtil.StartActivity(context, ActivityOrder.class,bundle);
        });
        //复制
        mBinding.tvCopy.setOnClickListener(v -> {
            if(mEntity == null)
                return;
            CommonUtil.copy(mEntity.getList().getInfo().get(0).getInviteCode(),context);
            Toast("复制成功");
        });
        mBinding.tvSaleDesc.setOnClickListener(v -> {
            if(mEntity == null)
                return;
            // Opens the web page only when info entry 1 has webStatus "1". Any other value makes
            // the tap do nothing.
            if (mEntity.getList().getInfo().get(1).getWebStatus().equals("1")) {
                Bundle bundle = new Bundle();
                bundle.putString("url", mEntity.getList().getInfo().get(1).getWebUrl());
                CommonUtil.StartActivity(context, ActivityWeb.class, bundle);
            }
        });
    }



    private void requestData(){
        // Uses request type 1, the only type sent here, so responseSucceed ignores its type
        // argument. The user's token goes in the query string.
        httpGetRequest(this,"store/mine/index?project_id=1&token="+ UserUtil.getToken(context),null,null,1);
    }

    @Override
    public void responseSucceed(int type, String result, Object mClass) {
        mBinding.refreshLayout.setRefreshing(false);
        // Each reply replaces the previous entity entirely rather than merging into it.
        mEntity = JSON.parseObject(result,MyShopHomeDataEntity.class);
        setData();
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        mBinding.refreshLayout.setRefreshing(false);
        // Clears the spinner and stops the loading state, but keeps any earlier mEntity, so the
        // screen goes on showing the last data.
        stopLoad();
    }

    /**
     * Runs only after mEntity has been set. It indexes info entries 0, 1 and 4 directly, so it
     * relies on the reply having that shape.
     */
    private void setData(){
        //是否是超级店主
        mBinding.tvSuperShopKeeper.setVisibility(mEntity.getList().getInfo().get(0).getStoreLevel().equals("2") ? View.VISIBLE : View.GONE);
        //店铺名称
        mBinding.tvShopName.setText(mEntity.getList().getInfo().get(0).getStoreName());
        mBinding.tvInviteCodeTitle.setText("我的邀请码:  "+mEntity.getList().getInfo().get(0).getInviteCode());
        mBinding.tvSaleTitle.setText(mEntity.getList().getInfo().get(1).getSalesTitle());
        mBinding.tvSaleAmount.setText(mEntity.getList().getInfo().get(1).getSalesAmount());
        mBinding.tvSaleDesc.setText(mEntity.getList().getInfo().get(1).getSalesDesc());

        //头像
        ImageLoad.glideLoader(context,mBinding.imgHead,mEntity.getList().getInfo().get(0).getStoreLogo(),5);

        //奖励政策图片
        ImageLoad.glideLoader(context,mBinding.imageAwardPolicy,mEntity.getList().getInfo().get(4).getAdvert().get(1).getImg());
        //邀请开店图片
        ImageLoad.glideLoader(context,mBinding.imgInviteOpenShop,mEntity.getList().getInfo().get(4).getAdvert().get(0).getImg());

        // Each of these three builders clears its container first, so a refresh replaces the cells
        // instead of adding to them.
        initBaseInfo();
        initCommissionInfo();
        initOrderInfo();
    }

    //基础信息
    private void initBaseInfo() {
        LinearLayout llContainer = mBinding.llBaseInfoContainer;
        llContainer.removeAllViews();
        // The number of sales cells decides each cell's width, so the row always fills the screen
        // width minus the container's side padding.
        int size = mEntity.getList().getInfo().get(1).getSalesSection().size();
        float paddingLeft = llContainer.getPaddingLeft();
        float paddingRight = llContainer.getPaddingRight();
        float padding = paddingLeft + paddingRight;
        // Example: with a 1080 px screen and 30 px padding on each side, 3 items give (1080 − 60)
        // / 3 = 340 px per cell. When size is 0 the loop below adds no cells.
        float width = (CommonUtil.getScreenWidth(context) - padding) / size;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int)  width, LinearLayout.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < size; i++) {
            MyShopHomeDataEntity.ListBean.InfoBean.SalesSectionBean data = mEntity.getList().getInfo().get(1).getSalesSection().get(i);
            View view = View.inflate(context, R.layout.my_hd_home_text_item, null);
            // The view is attached before its children are looked up. All cells share one
            // LayoutParams object, which fixes the width.
            llContainer.addView(view, params);

            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
            TextView tvValue = (TextView) view.findViewById(R.id.tv_value);
            View viewLine = view.findViewById(R.id.line);
            tvTitle.setText(data.getTitle());
            tvValue.setText(data.getData());
            tvTitle.setTextColor(Color.parseColor("#AF6C2C"));
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tvValue.setTextColor(Color.parseColor("#AF6C2C"));
            tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            viewLine.setBackgroundColor(Color.parseColor("#e4c89a"));
            // Dividers separate neighbouring cells, so the last cell's divider is hidden.
            if (i == size - 1) {
                viewLine.setVisibility(View.GONE);
            }
            // The anonymous listener needs an effectively final copy of the loop index.
            int finalI = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Routing depends only on the cell's position, not its data: 0 opens
                    // shop-owner orders, 1 fans and 2 shopkeeper management. Any further cells do
                    // nothing when tapped.
                    if(finalI == 0){
                        Bundle bundle = new Bundle();
                        bundle.putString("Theshopowner","Theshopowner");
                        CommonUtil.StartActivity(context, ActivityOrder.class,bundle);
                    }if(finalI == 1){
                        CommonUtil.StartActivity(context,FansManagerActivity.class);
                    }if(finalI == 2){
                        Bundle bundle = new Bundle();
                        // Passes the raw store level, which ShopKeeperManagerActivity compares
                        // with "2".
                        bundle.putString("is_super_shop",mEntity.getList().getInfo().get(0).getStoreLevel());
                        CommonUtil.StartActivity(context,ShopKeeperManagerActivity.class,bundle);
                    }
                }
            });
        }

    }

    private void initItemClick(String type){
    }

    //佣金提成
    private void initCommissionInfo() {
        LinearLayout llContainer = mBinding.llMoneyInfoContainer;
        llContainer.removeAllViews();
        // Uses the same equal-width layout as initBaseInfo but reads commission items from info
        // entry 2 and styles them with app colour resources.
        int size = mEntity.getList().getInfo().get(2).getCommission().size();
        float paddingLeft = llContainer.getPaddingLeft();
        float paddingRight = llContainer.getPaddingRight();
        float padding = paddingLeft + paddingRight;
        float width = (CommonUtil.getScreenWidth(context) - padding) / size;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int)  width, LinearLayout.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < size; i++) {
            MyShopHomeDataEntity.ListBean.InfoBean.CommissionBean data = mEntity.getList().getInfo().get(2).getCommission().get(i);
            View view = View.inflate(context, R.layout.my_hd_home_text_item, null);
            llContainer.addView(view, params);

            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
            TextView tvValue = (TextView) view.findViewById(R.id.tv_value);
            View viewLine = view.findViewById(R.id.line);
            tvTitle.setText(data.getTitle());
            tvValue.setText(data.getData());
            tvTitle.setTextColor(context.getResources().getColor(R.color.app_text_dark));
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tvValue.setTextColor(context.getResources().getColor(R.color.app_text_gray));
            tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            viewLine.setBackgroundColor(context.getResources().getColor(R.color.app_lin));
            if (i == size - 1) {
                viewLine.setVisibility(View.GONE);
            }
            int finalI = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //总赚金额
                    if(finalI == 0){
                        CommonUtil.StartActivity(context,TotalEarningsActivity.class);
                    }
                    //可提现首页
                    if(finalI == 1){
                        CommonUtil.StartActivity(context,ActivityMineCommission.class);
                    }
                    //待入账账单
                    if(finalI == 2){
                        CommonUtil.StartActivity(context,WaitEnterAccountActivity.class);
                    }
                }
            });
        }

    }

    //订单
    private void initOrderInfo() {
        LinearLayout llContainer = mBinding.llOrderInfoContainer;
        llContainer.removeAllViews();
        float paddingLeft = llContainer.getPaddingLeft();
        float paddingRight = llContainer.getPaddingRight();
        float padding = paddingLeft + paddingRight;
        // Uses info entry 3 with an icon layout. Each icon is loaded through ImageLoad beneath its
        // title.
        int size = mEntity.getList().getInfo().get(3).getOrderList().size();
        float width = (CommonUtil.getScreenWidth(context) - padding) / size;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int)  width, LinearLayout.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < size; i++) {
            MyShopHomeDataEntity.ListBean.InfoBean.OrderListBean data = mEntity.getList().getInfo().get(3).getOrderList().get(i);
            View view = View.inflate(context, R.layout.my_hd_home_image_item, null);
            llContainer.addView(view, params);
            ImageView image = (ImageView) view.findViewById(R.id.image);
            ImageLoad.glideLoader(context,image,data.getIcon());
            TextView tvValue = (TextView) view.findViewById(R.id.tv_value);
            tvValue.setText(data.getTitle());
            tvValue.setTextColor(context.getResources().getColor(R.color.app_text_gray));
            TextView tvNum = (TextView) view.findViewById(R.id.tv_num);
            try {
                // Parses the count to decide whether to show the badge: "7" shows 7, and "150" is
                // first set to 150 and then replaced with "99+".
                int number = Integer.parseInt(data.getNum());
                tvNum.setVisibility(View.VISIBLE);
                tvNum.setText(String.valueOf(number));
                if (number > 99) {
                    tvNum.setText("99+");
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                // A count that is not an integer, such as "abc", hides the badge rather than
                // showing raw text.
                tvNum.setVisibility(View.GONE);
            }
            int finalI = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //进入订单
                    Bundle bundle = new Bundle();
                    bundle.putString("Theshopowner","Theshopowner");
                    // The order screen's index is one-based, so the first icon (position 0) sends
                    // index 1.
                    bundle.putInt("index",finalI+1);
                    CommonUtil.StartActivity(context, ActivityOrder.class,bundle);
                }
            });
        }

    }

    //退出
    public void back(View view){
        onBackPressed();
    }

    @Override
    public void shareIndustryCircle() {
        //TODO分享行业圈
    }
}
