/*
 * Binds the views of the R.layout.fragment_friend_cicle layout to typed fields. Callers then use
 * these fields instead of looking views up by id. The static inflate and bind methods produce or
 * check an inflated tree and then call the constructor. The constructor uses sViewsWithIds to give
 * each view id a slot in the array that ViewDataBinding.mapBindings fills, then casts each slot
 * into its field. No variables or observed fields are bound, so the dirty flags only record
 * whether executeBindings still has to run.
 */
package org.obvaren.ihuihao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.cjj.MaterialRefreshLayout;
import com.custom.emoji.ChooseEmoticonView;

import org.obvaren.ihuihao.R;

public class FragmentDorviFenBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the mapBindings array. Slot 0 is the tagged root, so the ids
     * take slots 1 to 10 and the array needs 11 slots.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout bottom;
    @NonNull
    public final ChooseEmoticonView chooseEmoticonView;
    @NonNull
    public final EditText editText;
    @NonNull
    public final ImageView emoji;
    @NonNull
    public final ListView listview;
    @NonNull
    public final LinearLayout llInput;
    /**
     * The root view, from slot 0. It is kept private; callers reach the root through getRoot().
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final MaterialRefreshLayout refresh;
    @NonNull
    public final LinearLayout rel;
    @NonNull
    public final Button send;
    @NonNull
    public final CoordinatorLayout viewTop;
    /**
     * Pending-rebind bits, read and written only inside synchronized (this). Nonzero means
     * executeBindings has not run since the last invalidation.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.listview, 2);
        sViewsWithIds.put(R.id.ll_input, 3);
        sViewsWithIds.put(R.id.rel, 4);
        sViewsWithIds.put(R.id.bottom, 5);
        sViewsWithIds.put(R.id.editText, 6);
        sViewsWithIds.put(R.id.emoji, 7);
        sViewsWithIds.put(R.id.send, 8);
        sViewsWithIds.put(R.id.choose_emoticon_view, 9);
        sViewsWithIds.put(R.id.view_top, 10);
    }

    public FragmentDorviFenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument is the count of observed local fields. It is zero here, so
        // onFieldChange has no ids to handle.
        super(bindingComponent, root, 0);
        // Starts with every bit set, so the binding counts as pending even before invalidateAll
        // narrows the value to 1.
        this.mDirtyFlags = -1L;
        // Walks the tree under root once and fills 11 slots. For example, R.id.send maps to 8, so
        // bindings[8] becomes the send Button. If a view's class differs from its field's cast,
        // the constructor throws ClassCastException.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.bottom = (LinearLayout) bindings[5];
        this.chooseEmoticonView = (ChooseEmoticonView) bindings[9];
        this.editText = (EditText) bindings[6];
        this.emoji = (ImageView) bindings[7];
        this.listview = (ListView) bindings[2];
        this.llInput = (LinearLayout) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's "layout/fragment_friend_cicle_0" tag that bind tested. A second bind
        // on the same view therefore fails the tag test and throws.
        this.mboundView0.setTag(null);
        this.refresh = (MaterialRefreshLayout) bindings[1];
        this.rel = (LinearLayout) bindings[4];
        this.send = (Button) bindings[8];
        this.viewTop = (CoordinatorLayout) bindings[10];
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Schedules executeBindings instead of running it now; until it runs, hasPendingBindings
        // returns true.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Accepts any id, stores nothing and returns true, since this class holds no variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    /**
     * Takes and zeroes the flags under the lock, so a later hasPendingBindings returns false. No
     * view is updated here.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    @NonNull
    public static FragmentDorviFenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDorviFenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout into root, attaching it only when attachToRoot
        // is true, and return the binding for it.
        return (FragmentDorviFenBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_friend_cicle, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentDorviFenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDorviFenBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the root's layout params from a parent
        // are not applied. Then it runs the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_friend_cicle, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentDorviFenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDorviFenBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The test also fails when the view has no tag, because equals on null returns false. A
        // view from another layout or an untagged view therefore reaches the throw below.
        if ("layout/fragment_friend_cicle_0".equals(view.getTag())) {
            return new FragmentDorviFenBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
