/*
 * Gives typed access to the views of the fragment1 layout, whose root also contains a nested
 * failure_layout binding. The static table declares that include and the view-id slots, and
 * mapBindings builds the child binding into slot 1 alongside the plain views. The parent registers
 * the child as a contained binding. Invalidation, pending checks and execution are passed down to
 * it, and a whole change reported by the child sets the parent's 0x1 flag.
 */
package org.obvaren.ihuihao.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import org.obvaren.ihuihao.BR;
import org.obvaren.ihuihao.R;

public class Fragment1Binding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 17 is the slot count. setIncludes(0, ...) says the view in slot 0, the root, holds one
        // included layout tagged "failure_layout", whose binding goes to slot 1 and is inflated
        // from R.layout.failure_layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"failure_layout"},
            new int[] {1},
            new int[] {org.obvaren.ihuihao.R.layout.failure_layout});
        // Plain views use slots 2 through 16; slot 1 is already taken by the include.
        sViewsWithIds = new android.util.SparseIntArray();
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
        sViewsWithIds.put(R.id.rv_view, 14);
        sViewsWithIds.put(R.id.rel_bottom, 15);
        sViewsWithIds.put(R.id.img_close, 16);
    }
    /**
     * Bit 0x1 records a change reported by the included binding, and bit 0x2 records a full
     * invalidation. The initial all-ones value is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final android.widget.ImageView IvLoc;
    @NonNull
    public final android.widget.ImageView imgClose;
    @Nullable
    public final org.obvaren.ihuihao.databinding.FailureLayoutBinding include;
    @NonNull
    public final android.widget.ImageView ivMessage;
    @NonNull
    public final android.widget.ImageView ivSou;
    @NonNull
    public final android.widget.ImageView ivZxing;
    @NonNull
    public final android.widget.LinearLayout llLoc;
    @NonNull
    public final android.widget.RelativeLayout llSearch;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout rIvmessage;
    @NonNull
    public final com.cjj.MaterialRefreshLayout refresh;
    @NonNull
    public final android.widget.RelativeLayout relBottom;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvView;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvLoc;
    @NonNull
    public final android.widget.TextView tvSou;
    @NonNull
    public final android.widget.TextView tvToolBar;

    /**
     * Expects a root already checked by bind to carry the fragment1 tag.
     */
    public Fragment1Binding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field id, 0, which is used by the include.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.IvLoc = (android.widget.ImageView) bindings[4];
        this.imgClose = (android.widget.ImageView) bindings[16];
        // Slot 1 holds a FailureLayoutBinding rather than a view, because sIncludes marked it as
        // an include.
        this.include = (org.obvaren.ihuihao.databinding.FailureLayoutBinding) bindings[1];
        // Registers the child, so its change reports reach onFieldChange with localFieldId 0.
        setContainedBinding(this.include);
        this.ivMessage = (android.widget.ImageView) bindings[11];
        this.ivSou = (android.widget.ImageView) bindings[7];
        this.ivZxing = (android.widget.ImageView) bindings[9];
        this.llLoc = (android.widget.LinearLayout) bindings[3];
        this.llSearch = (android.widget.RelativeLayout) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapping. setRootTag below then attaches this binding to the
        // root.
        this.mboundView0.setTag(null);
        this.rIvmessage = (android.widget.RelativeLayout) bindings[10];
        this.refresh = (com.cjj.MaterialRefreshLayout) bindings[13];
        this.relBottom = (android.widget.RelativeLayout) bindings[15];
        this.rvView = (android.support.v7.widget.RecyclerView) bindings[14];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        this.tvLoc = (android.widget.TextView) bindings[5];
        this.tvSou = (android.widget.TextView) bindings[8];
        this.tvToolBar = (android.widget.TextView) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2 instead of OR-ing, so a pending 0x1 is dropped. The
                // child is invalidated on the next line anyway.
                mDirtyFlags = 0x2L;
        }
        // Cascades the invalidation, so the included layout also schedules its own pass.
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
        // Still pending when this binding is clean but the included binding has unfinished work.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts any id and stores nothing, because there is no variable field.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // 0 is the only local id, belonging to the include registered in the constructor.
            case 0 :
                return onChangeInclude((org.obvaren.ihuihao.databinding.FailureLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(org.obvaren.ihuihao.databinding.FailureLayoutBinding Include, int fieldId) {
        // Only a whole-object change (BR._all) marks the parent dirty and returns true to request
        // a rebind. Reports about single fields of the child return false.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included binding's pass after this binding's flags are cleared. No view of this
        // layout is written.
        executeBindingsOn(include);
    }
    @NonNull
    public static Fragment1Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static Fragment1Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates fragment1 into the optional parent and returns its
        // binding.
        return android.databinding.DataBindingUtil.<Fragment1Binding>inflate(inflater, org.obvaren.ihuihao.R.layout.fragment1, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static Fragment1Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static Fragment1Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent and no attachment, then goes through bind for the tag
        // check.
        return bind(inflater.inflate(org.obvaren.ihuihao.R.layout.fragment1, null, false), bindingComponent);
    }
    @NonNull
    public static Fragment1Binding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static Fragment1Binding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root without the tag "layout/fragment1_0" throws a RuntimeException showing the tag it
        // had.
        if (!"layout/fragment1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new Fragment1Binding(bindingComponent, view);
    }
}
