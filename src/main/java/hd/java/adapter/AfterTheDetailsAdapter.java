/*
 * Binds each refund log entry of an after-sale record to a row showing its creation time, its
 * remark in the color the entry supplies, an optional explanation, and a four-column grid of the
 * entry's images. For every row, convert builds a new nested string adapter over that entry's
 * image list and installs it on the row's inner RecyclerView. Tapping an image opens
 * ActivityImageWebPerview with the full image list, the tapped index and a "flagtwo" flag.
 */
package hd.java.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.activity.ActivityImageWebPerview;
import com.common.ImageLoad;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;

import hd.java.entity.AfterTheDetailsEntity;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.ihuihao.R;

public class AfterTheDetailsAdapter extends BaseQuickAdapter<AfterTheDetailsEntity.ListBean.RefundLogBean> {
    private Context mContext = null;

    public AfterTheDetailsAdapter(Context context, List<AfterTheDetailsEntity.ListBean.RefundLogBean> data) {
        super(context, R.layout.rv_after_the_details_item, data);
        this.mContext = context;
    }

    /**
     * Holds only the most recently built inner image adapter; each convert call replaces it, so
     * after later rows bind it no longer matches any earlier row's grid.
     */
    private BaseQuickAdapter<String> mImageRv = null;

    @Override
    protected void convert(BaseViewHolder helper, final AfterTheDetailsEntity.ListBean.RefundLogBean item, final int position) {
        TextView tv_explain = helper.getView(R.id.tv_explain);
        RecyclerView rv_img = helper.getView(R.id.rv_img);
        // The text holds literal backslash-n pairs; replacing them with real newlines lets the
        // TextView break lines, so "a\\nb" shows as two lines.
        tv_explain.setText(item.getExplain().toString().replace("\\n", "\n"));

        // An empty explanation hides the view so it takes no space; a null explanation would
        // already throw on the line above.
        tv_explain.setVisibility(item.getExplain().equals("") ? View.GONE : View.VISIBLE);


        // Color.parseColor throws IllegalArgumentException if the remark color is not a recognised
        // color string such as "#RRGGBB".
        helper.setText(R.id.tv_created_at, item.getCreated_at())
                .setText(R.id.tv_remark, item.getRemark()).setTextColor(R.id.tv_remark, Color.parseColor(item.getRemarkColor()));

        // The layout manager is set on every bind because a recycled row brings back the same
        // inner RecyclerView.
        rv_img.setLayoutManager(new GridLayoutManager(mContext, 4));

        mImageRv = new BaseQuickAdapter<String>(mContext, R.layout.listview_image_item_dorvifen, item.getImg()) {
            @Override
            protected void convert(BaseViewHolder helper, String url, final int position) {
                helper.getView(R.id.ivDelete).setVisibility(View.GONE);

                ImageView imageview_item = helper.getView(R.id.imageview_item);
                ImageLoad.glideL(mContext, imageview_item, url);

                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ActivityImageWebPerview.class);

                        Bundle bundle = new Bundle();
                        // The cast needs getImg to return an ArrayList, otherwise
                        // ClassCastException; position is the inner grid index, so the viewer
                        // opens on the tapped image.
                        bundle.putStringArrayList("list", (ArrayList<String>) item.getImg());
                        bundle.putInt("position", position);
                        bundle.putString("flag","flagtwo");
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                });
            }
        };
        rv_img.setAdapter(mImageRv);
    }
}
