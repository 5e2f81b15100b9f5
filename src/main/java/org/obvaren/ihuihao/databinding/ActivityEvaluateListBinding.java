/*
 * Wraps the activity_evaluate_list layout, exposing its toolbar, swipe refresh layout and
 * RecyclerView, and holds the include_data_null section as a nested IncludeDataNullBinding. No
 * variables or expressions exist at this level, so the work is forwarding to the nested binding.
 * invalidateAll and hasPendingBindings pass through to it, and a whole-object change on it marks
 * this binding dirty. executeBindings clears the flags and then runs the nested binding's pending
 * work.
 */
package org.obvaren.ihuihao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.obvaren.ihuihao.R;

public class ActivityEvaluateListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Declares that root slot 0 contains one include, tagged include_data_null, stored in slot
        // 1 and inflated from R.layout.include_data_null. The 5 matches the slot count passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"include_data_null"}, new int[]{1}, new int[]{R.layout.include_data_null});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.list, 4);
    }

    @Nullable
    public final IncludeDataNullBinding includeDataNull;
    @NonNull
    public final RecyclerView list;
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final Toolbar toolbar;

    public ActivityEvaluateListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 declares one observable local field: the included binding, watched as local field
        // 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.includeDataNull = (IncludeDataNullBinding) bindings[1];
        // Attaches the nested binding to this one as its container.
        setContainedBinding(this.includeDataNull);
        this.list = (RecyclerView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refreshLayout = (SwipeRefreshLayout) bindings[3];
        this.toolbar = (Toolbar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full invalidation. The nested binding is invalidated too, so both bind
            // on the next pass.
            this.mDirtyFlags = 2;
        }
        this.includeDataNull.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked first under the lock, and the nested binding is asked only
            // when this one has nothing pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.includeDataNull.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so any id is accepted and ignored, and the call reports true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the included binding set up in the constructor.
                return onChangeIncludeDataNull((IncludeDataNullBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeIncludeDataNull(IncludeDataNullBinding IncludeDataNull, int fieldId) {
        // Only fieldId 0, a change of the whole nested binding, sets bit 1. Other ids report no
        // change.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared but not read, since no expression depends on them. The nested
            // binding still executes its own pending bindings below.
            long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.includeDataNull);
    }

    @NonNull
    public static ActivityEvaluateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEvaluateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityEvaluateListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_evaluate_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityEvaluateListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEvaluateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then checks the root tag via bind.
        return bind(inflater.inflate(R.layout.activity_evaluate_list, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityEvaluateListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEvaluateListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag differs from this layout's tag string, including a view with
        // no tag.
        if ("layout/activity_evaluate_list_0".equals(view.getTag())) {
            return new ActivityEvaluateListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
