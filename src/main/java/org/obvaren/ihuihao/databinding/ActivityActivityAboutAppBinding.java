/*
 * Binds the about-app layout's ID'd views to typed fields, with no bound variables or expressions.
 * A static table gives each view id a slot in the array that mapBindings fills from the root, and
 * the constructor casts each slot into its field. mDirtyFlags, guarded by locking on the binding,
 * is set by the constructor and invalidateAll and cleared by executeBindings, which updates no
 * view. The inflate(inflater) overloads and bind reach the constructor through bind, which checks
 * the root's layout tag; the overloads taking a parent defer to DataBindingUtil.
 */
package org.obvaren.ihuihao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.obvaren.ihuihao.R;

public class ActivityActivityAboutAppBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout aboutUs;
    @NonNull
    public final RelativeLayout customerTel;
    @NonNull
    public final TextView customerTelephone;
    @NonNull
    public final RelativeLayout feedback;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout rvguide;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvCopyright;
    @NonNull
    public final TextView tvVersion;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Slot 0 holds the root LinearLayout, so the nine ids take slots 1 to 9, which is why the
        // constructor asks mapBindings for 10 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_logo, 2);
        sViewsWithIds.put(R.id.tv_version, 3);
        sViewsWithIds.put(R.id.customer_tel, 4);
        sViewsWithIds.put(R.id.customer_telephone, 5);
        sViewsWithIds.put(R.id.about_us, 6);
        sViewsWithIds.put(R.id.feedback, 7);
        sViewsWithIds.put(R.id.rvguide, 8);
        sViewsWithIds.put(R.id.tv_copyright, 9);
    }

    public ActivityActivityAboutAppBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root,0);
        // -1L sets every bit so the binding counts as dirty from the start; invalidateAll below
        // narrows this to 1L, and either value reads as pending.
        this.mDirtyFlags = -1L;
        // Each view whose id is in sViewsWithIds lands at its slot; 10 is the array length, one
        // past the highest slot 9.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.aboutUs = (RelativeLayout) bindings[6];
        this.customerTel = (RelativeLayout) bindings[4];
        this.customerTelephone = (TextView) bindings[5];
        this.feedback = (RelativeLayout) bindings[7];
        this.ivLogo = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag string from the root view once its slot has been read; setRootTag
        // below then ties the root to this binding.
        this.mboundView0.setTag(null);
        this.rvguide = (RelativeLayout) bindings[8];
        this.toolbar = (Toolbar) bindings[1];
        this.tvCopyright = (TextView) bindings[9];
        this.tvVersion = (TextView) bindings[3];
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so executeBindings runs once even though
        // there are no views for it to set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used, and any nonzero value makes hasPendingBindings report true.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until executeBindings resets the flags to 0.
            if (this.mDirtyFlags != 0){
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is reported as accepted and the value is
        // ignored.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever schedules a rebind.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the same lock ends the pending state as one step; no
        // view is set afterwards.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns the binding cast to this class.
        return (ActivityActivityAboutAppBinding) DataBindingUtil.inflate(inflater, R.layout.activity_activity_about_app, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then validates the tag and builds the binding
        // through bind.
        return bind(inflater.inflate(R.layout.activity_activity_about_app, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityActivityAboutAppBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityActivityAboutAppBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must equal this exact layout string; a null tag makes equals return false
        // instead of throwing.
        if ("layout/activity_activity_about_app_0".equals(view.getTag())) {
            return new ActivityActivityAboutAppBinding(bindingComponent, view);
        }
        // Any other tag, null included, ends in a RuntimeException whose message shows the tag
        // seen.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
