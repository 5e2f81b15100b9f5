/*
 * Shows one site message that the caller passes as a Serializable under the site_detail key,
 * filling in its title, time and content.
 */
package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.base.BaseActivity;
import com.entity.SiteMessageEntity;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivitySiteMessageDetailBinding;

public class ActivitySiteMessageDetail extends BaseActivity{

	private ActivitySiteMessageDetailBinding mBinding = null;
	private SiteMessageEntity.ListBean.SiteMessageBean siteMessageBean =  new SiteMessageEntity.ListBean.SiteMessageBean();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBinding = DataBindingUtil.setContentView(this, R.layout.activity_site_message_detail);
		initToolBar(mBinding.toolbar);

		initData();
	}


	private void initData() {
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// With no extras, the views keep their layout defaults. When extras exist, the site_detail
		// entry is expected to be present, since its getters are called directly.
		if (null != bundle) {
			siteMessageBean  = (SiteMessageEntity.ListBean.SiteMessageBean) bundle.getSerializable("site_detail");
			mBinding.tvTitle.setText(siteMessageBean.getTitle());
			// The creation time is shown after the tips_time_head label text.
			mBinding.tvTime.setText(getString(R.string.tips_time_head)+ siteMessageBean.getCreated_at());
			StringBuilder sb = new StringBuilder();
			// Eight leading spaces indent the first line of the content text.
			sb.append("        ").append(siteMessageBean.getContent());
			mBinding.tvContent.setText(sb);
		}

	}
}
