/*
 * Binds the my-message layout to typed view fields, with no data variables or binding expressions.
 * The static table gives each view that has an id its own slot. The constructor has the library's
 * mapBindings walk the inflated tree into a 23-slot array, casts each slot into a field, and then
 * marks the binding dirty. The inflate overloads go either through DataBindingUtil or through
 * bind, and bind first checks the root view's layout tag. The dirty flags are the only mutable
 * state, and they are read and cleared under the object's own lock.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.obvaren.ihuihao.R;

public class ActivityMyMessageBinding extends ViewDataBinding {
    /**
     * No include tags are mapped, so mapBindings receives null here and fills no included-binding
     * slots.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the tagged root, so
     * the ids take slots 1 to 22 and the array needs 23 entries.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.chat_online, 2);
        sViewsWithIds.put(R.id.iv_chat_online, 3);
        sViewsWithIds.put(R.id.RongYunNum, 4);
        sViewsWithIds.put(R.id.rl_logistics, 5);
        sViewsWithIds.put(R.id.iv_chat_online1, 6);
        sViewsWithIds.put(R.id.tv_logistics, 7);
        sViewsWithIds.put(R.id.rl_goods, 8);
        sViewsWithIds.put(R.id.iv_chat_online11, 9);
        sViewsWithIds.put(R.id.tv_goods, 10);
        sViewsWithIds.put(R.id.rl_fans, 11);
        sViewsWithIds.put(R.id.iv_chat_online111, 12);
        sViewsWithIds.put(R.id.tv_fans, 13);
        sViewsWithIds.put(R.id.industry_circle, 14);
        sViewsWithIds.put(R.id.iv_industry_circle, 15);
        sViewsWithIds.put(R.id.tvindustry_circle, 16);
        sViewsWithIds.put(R.id.news_message, 17);
        sViewsWithIds.put(R.id.iv_news_message, 18);
        sViewsWithIds.put(R.id.tvnews_message, 19);
        sViewsWithIds.put(R.id.mail_property, 20);
        sViewsWithIds.put(R.id.iv_my_property_message, 21);
        sViewsWithIds.put(R.id.tv_property, 22);
    }

    public final TextView RongYunNum;
    public final RelativeLayout chatOnline;
    public final RelativeLayout industryCircle;
    public final ImageView ivChatOnline;
    public final ImageView ivChatOnline1;
    public final ImageView ivChatOnline11;
    public final ImageView ivChatOnline111;
    public final ImageView ivIndustryCircle;
    public final ImageView ivMyPropertyMessage;
    public final ImageView ivNewsMessage;
    public final RelativeLayout mailProperty;
    private final LinearLayout mboundView0;
    public final RelativeLayout newsMessage;
    public final RelativeLayout rlFans;
    public final RelativeLayout rlGoods;
    public final RelativeLayout rlLogistics;
    public final Toolbar toolbar;
    public final TextView tvFans;
    public final TextView tvGoods;
    public final TextView tvLogistics;
    public final TextView tvProperty;
    public final TextView tvindustryCircle;
    public final TextView tvnewsMessage;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1;

    public ActivityMyMessageBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 is the number of observable local fields; with none, onFieldChange never has a
        // field to route.
        super(bindingComponent, root, 0);
        // The 23 must stay one above the highest slot in sViewsWithIds, or mapping the view for
        // slot 22 would index past the end of the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.RongYunNum = (TextView) bindings[4];
        this.chatOnline = (RelativeLayout) bindings[2];
        this.industryCircle = (RelativeLayout) bindings[14];
        this.ivChatOnline = (ImageView) bindings[3];
        this.ivChatOnline1 = (ImageView) bindings[6];
        this.ivChatOnline11 = (ImageView) bindings[9];
        this.ivChatOnline111 = (ImageView) bindings[12];
        this.ivIndustryCircle = (ImageView) bindings[15];
        this.ivMyPropertyMessage = (ImageView) bindings[21];
        this.ivNewsMessage = (ImageView) bindings[18];
        this.mailProperty = (RelativeLayout) bindings[20];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the plain layout tag on the root, the tag that bind checked, once the tree has
        // been mapped.
        this.mboundView0.setTag(null);
        this.newsMessage = (RelativeLayout) bindings[17];
        this.rlFans = (RelativeLayout) bindings[11];
        this.rlGoods = (RelativeLayout) bindings[8];
        this.rlLogistics = (RelativeLayout) bindings[5];
        this.toolbar = (Toolbar) bindings[1];
        this.tvFans = (TextView) bindings[13];
        this.tvGoods = (TextView) bindings[10];
        this.tvLogistics = (TextView) bindings[7];
        this.tvProperty = (TextView) bindings[22];
        this.tvindustryCircle = (TextView) bindings[16];
        this.tvnewsMessage = (TextView) bindings[19];
        // Records this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Runs last, after every final field is assigned, so the rebind it requests sees a
        // complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough, because no variable or observed field ever sets any other
            // bit here.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flags under the same lock that executeBindings uses when it clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any id and any object, returns true, and keeps nothing.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, so no observable event can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only takes and clears the flags; with no expressions, nothing is written to the views.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default DataBindingComponent; the other short overloads below do the same.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_my_message under root, attaching it only when
        // attachToRoot is true, and returns the binding for it.
        return DataBindingUtil.<ActivityMyMessageBinding>inflate(inflater, org.obvaren.ihuihao.R.layout.activity_my_message, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the view to bind, which
        // checks its tag.
        return bind(inflater.inflate(org.obvaren.ihuihao.R.layout.activity_my_message, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMyMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view with no tag gives null, which also fails equals. Any view whose tag is not this
        // layout's root tag therefore throws here, before the constructor casts its children.
        if (!"layout/activity_my_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyMessageBinding(bindingComponent, view);
    }
}
