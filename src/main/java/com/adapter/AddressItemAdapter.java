/*
 * Binds each delivery address row and turns its taps into navigation or server calls. convert
 * wires four click targets per row, edit opens the edit screen for an address, and post sends a
 * form with id, token and project id through mHttp. Each answer comes back to responseSucceed
 * because the adapter is the presenter's callback. The adapter never changes its own list; after a
 * successful answer it asks the host activity to reload instead.
 */
package com.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.activity.ActivityAddressEdit;
import com.base.http.HttpRequestPresenter;
import com.base.http.IHttpRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUtil;
import com.common.Constant;
import com.common.UserUtil;
import com.custom.CustomDialog;
import com.entity.AddressEntity;

import java.io.IOException;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;

/**
 * Delivery addresses. In pick mode (flag) a tap hands the address id back to the screen that asked
 * for one; otherwise it opens the address for editing. The edit label always opens it for editing;
 * the default label makes it the default address, the delete label removes it after a confirm. After
 * either the screen (a SwipeRefreshLayout.OnRefreshListener) reloads the list.
 */
public class AddressItemAdapter extends BaseQuickAdapter<AddressEntity.ListBean.AddressListBean> implements IHttpRequest {
    private Context mContext;
    /**
     * True when the host opened the list to pick an address; it is fixed at construction and
     * decides what a tap on the row itself does.
     */
    private boolean flag;
    /**
     * Host screen: it receives the picked address as its result and, if it implements
     * OnRefreshListener, the reload after a change.
     */
    private Activity mActivity;
    /**
     * Built with this adapter as the callback, so the answer to every post arrives in
     * responseSucceed or requestFailure.
     */
    private final HttpRequestPresenter mHttp = new HttpRequestPresenter(this);

    public AddressItemAdapter(Context context, List<AddressEntity.ListBean.AddressListBean> data, boolean flag, Activity activity) {
        super(R.layout.item_address_adapter, data);
        this.mContext = context;
        this.flag = flag;
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final AddressEntity.ListBean.AddressListBean item) {
        // The server marks the default address with the string "1"; any other value, null
        // included, counts as not default.
        final boolean isDefault = "1".equals(item.getIs_default());
        helper.setText(R.id.tv_name, item.getTruename())
                .setText(R.id.tv_mobile, item.getMobile())
                .setText(R.id.tv_address, item.getAddress())
                .setText(R.id.tv_default, mContext.getString(isDefault ? R.string.address_is_default : R.string.address_set_default));
        ((TextView) helper.getView(R.id.tv_default)).setSelected(isDefault);

        helper.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit(item);
            }
        });
        helper.getView(R.id.tv_default).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the label of the address that is already the default sends nothing.
                if (!isDefault) post("address/default", item.getId());
            }
        });
        helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete request is posted only from the confirm button; cancel just closes
                // the dialog.
                new CustomDialog.Builder(mContext).setMessage(mContext.getString(R.string.address_delete_confirm))
                        .setNegativeButton(mContext.getString(R.string.confirm), (dialog, which) -> {
                            dialog.dismiss();
                            post("address/delete", item.getId());
                        })
                        .setPositiveButton(mContext.getString(R.string.cancle), (dialog, which) -> dialog.dismiss())
                        .create().show();
            }
        });
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is ignored when CommonUtil.onClick() returns true.
                if (CommonUtil.onClick()) {
                    return;
                }
                if (flag) {
                    // The order screens take RESULT_OK with "address_id" as the chosen address.
                    Intent intent = new Intent();
                    intent.putExtra("address_id", item.getId());
                    // The result is set before finish so it reaches the screen that started this
                    // one for a result.
                    mActivity.setResult(Activity.RESULT_OK, intent);
                    mActivity.finish();
                } else {
                    edit(item);
                }
            }
        });
    }

    /**
     * The edit screen gets the address only through the "id" extra in the bundle.
     */
    private void edit(AddressEntity.ListBean.AddressListBean item) {
        Bundle bundle = new Bundle();
        bundle.putString("id", item.getId());
        CommonUtil.StartActivity(mContext, ActivityAddressEdit.class, bundle);
    }

    private void post(String url, String id) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("id", id);
        builder.add("token", UserUtil.getToken(mContext));
        builder.add("project_id", Constant.getProjectId(mContext));
        // Request type 0 is the same for default and delete, so responseSucceed cannot tell which
        // one answered and handles both alike.
        mHttp.httpPostRequset(url, builder, null, null, 0);
    }

    @Override
    public void responseSucceed(int type, String body, Object parsed) {
        JSONObject answer;
        try {
            // A body that is not JSON is dropped with no toast and no reload.
            answer = new JSONObject(body);
        } catch (JSONException e) {
            return;
        }
        // The server's "hint" is shown whatever the code; a missing hint gives an empty string.
        CommonUtil.Toast(mContext, answer.optString("hint"));
        // Only code "40000" counts as success, and the reload runs only when the host activity
        // implements OnRefreshListener.
        if ("40000".equals(answer.optString("code")) && mActivity instanceof SwipeRefreshLayout.OnRefreshListener) {
            ((SwipeRefreshLayout.OnRefreshListener) mActivity).onRefresh();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
    }
}
