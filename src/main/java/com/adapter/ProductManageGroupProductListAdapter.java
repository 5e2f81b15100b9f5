/*
 * Lists the products of one group with image, title, price, stock and sales count, plus a checkbox
 * per row in edit mode. The check state lives on each ProductListBean rather than in the view, so
 * convert restores recycled rows from it. Every toggle is reported through CheckBoxChangeListener,
 * so the host can read the current selection from data.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.ImageLoad;
import com.entity.ProductManageGroupProductListEntity;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.ihuihao.R;

public class ProductManageGroupProductListAdapter extends BaseQuickAdapter<ProductManageGroupProductListEntity.ListBean.ProductListBean> {
    private Context context;
    /**
     * The same list reference handed to the base adapter, so callers can read each item's check
     * flag through it.
     */
    public List<ProductManageGroupProductListEntity.ListBean.ProductListBean> data = new ArrayList<>();
    /**
     * Read only in convert, so after changing it the host must refresh the list for the checkboxes
     * to appear or hide.
     */
    public boolean isEdit = false;

    public ProductManageGroupProductListAdapter(Context context, List<ProductManageGroupProductListEntity.ListBean.ProductListBean> data) {
        super(R.layout.item_productmanage_groupproductlist, data);
        this.context = context;
        this.data = data;

    }

    private CheckBoxChangeListener checkBoxChangeListener;

    public void setCheckBoxChangeListener(CheckBoxChangeListener checkBoxChangeListener) {
        this.checkBoxChangeListener = checkBoxChangeListener;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final ProductManageGroupProductListEntity.ListBean.ProductListBean s) {
        baseViewHolder.getLayoutPosition();
        final CheckBox checkbox = (CheckBox) baseViewHolder.getView(R.id.checkbox);
        ImageView img = (ImageView) baseViewHolder.getView(R.id.img);
        TextView name = (TextView) baseViewHolder.getView(R.id.tv_name);
        TextView price = (TextView) baseViewHolder.getView(R.id.tv_price);

        TextView count_stock = (TextView) baseViewHolder.getView(R.id.count_stock);
        TextView count_sale = (TextView) baseViewHolder.getView(R.id.count_sale);

        LoadImage(img,s.getImg());
        name.setText(s.getTitle());
        // The price is shown after a "¥ " prefix, e.g. 12.5 shows as "¥ 12.5".
        price.setText("¥ " + s.getPrice());
        count_stock.setText(s.getNum());
        count_sale.setText(s.getSale_num());

        // drop the listener of the recycled row so setting the state does not touch its previous item
        checkbox.setOnCheckedChangeListener(null);
        if (s.isCheck()) {
            checkbox.setChecked(true);
        } else {
            checkbox.setChecked(false);
        }
        // Hidden checkboxes still carry the item's state, so leaving edit mode does not clear a
        // selection.
        if (isEdit) {
            checkbox.setVisibility(View.VISIBLE);
        } else {
            checkbox.setVisibility(View.GONE);
        }

        // Writes the new state back to the item and then calls checkBoxChangeListener without a
        // null check, so setCheckBoxChangeListener must be called before any box can be toggled.
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        s.setCheck(true);
                    } else {
                        s.setCheck(false);
                    }
                    checkBoxChangeListener.checkBoxChange();
                }
            });
    }
    /**
     * Builds a new ImageLoad for each call.
     */
    protected void LoadImage(ImageView imageView, String url) {
        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(imageView, url);
    }
    public interface CheckBoxChangeListener {
        void checkBoxChange();
    }
}
