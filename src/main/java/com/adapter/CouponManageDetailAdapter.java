package com.adapter;

import android.content.Context;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.entity.CouponManageDetailEntity;

import java.util.List;

import org.obvaren.ihuihao.R;

/**
 * The fields of a shop coupon (title, value, conditions ...). What is typed is written into the
 * field's value, which the screen sends back whole. Type "3" (an expired coupon) is shown
 * read-only.
 */
public class CouponManageDetailAdapter extends BaseQuickAdapter<CouponManageDetailEntity.ListBean.SectionBean> {
    private String mType;

    public CouponManageDetailAdapter(Context context, List<CouponManageDetailEntity.ListBean.SectionBean> data, String type) {
        super(R.layout.item_form_field_adapter, data);
        this.mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CouponManageDetailEntity.ListBean.SectionBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        EditText value = helper.getView(R.id.et_value);
        FormFieldBinder.bind(value, new FormFieldBinder.Value() {
            @Override
            public String get() {
                return item.getValue();
            }

            @Override
            public void set(String text) {
                item.setValue(text);
            }
        }, item.getPlaceholder(), !"3".equals(mType));
    }
}
