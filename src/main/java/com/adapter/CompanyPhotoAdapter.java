/*
 * Shows the shop album as a grid of image URLs and tracks which positions are checked for
 * deletion. Whether the boxes show is read at each bind from the static
 * ActivityCompanyPhoto.activityCompanyPhoto and its show flag. Because of that, the screen has to
 * rebind the grid after it switches edit mode. addCheck and removeCheck change only
 * checkPositionlist, so the boxes follow them only after a rebind too.
 */
package com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.activity.ActivityCompanyPhoto;
import com.common.ImageLoad;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.obvaren.ihuihao.R;

/**
 * The shop album grid. While the album screen is in edit mode each picture shows a box; the
 * positions checked are kept in checkPositionlist in ascending order, which the screen's delete
 * relies on.
 */
public class CompanyPhotoAdapter extends RecyclerView.Adapter<CompanyPhotoAdapter.MyViewHolder> {
    private Context context;
    private List<String> mDatas;
    /**
     * Holds positions, not URLs; they index mDatas and are kept in ascending order.
     */
    public List<Integer> checkPositionlist = new ArrayList<>();
    private OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public CompanyPhotoAdapter(Context context, List<String> datas) {
        this.context = context;
        this.mDatas = datas;
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * Checks every picture of list.
     */
    public void addCheck(List<String> list) {
        // Cleared first so that a second call adds no duplicates; a list of size 5 gives [0, 1, 2,
        // 3, 4].
        checkPositionlist.clear();
        for (int i = 0; i < list.size(); i++) {
            checkPositionlist.add(i);
        }
    }

    /**
     * Unchecks every picture.
     */
    public void removeCheck(List<String> list) {
        checkPositionlist.clear();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_company_photo_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        ImageLoad.getInstance().displayImage(holder.ivPhoto, mDatas.get(position));
        // A missing screen or a null show flag counts as not editing; Boolean.TRUE.equals avoids
        // unboxing a null.
        boolean editing = ActivityCompanyPhoto.activityCompanyPhoto != null
                && Boolean.TRUE.equals(ActivityCompanyPhoto.activityCompanyPhoto.show);
        holder.cbCheck.setVisibility(editing ? View.VISIBLE : View.GONE);
        // The listener is detached before setChecked; otherwise restoring a recycled row's state
        // would fire the previous row's listener and change the list.
        holder.cbCheck.setOnCheckedChangeListener(null);
        holder.cbCheck.setChecked(checkPositionlist.contains(position));
        holder.cbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Boxed to Integer so that remove(pos) removes the value pos rather than the
                // element at index pos. For example, with [1, 4] unchecking position 4 leaves [1],
                // while remove(int 4) would be out of range.
                Integer pos = holder.getAdapterPosition();
                if (isChecked) {
                    if (!checkPositionlist.contains(pos)) {
                        checkPositionlist.add(pos);
                        // Sorting keeps the list ascending when boxes are checked out of order:
                        // checking 3 and then 1 gives [1, 3].
                        Collections.sort(checkPositionlist);
                    }
                } else {
                    checkPositionlist.remove(pos);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(holder.itemView, holder.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows zero cells.
        return mDatas == null ? 0 : mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPhoto;
        CheckBox cbCheck;

        MyViewHolder(View itemView) {
            super(itemView);
            ivPhoto = (ImageView) itemView.findViewById(R.id.iv_photo);
            cbCheck = (CheckBox) itemView.findViewById(R.id.cb_check);
        }
    }
}
