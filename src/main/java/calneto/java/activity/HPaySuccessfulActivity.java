/*
 * Shows the payment-success screen. Swipe-back is turned off, and the toolbar arrow, the system
 * back key and the home button all open the main home screen. The view-order button opens order
 * details for the order id this screen received.
 */
package calneto.java.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.activity.ActivityMainHome;
import com.activity.ActivityOrderDetails;
import com.base.swipeback.SwipeBackLayout;
import com.common.CommonUtil;

import newbase.HBaseActivity;
import newbase.NullPresenter;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityHPaySuccessfulBinding;

/**
 * 描述：支付成功
 */

public class HPaySuccessfulActivity extends HBaseActivity<ActivityHPaySuccessfulBinding, NullPresenter> {
    /**
     * This is assigned in initView and used only to turn off the swipe gesture.
     */
    private SwipeBackLayout mSwip;      // 滑动返回

    @Override
    protected int getLayoutId() {
        return R.layout.activity_h_pay_successful;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
        initClick();
    }

    private void initClick() {
        //返回首页
        mBinding.btnBackHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtil.StartActivity(context, ActivityMainHome.class);
            }
        });
        //到订单详情
        mBinding.btnToViewOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle b = new Bundle();
                // The "id" extra this screen received is passed on under the same key. Opening the
                // order therefore needs that extra to be present.
                b.putString("id", getIntent().getExtras().getString("id"));
                CommonUtil.StartActivity(context, ActivityOrderDetails.class, b);
            }
        });
    }

    private void initView() {
        initToolBar(mBinding.toolbar, "支付");
        mSwip = getSwipeBackLayout();
        // With the gesture off, swiping cannot return to earlier screens. Only the buttons and the
        // back handling below lead away.
        mSwip.setEnableGesture(false);
    }

    /**
     * This overrides the base toolbar setup so that the navigation arrow opens the home screen
     * instead of going back.
     */
    @Override
    public void initToolBar(Toolbar toolbar,String name) {
        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        toolbar.setNavigationIcon(R.mipmap.ic_back);        //箭头图标
        toolbar.setTitle(name);
        toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.app_text_bar));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {    //设置返回监听事件
            @Override
            public void onClick(View v) {
                CommonUtil.StartActivity(context, ActivityMainHome.class);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // 返回时跳转到首页
        CommonUtil.StartActivity(context, ActivityMainHome.class);
        // The home screen is started first, and then the inherited back handling runs for this
        // screen.
        super.onBackPressed();
    }
}
