/*
 * Binds the views of the activity_h_web layout to typed public fields, so callers reach each view
 * without a lookup. The layout declares no variables, so binding passes have nothing to write. The
 * factories either inflate the layout or verify the root tag before constructing the binding. The
 * constructor has mapBindings fill a 12-slot array using the numbers in sViewsWithIds and casts
 * each slot into its field. mDirtyFlags, guarded by the object's monitor, is set by invalidateAll,
 * tested by hasPendingBindings and cleared by executeBindings.
 */
package org.obvaren.ihuihao.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import org.obvaren.ihuihao.R;

public class ActivityHWebBinding extends ViewDataBinding {
    /**
     * Null because the layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 1..11, with slot 0 kept for the root; the slot count of 12 in the
     * constructor must stay one above the largest index.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each new id'd view needs an entry here, a field, a cast in the constructor and a larger
        // slot count.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.webView, 3);
        sViewsWithIds.put(R.id.ll_web, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.frameLayout, 6);
        sViewsWithIds.put(R.id.rl_bg, 7);
        sViewsWithIds.put(R.id.ivHead, 8);
        sViewsWithIds.put(R.id.rv_list, 9);
        sViewsWithIds.put(R.id.tv_qr, 10);
        sViewsWithIds.put(R.id.iv_qr2, 11);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final com.custom.RoundImageView ivHead;
    @NonNull
    public final android.widget.ImageView ivQr2;
    @NonNull
    public final android.support.v4.widget.NestedScrollView llWeb;
    @NonNull
    public final android.widget.LinearLayout rlBg;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvList;
    @NonNull
    public final TextView title;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final TextView tvQr;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final android.webkit.WebView webView;

    /**
     * Slot 0, the top LinearLayout, reachable by callers through getRoot.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // runtime
    private long mDirtyFlags = -1;

    public ActivityHWebBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, which is why onFieldChange only returns false.
        super(bindingComponent, root, 0);
        // For example R.id.webView maps to 3, so bindings[3] is cast to the WebView.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.frameLayout = (android.widget.FrameLayout) bindings[6];
        this.ivHead = (com.custom.RoundImageView) bindings[8];
        this.ivQr2 = (android.widget.ImageView) bindings[11];
        this.llWeb = (android.support.v4.widget.NestedScrollView) bindings[4];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Removes the layout marker tag; setRootTag then attaches this binding to the root view.
        this.rootLayout.setTag(null);
        this.rlBg = (android.widget.LinearLayout) bindings[7];
        this.rvList = (android.support.v7.widget.RecyclerView) bindings[9];
        this.title = (TextView) bindings[2];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.tvQr = (TextView) bindings[10];
        this.tvTitle = (TextView) bindings[5];
        this.webView = (android.webkit.WebView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single "null" flag in the mapping below: a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings consumes the flag set by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id without storing it or scheduling a rebind.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags atomically under the lock, so a later invalidateAll is not
        // lost; no expression uses the copied value.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityHWebBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHWebBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.activity_h_web under root, attaching it only when
        // attachToRoot is true.
        return android.databinding.DataBindingUtil.<ActivityHWebBinding>inflate(inflater, R.layout.activity_h_web, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityHWebBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHWebBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and routes through bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.activity_h_web, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityHWebBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHWebBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view from another layout, or one with a null tag, fails this check and raises a
        // RuntimeException naming the tag it found.
        if (!"layout/activity_h_web_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHWebBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
