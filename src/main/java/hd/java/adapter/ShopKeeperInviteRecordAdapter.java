/*
 * Lists shopkeeper invite records, each showing the invitee's nickname, invite time and avatar
 * image.
 */
package hd.java.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.ImageLoad;

import hd.java.entity.ShopKeeperInviteRecordEntity;

import java.util.List;

import org.obvaren.ihuihao.R;

public class ShopKeeperInviteRecordAdapter extends BaseQuickAdapter<ShopKeeperInviteRecordEntity.ListBean.RecordBean> {


    public ShopKeeperInviteRecordAdapter(List<ShopKeeperInviteRecordEntity.ListBean.RecordBean> data) {
        super(R.layout.shop_keeper_invite_record_list_item, data);
    }

    /**
     * The parameter named rankingBean is an invite RecordBean; its nickname and invite time are
     * shown exactly as given.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, ShopKeeperInviteRecordEntity.ListBean.RecordBean rankingBean) {
        baseViewHolder.setText(R.id.tv_title, rankingBean.getNickname())
                .setText(R.id.tv_time, rankingBean.getInvite_time());
        ImageLoad.glideLoader(mContext, (ImageView) baseViewHolder.getView(R.id.img_head), rankingBean.getHeadimgurl());
    }
}
