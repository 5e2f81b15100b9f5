package com.adapter;

import android.content.Context;
import android.widget.EditText;

import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.FreightAddTemplateEntity;

import java.util.List;

import org.obvaren.ihuihao.R;

/**
 * The fields of one section (index pos) of a freight template. What is typed is written straight
 * into the field's value, so the section index is not needed to find it.
 */
public class FreightAddTemplateItemAdapter extends BaseQuickAdapter<FreightAddTemplateEntity.ListBean.SectionBean> {
    public FreightAddTemplateItemAdapter(Context context, List<FreightAddTemplateEntity.ListBean.SectionBean> data, int pos) {
        super(context, R.layout.item_form_field_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final FreightAddTemplateEntity.ListBean.SectionBean item, int position) {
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
        }, item.getPlaceholder(), true);
    }
}
