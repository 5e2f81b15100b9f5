/*
 * Lists bank names for choosing an opening bank and returns the tapped one to the activity that
 * opened the list.
 */
package commission.java.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;

import commission.java.entity.AccountEntity;

import java.util.List;

import org.obvaren.ihuihao.R;

/**
 * 选择开户行
 */

public class SelectOpenAccountAdapter extends BaseQuickAdapter<AccountEntity.ListBean.DetailBean.BankListBean> {

    private Context mContext;
    private Activity mActivity;

    public SelectOpenAccountAdapter(Context context, List<AccountEntity.ListBean.DetailBean.BankListBean> data) {
        super(context, R.layout.recyclerview_my_select_open_account_item, data);
        mContext = context;
        // The context must be an Activity, because a tap sets its result and finishes it.
        mActivity = (Activity) context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final AccountEntity.ListBean.DetailBean.BankListBean item, int position) {
        // Rows are not recycled, so each keeps the title and click listener bound here.
        helper.setIsRecyclable(false);
        helper.setText(R.id.tv_back_name, item.getTitle());
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller finds the bank name and id in a Bundle stored under "bank", delivered
                // with the result code RESULT_CANCELED.
                Intent intent = new Intent();
                Bundle mBundle = new Bundle();
                mBundle.putString("bankname", item.getTitle());
                mBundle.putInt("bankid", item.getId());
                intent.putExtra("bank", mBundle);
                mActivity.setResult(Activity.RESULT_CANCELED, intent);
                mActivity.finish();
            }
        });
    }
}
