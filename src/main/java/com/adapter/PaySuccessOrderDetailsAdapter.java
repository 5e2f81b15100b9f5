/*
 * Binds one row per order group on the payment-success screen: the company name and logo, then
 * three nested vertical lists from the same order detail bean, one each for product_list,
 * other_info and order_info. Each nested list gets a fresh layout manager and adapter on every
 * bind. The contact button passes the company id and name to CommonUtil.ToRongYun, and the company
 * header opens the company page with the id in a Bundle under "id".
 */
package com.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.common.CommonUtil;
import com.common.GoToActivity;
import com.common.ImageLoad;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.PaySuccessOrderDetailsEntity;

import java.util.List;

import org.obvaren.ihuihao.R;

/**
 * 支付成功订单详情适配器
 */
public class PaySuccessOrderDetailsAdapter extends BaseQuickAdapter<PaySuccessOrderDetailsEntity.ListBean.OrderDetailBean> {

    private Context mContext;
    /**
     * These three fields are reassigned on every convert call, so they point only at the nested
     * adapters of the row bound most recently, not at those of every visible row.
     */
    private PaySuccessOrderProductDetailsAdapter mProductAdapter = null;
    private PaySuccessOrderOtherAdapter mOtherAdapter = null;
    private OrderDetails3Adapter mOrderAdapter = null;

    public PaySuccessOrderDetailsAdapter(Context context, List<PaySuccessOrderDetailsEntity.ListBean.OrderDetailBean> data) {
        // The row layout must contain group_name, group_img, llCompany, btn_relation and the three
        // RecyclerViews rv_view, rv_view1 and rv_view2 looked up in convert.
        super(context, R.layout.rv_pay_success_order_details_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final PaySuccessOrderDetailsEntity.ListBean.OrderDetailBean item, final int position) {
        helper.setText(R.id.group_name, item.getCompany_name());
        LinearLayout llCompany = helper.getView(R.id.llCompany);
        Button btn = helper.getView(R.id.btn_relation);
        ImageLoad.getInstance().displayImage((ImageView) helper.getView(R.id.group_img), item.getCompany_logo());

        final RecyclerView recyclerView = helper.getView(R.id.rv_view);
        // Each nested RecyclerView gets its own LinearLayoutManager because one layout manager
        // cannot be attached to two RecyclerViews at once.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        mProductAdapter = new PaySuccessOrderProductDetailsAdapter(mContext, item.getProduct_list());
        recyclerView.setAdapter(mProductAdapter);

        final RecyclerView recyclerView1 = helper.getView(R.id.rv_view1);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext);
        recyclerView1.setLayoutManager(linearLayoutManager1);
        // Unlike the other two nested adapters, this one takes no Context, because it extends the
        // com.chad BaseQuickAdapter rather than the com.custom one.
        mOtherAdapter = new PaySuccessOrderOtherAdapter(item.getOther_info());
        recyclerView1.setAdapter(mOtherAdapter);

        final RecyclerView recyclerView2 = helper.getView(R.id.rv_view2);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext);
        recyclerView2.setLayoutManager(linearLayoutManager2);
        mOrderAdapter = new OrderDetails3Adapter(mContext, item.getOrder_info());
        recyclerView2.setAdapter(mOrderAdapter);

        // 联系商家
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.ToRongYun(mContext, item.getCompany_id(), item.getCompany_name());
            }
        });

        // 进入商家主页
        llCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getCompany_id());
                GoToActivity.gotoCompany(mContext, bundle);
            }
        });
    }
}
