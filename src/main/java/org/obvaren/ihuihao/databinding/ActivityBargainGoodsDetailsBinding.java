/*
 * Connects the bargain goods details layout to typed view fields so callers can reach its toolbar,
 * price texts, countdown, buttons and records list without looking each view up by id. The inflate
 * and bind factories all end in the constructor. The constructor walks the view tree once with
 * mapBindings, casts each array slot to its field and then schedules a rebind. The dirty-flag
 * methods share one lock. Because the layout declares no variables, a rebind only clears the
 * pending flag.
 */
package org.obvaren.ihuihao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bargaining.java.view.RotateTextView;

import cn.iwgang.countdownview.CountdownView;

import org.obvaren.ihuihao.R;

public class ActivityBargainGoodsDetailsBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings has no include tags to resolve and every view comes from
     * the id table below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is taken by the
     * root view, so the ids use slots 1 to 28. A new view needs an unused slot, and the size
     * passed to mapBindings must be raised to cover it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_top_titel1, 2);
        sViewsWithIds.put(R.id.tv_top_titel2, 3);
        sViewsWithIds.put(R.id.iv_bargain_img, 4);
        sViewsWithIds.put(R.id.tv_bargain_title, 5);
        sViewsWithIds.put(R.id.tv_time, 6);
        sViewsWithIds.put(R.id.tv_bargain_oprice, 7);
        sViewsWithIds.put(R.id.rl_bargaining_1, 8);
        sViewsWithIds.put(R.id.tv_bargain_price1, 9);
        sViewsWithIds.put(R.id.tv_bargain_price2, 10);
        sViewsWithIds.put(R.id.tv_bargain_price3, 11);
        sViewsWithIds.put(R.id.tv_bargain_price4, 12);
        sViewsWithIds.put(R.id.rl_bargaining_2, 13);
        sViewsWithIds.put(R.id.tv_bargain_price2_1, 14);
        sViewsWithIds.put(R.id.tv_bargain_price2_2, 15);
        sViewsWithIds.put(R.id.rl_bargaining_3, 16);
        sViewsWithIds.put(R.id.tv_bargain_price3_1, 17);
        sViewsWithIds.put(R.id.tv_bargain_price3_2, 18);
        sViewsWithIds.put(R.id.rl_bargaining_4, 19);
        sViewsWithIds.put(R.id.tv_bargain_price4_1, 20);
        sViewsWithIds.put(R.id.tv_bargain_price4_2, 21);
        sViewsWithIds.put(R.id.tv_bargain_price4_3, 22);
        sViewsWithIds.put(R.id.tv_bargain_price4_4, 23);
        sViewsWithIds.put(R.id.btn_bargaining_4_1, 24);
        sViewsWithIds.put(R.id.btn_bargaining_4_2, 25);
        sViewsWithIds.put(R.id.tv_bargain_description1, 26);
        sViewsWithIds.put(R.id.tv_bargain_description, 27);
        sViewsWithIds.put(R.id.rv_bargin_records, 28);
    }
    // views
    @NonNull
    public final Button btnBargaining41;
    @NonNull
    public final Button btnBargaining42;
    @NonNull
    public final ImageView ivBargainImg;
    /**
     * Root of the layout at slot 0, kept private because callers reach it through getRoot().
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout rlBargaining1;
    @NonNull
    public final RelativeLayout rlBargaining2;
    @NonNull
    public final RelativeLayout rlBargaining3;
    @NonNull
    public final RelativeLayout rlBargaining4;
    @NonNull
    public final RecyclerView rvBarginRecords;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvBargainDescription;
    @NonNull
    public final TextView tvBargainDescription1;
    @NonNull
    public final TextView tvBargainOprice;
    @NonNull
    public final TextView tvBargainPrice1;
    @NonNull
    public final TextView tvBargainPrice2;
    @NonNull
    public final TextView tvBargainPrice21;
    @NonNull
    public final TextView tvBargainPrice22;
    @NonNull
    public final TextView tvBargainPrice3;
    @NonNull
    public final TextView tvBargainPrice31;
    @NonNull
    public final TextView tvBargainPrice32;
    @NonNull
    public final TextView tvBargainPrice4;
    @NonNull
    public final TextView tvBargainPrice41;
    @NonNull
    public final TextView tvBargainPrice42;
    /**
     * The two rotated price labels are typed RotateTextView. If the layout puts another view class
     * at slot 22 or 23, the cast in the constructor throws ClassCastException.
     */
    @NonNull
    public final RotateTextView tvBargainPrice43;
    @NonNull
    public final RotateTextView tvBargainPrice44;
    @NonNull
    public final TextView tvBargainTitle;
    /**
     * Despite its tv prefix, this field is a CountdownView, and the cast at slot 6 depends on that
     * type.
     */
    @NonNull
    public final CountdownView tvTime;
    @NonNull
    public final TextView tvTopTitel1;
    @NonNull
    public final TextView tvTopTitel2;

    /**
     * All bits start set, so hasPendingBindings is already true before the constructor's
     * invalidateAll narrows the value to 0x1. Every read and write happens while holding this
     * binding's lock.
     */
    private long mDirtyFlags = -1L;

    public ActivityBargainGoodsDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 29 is the array size: the root plus the 28 mapped ids. An id mapped to slot 29 or higher
        // would not fit.
        final Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        this.btnBargaining41 = (Button) bindings[24];
        this.btnBargaining42 = (Button) bindings[25];
        this.ivBargainImg = (ImageView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind() checked, now that the root has been mapped.
        this.mboundView0.setTag(null);
        this.rlBargaining1 = (RelativeLayout) bindings[8];
        this.rlBargaining2 = (RelativeLayout) bindings[13];
        this.rlBargaining3 = (RelativeLayout) bindings[16];
        this.rlBargaining4 = (RelativeLayout) bindings[19];
        this.rvBarginRecords = (RecyclerView) bindings[28];
        this.toolbar = (Toolbar) bindings[1];
        this.tvBargainDescription = (TextView) bindings[27];
        this.tvBargainDescription1 = (TextView) bindings[26];
        this.tvBargainOprice = (TextView) bindings[7];
        this.tvBargainPrice1 = (TextView) bindings[9];
        this.tvBargainPrice2 = (TextView) bindings[10];
        this.tvBargainPrice21 = (TextView) bindings[14];
        this.tvBargainPrice22 = (TextView) bindings[15];
        this.tvBargainPrice3 = (TextView) bindings[11];
        this.tvBargainPrice31 = (TextView) bindings[17];
        this.tvBargainPrice32 = (TextView) bindings[18];
        this.tvBargainPrice4 = (TextView) bindings[12];
        this.tvBargainPrice41 = (TextView) bindings[20];
        this.tvBargainPrice42 = (TextView) bindings[21];
        this.tvBargainPrice43 = (RotateTextView) bindings[22];
        this.tvBargainPrice44 = (RotateTextView) bindings[23];
        this.tvBargainTitle = (TextView) bindings[5];
        this.tvTime = (CountdownView) bindings[6];
        this.tvTopTitel1 = (TextView) bindings[2];
        this.tvTopTitel2 = (TextView) bindings[3];
        // Links this binding to its root view so it can be found again from that view.
        setRootTag(root);
        // Marks the binding dirty and queues executeBindings, so a first pass runs even though
        // there is nothing to bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This lock is shared with hasPendingBindings and executeBindings, so a flag write is
        // never lost to a concurrent read-and-clear.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The rebind is requested after the lock is released, so scheduling never runs while the
        // lock is held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the initial -1 before the first
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so any id is accepted and true is returned without
        // storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registered zero observable fields, so no local field id can arrive and
        // nothing ever reports a change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step. Afterwards hasPendingBindings returns
        // false until invalidateAll runs again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityBargainGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBargainGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate into the given parent and create the binding, honouring
        // attachToRoot.
        return DataBindingUtil.<ActivityBargainGoodsDetailsBinding>inflate(inflater, org.obvaren.ihuihao.R.layout.activity_bargain_goods_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBargainGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBargainGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then goes through bind so the root's tag
        // is checked.
        return bind(inflater.inflate(org.obvaren.ihuihao.R.layout.activity_bargain_goods_details, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBargainGoodsDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBargainGoodsDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag. A view from another layout, or one with a
        // null tag, throws with the tag value in the message, for example "view tag isn't correct
        // on view:null".
        if (!"layout/activity_bargain_goods_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBargainGoodsDetailsBinding(bindingComponent, view);
    }
}
