/*
 * Binds the media part of one circle feed row; the text and the rest of the row are left to
 * BaseItemDelegate. bindData first hides all three media areas, then shows one of them: the share
 * card when dynamicType is 13, otherwise the single picture or the grid, picked by how many images
 * the item has. The grid is sized by hand from the picture count. Taps go to showPhoto, which
 * passes the pictures to the presenter, or to openSharedCard, which starts the screen for the
 * shared item.
 */
package com.dorvifen.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.activity.ActivityInformationsDetails;
import com.common.GoToActivity;
import com.common.ImageLoad;
import com.dorvifen.adapter.GridViewAdapter;
import com.dorvifen.utils.UIHelper;
import com.entity.DorviFenItemEntity;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.ihuihao.R;

/**
 * Feed row for every dynamicType: 10 text only (the base hides the content area), 13 a card for a
 * shared article or shop, any other type the post's pictures (one large, or a grid).
 */
public class DynamicItemDelegate extends BaseItemDelegate {
    /**
     * Side of one grid cell; it and the spacing are turned into pixels on each bind with
     * UIHelper.dipToPx.
     */
    private static final int GRID_CELL_DP = 90;
    private static final int GRID_SPACING_DP = 4;

    public DynamicItemDelegate(Activity context) {
        super(context);
    }

    @Override
    public int getViewRes() {
        return R.layout.item_dorvifen_dynamic;
    }

    @Override
    protected void bindData(int position, @NonNull View v, @NonNull final DorviFenItemEntity data, int dynamicType) {
        ImageView single = (ImageView) v.findViewById(R.id.img_single);
        GridView grid = (GridView) v.findViewById(R.id.item_grid);
        LinearLayout card = (LinearLayout) v.findViewById(R.id.newshare);
        // Row views are reused, so every area is hidden first; without this a row would keep the
        // previous post's pictures or card.
        single.setVisibility(View.GONE);
        grid.setVisibility(View.GONE);
        card.setVisibility(View.GONE);

        // A null image list becomes empty, so the size checks below never see null; a type other
        // than 13 with no pictures leaves every area hidden.
        final List<String> images = data.getImage() == null ? new ArrayList<String>() : data.getImage();
        if (dynamicType == 13) {
            card.setVisibility(View.VISIBLE);
            ImageView thumb = (ImageView) v.findViewById(R.id.web_thumb);
            // A card with no picture hands the image loader an empty url.
            ImageLoad.getInstance().displayImage(thumb, images.size() > 0 ? images.get(0) : "");
            ((TextView) v.findViewById(R.id.web_title)).setText(data.getContent());
            card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openSharedCard(data);
                }
            });
        } else if (images.size() == 1) {
            single.setVisibility(View.VISIBLE);
            ImageLoad.getInstance().displayImage(single, images.get(0));
            single.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showPhoto(images, 0);
                }
            });
        } else if (images.size() > 1) {
            grid.setVisibility(View.VISIBLE);
            // Four pictures form a 2 x 2 block, and any other count above one uses 3 columns; rows
            // is a rounded-up division, so 5 pictures give (5 + 2) / 3 = 2 rows and 4 give (4 + 1)
            // / 2 = 2.
            int columns = images.size() == 4 ? 2 : 3;
            int rows = (images.size() + columns - 1) / columns;
            int cell = UIHelper.dipToPx(context, GRID_CELL_DP);
            int spacing = UIHelper.dipToPx(context, GRID_SPACING_DP);
            grid.setNumColumns(columns);
            grid.setColumnWidth(cell);
            grid.setHorizontalSpacing(spacing);
            grid.setVerticalSpacing(spacing);
            // The grid sits in a list row, so it gets the full height of its rows instead of
            // scrolling.
            ViewGroup.LayoutParams params = grid.getLayoutParams();
            // Worked example at density 2 with 5 pictures: cell = (int)(90 * 2 + 0.5) = 180 px and
            // spacing = 8 px, so width = 3 * 180 + 2 * 8 = 556 and height = 2 * 180 + 8 = 368.
            params.width = columns * cell + (columns - 1) * spacing;
            params.height = rows * cell + (rows - 1) * spacing;
            grid.setLayoutParams(params);
            // A reused row keeps its grid adapter and only swaps the list it shows; a new adapter
            // is made only the first time.
            if (grid.getAdapter() == null) {
                grid.setAdapter(new GridViewAdapter(context, images));
            } else {
                ((GridViewAdapter) grid.getAdapter()).reSetData(images);
            }
            // The listener is set again on every bind so that it captures this item's list and not
            // the one from an earlier bind.
            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                    showPhoto(images, pos);
                }
            });
        }
    }

    /**
     * The presenter gets a copy of the list together with the tapped index. With no presenter, the
     * tap does nothing.
     */
    private void showPhoto(List<String> images, int pos) {
        if (getPresenter() != null) {
            getPresenter().shoPhoto(new ArrayList<>(images), pos, context);
        }
    }

    /**
     * A shared article opens its page, a shared shop its home, as on the post's own screen.
     */
    private void openSharedCard(DorviFenItemEntity data) {
        // The constant is compared first, so a null share_model matches neither branch, and any
        // other value opens nothing.
        if ("news_detail".equals(data.getShare_model())) {
            Intent intent = new Intent(context, ActivityInformationsDetails.class);
            intent.putExtra("id", data.getData_id());
            context.startActivity(intent);
        } else if ("company_home".equals(data.getShare_model())) {
            Bundle bundle = new Bundle();
            bundle.putString("id", data.getData_id());
            GoToActivity.gotoCompany(context, bundle);
        }
    }
}
