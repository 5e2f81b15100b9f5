/*
 * Edits the attribute children of one product section. The intent supplies them as a JSON list,
 * along with a title and two positions, and they are shown through ProductAttributeSetAdapter. A
 * MsgAddProductEvent of type 1 records which child to edit and opens the image picker. Uploaded
 * URLs are then appended both to the matching child in ActivityAddProduct.mEntity and to the local
 * childBean list, keeping the two in step. The activity registers with EventBus in onCreate and
 * unregisters in onDestroy.
 */
package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.adapter.ProductAttributeSetAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.custom.Loger;
import com.entity.AddProductEntity;
import com.telbelix.presenter.GetMultiImagePresenter;
import com.telbelix.view.IGetImageActivityResult;
import com.view.event.MsgAddProductEvent;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityProductAttributeSetBinding;

public class ActivityProductAttributeSet extends BaseActivity implements IHttpRequest, IGetImageActivityResult {
    private ActivityProductAttributeSetBinding mBinding = null;
    /**
     * Static, so it outlives this activity; it is replaced only when the intent carries extras,
     * and otherwise keeps the previous screen's list.
     */
    public static List<AddProductEntity.ListBean.SectionBean.ChildBean> childBean = new ArrayList<>();
    /**
     * Static and rebuilt on every onCreate, so it always points at the newest instance's adapter.
     */
    public static ProductAttributeSetAdapter mAdapter = null;

    private GetMultiImagePresenter getMultiImagePresenter;

    private final static int REQUEST_IMAGE = 2;

    private String toolbar = "";
    /**
     * Both positions come from the intent and are only handed to the adapter.
     */
    private int mPosition, mPosition0;
    /**
     * Set from the most recent image event and read in getImageResult to find which child receives
     * the new URLs.
     */
    private int mPos, mPos0, mPositions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_product_attribute_set);
        // Registration happens before the adapter exists, and onDestroy removes it so a finished
        // activity stops getting events.
        EventBus.getDefault().register(this);
        initBundle();
        initView();
        initClick();
    }

    private void initClick() {
        mBinding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initBundle() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            String productlist = bundle.getString("productlist");
            Loger.e("0909--" + productlist);
            toolbar = bundle.getString("productname");
            mPosition = bundle.getInt("product_position");
            mPosition0 = bundle.getInt("product_position0");
            childBean = JSON.parseArray(productlist, AddProductEntity.ListBean.SectionBean.ChildBean.class);
        }
    }

    private void initView() {
        initToolBar(mBinding.toolbar, toolbar);
        getMultiImagePresenter = GetMultiImagePresenter.getInstance(context, this);
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new ProductAttributeSetAdapter(context, childBean, mPosition, mPosition0);
        mBinding.rvView.setAdapter(mAdapter);
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        stopLoad();
    }

    @Override
    public void requestFailure(Request request, IOException e) {

    }

    public void onEventMainThread(MsgAddProductEvent event) {
        if (event.getType() == 1) {
            mPos = event.getPos();
            mPos0 = event.getPos0();
            mPositions = event.getPosition();
            // The count comes from event.getNum() as a string; a non-numeric value throws
            // NumberFormatException here.
            getMultiImagePresenter.startMultiImageSelectorActivityForResult(Integer.parseInt(event.getNum()), REQUEST_IMAGE, null,
                    ActivityProductAttributeSet.this, context);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getImageResult(List<String> localImgUrlList, List<Bitmap> bitmapList, String imgBase64, String imgSuffix, int REQUEST_IMAGE, List<String> networkImgUrlList, String mCarouselUrl) {
        for (int i = 0; i < networkImgUrlList.size(); i++) {
            // The path is section index mPos0, then entry mPos, then child mPositions; for example
            // 1, 0, 2 selects child 2 of entry 0 in section list 1.
            ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild()
                    .get(mPositions).getValue().add(networkImgUrlList.get(i).toString());
        }

        for (int i = 0; i < networkImgUrlList.size(); i++) {
            // The same URLs go into the local list so the adapter shows them without reparsing.
            childBean.get(mPositions).getValue().add(networkImgUrlList.get(i).toString());
        }

        // The whole list is redrawn because the changed child may be anywhere in it.
        mAdapter.notifyDataSetChanged();
    }
}
