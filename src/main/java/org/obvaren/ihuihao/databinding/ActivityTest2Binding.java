/*
 * Binds the test2 layout, exposing two EditTexts and three Buttons under a private LinearLayout
 * root, and leaves all input handling to callers. The static inflate and bind methods lead to the
 * constructor, which maps the tree into six slots, casts each one to its field, moves the root's
 * tag to this binding and calls invalidateAll. A single dirty-flag word, guarded by the instance
 * lock, shows whether a pass is pending; with no variables or observed fields, executeBindings
 * only resets it.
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

public class ActivityTest2Binding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The EditTexts and Buttons alternate through slots 1 to 5 in this order, after the root
        // in slot 0, so the constructor asks for six slots.
        sViewsWithIds.put(R.id.et_token, 1);
        sViewsWithIds.put(R.id.btn_token, 2);
        sViewsWithIds.put(R.id.et_yuming, 3);
        sViewsWithIds.put(R.id.btn_yuming, 4);
        sViewsWithIds.put(R.id.btn_zhijie, 5);
    }
    // views
    @NonNull
    public final android.widget.Button btnToken;
    @NonNull
    public final android.widget.Button btnYuming;
    @NonNull
    public final android.widget.Button btnZhijie;
    @NonNull
    public final android.widget.EditText etToken;
    @NonNull
    public final android.widget.EditText etYuming;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityTest2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observable fields, so the base class registers no listeners for field changes.
        super(bindingComponent, root, 0);
        // Each view whose ID appears above is stored at its mapped slot; a mapped ID missing from
        // the layout leaves its slot null.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Fields are filled in name order, each from its mapped slot: btnToken reads bindings[2]
        // and etToken bindings[1].
        this.btnToken = (android.widget.Button) bindings[2];
        this.btnYuming = (android.widget.Button) bindings[4];
        this.btnZhijie = (android.widget.Button) bindings[5];
        this.etToken = (android.widget.EditText) bindings[1];
        this.etYuming = (android.widget.EditText) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root loses its layout tag once mapped; setRootTag then stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 0, the only flag listed at the end of the class, overwriting the
                // all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        // The base class schedules a pass that runs executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag word means a pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Both arguments are ignored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every localFieldId falls through to false, so nothing triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed under one lock so an invalidateAll from another thread
            // in between is not lost.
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
    public static ActivityTest2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTest2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates into root through DataBindingUtil, attaching only when attachToRoot is true,
        // with the supplied component.
        return DataBindingUtil.<ActivityTest2Binding>inflate(inflater, R.layout.activity_test2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityTest2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTest2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the inflated root itself goes to bind.
        return bind(inflater.inflate(R.layout.activity_test2, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityTest2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTest2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view with a null tag or another layout's tag throws, and the message shows the tag
        // found.
        if (!"layout/activity_test2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTest2Binding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
