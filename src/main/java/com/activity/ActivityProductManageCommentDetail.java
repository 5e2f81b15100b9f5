/*
 * Shows one comment from merchants_goods/goods_comment_item together with its replies. The comment
 * fields are read directly from the JSON, while the replies come from parsing the same body into
 * ProductManageCommentDetailEntity. initData runs on every onResume, so returning from the reply
 * screen shows the latest replies.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.adapter.ManageCommentDetailAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUtil;
import com.common.Constant;
import com.common.UserUtil;
import com.entity.ProductManageCommentDetailEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityProductManageCommentDetailBinding;

/**
 * 评价详情 (shop side): one comment ("id") with the buyer, stars, spec and text, and the replies
 * under it (ManageCommentDetailAdapter). The reply button opens ActivityProductManageCommentReply;
 * the comment is loaded again when the screen comes back.
 */
public class ActivityProductManageCommentDetail extends BaseActivity implements IHttpRequest {

    private ActivityProductManageCommentDetailBinding mBinding = null;
    /**
     * Stays empty when no "id" extra is passed, and is still sent as the query's id.
     */
    private String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_product_manage_comment_detail);
        initToolBar(mBinding.toolbar, getString(R.string.title_comment_detail));
        // The null check keeps the empty default instead of storing null.
        if (getIntent().getStringExtra("id") != null) {
            id = getIntent().getStringExtra("id");
        }
        mBinding.rvReply.setLayoutManager(new LinearLayoutManager(context));
        mBinding.rvReply.setNestedScrollingEnabled(false);
        mBinding.btnReply.setOnClickListener(v -> {
            // The reply screen opens only when CommonUtil.onClick() returns false, and it receives
            // the same comment id.
            if (!CommonUtil.onClick()) {
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                StartActivity(ActivityProductManageCommentReply.class, bundle);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows onCreate, so this covers the first load as well.
        initData();
    }

    private void initData() {
        startLoad(1);
        String url = "merchants_goods/goods_comment_item?id=" + id + "&token=" + UserUtil.getToken(context)
                + "&project_id=" + Constant.getProjectId(context);
        httpGetRequest(this, url, null, null, 0);
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        stopLoad();
        try {
            JSONObject jsonObject = new JSONObject(s);
            if (!jsonObject.optString("code").equals("40000")) {
                Toast(jsonObject.optString("hint"));
                return;
            }
            JSONObject list = jsonObject.optJSONObject("list");
            // A success reply without a list leaves the views empty.
            if (list == null) {
                return;
            }
            mBinding.tvName.setText(list.optString("nickname"));
            mBinding.tvSku.setText(list.optString("sku_info"));
            mBinding.tvContent.setText(list.optString("content"));
            LoadImage(mBinding.ivHead, list.optString("headimgurl"));
            try {
                // The star value is read as text and parsed. For example, "4.5" gives 4.5; a
                // missing key gives "0"; an empty or non-numeric value raises
                // NumberFormatException and falls back to 0 below.
                mBinding.ratingbar.setRating(Float.valueOf(list.optString("star", "0")));
            } catch (NumberFormatException e) {
                mBinding.ratingbar.setRating(0);
            }
            // The same body is parsed again, this time with fastjson, to get the typed reply list.
            ProductManageCommentDetailEntity entity = JSON.parseObject(s, ProductManageCommentDetailEntity.class);
            List<ProductManageCommentDetailEntity.ListBean.ReplyListBean> replies = new ArrayList<>();
            if (entity.getList() != null && entity.getList().getReply_list() != null) {
                replies = entity.getList().getReply_list();
            }
            // A new adapter is built on each load, so the replies are replaced, not appended.
            mBinding.rvReply.setAdapter(new ManageCommentDetailAdapter(context, replies));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // A failure only hides the loading; the previous comment and replies stay shown.
        stopLoad();
    }
}
