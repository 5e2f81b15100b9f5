/*
 * Address-region selection screen that only inflates activity_selection_region; it extends
 * AppCompatActivity directly instead of BaseActivity.
 */
package com.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import org.obvaren.ihuihao.R;

/**
 * 类描述：地址选择
 */

public class ActivitySelectionRegion extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selection_region);
    }

}
