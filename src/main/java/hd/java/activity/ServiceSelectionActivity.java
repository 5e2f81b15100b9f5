/*
 * Offers two after-sales service choices and forwards the one picked to
 * ApplyForAfterSalesActivity. Both click handlers build the same bundle, which differs only in
 * typename, and copy order_id and goods_id from the launching intent.
 */
package hd.java.activity;

import android.os.Bundle;

import newbase.HBaseActivity;
import newbase.NullPresenter;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityServiceSelectionBinding;

/**
 * 选择售后服务类型
 */
public class ServiceSelectionActivity extends HBaseActivity<ActivityServiceSelectionBinding, NullPresenter> {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_selection;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
        initClick();
    }

    private void initClick() {

        mBinding.llRefunds.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("typename", "退货退款");
            // The launching intent must carry extras; a missing order_id or goods_id is passed on
            // as an empty string.
            bundle.putString("order_id", getIntent().getExtras().getString("order_id", ""));
            bundle.putString("goods_id", getIntent().getExtras().getString("goods_id", ""));
            StartActivity(ApplyForAfterSalesActivity.class, bundle);
            // finish removes this screen once the application form has been started.
            finish();
        });

        mBinding.llOnlyARefund.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("typename", "仅退款");
            bundle.putString("order_id", getIntent().getExtras().getString("order_id", ""));
            bundle.putString("goods_id", getIntent().getExtras().getString("goods_id", ""));
            StartActivity(ApplyForAfterSalesActivity.class, bundle);
            finish();
        });
    }

    private void initView() {
        initToolBar(mBinding.toolbar, "服务选择");
    }
}
