/*
 * Draws each string of the list as a picture tile and leaves every decision to the host through
 * two callbacks, each given the tile's current layout position. An empty or null entry becomes the
 * add tile, which never shows a delete button. Other entries load their picture and show the
 * button only when the adapter was built editable. The adapter never changes the list itself;
 * removing pictures and redrawing are the host's work.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.ImageLoad;

import java.util.ArrayList;

import org.obvaren.ihuihao.R;

/**
 * Picture tiles of a post or review being written. An empty entry is the "add" tile. Taps go to
 * OnClickPicture; when editable, pictures show a delete button that reports to OnDelPicture.
 */
public class GetImageDorviFenAdapter extends BaseQuickAdapter<String> {
    private Context mContext;
    private boolean mEditable;
    /**
     * Stays null until setClickInterface is called, and until then taps on tiles do nothing.
     */
    private OnClickPicture mClickInterface;
    private OnDelPicture mDelInterface;

    public interface OnClickPicture {
        void onClickPicture(int position);
    }

    public interface OnDelPicture {
        void onDelPicture(int position);
    }

    public GetImageDorviFenAdapter(Context context, ArrayList<String> data, boolean editable) {
        super(R.layout.listview_image_item_dorvifen, data);
        this.mContext = context;
        this.mEditable = editable;
    }

    public void setClickInterface(OnClickPicture clickInterface) {
        this.mClickInterface = clickInterface;
    }

    public void setOnDelPictureInterface(OnDelPicture delInterface) {
        this.mDelInterface = delInterface;
    }

    @Override
    protected void convert(final BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.imageview_item);
        View delete = helper.getView(R.id.ivDelete);
        // Visibility is set in both branches because a recycled row keeps whatever state it had
        // for the item it showed before.
        if (item == null || item.equals("")) {
            imageView.setImageResource(R.drawable.get_image_add_tile);
            delete.setVisibility(View.GONE);
        } else {
            ImageLoad.getInstance().displayImage(imageView, item);
            delete.setVisibility(mEditable ? View.VISIBLE : View.GONE);
        }
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDelInterface != null) {
                    // The layout position is read at tap time, not bind time, so it matches the
                    // row's current place after rows above it are inserted or removed.
                    mDelInterface.onDelPicture(helper.getLayoutPosition());
                }
            }
        });
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickInterface != null) {
                    mClickInterface.onClickPicture(helper.getLayoutPosition());
                }
            }
        });
    }
}
