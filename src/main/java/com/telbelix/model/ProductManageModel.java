/*
 * Sends product management actions for one product id to the server as form POSTs and reports the
 * outcome to a ProductManageView. Each action method stores the caller's type and list position in
 * shared fields. It then builds a form with the id, login token and project id, and passes it to
 * the inherited httpPostRequest with this model as the first argument. responseSucceed later shows
 * the server's hint and, when the code matches, asks the view to refresh the row at the stored
 * position.
 */
package com.telbelix.model;

import android.content.Context;

import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUtil;
import com.common.Constant;
import com.common.UserUtil;
import com.telbelix.presenter.ProductManagePresenter;
import com.telbelix.view.ProductManageView;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductManageModel extends BaseActivity implements IHttpRequest {
	/**
	 * Row index of the most recent action, overwritten by every action call. If two requests
	 * overlap, the reply to either one refreshes the row given by the later call.
	 */
	private int position;
	private String url = "";
	private int type;
	private ProductManagePresenter mPresenter;
	private ProductManageView mView;
	private Context context;
	public ProductManageModel(Context context,ProductManagePresenter mPresenter,ProductManageView mView){
		this.mView=mView;
		this.context=context;
		this.mPresenter=mPresenter;
	}
	/**
	 * Posts type "1" to goods_off. downSale and moveStoreHouse post the same endpoint with type
	 * "2".
	 */
	public void upSale(int TYPE, int position, String id) {
		type = TYPE;
		this.position = position;
		url = "merchants_goods/goods_off";
		FormBody.Builder builder = new FormBody.Builder();
		builder.add("id", id);
		builder.add("type", "1");
		builder.add("token",UserUtil.getToken(context));
		builder.add("project_id", Constant.getProjectId(context));
		httpPostRequest(this, url, builder,null,null, type);
	}

	public void downSale(int TYPE, int position, String id) {
		type = TYPE;
		this.position = position;
		url = "merchants_goods/goods_off";
		FormBody.Builder builder = new FormBody.Builder();
		builder.add("id", id);
		builder.add("type", "2");
		builder.add("project_id", Constant.getProjectId(context));
		builder.add("token",UserUtil.getToken(context));
		httpPostRequest(this, url, builder,null,null, type);
	}

	/**
	 * Posts to companys/goods_del with no type field, so the server receives only id, token and
	 * project id.
	 */
	public void delete(int TYPE, int position, String id) {
		type = TYPE;
		this.position = position;
		url = "companys/goods_del";
		FormBody.Builder builder = new FormBody.Builder();
		builder.add("id", id);
		builder.add("token",UserUtil.getToken(context));
		builder.add("project_id", Constant.getProjectId(context));
		httpPostRequest(this, url, builder,null,null, type);
	}

	public void addGroup(int TYPE, int position, String id, String groupid) {
		type = TYPE;
		this.position = position;
		url = "merchants_goods/goods_group";
		FormBody.Builder builder = new FormBody.Builder();
		builder.add("token",UserUtil.getToken(context));
		builder.add("id", id);
		builder.add("group_id", groupid);
		builder.add("project_id", Constant.getProjectId(context));
		httpPostRequest(this, url, builder,null,null, type);
	}

	public void moveStoreHouse(int TYPE, int position, String id) {
		type = TYPE;
		this.position = position;
		url = "merchants_goods/goods_off";
		FormBody.Builder builder = new FormBody.Builder();
		builder.add("id", id);
		builder.add("type", "2");
		builder.add("project_id", Constant.getProjectId(context));
		builder.add("token",UserUtil.getToken(context));
		httpPostRequest(this, url, builder,null,null, type);
	}

	/**
	 * num is sent exactly as the caller's string; nothing here checks that it is numeric or
	 * positive.
	 */
	public void addStock(int TYPE,int position, String id,String num) {
		type = TYPE;
		this.position = position;
		url = "merchants_goods/goods_add_stock";
		FormBody.Builder builder = new FormBody.Builder();
		builder.add("id", id);
		builder.add("token", UserUtil.getToken(context));
		builder.add("num", num);
		builder.add("project_id", Constant.getProjectId(context));
		httpPostRequest(this, url, builder,null,null, type);
	}
	public void refreshAdapter(boolean flag) {
		mView.refreshAdapter(flag);
	}
	@Override
	public void responseSucceed(int type, String s, Object mClass) {
		// A body that is not JSON, or that lacks a code or hint, raises JSONException. In that
		// case no toast appears and the view is not refreshed.
		try {
			JSONObject jsonObject = new JSONObject(s);
			if (jsonObject.getString("code").equals("40000")) {
				CommonUtil.Toast(context, jsonObject.getString("hint"));
				// The type comes from the callback argument, while position is the field set by
				// the last action call.
				mView.refreshData(type, position);
			}else{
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
