/*
 * Lists accounts with a check box each and tracks the selection in two ways: positionMap holds the
 * checked state per layout position, and the static mDataId holds the ids of checked accounts.
 * convert installs a listener that updates both, then restores the box from positionMap, so a row
 * rebound after scrolling keeps its state. Because mDataId is static, every instance of this
 * adapter shares the same id list.
 */
package com.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.ImageLoad;
import com.entity.MySelectAccountEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.obvaren.ihuihao.R;

public class MyManageAccountAdapter extends BaseQuickAdapter<MySelectAccountEntity.ListBean.AccountListBean> {
    private Context mContext;
    public HashMap<Integer, Boolean> positionMap;
    public static List<String> mDataId = new ArrayList<>();


    public MyManageAccountAdapter(Context context, List<MySelectAccountEntity.ListBean.AccountListBean> data) {
        super(R.layout.recyclerview_my_select_account_item, data);
        this.mContext = context;
        this.mData = data;
        //记录选中的
        positionMap = new HashMap<Integer, Boolean>();
        // Seeds false for each index present at construction; positions added later get their
        // entry lazily in convert.
        for (int i = 0; i < data.size(); i++) {
            positionMap.put(i, false);
        }
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final MySelectAccountEntity.ListBean.AccountListBean item) {
        final int position = baseViewHolder.getLayoutPosition();
        baseViewHolder.setText(R.id.tv_bank_name, item.getBank_card())
                .setText(R.id.tv_name, item.getTruename())
                .setText(R.id.tv_account,mContext.getString(R.string.tips_end_number)+item.getAccount()+")")
                ;

        final CheckBox checkBox = baseViewHolder.getView(R.id.cbCheckBox);
        checkBox.setVisibility(View.VISIBLE);
        // Entries with an empty id get no check box, so they cannot enter mDataId.
        if(item.getId().equals("")){
            checkBox.setVisibility(View.GONE);
        }
        ImageLoad.getInstance().displayImage(baseViewHolder.getView(R.id.iv_image), item.getImg());
        //可选
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    positionMap.put(position, true);
                    // The contains check keeps ids unique, since the listener can fire again for
                    // the same row when it is rebound.
                    if (!mDataId.contains(item.getId())) {
                        mDataId.add(item.getId()); //选中记录位置
                    }
                    Log.e("s", mDataId.toString());
                } else {
                    positionMap.put(position, false);
                    mDataId.remove(item.getId());
                    Log.e("s", mDataId.toString());
                }
            }
        });
        if (positionMap.get(position) == null) {
            positionMap.put(position, false);
        }
        // Runs after the listener is set, so a change of state here goes through the new listener
        // and keeps mDataId in step with positionMap.
        checkBox.setChecked(positionMap.get(position)); //初始化

    }


}
