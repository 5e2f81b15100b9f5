/*
 * Gives an activity typed references to twenty views of the activity_wyq_confirm_order layout
 * under a RelativeLayout root, among them buttons, image and text views, an EditText and a
 * toolbar. The static inflate and bind overloads all lead to the constructor. There, mapBindings
 * walks the view tree once and stores each view in a twenty-entry array at the slot given by
 * sViewsWithIds, and each slot is then cast to its field. No variables or observed fields exist,
 * so invalidateAll, hasPendingBindings and executeBindings only set, test and clear a single dirty
 * bit.
 */
package org.obvaren.ihuihao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.obvaren.ihuihao.R;

public class ActivityWyqConfirmOrderBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot numbers run 1 to 19 in table order with slot 0 kept for the root; the constructor
        // relies on these exact numbers, so renumbering an entry without changing its cast reads
        // the wrong view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_img, 2);
        sViewsWithIds.put(R.id.ll_address, 3);
        sViewsWithIds.put(R.id.tv_name_phone, 4);
        sViewsWithIds.put(R.id.tv_address, 5);
        sViewsWithIds.put(R.id.group_img, 6);
        sViewsWithIds.put(R.id.group_name, 7);
        sViewsWithIds.put(R.id.btn_relation, 8);
        sViewsWithIds.put(R.id.img_child, 9);
        sViewsWithIds.put(R.id.rel_child_nomal, 10);
        sViewsWithIds.put(R.id.child_name, 11);
        sViewsWithIds.put(R.id.child_type, 12);
        sViewsWithIds.put(R.id.child_price, 13);
        sViewsWithIds.put(R.id.child_count, 14);
        sViewsWithIds.put(R.id.tv_heji_price, 15);
        sViewsWithIds.put(R.id.edit_liu, 16);
        sViewsWithIds.put(R.id.ll_Bottom, 17);
        sViewsWithIds.put(R.id.btn_submit_order, 18);
        sViewsWithIds.put(R.id.tv_total, 19);
    }

    // views
    @NonNull
    public final android.widget.Button btnRelation;
    @NonNull
    public final android.widget.Button btnSubmitOrder;
    @NonNull
    public final android.widget.TextView childCount;
    @NonNull
    public final android.widget.TextView childName;
    @NonNull
    public final android.widget.TextView childPrice;
    @NonNull
    public final android.widget.TextView childType;
    @NonNull
    public final android.widget.EditText editLiu;
    @NonNull
    public final android.widget.ImageView groupImg;
    @NonNull
    public final android.widget.TextView groupName;
    @NonNull
    public final android.widget.ImageView imgChild;
    @NonNull
    public final android.widget.ImageView ivImg;
    @NonNull
    public final android.widget.LinearLayout llAddress;
    @NonNull
    public final android.widget.LinearLayout llBottom;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout relChildNomal;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvAddress;
    @NonNull
    public final android.widget.TextView tvHejiPrice;
    @NonNull
    public final android.widget.TextView tvNamePhone;
    @NonNull
    public final android.widget.TextView tvTotal;

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityWyqConfirmOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The length 20 is the highest slot, 19 for tv_total, plus one for the root in slot 0.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.btnRelation = (android.widget.Button) bindings[8];
        // Each cast pairs a field with its table slot; btn_submit_order is slot 18, so the view
        // found there must be a Button or this throws ClassCastException.
        this.btnSubmitOrder = (android.widget.Button) bindings[18];
        this.childCount = (android.widget.TextView) bindings[14];
        this.childName = (android.widget.TextView) bindings[11];
        this.childPrice = (android.widget.TextView) bindings[13];
        this.childType = (android.widget.TextView) bindings[12];
        // editLiu is the one EditText held here; the binding keeps no listener on it, so reading
        // its text is left to the caller.
        this.editLiu = (android.widget.EditText) bindings[16];
        this.groupImg = (android.widget.ImageView) bindings[6];
        this.groupName = (android.widget.TextView) bindings[7];
        this.imgChild = (android.widget.ImageView) bindings[9];
        this.ivImg = (android.widget.ImageView) bindings[2];
        this.llAddress = (android.widget.LinearLayout) bindings[3];
        this.llBottom = (android.widget.LinearLayout) bindings[17];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's tag means a second bind() on this same view fails the marker check
        // and throws.
        this.mboundView0.setTag(null);
        this.relChildNomal = (android.widget.RelativeLayout) bindings[10];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.tvAddress = (android.widget.TextView) bindings[5];
        this.tvHejiPrice = (android.widget.TextView) bindings[15];
        this.tvNamePhone = (android.widget.TextView) bindings[4];
        this.tvTotal = (android.widget.TextView) bindings[19];
        setRootTag(root);
        // Leaves the dirty bit set so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assignment, not OR, since 0x1 is the only bit in use.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Tested under the lock so a flag set by another thread's invalidateAll is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
         // Returns true for every variableId without storing anything, as this binding holds no
         // variable fields.
         boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was told there are 0 observed fields, so no notification reaches here and
        // none schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a later invalidateAll starts a fresh pending state; no
            // view is updated since no expression exists.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityWyqConfirmOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWyqConfirmOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout into the given parent and build the binding from
        // its root.
        return DataBindingUtil.<ActivityWyqConfirmOrderBinding>inflate(inflater, R.layout.activity_wyq_confirm_order, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityWyqConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWyqConfirmOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, leaving attachment to the caller, and passes the root to bind()
        // for the tag check.
        return bind(inflater.inflate(R.layout.activity_wyq_confirm_order, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityWyqConfirmOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWyqConfirmOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view tagged with this marker; any other tag, null included, throws a
        // RuntimeException naming the tag.
        if (!"layout/activity_wyq_confirm_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWyqConfirmOrderBinding(bindingComponent, view);
    }
}
