/*
 * Lists the category choices passed in as a JSON array in the "data" extra and shows each title as
 * a plain TextView row. Tapping a row posts a type-3 MsgsEvent with the tapped index and the field
 * position received in the extras, then closes. CompanyApplyActivity handles that event by marking
 * the choice in its form.
 */
package hd.java.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUtil;
import com.entity.AddProductEntity;
import com.view.event.MsgsEvent;

import io.rong.eventbus.EventBus;

import java.util.List;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityCompanySelectManagerBinding;

public class CompanyApplySelectManagerActivity extends BaseActivity {
    private ActivityCompanySelectManagerBinding mBinding;

    private List<AddProductEntity.ListBean.SectionBean.ChildBean>data;
    /**
     * Row and field index of the form field being edited, taken from the extras and sent back
     * unchanged so the receiver updates the right field.
     */
    private int parentPos,subPos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_company_select_manager);
        init();
    }

    private void init(){
        initToolBar(mBinding.toolbar,"请选择主营类目");

        Bundle bundle = getIntent().getExtras();
        // The assert only has effect when assertions are enabled; otherwise a missing bundle fails
        // at the next line.
        assert bundle != null;
        subPos = bundle.getInt("product_position");
        parentPos = bundle.getInt("product_position0");

        String json = bundle.getString("data");
        // Each parsed child supplies the title shown in its row.
        data = JSON.parseArray(json,AddProductEntity.ListBean.SectionBean.ChildBean.class);
        mBinding.list.setLayoutManager(new LinearLayoutManager(context));
        mBinding.list.setAdapter(new ManagerAdapter());
    }

    private class ManagerAdapter extends RecyclerView.Adapter<ManagerAdapter.VH>{

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows are 44dp high with a 1dp bottom margin, which leaves a gap between the white
            // rows.
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, CommonUtil.dip2px(context, 44));
            params.bottomMargin = CommonUtil.dip2px(context, 1);
            int padding = (int) getResources().getDimension(R.dimen.app_edge);
            TextView manager = new TextView(context);
            manager.setBackgroundColor(Color.WHITE);
            manager.setPadding(padding, 0, 0, 0);
            manager.setGravity(Gravity.CENTER_VERTICAL);
            manager.setLayoutParams(params);

            return new VH(manager);
        }

        @Override
        public void onBindViewHolder(@NonNull final VH holder, final int position) {
            TextView manager_item = (TextView) holder.convertView;
            manager_item.setText(data.get(position).getTitle());
            manager_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index travels as a string in the num slot, and the receiver turns it
                    // back with Integer.parseInt; the activity finishes right after posting.
                    EventBus.getDefault().post(new MsgsEvent(3,position + "",parentPos,subPos));
                    finish();
                }
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        /**
         * Subclasses BaseViewHolder so onBindViewHolder can reach the row through convertView.
         */
        class VH extends BaseViewHolder {
            VH(View view) {
                super(view);
            }
        }
    }
}
