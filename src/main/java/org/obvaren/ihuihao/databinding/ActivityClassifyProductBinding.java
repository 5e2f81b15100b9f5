/*
 * Connects the activity_classify_product layout to typed fields for its views and its nested
 * failure_layout. The static tables tell mapBindings which array slot each view fills, and the
 * constructor copies those slots into fields. The static inflate and bind methods are the ways to
 * get an instance. The only mutable state is the mDirtyFlags bitmask, always touched under
 * synchronized(this): invalidateAll and onChangeInclude set bits, and executeBindings clears them
 * and then runs the nested FailureLayoutBinding, so the two refresh in one pass.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.custom.DrawableCenterEditText;

import org.obvaren.ihuihao.R;

public class ActivityClassifyProductBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView back;
    @NonNull
    public final TextView btnSearch;
    @NonNull
    public final DrawableCenterEditText edittext;
    @NonNull
    public final TextView goclassify;
    @Nullable
    public final FailureLayoutBinding include;
    @NonNull
    public final LinearLayout lineTop;
    @NonNull
    public final ListView listviews;
    @NonNull
    public final TextView loadend;
    /**
     * Bit value 1 is set when the included binding reports a change, and bit value 2 by
     * invalidateAll; the constructor first sets -1, which has every bit set.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final MaterialRefreshLayout refresh;
    @NonNull
    public final RecyclerView rvProduct;
    @NonNull
    public final Toolbar toolbar;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Slot 0, the root, hosts one failure_layout include whose binding lands in slot 1, which
        // is why include reads bindings[1].
        sIncludes.setIncludes(0, new String[]{"failure_layout"}, new int[]{1}, new int[]{R.layout.failure_layout});
        // Maps view ids to binding slots; for example R.id.back maps to 4, so the constructor
        // reads back from bindings[4].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.line_top, 3);
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.edittext, 5);
        sViewsWithIds.put(R.id.btn_search, 6);
        sViewsWithIds.put(R.id.listviews, 7);
        sViewsWithIds.put(R.id.loadend, 8);
        sViewsWithIds.put(R.id.refresh, 9);
        sViewsWithIds.put(R.id.rvProduct, 10);
        sViewsWithIds.put(R.id.goclassify, 11);
    }

    public ActivityClassifyProductBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one local field observer, id 0, which onFieldChange routes to the
        // included binding.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // Walks the view tree once into 12 slots; the count must exceed the highest slot used, 11,
        // or the casts below would index past the array.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.back = (ImageView) bindings[4];
        this.btnSearch = (TextView) bindings[6];
        this.edittext = (DrawableCenterEditText) bindings[5];
        this.goclassify = (TextView) bindings[11];
        this.include = (FailureLayoutBinding) bindings[1];
        // Makes this binding the container of the include so the nested binding is rebound through
        // this one's passes.
        setContainedBinding(this.include);
        this.lineTop = (LinearLayout) bindings[3];
        this.listviews = (ListView) bindings[7];
        this.loadend = (TextView) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout marker tag that bind matched, leaving the root untagged for ordinary
        // use.
        this.mboundView0.setTag(null);
        this.refresh = (MaterialRefreshLayout) bindings[9];
        this.rvProduct = (RecyclerView) bindings[10];
        this.toolbar = (Toolbar) bindings[2];
        // Records this binding on the root view so DataBindingUtil can look it up from the view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // The nested binding is invalidated too; otherwise a full refresh would leave its views on
        // their old state.
        this.include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the nested binding counts as pending here as well.
        if (this.include.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local id 0 is the observer reserved in the constructor, so the object is the
                // included binding.
                return onChangeInclude((FailureLayoutBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeInclude(FailureLayoutBinding Include, int fieldId) {
        // Only field id 0, the whole-object change, dirties this binding; any other id returns
        // false and no rebind is requested.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Reading and clearing under the lock means a change arriving mid-pass sets bits again
            // for the next pass instead of being lost.
            this.mDirtyFlags = 0;
        }
        // Runs the included binding's pending work inside this pass.
        executeBindingsOn(this.include);
    }

    @NonNull
    public static ActivityClassifyProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityClassifyProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the binding for this layout id, attaching to root only when
        // attachToRoot is true.
        return (ActivityClassifyProductBinding) DataBindingUtil.inflate(inflater, R.layout.activity_classify_product, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityClassifyProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityClassifyProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a parent, then hands the
        // view to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_classify_product, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityClassifyProductBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityClassifyProductBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or different tag fails equals and falls through to the exception; only a root
        // inflated from this layout carries the matching tag.
        if ("layout/activity_classify_product_0".equals(view.getTag())) {
            return new ActivityClassifyProductBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
