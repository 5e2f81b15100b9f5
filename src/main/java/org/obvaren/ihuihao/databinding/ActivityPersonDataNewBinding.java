/*
 * Holds direct references to the views of the activity_person_data_new layout: a toolbar, an OK
 * button, and rows for a head picture, user name, company, phone and mail. Every static inflate
 * and bind factory ends in the constructor. The constructor resolves each view once through
 * mapBindings, using the slot table filled in the static block, so callers reach views through the
 * public fields without repeated lookups. The dirty flag, shared under the instance lock by
 * invalidateAll, hasPendingBindings and executeBindings, tracks whether a rebind is pending, but
 * running one applies no data to the views.
 */
package org.obvaren.ihuihao.databinding;

import android.view.View;

public class ActivityPersonDataNewBinding extends android.databinding.ViewDataBinding {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(org.obvaren.ihuihao.R.id.toolbar, 1);
        sViewsWithIds.put(org.obvaren.ihuihao.R.id.btn_ok, 2);
        sViewsWithIds.put(org.obvaren.ihuihao.R.id.rl_head, 3);
        sViewsWithIds.put(org.obvaren.ihuihao.R.id.iv_head_pic, 4);
        sViewsWithIds.put(org.obvaren.ihuihao.R.id.tv1, 5);
        sViewsWithIds.put(org.obvaren.ihuihao.R.id.et_username, 6);
        sViewsWithIds.put(org.obvaren.ihuihao.R.id.rl_company, 7);
        sViewsWithIds.put(org.obvaren.ihuihao.R.id.tv2, 8);
        sViewsWithIds.put(org.obvaren.ihuihao.R.id.tv_company_name, 9);
        sViewsWithIds.put(org.obvaren.ihuihao.R.id.rl_phone, 10);
        sViewsWithIds.put(org.obvaren.ihuihao.R.id.tv3, 11);
        sViewsWithIds.put(org.obvaren.ihuihao.R.id.tv_phone, 12);
        sViewsWithIds.put(org.obvaren.ihuihao.R.id.rl_mail, 13);
        sViewsWithIds.put(org.obvaren.ihuihao.R.id.tv4, 14);
        sViewsWithIds.put(org.obvaren.ihuihao.R.id.tv_mail, 15);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.TextView btnOk;
    @android.support.annotation.NonNull
    public final android.widget.EditText etUsername;
    @android.support.annotation.NonNull
    public final com.custom.RoundImageView ivHeadPic;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout rlCompany;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout rlHead;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout rlMail;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout rlPhone;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @android.support.annotation.NonNull
    public final android.widget.TextView tv1;
    @android.support.annotation.NonNull
    public final android.widget.TextView tv2;
    @android.support.annotation.NonNull
    public final android.widget.TextView tv3;
    @android.support.annotation.NonNull
    public final android.widget.TextView tv4;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvCompanyName;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvMail;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvPhone;

    public ActivityPersonDataNewBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 16 is one root slot plus the 15 ids above. Each cast below must match the type
        // of the view at that slot in the layout, or construction fails with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.btnOk = (android.widget.TextView) bindings[2];
        this.etUsername = (android.widget.EditText) bindings[6];
        this.ivHeadPic = (com.custom.RoundImageView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's marker tag, which bind checked, before setRootTag below records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        this.rlCompany = (android.widget.RelativeLayout) bindings[7];
        this.rlHead = (android.widget.RelativeLayout) bindings[3];
        this.rlMail = (android.widget.RelativeLayout) bindings[13];
        this.rlPhone = (android.widget.RelativeLayout) bindings[10];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.tv1 = (android.widget.TextView) bindings[5];
        this.tv2 = (android.widget.TextView) bindings[8];
        this.tv3 = (android.widget.TextView) bindings[11];
        this.tv4 = (android.widget.TextView) bindings[14];
        this.tvCompanyName = (android.widget.TextView) bindings[9];
        this.tvMail = (android.widget.TextView) bindings[15];
        this.tvPhone = (android.widget.TextView) bindings[12];
        setRootTag(root);
        // Starts the binding dirty and schedules a rebind, so hasPendingBindings reports true
        // until executeBindings has run once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Only bit 0 is used. Assigning it replaces any earlier flag bits rather than
                // adding to them.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag is read under the same lock that invalidateAll and executeBindings use to write
        // it, so a check never sees a half-finished update.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so an invalidateAll that runs after this
        // block leaves its bit set for the next pass. The value read is not used to update any
        // view.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    public static org.obvaren.ihuihao.databinding.ActivityPersonDataNewBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes the parent through to DataBindingUtil, which gives the new view layout params from it
     * and adds the view to it when attachToRoot is true.
     */
    public static org.obvaren.ihuihao.databinding.ActivityPersonDataNewBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<org.obvaren.ihuihao.databinding.ActivityPersonDataNewBinding>inflate(inflater, org.obvaren.ihuihao.R.layout.activity_person_data_new, root, attachToRoot, bindingComponent);
    }
    public static org.obvaren.ihuihao.databinding.ActivityPersonDataNewBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static org.obvaren.ihuihao.databinding.ActivityPersonDataNewBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the view gets no layout params from a
        // parent; bind then checks its tag before building the binding.
        return bind(inflater.inflate(org.obvaren.ihuihao.R.layout.activity_person_data_new, null, false), bindingComponent);
    }
    public static org.obvaren.ihuihao.databinding.ActivityPersonDataNewBinding bind(@android.support.annotation.NonNull android.view.View view) {
        // Falls back to DataBindingUtil's default component; the parameter accepts null, so no
        // component needs to have been set.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static org.obvaren.ihuihao.databinding.ActivityPersonDataNewBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag must equal this layout's marker string exactly. A view with no tag or one from
        // another layout throws a RuntimeException, for example "view tag isn't correct on
        // view:null".
        if (!"layout/activity_person_data_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new org.obvaren.ihuihao.databinding.ActivityPersonDataNewBinding(bindingComponent, view);
    }
}
