package com.adapter;

import android.content.Context;

import com.entity.SeckillGoodsEntity;

import java.util.List;

import org.obvaren.ihuihao.R;

import seckill.java.adapter.SeckillProductAdapter;

/**
 * The time-limited offers list. It shows the same flash-sale goods as SeckillProductAdapter, under
 * the name the time-limit screen uses, as cards that fit the screen's two-column grid.
 */
public class TimeLimitAdapter extends SeckillProductAdapter {

    public TimeLimitAdapter(Context context, List<SeckillGoodsEntity.ListBean.SeckillGoodsListBean> data) {
        super(context, data);
        mLayoutResId = R.layout.rv_time_limit_item;
    }
}
