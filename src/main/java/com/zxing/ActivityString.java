/*
 * Detail screen that shows the text passed in the launching intent's "string" extra, under a
 * toolbar with the detail title in white text. When the intent has no extras, the text view keeps
 * whatever its layout sets.
 */
package com.zxing;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.base.BaseActivity;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityStringBinding;

public class ActivityString extends BaseActivity {

    private ActivityStringBinding mBinding = null;
    private String mString = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_string);

        initToolBar(mBinding.toolbar);
        mBinding.toolbar.setTitle(context.getString(R.string.detail));
        mBinding.toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.app_text_white));
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // getExtras() returns null when nothing was put into the intent, so this check guards the
        // bundle lookups.
        if (bundle != null) {

            Log("-----------" + "ActivityString");

            mString = bundle.getString("string");
            mBinding.tvName.setText(mString);
        }
    }

}
