/*
 * Binds the activity_company_new view tree, exposing 22 views found by id plus a nested
 * FailureLayoutBinding built from an included failure_layout. The nested binding is this object's
 * one observed local field, so invalidation, pending checks and rebinds are all forwarded to it.
 * The constructor maps the tree, adopts the nested binding as contained, tags the root and
 * invalidates both. A change that the nested binding reports with field id 0 sets this binding's
 * own dirty bit. There are no variables, so executeBindings only clears flags and runs the nested
 * binding.
 */
package org.obvaren.ihuihao.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import org.obvaren.ihuihao.R;

public class ActivityCompanyNewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(24);
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Declares that the view in slot 0, the root, holds one include tagged failure_layout. Its
        // binding goes in slot 1 and uses R.layout.failure_layout, so the ids below start at slot
        // 2.
        sIncludes.setIncludes(0
                    , new String[]{"failure_layout"}
                    , new int[]{1}
                    , new int[]{R.layout.failure_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow the order of the puts: R.id.rel_top is 2 and R.id.rel_3 is 23, the
        // highest, which is why 24 slots are needed.
        sViewsWithIds.put(R.id.rel_top, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.line_top, 4);
        sViewsWithIds.put(R.id.imgBack, 5);
        sViewsWithIds.put(R.id.lin_top_center, 6);
        sViewsWithIds.put(R.id.tv_sou, 7);
        sViewsWithIds.put(R.id.btn_share, 8);
        sViewsWithIds.put(R.id.btnsearch, 9);
        sViewsWithIds.put(R.id.mScrollableLayout, 10);
        sViewsWithIds.put(R.id.header, 11);
        sViewsWithIds.put(R.id.img_company_bg, 12);
        sViewsWithIds.put(R.id.img_head, 13);
        sViewsWithIds.put(R.id.tv_title, 14);
        sViewsWithIds.put(R.id.tv_focus, 15);
        sViewsWithIds.put(R.id.tv_tips, 16);
        sViewsWithIds.put(R.id.btn_collect, 17);
        sViewsWithIds.put(R.id.tabs, 18);
        sViewsWithIds.put(R.id.viewpager, 19);
        sViewsWithIds.put(R.id.lin_bottom, 20);
        sViewsWithIds.put(R.id.rel_1, 21);
        sViewsWithIds.put(R.id.rel_2, 22);
        sViewsWithIds.put(R.id.rel_3, 23);
    }
    /**
     * Bit 0x1 marks a change reported by the nested binding and bit 0x2 a full refresh, as listed
     * in the flag mapping at the end. Starting at -1 sets every bit, so the binding begins
     * pending.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.Button btnCollect;
    @NonNull
    public final android.widget.ImageView btnShare;
    @NonNull
    public final android.widget.ImageView btnsearch;
    @NonNull
    public final android.widget.RelativeLayout header;
    @NonNull
    public final android.widget.ImageView imgBack;
    @NonNull
    public final android.widget.ImageView imgCompanyBg;
    @NonNull
    public final android.widget.ImageView imgHead;
    /**
     * Read from slot 1, the slot that the include declared above fills; onFieldChange treats local
     * field 0 as this object.
     */
    @Nullable
    public final FailureLayoutBinding include;
    @NonNull
    public final android.widget.LinearLayout linBottom;
    @NonNull
    public final android.widget.LinearLayout linTopCenter;
    @NonNull
    public final android.widget.RelativeLayout lineTop;
    @NonNull
    public final ru.noties.scrollable.ScrollableLayout mScrollableLayout;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.RelativeLayout rel1;
    @NonNull
    public final android.widget.RelativeLayout rel2;
    @NonNull
    public final android.widget.RelativeLayout rel3;
    @NonNull
    public final android.widget.RelativeLayout relTop;
    @NonNull
    public final android.support.design.widget.TabLayout tabs;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final TextView tvFocus;
    @NonNull
    public final TextView tvSou;
    @NonNull
    public final TextView tvTips;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final android.support.v4.view.ViewPager viewpager;

    public ActivityCompanyNewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field: the id-0 slot that onFieldChange handles.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.btnCollect = (android.widget.Button) bindings[17];
        this.btnShare = (android.widget.ImageView) bindings[8];
        this.btnsearch = (android.widget.ImageView) bindings[9];
        this.header = (android.widget.RelativeLayout) bindings[11];
        this.imgBack = (android.widget.ImageView) bindings[5];
        this.imgCompanyBg = (android.widget.ImageView) bindings[12];
        this.imgHead = (android.widget.ImageView) bindings[13];
        this.include = (FailureLayoutBinding) bindings[1];
        // Makes this binding the container of the nested one, so a rebind the nested binding
        // requests is routed up and handled inside this binding's pass.
        setContainedBinding(this.include);
        this.linBottom = (android.widget.LinearLayout) bindings[20];
        this.linTopCenter = (android.widget.LinearLayout) bindings[6];
        this.lineTop = (android.widget.RelativeLayout) bindings[4];
        this.mScrollableLayout = (ru.noties.scrollable.ScrollableLayout) bindings[10];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Drops the layout-name tag that bind checked; setRootTag below then stores this binding
        // on the root.
        this.rootLayout.setTag(null);
        this.rel1 = (android.widget.RelativeLayout) bindings[21];
        this.rel2 = (android.widget.RelativeLayout) bindings[22];
        this.rel3 = (android.widget.RelativeLayout) bindings[23];
        this.relTop = (android.widget.RelativeLayout) bindings[2];
        this.tabs = (android.support.design.widget.TabLayout) bindings[18];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[3];
        this.tvFocus = (android.widget.TextView) bindings[15];
        this.tvSou = (android.widget.TextView) bindings[7];
        this.tvTips = (android.widget.TextView) bindings[16];
        this.tvTitle = (android.widget.TextView) bindings[14];
        this.viewpager = (android.support.v4.view.ViewPager) bindings[19];
        setRootTag(root);
        // invalidateAll also invalidates the nested binding, so both are refreshed on the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh flag. Assigning it, rather than OR-ing, also discards a
                // pending 0x1 bit.
                mDirtyFlags = 0x2L;
        }
        // The nested binding's own rebind request goes to this binding through the container link
        // set in the constructor.
        include.invalidateAll();
        // Schedules executeBindings for a later frame instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the nested binding counts as pending here, since it runs inside this
        // binding's executeBindings.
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
        // Only local field 0, the nested binding, is handled; any other id returns false and
        // leaves the flags unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((FailureLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells the caller that a rebind is needed.
     */
    private boolean onChangeInclude(FailureLayoutBinding include, int fieldId) {
        switch (fieldId) {
            // For example, with flags at 0, field id 0 makes them 0x1, so hasPendingBindings turns
            // true. Any other field id returns false and sets nothing.
            case 0 :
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
            // Flags are taken and zeroed under the lock before the nested pass, so any change it
            // reports during that pass sets fresh bits for a later rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the nested binding's pending work in this same pass instead of
        // waiting for it to be scheduled separately.
        executeBindingsOn(include);
    }
    @NonNull
    public static ActivityCompanyNewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCompanyNewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns the binding for the new view.
        return android.databinding.DataBindingUtil.<ActivityCompanyNewBinding>inflate(inflater, R.layout.activity_company_new, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCompanyNewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCompanyNewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then applies the same tag check as bind.
        return bind(inflater.inflate(R.layout.activity_company_new, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCompanyNewBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCompanyNewBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null tag or a tag naming another layout throws, and the message shows the tag actually
        // found.
        if (!"layout/activity_company_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCompanyNewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): null
    flag mapping end*/
}
