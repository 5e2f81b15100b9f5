/*
 * Shows a company's product-centre ads as image tiles; tapping one opens ActivityProductDetail
 * with the product id linked to that ad. Only the ad image is bound; no text is set.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.activity.ActivityProductDetail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.ImageLoad;
import com.entity.CompanyNewEntity;

import java.util.List;

import org.obvaren.ihuihao.R;

public class FragmentCompanyNewProductCenterAdapter extends BaseQuickAdapter<CompanyNewEntity.ListBean.AdListBean> {

    private Context mContext;

    public FragmentCompanyNewProductCenterAdapter(Context Context, List<CompanyNewEntity.ListBean.AdListBean> data) {
        super(R.layout.recycleview_companynew_productcenter, data);
        mContext = Context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final CompanyNewEntity.ListBean.AdListBean adListBean) {

        // Loaded through the shared ImageLoad instance without a size, unlike the sized product
        // tiles.
        ImageLoad.getInstance().displayImage(baseViewHolder.<ImageView>getView(R.id.ivImage), adListBean.getAd_img());

        View convertView = baseViewHolder.getConvertView();
        convertView.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ActivityProductDetail.class);
                Bundle bundle = new Bundle();
                // The detail screen gets the ad's product_id, not an id of the ad itself.
                bundle.putString("id", adListBean.getProduct_id());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }

}
