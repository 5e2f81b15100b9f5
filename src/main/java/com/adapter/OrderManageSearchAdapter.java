/*
 * Binds one order-search result row: header text, a nested list of product views, and one action
 * panel chosen by the order's main_status. Each bind first hides all status panels, shows the one
 * matching the status, and attaches click listeners only to that panel's buttons. Each listener
 * captures the order bean, its id and the bind position, and forwards to the presenter's dialogs,
 * to CommonUtil.ToRongYun for buyer chat, or to another screen through StartActivity. The string
 * list given to the constructor is shared by the close dialog and by the detail screen opened from
 * the product area.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.activity.ActivityLogistics;
import com.activity.ActivityOrderDelivery;
import com.activity.ActivityOrderManageDetail;
import com.activity.ActivityRefuseRefund;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUtil;
import com.common.ImageLoad;
import com.entity.OrderManagerEntity;
import com.telbelix.presenter.OrderManageSearchPresenter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.obvaren.ihuihao.R;

/**
 * 订单管理搜索适配器
 */
public class OrderManageSearchAdapter extends BaseQuickAdapter<OrderManagerEntity.ListBean.OrderListBean> {
    /**
     * The context inflates the product views, builds image loaders and starts the screens.
     */
    private Context context;
    private OrderManageSearchPresenter mPresenter;
    /**
     * Kept by reference; the product-area tap casts it to ArrayList, so the caller must supply an
     * ArrayList or that tap throws ClassCastException.
     */
    private List<String> list=new ArrayList<>();

    public OrderManageSearchAdapter(Context context, OrderManageSearchPresenter mPresenter,List<OrderManagerEntity.ListBean.OrderListBean> mList, List<String> list) {
        super(R.layout.recyclerview_ordermanager_item, mList);
        this.context=context;
        this.mPresenter=mPresenter;
        this.list=list;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final OrderManagerEntity.ListBean.OrderListBean orderManagerEntity) {
        // Captured here and used by every presenter call below, so the presenter gets the row's
        // position as of this bind.
        final int position=baseViewHolder.getLayoutPosition();
        final String id=  orderManagerEntity.getId();
        TextView name=(TextView) baseViewHolder.getView(R.id.name);
        TextView time=(TextView) baseViewHolder.getView(R.id.time);
        TextView status=(TextView) baseViewHolder.getView(R.id.status);
        TextView order=(TextView) baseViewHolder.getView(R.id.order);
        LinearLayout lin_product=(LinearLayout) baseViewHolder.getView(R.id.lin_product);
        TextView tv_price=(TextView) baseViewHolder.getView(R.id.tv_money);

        // Each status panel holds its own set of buttons, so a status shows only the actions wired
        // for it.
        LinearLayout lin_waitpay=  (LinearLayout)baseViewHolder.getView(R.id.lin_waitpay);    //待付款
        LinearLayout lin_waitpay_changeprice= (LinearLayout)baseViewHolder.getView(R.id.lin_waitpay_changeprice);  //改价格
        LinearLayout lin_waitpay_close= (LinearLayout)baseViewHolder.getView(R.id.lin_waitpay_close);  //关闭交易
        LinearLayout lin_waitpay_edit= (LinearLayout)baseViewHolder.getView(R.id.lin_waitpay_edit);  //备注
        LinearLayout lin_waitpay_contact= (LinearLayout)baseViewHolder.getView(R.id.lin_waitpay_contact);  //联系买家

        LinearLayout lin_waitdelivery= (LinearLayout)baseViewHolder.getView(R.id.lin_waitdelivery);  //待发货
        LinearLayout lin_waitdelivery_delivery= (LinearLayout)baseViewHolder.getView(R.id.lin_waitdelivery_delivery);  //订单发货
        LinearLayout lin_waitdelivery_edit= (LinearLayout)baseViewHolder.getView(R.id.lin_waitdelivery_edit);  //备注
        LinearLayout lin_waitdelivery_contact= (LinearLayout)baseViewHolder.getView(R.id.lin_waitdelivery_contact);  //联系买家

        LinearLayout lin_delivered= (LinearLayout)baseViewHolder.getView(R.id.lin_delivered);  //已发货
        LinearLayout lin_delivered_edit= (LinearLayout)baseViewHolder.getView(R.id.lin_delivered_edit);  //备注
        LinearLayout lin_delivered_logistics= (LinearLayout)baseViewHolder.getView(R.id.lin_delivered_logistics);  //物流信息

        LinearLayout lin_waitcomment= (LinearLayout)baseViewHolder.getView(R.id.lin_waitcomment);  //待评价
        LinearLayout lin_waitcomment_edit= (LinearLayout)baseViewHolder.getView(R.id.lin_waitcomment_edit);  //备注
        LinearLayout lin_waitcomment_tips= (LinearLayout)baseViewHolder.getView(R.id.lin_waitcomment_tips);  //提醒评价

        LinearLayout lin_waitservice= (LinearLayout)baseViewHolder.getView(R.id.lin_waitservice);  //待售后
        TextView lin_waitservice_agree_tv= (TextView)baseViewHolder.getView(R.id.lin_waitservice_agree_tv);  //同意退款/同意退货
        LinearLayout lin_waitservice_agree= (LinearLayout)baseViewHolder.getView(R.id.lin_waitservice_agree);  //同意退款/同意退货
        LinearLayout lin_waitservice_refuse= (LinearLayout)baseViewHolder.getView(R.id.lin_waitservice_refuse);  //拒绝退款/拒绝退货或寄回商品
        LinearLayout lin_waitservicecontact= (LinearLayout)baseViewHolder.getView(R.id.lin_waitservicecontact);  //联系买家

        LinearLayout lin_closed= (LinearLayout)baseViewHolder.getView(R.id.lin_closed);  //关闭订单/取消订单
        LinearLayout lin_closed_edit= (LinearLayout)baseViewHolder.getView(R.id.lin_closed_edit);  //备注

        // Every panel is hidden first because rows are recycled; without this a reused row could
        // show a previous order's panel together with the current one.
        lin_waitpay.setVisibility(View.GONE);
        lin_waitdelivery.setVisibility(View.GONE);
        lin_delivered.setVisibility(View.GONE);
        lin_waitcomment.setVisibility(View.GONE);
        lin_waitservice.setVisibility(View.GONE);
        lin_delivered.setVisibility(View.GONE);
        lin_closed.setVisibility(View.GONE);


        // main_status is compared as a string, and a null value throws NullPointerException. A
        // status outside 0 to 6 and 9, such as "7", leaves every panel hidden.
        if (orderManagerEntity.getMain_status().equals("0")){     //待付款
            lin_waitpay.setVisibility(View.VISIBLE);    //待付款
            lin_waitpay_changeprice.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The display amount is pay_amount rounded to two decimals, for example "8.5"
                    // shows as "8.50", while the raw string is passed too. Non-numeric pay_amount
                    // throws NumberFormatException.
                    DecimalFormat df = new DecimalFormat("######0.00");
                    Double price= Double.valueOf(orderManagerEntity.getPay_amount());
                    mPresenter.showDialogChangePrice(1,position,id,df.format(price),orderManagerEntity.getPay_amount());
                }
            });  //改价格
            lin_waitpay_close.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPresenter.showDialogClose(2,position,id,list);
                }
            }); //关闭订单
            lin_waitpay_edit.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPresenter.showDialogEdit(3,position,id,orderManagerEntity.getRemarks());
                }
            });  //备注订单
            lin_waitpay_contact.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommonUtil.ToRongYun(context,orderManagerEntity.getCompany_id(),orderManagerEntity.getCompany_name());
                }
            });  //联系买家
        }else if (orderManagerEntity.getMain_status().equals("1")){    //待发货
            lin_waitdelivery.setVisibility(View.VISIBLE);    //待发货
            // Only the order id is sent to the delivery screen here, with no "type" extra.
            lin_waitdelivery_delivery.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle=new Bundle();
                    bundle.putString("id",orderManagerEntity.getId());
                    StartActivity(ActivityOrderDelivery.class,bundle);
                }
            });  //订单发货
            lin_waitdelivery_edit.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPresenter.showDialogEdit(3,position,id,orderManagerEntity.getRemarks());
                }
            });  //备注
            lin_waitdelivery_contact.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommonUtil.ToRongYun(context,orderManagerEntity.getCompany_id(),orderManagerEntity.getCompany_name());
                }
            });  //联系买家
        }else if (orderManagerEntity.getMain_status().equals("2")){    //已发货
            lin_delivered.setVisibility(View.VISIBLE);    //已发货

            lin_delivered_edit.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPresenter.showDialogEdit(3,position,id,orderManagerEntity.getRemarks());
                }
            });   //备注
            // The logistics screen receives only the order id.
            lin_delivered_logistics.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id",id);
                    StartActivity(ActivityLogistics.class,bundle);
                }
            });   //物流信息
        }else if (orderManagerEntity.getMain_status().equals("3")){    //待评价
            lin_waitcomment.setVisibility(View.VISIBLE);    //待评价
            lin_waitcomment_edit.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPresenter.showDialogEdit(3,position,id,orderManagerEntity.getRemarks());
                }
            });  //备注
            lin_waitcomment_tips.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Code 7 is the same remind-comment code the details adapter uses.
                    mPresenter.tips(7,position,id);
                }
            });  //提醒评价
        }else if (orderManagerEntity.getMain_status().equals("4")){    //申请退款
            // Status 4 and status 6 share the after-sale panel and tell their cases apart by the
            // agree button's label and action.
            lin_waitservice.setVisibility(View.VISIBLE);    //待售后

            // The label comes from string resources, so it changes with the app's locale.
            lin_waitservice_agree_tv.setText(mContext.getString(R.string.tips_agree_dakuang));
            lin_waitservice_agree.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The agree tap parses pay_amount, which must be numeric, and opens the refund
                    // dialog with code 8.
                    Double price= Double.valueOf(orderManagerEntity.getPay_amount());
                    mPresenter.showDialogEditRefund(8,position,id,price);
                }
            });  //同意退款/同意退货

            // Status 4 offers no refuse action; status 6 makes the button visible again.
            lin_waitservice_refuse.setVisibility(View.GONE);

            lin_waitservicecontact.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommonUtil.ToRongYun(context,orderManagerEntity.getCompany_id(),orderManagerEntity.getCompany_name());
                }
            });  //联系买家
        }else if (orderManagerEntity.getMain_status().equals("6")){    //申请退货
            lin_waitservice.setVisibility(View.VISIBLE);    //待售后
            lin_waitservice.setVisibility(View.VISIBLE);    //待售后
            // In the return case, agree opens the generic tips dialog under code 5 with an empty
            // message instead of a refund amount.
            lin_waitservice_agree_tv.setText(mContext.getString(R.string.tips_agree_refund));
            lin_waitservice_agree.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPresenter.showDialogTips(5,position,id,"");
                }
            });  //同意退款/同意退货

            // a recycled row may still have the refuse button hidden
            lin_waitservice_refuse.setVisibility(View.VISIBLE);
            lin_waitservice_refuse.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id",id);
                    StartActivity(ActivityRefuseRefund.class,bundle);
                }
            });  //拒绝退款/拒绝退货或寄回商品

            lin_waitservicecontact.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommonUtil.ToRongYun(context,orderManagerEntity.getCompany_id(),orderManagerEntity.getCompany_name());
                }
            });  //联系买家
        }else if (orderManagerEntity.getMain_status().equals("5")||orderManagerEntity.getMain_status().equals("9")){    //已关闭
            lin_closed.setVisibility(View.VISIBLE);    //已关闭
            lin_closed_edit.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPresenter.showDialogEdit(3,position,id,orderManagerEntity.getRemarks());
                }
            }); //备注
        }

        // The header fields are filled for every status, including those that show no panel.
        name.setText(orderManagerEntity.getCompany_name());
        status.setText(orderManagerEntity.getStatus());
        time.setText(orderManagerEntity.getCreated_at());
        order.setText(orderManagerEntity.getId());
        tv_price.setText(orderManagerEntity.getOrder_bottom());
        // Clearing first is required because the row may be recycled; otherwise products from
        // earlier binds would pile up under the new order.
        lin_product.removeAllViews();
        // A null goods list throws NullPointerException. An empty list leaves the product area
        // blank, but it still opens the detail screen when tapped.
        for (int i = 0; i < orderManagerEntity.getGoods_list().size(); i++) {
            // Inflated with no parent, so the item's root layout parameters are not applied until
            // addView gives it this container's defaults.
            View view_product = LayoutInflater.from(context).inflate(R.layout.recyclerview_item_order_product, null);
            ImageView product_img= (ImageView) view_product.findViewById(R.id.img_child);
            TextView product_name= (TextView) view_product.findViewById(R.id.child_name);
            TextView product_type= (TextView) view_product.findViewById(R.id.child_type);
            TextView product_price= (TextView) view_product.findViewById(R.id.child_price);
            TextView product_count= (TextView) view_product.findViewById(R.id.child_count);
            OrderManagerEntity.ListBean.OrderListBean.GoodsListBean bean= orderManagerEntity.getGoods_list().get(i);
            LoadImage(product_img,bean.getGoods_img());
            product_name.setText(bean.getGoods_title());
            product_type.setText(bean.getSpec_info());
            // The price is shown as sent, with no reformatting; "¥ " and "×" are only display
            // prefixes.
            product_price.setText("¥ "+bean.getGoods_price());
            product_count.setText("×"+bean.getBuy_num());
            lin_product.addView(view_product);
        }

        // Tapping the product area opens the detail screen with the order id, the shared reason
        // list and the amount paid.
        lin_product.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("id", orderManagerEntity.getId());
                // The detail screen gets the same list instance that backs the close dialog, cast
                // to ArrayList.
                bundle.putStringArrayList("reasonlist",(ArrayList<String>) list);
                bundle.putString("pay_price", orderManagerEntity.getPay_amount());
                StartActivity(ActivityOrderManageDetail.class, bundle);
            }
        });

    }
    /**
     * 加载图片
     */
    protected void LoadImage(ImageView imageView, String url) {
        // A new ImageLoad is created for each product image; loading is delegated entirely to its
        // displayImage.
        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(imageView, url);
    }

    /**
     * 跳转界面
     */
    protected void StartActivity(Class<?> cls, Bundle bundle) {
        // Starts the screen from the context passed to the constructor, with the Bundle copied
        // into the Intent's extras.
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
