/*
 * Binds cart entries that can no longer be bought; BaseQuickAdapter calls convert once per item to
 * fill in its image, title, SKU info and price, plus an invalid-reason panel. The panel shows when
 * a reason is present or when the reselect flag is "1". In the second case the panel's reset
 * button passes the entry to the ModifyTypeInterface that the caller set. Tapping the row opens
 * the product detail screen.
 */
package com.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.activity.ActivityProductDetail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUtil;
import com.common.ImageLoad;
import com.entity.ShoppingCartEntity;

import java.util.List;

import org.obvaren.ihuihao.R;

public class CarInvalidlistAdapter extends BaseQuickAdapter<ShoppingCartEntity.ListBean.InvalidListBean> {

    private Context mContext;

    public CarInvalidlistAdapter(Context context, List<ShoppingCartEntity.ListBean.InvalidListBean> data) {
        super(R.layout.rv_ma_inv_item, data);
        this.mContext = context;
    }

    public void setModifyTypeInterface(ModifyTypeInterface modifyTypeInterface) {
        this.modifyTypeInterface = modifyTypeInterface;
    }

    /**
     * Receives the entry whose reset button was tapped. It must be set before any entry with
     * reselect flag "1" is tapped.
     */
    private ModifyTypeInterface modifyTypeInterface;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ShoppingCartEntity.ListBean.InvalidListBean item) {
        final ShoppingCartEntity.ListBean.InvalidListBean invalidListBean = item;
        ImageLoad.glideL(mContext, (ImageView) baseViewHolder.getView(R.id.img_child), invalidListBean.getImg());
        baseViewHolder.setText(R.id.child_name, invalidListBean.getTitle())
                .setText(R.id.child_type, invalidListBean.getSku_info())
                .setText(R.id.child_price, invalidListBean.getPrice());
        // Hidden first so that a view reused from an earlier item does not keep that item's panel
        // visible.
        baseViewHolder.getView(R.id.rl_inv).setVisibility(View.GONE);
        if (!TextUtils.isEmpty(invalidListBean.getInvalid_reason())) {
            baseViewHolder.getView(R.id.rl_inv).setVisibility(View.VISIBLE);
            baseViewHolder.setText(R.id.child_inv_rea, invalidListBean.getInvalid_reason());
        } else {
            // Cleared so that an earlier item's reason does not linger in a reused view.
            baseViewHolder.setText(R.id.child_inv_rea, "");
        }
        if (invalidListBean.getReselect_flag().equals("1")) {
            baseViewHolder.getView(R.id.rl_inv).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.btn_invaid_reset).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    modifyTypeInterface.typeChange(invalidListBean);
                }
            });
        } else {
            // Removes any listener left on this view by an earlier item, so the button does
            // nothing for entries that cannot be reselected.
            baseViewHolder.getView(R.id.btn_invaid_reset).setOnClickListener(null);
        }
        /*产品跳转*/
        baseViewHolder.convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The product detail screen receives the item's goods id under the key "id".
                Bundle bundle = new Bundle();
                bundle.putString("id", invalidListBean.getGoods_id());
                CommonUtil.StartActivity(mContext, ActivityProductDetail.class, bundle);
            }
        });
    }

    public interface ModifyTypeInterface {
        void typeChange(ShoppingCartEntity.ListBean.InvalidListBean invalidListBean);
    }
}
