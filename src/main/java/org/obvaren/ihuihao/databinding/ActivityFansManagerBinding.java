/*
 * Maps activity_fans_manager's views by ID into typed fields at construction, with the root
 * LinearLayout in slot 0. Its dirty-flag bookkeeping is a single invalidation bit, set by
 * invalidateAll and cleared by executeBindings, which writes no view. Instances come from the
 * inflate overloads or from bind, and bind rejects roots whose tag does not match this layout.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import org.obvaren.ihuihao.R;

/**
 * Has no variables or expressions. It only exposes typed references to the toolbar, the invite
 * code views, the fans count view and the fan tabs and pager in activity_fans_manager.
 */
public class ActivityFansManagerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 follow this order, and the constructor's casts read the same indexes, so
        // the two must change together.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_invite_code_title, 2);
        sViewsWithIds.put(R.id.tv_invite_code, 3);
        sViewsWithIds.put(R.id.tv_copy, 4);
        sViewsWithIds.put(R.id.tv_fans_count, 5);
        sViewsWithIds.put(R.id.tab, 6);
        sViewsWithIds.put(R.id.vp, 7);
    }

    /**
     * Holds -1 until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final android.support.design.widget.TabLayout tab;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvCopy;
    @NonNull
    public final TextView tvFansCount;
    @NonNull
    public final TextView tvInviteCode;
    @NonNull
    public final TextView tvInviteCodeTitle;
    @NonNull
    public final android.support.v4.view.ViewPager vp;

    public ActivityFansManagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 is one more than the highest slot, 7, so the root and all seven ID entries get a slot.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root's tag is reset, and the ID-mapped views keep theirs.
        this.mboundView0.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        this.tvCopy = (TextView) bindings[4];
        this.tvFansCount = (TextView) bindings[5];
        this.tvInviteCode = (TextView) bindings[3];
        this.tvInviteCodeTitle = (TextView) bindings[2];
        this.tab = (android.support.design.widget.TabLayout) bindings[6];
        this.vp = (android.support.v4.view.ViewPager) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned instead of OR-ed because 1 is the only bit. requestRebind then schedules
            // executeBindings.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true only between an invalidation and the next executeBindings.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so any id is accepted without effect and the call reports
        // true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable local fields were declared in the constructor, so no field change can
        // arrive and the method always answers false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The copied flags are discarded, so the pass only resets state.
            long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityFansManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFansManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Hands root and attachToRoot to DataBindingUtil, which inflates the fixed layout and
        // returns its binding.
        return (ActivityFansManagerBinding) DataBindingUtil.inflate(inflater, R.layout.activity_fans_manager, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityFansManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFansManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then validates the root tag through bind.
        return bind(inflater.inflate(R.layout.activity_fans_manager, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityFansManagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFansManagerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root with a missing or different tag is rejected with an exception naming the tag
        // found.
        if ("layout/activity_fans_manager_0".equals(view.getTag())) {
            return new ActivityFansManagerBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
