/*
 * Binds each footer tab entry to a row of rv_home_bottom, setting its title, hiding the count
 * label for the "mine" entry, and choosing icon and text colour from the entry's href and its
 * icon_true flag. An icon_true of 0 selects one icon set with the app_home_color text colour, and
 * any other value selects the second set with app_text_dark. The public textView field is
 * overwritten on each bind, so afterwards it refers to the count label of the most recently bound
 * row.
 */
package com.adapter.homeadapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;

import hd.java.entity.HottomEntity;

import java.util.List;

import org.obvaren.ihuihao.R;

public class HomeBottomAdapter extends BaseQuickAdapter<HottomEntity.ListBean.FooterDataBean> {

    private Context mContext;
    /**
     * Replaced on every call to convert rather than kept per row, so it only ever points at the
     * last bound row's TvNum view.
     */
    public TextView textView;

    public HomeBottomAdapter(Context context, List<HottomEntity.ListBean.FooterDataBean> data) {
        super(context,R.layout.rv_home_bottom,data);
        mContext=context;
    }

    @Override
	protected void convert(BaseViewHolder helper, HottomEntity.ListBean.FooterDataBean item, int position) {
        // The count label is only ever set to GONE and never back to VISIBLE, so a recycled holder
        // could carry the hidden state of the "mine" row to another entry; this holder is
        // therefore kept out of reuse.
        helper.setIsRecyclable(false);
        textView = helper.getView(R.id.TvNum);
        ImageView imageView = helper.getView(R.id.iv_image);
        // Calling equals on getHref() means the href must not be null here.
        if(item.getHref().equals("mine")){
            textView.setVisibility(View.GONE);
        }
        TextView textViews= helper.getView(R.id.tv_name);
        textViews.setText(item.getTitle().toString());
        // A "cart" entry with icon_true 0 gets the fours icon and app_home_color; with icon_true 1
        // it gets fourn and app_text_dark.
        if(item.getIcon_true()==0){
            switch (item.getHref()){
                case "home":
                    imageView.setBackgroundResource(R.mipmap.ones);
                    break;
                case "category_list":
                    imageView.setBackgroundResource(R.mipmap.twos);
                    break;
                case "cart":
                    imageView.setBackgroundResource(R.mipmap.fours);
                    break;
                case "mine":
                    imageView.setBackgroundResource(R.mipmap.mys);
                    break;
                case "store":
                    imageView.setBackgroundResource(R.mipmap.ic_h_interests);
                    break;
                // An unknown href leaves the image background as it was, but the text colour below
                // is still applied.
                default:

            }
            textViews.setTextColor(ContextCompat.getColor(mContext,R.color.app_home_color));
        }else {
            switch (item.getHref()){
                case "home":
                    imageView.setBackgroundResource(R.mipmap.onen);
                    break;
                case "category_list":
                    imageView.setBackgroundResource(R.mipmap.twon);
                    break;
                case "cart":
                    imageView.setBackgroundResource(R.mipmap.fourn);
                    break;
                case "mine":
                    imageView.setBackgroundResource(R.mipmap.myn);
                    break;
                case "store":
                    imageView.setBackgroundResource(R.mipmap.ic_h_interestn);
                    break;
                default:

            }
            textViews.setTextColor(ContextCompat.getColor(mContext,R.color.app_text_dark));
        }
	}
}
