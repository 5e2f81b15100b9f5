/*
 * Gives typed access to the views of the courier number layout: a toolbar, a courier company row
 * with its text, a number input, an image and a submit button. The static table assigns those six
 * ids to slots 1 to 6. The constructor asks mapBindings for a 7-slot array in one pass over the
 * view tree and casts each slot into its field, with slot 0 as the root. No variables exist, so
 * the bindings only ever clear a dirty flag. Callers obtain an instance through inflate or bind,
 * and bind accepts only a root tagged for this layout.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.obvaren.ihuihao.R;

public class ActivityCourierNumberBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final EditText etNum;
    @NonNull
    public final ImageView ivSm;
    @NonNull
    public final LinearLayout llCourierCompany;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Set to -1 by the constructor, to 1 by invalidateAll and back to 0 by executeBindings;
     * nonzero means a pass is pending.
     */
    private long mDirtyFlags;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvCourierCompany;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.toolbar, 1);
        ActivityCourierNumberBinding.sViewsWithIds.put(R.id.ll_courier_company, 2);
        ActivityCourierNumberBinding.sViewsWithIds.put(R.id.tv_courier_company, 3);
        ActivityCourierNumberBinding.sViewsWithIds.put(R.id.et_num, 4);
        ActivityCourierNumberBinding.sViewsWithIds.put(R.id.iv_sm, 5);
        ActivityCourierNumberBinding.sViewsWithIds.put(R.id.btn_submit, 6);
    }

    public ActivityCourierNumberBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Seven slots hold the root in slot 0 and the six mapped ids in slots 1 to 6.
        final Object[] mapBindings = mapBindings(bindingComponent, root, 7, ActivityCourierNumberBinding.sIncludes, ActivityCourierNumberBinding.sViewsWithIds);
        this.btnSubmit = (Button) mapBindings[6];
        this.etNum = (EditText) mapBindings[4];
        this.ivSm = (ImageView) mapBindings[5];
        this.llCourierCompany = (LinearLayout) mapBindings[2];
        this.mboundView0 = (LinearLayout) mapBindings[0];
        // The root's layout marker tag is removed here, once bind has checked it.
        this.mboundView0.setTag((Object) null);
        this.toolbar = (Toolbar) mapBindings[1];
        this.tvCourierCompany = (TextView) mapBindings[3];
        // Stores the binding on the root view, which lets the library hand back this same instance
        // for that view.
        this.setRootTag(root);
        // Placed after all fields are set, because requestRebind may lead to executeBindings on
        // this object.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Asks the library to schedule executeBindings rather than running it here.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // With no variables to bind, every id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long mDirtyFlags = this.mDirtyFlags;
            // Zeroing the flags is the whole pass: the layout has no expressions, so no view needs
            // updating.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityCourierNumberBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCourierNumberBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot, @Nullable final DataBindingComponent dataBindingComponent) {
        // Returns the binding DataBindingUtil creates for this layout; with attachToRoot true the
        // inflated tree is added to viewGroup.
        return (ActivityCourierNumberBinding) DataBindingUtil.inflate(layoutInflater, R.layout.activity_courier_number, viewGroup, attachToRoot, dataBindingComponent);
    }

    @NonNull
    public static ActivityCourierNumberBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCourierNumberBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // No parent is given here, so the root is inflated detached and then checked by bind.
        return bind(layoutInflater.inflate(R.layout.activity_courier_number, (ViewGroup) null, false), dataBindingComponent);
    }

    @NonNull
    public static ActivityCourierNumberBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCourierNumberBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // A view from a different layout, or one with a null tag, makes the equals test false and
        // this throws a RuntimeException naming the tag it found.
        if (!"layout/activity_courier_number_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCourierNumberBinding(dataBindingComponent, view);
    }
}
