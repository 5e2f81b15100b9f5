/*
 * Lists exchangeable products, each row showing a title, a short title, a combined price of cash
 * plus points, and a loaded image. Tapping a row opens the product detail screen, passing that
 * product's id together with the score given at construction. Image loading and navigation go
 * through small helpers that build a fresh ImageLoad or Intent from the stored context.
 */
package com.module.SignIn.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.ImageLoad;
import com.module.SignIn.activity.ActivityWyqProductDetail;
import com.module.SignIn.entity.WyqScoreProductListEntity;

import java.util.List;

import org.obvaren.ihuihao.R;

/**
 * 商品兑换适配器
 */

public class WyqScoreProductListAdapter extends BaseQuickAdapter<WyqScoreProductListEntity.ListBean.ProductListBean> {
    private Context context;
    /**
     * The same value serves every row; it is only forwarded to the detail screen and is not
     * displayed here.
     */
    private String score;

    public WyqScoreProductListAdapter(Context context, List<WyqScoreProductListEntity.ListBean.ProductListBean> data, String score) {
        super(R.layout.layout_wyq_scoreproductlist, data);
        this.context = context;
        this.score = score;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WyqScoreProductListEntity.ListBean.ProductListBean productListBean) {
        TextView tv_title = baseViewHolder.getView(R.id.tv_title);
        TextView tv_short_title = baseViewHolder.getView(R.id.tv_short_title);
        TextView tv_score = baseViewHolder.getView(R.id.tv_score);
        ImageView img = baseViewHolder.getView(R.id.img);
        tv_title.setText(productListBean.getTitle());
        tv_short_title.setText(productListBean.getShort_title());
        // The price reads cash first, then points: for example, score_price 10 and score 200 give
        // "¥10+200积分".
        tv_score.setText("¥" + productListBean.getScore_price() + "+" + productListBean.getScore() + "积分");
        LoadImage(img, productListBean.getImg());
        // The listener is replaced on each bind, so a recycled row opens the product it currently
        // shows, not one it showed earlier.
        baseViewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("id", productListBean.getProduct_id());
                bundle.putString("score", score);
                StartActivity(ActivityWyqProductDetail.class, bundle);
            }
        });
    }

    //加载图片
    protected void LoadImage(ImageView imageView, String url) {
        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(imageView, url);
    }

    //加载图片
    protected void LoadImage(ImageView imageView, String url, int w, int h) {
        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(imageView, url, w, h);
    }

    //页面跳转
    @SuppressWarnings("all")
    protected void StartActivity(Class<?> cls, Bundle bundle) {
        // Every entry of the bundle is copied into the Intent extras before the stored context
        // starts the activity.
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
