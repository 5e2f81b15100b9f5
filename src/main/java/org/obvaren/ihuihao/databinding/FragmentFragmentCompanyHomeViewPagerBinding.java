/*
 * Wraps the fragment_fragment_company_home_view_pager layout, exposing twenty-two views found by
 * id: LinearLayouts that each hold one ImageView and three TextViews, plus the root LinearLayout.
 * All static inflate and bind calls lead to the constructor. The constructor fills a 23-slot array
 * from sViewsWithIds and copies each slot into its field. The layout has no variables or
 * expressions, so the executeBindings that a rebind runs only clears the dirty flag. The slot
 * numbers in the static map and in the constructor must stay in step.
 */
package org.obvaren.ihuihao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.obvaren.ihuihao.R;

public class FragmentFragmentCompanyHomeViewPagerBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow layout order from 1 to 22, with slot 0 left for the root: lin, then lin_1
        // and its children, then lin_product_two and its children, then lin_product_three, then
        // lin_2 and lin_3 with theirs.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lin, 1);
        sViewsWithIds.put(R.id.lin_1, 2);
        sViewsWithIds.put(R.id.lin_1_img, 3);
        sViewsWithIds.put(R.id.lin_1_tv1, 4);
        sViewsWithIds.put(R.id.lin_1_tv2, 5);
        sViewsWithIds.put(R.id.lin_1_tv3, 6);
        // lin_product_two sits between lin_1's children (3 to 6) and lin_2's (14 to 17), so its
        // own children take slots 8 to 11.
        sViewsWithIds.put(R.id.lin_product_two, 7);
        sViewsWithIds.put(R.id.lin_product_two_img, 8);
        sViewsWithIds.put(R.id.lin_product_two_tv1, 9);
        sViewsWithIds.put(R.id.lin_product_two_tv2, 10);
        sViewsWithIds.put(R.id.lin_product_two_tv3, 11);
        // lin_product_three has no children in the map; the next slot, 13, goes to lin_2.
        sViewsWithIds.put(R.id.lin_product_three, 12);
        sViewsWithIds.put(R.id.lin_2, 13);
        sViewsWithIds.put(R.id.lin_2_img, 14);
        sViewsWithIds.put(R.id.lin_2_tv1, 15);
        sViewsWithIds.put(R.id.lin_2_tv2, 16);
        sViewsWithIds.put(R.id.lin_2_tv3, 17);
        sViewsWithIds.put(R.id.lin_3, 18);
        sViewsWithIds.put(R.id.lin_3_img, 19);
        sViewsWithIds.put(R.id.lin_3_tv1, 20);
        sViewsWithIds.put(R.id.lin_3_tv2, 21);
        sViewsWithIds.put(R.id.lin_3_tv3, 22);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout lin;
    /**
     * Each lin group is a container field plus img, tv1, tv2 and tv3 fields; for lin1 these come
     * from slots 2 to 6.
     */
    @NonNull
    public final android.widget.LinearLayout lin1;
    @NonNull
    public final android.widget.ImageView lin1Img;
    @NonNull
    public final android.widget.TextView lin1Tv1;
    @NonNull
    public final android.widget.TextView lin1Tv2;
    @NonNull
    public final android.widget.TextView lin1Tv3;
    /**
     * lin2 and its four children come from slots 13 to 17.
     */
    @NonNull
    public final android.widget.LinearLayout lin2;
    @NonNull
    public final android.widget.ImageView lin2Img;
    @NonNull
    public final android.widget.TextView lin2Tv1;
    @NonNull
    public final android.widget.TextView lin2Tv2;
    @NonNull
    public final android.widget.TextView lin2Tv3;
    /**
     * lin3 and its four children come from slots 18 to 22, the last ones in the array.
     */
    @NonNull
    public final android.widget.LinearLayout lin3;
    @NonNull
    public final android.widget.ImageView lin3Img;
    @NonNull
    public final android.widget.TextView lin3Tv1;
    @NonNull
    public final android.widget.TextView lin3Tv2;
    @NonNull
    public final android.widget.TextView lin3Tv3;
    /**
     * Comes from slot 12. No child views of it are held.
     */
    @NonNull
    public final android.widget.LinearLayout linProductThree;
    /**
     * linProductTwo and its image and three texts come from slots 7 to 11.
     */
    @NonNull
    public final android.widget.LinearLayout linProductTwo;
    @NonNull
    public final android.widget.ImageView linProductTwoImg;
    @NonNull
    public final android.widget.TextView linProductTwoTv1;
    @NonNull
    public final android.widget.TextView linProductTwoTv2;
    @NonNull
    public final android.widget.TextView linProductTwoTv3;
    /**
     * The root view, kept private; the layout has nothing to bind on it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentFragmentCompanyHomeViewPagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Once super returns, mDirtyFlags is set to all ones by its initializer; the invalidateAll
        // call below lowers it to 0x1.
        super(bindingComponent, root, 0);
        // 23 slots cover the root plus the 22 mapped ids (the highest is 22); adding a view means
        // adding a map entry and raising this count.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        // The fields are assigned in alphabetical order, not slot order, so each index must be
        // checked against the map; a mismatch casts the wrong view and throws ClassCastException.
        this.lin = (android.widget.LinearLayout) bindings[1];
        this.lin1 = (android.widget.LinearLayout) bindings[2];
        this.lin1Img = (android.widget.ImageView) bindings[3];
        this.lin1Tv1 = (android.widget.TextView) bindings[4];
        this.lin1Tv2 = (android.widget.TextView) bindings[5];
        this.lin1Tv3 = (android.widget.TextView) bindings[6];
        this.lin2 = (android.widget.LinearLayout) bindings[13];
        this.lin2Img = (android.widget.ImageView) bindings[14];
        this.lin2Tv1 = (android.widget.TextView) bindings[15];
        this.lin2Tv2 = (android.widget.TextView) bindings[16];
        this.lin2Tv3 = (android.widget.TextView) bindings[17];
        this.lin3 = (android.widget.LinearLayout) bindings[18];
        this.lin3Img = (android.widget.ImageView) bindings[19];
        this.lin3Tv1 = (android.widget.TextView) bindings[20];
        this.lin3Tv2 = (android.widget.TextView) bindings[21];
        this.lin3Tv3 = (android.widget.TextView) bindings[22];
        // Slot 12, the entry between lin_product_two's last child (11) and lin_2 (13).
        this.linProductThree = (android.widget.LinearLayout) bindings[12];
        this.linProductTwo = (android.widget.LinearLayout) bindings[7];
        this.linProductTwoImg = (android.widget.ImageView) bindings[8];
        this.linProductTwoTv1 = (android.widget.TextView) bindings[9];
        this.linProductTwoTv2 = (android.widget.TextView) bindings[10];
        this.linProductTwoTv3 = (android.widget.TextView) bindings[11];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping; setRootTag then stores this binding on the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 covers the whole layout; hasPendingBindings reports true until
                // executeBindings resets it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so any id and value are accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no id matches and no change ever leads to a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock that invalidateAll also takes; no view updates follow.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static FragmentFragmentCompanyHomeViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFragmentCompanyHomeViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root may be null; attachToRoot adds the inflated view to root when both are given.
        return DataBindingUtil.<FragmentFragmentCompanyHomeViewPagerBinding>inflate(inflater, R.layout.fragment_fragment_company_home_view_pager, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentFragmentCompanyHomeViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFragmentCompanyHomeViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root has no parent layout params when bind checks its
        // tag.
        return bind(inflater.inflate(R.layout.fragment_fragment_company_home_view_pager, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentFragmentCompanyHomeViewPagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFragmentCompanyHomeViewPagerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's name passes; any other tag, including null,
        // throws.
        if (!"layout/fragment_fragment_company_home_view_pager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFragmentCompanyHomeViewPagerBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
