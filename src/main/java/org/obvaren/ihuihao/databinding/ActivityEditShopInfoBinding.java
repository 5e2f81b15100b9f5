/*
 * Connects the activity_edit_shop_info layout to one nullable ListBean variable. The bean's title
 * and introduce text are copied into two TextViews, and the other listed views are only exposed as
 * typed fields. A caller gets an instance through inflate or bind and then calls setData, which
 * sets a dirty bit and requests a rebind. The later executeBindings call clears the bits and
 * writes the texts. mDirtyFlags is the state shared by the setters and executeBindings, and it is
 * read and written under the instance lock.
 */
package org.obvaren.ihuihao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import hd.java.entity.EditShopInfoEntity;

import org.obvaren.ihuihao.R;

public class ActivityEditShopInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view ID to its slot in the array that mapBindings fills. Slots 0, 1 and 2 are
        // absent here: they hold the root and the two text views that receive bound text.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.tv_submit, 4);
        sViewsWithIds.put(R.id.rel_shop_name, 5);
        sViewsWithIds.put(R.id.arrow1, 6);
        sViewsWithIds.put(R.id.rel_shop_desc, 7);
        sViewsWithIds.put(R.id.arrow2, 8);
        sViewsWithIds.put(R.id.rel_shop_head, 9);
        sViewsWithIds.put(R.id.img_shop_head, 10);
        sViewsWithIds.put(R.id.arrow3, 11);
        sViewsWithIds.put(R.id.rel_shop_qr_code, 12);
        sViewsWithIds.put(R.id.img_qr_code, 13);
        sViewsWithIds.put(R.id.arrow4, 14);
        sViewsWithIds.put(R.id.rel_shop_business, 15);
        sViewsWithIds.put(R.id.img_shop_business, 16);
        sViewsWithIds.put(R.id.arrow5, 17);
    }

    @NonNull
    public final ImageView arrow1;
    @NonNull
    public final ImageView arrow2;
    @NonNull
    public final ImageView arrow3;
    @NonNull
    public final ImageView arrow4;
    @NonNull
    public final ImageView arrow5;
    /**
     * Holds the last value passed to setData or setVariable. Null is allowed, and it makes
     * executeBindings set both texts to null.
     */
    @Nullable
    private EditShopInfoEntity.ListBean mData;
    /**
     * Bit 1 marks a data change and bit 2 a full invalidation. It starts at -1, so every bit is
     * set, and then the constructor's invalidateAll overwrites it with 2.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final ImageView imgQrCode;
    @NonNull
    public final ImageView imgShopBusiness;
    @NonNull
    public final ImageView imgShopHead;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout relShopBusiness;
    @NonNull
    public final RelativeLayout relShopDesc;
    @NonNull
    public final RelativeLayout relShopHead;
    @NonNull
    public final RelativeLayout relShopName;
    @NonNull
    public final RelativeLayout relShopQrCode;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvShopDesc;
    @NonNull
    public final TextView tvShopName;
    @NonNull
    public final TextView tvSubmit;

    public ActivityEditShopInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 passed to the superclass is the count of observable local fields. None exist,
        // which is why onFieldChange never reports a change.
        super(bindingComponent, root, 0);
        // 18 is one more than the highest slot index, 17, so every entry of sViewsWithIds fits.
        // Each cast below depends on its slot holding the view type named in the layout.
        Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.arrow1 = (ImageView) bindings[6];
        this.arrow2 = (ImageView) bindings[8];
        this.arrow3 = (ImageView) bindings[11];
        this.arrow4 = (ImageView) bindings[14];
        this.arrow5 = (ImageView) bindings[17];
        this.imgQrCode = (ImageView) bindings[13];
        this.imgShopBusiness = (ImageView) bindings[16];
        this.imgShopHead = (ImageView) bindings[10];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root and both text views have their tags reset to null once mapped, while views
        // referenced only by ID keep theirs.
        this.mboundView0.setTag(null);
        this.relShopBusiness = (RelativeLayout) bindings[15];
        this.relShopDesc = (RelativeLayout) bindings[7];
        this.relShopHead = (RelativeLayout) bindings[9];
        this.relShopName = (RelativeLayout) bindings[5];
        this.relShopQrCode = (RelativeLayout) bindings[12];
        this.toolbar = (Toolbar) bindings[3];
        this.tvShopDesc = (TextView) bindings[2];
        this.tvShopDesc.setTag(null);
        this.tvShopName = (TextView) bindings[1];
        this.tvShopName.setTag(null);
        this.tvSubmit = (TextView) bindings[4];
        setRootTag(root);
        // Schedules the first bind, so the text views are written with null data even if setData
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops any pending data bit, but 2 still passes the mask
            // 3 in executeBindings, so the texts are refreshed either way.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction, setData or invalidateAll until executeBindings
            // resets the flags to 0.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the only one accepted. Any other id leaves state untouched and returns
        // false.
        if (1 == variableId) {
            setData((EditShopInfoEntity.ListBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is stored before the dirty bit is set, so a bind pass that sees the bit reads the
     * new value.
     */
    public void setData(@Nullable EditShopInfoEntity.ListBean Data) {
        this.mData = Data;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Tells listeners that variable 1 changed. The requestRebind that follows then schedules
        // executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public EditShopInfoEntity.ListBean getData() {
        return this.mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every call returns false and nothing is marked
        // dirty from here.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared in one locked step, so a setData arriving during the
            // pass sets a fresh bit and schedules another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String dataTitle = null;
        EditShopInfoEntity.ListBean data = this.mData;
        String dataIntroduce = null;
        // Example: after setData(bean), flags is 1 and 1 & 3 is 1, so the title and introduce are
        // read. With data null, both strings stay null.
        if ((dirtyFlags & 3) != 0 && data != null) {
            dataTitle = data.getTitle();
            dataIntroduce = data.getIntroduce();
        }
        // The same mask is tested again so that null data still clears both texts. With flags at
        // 0, nothing is written.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.tvShopDesc, dataIntroduce);
            TextViewBindingAdapter.setText(this.tvShopName, dataTitle);
        }
    }

    @NonNull
    public static ActivityEditShopInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditShopInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passes root and attachToRoot through to DataBindingUtil, which inflates the fixed layout
        // id and returns its binding, so the cast holds.
        return (ActivityEditShopInfoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_edit_shop_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityEditShopInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditShopInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then validates the root tag through bind.
        return bind(inflater.inflate(R.layout.activity_edit_shop_info, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityEditShopInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditShopInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root whose tag equals this layout's tag string is accepted. A null or different
        // tag falls through to the exception, which reports the tag found.
        if ("layout/activity_edit_shop_info_0".equals(view.getTag())) {
            return new ActivityEditShopInfoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
