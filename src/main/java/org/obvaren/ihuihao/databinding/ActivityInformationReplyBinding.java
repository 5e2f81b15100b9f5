/*
 * Maps the nine id'd views of the inflated activity_information_reply layout, plus its root
 * LinearLayout, onto public typed fields. The inflate and bind factories lead to the constructor.
 * There, mapBindings fills a ten-slot array using sViewsWithIds, and each slot is cast to its
 * widget type. The constructor then clears the root's tag and registers the binding on the root.
 * No values are bound, so the dirty flag is the only state: invalidateAll raises it,
 * executeBindings lowers it and hasPendingBindings reports it.
 */
package org.obvaren.ihuihao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.obvaren.ihuihao.R;

/**
 * Binding for activity_information_reply: the views with an id, each in the slot given in sViewsWithIds (slot 0 is the
 * root). The layout binds no expressions.
 */
public class ActivityInformationReplyBinding extends ViewDataBinding {

    /**
     * Null because no binding layouts are included.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The key is a view id and the value its slot, and each slot here must match the index the
        // constructor casts for that view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_head, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.tv_content, 5);
        sViewsWithIds.put(R.id.swipe, 6);
        sViewsWithIds.put(R.id.lv_reply, 7);
        sViewsWithIds.put(R.id.et_comment, 8);
        sViewsWithIds.put(R.id.btn_send, 9);
    }

    @NonNull
    public final android.widget.Button btnSend;
    @NonNull
    public final android.widget.EditText etComment;
    @NonNull
    public final android.widget.ImageView ivHead;
    @NonNull
    public final android.widget.ListView lvReply;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout swipe;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts at -1 so the binding counts as pending before invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1;

    public ActivityInformationReplyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 10 slots: the root at 0 and the nine id'd views at 1 to 9.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared, since the id'd views are found by id, not by tag.
        this.mboundView0.setTag(null);
        // Each cast depends on the view at that slot being the named widget, and a mismatch fails
        // here with a ClassCastException.
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.ivHead = (android.widget.ImageView) bindings[2];
        this.tvName = (android.widget.TextView) bindings[3];
        this.tvTime = (android.widget.TextView) bindings[4];
        this.tvContent = (android.widget.TextView) bindings[5];
        this.swipe = (android.support.v4.widget.SwipeRefreshLayout) bindings[6];
        this.lvReply = (android.widget.ListView) bindings[7];
        this.etComment = (android.widget.EditText) bindings[8];
        this.btnSend = (android.widget.Button) bindings[9];
        // Stores the binding on the root so it can be looked up from that view.
        setRootTag(root);
        // Schedules the first executeBindings pass, which only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so any id is accepted and nothing is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to bind, clearing the flag under the lock completes the pass.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityInformationReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInformationReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityInformationReplyBinding) DataBindingUtil.inflate(inflater, R.layout.activity_information_reply, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityInformationReplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInformationReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then applies the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_information_reply, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityInformationReplyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInformationReplyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, null included, leads to the exception below, which reports the tag found.
        if ("layout/activity_information_reply_0".equals(view.getTag())) {
            return new ActivityInformationReplyBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
