/*
 * Hosts the product category fragment below a search box. The search button and the Enter key both
 * pass the typed text to the fragment's search. Focus changes on the box toggle its left
 * translation, and the category button closes the screen.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;

import com.base.BaseActivity;
import com.quarevex.FragmentCategoryProduct;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityProductBinding;

public class ActivityProduct extends BaseActivity {
    private ActivityProductBinding mBinding = null;

    /**
     * Created in initView, before any click or key listener can fire, so the search calls always
     * have a fragment to use.
     */
    private FragmentCategoryProduct fragmentCategoryProduct;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_product);
        initToolBar(mBinding.toolbar, "");
        initFocusChangeView();
        initView();
        initOnClick();
    }

    private void initView() {
        fragmentCategoryProduct = new FragmentCategoryProduct();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content3, fragmentCategoryProduct);
        // commitAllowingStateLoss does not throw when state is already saved; in that case the
        // fragment swap may be lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void initFocusChangeView() {
        // The current focus state is passed straight through: true on gaining focus, false on
        // losing it.
        mBinding.edittext.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                mBinding.edittext.translationLeft(true);
            } else {
                mBinding.edittext.translationLeft(false);
            }
        });
    }

    private void initOnClick() {
        mBinding.btnFenlei.setOnClickListener(v -> {
            finish();
        });
        mBinding.btnsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String title = mBinding.edittext.getText().toString();
                // The text is sent untrimmed and may be empty; how an empty query is handled is
                // left to the fragment.
                fragmentCategoryProduct.search(title);
            }
        });
        mBinding.edittext.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // KEYCODE_ENTER arrives for both key down and key up, so only key up starts a
                // search. Returning false lets the EditText handle the key too.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    String title = mBinding.edittext.getText().toString();
                    fragmentCategoryProduct.search(title);
                }
                return false;
            }
        });
    }
}
