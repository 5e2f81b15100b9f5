/*
 * Binds the ten id-bearing views of a group-detail selection dialog layout to typed fields under a
 * LinearLayout root. The layout has no includes, no variables and no observed fields. As a result,
 * executeBindings only clears the dirty flag and no view value is set here. The class only exposes
 * the views. Instances come from the static inflate and bind methods, which check the root's
 * layout tag.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.custom.IlistView;
import com.view.TextViewPrice;

import org.obvaren.ihuihao.R;

public class GroupDetailSelectDialogLayoutBinding extends ViewDataBinding {
    @NonNull
    public final IlistView attrList;
    @NonNull
    public final ImageView imgClose;
    @NonNull
    public final ImageView imgGoods;
    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvAttr;
    @NonNull
    public final TextView tvCurNum;
    @NonNull
    public final TextView tvMaxNum;
    @NonNull
    public final TextView tvNumAdd;
    @NonNull
    public final TextView tvNumReduce;
    @NonNull
    public final TextViewPrice tvPrice;
    @NonNull
    public final TextView tvSure;
    /**
     * Starts with all bits set; the constructor's invalidateAll lowers it to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.img_goods, 1);
        sViewsWithIds.put(R.id.tv_attr, 2);
        sViewsWithIds.put(R.id.tv_price, 3);
        sViewsWithIds.put(R.id.img_close, 4);
        sViewsWithIds.put(R.id.attr_list, 5);
        sViewsWithIds.put(R.id.tv_max_num, 6);
        sViewsWithIds.put(R.id.tv_num_reduce, 7);
        sViewsWithIds.put(R.id.tv_cur_num, 8);
        sViewsWithIds.put(R.id.tv_num_add, 9);
        sViewsWithIds.put(R.id.tv_sure, 10);
    }

    public GroupDetailSelectDialogLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 local field ids means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        // 11 slots: the root plus the ten ids mapped in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.attrList = (IlistView) bindings[5];
        this.imgClose = (ImageView) bindings[4];
        this.imgGoods = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag read from the root before setRootTag stores the binding on it.
        this.mboundView0.setTag(null);
        this.tvAttr = (TextView) bindings[2];
        this.tvCurNum = (TextView) bindings[8];
        this.tvMaxNum = (TextView) bindings[6];
        this.tvNumAdd = (TextView) bindings[9];
        this.tvNumReduce = (TextView) bindings[7];
        this.tvPrice = (TextViewPrice) bindings[3];
        this.tvSure = (TextView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 1 is used, and it records that a full pass is pending.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * No variables are declared, so nothing is stored and any id reports true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass. No view is written, so hasPendingBindings
            // reports false afterwards until invalidateAll runs again.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static GroupDetailSelectDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GroupDetailSelectDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (GroupDetailSelectDialogLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.group_detail_select_dialog_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static GroupDetailSelectDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GroupDetailSelectDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.group_detail_select_dialog_layout, null, false), bindingComponent);
    }

    @NonNull
    public static GroupDetailSelectDialogLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GroupDetailSelectDialogLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any tag other than this layout's marker, including null, throws the RuntimeException
        // below.
        if ("layout/group_detail_select_dialog_layout_0".equals(view.getTag())) {
            return new GroupDetailSelectDialogLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
