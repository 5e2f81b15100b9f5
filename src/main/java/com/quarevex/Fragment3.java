/*
 * Shows a product category screen with a search box above a FragmentCategoryProduct child.
 * onActivityCreated tints the toolbar, sets up the search box's focus animation, places the child
 * into content3 and then wires the controls. The search button and the Enter key both pass the
 * box's text to the child's search. The classify button opens ActivityClassifyProduct.
 */
package com.quarevex;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.activity.ActivityClassifyProduct;
import com.base.BaseFragment;
import com.common.CommonUtil;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.Fragment3Binding;

public class Fragment3 extends BaseFragment {
    private Fragment3Binding mBinding = null;
    /**
     * Assigned in initView. The search listeners call it, and initView runs before initOnClick, so
     * it is set before any click can happen.
     */
    private FragmentCategoryProduct fragmentCategoryProduct;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment3, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mBinding.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        initFocusChangeView();
        initView();
        initOnClick();
    }

    private void initView() {
        fragmentCategoryProduct = new FragmentCategoryProduct();
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace leaves only one fragment in content3, even if this runs again.
        fragmentTransaction.replace(R.id.content3, fragmentCategoryProduct);
        // Commits even after state has been saved, at the cost of losing this transaction if the
        // state is later restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * 搜索框焦点改变动画
     */
    private void initFocusChangeView() {
        mBinding.edittext.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                mBinding.edittext.translationLeft(true);
            } else {
                mBinding.edittext.translationLeft(false);
            }
        });
    }

    private void initOnClick() {
        mBinding.btnFenlei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(ActivityClassifyProduct.class);
            }
        });

        mBinding.btnsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores the tap when CommonUtil.onClick() returns true.
                if(CommonUtil.onClick()){
                    return;
                }
                String title = mBinding.edittext.getText().toString();
                // The text is passed as typed, without trimming; an empty box sends an empty
                // string.
                fragmentCategoryProduct.search(title);
            }
        });

        // 输入框输入完毕后，点击软键盘上的回车键
        mBinding.edittext.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 修改回车键功能
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    String title = mBinding.edittext.getText().toString();
                    fragmentCategoryProduct.search(title);
                }
                // Returning false leaves the key event unconsumed, so the edit text still gets its
                // normal Enter handling.
                return false;
            }
        });
    }
}
