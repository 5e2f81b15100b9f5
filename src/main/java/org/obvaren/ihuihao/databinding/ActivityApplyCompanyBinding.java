/*
 * Gives typed access to the 35 mapped views of activity_apply_company, root included: EditTexts,
 * ImageViews, Buttons, RelativeLayouts, two HorizontialListViews and a ScrollView among them. bind
 * accepts only a root whose tag names this layout, and every inflate overload ends either there or
 * in DataBindingUtil, which builds the same class. The constructor maps the tree once into a
 * 35-slot array and casts each slot into a public final field, the root excepted. The dirty flag,
 * shared by invalidateAll, hasPendingBindings and executeBindings under the instance lock, is the
 * only state beyond the view fields.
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

/**
 * Binding for activity_apply_company: typed references to the 34 views with an id in it. It has no
 * variables, so executeBindings only clears the dirty flag.
 */
public class ActivityApplyCompanyBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * mapBindings looks up each id it meets here to find that view's slot.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id maps to its slot in the array from mapBindings, in layout order. Slot 0 is
        // the root, which has no id entry.
        sViewsWithIds = new SparseIntArray();
        // Slots run 1 to 34 without gaps or repeats, and each must match the index its field is
        // cast from in the constructor.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.rl_apply, 2);
        sViewsWithIds.put(R.id.btn_apply, 3);
        sViewsWithIds.put(R.id.iv_apply, 4);
        sViewsWithIds.put(R.id.tv_notice, 5);
        // toolTitle is a TextView at slot 6, separate from the Toolbar at slot 1.
        sViewsWithIds.put(R.id.toolTitle, 6);
        // zsvView is cast to ScrollView at slot 7.
        sViewsWithIds.put(R.id.zsvView, 7);
        sViewsWithIds.put(R.id.rl_bgimg, 8);
        // toButton at slot 9 is a Button; edit_company_bgimg and edit_logo_head at 10 and 11 are
        // TextViews, not EditTexts.
        sViewsWithIds.put(R.id.toButton, 9);
        sViewsWithIds.put(R.id.edit_company_bgimg, 10);
        sViewsWithIds.put(R.id.edit_logo_head, 11);
        sViewsWithIds.put(R.id.etCompanyName, 12);
        sViewsWithIds.put(R.id.et_companybusiness, 13);
        sViewsWithIds.put(R.id.etAddress, 14);
        sViewsWithIds.put(R.id.etContactMy, 15);
        sViewsWithIds.put(R.id.et_phone2, 16);
        sViewsWithIds.put(R.id.et_we_chat, 17);
        sViewsWithIds.put(R.id.et_website, 18);
        sViewsWithIds.put(R.id.etContent, 19);
        sViewsWithIds.put(R.id.rl_company_category, 20);
        sViewsWithIds.put(R.id.btn_fail, 21);
        sViewsWithIds.put(R.id.btn_server, 22);
        sViewsWithIds.put(R.id.img_add_cert, 23);
        sViewsWithIds.put(R.id.iv_introduction_bgimg, 24);
        sViewsWithIds.put(R.id.tvArea, 25);
        sViewsWithIds.put(R.id.tvCompanyCategory, 26);
        sViewsWithIds.put(R.id.ivHead, 27);
        sViewsWithIds.put(R.id.iv_bgimg, 28);
        sViewsWithIds.put(R.id.horizontialListviewcert, 29);
        sViewsWithIds.put(R.id.rl_fail, 30);
        sViewsWithIds.put(R.id.tv_fail_reson, 31);
        sViewsWithIds.put(R.id.iv_fail, 32);
        sViewsWithIds.put(R.id.ll_cert, 33);
        // horizontial_listview1 takes the last slot, 34, so the array needs 35 entries with the
        // root at 0.
        sViewsWithIds.put(R.id.horizontial_listview1, 34);
    }

    // views
    @NonNull
    public final Button btnApply;
    @NonNull
    public final Button btnFail;
    @NonNull
    public final Button btnServer;
    @NonNull
    public final TextView editCompanyBgimg;
    @NonNull
    public final TextView editLogoHead;
    @NonNull
    public final EditText etAddress;
    @NonNull
    public final EditText etCompanyName;
    @NonNull
    public final EditText etCompanybusiness;
    @NonNull
    public final EditText etContactMy;
    @NonNull
    public final EditText etContent;
    @NonNull
    public final EditText etPhone2;
    @NonNull
    public final EditText etWeChat;
    @NonNull
    public final EditText etWebsite;
    @NonNull
    public final HorizontialListView horizontialListview1;
    @NonNull
    public final HorizontialListView horizontialListviewcert;
    @NonNull
    public final ImageView imgAddCert;
    @NonNull
    public final ImageView ivApply;
    @NonNull
    public final ImageView ivBgimg;
    @NonNull
    public final ImageView ivFail;
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final ImageView ivIntroductionBgimg;
    @NonNull
    public final LinearLayout llCert;
    /**
     * Root at slot 0; kept private and reached through getRoot().
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout rlApply;
    @NonNull
    public final RelativeLayout rlBgimg;
    @NonNull
    public final RelativeLayout rlCompanyCategory;
    @NonNull
    public final RelativeLayout rlFail;
    @NonNull
    public final Button toButton;
    @NonNull
    public final TextView toolTitle;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvArea;
    @NonNull
    public final TextView tvCompanyCategory;
    @NonNull
    public final TextView tvFailReson;
    @NonNull
    public final TextView tvNotice;
    @NonNull
    public final ScrollView zsvView;

    // dirty flag
    private long mDirtyFlags = -1;

    public ActivityApplyCompanyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Example: etCompanyName comes from bindings[12], matching R.id.etCompanyName's entry of
        // 12 above; a mismatch would cast the wrong view.
        Object[] bindings = mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds);
        this.btnApply = (Button) bindings[3];
        this.btnFail = (Button) bindings[21];
        this.btnServer = (Button) bindings[22];
        this.editCompanyBgimg = (TextView) bindings[10];
        this.editLogoHead = (TextView) bindings[11];
        this.etAddress = (EditText) bindings[14];
        this.etCompanyName = (EditText) bindings[12];
        this.etCompanybusiness = (EditText) bindings[13];
        this.etContactMy = (EditText) bindings[15];
        this.etContent = (EditText) bindings[19];
        this.etPhone2 = (EditText) bindings[16];
        this.etWeChat = (EditText) bindings[17];
        this.etWebsite = (EditText) bindings[18];
        // A view of another class at slot 34 or 29 fails these casts with ClassCastException.
        this.horizontialListview1 = (HorizontialListView) bindings[34];
        this.horizontialListviewcert = (HorizontialListView) bindings[29];
        this.imgAddCert = (ImageView) bindings[23];
        this.ivApply = (ImageView) bindings[4];
        this.ivBgimg = (ImageView) bindings[28];
        this.ivFail = (ImageView) bindings[32];
        this.ivHead = (ImageView) bindings[27];
        this.ivIntroductionBgimg = (ImageView) bindings[24];
        this.llCert = (LinearLayout) bindings[33];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag once mapping is done; setRootTag then keeps this binding
        // reachable from the root.
        this.mboundView0.setTag(null);
        this.rlApply = (RelativeLayout) bindings[2];
        this.rlBgimg = (RelativeLayout) bindings[8];
        this.rlCompanyCategory = (RelativeLayout) bindings[20];
        this.rlFail = (RelativeLayout) bindings[30];
        this.toButton = (Button) bindings[9];
        this.toolTitle = (TextView) bindings[6];
        this.toolbar = (Toolbar) bindings[1];
        this.tvArea = (TextView) bindings[25];
        this.tvCompanyCategory = (TextView) bindings[26];
        this.tvFailReson = (TextView) bindings[31];
        this.tvNotice = (TextView) bindings[5];
        this.zsvView = (ScrollView) bindings[7];
        setRootTag(root);
        // Last step, after all 35 slots have been cast, so the first scheduled rebind sees
        // complete fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets flag 0 (0x1), the only flag in the mapping below.
            this.mDirtyFlags = 1;
        }
        // Schedules executeBindings to run later rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Example: true right after construction (flag 1), false after the first
            // executeBindings (flag 0).
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables; any id is accepted, ignored, and answered with true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables were registered, so this has nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reset under the lock so an invalidateAll racing with this pass either is consumed
            // now or leaves 1 for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityApplyCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityApplyCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil attaches the tree to root only when attachToRoot is true; the cast holds
        // because it returns this layout's binding class.
        return (ActivityApplyCompanyBinding) DataBindingUtil.inflate(inflater, R.layout.activity_apply_company, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityApplyCompanyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityApplyCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and hands the root to bind, so this path is checked by the tag
        // as well.
        return bind(inflater.inflate(R.layout.activity_apply_company, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityApplyCompanyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityApplyCompanyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The literal is the receiver, so a null tag yields false rather than a
        // NullPointerException.
        if ("layout/activity_apply_company_0".equals(view.getTag())) {
            return new ActivityApplyCompanyBinding(bindingComponent, view);
        }
        // Example: binding a view from activity_apply_classify fails here, its tag naming that
        // other layout.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    /* flag mapping
        flag 0 (0x1L): null flag
    flag mapping end*/
    //end
}
