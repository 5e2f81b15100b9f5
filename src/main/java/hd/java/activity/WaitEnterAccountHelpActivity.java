/*
 * Shows, under a toolbar, a help text the caller passes in the "content" extra, with no network
 * work of its own.
 */
package hd.java.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.base.BaseActivity;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityWaitEnterAccountHelpBinding;

/**
 * Description : 待入账帮助
 */

public class WaitEnterAccountHelpActivity extends BaseActivity {
    private ActivityWaitEnterAccountHelpBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding= DataBindingUtil.setContentView(this, R.layout.activity_wait_enter_account_help);
        initToolBar(mBinding.toolbar,"待入账帮助");
        // Reads the text that WaitEnterAccountActivity's help link puts in the bundle.
        mBinding.tv.setText(getIntent().getExtras().getString("content"));
    }
}
