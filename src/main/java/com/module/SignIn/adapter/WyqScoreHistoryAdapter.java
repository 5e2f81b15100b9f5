/*
 * Shows each score history record as a row of title, time and score. The score is followed by the
 * 积分 unit, so a score of 5 displays as "5积分".
 */
package com.module.SignIn.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.module.SignIn.entity.WyqScoreHistoryEntity;

import java.util.List;

import org.obvaren.ihuihao.R;

/**
 * 积分历史适配器
 */

public class WyqScoreHistoryAdapter extends BaseQuickAdapter<WyqScoreHistoryEntity.ListBean.RecordListBean> {

    private Context context;

    public WyqScoreHistoryAdapter(Context context, List<WyqScoreHistoryEntity.ListBean.RecordListBean> data) {
        super(R.layout.layout_wyq_score_history, data);
        this.context = context;
    }

    /**
     * The base adapter calls this for each bound row. The title, time and suffixed score are all
     * overwritten, so recycled views carry nothing over from earlier rows.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, WyqScoreHistoryEntity.ListBean.RecordListBean recordListBean) {
        TextView tv_content = baseViewHolder.getView(R.id.tv_content);
        TextView tv_date = baseViewHolder.getView(R.id.tv_time);
        TextView tv_score = baseViewHolder.getView(R.id.tv_score);
        tv_content.setText(recordListBean.getTitle());
        tv_content.setText(recordListBean.getTitle());
        tv_date.setText(recordListBean.getCtime());
        tv_score.setText(recordListBean.getScore() + "积分");
    }
}
