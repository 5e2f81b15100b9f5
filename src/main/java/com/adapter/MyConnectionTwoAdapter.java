/*
 * Binds member entries to recyclerview_my_select_account_item rows, the same layout as
 * MyConnectionAdapter. The nickname goes into tv_bank_name and the contribute value into tv_name.
 * The head image URL is loaded into iv_image through the shared ImageLoad instance.
 */
package com.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.ImageLoad;
import com.entity.ConnectionEntity;

import java.util.List;

import org.obvaren.ihuihao.R;

public class MyConnectionTwoAdapter extends BaseQuickAdapter<ConnectionEntity.ListBean.MemberListBean> {

    /**
     * Kept for the image load, because the two-argument BaseQuickAdapter constructor does not take
     * a context.
     */
    private Context mContext;

    public MyConnectionTwoAdapter(Context context, List<ConnectionEntity.ListBean.MemberListBean> data) {
        super(R.layout.recyclerview_my_select_account_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ConnectionEntity.ListBean.MemberListBean memberListBean) {
        // The chained setText calls work because each returns the holder.
        baseViewHolder.setText(R.id.tv_bank_name, memberListBean.getNickname())
                .setText(R.id.tv_name, memberListBean.getContribute());
        // Uses the shared ImageLoad instance, the same call MyConnectionAdapter makes.
        ImageLoad.getInstance().displayImage(mContext, (ImageView) baseViewHolder.getView(R.id.iv_image), memberListBean.getHeadimgurl());
    }
}
