/*
 * Gives typed access to the views of the company_home_head layout, a header with a coupon
 * RecyclerView, two product blocks and three RelativeLayout entries. A static table assigns 24
 * view ids to slots 1 to 24. The constructor fills a 25-slot array through mapBindings and casts
 * each slot into a public field, keeping the root in slot 0 private. The inflate and bind
 * factories both end in that constructor. A single dirty bit, set at construction and cleared by
 * executeBindings, is the only mutable state.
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

public class CompanyHomeHeadBinding extends ViewDataBinding {

    /**
     * No included layouts, so null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table read by mapBindings; slot 0 is kept for the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_head, 1);
        sViewsWithIds.put(R.id.recyclerview_coupon, 2);
        sViewsWithIds.put(R.id.rel_tuijian, 3);
        sViewsWithIds.put(R.id.lin, 4);
        sViewsWithIds.put(R.id.lin_1, 5);
        sViewsWithIds.put(R.id.lin_1_img, 6);
        sViewsWithIds.put(R.id.lin_1_tv1, 7);
        sViewsWithIds.put(R.id.lin_1_tv2, 8);
        sViewsWithIds.put(R.id.lin_1_tv2_commission, 9);
        sViewsWithIds.put(R.id.lin_product_two, 10);
        sViewsWithIds.put(R.id.lin_product_two_img, 11);
        sViewsWithIds.put(R.id.lin_product_two_tv1, 12);
        sViewsWithIds.put(R.id.lin_product_two_tv2, 13);
        sViewsWithIds.put(R.id.lin_product_two_tv2_commission, 14);
        sViewsWithIds.put(R.id.lin_category, 15);
        sViewsWithIds.put(R.id.rel_1, 16);
        sViewsWithIds.put(R.id.rel_1_tv, 17);
        sViewsWithIds.put(R.id.rel_1_view, 18);
        sViewsWithIds.put(R.id.rel_2, 19);
        sViewsWithIds.put(R.id.rel_2_tv, 20);
        sViewsWithIds.put(R.id.rel_2_view, 21);
        sViewsWithIds.put(R.id.rel_3, 22);
        sViewsWithIds.put(R.id.rel_3_tv, 23);
        // Example: R.id.rel_3_view is slot 24, the highest, so the array passed to the constructor
        // needs 25 slots.
        sViewsWithIds.put(R.id.rel_3_view, 24);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout lin;
    @NonNull
    public final android.widget.LinearLayout lin1;
    @NonNull
    public final android.widget.ImageView lin1Img;
    @NonNull
    public final android.widget.TextView lin1Tv1;
    @NonNull
    public final android.widget.TextView lin1Tv2;
    @NonNull
    public final android.widget.TextView lin1Tv2Commission;
    @NonNull
    public final android.widget.LinearLayout linCategory;
    @NonNull
    public final android.widget.LinearLayout linProductTwo;
    @NonNull
    public final android.widget.ImageView linProductTwoImg;
    @NonNull
    public final android.widget.TextView linProductTwoTv1;
    @NonNull
    public final android.widget.TextView linProductTwoTv2;
    @NonNull
    public final android.widget.TextView linProductTwoTv2Commission;
    /**
     * Root LinearLayout, slot 0, private to this class.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerviewCoupon;
    @NonNull
    public final android.widget.RelativeLayout rel1;
    @NonNull
    public final android.widget.TextView rel1Tv;
    /**
     * rel1View, rel2View and rel3View are plain View fields, so casts are needed for
     * widget-specific calls.
     */
    @NonNull
    public final android.view.View rel1View;
    @NonNull
    public final android.widget.RelativeLayout rel2;
    @NonNull
    public final android.widget.TextView rel2Tv;
    @NonNull
    public final android.view.View rel2View;
    @NonNull
    public final android.widget.RelativeLayout rel3;
    @NonNull
    public final android.widget.TextView rel3Tv;
    @NonNull
    public final android.view.View rel3View;
    @NonNull
    public final android.widget.LinearLayout relTuijian;
    @NonNull
    public final android.widget.LinearLayout viewHead;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CompanyHomeHeadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed local fields, in line with the empty switch in onFieldChange.
        super(bindingComponent, root, 0);
        // 25 slots cover the 24 mapped ids plus the root. Field order below does not follow slot
        // order: for example linCategory reads slot 15 and linProductTwo reads slot 10.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.lin = (android.widget.LinearLayout) bindings[4];
        this.lin1 = (android.widget.LinearLayout) bindings[5];
        this.lin1Img = (android.widget.ImageView) bindings[6];
        this.lin1Tv1 = (android.widget.TextView) bindings[7];
        this.lin1Tv2 = (android.widget.TextView) bindings[8];
        this.lin1Tv2Commission = (android.widget.TextView) bindings[9];
        this.linCategory = (android.widget.LinearLayout) bindings[15];
        this.linProductTwo = (android.widget.LinearLayout) bindings[10];
        this.linProductTwoImg = (android.widget.ImageView) bindings[11];
        this.linProductTwoTv1 = (android.widget.TextView) bindings[12];
        this.linProductTwoTv2 = (android.widget.TextView) bindings[13];
        this.linProductTwoTv2Commission = (android.widget.TextView) bindings[14];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker on the root after mapping, so this view cannot pass bind a
        // second time.
        this.mboundView0.setTag(null);
        this.recyclerviewCoupon = (android.support.v7.widget.RecyclerView) bindings[2];
        this.rel1 = (android.widget.RelativeLayout) bindings[16];
        this.rel1Tv = (android.widget.TextView) bindings[17];
        this.rel1View = (android.view.View) bindings[18];
        this.rel2 = (android.widget.RelativeLayout) bindings[19];
        this.rel2Tv = (android.widget.TextView) bindings[20];
        this.rel2View = (android.view.View) bindings[21];
        this.rel3 = (android.widget.RelativeLayout) bindings[22];
        this.rel3Tv = (android.widget.TextView) bindings[23];
        this.rel3View = (android.view.View) bindings[24];
        this.relTuijian = (android.widget.LinearLayout) bindings[3];
        this.viewHead = (android.widget.LinearLayout) bindings[1];
        // Stores this binding on the root view so it can be retrieved from that view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Sets bit 0 and requests a rebind; the constructor call turns the all-ones starting flags
     * into 0x1.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Pending means any flag bit is set; the lock keeps the read consistent with executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables exist, so any id returns true and the value is not stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Nothing is observed, so no field change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Takes and resets the flags under the lock; there are no expressions, so no view is updated.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Fills in the default DataBindingComponent and forwards the rest.
     */
    @NonNull
    public static CompanyHomeHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates company_home_head through DataBindingUtil, which attaches to root only when
     * attachToRoot is true.
     */
    @NonNull
    public static CompanyHomeHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CompanyHomeHeadBinding>inflate(inflater, R.layout.company_home_head, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CompanyHomeHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and routes through bind for the tag check.
     */
    @NonNull
    public static CompanyHomeHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.company_home_head, null, false), bindingComponent);
    }
    @NonNull
    public static CompanyHomeHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * A view without the exact layout marker tag throws a RuntimeException; a null tag is
     * included, since equals returns false for it.
     */
    @NonNull
    public static CompanyHomeHeadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/company_home_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CompanyHomeHeadBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
