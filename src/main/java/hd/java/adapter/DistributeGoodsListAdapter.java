/*
 * Fills each row of the distribution goods list with title, price, sales count, own commission and
 * image, and wires three buttons per row: pin to top, take off sale, and share. The pin and
 * take-off buttons each send a form POST with this adapter as the callback and request type 0.
 * Both responses therefore pass through responseSucceed, which on code "40000" shows the server
 * hint and asks the host DistributeGoodsActivity to reload. Sharing hands the item's share info to
 * a SharePresenter. The pin and share paths cast mContext, so the adapter only works inside a
 * DistributeGoodsActivity.
 */
package hd.java.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUtil;
import com.common.Constant;
import com.common.ImageLoad;
import com.common.UserUtil;
import com.telbelix.presenter.SharePresenter;

import hd.java.activity.DistributeGoodsActivity;
import hd.java.base.HApi;
import hd.java.entity.DistributeGoodsEntity;

import java.io.IOException;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;

/**
 * Description: 分销商品项适配器
 */
public class DistributeGoodsListAdapter extends BaseQuickAdapter<DistributeGoodsEntity.ListBean.GoodsBean> implements IHttpRequest {


    /**
     * Uses the distribute_goods_list_item row layout, and the given list is the backing data the
     * base adapter binds from.
     */
    public DistributeGoodsListAdapter(List<DistributeGoodsEntity.ListBean.GoodsBean> goods) {
        super(R.layout.distribute_goods_list_item, goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, DistributeGoodsEntity.ListBean.GoodsBean item) {
        // Runs for every bind, including recycled rows, so each listener below is set again and
        // captures the current item rather than the one the view last showed.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_cur_price, item.getPrice())
                .setText(R.id.tv_in_sale, item.getSaleNums())
                .setText(R.id.tv_commission_self, item.getCommission_self());

        ImageLoad.glideLoader(mContext, ((ImageView) helper.getView(R.id.image)), item.getImg());
        TextView tv_make_top = helper.getView(R.id.tv_make_top);
        // Pinning sends the row's own id as data_id, while taking off sale sends goods_id, so the
        // two requests identify the item by different fields.
        tv_make_top.setOnClickListener(view -> {
            FormBody.Builder fb = new FormBody.Builder();
            fb.add("project_id", Constant.getProjectId(mContext));
            fb.add("token", UserUtil.getToken(mContext));
            fb.add("data_id", item.getId());
            OkHttp.PostRequest(DistributeGoodsListAdapter.this, "store/mine/set_top",
                    fb, null, null, 0);
        });


        //下架分销商品
        helper.getView(R.id.tv_off_line).setOnClickListener(view -> {
            FormBody.Builder fb = new FormBody.Builder();
            fb.add("project_id", Constant.getProjectId(mContext));
            fb.add("token", UserUtil.getToken(mContext));
            fb.add("goods_id", item.getGoods_id());
            OkHttp.PostRequest(DistributeGoodsListAdapter.this, HApi.MAKE_DISTRIBUTE_GOODS_OFF,
                    fb, null, null, 0);
        });

        //分享商品
        helper.getView(R.id.tv_share).setOnClickListener(view -> {
            // The host context must be a DistributeGoodsActivity, or this cast throws
            // ClassCastException; the activity is passed as both the second and third
            // SharePresenter arguments.
            DistributeGoodsActivity d = (DistributeGoodsActivity) mContext;

            SharePresenter sharePresenter = new SharePresenter(mContext,d,d);
            // The last text line appears only when commission_self is neither "" nor "0.00";
            // "12.50" gives the red "12.50元" suffix, and "0.00" gives an empty string. The price
            // is passed twice, and a null commission or share info throws NullPointerException.
            sharePresenter.initShareGoods(item.getShareInfo().getShareTitle(),item.getShareInfo().getShareDesc(),item.getShareInfo().getShareUrl(),
                    item.getShareInfo().getShareImg(),item.getPrice(),item.getPrice(),"","",!item.getCommission_self().equals("") && !item.getCommission_self().equals("0.00") ? "分享好友下单   <font color='#ff3742'>" + item.getCommission_self() + "元</font>" : ""
            ,"10001");
        });

        ImageView imageView = helper.getView(R.id.iv_h_has_gone);
        // A stock of "" or "0" counts as sold out: the badge shows and pinning is disabled, while
        // "5" hides the badge and enables it. Both lines set a value in either case, so a recycled
        // row never keeps the previous item's state.
        imageView.setVisibility(item.getStock().equals("") || item.getStock().equals("0") ? View.VISIBLE : View.GONE);
        tv_make_top.setEnabled(!(item.getStock().equals("") || item.getStock().equals("0")));
    }


    @Override
    public void responseSucceed(int requestType, String results, Object tag) {

        // Only type 0 is handled; because both POSTs use it, a success from either one refreshes
        // the list.
        switch (requestType) {
            case 0:
                try {
                    JSONObject jsonObject = new JSONObject(results);
                    // The code is compared as a string. A missing "code" or "hint" makes getString
                    // throw JSONException, which is only printed, so no toast appears; the else
                    // branch uses optString and shows an empty hint instead.
                    if (jsonObject.getString("code").equals("40000")) {
                        ToastUtils.showShortToast(mContext, jsonObject.getString("hint"));
                        ((DistributeGoodsActivity) mContext).refreshData();
                    } else {
                        CommonUtil.Toast(mContext, jsonObject.optString("hint"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
        }

    }

    @Override
    public void requestFailure(Request request, IOException e) {

    }
}
