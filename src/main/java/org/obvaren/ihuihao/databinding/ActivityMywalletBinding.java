/*
 * Holds typed references into an inflated activity_mywallet tree: the toolbar, four buttons, two
 * row layouts, an image, the money field and a money text view. The constructor assigns each view
 * from the mapBindings slot array, drops the root's string tag and calls invalidateAll, which sets
 * mDirtyFlags to 1 and asks for a rebind; executeBindings then puts the flag back to 0. The bind
 * overloads and the two-argument inflate check the root's tag before constructing. The flag is
 * only touched inside synchronized (this).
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
 * Binding for activity_mywallet: typed references to the 10 views with an id in it. It has no
 * variables, so executeBindings only clears the dirty flag.
 */
public class ActivityMywalletBinding extends ViewDataBinding {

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
        sViewsWithIds.put(R.id.btn_bill, 2);
        sViewsWithIds.put(R.id.btn_top_up, 3);
        sViewsWithIds.put(R.id.btn_withdraw, 4);
        sViewsWithIds.put(R.id.btn_top_ups, 5);
        sViewsWithIds.put(R.id.ll_top_up, 6);
        sViewsWithIds.put(R.id.iv_image, 7);
        sViewsWithIds.put(R.id.ll_my, 8);
        sViewsWithIds.put(R.id.edit_money, 9);
        sViewsWithIds.put(R.id.tv_money, 10);
    }

    // views
    @NonNull
    public final Button btnBill;
    @NonNull
    public final Button btnTopUp;
    @NonNull
    public final Button btnTopUps;
    @NonNull
    public final Button btnWithdraw;
    @NonNull
    public final EditText editMoney;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final LinearLayout llMy;
    @NonNull
    public final LinearLayout llTopUp;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvMoney;

    // dirty flag
    private long mDirtyFlags = -1;

    public ActivityMywalletBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Registers 0 observed fields, consistent with onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // There are 11 slots: the root at 0 and the ids at 1 to 10, with tv_money the highest at
        // 10.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnBill = (Button) bindings[2];
        this.btnTopUp = (Button) bindings[3];
        // Assignments follow field names, not slots; btn_top_ups was given slot 5 and btn_withdraw
        // slot 4, so this line reads index 5.
        this.btnTopUps = (Button) bindings[5];
        this.btnWithdraw = (Button) bindings[4];
        this.editMoney = (EditText) bindings[9];
        this.ivImage = (ImageView) bindings[7];
        this.llMy = (LinearLayout) bindings[8];
        this.llTopUp = (LinearLayout) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the string tag that bind matched, ahead of setRootTag linking this binding to the
        // root.
        this.mboundView0.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        this.tvMoney = (TextView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 0 (0x1L) is the only bit used, so invalidating is a plain store of 1.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True for both 1 and the field's starting -1, and false only after executeBindings.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every call succeeds and stores nothing.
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
            // The reset happens under the lock, so hasPendingBindings turns false and a racing
            // invalidateAll sets the flag again rather than being lost.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityMywalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMywalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMywalletBinding) DataBindingUtil.inflate(inflater, R.layout.activity_mywallet, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMywalletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMywalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Uses a null parent and no attach, then goes through bind, so the tag check still
        // applies.
        return bind(inflater.inflate(R.layout.activity_mywallet, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMywalletBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMywalletBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag compares false here and goes to the exception.
        if ("layout/activity_mywallet_0".equals(view.getTag())) {
            return new ActivityMywalletBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    /* flag mapping
        flag 0 (0x1L): null flag
    flag mapping end*/
    //end
}
