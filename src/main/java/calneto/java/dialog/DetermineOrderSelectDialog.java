/*
 * Shows a full-screen coupon picker for one shop order: a toolbar with a back button, a list of
 * that shop's usable coupons with a mark on the current pick, and a no-coupon button. initShow
 * stores the marked index and the order index, builds and shows the dialog, then fills the list.
 * Picking a coupon or pressing the no-coupon button posts a DetermineOrderEvent carrying the order
 * index and closes the dialog; the back button only closes it.
 */
package calneto.java.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import calneto.java.adapter.DetermineOrderAdapter;
import calneto.java.entity.DetermineOrderEntity;
import calneto.java.event.DetermineOrderEvent;

import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;

import io.rong.eventbus.EventBus;

import java.util.List;

import org.obvaren.ihuihao.R;

/**
 * 确认订单选择优惠券调起dialog
 */
public class DetermineOrderSelectDialog {
    private Context mContext;
    private Dialog mDialog;
    /**
     * The context passed to initShow must be an Activity, or the cast there throws
     * ClassCastException.
     */
    private Activity mActivity;
    private Toolbar toolbar;
    private Button btn_no_coupon;
    private BaseQuickAdapter<DetermineOrderEntity.ListBean.OrderListBean.UsableCouponListBean> mAdapter;
    private List<DetermineOrderEntity.ListBean.OrderListBean.UsableCouponListBean> mUsableCouponListBean = null;
    private RecyclerView recyclerView;
    /**
     * Index of the shop order in the confirm-order list, copied into each event posted from here.
     */
    private int mPosition;

    public void initShow(Context context, List<DetermineOrderEntity.ListBean.OrderListBean.UsableCouponListBean> usableCouponListBean, int couponpos, int position) {
        this.mContext = context;
        mActivity = (Activity) context;
        // A couponpos of -1 matches no row, so no coupon is marked.
        mCouponpos = couponpos;
        mPosition = position;
        // initDialog must run first: it inflates the layout and sets toolbar, recyclerView and
        // btn_no_coupon, which setToolBar and setRvData use. The dialog is already showing when
        // the list is filled.
        initDialog(mContext);
        setToolBar(mContext);
        mUsableCouponListBean = usableCouponListBean;
        setRvData(mUsableCouponListBean);
    }

    private void setRvData(List<DetermineOrderEntity.ListBean.OrderListBean.UsableCouponListBean> mUsableCouponListBean) {
        mAdapter = new BaseQuickAdapter<DetermineOrderEntity.ListBean.OrderListBean.UsableCouponListBean>(mContext, R.layout.dialog_determine_order_select_item, mUsableCouponListBean) {
            @Override
            protected void convert(BaseViewHolder helper, DetermineOrderEntity.ListBean.OrderListBean.UsableCouponListBean item, int position) {
                helper.setText(R.id.tv_money, "¥" + item.getMoney())
                        .setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_usable_threshold, item.getUsable_threshold())
                        .setText(R.id.tv_expire_time, item.getExpire_time());
                ImageView ic_angle = helper.getView(R.id.ic_angle);
                // Only the row whose index equals mCouponpos shows the corner mark.
                ic_angle.setVisibility(mCouponpos == position ? View.VISIBLE : View.GONE);
            }
        };
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerViewItemClickListener((view, position1) -> {

            // Writes the static field on the order adapter, shared by all shop cards.
            DetermineOrderAdapter.mCouponpos = position1;
            // The event carries the coupon's money, the action name "notifyDataSetChanged", the
            // order index and the coupon id.
            EventBus.getDefault().post(new DetermineOrderEvent(mUsableCouponListBean.get(position1).getMoney(), "notifyDataSetChanged", mPosition, mUsableCouponListBean.get(position1).getId()));
            mDialog.dismiss();
        });
        btn_no_coupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike a pick, this event carries no coupon id: only the display text, the
                // action "noCouponpos" and the order index.
                EventBus.getDefault().post(new DetermineOrderEvent("未使用优惠券", "noCouponpos", mPosition));
                mDialog.dismiss();
            }
        });
    }

    /**
     * Set on each show from initShow and read by the list rows as they bind.
     */
    public int mCouponpos = 0;

    private void initDialog(Context context) {
        // Uses the full-screen dialog style; the window is then centered and given its own
        // animation.
        mDialog = new Dialog(mContext, R.style.Dialog_Fullscreen);
        View view = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_determine_order_select, null);
        mDialog.setContentView(view);
        toolbar = view.findViewById(R.id.toolbar);
        recyclerView = view.findViewById(R.id.rv_view);
        btn_no_coupon = view.findViewById(R.id.btn_no_coupon);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.Dialog_animstyle);
        mDialog.show();
    }

    private void setToolBar(Context context) {
        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setTitle(mContext.getString(R.string.title_select_coupon));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes the dialog without posting any event.
                mDialog.dismiss();
            }
        });

    }

}
