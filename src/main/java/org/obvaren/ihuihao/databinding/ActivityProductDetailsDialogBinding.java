/*
 * Binds the activity_product_details_dialog tree and exposes its 16 id'd views as typed public
 * fields. The views include layouts, buttons, an EditText, an ImageView, a ListView and text
 * views. The static table gives each id its slot in the array that mapBindings fills. The
 * constructor reads each slot by index and casts it, in field-name order rather than slot order.
 * The layout has no variables. The single dirty bit set by invalidateAll is all that
 * executeBindings clears.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.obvaren.ihuihao.R;

/**
 * Binding for activity_product_details_dialog: typed references to the 16 views with an id in it.
 * It has no variables, so executeBindings only clears the dirty flag.
 */
public class ActivityProductDetailsDialogBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Both tables are static, filled once at class load and shared by every instance.
        sIncludes = null;
        // Each id maps to its slot in the array from mapBindings, in layout order. Slot 0 is
        // the root, which has no id entry.
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 16 follow layout order. The constructor lists fields alphabetically, so each
        // index must be matched by id and not by position.
        sViewsWithIds.put(R.id.Lin_ok, 1);
        sViewsWithIds.put(R.id.Lin, 2);
        sViewsWithIds.put(R.id.lin_count, 3);
        sViewsWithIds.put(R.id.lin_goshop, 4);
        sViewsWithIds.put(R.id.tv_type, 5);
        sViewsWithIds.put(R.id.lin_buy, 6);
        // btn_l at 7 and btn_r at 9 surround et_num at 8 in this order.
        sViewsWithIds.put(R.id.btn_l, 7);
        sViewsWithIds.put(R.id.et_num, 8);
        sViewsWithIds.put(R.id.btn_r, 9);
        sViewsWithIds.put(R.id.btn_close, 10);
        // The same id is used by the other binding classes, but each class has its own table. Here
        // btn_ok is slot 11, and the constructor reads bindings[11] into btnOk.
        sViewsWithIds.put(R.id.btn_ok, 11);
        sViewsWithIds.put(R.id.tv_num_num, 12);
        sViewsWithIds.put(R.id.tv_size, 13);
        sViewsWithIds.put(R.id.tvNum, 14);
        sViewsWithIds.put(R.id.image, 15);
        // tag_list_view takes the last slot, 16, which is why the array needs 17 entries.
        sViewsWithIds.put(R.id.tag_list_view, 16);
    }

    // views
    @NonNull
    public final LinearLayout Lin;
    @NonNull
    public final LinearLayout LinOk;
    @NonNull
    public final RelativeLayout btnClose;
    @NonNull
    public final Button btnL;
    @NonNull
    public final Button btnOk;
    @NonNull
    public final Button btnR;
    @NonNull
    public final EditText etNum;
    @NonNull
    public final ImageView image;
    @NonNull
    public final LinearLayout linBuy;
    @NonNull
    public final LinearLayout linCount;
    @NonNull
    public final LinearLayout linGoshop;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ListView tagListView;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvNumNum;
    @NonNull
    public final TextView tvSize;
    @NonNull
    public final TextView tvType;

    // dirty flag
    private long mDirtyFlags = -1;

    public ActivityProductDetailsDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has 17 entries: index 0 is the root and indexes 1 to 16 are the id'd views. An
        // index above 16 would be out of bounds.
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.Lin = (LinearLayout) bindings[2];
        this.LinOk = (LinearLayout) bindings[1];
        // btnClose is typed as a RelativeLayout, so the view with id btn_close must be one, or
        // this cast throws a ClassCastException.
        this.btnClose = (RelativeLayout) bindings[10];
        this.btnL = (Button) bindings[7];
        this.btnOk = (Button) bindings[11];
        this.btnR = (Button) bindings[9];
        // etNum is cast from slot 8, the position of et_num in the table above.
        this.etNum = (EditText) bindings[8];
        this.image = (ImageView) bindings[15];
        this.linBuy = (LinearLayout) bindings[6];
        this.linCount = (LinearLayout) bindings[3];
        this.linGoshop = (LinearLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // This clears the root's plain tag, the string that bind checks, so calling bind on this
        // view again throws.
        this.mboundView0.setTag(null);
        this.tagListView = (ListView) bindings[16];
        this.tvNum = (TextView) bindings[14];
        this.tvNumNum = (TextView) bindings[12];
        this.tvSize = (TextView) bindings[13];
        this.tvType = (TextView) bindings[5];
        setRootTag(root);
        // The flag starts at -1, which already counts as pending. This sets it to exactly 1 and
        // schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 exists. The lock is dropped before requestRebind.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This returns false only between an executeBindings and the next invalidateAll.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // It returns true for any id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Super was told there are 0 local fields, so nothing observed can trigger this.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Reading and resetting under the lock keeps an invalidateAll on another thread from
            // slipping between the two steps.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityProductDetailsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProductDetailsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true, the inflated dialog tree is attached to root.
        return (ActivityProductDetailsDialogBinding) DataBindingUtil.inflate(inflater, R.layout.activity_product_details_dialog, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityProductDetailsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProductDetailsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // It inflates with no parent, then bind verifies the layout tag.
        return bind(inflater.inflate(R.layout.activity_product_details_dialog, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityProductDetailsDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProductDetailsDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag fails the comparison without a NullPointerException, and any mismatch throws.
        if ("layout/activity_product_details_dialog_0".equals(view.getTag())) {
            return new ActivityProductDetailsDialogBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    /* flag mapping
        flag 0 (0x1L): null flag
    flag mapping end*/
    //end
}
