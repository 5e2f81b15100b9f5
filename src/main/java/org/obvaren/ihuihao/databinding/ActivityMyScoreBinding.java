/*
 * Binds the my-score layout to typed fields, with no data variables or expressions. The layout
 * holds a toolbar, several text views, tabs and a view pager. sViewsWithIds assigns slots 1 to 8,
 * and the constructor has mapBindings fill a nine-slot array with the root in slot 0. It casts
 * each slot into its field, then marks the binding dirty. The inflate overloads reach the binding
 * through DataBindingUtil or through bind, which first checks the root's layout tag. The dirty
 * flags are the only mutable state and are guarded by the object's lock.
 */
package org.obvaren.ihuihao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.obvaren.ihuihao.R;

public class ActivityMyScoreBinding extends ViewDataBinding {
    /**
     * No include tags are mapped, so no included-binding slots are filled.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The slot numbers must fit the array size passed to mapBindings: eight ids plus root slot
        // 0 give 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.duihuan, 2);
        sViewsWithIds.put(R.id.tv_score, 3);
        sViewsWithIds.put(R.id.tv_1, 4);
        sViewsWithIds.put(R.id.tv_day, 5);
        sViewsWithIds.put(R.id.tv_2, 6);
        sViewsWithIds.put(R.id.tabs, 7);
        sViewsWithIds.put(R.id.viewpager, 8);
    }

    public final TextView duihuan;
    private final LinearLayout mboundView0;
    public final TabLayout tabs;
    public final Toolbar toolbar;
    public final TextView tv1;
    public final TextView tv2;
    public final TextView tvDay;
    public final TextView tvScore;
    public final ViewPager viewpager;
    /**
     * -1 sets every bit, so the binding is pending before its first execution.
     */
    private long mDirtyFlags = -1;

    public ActivityMyScoreBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable local fields, so onFieldChange has nothing to route.
        super(bindingComponent, root, 0);
        // The 9 must stay one above the highest slot in sViewsWithIds, or mapping the view for
        // slot 8 would index past the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.duihuan = (TextView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain layout tag, the tag bind checked, once mapping is done.
        this.mboundView0.setTag(null);
        this.tabs = (TabLayout) bindings[7];
        this.toolbar = (Toolbar) bindings[1];
        this.tv1 = (TextView) bindings[4];
        this.tv2 = (TextView) bindings[6];
        this.tvDay = (TextView) bindings[5];
        this.tvScore = (TextView) bindings[3];
        this.viewpager = (ViewPager) bindings[8];
        // Records this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Called last, after every final field is set, so the rebind it requests sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough, because nothing else ever sets flags here.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change event can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only reads and clears the flags; no view receives a value here.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityMyScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_my_score under root, attaching it only if attachToRoot
        // is true.
        return DataBindingUtil.<ActivityMyScoreBinding>inflate(inflater, org.obvaren.ihuihao.R.layout.activity_my_score, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMyScoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching; bind then validates the tag.
        return bind(inflater.inflate(org.obvaren.ihuihao.R.layout.activity_my_score, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMyScoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyScoreBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or another layout's tag fails equals and throws, before any cast in the
        // constructor.
        if (!"layout/activity_my_score_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyScoreBinding(bindingComponent, view);
    }
}
