package com.activity;

import android.content.Intent;
import android.os.Bundle;

/**
 * 产品信息：a company's products, opened from the old company page's navigation with the company
 * "id" (and its logo as "url"). It is the company product list of ActivitySecondaryClassify (all
 * categories, search and sort inside the company), given that company.
 */
public class ActivityProductMessage extends ActivitySecondaryClassify {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (!intent.hasExtra("cid")) {
            intent.putExtra("cid", "");
        }
        if (!intent.hasExtra("company_id")) {
            intent.putExtra("company_id", intent.getStringExtra("id"));
        }
        super.onCreate(savedInstanceState);
    }
}
