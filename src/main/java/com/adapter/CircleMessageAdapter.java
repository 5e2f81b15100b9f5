/*
 * Lists circle messages with a checkbox on each row; the boxes appear only in operable mode. Each
 * row's state is kept in isCheckMap by position, and the ids of checked messages are kept in the
 * static mDataId. Both the per-row listener and configCheckMap keep these two in step. After each
 * row change, the select-all box passed to the constructor is updated, and convert restores every
 * box from the map when its row is bound.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.base.BaseCommonAdapter;
import com.entity.CircleMessageEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.obvaren.ihuihao.R;

public class CircleMessageAdapter extends BaseCommonAdapter<CircleMessageEntity.ListBean.CircleMessageBean> {

    /**
     * Static, so the selected message ids are shared by every instance. An id is added once on
     * check (or select all) and removed on uncheck.
     */
    public static List<String> mDataId = new ArrayList<>();
    private Map<Integer, Boolean> isCheckMap = new HashMap<>();
    /**
     * Controls box visibility in convert.
     */
    private boolean flag = false;
    private CheckBox mCheckbox;

    private List<CircleMessageEntity.ListBean.CircleMessageBean> mDatas;
    public CircleMessageAdapter(Context mContext, List<CircleMessageEntity.ListBean.CircleMessageBean> mDatas, int mLayoutId, CheckBox mCheckbox) {
        super(mContext, mDatas, mLayoutId);
        this.mDatas=mDatas;
        this.mCheckbox=mCheckbox;
    }

    /**
     * Does not notify the adapter, so rows already on screen keep their old visibility until they
     * are bound again.
     */
    public void Opearable(boolean boo){
        flag=boo;
    }

    public  Map<Integer, Boolean> getIsCheckMap(){
        return isCheckMap;
    }
    /**
     * Selects or clears all rows: sets every position's flag, then adds each missing id or removes
     * each id. Repeated calls therefore never put the same id in twice.
     */
    public void configCheckMap(boolean bool) {
        for (int i = 0; i < mDatas.size(); i++) {
            isCheckMap.put(i, bool);
            if (bool && !mDataId.contains(mDatas.get(i).getId())) mDataId.add(mDatas.get(i).getId());
            else if (!bool) mDataId.remove(mDatas.get(i).getId());
        }
    }

    /**
     * A missing entry counts as unchecked, and an empty list gives true.
     */
    private boolean allChecked() {
        for (int i = 0; i < mDatas.size(); i++) {
            if (!Boolean.TRUE.equals(isCheckMap.get(i))) return false;
        }
        return true;
    }

    /**
     * Replaces the list shown and iterated by configCheckMap. isCheckMap is not cleared, so entries for
     * old positions stay.
     */
    public void refresh(List<CircleMessageEntity.ListBean.CircleMessageBean> mDatas) {
        this.mDatas=mDatas;
        super.mDatas=mDatas;
        notifyDataSetChanged();
    }


    @Override
    public void convert(final CommonViewolder holder, final CircleMessageEntity.ListBean.CircleMessageBean circleMessageBean, final int position) {
        holder.setText(R.id.tv_title,circleMessageBean.getNickname());
        holder.setText(R.id.tv_content,circleMessageBean.getContent());
        holder.setText(R.id.tv_time,circleMessageBean.getCreated_at());
        holder.setLoadImage(R.id.iv_head,circleMessageBean.getHeadimgurl());

        final CheckBox cbx = (CheckBox) holder.getView(R.id.cbx);
        if (flag) {
            cbx.setVisibility(View.VISIBLE);
        } else {
            cbx.setVisibility(View.GONE);
        }
        // Registered before the setChecked call below, so restoring a recycled box runs this
        // listener for the current position, which writes the stored value back and mirrors it
        // into mDataId.
        cbx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    isCheckMap.put(position, true);
                    if (!mDataId.contains(circleMessageBean.getId())) mDataId.add(circleMessageBean.getId());
                } else {
                    isCheckMap.put(position, false);
                    mDataId.remove(circleMessageBean.getId());
                }

                // the "select all" box is checked only when every item is checked
                if (!allChecked()) {
                    mCheckbox.setChecked(false);
                } else if (isCheckMap.containsValue(true)) {
                    mCheckbox.setChecked(true);
                } else if (isCheckMap.containsValue(false)) {
                    mCheckbox.setChecked(false);
                }
            }
        });
        // Defaults a missing flag to false, because unboxing a null Boolean in setChecked would
        // throw.
        if (isCheckMap.get(position) == null) {
            isCheckMap.put(position, false);
        }
        cbx.setChecked(isCheckMap.get(position));
    }



}
