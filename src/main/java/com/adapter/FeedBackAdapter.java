/*
 * Shows feedback form sections as rows, each row being one section's list of fields. Each row
 * holds a nested vertical list driven by FeedBackItemAdapter, and the row position is passed down
 * as the section index.
 */
package com.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.FeedBackEntity;

import java.util.List;

import org.obvaren.ihuihao.R;

public class FeedBackAdapter  extends BaseQuickAdapter<List<FeedBackEntity.ListBean.SectionBean>>{


    private Context mContext;
    private FeedBackItemAdapter mAdapter=null;

    public FeedBackAdapter(Context context, List<List<FeedBackEntity.ListBean.SectionBean>> data) {
        super(context, R.layout.feedback_item, data);
        mContext=context;

    }
    @Override
    protected void convert(BaseViewHolder helper,List<FeedBackEntity.ListBean.SectionBean> item,final int position) {

        RecyclerView  recyclerview =helper.getView(R.id.rv_view);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // A new inner adapter and layout manager are built on every bind, and mAdapter keeps only
        // the most recently built adapter.
        mAdapter=new FeedBackItemAdapter(mContext,item,position);
        recyclerview.setAdapter(mAdapter);

    }

}
