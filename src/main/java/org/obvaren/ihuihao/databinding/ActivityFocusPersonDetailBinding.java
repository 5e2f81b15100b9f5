/*
 * Gives typed access to the thirteen views of the activity_focus_person_detail layout, with no
 * included layouts and no data variables. The static inflate and bind methods build an instance
 * only for a root view tagged with this layout. The constructor then finds every view through the
 * id table and stores it in a public field. One dirty flag is set by invalidateAll, read by
 * hasPendingBindings and cleared by executeBindings, each under the instance lock.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.obvaren.ihuihao.R;

public class ActivityFocusPersonDetailBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button focausNo;
    @NonNull
    public final ImageView img1;
    @NonNull
    public final ImageView img2;
    @NonNull
    public final ImageView img3;
    @NonNull
    public final ImageView imgUser;
    @NonNull
    public final LinearLayout linPhoto;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final Button send;
    @NonNull
    public final TextView setting;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvAccount;
    @NonNull
    public final TextView tvCompany;
    @NonNull
    public final TextView tvUser;
    private long mDirtyFlags;

    static {
        // No included layouts, so mapBindings needs only the id table.
        sIncludes = null;
        // Each id gets a slot from 1 to 12, with slot 0 the root, matching the 13-entry array;
        // tv_user, for example, is read from bindings[4].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.setting, 2);
        sViewsWithIds.put(R.id.img_user, 3);
        sViewsWithIds.put(R.id.tv_user, 4);
        sViewsWithIds.put(R.id.tv_account, 5);
        sViewsWithIds.put(R.id.tv_company, 6);
        sViewsWithIds.put(R.id.lin_photo, 7);
        sViewsWithIds.put(R.id.img_1, 8);
        sViewsWithIds.put(R.id.img_2, 9);
        sViewsWithIds.put(R.id.img_3, 10);
        sViewsWithIds.put(R.id.send, 11);
        sViewsWithIds.put(R.id.focaus_no, 12);
    }

    public ActivityFocusPersonDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, which is why onFieldChange returns false for any input.
        super(bindingComponent, root, 0);
        // All bits are set until invalidateAll below replaces the value with 1.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.focausNo = (Button) bindings[12];
        this.img1 = (ImageView) bindings[8];
        this.img2 = (ImageView) bindings[9];
        this.img3 = (ImageView) bindings[10];
        this.imgUser = (ImageView) bindings[3];
        this.linPhoto = (LinearLayout) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag on the root once mapping is done; setRootTag then attaches this
        // binding to the root view.
        this.mboundView0.setTag(null);
        this.send = (Button) bindings[11];
        this.setting = (TextView) bindings[2];
        this.toolbar = (Toolbar) bindings[1];
        this.tvAccount = (TextView) bindings[5];
        this.tvCompany = (TextView) bindings[6];
        this.tvUser = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because there are no variables or included bindings to track.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = false;
            // Any nonzero value counts as pending, including the -1 held during construction.
            if (this.mDirtyFlags != 0) {
                pending = true;
            }
            return pending;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock; the layout has no expressions, so nothing else
            // runs.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityFocusPersonDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFocusPersonDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityFocusPersonDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_focus_person_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityFocusPersonDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFocusPersonDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the tag check
        // still applies.
        return bind(inflater.inflate(R.layout.activity_focus_person_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityFocusPersonDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFocusPersonDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout passes; any other view, or one with a null tag,
        // raises the exception showing the tag found.
        if ("layout/activity_focus_person_detail_0".equals(view.getTag())) {
            return new ActivityFocusPersonDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
