package com.activity;

import android.content.Intent;
import android.os.Bundle;

import org.obvaren.ihuihao.R;

/**
 * 商品信息：a product of the old product management list ("productid"), opened for editing. It is
 * the product form (ActivityAddProduct) on merchants_goods/publish_goods with that product.
 */
public class ActivityAddProductMessage extends ActivityAddProduct {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (!intent.hasExtra("id")) {
            String productId = intent.getStringExtra("productid");
            intent.putExtra("id", productId == null ? "" : productId);
        }
        if (!intent.hasExtra("url")) {
            intent.putExtra("url", "merchants_goods/publish_goods");
        }
        if (!intent.hasExtra("name")) {
            intent.putExtra("name", getString(R.string.title_edit_product));
        }
        super.onCreate(savedInstanceState);
    }
}
