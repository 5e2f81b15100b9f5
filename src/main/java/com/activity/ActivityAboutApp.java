package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.common.CommonUtil;
import com.common.Constant;
import com.common.UserUtil;
import com.custom.CustomDialog;
import com.entity.AboutAppEntity;

import java.io.IOException;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityActivityAboutAppBinding;

/**
 * 关于我们页面
 *
 */
public class ActivityAboutApp extends BaseActivity {
	private ActivityActivityAboutAppBinding mBinding = null;
	/**
	 * Starts empty and is replaced as a whole when a reply parses; both the handler and the click
	 * listeners read it.
	 */
	private AboutAppEntity mAboutAppEntity =  new AboutAppEntity();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBinding = DataBindingUtil.setContentView(this, R.layout.activity_activity_about_app);
		initToolBar(mBinding.toolbar);
		initData();
		initClick();
	}

	/**
	 * Built with the no-argument constructor while the activity is constructed, so messages run on
	 * that thread's looper; only what == 1 updates views.
	 */
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if(msg.what == 1){
				mBinding.customerTelephone.setText(mAboutAppEntity.getList().getTelephone());
				mBinding.tvCopyright.setText(mAboutAppEntity.getList().getCopyright());
			}
		}
	};
	private void initData() {
		mBinding.tvVersion.setText(getString(R.string.version) + CommonUtil.getVersionName(context));
		// Relative path; the project id and the login token go as query parameters.
		String url = "mine/about?project_id=" + Constant.getProjectId(context) + "&token=" + UserUtil.getToken(context);
		// the token is left out of the log
		Log("url:" + url.substring(0, url.indexOf("&token=")));
		OkHttp.GetRequest(new IHttpRequest() {
			// Failure is ignored, so a failed request leaves only the version label filled.
			@Override
			public void requestFailure(Request request, IOException e) {
			}

			@Override
			public void responseSucceed(int type, String s, Object mClass) {
				Log("json:" + s);
				try {
					JSONObject jsonObject = new JSONObject(s);
					// getString throws JSONException if code is absent, which is caught below and
					// skips the update.
					String code = jsonObject.getString("code");
					// Any other code leaves both the entity and the views unchanged.
					if(code.equals("40000")){
						mAboutAppEntity = JSON.parseObject(s, AboutAppEntity.class);
						handler.sendEmptyMessage(1);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}, url, null, null, 0);
	}

	private void initClick() {
		mBinding.rvguide.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Bundle bundle = new Bundle();
				// ActivityAdvertisement receives the key stringurl with the value guide.
				bundle.putString("stringurl", "guide");
				StartActivity(ActivityAdvertisement.class, bundle);
			}
		});
		/** 关于我们 */
		mBinding.aboutUs.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String web_url =  mAboutAppEntity.getList().getAbout_web_url();
				Bundle bundle = new Bundle();
				bundle.putString("url",web_url);
				StartActivity(ActivityWeb.class, bundle);
			}
		});
		/** 客服电话 */
		mBinding.customerTel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				CustomDialog.Builder builder = new CustomDialog.Builder(context);
				// The negative button has the confirm label and opens the dialer with ACTION_DIAL,
				// which prefills the number without calling; the positive button has the cancel
				// label and only dismisses.
				builder.setMessage(getString(R.string.tips_callphone))
						.setNegativeButton(getString(R.string.confirm), (dialog, which) -> {
							Intent intent = new Intent(Intent.ACTION_DIAL);
							// The URI is the tips_tel string resource followed by the telephone
							// from the parsed reply.
							Uri data = Uri.parse(getString(R.string.tips_tel) + mAboutAppEntity.getList().getTelephone());
							intent.setData(data);
							startActivity(intent);
							dialog.dismiss();
						}).setPositiveButton(getString(R.string.cancle), (dialog, which) -> {
							dialog.dismiss();
						}).create();
				builder.create().show();
			}
		});
		/** 意见反馈 */
		mBinding.feedback.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				StartActivity(ActivityFeedBack.class);
			}
		});

	}
}
