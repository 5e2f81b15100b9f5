/*
 * Builds a store home screen from one JSON reply, with a header, a two-column goods grid and a
 * vertical ticker of upgraded users. initData starts the loading state and sends request code 1.
 * responseSucceed only parses into StoreEntity and calls setData when "code" is "40000", and shows
 * the "hint" text otherwise. The reply's sections are read by fixed index: 0 for the header user,
 * 1 for the upgrade orders, 2 for the upgrade goods id and 4 for the grid goods. A Handler loop
 * steps the ticker every 1500 ms until onDestroy clears it, and swipe-to-refresh reruns initData.
 */
package hd.java.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.activity.ActivityProductDetail;
import com.alibaba.fastjson.JSON;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.ImageLoad;
import com.common.UserUtil;

import hd.java.activity.SpecialDistrictGoodsActivity;
import hd.java.adapter.HomeStoreAdapter;
import hd.java.entity.StoreEntity;

import java.io.IOException;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.FragmentHHomeStoreNoBinding;

public class HomeStoreNoFragment extends BaseFragment implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener {
    private FragmentHHomeStoreNoBinding mBinding = null;
    private StoreEntity mStoreEntity = null;
    private HomeStoreAdapter mHomeStoreAdapter = null;
    /**
     * Ticker steps since the last reset; once it equals the item count the ticker jumps back to
     * the top.
     */
    private int mCurUserPosition = 0;

    /**
     * Handler made in a field initializer, so it uses the Looper of the thread that constructs the
     * fragment.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Message 1 is the ticker tick; other messages are ignored.
            if (msg.what == 1) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) mBinding.scrollUpgradeDate.getLayoutManager();
                // With 3 orders the counter goes 0, 1, 2, 3 over three scrolls. On the fourth tick
                // 3 equals 3, so the list returns to 0 and the counter resets, and the increment
                // below then leaves it at 1.
                if (layoutManager.getItemCount() == mCurUserPosition) {
                    mBinding.scrollUpgradeDate.smoothScrollToPosition(0);
                    mCurUserPosition = 0;
                } else {
                    // Scrolls down by one full viewport height of the ticker.
                    mBinding.scrollUpgradeDate.smoothScrollBy(0, mBinding.scrollUpgradeDate.getHeight());
                }
                // Each tick schedules the next, so the loop runs until removeMessages or onDestroy
                // clears it.
                mHandler.sendEmptyMessageDelayed(1, 1500);
                mCurUserPosition++;
            }
            return false;
        }
    });

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_h_home_store_no, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
        initClick();
    }

    private void initClick() {
        mBinding.tvMore.setOnClickListener(v -> StartActivity(SpecialDistrictGoodsActivity.class));
        mBinding.tvUpgradeOwner.setOnClickListener(v -> {
            // Guards clicks made before a successful reply has filled the section list;
            // mStoreEntity itself is set in initView.
            if (mStoreEntity.getList() == null) {
                return;
            }
            Bundle bundle = new Bundle();
            // Section 2 holds the goods id for the upgrade product page.
            bundle.putString("id", mStoreEntity.getList().getSection().get(2).getGoods_id());
            StartActivity(ActivityProductDetail.class,bundle);});
    }

    private void initData() {
        // Paired with stopLoad in both response callbacks.
        startLoad(1);
        // Request code 1 with project_id fixed at 1; the same call serves the first load and every
        // refresh.
        OkHttp.GetRequest(this, "store/not_store_index?project_id=1&token=" + UserUtil.getToken(context), null, null, 1);
    }

    private void initView() {
        mStoreEntity = new StoreEntity();
        mBinding.swipe.setOnRefreshListener(this);
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_home_color));
        mBinding.goodsList.setLayoutManager(new GridLayoutManager(context, 2));
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        stopLoad();
        // Stops the swipe spinner whether or not a swipe started this request.
        mBinding.swipe.setRefreshing(false);
        try {
            JSONObject jsonObject = new JSONObject(s);
            // Only the code "40000" counts as success; any other code shows the reply's "hint"
            // text.
            if (jsonObject.optString("code").equals("40000")) {
                mStoreEntity = JSON.parseObject(s, StoreEntity.class);
                setData();
            } else {
                Toast(jsonObject.optString("hint"));
            }
        } catch (JSONException e) {
            // Malformed JSON is only logged, and the loading state was already stopped above.
            e.printStackTrace();
        }
    }

    private void setData() {
        mBinding.tvName.setText(mStoreEntity.getList().getSection().get(0).getUsername());
        ImageLoad.glideLoader(context, mBinding.ivImg, mStoreEntity.getList().getSection().get(0).getHeadimgurl(), 360);
        mHomeStoreAdapter = new HomeStoreAdapter(context, mStoreEntity.getList().getSection().get(4).getGoods_list());
        mBinding.goodsList.setAdapter(mHomeStoreAdapter);
        // The More link shows only with 4 or more goods: 3 goods hides it, 4 shows it.
        mBinding.tvMore.setVisibility(mStoreEntity.getList().getSection().get(4).getGoods_list().size() >= 4 ? View.VISIBLE : View.GONE);
        initUpgradeUserData();
    }

    private void initUpgradeUserData() {
        // Drops any pending tick before rebuilding, so a refresh does not start a second scroll
        // loop beside the old one.
        mHandler.removeMessages(1);
        mCurUserPosition = 0;
        // Hides the ticker when there are no orders, though the tick is still scheduled below.
        mBinding.scrollUpgradeDate.setVisibility(mStoreEntity.getList().getSection().get(1).getOrder_list().size() == 0 ? View.GONE : View.VISIBLE);
        mBinding.scrollUpgradeDate.setLayoutManager(new LinearLayoutManager(context));
        mBinding.scrollUpgradeDate.setAdapter(new UserUpgradeAdapter(mStoreEntity.getList().getSection().get(1).getOrder_list()));
        // First tick fires 1500 ms after the data is shown.
        mHandler.sendEmptyMessageDelayed(1, 1500);
    }

    @Override
    public void onDestroy() {
        // Clears pending ticks so the handler stops touching the binding once the fragment is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        mBinding.swipe.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // A swipe reruns the full load, and setData then builds new adapters.
        initData();
    }

    /**
     * Binds each upgrade order to a ticker row with the nickname and avatar.
     */
    private class UserUpgradeAdapter extends BaseQuickAdapter<StoreEntity.ListBean.SectionBean.OrderListBean> {

        public UserUpgradeAdapter(List<StoreEntity.ListBean.SectionBean.OrderListBean> data) {
            super(R.layout.home_store_upgrade_item, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, StoreEntity.ListBean.SectionBean.OrderListBean orderListBean) {
            baseViewHolder.setText(R.id.tv_upgrade_username, orderListBean.getNickname());
            ImageLoad.glideL(context, ((ImageView) baseViewHolder.getView(R.id.iv_img)), orderListBean.getHeadimgurl());
        }
    }
}
