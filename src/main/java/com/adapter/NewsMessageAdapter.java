package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.base.BaseCommonAdapter;
import com.entity.NewsMessageEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.obvaren.ihuihao.R;

/**
 * Interaction messages, with checkboxes in edit mode. Checked ids are kept in mDataId; the
 * "select all" box passed in follows the rows.
 */
public class NewsMessageAdapter extends BaseCommonAdapter<NewsMessageEntity.ListBean.NewsMessageBean> {
    /**
     * Ids of the checked messages, read by the host when deleting.
     */
    public static List<String> mDataId = new ArrayList<>();
    private Map<Integer, Boolean> isCheckMap = new HashMap<>();
    private boolean flag = false;
    private CheckBox mCheckbox;
    private List<NewsMessageEntity.ListBean.NewsMessageBean> mDatas;

    public NewsMessageAdapter(Context mContext, List<NewsMessageEntity.ListBean.NewsMessageBean> mDatas, int mLayoutId, CheckBox mCheckbox) {
        super(mContext, mDatas, mLayoutId);
        this.mDatas = mDatas;
        this.mCheckbox = mCheckbox;
    }

    /**
     * Shows (true) or hides the checkboxes on the next redraw.
     */
    public void Opearable(boolean boo) {
        flag = boo;
    }

    public Map<Integer, Boolean> getIsCheckMap() {
        return isCheckMap;
    }

    private boolean allChecked() {
        for (int i = 0; i < mDatas.size(); i++) {
            if (!Boolean.TRUE.equals(isCheckMap.get(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks or unchecks every row and keeps mDataId in step.
     */
    public void configCheckMap(boolean bool) {
        for (int i = 0; i < mDatas.size(); i++) {
            isCheckMap.put(i, bool);
            String id = mDatas.get(i).getId();
            if (bool) {
                if (!mDataId.contains(id)) {
                    mDataId.add(id);
                }
            } else {
                mDataId.remove(id);
            }
        }
    }

    @Override
    public void convert(CommonViewolder holder, final NewsMessageEntity.ListBean.NewsMessageBean item, final int position) {
        holder.setText(R.id.tv_title, item.getNickname());
        holder.setText(R.id.tv_content, item.getContent());
        holder.setText(R.id.tv_time, item.getCreated_at());
        holder.setLoadImage(R.id.iv_head, item.getHeadimgurl());

        CheckBox cbx = holder.getView(R.id.cbx);
        cbx.setVisibility(flag ? View.VISIBLE : View.GONE);
        if (isCheckMap.get(position) == null) {
            isCheckMap.put(position, false);
        }
        // The state is set before the listener, so binding a row changes no selection.
        cbx.setOnCheckedChangeListener(null);
        cbx.setChecked(isCheckMap.get(position));
        cbx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isCheckMap.put(position, isChecked);
                if (isChecked) {
                    if (!mDataId.contains(item.getId())) {
                        mDataId.add(item.getId());
                    }
                } else {
                    mDataId.remove(item.getId());
                }
                // The "select all" box is checked only while every row is.
                mCheckbox.setChecked(allChecked());
            }
        });
    }
}
