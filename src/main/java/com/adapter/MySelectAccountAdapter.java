/*
 * Reuses the parent's account row drawing, then hides its checkbox and turns the whole row into a
 * picker. A tap hands the account's id and type back to the calling screen as an activity result
 * and closes the current screen.
 */
package com.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.entity.MySelectAccountEntity;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.ihuihao.R;

/**
 * Withdrawal accounts to pick from. Rows are drawn as in MyManageAccountAdapter, without the
 * selection box; a tap returns the account to the withdrawal screen in a "selectaccount" bundle
 * ("selectaccount_id", "selectaccount_type") and closes the picker.
 */
public class MySelectAccountAdapter extends MyManageAccountAdapter {
    private Context mContext;

    public MySelectAccountAdapter(Context context, List<MySelectAccountEntity.ListBean.AccountListBean> data) {
        // A null list is replaced by an empty one before it reaches the parent, so the picker
        // shows no rows instead of working on null.
        super(context, data == null ? new ArrayList<MySelectAccountEntity.ListBean.AccountListBean>() : data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final MySelectAccountEntity.ListBean.AccountListBean item) {
        super.convert(baseViewHolder, item);
        // Hidden after super.convert so that whatever the parent set on the box is overridden.
        baseViewHolder.getView(R.id.cbCheckBox).setVisibility(View.GONE);
        baseViewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an activity can return a result and finish, so with any other context a tap
                // does nothing.
                if (!(mContext instanceof Activity)) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("selectaccount_id", item.getId());
                bundle.putString("selectaccount_type", item.getType());
                Intent intent = new Intent();
                intent.putExtra("selectaccount", bundle);
                ((Activity) mContext).setResult(Activity.RESULT_OK, intent);
                ((Activity) mContext).finish();
            }
        });
    }
}
