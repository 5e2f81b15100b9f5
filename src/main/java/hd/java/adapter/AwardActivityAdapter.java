/*
 * Fills award activity rows whose look depends on the type fixed at construction. Type 1 marks the
 * activity as running and shows a live countdown to its finish time. Type 2 marks it as ended and
 * shows whether the award was received. Every row also binds its title, money, content and image,
 * and a tap opens ActivityWeb with the item's web URL. Each countdown timer is stored as a tag on
 * its time view, so a recycled row cancels the previous item's timer before starting a new one.
 */
package hd.java.adapter;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.activity.ActivityWeb;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUtil;
import com.common.ImageLoad;

import group.TimeUtils;

import hd.java.entity.AwardActivityEntity;

import java.util.List;

import org.obvaren.ihuihao.R;

public class AwardActivityAdapter extends BaseQuickAdapter<AwardActivityEntity.ListBean.TableBean> {

    /**
     * Selects the branch in convert; any value other than 1 or 2 leaves status text and time
     * untouched and sets a null status background.
     */
    private int type;


    public AwardActivityAdapter(int type, List<AwardActivityEntity.ListBean.TableBean> data) {
        super(R.layout.award_activity_list_item, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, final AwardActivityEntity.ListBean.TableBean item) {
        // finishTime is in seconds, so current millis are divided by 1000 first; finish 1000 at
        // now 940 s gives 60. parseLong throws NumberFormatException on non-numeric input, and
        // this runs for every type.
        final long restTime = Long.parseLong(item.getFinishTime()) - (System.currentTimeMillis() / 1000);

        Drawable d = null;

        TextView tvTime = helper.getView(R.id.tv_rest_time);

        TextView tvStatus = helper.getView(R.id.tv_status);

        if (type == 1) {
            d = mContext.getResources().getDrawable(R.drawable.bg_app_red_small_radius_stroke);
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.app_home_color));
            tvStatus.setText("进行中");

            // Without cancelling, the old timer would keep writing into this recycled TextView
            // alongside the new one, so the text would alternate between two items.
            Object previous = tvTime.getTag(R.id.tv_rest_time);
            if (previous instanceof CountDownTimer) {
                ((CountDownTimer) previous).cancel();
            }
            // restTime is scaled back to milliseconds and ticks once per second.
            CountDown countDown = new CountDown(restTime * 1000,1000,tvTime);
            tvTime.setTag(R.id.tv_rest_time, countDown);
            countDown.start();
        } else if (type == 2) {
            d = mContext.getResources().getDrawable(R.drawable.bg_app_gray_small_radius_stroke);
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.app_text_gray));
            tvStatus.setText("已结束");

            ImageView imgAwardStatus = helper.getView(R.id.img_award_status);
            tvTime.setVisibility(View.VISIBLE);
            // Award "1" means not received and "2" means received. Any other value hides the time
            // line and clears the badge. A null award throws here.
            if (item.getAward().equals("1")) {
                tvTime.setText("当前活动，未获得活动奖励");
                imgAwardStatus.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_award_not_get));
            } else if (item.getAward().equals("2")) {
                tvTime.setText("当前活动，获得活动奖励");
                imgAwardStatus.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_award_has_got));
            } else {
                tvTime.setVisibility(View.GONE);
                imgAwardStatus.setImageDrawable(null);
            }

        }

        // d is null unless type is 1 or 2, which clears any background left from a recycled row.
        tvStatus.setBackground(d);


        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_award_money, item.getRightMoney())
                .setText(R.id.tv_right_content, item.getRightContent());

        ImageLoad.glideLoader(mContext, (ImageView) helper.getView(R.id.image), item.getImg());

        helper.convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("url", item.getWebUrl());
                CommonUtil.StartActivity(mContext, ActivityWeb.class, bundle);
            }
        });
    }

    private class CountDown extends CountDownTimer {

        private TextView tvTarget;
        public CountDown(long millisInFuture, long countDownInterval,TextView target) {
            super(millisInFuture, countDownInterval);
            this.tvTarget = target;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Converts the remaining millis to whole seconds for TimeUtils.getRestTime, prefixed
            // with "time until the activity ends".
            tvTarget.setText("距离活动结束"+ TimeUtils.getRestTime(millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {

        }
    }
}
