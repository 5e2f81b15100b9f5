/*
 * Confirms an order and starts payment for it. Purchase parameters come from intent extras and are
 * sent to order/confirm (request type 0). The reply fills the order list, the address header and
 * the score-deduction footer, and the total is computed from it. Submitting sends order/submit
 * (type 1) with one coupon id and one encoded remark for each order. The returned trade number is
 * then sent to order/pay (type 2), and that reply's payment list goes to PayUtils. The integer
 * type on each request selects the branch in responseSucceed. Coupon changes arrive as EventBus
 * events between register in init and unregister in onDestroy.
 */
package calneto.java.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import calneto.java.adapter.DetermineOrderAdapter;
import calneto.java.entity.DetermineOrderEntity;
import calneto.java.entity.DetermineOrderPaymentListEntity;
import calneto.java.event.DetermineOrderEvent;

import com.activity.ActivityAddress;
import com.alibaba.fastjson.JSON;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.common.Constant;
import com.common.LSharePreference;
import com.common.PayUtils;
import com.common.UserUtil;
import com.custom.Loger;
import com.entity.ConfirmOrderEntity;
import com.google.gson.Gson;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import newbase.HBaseActivity;
import newbase.NullPresenter;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityDetermineOrderBinding;
import org.obvaren.ihuihao.databinding.HeadConfirmOrderAdressItemBinding;
import org.obvaren.ihuihao.databinding.ItemConfirmBottomBinding;

/**
 * 确认订单
 */

public class DetermineOrderActivity extends HBaseActivity<ActivityDetermineOrderBinding, NullPresenter> implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Request parameters are kept as strings and pasted straight into query strings. is_use_score
     * holds "0" or "1" and follows the score checkbox. A pull-to-refresh resets it to "0".
     */
    private String cart_id = "", operate = "", address_id = "", goods_id = "", sku_id = "",
            buy_num = "", is_oprice_buy = "", is_use_score = "0", is_open_group = "", group_id = "", mUrl = "";
    /**
     * This starts as an empty entity and is replaced by the parsed confirm reply in setDatas.
     * Submit, the total and coupon events all read its order list.
     */
    private DetermineOrderEntity mEntity = null;  // 接收数据的实体类
    private DetermineOrderAdapter mAdapter = null;
    /**
     * This is set from the submit reply in getPayment_list and read when the type 2 reply arrives.
     */
    private String outTradeNo = "";
    private PayUtils mPayUtils = null;   //支付工具类
    /**
     * The footer binding is created in getFooterView. initView must therefore run before
     * initClick, which attaches the checkbox listener to it.
     */
    private ItemConfirmBottomBinding mBottomBinding;  //底部视图

    private HeadConfirmOrderAdressItemBinding HeadBinding = null;

    //--------------------------------------------------------固定重复方法---------------------------------------------------------------

    @Override
    protected int getLayoutId() {
        return R.layout.activity_determine_order;
    }

    //界面初始化
    @Override
    protected void init(Bundle savedInstanceState) {
        // Registration comes before any request so coupon events are received. onDestroy undoes
        // it.
        EventBus.getDefault().register(this);
        initToolBar(mBinding.toolbar, getResources().getString(R.string.title_confirm_order), mBinding.ivImg);
        // The order matters: extras are read before initData builds the confirm URL, and the
        // header and footer are inflated in initView before initClick uses their bindings.
        initBundle();
        initView();
        initData();
        initClick();
    }

    //底部
    private View getFooterView() {
        //底部试图
        View view = View.inflate(context, R.layout.item_confirm_bottom, null);
        //绑定
        mBottomBinding = DataBindingUtil.bind(view);
        return view;
    }

    //头部
    private View getHeadView() {
        //头部试图
        View view = View.inflate(context, R.layout.head_confirm_order_adress_item, null);
        //绑定
        HeadBinding = DataBindingUtil.bind(view);
        return view;
    }

    //点击事件
    private void initClick() {

        //底部
        mBottomBinding.cbxIntegral.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                is_use_score = "1";
                setMoney();
            } else {
                is_use_score = "0";
                setMoney();
            }
        });

        // 头部点击
        HeadBinding.llAddress.setOnClickListener(new View.OnClickListener() {   //地址
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("flag", "flag");
                // Request code 0 is used here. onActivityResult checks only the result code and
                // the presence of data.
                StartActivityForResult(ActivityAddress.class, bundle, 0);
            }
        });


        // 提交订单
        mBinding.btnSubmitOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The loader started here is stopped in responseSucceed or requestFailure.
                startLoad(1);
                String coupon_id = "";
                // Coupon ids are joined with a trailing comma, one entry per order in list order.
                // For example, ids 5 and 0 give "5,0,", which the substring below trims to "5,0".
                for (int i = 0; i < mEntity.getList().getOrder_list().size(); i++) {
                    coupon_id += mEntity.getList().getOrder_list().get(i).getCoupon_id() + ",";
                }
                String mRemark = "";
                for (int i = 0; i < mEntity.getList().getOrder_list().size(); i++) {
                    // Each buyer message is URL-encoded before joining, so a comma inside a
                    // message becomes %2C and cannot split the remark list.
                    mRemark += encodeParam(String.valueOf(mEntity.getList().getOrder_list().get(i).getBuyer_message())) + ",";
                }
                Loger.e(coupon_id.substring(0, coupon_id.length() - 1));
                // Only the remarks are encoded; the other values are inserted as they are.
                // source_type is fixed at 1. The request goes out as type 1, so its reply is
                // routed to getPayment_list.
                String url = "order/submit?subid=&address_id=" + address_id + "&buy_num=" + buy_num +        //立即购买的商品数量
                        "&goods_id=" + goods_id + "&sku_id=" + sku_id + "&operate=" + operate +      //商品id   //sku_id   //操作方式  1表示只返回商品信息和收货人信息
                        "&is_oprice_buy=" + is_oprice_buy + "&token=" + UserUtil.getToken(mContext) + "&coupon_id=" + coupon_id.substring(0, coupon_id.length() - 1) +
                        "&source_type=1&is_use_score=" + is_use_score + "&is_open_group=" + is_open_group + "&group_id=" + group_id + //开团方式购买
                        "&cart_id=" + cart_id + "&remark=" + mRemark.substring(0, mRemark.length() - 1) + "&project_id=" + Constant.getProjectId(context);
                //请求数据
                postSubmit(url);
            }
        });
    }

    /**
     * 请求数据
     */
    private void postSubmit(String mUrl) {
        // GET request with no entity class. The type passed in selects the branch in
        // responseSucceed.
        OkHttp.GetRequest(this, mUrl, null, null, 1);
    }

    /**
     * Encodes with UTF-8 form encoding, so "a b,c" becomes "a+b%2Cc". If the charset is rejected,
     * the raw value is returned.
     */
    private String encodeParam(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }


    //初始化view
    private void initView() {
        mEntity = new DetermineOrderEntity();
        //列表布局
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        //下拉颜色
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_home_color));
        //下拉
        mBinding.swipe.setOnRefreshListener(this);

        // The adapter starts with no data. It is attached to the RecyclerView only in setDatas,
        // after the first successful confirm reply.
        mAdapter = new DetermineOrderAdapter(context, null);

        //添加头部底部试图
        mAdapter.addHeaderView(getHeadView());

        // The header and footer are added once, here. Later refreshes only swap the data through
        // setNewData.
        mAdapter.addFooterView(getFooterView());
    }

    //初始化数据
    private void initData() {
        // Pull-to-refresh and a returned address also run this method. The confirm request uses
        // type 0, so its reply goes to setDatas.
        startLoad(1);
        mUrl = "order/confirm?token=" + UserUtil.getToken(context) + "&cart_id=" + cart_id + "&operate=" +
                operate + "&address_id=" + address_id + "&goods_id=" + goods_id + "&sku_id=" + sku_id +
                "&buy_num=" + buy_num + "&is_oprice_buy=" + is_oprice_buy + "&project_id=" + Constant.getProjectId(context) +
                "&group_id=" + group_id + "&is_open_group=" + is_open_group;
        // An entity class is passed, but responseSucceed parses the raw string itself.
        httpGetRequest(this, mUrl, ConfirmOrderEntity.class, null, 0);
    }

    //获取跳转过来的各种参数
    private void initBundle() {
        Intent intent = getIntent();
        // The screen needs extras to be present. A missing key falls back to an empty string.
        Bundle bundle = intent.getExtras();
        cart_id = bundle.getString("cart_id", "");//购物车多个产品id 用英文逗号隔开 如 1,2,3
        operate = bundle.getString("operate", "");//操作方式  1表示只返回商品信息和收货人信息
        goods_id = bundle.getString("goods_id", "");//商品id
        sku_id = bundle.getString("sku_id", "");//sku_id
        buy_num = bundle.getString("buy_num", "");//立即购买的商品数量
        is_oprice_buy = bundle.getString("is_oprice_buy", "");
        //拼团
        is_open_group = bundle.getString("is_open_group", "");
        group_id = bundle.getString("group_id", "");
        // PayUtils is created once here and used only when the type 2 payment-method reply
        // arrives.
        mPayUtils = new PayUtils(context, "0rderPay");
    }

    //方法回调
    @Override
    public void responseSucceed(int type, String string, Object dataClass) {
        // A reply that contains "!DOCTYPE" is an HTML page rather than JSON. It is shown as raw
        // text, and both loading indicators are stopped.
        if (string.contains("!DOCTYPE")) { //维护
            stopLoad();        // 停止动画
            mBinding.swipe.setRefreshing(false);
            Toast(string);
            Loger.e(string);
        } else {
            stopLoad();        // 停止动画
            mBinding.swipe.setRefreshing(false);
            try {
                JSONObject jsonObject = new JSONObject(string);
                // Only code "40000" counts as success. Any other code shows the server's hint
                // text.
                if ("40000".equals(jsonObject.optString("code"))) {
                    // Routing by type: 0 is the confirm data, 1 is the submit result, and 2 is the
                    // payment methods for outTradeNo.
                    if (type == 0) {
                        setDatas(string);
                    } else if (type == 1) {
                        getPayment_list(jsonObject);
                    } else if (type == 2) {
                        DetermineOrderPaymentListEntity paymentListEntity = JSON.parseObject(string, DetermineOrderPaymentListEntity.class);
                        // The payment list is serialized back to JSON with Gson. It is passed to
                        // PayUtils together with the trade number and the "order/pay" path.
                        mPayUtils.initDetermineOrder(new Gson().toJson(paymentListEntity.getList().getPayment_list()), outTradeNo, "order/pay");
                    }
                } else {
                    Toast(jsonObject.optString("hint") + "");
                }
            } catch (JSONException e) {
                // For malformed JSON the stack trace is printed. The loading indicators were
                // already stopped above.
                e.printStackTrace();
            }
        }

    }

    /**
     * 提交商品信息返回的outTradeNo,然后再去进行支付
     *
     * @param jsonObject
     */
    private void getPayment_list(JSONObject jsonObject) {
        // The loader is started again because responseSucceed stopped it just before calling this
        // method.
        startLoad(1);
        // The trade number is read from list.order_trade and kept for the type 2 reply.
        outTradeNo = jsonObject.optJSONObject("list").optString("order_trade");
        //支付方式
        OkHttp.GetRequest(this, "order/pay?outTradeNo=" + outTradeNo + "&token=" + UserUtil.getToken(mContext) + "&project_id=" +
                Constant.getProjectId(mContext), null, null, 2);
    }

    /**
     * 设置数据
     *
     * @param string
     */
    private void setDatas(String string) {
        //赋值
        mEntity = JSON.parseObject(string, DetermineOrderEntity.class);
        //获取地址id
        address_id = mEntity.getList().getAddress().getId();
        // The adapter is set again on every confirm reply, right after its data is replaced.
        mAdapter.setNewData(mEntity.getList().getOrder_list());
        mBinding.rvView.setAdapter(mAdapter);

        //头部数据
        HeadBinding.tvAddress.setText(getString(R.string.tips_confirm_address) + mEntity.getList().getAddress().getAddress());
        HeadBinding.tvNamePhone.setText(getString(R.string.tips_confirm_person) + mEntity.getList().getAddress().getTruename() + "   "
                + mEntity.getList().getAddress().getMobile());

        //底部数据
        //积分
        if ("".equals(mEntity.getList().getScore_deductible_info()) && "0".equals(mEntity.getList().getScore_amount())) {
            mBottomBinding.llItem.setVisibility(View.GONE);
        } else {
            mBottomBinding.llItem.setVisibility(View.VISIBLE);
        }
        //赋值
        mBottomBinding.tvIntegral.setText(mEntity.getList().getScore_deductible_info());

        //合计
        setMoney();
    }

    /**
     * 设置合计
     */
    private void setMoney() {
        // Each order's pay_amount string is summed as a double. For example, "12.50" and "7.30"
        // give 19.80, shown as "¥19.80". With scores on and score_amount "2", the total shown is
        // "¥17.80".
        double money = 0;
        for (int i = 0; i < mEntity.getList().getOrder_list().size(); i++) {
            money += Double.valueOf(mEntity.getList().getOrder_list().get(i).getPay_amount());
        }
        //不抵价
        if ("0".equals(is_use_score)) {
            mBinding.tvHejiPrice.setText("¥" + String.format("%.2f", money));
        } else if ("1".equals(is_use_score)) {
            mBinding.tvHejiPrice.setText("¥" + String.format("%.2f", money - Double.valueOf(mEntity.getList().getScore_amount())));
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // On a network failure both indicators stop and nothing else is shown.
        stopLoad();        // 停止动画
        mBinding.swipe.setRefreshing(false);
    }

    //选择地址返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The address screen can return without data, and in that case nothing changes.
        if (data == null) {
            return;
        }
        // A chosen address (RESULT_OK) is saved under "addressid", and the order is confirmed
        // again with it.
        if (resultCode == RESULT_OK) {
            address_id = data.getStringExtra("address_id");
            LSharePreference.getInstance(context).setString("addressid", address_id);
            initData();
        }
    }

    @Override
    public void onRefresh() {
        // The flag is reset before unchecking. If the box was checked, its listener then sees "0"
        // and recomputes the total before the data reloads.
        is_use_score = "0";
        mBottomBinding.cbxIntegral.setChecked(false);
        initData();
    }

    /**
     * 优惠券
     *
     * @param event
     */
    public void onEventMainThread(DetermineOrderEvent event) {
        // Only "orderRefres" recomputes the total. The two coupon branches change the order at the
        // event's position and redraw the list without recomputing.
        if ("orderRefres".equals(event.getMsg())) {
            setMoney();
        } else if ("notifyDataSetChanged".equals(event.getMsg())) {
            //从优惠券回调回来的
            mEntity.getList().getOrder_list().get(event.getPosition()).setCoupon_amount(event.getType());
            // The event's type value becomes the coupon amount and its id becomes the coupon id.
            // Both are sent again on submit.
            mEntity.getList().getOrder_list().get(event.getPosition()).setCoupon_id(event.getId());
            mAdapter.notifyDataSetChanged();
        } else if ("noCouponpos".equals(event.getMsg())) {
            //从优惠取消回调
            mEntity.getList().getOrder_list().get(event.getPosition()).setCoupon_id("0");
            // Cancelling a coupon sets its id to "0", so that order still has an entry in the
            // joined coupon_id list.
            mEntity.getList().getOrder_list().get(event.getPosition()).setCoupon_amount(event.getType());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in init, so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
