/*
 * Shows the detail screen of one group-buy order. On creation it reads the order and goods ids
 * from the launching intent and sends one GET request. The reply is parsed into mEntity, which
 * every later method reads. setData calls initStatus to choose, from the group status and
 * share-button codes, which panels are visible and what the operate button says and does, then
 * fills a two-column grid of recommended goods. In one status a CountDown rewrites the
 * remaining-time label every second until onDestroy cancels it.
 */
package group.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUtil;
import com.common.Constant;
import com.common.ImageLoad;
import com.common.UserUtil;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.telbelix.presenter.SharePresenter;

import group.DialogUtils;
import group.TimeUtils;
import group.dialog.GroupMemberInfoDialog;
import group.entity.GroupStatusDetailEntity;

import java.io.IOException;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityGroupStateDetailBinding;

/**
 * Acts as its own HTTP callback: the GET sent in init returns to responseSucceed or
 * requestFailure, and both close the loading indicator opened there.
 */
public class ActivityGroupStateDetail extends BaseActivity implements View.OnClickListener, IHttpRequest {

    private ActivityGroupStateDetailBinding mBinding;
    private String mGoodsId;
    private String id;
    /**
     * Null until a reply with code 40000 is parsed; setData, initStatus, initGoodsInfo,
     * initUserHead and the button listeners all read it, so they only run after that.
     */
    private GroupStatusDetailEntity mEntity;
    private GroupMemberInfoDialog mMemberInfoDialog;
    private Dialog mHowStartDialog;
    /**
     * Assigned only in the status 40022 branch; onDestroy cancels it so ticks stop writing to the
     * label once the screen is gone.
     */
    private CountDownTimer mTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_group_state_detail);
        init();
    }

    @Override
    protected void onDestroy() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDestroy();
    }

    private void init() {
        initToolBar(mBinding.toolbar);
        startLoad(0);
        Intent intent = getIntent();
        id = intent.getStringExtra("order_id");
        mGoodsId = intent.getStringExtra("goods_id");
        // Request type 1 reaches the callbacks, which do not inspect it because this is the only
        // request the screen sends.
        httpGetRequest(this, Constant.getAppId(context) + "/group/group_item/?"
                + "token=" + UserUtil.getToken(context)
                + "&goods_id=" + mGoodsId
                + "&order_id=" + id
                + "&project_id=" + Constant.getProjectId(this), null, null, 1);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_operate) {
            // Built on the first tap and reused for later taps.
            if (mMemberInfoDialog == null) {
                mMemberInfoDialog = new GroupMemberInfoDialog(context);
            }
            mMemberInfoDialog.show();
        }
    }

    @Override
    public void responseSucceed(int requestType, String data, Object index) {
        stopLoad();
        String code;
        try {
            // The reply is parsed twice: org.json reads only code and hint, and fastjson maps the
            // whole text to the entity only when code is 40000; any other code shows the hint as a
            // toast and leaves the page unfilled.
            JSONObject json = new JSONObject(data);
            code = json.getString("code");
            if (code.equals("40000")) {
                mEntity = JSON.parseObject(data, GroupStatusDetailEntity.class);
                setData();
            } else {
                Toast(json.getString("hint"));
            }
        } catch (JSONException e) {
            // A malformed body or a missing code or hint key ends here with only a stack trace,
            // after the loader has already been stopped.
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
    }

    /**
     * 根据页面状态显示对应页面，页面填充数据
     */
    public void setData() {
        // Status views go first; the grid then uses two columns, which the odd/even margin rule in
        // RecommendGoodAdapter relies on.
        initStatus();
        mBinding.recommendList.setLayoutManager(new GridLayoutManager(context, 2));
        mBinding.recommendList.setAdapter(new RecommendGoodAdapter(context, R.layout.recommend_list_item, mEntity.getList().getLike_list()));
    }

    private void initStatus() {
        // Both codes are compared with equals called on them, so a null status or share_btn throws
        // here; a status other than 40022, 40023 or 40024 leaves every panel as the layout defines
        // it and only sets the notice listener below.
        String status = mEntity.getList().getGroup_status();
        String btnStatus = mEntity.getList().getShare_btn();
        //拼团中
        if (status.equals("40022")) {
            // Within 40022, share_btn 40025 makes the button share the group and shows the large
            // goods image, while 40026 makes it open the purchase page for mGoodsId and shows the
            // goods panel.
            if (btnStatus.equals("40025")) {
                mBinding.btnOperate.setText("邀请好友参团");
                mBinding.btnOperate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A new SharePresenter is built on every tap, with an empty string as the
                        // second argument.
                        SharePresenter share = new SharePresenter(context);
                        share.initShare(mEntity.getList().getShareInfo().getShareTitle(), ""
                                , mEntity.getList().getShareInfo().getShareUrl(),
                                mEntity.getList().getShareInfo().getShareImg(), false);
                    }
                });
                mBinding.imgBigGoods.setVisibility(View.VISIBLE);
                ImageLoad.glideL(context, mBinding.imgBigGoods, mEntity.getList().getGoods().getGoods_img());
            } else if (btnStatus.equals("40026")) {
                mBinding.btnOperate.setText("一键参团");
                mBinding.btnOperate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", mGoodsId);
                        CommonUtil.StartActivity(context, ActivityGroupBuyDetail.class, bundle);
                    }
                });
                mBinding.relGoodsInfo.setVisibility(View.VISIBLE);
                initGoodsInfo();
            }
            mBinding.llProductNameInfo.setVisibility(View.GONE);
            // Hides the goods panel in every case except 40026, so the visibility set just above
            // survives for that case.
            if (!btnStatus.equals("40026")) mBinding.relGoodsInfo.setVisibility(View.GONE);
            mBinding.llGroupSuccessInfo.setVisibility(View.GONE);
            mBinding.tvShareTip.setVisibility(View.VISIBLE);
            mBinding.llRestInfo.setVisibility(View.VISIBLE);

            // end_at is in seconds; the countdown runs from now until the group's end
            long restTime = Long.parseLong(mEntity.getList().getGroup().getEnd_at()) * 1000 - System.currentTimeMillis();
            // surplus_number is inserted as given, with no formatting.
            mBinding.tvLackPeople.setText("还差" + mEntity.getList().getSurplus_number() + "人");
            // Example: end_at 5000 with a clock of 4,000,000 ms gives 5,000,000 − 4,000,000 =
            // 1,000,000 ms, a 1000-second countdown; an end already past gives a negative value,
            // and Android's CountDownTimer then finishes without ticking, leaving the label as it
            // was.
            mTimer = new CountDown(restTime, 1000, mBinding.tvRestTime);
            mTimer.start();
            mBinding.tvProductName.setText(mEntity.getList().getGoods().getGoods_title());
            mBinding.tvJoinTime.setText(mEntity.getList().getGroup().getCreated_at());
            initUserHead();
        }
        else if (status.equals("40023")) {
            // Here share_btn 40026 shows the join button and goods panel, and 40027 shows the
            // product name, address and result panels with a button that opens
            // ActivityGroupBuyList; either way the share tip and countdown row are hidden.
            if (btnStatus.equals("40026")) {
                mBinding.btnOperate.setText("一键参团");
                mBinding.btnOperate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", mGoodsId);
                        CommonUtil.StartActivity(context, ActivityGroupBuyDetail.class, bundle);
                    }
                });
                mBinding.relGoodsInfo.setVisibility(View.VISIBLE);
                mBinding.llProductNameInfo.setVisibility(View.GONE);
                initGoodsInfo();
            } else if (btnStatus.equals("40027")) {
                mBinding.llProductNameInfo.setVisibility(View.VISIBLE);
                mBinding.llGroupSuccessInfo.setVisibility(View.VISIBLE);
                mBinding.tvProductName.setText(mEntity.getList().getGoods().getGoods_title());
                mBinding.tvJoinTime.setText(mEntity.getList().getGroup().getCreated_at());
                mBinding.btnOperate.setText("去首页逛逛");
                mBinding.tvAddress.setText(mEntity.getList().getAddress_info().getAddress_title());
                mBinding.btnOperate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(context, ActivityGroupBuyList.class));
                    }
                });
            }
            mBinding.tvShareTip.setVisibility(View.GONE);
            initUserHead();
            mBinding.llRestInfo.setVisibility(View.GONE);
        }
        //拼团失败
        else if (status.equals("40024")) {
            // Shows the goods and result panels, replaces the share tip text with a fixed message,
            // and hides the countdown row.
            mBinding.llProductNameInfo.setVisibility(View.GONE);
            mBinding.relGoodsInfo.setVisibility(View.VISIBLE);
            mBinding.llGroupSuccessInfo.setVisibility(View.VISIBLE);
            mBinding.tvShareTip.setVisibility(View.VISIBLE);
            mBinding.tvShareTip.setText("拼团不成功，款项将原路返回");
            mBinding.tvProductName.setText(mEntity.getList().getGoods().getGoods_title());
            mBinding.tvJoinTime.setText(mEntity.getList().getGroup().getCreated_at());
            initUserHead();
            mBinding.btnOperate.setText("去首页逛逛");
            mBinding.btnOperate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(context, ActivityGroupBuyList.class));
                }
            });
            mBinding.llRestInfo.setVisibility(View.GONE);
        }
        // Set for every status; the notice dialog is inflated on the first tap, adjusted by
        // DialogUtils.fitsDialog and reused afterwards.
        mBinding.llGroupNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mHowStartDialog == null) {
                    mHowStartDialog = new Dialog(context);
                    mHowStartDialog.setContentView(R.layout.how_to_start_group_dialog_layout);
                    DialogUtils.fitsDialog(mHowStartDialog);
                }
                mHowStartDialog.show();
            }
        });
    }

    private void initGoodsInfo() {
        ImageLoad.glideLoader(context, mBinding.imgGoodsSub, mEntity.getList().getGoods().getGoods_img());
        mBinding.tvGoodsTitle.setText(mEntity.getList().getGoods().getGoods_title());
        // group_num comes first, then sale_num, so 3 and 120 give "3人团  120".
        mBinding.tvGoodsGroupInfo.setText(String.format("%s人团  %s", mEntity.getList().getGoods().getGroup_num()
                , mEntity.getList().getGoods().getSale_num()));
        mBinding.tvGoodsPrice.setText(mEntity.getList().getGoods().getPrice());
        mBinding.tvDiscountPrice.setText(mEntity.getList().getGoods().getOprice());
    }

    private void initUserHead() {
        // record_list must be non-null; an empty list just leaves the container empty.
        List<GroupStatusDetailEntity.ListBean.RecordListBean> cur = mEntity.getList().getRecord_list();
        int itemSize = CommonUtil.dip2px(context, 60);
        // This one 60dp-square LayoutParams instance is shared by every avatar cell added below.
        LinearLayout.LayoutParams rootParams = new LinearLayout.LayoutParams(itemSize, itemSize);
        // Clearing first stops repeated calls from stacking duplicate avatars.
        mBinding.userHeadContainer.removeAllViews();
        for (int i = 0; i < cur.size(); i++) {
            GroupStatusDetailEntity.ListBean.RecordListBean item = cur.get(i);
            FrameLayout itemRoot = new FrameLayout(context);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            ImageView img = new ImageView(context);
            ImageLoad.glideLoader(context, img, item.getHeadimgurl(), 360);
            itemRoot.addView(img, params);
            // Only records whose head_img is "1" get the 35×20dp badge, inset 5dp from the
            // top-left and drawn over the avatar because the FrameLayout adds it after the image.
            if (item.getHead_img().equals("1")) {
                TextView tv = new TextView(context);
                FrameLayout.LayoutParams groupLeadParams = new FrameLayout.LayoutParams(CommonUtil.dip2px(context, 35),
                        CommonUtil.dip2px(context, 20));
                groupLeadParams.leftMargin = CommonUtil.dip2px(context, 5f);
                groupLeadParams.topMargin = CommonUtil.dip2px(context, 5f);
                tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_pink_red_big_radius_solid));
                itemRoot.addView(tv, groupLeadParams);
                tv.setText("团长");
                tv.setGravity(Gravity.CENTER);
                tv.setTextColor(getResources().getColor(R.color.app_text_white));
            }
            mBinding.userHeadContainer.addView(itemRoot, rootParams);
        }
    }

    /**
     * Drives the remaining-time label; each tick converts the remaining milliseconds to whole
     * seconds for TimeUtils.getRestTime, so 90,500 ms becomes 90.
     */
    private class CountDown extends CountDownTimer {

        private TextView target;

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public CountDown(long millisInFuture, long countDownInterval, TextView target) {
            super(millisInFuture, countDownInterval);
            this.target = target;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            target.setText(TimeUtils.getRestTime(millisUntilFinished / 1000) + "后结束");
        }

        /**
         * Nothing changes at the end, so the label keeps whatever text it last had.
         */
        @Override
        public void onFinish() {

        }
    }

    /**
     * Binds each recommended goods card: price, title and image, a row of overlapping participant
     * avatars, a column-dependent right margin, and a tap that opens the purchase page.
     */
    private class RecommendGoodAdapter extends BaseQuickAdapter<GroupStatusDetailEntity.ListBean.LikeListBean> {

        public RecommendGoodAdapter(Context context, int layoutResId, List<GroupStatusDetailEntity.ListBean.LikeListBean> data) {
            super(context, layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final GroupStatusDetailEntity.ListBean.LikeListBean item, int position) {
            helper.setText(R.id.tv_price, item.getPrice())
                    .setText(R.id.tv_title, item.getTitle());
            ImageLoad.glideL(context, (ImageView) helper.getView(R.id.image),
                    item.getGoods_img());
            LinearLayout joinHeadContainer = (LinearLayout) helper.getView(R.id.ll_head_container);
            // Cells are recycled, so the previous item's avatars are removed before this item's
            // are added.
            joinHeadContainer.removeAllViews();
            int joinSize = item.getRecord_list().size();
            for (int i = 0; i < joinSize; i++) {
                ImageView img = new ImageView(mContext);
                img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                LinearLayout.LayoutParams joinHeadParams = new LinearLayout.LayoutParams(CommonUtil.dip2px(mContext, 30)
                        , CommonUtil.dip2px(mContext, 30));
                ImageLoad.glideL(mContext, img, item.getRecord_list().get(i));
                // Each avatar after the first is pulled 10dp left so they overlap; with 30dp
                // images, three avatars span 30 + 20 + 20 = 70dp.
                if (i != 0) {
                    joinHeadParams.leftMargin = -CommonUtil.dip2px(mContext, 10);
                }
                img.setLayoutParams(joinHeadParams);
                joinHeadContainer.addView(img);
            }
            LinearLayout root = (LinearLayout) helper.getView(R.id.root);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) root.getLayoutParams();
            // In the two-column grid odd positions fall in the right column and get a 10dp right
            // margin; the else branch clears a margin that a recycled view may still carry, so
            // position 3 gets 10dp and position 4 gets 0.
            if (position % 2 == 1) {
                params.rightMargin = CommonUtil.dip2px(mContext, 10);
            } else {
                params.rightMargin = 0;
            }
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // Uses the tapped item's id, not mGoodsId, so the page opens for the
                    // recommended goods.
                    bundle.putString("id", item.getId());
                    CommonUtil.StartActivity(context, ActivityGroupBuyDetail.class, bundle);
                }
            });
        }
    }
}
