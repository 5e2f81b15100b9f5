/*
 * Binds the views of activity_h_bargain_goods_details, which nests an included layout whose own
 * binding is kept as a child of this one. The child is the only observed local field (index 0), so
 * invalidation, pending checks and binding passes are all forwarded to it. In mDirtyFlags, bit 0x1
 * records that the child changed and bit 0x2 records a full invalidate. The factories and the
 * constructor follow the same inflate-or-check-tag, then mapBindings, then cast path as the other
 * bindings.
 */
package org.obvaren.ihuihao.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import org.obvaren.ihuihao.R;

public class ActivityHBargainGoodsDetailsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include table is sized to the 7 binding slots. setIncludes(1, …) says the view at
        // slot 1 (contentLayout) holds the include tagged include_h_bargain_goods_describe, whose
        // binding goes into slot 2 and is built from that layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"include_h_bargain_goods_describe"},
            new int[] {2},
            new int[] { R.layout.include_h_bargain_goods_describe});
        // Ids for slots 3..6; slots 0..2 are the root, the content layout and the include, filled
        // through the include table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.mEditor, 4);
        sViewsWithIds.put(R.id.progressBar2, 5);
        sViewsWithIds.put(R.id.btn_cut, 6);
    }
    // views
    @NonNull
    public final android.widget.Button btnCut;
    /**
     * Child binding taken from slot 2; invalidateAll and hasPendingBindings call it without a null
     * check, so the include must exist in the layout.
     */
    @Nullable
    public final IncludeHBargainGoodsDescribeBinding includeHBargainGoodsDescribe;
    @NonNull
    public final com.view.imageviewtext.RichEditor mEditor;
    @NonNull
    public final android.widget.ProgressBar progressBar2;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    // runtime
    private long mDirtyFlags = -1;

    public ActivityHBargainGoodsDetailsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing 1 reserves one local field slot, which the included binding occupies;
        // onFieldChange's localFieldId 0 refers to it.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnCut = (android.widget.Button) bindings[6];
        this.includeHBargainGoodsDescribe = (IncludeHBargainGoodsDescribeBinding) bindings[2];
        // Links the child to this binding so the child's rebind requests go through this one
        // instead of scheduling on their own.
        setContainedBinding(this.includeHBargainGoodsDescribe);
        this.mEditor = (com.view.imageviewtext.RichEditor) bindings[4];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 1 is the layout that hosts the include; its marker tag is cleared in the same way
        // as the root's.
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.progressBar2 = (android.widget.ProgressBar) bindings[5];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit; the child is then invalidated too, so both
                // rebind in the scheduled pass.
                mDirtyFlags = 0x2L;
        }
        includeHBargainGoodsDescribe.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the child has unconsumed flags, e.g. the child
        // invalidated alone while these flags are 0 still yields true.
        if (includeHBargainGoodsDescribe.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 (the included binding) exists; any other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeHBargainGoodsDescribe((IncludeHBargainGoodsDescribeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeHBargainGoodsDescribe(IncludeHBargainGoodsDescribeBinding IncludeHBargainGoodsDescribe, int fieldId) {
        // Field id 0 is the notice that the child changed as a whole. It sets bit 0x1 and returns
        // true so a rebind is scheduled; any other field id is ignored.
        if (fieldId == 0) {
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
        // Runs the child's pending bindings inside this pass, so the nested views update together
        // with this binding.
        executeBindingsOn(includeHBargainGoodsDescribe);
    }
    @NonNull
    public static ActivityHBargainGoodsDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHBargainGoodsDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityHBargainGoodsDetailsBinding>inflate(inflater, R.layout.activity_h_bargain_goods_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityHBargainGoodsDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHBargainGoodsDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_h_bargain_goods_details, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityHBargainGoodsDetailsBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHBargainGoodsDetailsBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not this layout's root marker, reporting the tag it found.
        if (!"layout/activity_h_bargain_goods_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHBargainGoodsDetailsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): includeHBargainGoodsDescribe
        flag 1 (0x2L): null
    flag mapping end*/
}
