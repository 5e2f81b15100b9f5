/*
 * Holds typed references to the fourteen id-bearing views of the activity_friend_cicle_publish
 * layout, whose root is a LinearLayout. The static inflate and bind factories either inflate that
 * layout or take an already inflated root, check its layout tag, then call the constructor. The
 * constructor has mapBindings collect views into a slot array using sViewsWithIds and casts each
 * slot to its field. The layout declares no variables or observed fields, so the dirty-flag cycle
 * only sets and clears one bit.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.custom.HorizontialListView;
import com.custom.tagGroup.TagListView;

import org.obvaren.ihuihao.R;

public class ActivityDorviFenPublishBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // so the array size passed in the constructor is 15. For example R.id.btn maps to 14, and
        // the constructor reads bindings[14] as the Button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.history, 2);
        sViewsWithIds.put(R.id.scrollview, 3);
        sViewsWithIds.put(R.id.edit_lin, 4);
        sViewsWithIds.put(R.id.publish_edit, 5);
        sViewsWithIds.put(R.id.img_add_detail, 6);
        sViewsWithIds.put(R.id.horizontialListview, 7);
        sViewsWithIds.put(R.id.rel, 8);
        sViewsWithIds.put(R.id.lin, 9);
        sViewsWithIds.put(R.id.more, 10);
        sViewsWithIds.put(R.id.tagview, 11);
        sViewsWithIds.put(R.id.line, 12);
        sViewsWithIds.put(R.id.tagviewtype, 13);
        sViewsWithIds.put(R.id.btn, 14);
    }
    /**
     * All bits set means everything starts dirty. The constructor's invalidateAll call then
     * narrows this to the single flag 0x1.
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
    public final HorizontialListView horizontialListview;
    @NonNull
    public final ImageView imgAddDetail;
    @NonNull
    public final LinearLayout lin;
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
    public final ScrollView scrollview;
    @NonNull
    public final RelativeLayout tagview;
    @NonNull
    public final TagListView tagviewtype;
    @NonNull
    public final Toolbar toolbar;

    public ActivityDorviFenPublishBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the root's view tree and stores each view whose id is in sViewsWithIds at its
        // mapped index. The casts below assume the layout's view types match these fields; a
        // mismatch throws ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.btn = (Button) bindings[14];
        this.editLin = (LinearLayout) bindings[4];
        this.history = (TextView) bindings[2];
        this.horizontialListview = (HorizontialListView) bindings[7];
        this.imgAddDetail = (ImageView) bindings[6];
        this.lin = (LinearLayout) bindings[9];
        this.line = (View) bindings[12];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's layout tag means a later static bind call on this same view fails
        // the tag check and throws.
        this.mboundView0.setTag(null);
        this.more = (ImageView) bindings[10];
        this.publishEdit = (EditText) bindings[5];
        this.rel = (RelativeLayout) bindings[8];
        this.scrollview = (ScrollView) bindings[3];
        this.tagview = (RelativeLayout) bindings[11];
        this.tagviewtype = (TagListView) bindings[13];
        this.toolbar = (Toolbar) bindings[1];
        // Records this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Marks the binding dirty and schedules executeBindings, so hasPendingBindings reports
        // true until that pass runs.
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
            // Only this binding's own flags are checked, because this layout has no included
            // bindings to consult.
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
        // The super call registered zero local field ids, so every change notification falls
        // through and returns false without scheduling a rebind.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags in one locked step so an invalidateAll on another thread
        // cannot interleave. After this, hasPendingBindings returns false until the next
        // invalidation.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityDorviFenPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDorviFenPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil with the layout id, so the inflated view is added to root
        // when attachToRoot is true. Root may be null.
        return DataBindingUtil.<ActivityDorviFenPublishBinding>inflate(inflater, org.obvaren.ihuihao.R.layout.activity_friend_cicle_publish, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityDorviFenPublishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDorviFenPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, so parent-dependent layout params are not
        // applied. The result still goes through the tag check in bind.
        return bind(inflater.inflate(org.obvaren.ihuihao.R.layout.activity_friend_cicle_publish, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityDorviFenPublishBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDorviFenPublishBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag is compared as a string, so a null tag or one from another layout, such as the
        // _new variant, throws with that tag in the message.
        if (!"layout/activity_friend_cicle_publish_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDorviFenPublishBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
