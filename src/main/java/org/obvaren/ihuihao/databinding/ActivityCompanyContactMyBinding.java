/*
 * Wraps an inflated activity_company_contact_my view tree and exposes each view that has an id as
 * a final, typed field, so callers skip findViewById. The static sViewsWithIds table drives
 * mapBindings in the constructor, which fills an 18-slot array that the constructor then casts
 * field by field. Callers get instances only through inflate or bind: the four-argument inflate
 * hands the layout id to DataBindingUtil, and the other overloads either delegate to it or inflate
 * directly and pass the view to bind. With no variables or observed fields, the rebind cycle only
 * moves mDirtyFlags between 1 and 0.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.obvaren.ihuihao.R;

/**
 * Binding for activity_company_contact_my: typed references to the 17 views with an id in it. It
 * has no variables, so executeBindings only clears the dirty flag.
 */
public class ActivityCompanyContactMyBinding extends ViewDataBinding {

    /**
     * Null because no included layouts are mapped; mapBindings receives it unchanged.
     */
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
        sViewsWithIds.put(R.id.ll_website, 2);
        sViewsWithIds.put(R.id.et_website, 3);
        sViewsWithIds.put(R.id.lin_address, 4);
        sViewsWithIds.put(R.id.llPhone1, 5);
        sViewsWithIds.put(R.id.etPhone1, 6);
        sViewsWithIds.put(R.id.ll_phone2, 7);
        sViewsWithIds.put(R.id.et_phone2, 8);
        sViewsWithIds.put(R.id.relayout, 9);
        sViewsWithIds.put(R.id.etCompanyName, 10);
        sViewsWithIds.put(R.id.toButton, 11);
        sViewsWithIds.put(R.id.etAddress, 12);
        sViewsWithIds.put(R.id.et_winxin, 13);
        sViewsWithIds.put(R.id.etContactMy, 14);
        sViewsWithIds.put(R.id.ivHead, 15);
        sViewsWithIds.put(R.id.ivImage, 16);
        sViewsWithIds.put(R.id.tvName, 17);
    }

    // views
    @NonNull
    public final EditText etAddress;
    @NonNull
    public final EditText etCompanyName;
    @NonNull
    public final EditText etContactMy;
    @NonNull
    public final EditText etPhone1;
    @NonNull
    public final EditText etPhone2;
    @NonNull
    public final EditText etWebsite;
    @NonNull
    public final EditText etWinxin;
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final LinearLayout linAddress;
    @NonNull
    public final LinearLayout llPhone1;
    @NonNull
    public final LinearLayout llPhone2;
    @NonNull
    public final LinearLayout llWebsite;
    /**
     * The root LinearLayout from slot 0, kept private because callers reach it through getRoot().
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout relayout;
    @NonNull
    public final Button toButton;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvName;

    // dirty flag
    private long mDirtyFlags = -1;

    /**
     * The root must come from an activity_company_contact_my inflation, because the casts below
     * assume its view types. The trailing invalidateAll replaces the initial -1 in mDirtyFlags
     * with 1 and requests a first rebind.
     */
    public ActivityCompanyContactMyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class there are no observable local fields, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        // Example: R.id.etAddress was mapped to 12 above, so slot 12 holds that view and is cast
        // to EditText. Changing a view's type in the layout without changing its cast here throws
        // ClassCastException.
        this.etAddress = (EditText) bindings[12];
        this.etCompanyName = (EditText) bindings[10];
        this.etContactMy = (EditText) bindings[14];
        this.etPhone1 = (EditText) bindings[6];
        this.etPhone2 = (EditText) bindings[8];
        this.etWebsite = (EditText) bindings[3];
        this.etWinxin = (EditText) bindings[13];
        this.ivHead = (ImageView) bindings[15];
        this.ivImage = (ImageView) bindings[16];
        this.linAddress = (LinearLayout) bindings[4];
        this.llPhone1 = (LinearLayout) bindings[5];
        this.llPhone2 = (LinearLayout) bindings[7];
        this.llWebsite = (LinearLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout marker tag that bind checked, so a later bind on this same root sees a
        // null tag and throws.
        this.mboundView0.setTag(null);
        this.relayout = (RelativeLayout) bindings[9];
        this.toButton = (Button) bindings[11];
        this.toolbar = (Toolbar) bindings[1];
        this.tvName = (TextView) bindings[17];
        // Stores this binding on the root view so the library can return it for that view later
        // instead of binding again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This uses the same monitor as hasPendingBindings and executeBindings, so this write
        // cannot interleave with their read-and-clear.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Called outside the lock; it schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction, when the flags are 1, until the next executeBindings clears
            // them to 0.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so the id and value are ignored and nothing is stored;
        // the result is true for every id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no change is reported and none triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under one lock means a concurrent invalidateAll lands either
        // before, so this pass consumes it, or after, leaving 1 for another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityCompanyContactMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, which may be null when none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompanyContactMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCompanyContactMyBinding) DataBindingUtil.inflate(inflater, R.layout.activity_company_contact_my, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCompanyContactMyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompanyContactMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, so the root's layout_ attributes get no parent to
        // apply to; the result is then bound directly.
        return bind(inflater.inflate(R.layout.activity_company_contact_my, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCompanyContactMyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompanyContactMyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag is exactly this marker is accepted. Putting the constant first
        // makes a null tag fall through to the exception instead of a NullPointerException.
        if ("layout/activity_company_contact_my_0".equals(view.getTag())) {
            return new ActivityCompanyContactMyBinding(bindingComponent, view);
        }
        // Reached for any other tag, including a view from another layout or a root already bound
        // here, since the constructor nulls its tag.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    /* flag mapping
        flag 0 (0x1L): null flag
    flag mapping end*/
    //end
}
