/*
 * Shows a merchant application as groups of sections, one outer row per group. Each row gets a
 * vertical CompanyApplyItemAdapter built from that group, the shared category list and the row's
 * position.
 */
package hd.java.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.AddProductEntity;

import java.util.List;

import org.obvaren.ihuihao.R;

/**
 * 类说明：入住商家分组适配器
 */
public class CompanyApplyAdapter extends BaseQuickAdapter<List<AddProductEntity.ListBean.SectionBean>> {

    private Context mContext = null;
    /**
     * Reassigned on every bind, so it holds only the last bound row's inner adapter.
     */
    private CompanyApplyItemAdapter adapter = null;
    /**
     * The same list instance goes to every inner adapter.
     */
    List<AddProductEntity.ListBean.CategoryBean> category;

    public CompanyApplyAdapter(Context context, List<List<AddProductEntity.ListBean.SectionBean>> data,
                               List<AddProductEntity.ListBean.CategoryBean> category) {
        super(context, R.layout.recycleview_add_product_item, data);
        this.mContext = context;
        this.category = category;
    }

    @Override
    protected void convert(BaseViewHolder helper, List<AddProductEntity.ListBean.SectionBean> item, int position) {
        RecyclerView recyclerView = helper.getView(R.id.rv_view);
        // Both are reset on each bind because recycled rows keep their inner RecyclerView.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CompanyApplyItemAdapter(mContext, item, category, position);
        recyclerView.setAdapter(adapter);
    }

}
