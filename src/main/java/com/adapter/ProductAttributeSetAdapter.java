/*
 * Draws each attribute of one product field either as a text box or as a picture strip with an add
 * button. A row takes the picture form only when its type is "img" and its value list is not null.
 * Text rows bind through FormFieldBinder: what is typed goes into the attribute's first value and
 * is mirrored into the same attribute of ActivityAddProduct.mEntity, found by mPos0, mPos and the
 * row position. Picture rows show a non-editable copy of the pictures and post a
 * MsgAddProductEvent carrying how many more pictures are allowed.
 */
package com.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.activity.ActivityAddProduct;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.entity.AddProductEntity;
import com.view.event.MsgAddProductEvent;

import java.util.ArrayList;
import java.util.List;

import io.rong.eventbus.EventBus;

import org.obvaren.ihuihao.R;

/**
 * The attributes of one product field (section pos0, field pos of ActivityAddProduct.mEntity).
 * A text attribute writes what is typed into its first value, here and in the product being
 * edited. A picture attribute ("img") shows its pictures and asks the screen for more through a
 * MsgAddProductEvent, up to its num.
 */
public class ProductAttributeSetAdapter extends BaseQuickAdapter<AddProductEntity.ListBean.SectionBean.ChildBean> {
    private Context mContext;
    private int mPos;
    private int mPos0;

    public ProductAttributeSetAdapter(Context context, List<AddProductEntity.ListBean.SectionBean.ChildBean> data, int pos, int pos0) {
        super(R.layout.item_product_attribute_set_adapter, data);
        this.mContext = context;
        this.mPos = pos;
        this.mPos0 = pos0;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final AddProductEntity.ListBean.SectionBean.ChildBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        EditText value = helper.getView(R.id.et_value);
        RecyclerView images = helper.getView(R.id.rv_image);
        View add = helper.getView(R.id.img_add);
        // Read at bind time and captured by the add click and the mirror lookup, so both refer to
        // the row's place when it was drawn.
        final int position = helper.getLayoutPosition();

        if ("img".equals(item.getType()) && item.getValue() != null) {
            value.setVisibility(View.GONE);
            images.setVisibility(View.VISIBLE);
            add.setVisibility(View.VISIBLE);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            images.setLayoutManager(manager);
            // The strip gets a copy of the values and is built non-editable, so it shows no delete
            // buttons and cannot change the attribute's list.
            images.setAdapter(new GetImageDorviFenAdapter(mContext, new ArrayList<>(item.getValue()), false));
            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The room left is num minus the pictures already held. For example, num "9"
                    // with 4 pictures gives 5, posted as the string "5"; num "abc" parses to 0, so
                    // nothing is posted.
                    int left = parseInt(item.getNum()) - item.getValue().size();
                    if (left > 0) {
                        EventBus.getDefault().post(new MsgAddProductEvent(1, String.valueOf(left), mPos0, mPos, position));
                    }
                }
            });
        } else {
            value.setVisibility(View.VISIBLE);
            images.setVisibility(View.GONE);
            add.setVisibility(View.GONE);
            List<String> product = productValues(position);
            FormFieldBinder.bind(value, FormFieldBinder.firstOf(item.getValue()),
                    product == null ? null : FormFieldBinder.firstOf(product), item.getTitle(), true);
        }
    }

    /**
     * The values of the same attribute in the product being edited, or null when there is none.
     */
    private List<String> productValues(int position) {
        if (ActivityAddProduct.mEntity == null) {
            return null;
        }
        // The product must have the same arrangement of sections, fields and children as the data
        // here, or this lookup goes out of range.
        return ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos)
                .getChild().get(position).getValue();
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
