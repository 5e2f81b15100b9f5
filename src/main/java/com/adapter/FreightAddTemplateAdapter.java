/*
 * Shows the sections of a freight template form as rows, each row being one section's list of
 * fields. Each row holds a nested vertical list driven by FreightAddTemplateItemAdapter, and the
 * row position is passed down as the section index.
 */
package com.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.FreightAddTemplateEntity;

import java.util.List;

import org.obvaren.ihuihao.R;

//运费模板
public class FreightAddTemplateAdapter extends BaseQuickAdapter<List<FreightAddTemplateEntity.ListBean.SectionBean>>{


    private Context mContext;
    private FreightAddTemplateItemAdapter mAdapter=null;

    public FreightAddTemplateAdapter(Context context, List<List<FreightAddTemplateEntity.ListBean.SectionBean>> data) {
        super(context, R.layout.rv_freight_template_item, data);
        mContext=context;

    }
    @Override
    protected void convert(BaseViewHolder helper,List<FreightAddTemplateEntity.ListBean.SectionBean> item,final int position) {

        RecyclerView  recyclerView =helper.getView(R.id.rv_view);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // A new inner adapter is created on every bind, and mAdapter keeps only the last one
        // built.
        mAdapter=new FreightAddTemplateItemAdapter(mContext,item,position);

        recyclerView.setAdapter(mAdapter);

    }

}
