/*
 * Gives typed access to the views of the fragment_my_new layout and to the nested binding of an
 * included failure_layout. The factories check the root tag and call the constructor, which maps
 * the view tree, makes this binding the include's container and marks everything dirty. Dirty
 * state uses two bits: 0x2 for this binding itself and 0x1 for a whole-object change reported by
 * the include. invalidateAll, hasPendingBindings and executeBindings each also pass to the
 * include, so handling this layout also brings the nested one up to date.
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

import org.obvaren.ihuihao.BR;
import org.obvaren.ihuihao.R;

public class FragmentMyNewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 5 covers every slot in this layout; setIncludes(0, ...) records that the root, index
        // 0, contains one failure_layout include whose binding goes in slot 1, so the id mapping
        // below starts at 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"failure_layout"},
            new int[] {1},
            new int[] {R.layout.failure_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe, 2);
        sViewsWithIds.put(R.id.rv_view, 3);
        sViewsWithIds.put(R.id.iv_image, 4);
    }
    // views
    @Nullable
    public final FailureLayoutBinding include;
    @NonNull
    public final android.widget.ImageView ivImage;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvView;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout swipe;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentMyNewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable-field slot is reserved, local field 0, which onFieldChange treats as the
        // included binding.
        super(bindingComponent, root, 1);
        // Five slots: the root at 0, the include's binding at 1, then swipe, rv_view and iv_image
        // at 2, 3 and 4.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Slot 1 holds a FailureLayoutBinding rather than a View, because mapBindings builds the
        // included layout's binding while walking the tree.
        this.include = (FailureLayoutBinding) bindings[1];
        // Makes this binding the include's container, so a rebind the include requests is
        // scheduled through this binding.
        setContainedBinding(this.include);
        this.ivImage = (android.widget.ImageView) bindings[4];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Removes the layout marker from the root after mapping, so a second bind on this view
        // throws.
        this.mboundView0.setTag(null);
        this.rvView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.swipe = (android.support.v4.widget.SwipeRefreshLayout) bindings[2];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only this binding's own bit 0x2 and drops any 0x1 left by the include; the
                // include is reset separately just below.
                mDirtyFlags = 0x2L;
        }
        // Without this the included views would not be refreshed on a full invalidation, since its
        // dirty state is kept apart from this one.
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
        // A change waiting only in the include still makes this report true, e.g. own flags 0 but
        // include dirty gives true.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is matched; every call returns true and keeps nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the included binding; any other id falls through to false.
            case 0 :
                return onChangeInclude((FailureLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(FailureLayoutBinding Include, int fieldId) {
        // Only a whole-object change (BR._all) is acted on: it ORs in 0x1, keeping 0x2 if already
        // set, and returns true to ask for a rebind; a single field id returns false.
        if (fieldId == BR._all) {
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
            // Takes and clears both bits under the lock; this layout itself writes nothing to its
            // views, so clearing is all the pass does for it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings inside this pass, so both bindings are brought up to
        // date together.
        executeBindingsOn(include);
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static FragmentMyNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the app-wide default component, which stays null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMyNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into the given parent, attaching only if attachToRoot is true,
        // and returns the binding for the root.
        return DataBindingUtil.<FragmentMyNewBinding>inflate(inflater, R.layout.fragment_my_new, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMyNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMyNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then routes through bind so the root tag is still checked.
        return bind(inflater.inflate(R.layout.fragment_my_new, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentMyNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMyNewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view that is not this layout's root, including one without a tag, is rejected with a
        // RuntimeException before the constructor casts its children.
        if (!"layout/fragment_my_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMyNewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
