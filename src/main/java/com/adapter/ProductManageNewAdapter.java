/*
 * Binds the product-manage rows through BaseQuickAdapter. convert fills in the title, price,
 * stock, sales and picture, then wires the checkbox and four action buttons. Each button forwards
 * an action code, the row's current layout position and the product id to the presenter; with no
 * presenter set, taps do nothing. The check state is written back onto the item itself and
 * reported through CheckBoxChangeListener. The shelf button's label and code both come from the
 * tab type fixed at construction.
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
import com.entity.ProductManageNewEntity;
import com.telbelix.presenter.ProductManagePresenter;

import java.util.List;

import org.obvaren.ihuihao.R;

/**
 * The shop's products of one tab (type id) on the product-manage screen. Each row offers the
 * actions the presenter confirms and sends: off the shelf (tab "1", on sale) or on the shelf
 * (other tabs), delete, move to a group and add stock. In edit mode (flag) rows show a box;
 * the row's check state lives in the product and each change is reported to the host.
 */
public class ProductManageNewAdapter extends BaseQuickAdapter<ProductManageNewEntity.ListBean.ProductListBean> {
    /** Tab "1" lists the products on sale. */
    private static final String TYPE_ON_SALE = "1";
    /**
     * Action codes passed to ProductManagePresenter to name the action a tap asks for.
     */
    private static final int TIPS_DELETE = 1;
    private static final int TIPS_DOWN = 2;
    private static final int TIPS_UP = 3;
    private static final int ADD_STOCK = 6;

    private Context mContext;
    /**
     * Tab type id given at construction; it picks the shelf label and code for every row, so one
     * adapter serves one tab.
     */
    private String mType;
    private ProductManagePresenter mPresenter;
    private CheckBoxChangeListener mCheckBoxChangeListener;
    /**
     * True while the list is in edit mode (boxes shown).
     */
    public boolean flag = false;

    /**
     * Called after every checkbox change on a row; the item already holds the new state when it
     * runs.
     */
    public interface CheckBoxChangeListener {
        void checkBoxChange();
    }

    /**
     * type is compared with "1" in convert; a null type counts as another tab and gets the
     * on-shelf action.
     */
    public ProductManageNewAdapter(Context context, List<ProductManageNewEntity.ListBean.ProductListBean> data, String type) {
        super(R.layout.item_product_manage_new_adapter, data);
        this.mContext = context;
        this.mType = type;
    }

    /**
     * Without a presenter every row button stays inert, so set it before rows can be tapped.
     */
    public void setPresenter(ProductManagePresenter presenter) {
        this.mPresenter = presenter;
    }

    public void setCheckBoxChangeListener(CheckBoxChangeListener listener) {
        this.mCheckBoxChangeListener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ProductManageNewEntity.ListBean.ProductListBean item) {
        // Stock and sale counts follow localized heads; the price gets a literal ¥ prefix.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_price, "¥" + item.getPrice())
                .setText(R.id.tv_stock, mContext.getString(R.string.product_manage_stock_head) + item.getNum())
                .setText(R.id.tv_sale, mContext.getString(R.string.product_manage_sale_head) + item.getSale_num());
        ImageLoad.getInstance().displayImage((ImageView) helper.getView(R.id.iv_image), item.getImg());

        CheckBox check = helper.getView(R.id.cb_check);
        // Visibility follows flag only at bind time, so toggling edit mode needs a redraw of the
        // list to show or hide boxes.
        check.setVisibility(flag ? View.VISIBLE : View.GONE);
        // Holders are recycled. Without clearing, the previous row's listener would fire on
        // setChecked below, writing this state into the old item and reporting a change nobody
        // made.
        check.setOnCheckedChangeListener(null);
        check.setChecked(item.isCheck());
        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The item, not the view, holds the state, so a recycled box shows the right check
                // on rebind.
                item.setCheck(isChecked);
                if (mCheckBoxChangeListener != null) {
                    mCheckBoxChangeListener.checkBoxChange();
                }
            }
        });

        // Example: with mType "1" the button reads as off-shelf and sends TIPS_DOWN (2); with "2"
        // it reads as on-shelf and sends TIPS_UP (3).
        final boolean onSale = TYPE_ON_SALE.equals(mType);
        TextView shelf = helper.getView(R.id.tv_shelf);
        shelf.setText(onSale ? R.string.product_manage_down : R.string.product_manage_up);
        shelf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPresenter != null) {
                    // getLayoutPosition is read at tap time rather than bind time, so the position
                    // is still current if rows shifted since binding.
                    mPresenter.showDialogTips(onSale ? TIPS_DOWN : TIPS_UP, helper.getLayoutPosition(), item.getProduct_id());
                }
            }
        });
        helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPresenter != null) {
                    mPresenter.showDialogTips(TIPS_DELETE, helper.getLayoutPosition(), item.getProduct_id());
                }
            }
        });
        helper.getView(R.id.tv_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPresenter != null) {
                    // Moving to a group goes to getGroupTitle, with no action code and no tips
                    // dialog.
                    mPresenter.getGroupTitle(helper.getLayoutPosition(), item.getProduct_id());
                }
            }
        });
        helper.getView(R.id.tv_add_stock).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPresenter != null) {
                    // Adding stock uses its own dialog method, with code 6 (ADD_STOCK).
                    mPresenter.showDialogAddStock(ADD_STOCK, helper.getLayoutPosition(), item.getProduct_id());
                }
            }
        });
    }
}
