/*
 * Binds each sign-in rule entry to one list row showing a circled score and a date. The circle's
 * style depends on whether that entry is signed. It uses the project's own quick-adapter base,
 * whose convert also receives the row position.
 */
package com.module.SignIn.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.module.SignIn.entity.WyqHomeEntity;

import java.util.List;

import org.obvaren.ihuihao.R;

/**
 * 签到主页适配器
 */

public class WyqHomeAdapter extends BaseQuickAdapter<WyqHomeEntity.ListBean.SignInBean.RuleListBean> {

    /**
     * Kept so convert can resolve color resources.
     */
    private Context context;

    public WyqHomeAdapter(Context context, List<WyqHomeEntity.ListBean.SignInBean.RuleListBean> data) {
        super(context,R.layout.layout_wyq_home, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WyqHomeEntity.ListBean.SignInBean.RuleListBean item, int position) {
        TextView tv_cicle = helper.getView(R.id.tv_cicle);
        TextView tv_date = helper.getView(R.id.tv_time);
        // An is_sign value of "0" gets app_btn text on wyq_circle2, and any other value gets white
        // text on wyq_circle1. Both branches set both properties, so a recycled row never keeps
        // the previous entry's style.
        if (item.getIs_sign().equals("0")) {
            tv_cicle.setTextColor(ContextCompat.getColor(context, R.color.app_btn));
            tv_cicle.setBackgroundResource(R.drawable.wyq_circle2);
        } else {
            tv_cicle.setTextColor(ContextCompat.getColor(context, R.color.app_text_white));
            tv_cicle.setBackgroundResource(R.drawable.wyq_circle1);
        }
        tv_cicle.setText(item.getScore());
        tv_date.setText(item.getDate());
    }
}
