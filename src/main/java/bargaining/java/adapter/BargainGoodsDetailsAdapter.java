/*
 * Binds each bargain-record row: it loads the bargainer's avatar into the row image and builds one
 * styled line from the nickname, the bargained amount and a currency suffix.
 */
package bargaining.java.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import bargaining.java.entity.BargainGoodsDetailsEntity;
import bargaining.java.view.RxTextTool;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.ImageLoad;

import java.util.List;

import org.obvaren.ihuihao.R;

public class BargainGoodsDetailsAdapter extends BaseQuickAdapter<BargainGoodsDetailsEntity.ListBean.BargainGoodsRecordsBean> {

    private Context mContext;

    /**
     * The context is kept only for the avatar image load in convert.
     */
    public BargainGoodsDetailsAdapter(Context context, List<BargainGoodsDetailsEntity.ListBean.BargainGoodsRecordsBean> data) {
        super(R.layout.rv_bargain_records_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BargainGoodsDetailsEntity.ListBean.BargainGoodsRecordsBean item) {
        ImageLoad.glideLoader(mContext, (ImageView) helper.getView(R.id.iv_bargain_records),
                item.getHeadimgurl(), 180);
        // The builder starts from an empty string and is filled in reading order. The orange color
        // call comes right after the amount segment is appended. The finished text is written into
        // the row's text view.
        RxTextTool.getBuilder("")
                .append(item.getNickname() + ",使用杀猪刀砍了")
                .append("¥" + item.getBargain_money())
                .setForegroundColor(Color.parseColor("#ff8b03"))
                .append("元")
                .into((TextView) helper.getView(R.id.tv_bargain_records));
    }
}
