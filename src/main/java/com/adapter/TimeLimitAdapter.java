package com.adapter;

import android.content.Context;

import com.entity.SeckillGoodsEntity;

import java.util.List;

import seckill.java.adapter.SeckillProductAdapter;

/**
 * The time-limited offers list. It shows the same flash-sale goods as SeckillProductAdapter, under
 * the name the time-limit screen uses.
 */
public class TimeLimitAdapter extends SeckillProductAdapter {

    public TimeLimitAdapter(Context context, List<SeckillGoodsEntity.ListBean.SeckillGoodsListBean> data) {
        super(context, data);
    }
}
