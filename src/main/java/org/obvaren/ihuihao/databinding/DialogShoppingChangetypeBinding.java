/*
 * Gives typed access to the views of the dialog_shopping_changetype layout. Callers create it
 * through inflate or bind, and both paths end in the constructor after a root-tag check. The
 * constructor asks mapBindings to collect the tagged views into a 25-slot array and casts each
 * slot to its field. The layout declares no variables, so the flag cycle of invalidateAll,
 * hasPendingBindings and executeBindings schedules a pass that changes no view.
 */
package org.obvaren.ihuihao.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import org.obvaren.ihuihao.R;

public class DialogShoppingChangetypeBinding extends ViewDataBinding {
    
    /**
     * No included layouts, so null is passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Gives each view id a slot in the array that mapBindings fills. Slot 0 is the root and is
     * left out of this table. R.id.btn_ok maps to 24, the highest index, so the constructor reads
     * it from bindings[24].
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_titleName, 1);
        sViewsWithIds.put(R.id.tv_size, 2);
        sViewsWithIds.put(R.id.tv_num, 3);
        sViewsWithIds.put(R.id.tv_type, 4);
        sViewsWithIds.put(R.id.tv_buymin, 5);
        sViewsWithIds.put(R.id.btn_close, 6);
        sViewsWithIds.put(R.id.alp, 7);
        sViewsWithIds.put(R.id.image, 8);
        sViewsWithIds.put(R.id.tag_scroll, 9);
        sViewsWithIds.put(R.id.guigeline, 10);
        sViewsWithIds.put(R.id.rel_tag, 11);
        sViewsWithIds.put(R.id.yanse, 12);
        sViewsWithIds.put(R.id.tag_spec_1, 13);
        sViewsWithIds.put(R.id.sducr, 14);
        sViewsWithIds.put(R.id.tag_spec_2, 15);
        sViewsWithIds.put(R.id.lin_spec3, 16);
        sViewsWithIds.put(R.id.tv_spec3, 17);
        sViewsWithIds.put(R.id.tag_spec_3, 18);
        sViewsWithIds.put(R.id.lin_count, 19);
        sViewsWithIds.put(R.id.btn_l, 20);
        sViewsWithIds.put(R.id.et_num, 21);
        sViewsWithIds.put(R.id.btn_r, 22);
        sViewsWithIds.put(R.id.Lin_ok, 23);
        sViewsWithIds.put(R.id.btn_ok, 24);
    }
    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final android.widget.LinearLayout LinOk;
    @NonNull
    public final android.widget.RelativeLayout alp;
    @NonNull
    public final android.widget.RelativeLayout btnClose;
    @NonNull
    public final android.widget.Button btnL;
    @NonNull
    public final android.widget.Button btnOk;
    @NonNull
    public final android.widget.Button btnR;
    @NonNull
    public final android.widget.Button etNum;
    @NonNull
    public final android.widget.LinearLayout guigeline;
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.LinearLayout linCount;
    @NonNull
    public final android.widget.LinearLayout linSpec3;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout relTag;
    @NonNull
    public final android.widget.TextView sducr;
    @NonNull
    public final android.widget.ScrollView tagScroll;
    @NonNull
    public final com.custom.TagGroupSpec_1_Shoppingcar tagSpec1;
    @NonNull
    public final com.custom.TagGroupSpec_2_ShoppingCar tagSpec2;
    @NonNull
    public final com.custom.TagGroupSpec_3_ShoppingCar tagSpec3;
    @NonNull
    public final android.widget.TextView tvBuymin;
    @NonNull
    public final android.widget.TextView tvNum;
    @NonNull
    public final android.widget.TextView tvSize;
    @NonNull
    public final android.widget.TextView tvSpec3;
    @NonNull
    public final android.widget.TextView tvTitleName;
    @NonNull
    public final android.widget.TextView tvType;
    @NonNull
    public final android.widget.TextView yanse;

    /**
     * Expects the root of a dialog_shopping_changetype view tree whose tag was already checked by
     * bind.
     */
    public DialogShoppingChangetypeBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local field ids are observed, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0);
        // 25 slots cover indices 0 through 24: the root plus the 24 ids in sViewsWithIds. An id
        // added with index 25 or higher needs this length raised.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.LinOk = (android.widget.LinearLayout) bindings[23];
        this.alp = (android.widget.RelativeLayout) bindings[7];
        this.btnClose = (android.widget.RelativeLayout) bindings[6];
        this.btnL = (android.widget.Button) bindings[20];
        this.btnOk = (android.widget.Button) bindings[24];
        this.btnR = (android.widget.Button) bindings[22];
        // The cast follows the layout element, not the field name: etNum is a Button, and btnClose
        // below is a RelativeLayout. A mismatch throws ClassCastException here.
        this.etNum = (android.widget.Button) bindings[21];
        this.guigeline = (android.widget.LinearLayout) bindings[10];
        this.image = (android.widget.ImageView) bindings[8];
        this.linCount = (android.widget.LinearLayout) bindings[19];
        this.linSpec3 = (android.widget.LinearLayout) bindings[16];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once the root is mapped from slot 0. setRootTag then links this
        // binding to the root view.
        this.mboundView0.setTag(null);
        this.relTag = (android.widget.LinearLayout) bindings[11];
        this.sducr = (android.widget.TextView) bindings[14];
        this.tagScroll = (android.widget.ScrollView) bindings[9];
        // Each of the three spec fields has its own custom group class, so every slot must hold
        // exactly that class.
        this.tagSpec1 = (com.custom.TagGroupSpec_1_Shoppingcar) bindings[13];
        this.tagSpec2 = (com.custom.TagGroupSpec_2_ShoppingCar) bindings[15];
        this.tagSpec3 = (com.custom.TagGroupSpec_3_ShoppingCar) bindings[18];
        this.tvBuymin = (android.widget.TextView) bindings[5];
        this.tvNum = (android.widget.TextView) bindings[3];
        this.tvSize = (android.widget.TextView) bindings[2];
        this.tvSpec3 = (android.widget.TextView) bindings[17];
        this.tvTitleName = (android.widget.TextView) bindings[1];
        this.tvType = (android.widget.TextView) bindings[4];
        this.yanse = (android.widget.TextView) bindings[12];
        setRootTag(root);
        // Marks a first pass as pending; hasPendingBindings stays true until executeBindings
        // clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the flag under the same lock that executeBindings uses to read and reset it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules the pass through the base class instead of running executeBindings directly.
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

    /**
     * Reports success for every id and keeps no value, because there is no variable field to
     * assign.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Never asked about a field in practice, since none is registered; it returns false, meaning
     * no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        // Reads and clears the flags together under the lock, so a concurrent invalidateAll lands
        // in the next pass. The pass then ends without touching a view.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static DialogShoppingChangetypeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Convenience form that uses the default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogShoppingChangetypeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the layout into the optional parent and returns the binding that
        // DataBindingUtil builds for its root.
        return android.databinding.DataBindingUtil.<DialogShoppingChangetypeBinding>inflate(inflater, org.obvaren.ihuihao.R.layout.dialog_shopping_changetype, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogShoppingChangetypeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogShoppingChangetypeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Uses a null parent and attachToRoot false, so the returned root is detached and the
        // caller must add it to a hierarchy.
        return bind(inflater.inflate(org.obvaren.ihuihao.R.layout.dialog_shopping_changetype, null, false), bindingComponent);
    }
    @NonNull
    public static DialogShoppingChangetypeBinding bind(@NonNull android.view.View view) {
        // Uses the default binding component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogShoppingChangetypeBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/dialog_shopping_changetype_0" passes. Anything else throws a
        // RuntimeException that reports the actual tag, which may be null.
        if (!"layout/dialog_shopping_changetype_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogShoppingChangetypeBinding(bindingComponent, view);
    }
}
