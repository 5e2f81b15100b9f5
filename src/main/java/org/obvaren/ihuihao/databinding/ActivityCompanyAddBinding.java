/*
 * Connects the activity_company_add layout to typed fields: 33 views with ids plus the root. The
 * static id table drives mapBindings, and the constructor casts each slot into its field. The
 * layout has no nested includes and the shown code writes no view values, so a binding pass only
 * resets one dirty flag. Instances come from the static inflate and bind methods, which end either
 * in DataBindingUtil or in the tag check of bind.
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.custom.HorizontialListView;

import org.obvaren.ihuihao.R;

public class ActivityCompanyAddBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnApply;
    @NonNull
    public final Button btnFail;
    @NonNull
    public final Button btnServer;
    @NonNull
    public final EditText etAddress;
    @NonNull
    public final EditText etAddress1;
    @NonNull
    public final EditText etCompanyName;
    @NonNull
    public final EditText etContactMy;
    @NonNull
    public final EditText etPhone1;
    @NonNull
    public final EditText etYe;
    @NonNull
    public final HorizontialListView horizontialListviewcert;
    @NonNull
    public final ImageView imgAddCert;
    @NonNull
    public final ImageView ivApply;
    @NonNull
    public final ImageView ivFail;
    @NonNull
    public final ImageView ivb;
    @NonNull
    public final LinearLayout llAddress;
    @NonNull
    public final RelativeLayout llCategory;
    @NonNull
    public final LinearLayout llPhone1;
    /**
     * A single dirty bit, value 1; -1 from the constructor and 1 from invalidateAll both count as
     * pending until executeBindings clears it.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView nfl;
    @NonNull
    public final RelativeLayout rlApply;
    @NonNull
    public final RelativeLayout rlFail;
    @NonNull
    public final ScrollView scroll;
    @NonNull
    public final Button toButton;
    @NonNull
    public final TextView toolTitle;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tv22;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvArea;
    @NonNull
    public final TextView tvCompanyCategory;
    @NonNull
    public final TextView tvFailNotice;
    @NonNull
    public final TextView tvFailReson;
    @NonNull
    public final TextView tvNotice;

    static {
        // No included layouts, so mapBindings relies on the id table alone.
        sIncludes = null;
        // Ids map to slots 1 through 33, one slot each; slot 0 is left for the root, which is
        // found by position, not by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolTitle, 2);
        sViewsWithIds.put(R.id.toButton, 3);
        sViewsWithIds.put(R.id.scroll, 4);
        sViewsWithIds.put(R.id.tv1, 5);
        sViewsWithIds.put(R.id.tv2, 6);
        sViewsWithIds.put(R.id.etCompanyName, 7);
        sViewsWithIds.put(R.id.et_ye, 8);
        sViewsWithIds.put(R.id.llCategory, 9);
        sViewsWithIds.put(R.id.tv22, 10);
        sViewsWithIds.put(R.id.nfl, 11);
        sViewsWithIds.put(R.id.tvCompanyCategory, 12);
        sViewsWithIds.put(R.id.ivb, 13);
        sViewsWithIds.put(R.id.tvArea, 14);
        sViewsWithIds.put(R.id.etAddress, 15);
        sViewsWithIds.put(R.id.etContactMy, 16);
        sViewsWithIds.put(R.id.llPhone1, 17);
        sViewsWithIds.put(R.id.etPhone1, 18);
        sViewsWithIds.put(R.id.llAddress, 19);
        sViewsWithIds.put(R.id.tv_address, 20);
        sViewsWithIds.put(R.id.et_address1, 21);
        sViewsWithIds.put(R.id.img_add_cert, 22);
        sViewsWithIds.put(R.id.horizontialListviewcert, 23);
        sViewsWithIds.put(R.id.rl_apply, 24);
        sViewsWithIds.put(R.id.iv_apply, 25);
        sViewsWithIds.put(R.id.tv_notice, 26);
        sViewsWithIds.put(R.id.btn_apply, 27);
        sViewsWithIds.put(R.id.rl_fail, 28);
        sViewsWithIds.put(R.id.iv_fail, 29);
        sViewsWithIds.put(R.id.tv_fail_notice, 30);
        sViewsWithIds.put(R.id.tv_fail_reson, 31);
        sViewsWithIds.put(R.id.btn_server, 32);
        sViewsWithIds.put(R.id.btn_fail, 33);
    }

    public ActivityCompanyAddBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero reserves no local field observers, which is why onFieldChange reports no change for
        // any input.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 34 slots cover the root plus 33 ids; giving a new view slot 34 would need this count
        // raised to 35, or its cast would index past the array.
        Object[] bindings = mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds);
        this.btnApply = (Button) bindings[27];
        this.btnFail = (Button) bindings[33];
        this.btnServer = (Button) bindings[32];
        this.etAddress = (EditText) bindings[15];
        this.etAddress1 = (EditText) bindings[21];
        this.etCompanyName = (EditText) bindings[7];
        this.etContactMy = (EditText) bindings[16];
        this.etPhone1 = (EditText) bindings[18];
        this.etYe = (EditText) bindings[8];
        this.horizontialListviewcert = (HorizontialListView) bindings[23];
        this.imgAddCert = (ImageView) bindings[22];
        this.ivApply = (ImageView) bindings[25];
        this.ivFail = (ImageView) bindings[29];
        this.ivb = (ImageView) bindings[13];
        this.llAddress = (LinearLayout) bindings[19];
        this.llCategory = (RelativeLayout) bindings[9];
        this.llPhone1 = (LinearLayout) bindings[17];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout marker tag that bind matched on the root.
        this.mboundView0.setTag(null);
        this.nfl = (TextView) bindings[11];
        this.rlApply = (RelativeLayout) bindings[24];
        this.rlFail = (RelativeLayout) bindings[28];
        this.scroll = (ScrollView) bindings[4];
        this.toButton = (Button) bindings[3];
        this.toolTitle = (TextView) bindings[2];
        this.toolbar = (Toolbar) bindings[1];
        this.tv1 = (TextView) bindings[5];
        this.tv2 = (TextView) bindings[6];
        this.tv22 = (TextView) bindings[10];
        this.tvAddress = (TextView) bindings[20];
        this.tvArea = (TextView) bindings[14];
        this.tvCompanyCategory = (TextView) bindings[12];
        this.tvFailNotice = (TextView) bindings[30];
        this.tvFailReson = (TextView) bindings[31];
        this.tvNotice = (TextView) bindings[26];
        // Records this binding on the root view so DataBindingUtil can look it up from the view
        // later.
        setRootTag(root);
        // Sets the dirty bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Schedules executeBindings rather than running it, so repeated invalidations before the
        // next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // With no nested bindings, the flag alone decides whether work is pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observers are registered, so no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reading and clearing under the lock keeps a concurrent invalidateAll from being
            // lost; since nothing is bound, clearing is the whole pass.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityCompanyAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompanyAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding for this layout id, attaching to root only when
        // attachToRoot is true.
        return (ActivityCompanyAddBinding) DataBindingUtil.inflate(inflater, R.layout.activity_company_add, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCompanyAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompanyAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent, so the root gets no layout params from a parent; bind then
        // checks the root tag.
        return bind(inflater.inflate(R.layout.activity_company_add, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCompanyAddBinding bind(@NonNull View view) {
        // Same check as the two-argument form, with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompanyAddBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag; a null tag fails equals and reaches the
        // exception, whose message shows the tag found.
        if ("layout/activity_company_add_0".equals(view.getTag())) {
            return new ActivityCompanyAddBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
