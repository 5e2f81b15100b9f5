package com.quarevex;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.BaseCompanyFragment;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.FragmentCompanyProductlistBinding;

/**
 * The "all products" tab of the new company page (argument "id" = company id). The list is the
 * app's company product list, FragmentCategoryProduct (sort, grid or list, paging), shown inside
 * this tab; the company page's scroll container asks this tab whether that list can still scroll.
 */
public class FragmentCompanyProductList extends BaseCompanyFragment {

    private FragmentCompanyProductlistBinding binding = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_company_productlist, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getChildFragmentManager().findFragmentById(R.id.fl_product_list) == null) {
            Bundle bundle = new Bundle();
            bundle.putString("cid", "");
            bundle.putString("company_id", getArguments() == null ? "" : getArguments().getString("id", ""));
            FragmentCategoryProduct fragment = new FragmentCategoryProduct();
            fragment.setArguments(bundle);
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.fl_product_list, fragment)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * The scrolling view of the product list, once it is shown.
     */
    private NestedScrollView productScroll() {
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.fl_product_list);
        if (fragment == null || fragment.getView() == null) {
            return null;
        }
        return (NestedScrollView) fragment.getView().findViewById(R.id.scrollView);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        NestedScrollView scrollView = productScroll();
        return scrollView != null && scrollView.canScrollVertically(direction);
    }

    @Override
    public void onFlingOver(int y, long duration) {
        NestedScrollView scrollView = productScroll();
        if (scrollView != null) {
            scrollView.smoothScrollBy(0, y);
        }
    }
}
