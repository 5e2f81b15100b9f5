/*
 * Holds typed references into an inflated activity_order_delivery tree: the toolbar, two images, a
 * choose text view, a button and the order number field. The constructor fills them from the
 * mapBindings slot array, clears the root's string tag and calls invalidateAll, which sets
 * mDirtyFlags and requests a rebind that executeBindings later clears. The bind overloads and the
 * two-argument inflate construct only after the root's layout tag matches. Every access to the
 * flag sits inside synchronized (this).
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
import android.widget.TextView;

import org.obvaren.ihuihao.R;

/**
 * Binding for activity_order_delivery: typed references to the 6 views with an id in it. It has no
 * variables, so executeBindings only clears the dirty flag.
 */
public class ActivityOrderDeliveryBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id maps to its slot in the array from mapBindings, in layout order. Slot 0 is
        // the root, which has no id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.img, 2);
        sViewsWithIds.put(R.id.iv_sm, 3);
        sViewsWithIds.put(R.id.choose, 4);
        sViewsWithIds.put(R.id.btn, 5);
        sViewsWithIds.put(R.id.et_ordernumber, 6);
    }

    // views
    @NonNull
    public final Button btn;
    @NonNull
    public final TextView choose;
    @NonNull
    public final EditText etOrdernumber;
    @NonNull
    public final ImageView img;
    @NonNull
    public final ImageView ivSm;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final Toolbar toolbar;

    // dirty flag
    private long mDirtyFlags = -1;

    public ActivityOrderDeliveryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Registers 0 observed fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // Size 7 puts the root at 0 and the ids at 1 to 6, with et_ordernumber the highest at 6.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Fields are filled in name order, not slot order; btn was mapped to 5 in the static
        // block, so it reads bindings[5].
        this.btn = (Button) bindings[5];
        // choose must be a TextView or a subclass of it in the layout for this cast to pass.
        this.choose = (TextView) bindings[4];
        this.etOrdernumber = (EditText) bindings[6];
        this.img = (ImageView) bindings[2];
        this.ivSm = (ImageView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the string tag that bind matched; setRootTag then ties this binding to the root.
        this.mboundView0.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets flag 0, the only one in the mapping at the end of the class.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Also true for the starting -1, so a binding is pending from the moment it exists.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every call is accepted and nothing is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Resetting under the lock means a concurrent invalidateAll either lands before and is
            // consumed, or lands after and stays set.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityOrderDeliveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderDeliveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityOrderDeliveryBinding) DataBindingUtil.inflate(inflater, R.layout.activity_order_delivery, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityOrderDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderDeliveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Uses no parent and no attach, and the tag check in bind still guards the result.
        return bind(inflater.inflate(R.layout.activity_order_delivery, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityOrderDeliveryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderDeliveryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/activity_order_delivery_0".equals(view.getTag())) {
            return new ActivityOrderDeliveryBinding(bindingComponent, view);
        }
        // Reached for a missing tag too, since equals on the literal is false for null.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    /* flag mapping
        flag 0 (0x1L): null flag
    flag mapping end*/
    //end
}
