/*
 * Binds the activity_company_new_product_search view tree, exposing 29 views found by id as final
 * fields. These include a RecyclerView, an ExpandableListView, a NestedScrollView and a
 * MaterialRefreshLayout. A static table maps each id to an array slot, and the constructor reads
 * each slot into its field once. There are no variables, includes or observed fields, so the only
 * state is a dirty flag that construction sets and executeBindings clears. The bind overloads
 * check the root's layout tag before constructing.
 */
package org.obvaren.ihuihao.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.custom.DrawableCenterEditText;
import com.custom.ImageCycleViewHome1;

import org.obvaren.ihuihao.R;

public class ActivityCompanyNewProductSearchBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the order of the puts, 1 to 29, and slot 0 is the tagged root. For
        // example, R.id.rvProduct maps to 27, so mapBindings puts that RecyclerView in
        // bindings[27], which the constructor casts into rvProduct.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rel_top, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.line_top, 3);
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.edittext, 5);
        sViewsWithIds.put(R.id.btnsearch, 6);
        sViewsWithIds.put(R.id.expandlist, 7);
        sViewsWithIds.put(R.id.liner, 8);
        sViewsWithIds.put(R.id.refresh, 9);
        sViewsWithIds.put(R.id.scrollView, 10);
        sViewsWithIds.put(R.id.limg, 11);
        sViewsWithIds.put(R.id.ivCarousel, 12);
        sViewsWithIds.put(R.id.lineTop2, 13);
        sViewsWithIds.put(R.id.lliner, 14);
        sViewsWithIds.put(R.id.tvcommon, 15);
        sViewsWithIds.put(R.id.llPrice, 16);
        sViewsWithIds.put(R.id.tvprice, 17);
        sViewsWithIds.put(R.id.ivprice, 18);
        sViewsWithIds.put(R.id.llClick, 19);
        sViewsWithIds.put(R.id.tvclick, 20);
        sViewsWithIds.put(R.id.ivclick, 21);
        sViewsWithIds.put(R.id.llNews, 22);
        sViewsWithIds.put(R.id.tvnews, 23);
        sViewsWithIds.put(R.id.ivnews, 24);
        sViewsWithIds.put(R.id.llgrid, 25);
        sViewsWithIds.put(R.id.ivgrid, 26);
        sViewsWithIds.put(R.id.rvProduct, 27);
        sViewsWithIds.put(R.id.lineTop1, 28);
        sViewsWithIds.put(R.id.loadend, 29);
    }
    /**
     * Pending-work bits, read and written only under this object's lock. Starting at -1 sets every
     * bit, so hasPendingBindings is true from construction until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.ImageView back;
    /**
     * Typed as TextView here, while the btnsearch of ActivityCompanyNewBinding is an ImageView.
     * Code shared between the two screens cannot assume one type.
     */
    @NonNull
    public final android.widget.TextView btnsearch;
    @NonNull
    public final DrawableCenterEditText edittext;
    @NonNull
    public final android.widget.ExpandableListView expandlist;
    @NonNull
    public final ImageCycleViewHome1 ivCarousel;
    @NonNull
    public final android.widget.ImageView ivclick;
    @NonNull
    public final android.widget.ImageView ivgrid;
    @NonNull
    public final android.widget.ImageView ivnews;
    @NonNull
    public final android.widget.ImageView ivprice;
    @NonNull
    public final android.widget.LinearLayout limg;
    @NonNull
    public final android.widget.LinearLayout lineTop;
    @NonNull
    public final android.widget.LinearLayout lineTop1;
    @NonNull
    public final android.widget.LinearLayout lineTop2;
    @NonNull
    public final android.widget.RelativeLayout liner;
    @NonNull
    public final android.widget.LinearLayout llClick;
    @NonNull
    public final android.widget.LinearLayout llNews;
    @NonNull
    public final android.widget.LinearLayout llPrice;
    @NonNull
    public final android.widget.LinearLayout llgrid;
    @NonNull
    public final android.widget.LinearLayout lliner;
    @NonNull
    public final android.widget.TextView loadend;
    /**
     * Private because callers reach the root through getRoot instead of a field.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final com.cjj.MaterialRefreshLayout refresh;
    @NonNull
    public final android.widget.RelativeLayout relTop;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvProduct;
    @NonNull
    public final android.support.v4.widget.NestedScrollView scrollView;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvclick;
    @NonNull
    public final android.widget.TextView tvcommon;
    @NonNull
    public final android.widget.TextView tvnews;
    @NonNull
    public final android.widget.TextView tvprice;

    public ActivityCompanyNewProductSearchBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, since nothing in this layout is watched for changes.
        super(bindingComponent, root, 0);
        // 30 slots cover the root plus the 29 mapped ids. Adding a view id to the table means
        // raising this count to match the new highest slot plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds);
        // Each cast must match the widget class declared in the layout, or construction throws
        // ClassCastException before the binding is usable.
        this.back = (android.widget.ImageView) bindings[4];
        this.btnsearch = (android.widget.TextView) bindings[6];
        this.edittext = (DrawableCenterEditText) bindings[5];
        this.expandlist = (android.widget.ExpandableListView) bindings[7];
        this.ivCarousel = (ImageCycleViewHome1) bindings[12];
        this.ivclick = (android.widget.ImageView) bindings[21];
        this.ivgrid = (android.widget.ImageView) bindings[26];
        this.ivnews = (android.widget.ImageView) bindings[24];
        this.ivprice = (android.widget.ImageView) bindings[18];
        this.limg = (android.widget.LinearLayout) bindings[11];
        this.lineTop = (android.widget.LinearLayout) bindings[3];
        this.lineTop1 = (android.widget.LinearLayout) bindings[28];
        this.lineTop2 = (android.widget.LinearLayout) bindings[13];
        this.liner = (android.widget.RelativeLayout) bindings[8];
        this.llClick = (android.widget.LinearLayout) bindings[19];
        this.llNews = (android.widget.LinearLayout) bindings[22];
        this.llPrice = (android.widget.LinearLayout) bindings[16];
        this.llgrid = (android.widget.LinearLayout) bindings[25];
        this.lliner = (android.widget.LinearLayout) bindings[14];
        this.loadend = (android.widget.TextView) bindings[29];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Drops the layout-name tag that bind checked; setRootTag below then stores this binding
        // on the root view.
        this.rootLayout.setTag(null);
        this.refresh = (com.cjj.MaterialRefreshLayout) bindings[9];
        this.relTop = (android.widget.RelativeLayout) bindings[1];
        this.rvProduct = (android.support.v7.widget.RecyclerView) bindings[27];
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[10];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        this.tvclick = (android.widget.TextView) bindings[20];
        this.tvcommon = (android.widget.TextView) bindings[15];
        this.tvnews = (android.widget.TextView) bindings[23];
        this.tvprice = (android.widget.TextView) bindings[17];
        setRootTag(root);
        // Queues the first pass so executeBindings runs once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is flag 0 in the mapping at the end, the only flag this binding defines.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it here, so repeated
        // invalidations before the next frame give one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this object's own flags are consulted, since there is no nested binding to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no layout variables, so any id is reported as accepted and the value is
        // dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change notification can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are swapped out and zeroed under the lock, so a bit set by another thread
            // after the swap survives for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityCompanyNewProductSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCompanyNewProductSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching only when attachToRoot is true,
        // and returns the binding for the new view.
        return android.databinding.DataBindingUtil.<ActivityCompanyNewProductSearchBinding>inflate(inflater, R.layout.activity_company_new_product_search, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCompanyNewProductSearchBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCompanyNewProductSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so no parent's layout parameters apply,
        // then goes through the same tag check as bind.
        return bind(inflater.inflate(R.layout.activity_company_new_product_search, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCompanyNewProductSearchBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCompanyNewProductSearchBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // equals is called on the literal, so a view with a null tag or another layout's tag
        // reaches the throw instead of a NullPointerException, and the message includes the tag
        // found.
        if (!"layout/activity_company_new_product_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCompanyNewProductSearchBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
