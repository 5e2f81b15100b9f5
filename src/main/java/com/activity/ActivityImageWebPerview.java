package com.activity;

import android.content.Intent;
import android.os.Bundle;

/**
 * 图片预览 of web images: the photo pager of ActivityCompanyPhotoPerview ("list", "position", and
 * the item "id"; "flag" names the caller's kind of list). Without the owner's edit code "40012"
 * the long-press background menu stays off; a tap closes the preview.
 */
public class ActivityImageWebPerview extends ActivityCompanyPhotoPerview {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // The pager reads "code" on every long press; only the shop album sends one.
        if (intent.getStringExtra("code") == null) {
            intent.putExtra("code", "");
        }
        super.onCreate(savedInstanceState);
    }
}
