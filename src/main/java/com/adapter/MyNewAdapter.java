/*
 * Renders the sections of a profile page, each row being a title, an optional link row and a
 * nested RecyclerView. convert picks the nested layout manager and item layout from the section
 * type and builds a fresh MyNewItemAdapter for it. A member_info section instead gets a
 * MyNewInfoAdapter over the whole section list plus the entity, and that adapter draws only the
 * member_info entries. Clicks on the link row go through initClick, which acts only on the
 * all_order href.
 */
package com.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.activity.ActivityOrder;
import com.common.CommonUtil;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.MyNewEntity;

import java.util.List;

import org.obvaren.ihuihao.R;

public class MyNewAdapter extends BaseQuickAdapter<MyNewEntity.ListBean.SectionBean> {
    private Context mContext;
    private MyNewItemAdapter mAdapter = null;
    /**
     * Same list that is passed to super; it is kept here so a member_info section can hand every
     * section to MyNewInfoAdapter.
     */
    List<MyNewEntity.ListBean.SectionBean> mData;
    private MyNewEntity mEntity;

    public MyNewAdapter(Context context, List<MyNewEntity.ListBean.SectionBean> datas,MyNewEntity entity) {
        super(context, R.layout.rv_my_new_item, datas);
        mContext=context;
        mData=datas;
        mEntity=entity;

    }

    @Override
    protected void convert(final BaseViewHolder helper, final MyNewEntity.ListBean.SectionBean item, int position) {
        //keep this holder out of the recycle pool
        helper.setIsRecyclable(false);

        TextView tvTitle = (TextView) helper.getView(R.id.tv_title);
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.rv_view);
        TextView tvlins = (TextView) helper.getView(R.id.tv_lins);
        TextView tvlin = (TextView) helper.getView(R.id.tv_lin);


        tvTitle.setText(item.getSection_title());

        LinearLayout llitem = (LinearLayout) helper.getView(R.id.ll_item);
        TextView tv_name = (TextView) helper.getView(R.id.tv_name);
        tv_name.setText(item.getSection_sub().toString());
        ImageView iv_arrows = (ImageView) helper.getView(R.id.iv_arrows);
        if (!item.getSection_sub().equals("")) {
            iv_arrows.setVisibility(View.VISIBLE);
        }
        // The first branch is empty: a positive integer section_bottom such as "3" keeps both
        // dividers and the link row, while "" or "0" hides all three. A non-empty value that is
        // not an integer makes Integer.valueOf throw NumberFormatException.
        if (!item.getSection_bottom().equals("") && Integer.valueOf(item.getSection_bottom()) > 0) {
        } else {
            tvlins.setVisibility(View.GONE);
            tvlin.setVisibility(View.GONE);
            llitem.setVisibility(View.GONE);
        }
        // An empty title also hides the title, the link row and tvlin, whatever section_bottom
        // said; tvlins is left as set above.
        if(item.getSection_title().equals("")){
            tvTitle.setVisibility(View.GONE);
            llitem.setVisibility(View.GONE);
            tvlin.setVisibility(View.GONE);
        }
        // A type matched by none of the branches below leaves the nested RecyclerView without a
        // layout manager or adapter from this bind.
        if (item.getSection_type().equals("row_five")) {
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
            mAdapter = new MyNewItemAdapter(mContext, R.layout.rv_my_new_item_row_five_item, item.getSection_items(),"我的订单");
            recyclerView.setAdapter(mAdapter);
        } else if (item.getSection_type().equals("row_four")) {
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
            mAdapter = new MyNewItemAdapter(mContext, R.layout.rv_my_new_item_row_four_item, item.getSection_items(),"常用工具");
            recyclerView.setAdapter(mAdapter);
        } else if (item.getSection_type().equals("row_five_text")) {
            // The span count equals the item count, so all items share one row; for example, 4
            // items give 4 columns. GridLayoutManager rejects a span count of 0, so this type
            // needs at least one item.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, item.getSection_items().size()));
            mAdapter = new MyNewItemAdapter(mContext, R.layout.rv_my_new_item_row_five_text_item, item.getSection_items(),"我的钱包");
            recyclerView.setAdapter(mAdapter);
        } else if (item.getSection_type().equals("member_info")) {
            tvTitle.setVisibility(View.GONE);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            // This local variable shadows the field, so binding this section leaves mAdapter
            // unchanged.
            MyNewInfoAdapter mAdapter;
            // An empty background image picks the plain member layout; otherwise the layout with a
            // background is used.
            if(item.getSection_bgimg().equals("")){
                 mAdapter = new MyNewInfoAdapter(mContext, R.layout.rv_my_new_item_member_info_item, mData,mEntity);
            }else {
                 mAdapter = new MyNewInfoAdapter(mContext, R.layout.rv_my_new_item_member_info_bg_item, mData,mEntity);
            }
            recyclerView.setAdapter(mAdapter);
        } else if (item.getSection_type().equals("row_two")) {
            recyclerView.setLayoutManager(new GridLayoutManager(mContext,2));
            // The first item's bgimg decides the layout for the whole row; with no items, no
            // adapter is set at all.
            if(item.getSection_items().size()>0){
                if(item.getSection_items().get(0).getBgimg().equals("")){
                    mAdapter = new MyNewItemAdapter(mContext, R.layout.rv_my_new_item_row_two_item, item.getSection_items(),"我的主页");
                }else {
                    mAdapter = new MyNewItemAdapter(mContext, R.layout.rv_my_new_item_two_bg_item, item.getSection_items(),"我的主页有背景");
                }
                recyclerView.setAdapter(mAdapter);
            }

        } else if (item.getSection_type().equals("row_three")) {
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            mAdapter = new MyNewItemAdapter(mContext, R.layout.rv_my_new_item_row_three_item, item.getSection_items(),"我的店铺");
            recyclerView.setAdapter(mAdapter);
        } else if (item.getSection_type().equals("column")) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mAdapter = new MyNewItemAdapter(mContext, R.layout.rv_my_new_item_row_one_item, item.getSection_items(),"测试入口");
            recyclerView.setAdapter(mAdapter);
        }else if (item.getSection_type().equals("quit")) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mAdapter = new MyNewItemAdapter(mContext, R.layout.rv_my_new_item_row_single_text_item, item.getSection_items(),"quit");
            recyclerView.setAdapter(mAdapter);
        }

        llitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is ignored whenever CommonUtil.onClick() returns true.
                if(!CommonUtil.onClick()){
                    initClick(item);
                }
            }
        });
    }

    /**
     * Only the all_order href is handled; any other href makes the click do nothing.
     */
    private void initClick(MyNewEntity.ListBean.SectionBean item) {
        if(item.getSection_href().equals("all_order")){
            StartActivity(ActivityOrder.class);
        }
    }

}
