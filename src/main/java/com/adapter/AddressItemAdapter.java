package com.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.activity.ActivityAddressEdit;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUtil;
import com.entity.AddressEntity;

import java.util.List;

import org.obvaren.ihuihao.R;

/**
 * Delivery addresses. In pick mode (flag) a tap hands the address id back to the screen that asked
 * for one; otherwise it opens the address for editing. The edit label always opens it for editing.
 */
public class AddressItemAdapter extends BaseQuickAdapter<AddressEntity.ListBean.AddressListBean> {
    private Context mContext;
    private boolean flag;
    private Activity mActivity;

    public AddressItemAdapter(Context context, List<AddressEntity.ListBean.AddressListBean> data, boolean flag, Activity activity) {
        super(R.layout.item_address_adapter, data);
        this.mContext = context;
        this.flag = flag;
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final AddressEntity.ListBean.AddressListBean item) {
        helper.setText(R.id.tv_name, item.getTruename())
                .setText(R.id.tv_mobile, item.getMobile())
                .setText(R.id.tv_address, item.getAddress());

        helper.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit(item);
            }
        });
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.onClick()) {
                    return;
                }
                if (flag) {
                    // The order screens take result code 0 with "address_id" as the chosen address.
                    Intent intent = new Intent();
                    intent.putExtra("address_id", item.getId());
                    mActivity.setResult(0, intent);
                    mActivity.finish();
                } else {
                    edit(item);
                }
            }
        });
    }

    private void edit(AddressEntity.ListBean.AddressListBean item) {
        Bundle bundle = new Bundle();
        bundle.putString("id", item.getId());
        CommonUtil.StartActivity(mContext, ActivityAddressEdit.class, bundle);
    }
}
