/*
 * Shows one coupon, fetched by the id in the intent extras, and lets the user claim it or share
 * it. onCreate binds the layout, and initView creates an empty entity and the share presenter,
 * then starts a GET tagged 0. responseSucceed routes each reply by that tag. A type 0 reply fills
 * mEntity and mData, and setData copies them to the views and wires the claim button, whose POST
 * is tagged 1. A successful claim reloads the detail and posts "refresh" on the EventBus so a list
 * screen can reload too.
 */
package coupon.java.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.Constant;
import com.common.UserUtil;
import com.entity.GetCouponEntity;
import com.telbelix.presenter.SharePresenter;

import io.rong.eventbus.EventBus;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityCouponDetailBinding;

public class ActivityCouponDetail extends BaseActivity implements IHttpRequest {

    private ActivityCouponDetailBinding mBinding;
    private GetCouponEntity mEntity;
    /**
     * Coupon fields shown on screen. Stays null until a type 0 reply with code "40000" arrives,
     * and setData does nothing while it is null.
     */
    private GetCouponEntity.ListBean.CouponListBean mData;

    private SharePresenter mSharePresenter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_coupon_detail);
        initView();
        initClick();
    }

    private void initView() {
        // An empty entity lets the share listener test getList() for null before any reply
        // arrives, instead of dereferencing a null mEntity.
        mEntity = new GetCouponEntity();
        mSharePresenter = new SharePresenter(context);
        initToolBar(mBinding.toolbar, "优惠券详情");
        initData();
    }

    private void initClick() {
        mBinding.ivShare.setOnClickListener(v -> {
            // Before the detail reply arrives, or if it carried no list, tapping share is ignored.
            if (mEntity.getList() == null) {
                return;
            }
            mSharePresenter.initShare(
                    mEntity.getList().getShareInfo().getShareTitle(),
                    mEntity.getList().getShareInfo().getShareDesc(),
                    mEntity.getList().getShareInfo().getShareUrl(),
                    mEntity.getList().getShareInfo().getShareImg(),
                    false
            );
        });
    }

    /**
     * 数据初始化
     */
    private void initData() {
        // The tag 0 passed below is what responseSucceed checks to treat the reply as coupon
        // details.
        startLoad(0);
        httpGetRequest(this,
                "coupon/item/?coupon_id=" + getIntent().getExtras().getString("id")
                        + "&token="
                        + UserUtil.getToken(context) + "&project_id="
                        + Constant.getProjectId(context), null, null,
                0);
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        stopLoad();
        if (type == 0) {
            try {
                JSONObject res = new JSONObject(s);
                if (res.getString("code").equals("40000")) {
                    mEntity = JSON.parseObject(s, GetCouponEntity.class);
                    // The same "list" object is parsed again as a single coupon bean, so the
                    // coupon fields are read straight from "list".
                    mData = JSON.parseObject(res.getJSONObject("list").toString(), GetCouponEntity.ListBean.CouponListBean.class);
                    mBinding.tvDescCouponType.setText(mEntity.getList().getContent().toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Runs even when parsing threw or the code differed. In that case mData keeps its
            // previous value, null on the first load, so setData either redraws the old coupon or
            // returns.
            setData();
        }

        if (type == 1) {
            // 领取优惠券
            try {
                JSONObject jsonObject = new JSONObject(s);
                if (jsonObject.optString("code").equals("40000")) {
                    Toast(jsonObject.optString("hint"));
                    // Reloads so the button text and status reflect the claim. The posted event
                    // makes ActivityGetCoupon reload its list as well.
                    initData();
                    EventBus.getDefault().post("refresh");
                } else {
                    Toast(jsonObject.optString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void setData() {
        if (mData == null) {
            return;
        }
        mBinding.tvPrice.setText(mData.getMoney());
        mBinding.tvCondition.setText(mData.getUsable_threshold());
        mBinding.tvEndTime.setText(mData.getExpire_time());

        mBinding.btnStatus.setText(mData.getReceive_btn_text());

        mBinding.tvCouponType.setText(mData.getType());
        mBinding.tvCouponTitle.setText(mData.getTitle());

        // The listener is reattached on every load. Only status "1" starts a claim, so taps on any
        // other status do nothing.
        mBinding.btnStatus.setOnClickListener(v -> {
            if (mData.getReceive_btn_status().equals("1")) {
                getCoupon(mData.getId());
            }
        });
    }

    /*
     * 领取优惠券
     * */
    private void getCoupon(String id) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", UserUtil.getToken(context));
        builder.add("coupon_id", id);
        builder.add("project_id", Constant.getProjectId(context));
        // Tag 1 routes the reply to the claim branch of responseSucceed.
        httpPostRequest(this, "coupon/receive", builder, null, null, 1);
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // Only hides the loading indicator. No message is shown and the views keep their current
        // content.
        stopLoad();
    }
}
