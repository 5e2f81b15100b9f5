/*
 * Shows image URLs as rows, each with a delete button. Tapping delete removes that URL from the
 * data. Tapping the row opens ActivityImageWebPerview on the whole list at that image's index.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.activity.ActivityImageWebPerview;
import com.common.ImageLoad;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.ihuihao.R;

public class CommImageAdapter extends BaseQuickAdapter<String> {


    public CommImageAdapter(Context context, List<String> data) {
        super(context, R.layout.listview_image_item, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, String item, final int position) {
        ImageView ivDelete=(ImageView) helper.getView(R.id.ivDelete);
        // Difference between the holder's layout position and the data index, for example header
        // rows; with one header, layout position 3 and data index 2 give an offset of 1.
        final int offset = helper.getLayoutPosition() - position;
        ImageLoad.getInstance().displayImage((ImageView) helper.getView(R.id.imageview_item), item);
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The data index is recomputed at click time from the current adapter position, so
                // earlier removals are accounted for; a negative adapter position or an index
                // outside the data ends the click without acting.
                int current = helper.getAdapterPosition() - offset;
                if (helper.getAdapterPosition() < 0 || current < 0 || current >= getData().size()) {
                    return;
                }
                remove(current);
            }
        });
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int current = helper.getAdapterPosition() - offset;
                if (helper.getAdapterPosition() < 0 || current < 0 || current >= getData().size()) {
                    return;
                }
                Intent intent = new Intent(mContext, ActivityImageWebPerview.class);
                //传递需要浏览的图片集合
                Bundle bundle = new Bundle();
                // The cast requires getData() to be an ArrayList.
                bundle.putStringArrayList("list", (ArrayList<String>) getData());
                bundle.putInt("position", current);
                bundle.putString("flag", "flagtwo");
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }


}
