/*
 * Shows one group-buy order and the actions allowed on it. onCreate reads the order id and calls
 * initData, whose GET response comes back to responseSucceed as type 0; that parses it into
 * mEntity and calls setData, which fills the views and then initOperation to choose the buttons
 * from the group, main and rights status strings. Confirm receipt posts as type 1, and a
 * successful reply reloads the detail, as does an EventBus "refresh" event. Each reload re-runs
 * setData and initOperation over the same views, so both must rebuild or reset whatever they
 * change.
 */
package group.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import calneto.java.entity.DetermineOrderPaymentListEntity;

import com.activity.ActivityApplySubmit;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.common.CommonUtil;
import com.common.Constant;
import com.common.ImageLoad;
import com.common.PayUtils;
import com.common.UserUtil;
import com.custom.CustomDialog;
import com.google.gson.Gson;
import com.telbelix.presenter.SharePresenter;

import group.entity.GroupOrderDetailEntity;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import talrenia.java.activity.EvaluationListActivity;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityGroupOrderDetailBinding;

@SuppressWarnings("unchecked")
public class ActivityGroupOrderDetail extends BaseActivity implements IHttpRequest {

    private ActivityGroupOrderDetailBinding mBinding;
    private GroupOrderDetailEntity mEntity;
    /**
     * Order id from the "id" intent extra; it goes into every request URL and into the extras for
     * the refund, evaluation and group-state screens.
     */
    private String id;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_group_order_detail);
        // The loading indicator started here is stopped in both responseSucceed and
        // requestFailure.
        startLoad(0);
        // Must be read before initData, because the request URL concatenates it.
        id = getIntent().getStringExtra("id");
        initToolBar(mBinding.toolbar);
        initData();
        // Registration is balanced by the unregister in onDestroy, so a finished screen stops
        // receiving refresh events.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initData() {
        // Type 0 tags this request so that responseSucceed parses it as the order detail.
        httpGetRequest(this, Constant.getAppId(context) + "/group/order_item/" + id + "?token=" + UserUtil.getToken(context), null, null, 0);
    }

    /**
     * Receives every object posted on the default bus; only the exact string "refresh" triggers a
     * reload.
     */
    public void onEventMainThread(Object object) {
        if ("refresh".equals(object))
            initData();
    }

    @Override
    public void responseSucceed(int type, String result, Object call) {
        stopLoad();
        try {
            JSONObject j = new JSONObject(result);
            // Only the code string "40000" counts as success; any other code just toasts the
            // server's hint. A missing "code" or "hint" key throws JSONException, handled below.
            if (j.getString("code").equals("40000")) {
                if (type == 0) {
                    // The same response text is parsed a second time with fastjson into the typed
                    // entity that setData reads.
                    mEntity = JSON.parseObject(result, GroupOrderDetailEntity.class);
                    setData();
                }
                // Type 1 is the confirm-receipt POST; reloading afterwards lets initOperation
                // redraw the buttons for the new status.
                if (type == 1) {
                    Toast(j.getString("hint"));
                    initData();
                }
            } else
                Toast(j.getString("hint"));
        } catch (JSONException e) {
            // Malformed JSON or a missing key ends up here with a generic toast, and the view is
            // left as it was.
            e.printStackTrace();
            Toast("网络错误");
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        Toast("网络错误");
    }

    private void setData() {
        // The layout's data variable gets the list bean; the views below are filled by hand.
        mBinding.setData(mEntity.getList());

        //首个商品
        GroupOrderDetailEntity.ListBean.OrderDetailBean.ProductListBean bean = mEntity.getList().getOrder_detail().getProduct_list().get(0);

        // Only the first entry of product_list is displayed, so the list must hold at least one
        // product.
        ImageLoad.glideL(context, mBinding.imgGroupTopStatus, mEntity.getList().getOrder_status_pic());
        ImageLoad.glideL(context, mBinding.imgGoods, bean.getGoods_img());
        mBinding.tvGoodsTitle.setText(bean.getGoods_title());
        mBinding.tvGoodsAttr.setText(bean.getSpec_info());
        mBinding.tvGoodsNum.setText("x" + bean.getBuy_num());
        mBinding.tvCurPrice.setText(bean.getGoods_price());
        mBinding.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mBinding.tvOldPrice.setText(bean.getGoods_oprice());

        //其他信息
        List<GroupOrderDetailEntity.ListBean.OrderDetailBean.OtherInfoBean> otherInfoBean = mEntity.getList().getOrder_detail().getOther_info();
        try {
            // other_info is read crosswise: entry 1 fills the left and first middle views, entry 0
            // fills the second middle and right views. With only one entry, get(1) throws first,
            // so none of the four views are set.
            mBinding.tvOtherInfoLeft.setText(otherInfoBean.get(1).getOther_left());
            mBinding.tvOtherInfoMiddle1.setText(otherInfoBean.get(1).getOther_right());
            mBinding.tvOtherInfoMiddle2.setText(otherInfoBean.get(0).getOther_left());
            mBinding.tvOtherInfoRight.setText(otherInfoBean.get(0).getOther_right());
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        // Opens a chat with the seller, using the company id and name from order_detail.
        mBinding.llContactService.setOnClickListener(v -> CommonUtil.ToRongYun(context, mEntity.getList().getOrder_detail().getCompany_id(), mEntity.getList().getOrder_detail().getCompany_name()));

        mBinding.llCallPhone.setOnClickListener(v -> {
            String tel = mEntity.getList().getMobile();
            // An empty mobile number makes the click do nothing.
            if (tel.length() == 0)
                return;
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // ACTION_DIAL with a tel: URI opens the dialer with the number filled in; it does not
            // place the call.
            Uri data = Uri.parse("tel:" + tel);
            intent.setData(data);
            startActivity(intent);
        });

        //添加订单信息
        mBinding.llOrderInfoContainer.removeAllViews();
        //首行
        View firstLine = View.inflate(context, R.layout.group_order_detail_order_num_layout, null);
        // The container is cleared just above, so a reload after refresh does not stack duplicate
        // rows.
        TextView orderNum = (TextView) firstLine.findViewById(R.id.order_num);
        // order_info entry 0 is shown as the order number with a copy button. Entries 1 onward
        // become plain rows below it, so a four-entry list gives one header row and three rows.
        orderNum.setText(mEntity.getList().getOrder_info().get(0));
        TextView tvCopy = (TextView) firstLine.findViewById(R.id.tv_copy);
        tvCopy.setOnClickListener(v -> {
            // Copies whatever the order number view shows at click time.
            CommonUtil.copy(orderNum.getText().toString(), context);
            Toast("复制成功");
        });
        mBinding.llOrderInfoContainer.addView(firstLine);
        // One LayoutParams with a 5dp top margin is shared by every added row.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = CommonUtil.dip2px(context, 5);
        for (int i = 1; i < mEntity.getList().getOrder_info().size(); i++) {
            TextView orderDetail = new TextView(context);
            orderDetail.setText(mEntity.getList().getOrder_info().get(i));
            mBinding.llOrderInfoContainer.addView(orderDetail, layoutParams);
        }

        //判断操作按钮
        initOperation();
    }

    private void initOperation() {
        String groupstatus = mEntity.getList().getGroup_status();//拼团订单状态
        String rightsStatus = mEntity.getList().getRights_status();//退款订单状态
        String mainStatus = mEntity.getList().getMain_status();
        // The logistics row is hidden for main status 0, 1 or 5 and shown for any other value.
        if (mainStatus.equals("0") || mainStatus.equals("1") || mainStatus.equals("5")) {
            mBinding.relLogistic.setVisibility(View.GONE);
        } else {
            mBinding.relLogistic.setVisibility(View.VISIBLE);
        }

        // Reset to visible on each pass because a previous status may have hidden them.
        mBinding.relOperation.setVisibility(View.VISIBLE);
        mBinding.btnOperation2.setVisibility(View.VISIBLE);
        // Group statuses 0 to 2 share one branch; status 0 hides the whole operation row.
        if (groupstatus.equals("0") || groupstatus.equals("1") || groupstatus.equals("2")) {

            if (groupstatus.equals("0")) {
                mBinding.relOperation.setVisibility(View.GONE);
            } else {
                mBinding.relOperation.setVisibility(View.VISIBLE);
            }

            // Main status 0 turns the button into a pay action; any other main status turns it
            // into an invite-to-group share.
            if (mainStatus.equals("0")) {
                //待支付
                PayUtils payUtils = new PayUtils(context, "group_order_detail");
                mBinding.btnOperation2.setText("去支付");
                // The click sends a separate GET, tagged 2, to order/pending_pay with its own
                // listener, so the reply never reaches this activity's responseSucceed. On success
                // the payment_list is re-serialized with Gson and handed to PayUtils with the
                // order id.
                mBinding.btnOperation2.setOnClickListener(v -> OkHttp.GetRequest(new IHttpRequest() {
                    @Override
                    public void responseSucceed(int type, String result, Object call) {
                        com.alibaba.fastjson.JSONObject j = JSON.parseObject(result);
                        // Written as a constant-first comparison, so a missing code counts as
                        // failure instead of throwing.
                        if (!"40000".equals(j.getString("code"))) {
                            Toast(j.getString("hint"));
                            return;
                        }
                        DetermineOrderPaymentListEntity entity = JSON.parseObject(result, DetermineOrderPaymentListEntity.class);
                        payUtils.initDetermineOrder(new Gson().toJson(entity.getList().getPayment_list()), id, "order/pending_pay");
                    }

                    @Override
                    public void requestFailure(Request request, IOException e) {
                    }
                }, "order/pending_pay?order_id=" + id + "&token=" + UserUtil.getToken(context)+ "&project_id=" + Constant.getProjectId(context), null, null, 2));
            } else {
                // The share gets the title from shareInfo, an empty second argument, and the share
                // URL passed twice.
                mBinding.btnOperation2.setText(getString(R.string.tips_invite_group));
                //邀请好友拼团
                mBinding.btnOperation2.setOnClickListener(v -> {
                    SharePresenter share = new SharePresenter(context);
                    share.initShare(mEntity.getList().getShareInfo().getShareTitle(), "", mEntity.getList().getShareInfo().getShareUrl(), mEntity.getList().getShareInfo().getShareUrl(), false);
                });
            }
            // Refund is offered only while rights status is 0; any other value hides it in this
            // branch.
            if (rightsStatus.equals("0")) {
                mBinding.tvOperation1.setVisibility(View.VISIBLE);
                mBinding.tvOperation1.setText("申请退款");
                mBinding.tvOperation1.setOnClickListener(v -> applyRefund());
            } else {
                mBinding.tvOperation1.setVisibility(View.GONE);
            }

        } else if (groupstatus.equals("3")) {
            // Group status 3: with rights status 0, main status 2 offers confirm receipt, 3 offers
            // evaluation, and anything else hides the main button.
            mBinding.tvOperation1.setVisibility(View.VISIBLE);
            if (rightsStatus.equals("0")) {
                mBinding.tvOperation1.setText("申请退款");
                mBinding.tvOperation1.setOnClickListener(v -> applyRefund());
                if (mainStatus.equals("2")) {
                    mBinding.btnOperation2.setText(getString(R.string.tips_confirm_receipt));
                    mBinding.btnOperation2.setOnClickListener(v -> confirmReceive());
                } else if (mainStatus.equals("3")) {
                    mBinding.btnOperation2.setText("立即评价");
                    mBinding.btnOperation2.setOnClickListener(v -> {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", id);
                        bundle.putString("companyid", mEntity.getList().getOrder_detail().getCompany_id());
                        CommonUtil.StartActivity(context, EvaluationListActivity.class, bundle);
                    });
                } else
                    mBinding.btnOperation2.setVisibility(View.GONE);
            } else {
                // Rights statuses 1 to 4 each set a label. Any other value keeps whatever text the
                // view already held.
                if (rightsStatus.equals("1")) {
                    mBinding.tvOperation1.setText("退款申请中");
                } else if (rightsStatus.equals("2")) {
                    mBinding.tvOperation1.setText("退款中");
                } else if (rightsStatus.equals("3")) {
                    mBinding.tvOperation1.setText("拒绝退款");
                } else if (rightsStatus.equals("4")) {
                    mBinding.tvOperation1.setText("退款完成");
                }
                mBinding.btnOperation2.setVisibility(View.GONE);
                // Replaces any refund listener set on an earlier pass, so the label no longer
                // opens the refund form.
                mBinding.tvOperation1.setOnClickListener(v -> {

                });
            }
        } else if (groupstatus.equals("5")) {
            // Group status 5 hides the whole operation row.
            mBinding.relOperation.setVisibility(View.GONE);
            mBinding.btnOperation2.setVisibility(View.GONE);

        } else if (groupstatus.equals("4") || groupstatus.equals("6")) {
            // Statuses 4 and 6 hide the main button; 6 also hides the group-detail link. A group
            // status outside 0 to 6 leaves the button visible from the reset above.
            if (groupstatus.equals("6"))
                mBinding.tvSeeGroupDetail.setVisibility(View.GONE);
            mBinding.btnOperation2.setVisibility(View.GONE);
        }

        // The listener is set on every pass, even when the link is hidden; it passes the order id
        // and the first product's goods id.
        mBinding.tvSeeGroupDetail.setOnClickListener(v -> {
            Intent intent = new Intent(this, ActivityGroupStateDetail.class);
            intent.putExtra("order_id", id);
            intent.putExtra("goods_id", mEntity.getList().getOrder_detail().getProduct_list().get(0).getGoods_id());
            startActivity(intent);
        });
    }

    private void applyRefund() {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        // The "type" extra is set to the literal string "type".
        bundle.putString("type", "type");
        CommonUtil.StartActivity(context, ActivityApplySubmit.class, bundle);
    }

    //确认收货
    private void confirmReceive() {
        // The negative button, labelled confirm, sends the receipt POST, and the positive button,
        // labelled cancel, only dismisses.
        CustomDialog customDialog = new CustomDialog.Builder(context)
                .setMessage(context.getString(R.string.tips_get_receipt)).setNegativeButton(context.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        String url = "order/receive";
                        FormBody.Builder builder = new FormBody.Builder();
                        builder.add("order_id", id);
                        builder.add("project_id", Constant.getProjectId(context));
                        builder.add("token", UserUtil.getToken(context));
                        // Type 1 routes the reply to responseSucceed, which toasts the hint and
                        // reloads the order.
                        httpPostRequest(ActivityGroupOrderDetail.this, url, builder, null, null, 1);
                    }
                })
                .setPositiveButton(context.getString(R.string.cancle), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        customDialog.show();
    }

}
