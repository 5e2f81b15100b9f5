package com.activity;

import android.content.Intent;
import android.os.Bundle;

/**
 * 搜索店铺：the search of the nearby-shops map (ActivityOverlayMap's search button). It is the
 * app's search screen (ActivitySearchNew: keyword, kept history, kind popup) set to shops, whose
 * results (ActivitySearchResult, type "company") open the shop pages.
 */
public class ActivityMapSearch extends ActivitySearchNew {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (!intent.hasExtra("type")) {
            intent.putExtra("type", "company");
        }
        super.onCreate(savedInstanceState);
    }
}
