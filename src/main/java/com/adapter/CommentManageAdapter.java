/*
 * Renders a product management list through the library's BaseQuickAdapter, each row showing a
 * product's image, title, price, stock and sales count. Each row has two tap targets that open
 * different screens for the same product, and both pass its product_id under the key id. The
 * lin_child area opens the product detail, and lin_comment opens the product's comment list.
 */
package com.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.activity.ActivityProductDetail;
import com.activity.ActivityProductManageCommentList;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUtil;
import com.common.ImageLoad;
import com.entity.ProductManageNewEntity;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.ihuihao.R;

public class CommentManageAdapter extends BaseQuickAdapter<ProductManageNewEntity.ListBean.ProductListBean> {
    /**
     * The empty ArrayList is replaced in the constructor by the caller's list, which is the same
     * object handed to the superclass, so the field and the library share one list.
     */
    public List<ProductManageNewEntity.ListBean.ProductListBean> data = new ArrayList<>();
    private Context context;

    public CommentManageAdapter(Context context, List<ProductManageNewEntity.ListBean.ProductListBean> data) {
        super(R.layout.item_comment_manage, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final ProductManageNewEntity.ListBean.ProductListBean productListBean) {
        ImageView img = baseViewHolder.getView(R.id.img);
        TextView name = baseViewHolder.getView(R.id.tv_name);
        TextView price = baseViewHolder.getView(R.id.tv_price);
        TextView count_stock = baseViewHolder.getView(R.id.count_stock);
        TextView count_sale = baseViewHolder.getView(R.id.count_sale);
        LinearLayout lin_comment = baseViewHolder.getView(R.id.lin_comment);
        LinearLayout lin_child = baseViewHolder.getView(R.id.lin_child);

        name.setText(productListBean.getTitle());
        LoadImage(img, productListBean.getImg());
        // Price is shown with the ¥ sign and a space before the raw value, for example ¥ 19.9.
        price.setText("¥ " + productListBean.getPrice());
        count_stock.setText(productListBean.getNum());
        count_sale.setText(productListBean.getSale_num());

        lin_child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", productListBean.getProduct_id());
                CommonUtil.StartActivity(context, ActivityProductDetail.class, bundle);
            }
        });
        lin_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", productListBean.getProduct_id());
                CommonUtil.StartActivity(context, ActivityProductManageCommentList.class, bundle);
            }
        });

    }

    /**
     * Creates a new ImageLoad on the stored context for each call and hands the work to
     * displayImage.
     */
    protected void LoadImage(final ImageView imageView, String url) {
        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(imageView, url);
    }

}
