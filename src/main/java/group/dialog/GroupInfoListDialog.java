/*
 * Shows a dialog 70% of the screen tall that lists group records, each with an avatar, a name, a
 * remaining count and a live countdown. setPeopleData installs the list. Binding a row starts a
 * CountDownTimer, which is stored both in the row view's tag and in mCountDowns. onStop cancels
 * and forgets every timer, and onStart rebinds the rows so their timers start again. Tapping a
 * row's go-group view closes the dialog and hands that record's group id to the registered
 * listener.
 */
package group.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.CommonUtil;
import com.common.ImageLoad;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;

import group.TimeUtils;
import group.entity.GroupBuyDetailEntity;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.ihuihao.R;

public class GroupInfoListDialog extends Dialog {

    private View mRootView;

    private RecyclerView mPeopleList;
    private Context mContext;
    private TextView tvCurNum;
    private OnGoGroupClickListener listener;
    /**
     * Holds the timers of bound rows so onStop can cancel them all at once.
     */
    private final List<CountDown> mCountDowns = new ArrayList<>();

    public GroupInfoListDialog(Context context) {
        super(context);
        mRootView = View.inflate(context, R.layout.group_info_list_dialog_layout, null);
        mPeopleList = (RecyclerView) mRootView.findViewById(R.id.group_list);
        tvCurNum = (TextView) mRootView.findViewById(R.id.tv_cur_group_num);
        mPeopleList.setLayoutManager(new LinearLayoutManager(context));
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(mRootView);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // For example, a screen 1920 pixels tall gives a dialog height of 1344.
        params.height = (int) (CommonUtil.getScreenHeight(context) * 0.7f);
        getWindow().setAttributes(params);
        mContext = context;
    }

    /**
     * A null list is ignored, and any earlier adapter stays. The header shows the list size.
     */
    public void setPeopleData(List<GroupBuyDetailEntity.ListBean.GroupRecordsListBean> data) {
        if (data != null) {
            mPeopleList.setAdapter(new PeopleListAdapter(mContext, 0, data));
            tvCurNum.setText("(最近" + data.size() + "人)");
        }
    }

    class PeopleListAdapter extends BaseQuickAdapter<GroupBuyDetailEntity.ListBean.GroupRecordsListBean> {

        public PeopleListAdapter(Context context, int layoutResId, List<GroupBuyDetailEntity.ListBean.GroupRecordsListBean> data) {
            super(context, R.layout.group_buy_pop_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GroupBuyDetailEntity.ListBean.GroupRecordsListBean item, final int position) {
            ImageLoad.glideLoader(mContext, (ImageView) helper.getView(R.id.head), item.getHeadimgurl(), 360);
            helper.setText(R.id.tv_name, item.getNickname());
            helper.setText(R.id.tv_rest_num, item.getSurplus_num());
            TextView tvEndTime = (TextView) helper.getView(R.id.tv_end_time);
            // The view's tag holds the timer from its previous binding. That timer is cancelled
            // and removed first, so a recycled row never has two timers writing to it.
            Object oldCountDown = tvEndTime.getTag(R.id.tv_end_time);
            if (oldCountDown instanceof CountDown) {
                ((CountDown) oldCountDown).cancel();
                mCountDowns.remove(oldCountDown);
            }
            // end_at is parsed as seconds and multiplied by 1000 to get the countdown length in
            // milliseconds. For example, "3600" runs for 3,600,000 ms with one tick per second. A
            // non-numeric value throws NumberFormatException.
            CountDown countDown = new CountDown(Long.parseLong(item.getEnd_at()) * 1000, 1000, tvEndTime);
            tvEndTime.setTag(R.id.tv_end_time, countDown);
            mCountDowns.add(countDown);
            countDown.start();
            helper.getView(R.id.tv_go_group).setOnClickListener(v -> {
                GroupInfoListDialog.this.dismiss();
                if(listener != null) {
                    // Reads the record at the bound position from the adapter's data at tap time.
                    // The dialog is dismissed even when no listener is set.
                    listener.onGroupClick(mData.get(position).getGroup_id());
                }
            });
        }

    }

    private class CountDown extends CountDownTimer {

        private TextView target;

        public CountDown(long millisInFuture, long countDownInterval, TextView target) {
            super(millisInFuture, countDownInterval);
            this.target = target;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Passes the remaining whole seconds to TimeUtils.getRestTime.
            target.setText("剩余: " + TimeUtils.getRestTime(millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            target.setText("已结束");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Rebinding every row restarts the countdowns that onStop cancelled.
        if (mPeopleList.getAdapter() != null) {
            mPeopleList.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling here stops timers from updating views while the dialog is not visible.
        for (CountDown c : mCountDowns) {
            c.cancel();
        }
        mCountDowns.clear();
    }

    public void setOnGoGroupClickListener(OnGoGroupClickListener listener) {
        this.listener = listener;
    }

    public interface OnGoGroupClickListener {
        void onGroupClick(String groupId);
    }
}
