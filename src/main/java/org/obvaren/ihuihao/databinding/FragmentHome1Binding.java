/*
 * Binds the views of R.layout.fragment_home1 to typed fields: a toolbar with location, search,
 * scan and message parts, a MaterialRefreshLayout with a container, and a bottom bar. It also
 * holds the FailureLayoutBinding of an included failure_layout as a child binding. bind checks the
 * root tag and calls the constructor. The constructor maps 17 slots, casts them into fields and
 * registers the include as contained. Invalidating, checking pending work and executing all pass
 * through to the include, and a change the include reports sets a bit in this binding's flags.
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

import com.cjj.MaterialRefreshLayout;

import org.obvaren.ihuihao.R;

public class FragmentHome1Binding extends ViewDataBinding {
    /**
     * Describes the one include: the view in slot 0 holds an include tagged "failure_layout",
     * inflated from R.layout.failure_layout, whose binding goes into slot 1. 17 is the total slot
     * count.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives view ids slots 2 to 16; slot 0 is the root and slot 1 is taken by the include.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView IvLoc;
    @NonNull
    public final ImageView imgClose;
    /**
     * The include's binding from slot 1, not a view. Its own views are reached through it.
     */
    @Nullable
    public final FailureLayoutBinding include;
    @NonNull
    public final ImageView ivMessage;
    @NonNull
    public final ImageView ivSou;
    @NonNull
    public final ImageView ivZxing;
    @NonNull
    public final LinearLayout llLoc;
    @NonNull
    public final LinearLayout llSearch;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout rIvmessage;
    @NonNull
    public final MaterialRefreshLayout refresh;
    @NonNull
    public final RelativeLayout relBottom;
    @NonNull
    public final LinearLayout rvContainer;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvLoc;
    @NonNull
    public final TextView tvSou;
    @NonNull
    public final TextView tvToolBar;
    /**
     * Bit value 1 marks a change reported by the include; value 2 marks a full invalidation.
     * Access is only under synchronized (this).
     */
    private long mDirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[]{"failure_layout"}, new int[]{1}, new int[]{R.layout.failure_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.ll_loc, 3);
        sViewsWithIds.put(R.id.IvLoc, 4);
        sViewsWithIds.put(R.id.tv_loc, 5);
        sViewsWithIds.put(R.id.ll_search, 6);
        sViewsWithIds.put(R.id.iv_sou, 7);
        sViewsWithIds.put(R.id.tv_sou, 8);
        sViewsWithIds.put(R.id.iv_zxing, 9);
        sViewsWithIds.put(R.id.r_Ivmessage, 10);
        sViewsWithIds.put(R.id.iv_message, 11);
        sViewsWithIds.put(R.id.tvToolBar, 12);
        sViewsWithIds.put(R.id.refresh, 13);
        sViewsWithIds.put(R.id.rv_container, 14);
        sViewsWithIds.put(R.id.rel_bottom, 15);
        sViewsWithIds.put(R.id.img_close, 16);
    }

    public FragmentHome1Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field: id 0 is the include, which onFieldChange routes to
        // onChangeInclude.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Fills 17 slots in one walk, taking the include's binding from sIncludes. For example,
        // R.id.img_close maps to 16, so bindings[16] becomes imgClose.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.IvLoc = (ImageView) bindings[4];
        this.imgClose = (ImageView) bindings[16];
        this.include = (FailureLayoutBinding) bindings[1];
        // Makes this binding the include's container, so a rebind the include requests is passed
        // up to this binding.
        setContainedBinding(this.include);
        this.ivMessage = (ImageView) bindings[11];
        this.ivSou = (ImageView) bindings[7];
        this.ivZxing = (ImageView) bindings[9];
        this.llLoc = (LinearLayout) bindings[3];
        this.llSearch = (LinearLayout) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the "layout/fragment_home1_0" tag that bind checked, so binding the same view
        // again throws.
        this.mboundView0.setTag(null);
        this.rIvmessage = (RelativeLayout) bindings[10];
        this.refresh = (MaterialRefreshLayout) bindings[13];
        this.relBottom = (RelativeLayout) bindings[15];
        this.rvContainer = (LinearLayout) bindings[14];
        this.toolbar = (Toolbar) bindings[2];
        this.tvLoc = (TextView) bindings[5];
        this.tvSou = (TextView) bindings[8];
        this.tvToolBar = (TextView) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any earlier bits with the full-invalidation value 2.
            this.mDirtyFlags = 2L;
        }
        // Invalidates the include as well, so both stay pending until the next executeBindings.
        this.include.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flags are 0. Pending work in the include alone
        // still makes the result true.
        if (this.include.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Holds no variables, so every id is accepted and nothing is stored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the include, so its change reports are handled by
                // onChangeInclude.
                return onChangeInclude((FailureLayoutBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0 marks this binding dirty; any other id returns false. Example: flags 0 become
     * 0 | 1 = 1, so hasPendingBindings returns true until executeBindings.
     */
    private boolean onChangeInclude(FailureLayoutBinding Include, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * Takes and zeroes this binding's flags under the lock, then brings the include up to date.
     * One call here therefore clears the pending state of both.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Runs the include's own pending bindings through the base class.
        executeBindingsOn(this.include);
    }

    @NonNull
    public static FragmentHome1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHome1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root, attaching only when attachToRoot is true, and
        // returns the binding for the layout.
        return (FragmentHome1Binding) DataBindingUtil.inflate(inflater, R.layout.fragment_home1, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentHome1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHome1Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then applies the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_home1, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentHome1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHome1Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing tag fails as well, since equals on null is false, so any other or untagged
        // view throws with its tag in the message.
        if ("layout/fragment_home1_0".equals(view.getTag())) {
            return new FragmentHome1Binding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
