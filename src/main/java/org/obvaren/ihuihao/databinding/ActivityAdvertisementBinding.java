/*
 * Gives typed access to the views of an inflated activity_advertisement tree. The static inflate
 * overloads either let DataBindingUtil inflate the layout or inflate it themselves and pass the
 * root to bind, which checks the root's layout tag before it constructs the binding. The
 * constructor walks the tree once through mapBindings and casts each array slot to its field.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the instance lock.
 */
package org.obvaren.ihuihao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.obvaren.ihuihao.R;

/**
 * Binding for activity_advertisement: typed references to the 7 views with an id in it. It has no
 * variables, so executeBindings only clears the dirty flag.
 */
public class ActivityAdvertisementBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Read by mapBindings to decide which id-bearing views get a slot and which slot each one
     * gets.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id maps to its slot in the array from mapBindings, in layout order. Slot 0 is
        // the root, which has no id entry.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the indexes the constructor casts; rvadvertisement at 1 is
        // read back as bindings[1].
        sViewsWithIds.put(R.id.rvadvertisement, 1);
        sViewsWithIds.put(R.id.IvImagead, 2);
        sViewsWithIds.put(R.id.flskip, 3);
        sViewsWithIds.put(R.id.tvTime, 4);
        sViewsWithIds.put(R.id.rvguide, 5);
        sViewsWithIds.put(R.id.viewpager, 6);
        sViewsWithIds.put(R.id.btn, 7);
    }

    // views
    @NonNull
    public final ImageView IvImagead;
    @NonNull
    public final Button btn;
    @NonNull
    public final FrameLayout flskip;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout rvadvertisement;
    @NonNull
    public final RelativeLayout rvguide;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final ViewPager viewpager;

    // dirty flag
    private long mDirtyFlags = -1;

    public ActivityAdvertisementBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills 8 slots: the root at 0 and the seven ids at 1 to 7. Each cast below relies on the
        // layout: a view of another type throws ClassCastException, and an id absent from the tree
        // leaves its field null.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.IvImagead = (ImageView) bindings[2];
        this.btn = (Button) bindings[7];
        this.flskip = (FrameLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked; setRootTag next records this binding on the
        // root instead.
        this.mboundView0.setTag(null);
        this.rvadvertisement = (RelativeLayout) bindings[1];
        this.rvguide = (RelativeLayout) bindings[5];
        this.tvTime = (TextView) bindings[4];
        this.viewpager = (ViewPager) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is flag 0 (0x1) of the flag mapping; any nonzero value means a rebind is pending.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction, since mDirtyFlags starts at -1, until executeBindings stores
            // 0.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist here; the call stores nothing and still reports true for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Read and clear share invalidateAll's lock, so a concurrent invalidate lands either
        // before the clear or after it with its own rebind.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityAdvertisementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAdvertisementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because DataBindingUtil returns the binding class for this layout; root
        // gets the view only when attachToRoot is true.
        return (ActivityAdvertisementBinding) DataBindingUtil.inflate(inflater, R.layout.activity_advertisement, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAdvertisementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAdvertisementBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check applies here too.
        return bind(inflater.inflate(R.layout.activity_advertisement, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAdvertisementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAdvertisementBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Example: a view with a null tag fails equals and reaches the exception with "view:null"
        // in its message.
        if ("layout/activity_advertisement_0".equals(view.getTag())) {
            return new ActivityAdvertisementBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    /* flag mapping
        flag 0 (0x1L): null flag
    flag mapping end*/
    //end
}
