package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.activity.ActivityImageWebPerview;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.ImageLoad;
import com.view.event.MsgsEvent;

import java.util.ArrayList;
import java.util.List;

import io.rong.eventbus.EventBus;

import org.obvaren.ihuihao.R;

/**
 * Pictures of one form field (section pos0, field pos), each with a delete button. A tap previews
 * the pictures. For the shop application ("addProduct") the adapter holds a copy of the field's
 * pictures, so a delete is sent to the form as a type-2 MsgsEvent; otherwise ("FeedBack") the
 * adapter holds the field's own list and removes the picture from it.
 */
public class GetImageAdapter extends BaseQuickAdapter<String> {
    private Context mContext;
    private int mPos0;
    private int mPos;
    private String mType;

    public GetImageAdapter(Context context, List<String> data, int pos0, int pos, String type) {
        super(R.layout.listview_image_item, data);
        this.mContext = context;
        this.mPos0 = pos0;
        this.mPos = pos;
        this.mType = type;
    }

    @Override
    protected void convert(final BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.imageview_item);
        ImageLoad.getInstance().displayImage(imageView, item);
        helper.getView(R.id.ivDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = helper.getLayoutPosition();
                if (position < 0 || position >= getData().size()) {
                    return;
                }
                if ("addProduct".equals(mType)) {
                    EventBus.getDefault().post(new MsgsEvent(2, "", mPos0, mPos, position));
                } else {
                    getData().remove(position);
                    notifyDataSetChanged();
                }
            }
        });
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ActivityImageWebPerview.class);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("list", new ArrayList<>(getData()));
                bundle.putInt("position", helper.getLayoutPosition());
                bundle.putString("flag", "flagtwo");
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }
}
