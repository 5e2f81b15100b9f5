/*
 * Wraps an inflated layout in a binding object with typed fields for its list, carousel, sort
 * rows, refresh container, scroll view, recycler and footer text, plus a nested child binding for
 * one included layout. mapBindings fills 26 slots using both the include table and the id table,
 * and the constructor casts each slot into a field and registers the child binding. The child is
 * observed as local field 0. A change reported on it sets bit 0x1, while a full invalidation sets
 * bit 0x2 and also invalidates the child. executeBindings clears this binding's flags and then
 * runs the child's pending bindings, because this layout binds no expressions of its own.
 */
package org.obvaren.ihuihao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.custom.ImageCycleViewHome1;

import org.obvaren.ihuihao.R;

public class FragmentCategoryProductBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 26 slots: 0 is the root, 1 an untagged-by-id inner layout, 2 the included layout, and 3
        // through 25 the id-mapped views below.
        sIncludes = new IncludedLayouts(26);
        // Declares that the view in slot 0 holds one include, whose binding goes into slot 2 and
        // is built from the given layout resource.
        sIncludes.setIncludes(0, 
            new String[] {"failure_layout"},
            new int[] {2},
            new int[] {R.layout.failure_layout});
        // Id slots start at 3 because slots 0 to 2 are already taken by the root, the inner layout
        // and the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.expandlist, 3);
        sViewsWithIds.put(R.id.liner, 4);
        sViewsWithIds.put(R.id.refresh, 5);
        sViewsWithIds.put(R.id.scrollView, 6);
        sViewsWithIds.put(R.id.limg, 7);
        sViewsWithIds.put(R.id.ivCarousel, 8);
        sViewsWithIds.put(R.id.lineTop2, 9);
        sViewsWithIds.put(R.id.lliner, 10);
        sViewsWithIds.put(R.id.tvcommon, 11);
        sViewsWithIds.put(R.id.llPrice, 12);
        sViewsWithIds.put(R.id.tvprice, 13);
        sViewsWithIds.put(R.id.ivprice, 14);
        sViewsWithIds.put(R.id.llClick, 15);
        sViewsWithIds.put(R.id.tvclick, 16);
        sViewsWithIds.put(R.id.ivclick, 17);
        sViewsWithIds.put(R.id.llNews, 18);
        sViewsWithIds.put(R.id.tvnews, 19);
        sViewsWithIds.put(R.id.ivnews, 20);
        sViewsWithIds.put(R.id.llgrid, 21);
        sViewsWithIds.put(R.id.ivgrid, 22);
        sViewsWithIds.put(R.id.rvProduct, 23);
        sViewsWithIds.put(R.id.lineTop1, 24);
        sViewsWithIds.put(R.id.loadend, 25);
    }
    @NonNull
    public final ExpandableListView expandlist;
    /**
     * The child binding from slot 2; invalidateAll, hasPendingBindings and executeBindings all
     * forward to it.
     */
    @Nullable
    public final FailureLayoutBinding include;
    @NonNull
    public final ImageCycleViewHome1 ivCarousel;
    @NonNull
    public final ImageView ivclick;
    @NonNull
    public final ImageView ivgrid;
    @NonNull
    public final ImageView ivnews;
    @NonNull
    public final ImageView ivprice;
    @NonNull
    public final LinearLayout limg;
    @NonNull
    public final LinearLayout lineTop1;
    @NonNull
    public final LinearLayout lineTop2;
    @NonNull
    public final RelativeLayout liner;
    @NonNull
    public final LinearLayout llClick;
    @NonNull
    public final LinearLayout llNews;
    @NonNull
    public final LinearLayout llPrice;
    @NonNull
    public final LinearLayout llgrid;
    @NonNull
    public final LinearLayout lliner;
    @NonNull
    public final TextView loadend;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The inner layout in slot 1, which has no id and is reached only through its binding tag.
     */
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    public final MaterialRefreshLayout refresh;
    @NonNull
    public final RecyclerView rvProduct;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView tvclick;
    @NonNull
    public final TextView tvcommon;
    @NonNull
    public final TextView tvnews;
    @NonNull
    public final TextView tvprice;

    /**
     * Bit 0x1 means the include changed and bit 0x2 means a full invalidation; the initial -1 sets
     * both, so a rebind is pending from the start.
     */
    private long mDirtyFlags = -1L;

    public FragmentCategoryProductBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 is the number of observed local fields; field 0 is the include, as onFieldChange
        // shows.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.expandlist = (ExpandableListView) bindings[3];
        this.include = (FailureLayoutBinding) bindings[2];
        // Registers the include as a child of this binding, so the two are tied together from here
        // on.
        setContainedBinding(this.include);
        this.ivCarousel = (ImageCycleViewHome1) bindings[8];
        this.ivclick = (ImageView) bindings[17];
        this.ivgrid = (ImageView) bindings[22];
        this.ivnews = (ImageView) bindings[20];
        this.ivprice = (ImageView) bindings[14];
        this.limg = (LinearLayout) bindings[7];
        this.lineTop1 = (LinearLayout) bindings[24];
        this.lineTop2 = (LinearLayout) bindings[9];
        this.liner = (RelativeLayout) bindings[4];
        this.llClick = (LinearLayout) bindings[15];
        this.llNews = (LinearLayout) bindings[18];
        this.llPrice = (LinearLayout) bindings[12];
        this.llgrid = (LinearLayout) bindings[21];
        this.lliner = (LinearLayout) bindings[10];
        this.loadend = (TextView) bindings[25];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        // Clears the binding tag of slot 1 once mapBindings has used it to find that view.
        this.mboundView1.setTag(null);
        this.refresh = (MaterialRefreshLayout) bindings[5];
        this.rvProduct = (RecyclerView) bindings[23];
        this.scrollView = (NestedScrollView) bindings[6];
        this.tvclick = (TextView) bindings[16];
        this.tvcommon = (TextView) bindings[11];
        this.tvnews = (TextView) bindings[19];
        this.tvprice = (TextView) bindings[13];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses a bit separate from the include's 0x1, so a full invalidation can be told
                // apart from a child change.
                mDirtyFlags = 0x2L;
        }
        // Forwards the invalidation so the included views are rebound too, not just this binding's
        // own flags.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when only the child is dirty, even if this binding's flags are 0.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the include registered by the constructor; any other id returns
            // false.
            case 0 :
                return onChangeInclude((FailureLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Any fieldId other than 0 is ignored and returns false. For example, once executeBindings has
     * reset the flags to 0, a whole-object change sets them to 0x1, so hasPendingBindings returns
     * true again until the next execution.
     */
    private boolean onChangeInclude(FailureLayoutBinding Include, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of this binding's flags and resets them under the lock before any
            // child work runs.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings as part of this binding's pass, since the child's
        // views sit inside this layout.
        executeBindingsOn(include);
    }
    @NonNull
    public static FragmentCategoryProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCategoryProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentCategoryProductBinding>inflate(inflater, R.layout.fragment_category_product, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCategoryProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCategoryProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the tag check still applies.
        return bind(inflater.inflate(R.layout.fragment_category_product, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentCategoryProductBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCategoryProductBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag. Any other tag, including null,
        // throws a RuntimeException before the constructor casts the 26 slots.
        if (!"layout/fragment_category_product_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCategoryProductBinding(bindingComponent, view);
    }

}
