/*
 * Lists action titles in a company popup and picks the action for a tap by comparing the title
 * text with string resources. The photo album and contact-us entries open company activities with
 * the company id, the summary entry opens a web page with the company's info_url, and the
 * customer-service entry calls CommonUtil.ToRongYun. The popup is dismissed after every tap,
 * including a tap on a title that matches none of these.
 */
package com.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import com.activity.ActivityCompanyContactMy;
import com.activity.ActivityCompanyPhoto;
import com.activity.ActivityWeb;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUtil;
import com.entity.CompanyNewEntity;

import java.util.List;

import org.obvaren.ihuihao.R;

/**
 * 企业门户弹窗适配器
 */

public class PopupwindowCompanyHomeNewAdapter extends BaseQuickAdapter<String> {

    private CompanyNewEntity entity;
    private PopupWindow popupWindow;
    private Context context;

    public PopupwindowCompanyHomeNewAdapter(Context context, List<String> data, CompanyNewEntity entity, PopupWindow popupWindow) {
        // Only the popup item layout is inflated here; the stored context starts the activities,
        // while the title strings are resolved through the inherited mContext.
        super(R.layout.popupwindow_item, data);
        this.context = context;
        this.entity = entity;
        this.popupWindow = popupWindow;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final String s) {
        baseViewHolder.setText(R.id.tvTitle, s);
        baseViewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The company id is read through entity.getList().getCompany_info() on each tap,
                // so the entity must carry a company_info whenever the popup is shown.
                String id = entity.getList().getCompany_info().getCompany_id();
                if (s.equals(mContext.getString(R.string.tips_company_photo_album))) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    CommonUtil.StartActivity(context, ActivityCompanyPhoto.class, bundle);
                } else if (s.equals(mContext.getString(R.string.tips_company_summary))) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", entity.getList().getCompany_info().getInfo_url().toString());
                    CommonUtil.StartActivity(context, ActivityWeb.class, bundle);
                } else if (s.equals(mContext.getString(R.string.tips_contact_us))) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    // ActivityCompanyContactMy receives the company logo under the key "url",
                    // alongside the id.
                    bundle.putString("url", entity.getList().getCompany_info().getLogo());
                    CommonUtil.StartActivity(context, ActivityCompanyContactMy.class, bundle);
                } else if (s.equals(mContext.getString(R.string.tips_contact_kefu))) {
                    CommonUtil.ToRongYun(context, id, entity.getList().getCompany_info().getName());
                }
                popupWindow.dismiss();
            }
        });
    }
}
