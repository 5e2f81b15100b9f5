/*
 * Holds typed references to the fourteen id-bearing views of the activity_friend_cicle_publish_new
 * layout, including a RecyclerView inside its own LinearLayout. Callers obtain an instance through
 * inflate, which inflates the layout, or bind, which accepts an inflated root whose tag must
 * match. Either way, the constructor maps the view tree into a 15-slot array and casts each slot
 * to its field. With no variables or observed fields, the only state is a one-bit dirty flag that
 * invalidateAll sets and executeBindings clears.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.custom.tagGroup.TagListView;

import org.obvaren.ihuihao.R;

public class ActivityDorviFenPublishNewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to the array index the constructor reads. For instance R.id.rv_view maps to
        // 7, so bindings[7] becomes rvView, while its container lin_rv takes slot 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.history, 2);
        sViewsWithIds.put(R.id.scrollview, 3);
        sViewsWithIds.put(R.id.edit_lin, 4);
        sViewsWithIds.put(R.id.publish_edit, 5);
        sViewsWithIds.put(R.id.lin_rv, 6);
        sViewsWithIds.put(R.id.rv_view, 7);
        sViewsWithIds.put(R.id.rel, 8);
        sViewsWithIds.put(R.id.lin, 9);
        sViewsWithIds.put(R.id.more, 10);
        sViewsWithIds.put(R.id.tagview, 11);
        sViewsWithIds.put(R.id.line, 12);
        sViewsWithIds.put(R.id.tagviewtype, 13);
        sViewsWithIds.put(R.id.btn, 14);
    }
    /**
     * Starts with every bit set so the binding counts as dirty before the constructor finishes.
     * invalidateAll then replaces this with 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final Button btn;
    @NonNull
    public final LinearLayout editLin;
    @NonNull
    public final TextView history;
    @NonNull
    public final LinearLayout lin;
    @NonNull
    public final LinearLayout linRv;
    @NonNull
    public final View line;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ImageView more;
    @NonNull
    public final EditText publishEdit;
    @NonNull
    public final RelativeLayout rel;
    @NonNull
    public final RecyclerView rvView;
    @NonNull
    public final ScrollView scrollview;
    @NonNull
    public final RelativeLayout tagview;
    @NonNull
    public final TagListView tagviewtype;
    @NonNull
    public final Toolbar toolbar;

    public ActivityDorviFenPublishNewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills 15 slots: index 0 for the root plus the 14 mapped ids. A view whose type differs
        // from its field's type makes the matching cast below throw.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.btn = (Button) bindings[14];
        this.editLin = (LinearLayout) bindings[4];
        this.history = (TextView) bindings[2];
        this.lin = (LinearLayout) bindings[9];
        this.linRv = (LinearLayout) bindings[6];
        this.line = (View) bindings[12];
        this.mboundView0 = (LinearLayout) bindings[0];
        // With the layout tag removed, calling the static bind again on this root throws, because
        // the tag no longer equals the expected string.
        this.mboundView0.setTag(null);
        this.more = (ImageView) bindings[10];
        this.publishEdit = (EditText) bindings[5];
        this.rel = (RelativeLayout) bindings[8];
        this.rvView = (RecyclerView) bindings[7];
        this.scrollview = (ScrollView) bindings[3];
        this.tagview = (RelativeLayout) bindings[11];
        this.tagviewtype = (TagListView) bindings[13];
        this.toolbar = (Toolbar) bindings[1];
        // Stores this binding on the root view so later lookups from that view find it.
        setRootTag(root);
        // Schedules the first binding pass. Until it runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag counts as pending. No child bindings exist here to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field ids exist (the super call passes 0), so every notification returns false
        // and nothing is rebound.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags under the same lock that invalidateAll uses, so the read and
        // the reset happen as one step.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityDorviFenPublishNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDorviFenPublishNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil so root and attachToRoot are honoured. With attachToRoot
        // true, the inflated view is added to root.
        return DataBindingUtil.<ActivityDorviFenPublishNewBinding>inflate(inflater, org.obvaren.ihuihao.R.layout.activity_friend_cicle_publish_new, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityDorviFenPublishNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDorviFenPublishNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and never attaches, then passes the view through bind and its
        // tag check.
        return bind(inflater.inflate(org.obvaren.ihuihao.R.layout.activity_friend_cicle_publish_new, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityDorviFenPublishNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDorviFenPublishNewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag, or the tag of the older publish layout, fails this comparison and throws
        // with the tag text in the message.
        if (!"layout/activity_friend_cicle_publish_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDorviFenPublishNewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
