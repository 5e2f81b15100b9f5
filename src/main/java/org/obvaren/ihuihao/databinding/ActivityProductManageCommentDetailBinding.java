/*
 * Gives the comment-detail layout typed fields for its toolbar, image view, rating bar, three text
 * views, reply RecyclerView and button, all filled once in the constructor. The static id table
 * tells the base class which array slot each view id lands in, and the constructor casts each slot
 * to its field. When the layout changes, the table, the slot count and the casts must change
 * together. The factories inflate a root view or take one, check its layout tag and construct the
 * binding, which then marks itself dirty so one rebind runs.
 */
package org.obvaren.ihuihao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import org.obvaren.ihuihao.R;

/**
 * Binding for activity_product_manage_comment_detail: typed references to the 8 views with an id in it. It has no
 * variables, so executeBindings only clears the dirty flag.
 */
public class ActivityProductManageCommentDetailBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings gets nothing to
     * resolve here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots start at 1 because slot 0 is the root, and the highest slot, 8, is why the
        // constructor asks mapBindings for 9 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_head, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.ratingbar, 4);
        sViewsWithIds.put(R.id.tv_sku, 5);
        sViewsWithIds.put(R.id.tv_content, 6);
        sViewsWithIds.put(R.id.rv_reply, 7);
        sViewsWithIds.put(R.id.btn_reply, 8);
    }

    // views
    @NonNull
    public final Button btnReply;
    @NonNull
    public final ImageView ivHead;
    /**
     * The root LinearLayout from slot 0. It is private and has no entry in the id table.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RatingBar ratingbar;
    @NonNull
    public final RecyclerView rvReply;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvSku;

    // dirty flag
    private long mDirtyFlags = -1;

    public ActivityProductManageCommentDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the number of observable fields this binding watches. There are none, which is
        // why onFieldChange never has work.
        super(bindingComponent, root, 0);
        // A view added to the table at slot 9 would need this count raised to 10, or the array
        // would have no room for it.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnReply = (Button) bindings[8];
        this.ivHead = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout-name tag that bind checked, so calling bind directly on this same root
        // again finds a null tag and throws.
        this.mboundView0.setTag(null);
        this.ratingbar = (RatingBar) bindings[4];
        this.rvReply = (RecyclerView) bindings[7];
        this.toolbar = (Toolbar) bindings[1];
        this.tvContent = (TextView) bindings[6];
        this.tvName = (TextView) bindings[3];
        this.tvSku = (TextView) bindings[5];
        // Attaches this binding to the root view so it can be found from the view later.
        setRootTag(root);
        // Leaves the binding dirty and queues a rebind straight after construction.
        invalidateAll();
    }

    /**
     * Sets the only flag, bit 0 (value 1), under the same lock that hasPendingBindings and
     * executeBindings take, then queues a rebind after releasing it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True from construction, since the flags start at -1 with all bits set, until executeBindings
     * resets them to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Returns true for any id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * With no observed fields, no change can call for a rebind, so the result is always false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and resets the flags in one synchronized step, so an invalidateAll on another thread
     * is either taken now or left set for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Uses the default DataBindingComponent, and attaches the result to root only when
     * attachToRoot is true.
     */
    @NonNull
    public static ActivityProductManageCommentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Hands inflation and binding to DataBindingUtil, whose result is then cast to this type.
     */
    @NonNull
    public static ActivityProductManageCommentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityProductManageCommentDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_product_manage_comment_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityProductManageCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so layout_ attributes on the root are not applied. The view then
     * goes through bind for the tag check.
     */
    @NonNull
    public static ActivityProductManageCommentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_product_manage_comment_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityProductManageCommentDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a view whose tag is exactly this layout's name with the suffix _0. Any other
     * tag, including null, ends in a RuntimeException that names the tag it saw.
     */
    @NonNull
    public static ActivityProductManageCommentDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/activity_product_manage_comment_detail_0".equals(view.getTag())) {
            return new ActivityProductManageCommentDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    /* flag mapping
        flag 0 (0x1L): null flag
    flag mapping end*/
    //end
}
