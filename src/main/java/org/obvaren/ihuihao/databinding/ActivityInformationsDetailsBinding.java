/*
 * Holds typed references to the ten id'd views of the inflated activity_informations_details
 * layout and to its root LinearLayout. Callers go through the inflate factories or through bind,
 * which checks the root's tag before calling the constructor. There, mapBindings fills an
 * eleven-slot array using the id-to-slot table, and each field takes its slot. The constructor
 * then clears the root's tag, stores the binding on the root and has invalidateAll schedule a
 * pass. No values are bound, so that pass and every later one just clear the dirty flag.
 */
package org.obvaren.ihuihao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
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
import android.widget.TextView;

import org.obvaren.ihuihao.R;

/**
 * Binding for activity_informations_details: typed references to the 10 views with an id in it. It
 * has no variables, so executeBindings only clears the dirty flag.
 */
public class ActivityInformationsDetailsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null because no binding layouts are included.
        sIncludes = null;
        // Each id maps to its slot in the array from mapBindings, in layout order. Slot 0 is
        // the root, which has no id entry.
        sViewsWithIds = new SparseIntArray();
        // Changing a slot here means changing the index the constructor reads for that view too.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.et_comment, 2);
        sViewsWithIds.put(R.id.btn, 3);
        sViewsWithIds.put(R.id.tvComment, 4);
        sViewsWithIds.put(R.id.ivCollec, 5);
        sViewsWithIds.put(R.id.ivShare, 6);
        sViewsWithIds.put(R.id.swipe, 7);
        sViewsWithIds.put(R.id.rv_view, 8);
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.ll_Bottom, 10);
    }

    // views
    @NonNull
    public final Button btn;
    @NonNull
    public final EditText etComment;
    @NonNull
    public final ImageView ivCollec;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rvView;
    @NonNull
    public final SwipeRefreshLayout swipe;
    @NonNull
    public final TextView title;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvComment;

    // dirty flag
    private long mDirtyFlags = -1;

    public ActivityInformationsDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 11 slots: the root at 0 and the ten table entries at 1 to 10.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        // Fields are filled in name order, not slot order, but each reads its own fixed index, so
        // the order does not matter.
        this.btn = (Button) bindings[3];
        this.etComment = (EditText) bindings[2];
        this.ivCollec = (ImageView) bindings[5];
        this.ivShare = (ImageView) bindings[6];
        // Slot 10 is the highest, for ll_Bottom, and the array size of 11 must stay one more than
        // it.
        this.llBottom = (LinearLayout) bindings[10];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag after mapBindings has matched it.
        this.mboundView0.setTag(null);
        this.rvView = (RecyclerView) bindings[8];
        this.swipe = (SwipeRefreshLayout) bindings[7];
        this.title = (TextView) bindings[9];
        this.toolbar = (Toolbar) bindings[1];
        this.tvComment = (TextView) bindings[4];
        // Stores this binding on the root so DataBindingUtil.getBinding can return it for that
        // view.
        setRootTag(root);
        // The flag goes from -1 to 1, and a rebind is requested.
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
            // True from construction until the first executeBindings clears the flag.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Copies and clears the flag in one locked step, and with nothing bound the copy goes
            // unread.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityInformationsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInformationsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates the layout and creates the binding, which is
        // cast to this type.
        return (ActivityInformationsDetailsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_informations_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityInformationsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInformationsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, then routes the root through bind so the tag check applies.
        return bind(inflater.inflate(R.layout.activity_informations_details, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityInformationsDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInformationsDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, null included, leads to the exception, which reports the tag it found.
        if ("layout/activity_informations_details_0".equals(view.getTag())) {
            return new ActivityInformationsDetailsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    /* flag mapping
        flag 0 (0x1L): null flag
    flag mapping end*/
    //end
}
