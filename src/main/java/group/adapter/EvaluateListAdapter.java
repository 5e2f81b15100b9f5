/*
 * Binds each comment entry of an evaluation list to a row showing the nickname, SKU info, text,
 * avatar, a four-column grid of attached images and, when there is one, the first reply. The
 * nested ImageAdapter fills that grid; tapping an image starts ActivityImageWebPerview with the
 * row's full image list and the tapped position, so the preview can page through that comment's
 * images.
 */
package group.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.activity.ActivityImageWebPerview;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.ImageLoad;

import group.entity.EvaluateListEntity;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.ihuihao.R;

public class EvaluateListAdapter extends BaseQuickAdapter<EvaluateListEntity.ListBean.CommentListBean> {

    public EvaluateListAdapter(List<EvaluateListEntity.ListBean.CommentListBean> data) {
        super(R.layout.group_evaluate_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluateListEntity.ListBean.CommentListBean item) {
        helper
                .setText(R.id.tv_nickname, item.getNickname())
                .setText(R.id.tv_sku_info, item.getSku_info())
                .setText(R.id.tv_content, item.getContent());
        ImageLoad.glideL(mContext, (ImageView) helper.getView(R.id.iv_headimgurl), item.getHeadimgurl());

        RecyclerView image_list = helper.getView(R.id.image_list);
        // A fresh layout manager and ImageAdapter are built on every bind, so a recycled row never
        // shows the previous comment's images. getImages() supplies the adapter's data directly.
        image_list.setLayoutManager(new GridLayoutManager(mContext, 4));
        image_list.setAdapter(new ImageAdapter(R.layout.evaluate_image_item, item.getImages()));

        // getReply_list() must not be null. Only its first reply is shown. The else branch hides
        // the view so a recycled row that showed a reply does not keep it visible.
        if (item.getReply_list().size() != 0) {
            String type = item.getReply_list().get(0).getType();
            String content = item.getReply_list().get(0).getContent();

            int color1 = mContext.getResources().getColor(R.color.app_home_color);
            int color2 = mContext.getResources().getColor(R.color.app_text_gray);
            // The two resolved color ints are written into separate font tags, so Html.fromHtml
            // renders the reply type and the reply content in different colors within one
            // TextView.
            String text = "<font color='" + color1 + "'>"
                    + type + "</font>"
                    + "<font color='" + color2 + "'>"
                    + content + "</font>";
            TextView textView = helper.getView(R.id.tv_reply);
            textView.setVisibility(View.VISIBLE);
            textView.setText(Html.fromHtml(text));
        } else {
            helper.getView(R.id.tv_reply).setVisibility(View.GONE);
        }
    }

    class ImageAdapter extends BaseQuickAdapter<String> {

        public ImageAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // The item layout's root view must itself be an ImageView, or this cast throws
            // ClassCastException.
            ImageView imageView = (ImageView) helper.itemView;
            ImageLoad.glideL(mContext, imageView, item);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, ActivityImageWebPerview.class);
                    Bundle bundle = new Bundle();
                    // The cast only works if the list handed to this adapter is an ArrayList. The
                    // whole list is sent so the preview can page to every image.
                    bundle.putStringArrayList("list", (ArrayList<String>) getData());
                    // The position is read at click time rather than bind time, so it matches the
                    // item's current place in the adapter.
                    bundle.putInt("position", helper.getAdapterPosition());
                    bundle.putString("flag", "flagfour");
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
