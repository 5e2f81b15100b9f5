/*
 * Account and security screen with one row that opens the password reset screen, passing on the
 * extras this activity was started with.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.base.BaseActivity;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityAccountSecurityBinding;

/**
 * 账户与安全
 */
public class ActivityAccountSecurity extends BaseActivity {
	private ActivityAccountSecurityBinding mBinding;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBinding = DataBindingUtil.setContentView(context, R.layout.activity_account_security);
		initToolBar(mBinding.toolbar);
		initClick();
	}

	private void initClick() {
		mBinding.rlAccountSecurity.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// getIntent().getExtras() forwards this screen's own launch extras as they are to
				// ActivityResetPassword.
				StartActivity(ActivityResetPassword.class, getIntent().getExtras());
			}
		});
	}
}
