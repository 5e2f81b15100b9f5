package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.base.BaseCommonAdapter;
import com.entity.SiteMessageEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.obvaren.ihuihao.R;

/**
 * System letters, with checkboxes in edit mode. Checked ids are kept in mDataId and each tap on a
 * box is reported through CheckBoxChangeInterface.
 */
public class SiteMessageAdapter extends BaseCommonAdapter<SiteMessageEntity.ListBean.SiteMessageBean> {
    /**
     * Ids of the checked letters, read by the host when deleting.
     */
    public static List<String> mDataId = new ArrayList<>();
    private Map<Integer, Boolean> isCheckMap = new HashMap<>();
    private List<SiteMessageEntity.ListBean.SiteMessageBean> mDatas;
    private boolean flag = false;
    /**
     * 1 while "select all" is on: rows not yet seen (a later page) start checked.
     */
    private int select = 0;
    private CheckBoxChangeInterface mCheckBoxChangeInterface;

    public interface CheckBoxChangeInterface {
        void checkBoxChange();
    }

    public SiteMessageAdapter(Context mContext, List<SiteMessageEntity.ListBean.SiteMessageBean> mDatas, int mLayoutId) {
        super(mContext, mDatas, mLayoutId);
        this.mDatas = mDatas;
    }

    public void setCheckBoxChangeInterface(CheckBoxChangeInterface checkBoxChangeInterface) {
        this.mCheckBoxChangeInterface = checkBoxChangeInterface;
    }

    /**
     * Shows (true) or hides the checkboxes on the next redraw.
     */
    public void Opearable(boolean boo) {
        flag = boo;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    public void selectOfAddAll() {
        for (int i = 0; i < mDatas.size(); i++) {
            isCheckMap.put(i, true);
            if (!mDataId.contains(mDatas.get(i).getId())) {
                mDataId.add(mDatas.get(i).getId());
            }
        }
    }

    public void selectOfRemoveAll() {
        for (int i = 0; i < mDatas.size(); i++) {
            isCheckMap.put(i, false);
        }
        mDataId.clear();
    }

    @Override
    public void convert(CommonViewolder holder, final SiteMessageEntity.ListBean.SiteMessageBean item, final int position) {
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_content, item.getContent());
        holder.setText(R.id.tv_time, item.getCreated_at());

        final CheckBox cbx = holder.getView(R.id.cbx);
        cbx.setVisibility(flag ? View.VISIBLE : View.GONE);
        if (isCheckMap.get(position) == null) {
            isCheckMap.put(position, select == 1);
            if (select == 1 && !mDataId.contains(item.getId())) {
                mDataId.add(item.getId());
            }
        }
        cbx.setChecked(isCheckMap.get(position));
        // A click (not setChecked) is a user's choice, so only it changes the selection.
        cbx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean checked = cbx.isChecked();
                isCheckMap.put(position, checked);
                if (checked) {
                    if (!mDataId.contains(item.getId())) {
                        mDataId.add(item.getId());
                    }
                } else {
                    select = 0;
                    mDataId.remove(item.getId());
                }
                if (mCheckBoxChangeInterface != null) {
                    mCheckBoxChangeInterface.checkBoxChange();
                }
            }
        });
    }
}
