/*
 * Performs the same product actions as the list screen, but for the search screen. Each method
 * stores the caller's type and row position, posts a form with the product id, token and project
 * id through the inherited httpPostRequest, and receives the reply in responseSucceed. The reply's
 * hint is toasted in both branches, and only a code of "40000" makes the ProductManageSearchView
 * refresh the stored row. The type and position fields are shared, so the position reported
 * belongs to whichever action was called last.
 */
package com.telbelix.model;

import android.content.Context;

import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUtil;
import com.common.Constant;
import com.common.UserUtil;
import com.telbelix.presenter.ProductManageSearchPresenter;
import com.telbelix.view.ProductManageSearchView;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductManageSearchModel extends BaseActivity implements
		IHttpRequest {
	/**
	 * Set by each action before its request, and read back in responseSucceed instead of being
	 * taken from the response.
	 */
	private int position;
	private String url = "";
	private int type;
	private ProductManageSearchView mView;
	private String id = "";
	private Context context;
	private ProductManageSearchPresenter mPresenter;
	public ProductManageSearchModel(Context context,
			ProductManageSearchPresenter mPresenter,
			ProductManageSearchView mView) {
		this.mView = mView;
		this.mPresenter = mPresenter;
		this.context = context;
	}

	/**
	 * upSale sends type "1" and downSale sends "2" to merchants_goods/goods_off. The id is the
	 * product id, which is separate from the row position.
	 */
	public void upSale(int TYPE, int position, String id) {
		type = TYPE;
		this.position = position;
		url = "merchants_goods/goods_off";
		FormBody.Builder builder = new FormBody.Builder();
		builder.add("id", id);
		builder.add("type", "1");
		builder.add("project_id", Constant.getProjectId(context));
		builder.add("token", UserUtil.getToken(context));
		httpPostRequest(ProductManageSearchModel.this, url, builder,null,null, type);
	}

	public void downSale(int TYPE, int position, String id) {
		type = TYPE;
		this.position = position;
		url = "merchants_goods/goods_off";
		FormBody.Builder builder = new FormBody.Builder();
		builder.add("id", id);
		builder.add("type", "2");
		builder.add("project_id", Constant.getProjectId(context));
		builder.add("token", UserUtil.getToken(context));
		httpPostRequest(ProductManageSearchModel.this, url, builder,null,null, type);
	}

	public void delete(int TYPE, int position, String id) {
		type = TYPE;
		this.position = position;
		url = "companys/goods_del";
		FormBody.Builder builder = new FormBody.Builder();
		builder.add("id", id);
		builder.add("token", UserUtil.getToken(context));
		builder.add("project_id", Constant.getProjectId(context));
		httpPostRequest(ProductManageSearchModel.this, url, builder,null,null, type);
	}

	public void addGroup(int TYPE, int position, String id, String groupid) {
		type = TYPE;
		this.position = position;
		url = "merchants_goods/goods_group";
		FormBody.Builder builder = new FormBody.Builder();
		builder.add("token", UserUtil.getToken(context));
		builder.add("id", id);
		builder.add("group_id", groupid);
		builder.add("project_id", Constant.getProjectId(context));
		httpPostRequest(ProductManageSearchModel.this, url, builder,null,null, type);
	}

	/**
	 * Sends the same fields and values as downSale, so the server receives the two actions
	 * identically. Only the TYPE the caller passes distinguishes them when the reply arrives.
	 */
	public void moveStoreHouse(int TYPE, int position, String id) {
		type = TYPE;
		this.position = position;
		url = "merchants_goods/goods_off";
		FormBody.Builder builder = new FormBody.Builder();
		builder.add("id", id);
		builder.add("project_id", Constant.getProjectId(context));
		builder.add("type", "2");
		builder.add("token", UserUtil.getToken(context));
		httpPostRequest(ProductManageSearchModel.this, url, builder,null,null, type);
	}

	public void addStock(int TYPE, int position, String id, String num) {
		type = TYPE;
		this.position = position;
		url = "merchants_goods/goods_add_stock";
		FormBody.Builder builder = new FormBody.Builder();
		builder.add("id", id);
		builder.add("token", UserUtil.getToken(context));
		builder.add("num", num);
		builder.add("project_id", Constant.getProjectId(context));
		httpPostRequest(ProductManageSearchModel.this, url, builder,null,null, type);
	}
	@Override
	public void responseSucceed(int type, String s, Object mClass) {
		try {
			JSONObject jsonObject = new JSONObject(s);
			// getString throws when code is missing, so such a reply is caught below with only a
			// stack trace and no toast.
			if (jsonObject.getString("code").equals("40000")) {
				CommonUtil.Toast(context, jsonObject.getString("hint"));
				// Refreshes with the callback's type and the position saved by the last action
				// call.
				mView.refreshData(type, position);
			} else {
				CommonUtil.Toast(context, jsonObject.getString("hint"));
			}
		} catch (JSONException e) {
            e.printStackTrace();
        }
	}

	@Override
	public void requestFailure(Request request, IOException e) {

	}
}
