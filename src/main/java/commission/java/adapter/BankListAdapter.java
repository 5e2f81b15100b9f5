/*
 * Binds withdrawal bank entries to rows that show a name, an image and a check mark. Taps and long
 * taps on a row are passed, with its position, to an OnItemClickLitener when one is set.
 * refresh(true) clears the check flag on every entry and redraws the list.
 */
package commission.java.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.common.ImageLoad;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;

import commission.java.entity.WithDrawalsEntity;

import java.util.List;

import org.obvaren.ihuihao.R;

public class BankListAdapter extends BaseQuickAdapter<WithDrawalsEntity.ListBean.AccountInfoBean.BankListBean> {
    private Context mContext;
    private List<WithDrawalsEntity.ListBean.AccountInfoBean.BankListBean> mDatas;
    private BankListAdapter.OnItemClickLitener mOnItemClickLitener;
    /**
     * Set by refresh and read by convert when each row is bound.
     */
    private boolean bool;

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    /**
     * Must be set before rows are bound, because convert attaches row listeners only when this is
     * non-null.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * Only true clears the flags; passing false just stores the flag and does not redraw.
     */
    public void refresh(boolean bool) {
        this.bool = bool;
        if (bool){
            // Clears the flags on the list given to the constructor, so convert sees the change
            // when the rows are redrawn.
            for (int i = 0; i < mDatas.size(); i++) {
                mDatas.get(i).setCheck(false);
            }
            notifyDataSetChanged();
        }
    }

    public BankListAdapter(Context context, List<WithDrawalsEntity.ListBean.AccountInfoBean.BankListBean> data) {
        super(context, R.layout.rv_bank_list_item, data);
        mContext = context;
        this.mDatas = data;
    }

    @Override
    protected void convert(final BaseViewHolder helper, WithDrawalsEntity.ListBean.AccountInfoBean.BankListBean item, final int position) {
        helper.setText(R.id.tv_name, item.getTitle());
        ImageLoad.glideLoader(mContext, (ImageView) helper.getView(R.id.iv_image), item.getImg());
        if (mOnItemClickLitener != null) {
            helper.itemView.setOnClickListener(new View.OnClickListener()  {
                @Override
                public void onClick(View v) {
                    // Passes on the position captured at bind time, which stays current only until
                    // the row is rebound.
                    mOnItemClickLitener.onItemClick(helper.itemView, position);
                }
            });
            helper.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemClickLitener.onItemLongClick(helper.itemView, position);
                    // Returning false leaves the long press unconsumed, so Android may still
                    // deliver a click when the finger lifts.
                    return false;
                }
            });
        }

        ImageView iv_item = (ImageView) helper.getView(R.id.iv_item);
        if (bool){
            iv_item.setVisibility(View.GONE);
        }
        // The final visibility follows item.isCheck(), so after refresh(true) every mark is
        // hidden.
        if (item.isCheck()) {
            iv_item.setVisibility(View.VISIBLE);
        } else {
            iv_item.setVisibility(View.GONE);
        }
    }
}
