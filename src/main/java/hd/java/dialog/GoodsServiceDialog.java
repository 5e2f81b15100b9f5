/*
 * Shows a product's service badges as a four-column grid inside a RecyclerView the caller
 * supplies. Tapping any badge opens a full-width dialog that lists every service with its title,
 * subtitle and image. The constructor wires the grid. GoodsServiceDialogShow builds a fresh dialog
 * and list adapter on each call and stores them in the fields.
 */
package hd.java.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.common.ImageLoad;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.ProductDetailNewEntity;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.DialogGoodsServiceBinding;

public class GoodsServiceDialog {
    /**
     * Replaced on each GoodsServiceDialogShow call, so only the latest dialog is referenced.
     */
    private Dialog mDialogGoodsServiceDialog;
    private DialogGoodsServiceBinding mDialogGoodsServiceBinding = null;
    private View mDialogGoodsServiceView = null;
    private Context mContext;
    private Activity mActivity;
    /**
     * Adapter for the dialog's full list; mAdapterDetail drives the grid.
     */
    private BaseQuickAdapter<ProductDetailNewEntity.ListBean.DetailBean.GoodsServiceBean> mAdapter = null;
    private BaseQuickAdapter<ProductDetailNewEntity.ListBean.DetailBean.GoodsServiceBean> mAdapterDetail = null;

    public GoodsServiceDialog(Context context, RecyclerView rv_goods_service_details, List<ProductDetailNewEntity.ListBean.DetailBean.GoodsServiceBean> mGoodsServiceList) {
        mContext = context;
        // The context must be an Activity, because the dialog later reads its window manager for
        // the display height; any other context throws ClassCastException here.
        mActivity = (Activity) context;
        // An empty list leaves the grid's visibility as the caller set it; only a non-empty list
        // forces it visible.
        if (mGoodsServiceList.size() > 0) {
            rv_goods_service_details.setVisibility(View.VISIBLE);
        }
        // The grid gets a copy of at most the first four items: six services give four cells, and
        // two give two. The copy is needed because a subList is only a view of the caller's list.
        mAdapterDetail = new BaseQuickAdapter<ProductDetailNewEntity.ListBean.DetailBean.GoodsServiceBean>(mContext, R.layout.rv_dialog_goods_service_detail_item, new ArrayList<>(mGoodsServiceList.subList(0, Math.min(4, mGoodsServiceList.size())))) {
            @Override
            protected void convert(BaseViewHolder helper, ProductDetailNewEntity.ListBean.DetailBean.GoodsServiceBean item, int position) {
                // The grid holds at most the first four services, one row of the 4-column grid.
                if (position <= 3) {
                    ImageLoad.glideLoader(mContext, (ImageView) helper.getView(R.id.iv_img), item.getImg());
                    helper.setText(R.id.tv_title, item.getTitile());
                    helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The click passes the full constructor list, not the four-item copy,
                            // so the dialog shows every service.
                            GoodsServiceDialogShow(mGoodsServiceList);
                        }
                    });
                }
            }
        };
        rv_goods_service_details.setLayoutManager(new GridLayoutManager(context, 4));
        rv_goods_service_details.setAdapter(mAdapterDetail);
    }


    /**
     * 服务详情弹窗
     */
    public void GoodsServiceDialogShow(List<ProductDetailNewEntity.ListBean.DetailBean.GoodsServiceBean> mGoodsServicesList) {
        // A new Dialog and view are built on each call, so reopening rebinds the list from
        // scratch.
        mDialogGoodsServiceDialog = new Dialog(mContext, R.style.transparentFrameWindowStyle);
        mDialogGoodsServiceView = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.dialog_goods_service, null);
        mDialogGoodsServiceBinding = DataBindingUtil.bind(mDialogGoodsServiceView);
        mDialogGoodsServiceDialog.setContentView(mDialogGoodsServiceView, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT));

        Window window = mDialogGoodsServiceDialog.getWindow();
        window.setWindowAnimations(R.style.Dialog_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // Moves the window down by the full display height, and the MATCH_PARENT width below makes
        // the panel span the screen.
        wl.y = mActivity.getWindowManager().getDefaultDisplay().getHeight();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mDialogGoodsServiceDialog.onWindowAttributesChanged(wl);
        mDialogGoodsServiceDialog.setCanceledOnTouchOutside(true);

        mDialogGoodsServiceBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        // This adapter uses the list passed to this call directly and shows every item, unlike the
        // four-cell grid.
        mAdapter = new BaseQuickAdapter<ProductDetailNewEntity.ListBean.DetailBean.GoodsServiceBean>(mContext, R.layout.rv_dialog_goods_service_item, mGoodsServicesList) {
            @Override
            protected void convert(BaseViewHolder helper, ProductDetailNewEntity.ListBean.DetailBean.GoodsServiceBean item, int position) {
                helper.setText(R.id.tv_title, item.getTitile())
                        .setText(R.id.tv_titlef, item.getSub_title());
                ImageLoad.glideL(mContext, (ImageView) helper.getView(R.id.iv_img), item.getImg());
            }
        };

        mDialogGoodsServiceBinding.rvList.setAdapter(mAdapter);
        mDialogGoodsServiceDialog.show();

        // Attaching the listener after show() still works, since clicks are handled only once the
        // dialog is on screen.
        mDialogGoodsServiceBinding.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialogGoodsServiceDialog.dismiss();
            }
        });
    }
}
