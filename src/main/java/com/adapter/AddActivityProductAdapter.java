/*
 * Binds merchant product rows that show each item's title, price, image and activity status, and
 * wires their buttons to server requests. Each click posts a form through OkHttp with this adapter
 * as the callback and a request code (1 pause, 2 delete, 3 join); responseSucceed and
 * requestFailure hide the shared loading dialog and, on code "40000", toast and notify the
 * registered listener. Every bound holder is kept in baseViewHolders, so update (as an Observer)
 * can switch all rows into checkbox mode and getIds can read their ticked boxes. The constructor's
 * pos value picks which buttons each row shows.
 */
package com.adapter;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.activity.ActivityAddProduct;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUtil;
import com.common.ImageLoad;
import com.common.UserUtil;
import com.entity.ProductManageNewEntity;
import com.view.TextViewPrice;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.DialogActivityJoinDeleteBinding;
import org.obvaren.ihuihao.databinding.DialogActivityJoinSelectBinding;

public class AddActivityProductAdapter extends BaseQuickAdapter<ProductManageNewEntity.ListBean.ProductListBean> implements Observer, IHttpRequest {

    /**
     * Used for strings, dialogs, toasts, the token lookup and starting the edit screen.
     */
    private Context mContext;
    /**
     * One loading dialog shared by every row; it is shown before each request and dismissed in
     * both response callbacks.
     */
    private Dialog loadingDialog;
    /**
     * Every holder passed to convert, kept once each; update and getIds walk this list to change
     * or read live views instead of rebinding rows.
     */
    private List<BaseViewHolder> baseViewHolders;
    /**
     * Fixed for the adapter's life; 4 gives rows the join-and-delete mode, and any other value
     * gives the pause mode.
     */
    private int pos;
    /**
     * The list also given to the base adapter, so getIds can map a holder's adapter position back
     * to its item.
     */
    private List<ProductManageNewEntity.ListBean.ProductListBean> data;

    private OnOptionsClickListener onOptionsClickListener;

    public AddActivityProductAdapter(Context context, List<ProductManageNewEntity.ListBean.ProductListBean> data, int pos) {
        super(R.layout.rv_add_ctivity_product, data);
        mContext = context;
        baseViewHolders = new ArrayList<>();
        this.pos = pos;
        this.data = data;
        // Built up front so the click handlers below can show it at once.
        initDialog(context);
    }

    /***
     * 初始化等待框
     *
     * @param context
     */
    private void initDialog(Context context) {
        loadingDialog = new Dialog(context, R.style.dialog_load);
        loadingDialog.setContentView(R.layout.dialog_load);
        // Touching outside does not close it, so it stays until a response or failure callback
        // dismisses it.
        loadingDialog.setCanceledOnTouchOutside(false);
    }


    /**
     * Runs on every bind of a recycled holder, so all listeners are set again here and capture the
     * item now shown in that row.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, ProductManageNewEntity.ListBean.ProductListBean item) {

        baseViewHolder.setText(R.id.tv_title, item.getTitle());

        TextView tvOptions = baseViewHolder.getView(R.id.tv_activity_option);
        // Activity type must not be null, since equals is called on it; only the codes 1, 4 and 5
        // set a status label.
        if (item.getActivity_type().equals("1")){
            baseViewHolder.setText(R.id.tv_status,"该商品已参与限时抢购");
        } else if (item.getActivity_type().equals("4")){
            baseViewHolder.setText(R.id.tv_status,"该商品已参与拼团");
        } else if (item.getActivity_type().equals("5")){
            baseViewHolder.setText(R.id.tv_status,"该商品已参与砍价");
        }

        // A holder is rebound many times as rows recycle; the contains check keeps it in the list
        // once.
        if (!baseViewHolders.contains(baseViewHolder)) {
            baseViewHolders.add(baseViewHolder);
        }

        // Tapping anywhere on the row opens the same edit screen as the edit button.
        baseViewHolder.convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getProduct_id());
                bundle.putString("url", "merchants_goods/publish_goods");
                bundle.putString("name", mContext.getString(R.string.title_edit_product));
                CommonUtil.StartActivity(mContext, ActivityAddProduct.class, bundle);
            }
        });

        TextViewPrice tv = baseViewHolder.getView(R.id.tvmPrice);
        tv.setmPrice(item.getPrice());

        baseViewHolder.getView(R.id.ll_pause).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // In pause mode, one tap sends the pause request right away with code 1 and no
                // confirmation.
                if (pos!=4){
                    FormBody.Builder body = new FormBody.Builder();
                    // @param id 商品ID
                    body.add("id", item.getProduct_id());
                    loadingDialog.show();
                    // The token is put in the query string and only the product id goes in the
                    // form body; the final argument is the code that responseSucceed checks.
                    OkHttp.PostRequest(AddActivityProductAdapter.this, "/apps/merchantsProduct/shutdownActivity?token=" + UserUtil.getToken(mContext), body, null,null,  1);
                }else {
                    // 结束 参与
                    final Dialog dialog = new Dialog(mContext);
                    // 获取dialog_activity_join_select.xml的View  并且为其设置监听事件
                    View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_activity_join_select, null);
                    DialogActivityJoinSelectBinding binding = DataBindingUtil.bind(view);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(view);
                    dialog.setCancelable(true);

                    binding.confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The radio buttons map to the same codes used for the status label:
                            // rb1 to "1", rb2 to "4", rb3 to "5". If none is checked, type stays
                            // empty, no request is sent, and the dialog still closes.
                            String type = "";
                            if (binding.rb1.isChecked()) {
                                type = "1";
                            } else if (binding.rb2.isChecked()) {
                                type = "4";
                            } else if (binding.rb3.isChecked()) {
                                type = "5";
                            }
                            if (!type.equals("")) {
                                loadingDialog.show();
                                FormBody.Builder body = new FormBody.Builder();
                                // @param id 商品ID
                                // @param type 参与的活动类型(取参与活动得类型)
                                body.add("id", item.getProduct_id());
                                body.add("type", type);
                                // Code 3 makes responseSucceed show the join toast on success.
                                OkHttp.PostRequest(AddActivityProductAdapter.this, "/apps/merchantsProduct/participationActivity?token=" + UserUtil.getToken(mContext), body, null, null, 3);

                            }
                            dialog.dismiss();
                        }
                    });

                    binding.cancle.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            }
        });

        baseViewHolder.getView(R.id.ll_edit).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getProduct_id());
                bundle.putString("url", "merchants_goods/publish_goods");
                bundle.putString("name", mContext.getString(R.string.title_edit_product));
                CommonUtil.StartActivity(mContext, ActivityAddProduct.class, bundle);
            }
        });

        baseViewHolder.getView(R.id.ll_delete).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Deletion is only sent after this confirmation dialog, unlike pause.
                final Dialog dialog = new Dialog(mContext);
                // 获取dialog_activity_join_delete.xml的View  并且为其设置监听事件
                View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_activity_join_delete, null);
                DialogActivityJoinDeleteBinding binding = DataBindingUtil.bind(view);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(view);

                binding.delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FormBody.Builder body = new FormBody.Builder();
                        // @param id 商品ID
                        body.add("id", item.getProduct_id());
                        loadingDialog.show();
                        // Code 2 selects the delete branch in responseSucceed; the confirm dialog
                        // closes at once while the loading dialog stays until the reply.
                        OkHttp.PostRequest(AddActivityProductAdapter.this, "/apps/merchantsProduct/shutdownDel?token=" + UserUtil.getToken(mContext), body, null, null,  2);
                        dialog.dismiss();
                    }
                });

                binding.cancel.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.show();
            }
        });

       // 根据传过来的pos来进行判断
        if (pos!=4){
            baseViewHolder.getView(R.id.ll_pause).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.ll_edit).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.ll_delete).setVisibility(View.GONE);
            tvOptions.setText("暂停活动");
        }else {
            // 结束
            baseViewHolder.getView(R.id.ll_pause).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.ll_edit).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.ll_delete).setVisibility(View.VISIBLE);
            tvOptions.setText("参与活动");
        }

        // The image is requested at full screen width by half the screen width minus 6dp converted
        // by dip2px; on a 1080px-wide screen that height is 540 minus the converted margin.
        ImageLoad.getInstance().displayImage(mContext, (ImageView) baseViewHolder.getView(R.id.iv_image), item.getImg(), CommonUtil.getScreenWidth(mContext),
                CommonUtil.getScreenWidth(mContext) / 2 - CommonUtil.dip2px(mContext, 6f));
    }

    /**
     * A non-null arg must be a Boolean: every recorded row shows its checkbox, set to that value,
     * and hides its bottom buttons. A null arg hides the checkboxes and brings the buttons back.
     * Only holders already bound are changed.
     */
    @Override
    public void update(Observable o, Object arg) {
        if (arg != null) {
            for (BaseViewHolder baseViewHolder : baseViewHolders) {
                CheckBox cbx_item = baseViewHolder.getView(R.id.cbx_item);
                cbx_item.setVisibility(View.VISIBLE);
                cbx_item.setChecked((Boolean) arg);
                LinearLayout llIteBottom = baseViewHolder.getView(R.id.ll_item_bottom);
                llIteBottom.setVisibility(View.GONE);
            }
        } else {
            for (BaseViewHolder baseViewHolder : baseViewHolders) {
                CheckBox cbx_item = baseViewHolder.getView(R.id.cbx_item);
                cbx_item.setVisibility(View.GONE);
                LinearLayout llIteBottom = baseViewHolder.getView(R.id.ll_item_bottom);
                llIteBottom.setVisibility(View.VISIBLE);
            }
        }
    }

    /***
     * 请求成功数据
     *
     * @param requestType
     * @param response
     * @param mClass
     */
    @Override
    public void responseSucceed(int requestType, String response, Object mClass) {

        try {
            // The request code is compared first, so the response is parsed only for the branch
            // that matches.
            if (requestType == 1
                    && new JSONObject(response).getString("code").equals("40000")) {
                ToastUtils.showShortToast(mContext, "暂停成功");
                if (onOptionsClickListener != null) {
                    onOptionsClickListener.onOptionsClick();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            if (requestType == 2
                    && new JSONObject(response).getString("code").equals("40000")) {
                ToastUtils.showShortToast(mContext, "删除成功");
                if (onOptionsClickListener != null) {
                    onOptionsClickListener.onOptionsClick();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            if (requestType == 3
                    && new JSONObject(response).getString("code").equals("40000")) {
                ToastUtils.showShortToast(mContext, "参加成功");
                if (onOptionsClickListener != null) {
                    onOptionsClickListener.onOptionsClick();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The isShowing check avoids dismissing a dialog that is not on screen.
        if (loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }

    }

    /**
     * Any IO failure hides the loading dialog and shows one generic toast; the listener is not
     * called.
     */
    @Override
    public void requestFailure(Request request, IOException e) {
        if (loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        ToastUtils.showShortToast(mContext, "网络请求失败");
    }

    /**
     * Called after a pause, delete or join succeeds, so the host can reload the list.
     */
    public interface OnOptionsClickListener {
        public void onOptionsClick();
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one, and passing null stops the
     * callbacks.
     */
    public void setOnOptionsClickListener(OnOptionsClickListener checkBoxChangeListener) {
        this.onOptionsClickListener = checkBoxChangeListener;
    }

    /**
     * Collects the product ids of rows whose checkbox is ticked, looking up each item by the
     * holder's current position in data; a holder no longer bound to a row is skipped. Ids must
     * be numeric, or parseInt throws NumberFormatException.
     */
    public List<Integer> getIds() {
        List<Integer> ids = new ArrayList<>();
        CheckBox checkBox;
        for (BaseViewHolder baseViewHolder : baseViewHolders) {
            checkBox = baseViewHolder.getView(R.id.cbx_item);
            // Ticked boxes on holders that have been recycled away are left out by the position
            // check.
            if (checkBox.isChecked() && baseViewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                ids.add(Integer.parseInt(data.get(baseViewHolder.getAdapterPosition()).getProduct_id()));
            }
        }
        return ids;
    }
}
