/*
 * Binds the activity_product_image_view_text tree and exposes its 9 id'd views as typed fields: a
 * toolbar, a RichEditor, a preview TextView, three radio buttons, a toggle, an image and an edit
 * button. mapBindings places each id'd view in the slot set by the static table, and the
 * constructor casts the slots into the fields. Nothing in the layout is bound to data.
 * executeBindings only clears the dirty bit that invalidateAll sets.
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
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.view.imageviewtext.RichEditor;

import org.obvaren.ihuihao.R;

/**
 * Binding for activity_product_image_view_text: typed references to the 9 views with an id in it.
 * It has no variables, so executeBindings only clears the dirty flag.
 */
public class ActivityProductImageViewTextBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The tables are static, built once when the class loads and shared by every constructor
        // call.
        sIncludes = null;
        // Each id maps to its slot in the array from mapBindings, in layout order. Slot 0 is
        // the root, which has no id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        // mEditor is slot 2. The constructor reads bindings[2] and casts it to RichEditor, so the
        // view with this id must be that class.
        sViewsWithIds.put(R.id.mEditor, 2);
        sViewsWithIds.put(R.id.preview, 3);
        // rb1 to rb3 take consecutive slots 4 to 6, the same indexes that the constructor reads
        // for the three RadioButton fields.
        sViewsWithIds.put(R.id.rb1, 4);
        sViewsWithIds.put(R.id.rb2, 5);
        sViewsWithIds.put(R.id.rb3, 6);
        sViewsWithIds.put(R.id.toButton, 7);
        sViewsWithIds.put(R.id.ivImage, 8);
        // btnEdit is last at 9, so the array needs 10 entries.
        sViewsWithIds.put(R.id.btnEdit, 9);
    }

    // views
    @NonNull
    public final Button btnEdit;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final RichEditor mEditor;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView preview;
    @NonNull
    public final RadioButton rb1;
    @NonNull
    public final RadioButton rb2;
    @NonNull
    public final RadioButton rb3;
    @NonNull
    public final ToggleButton toButton;
    @NonNull
    public final Toolbar toolbar;

    // dirty flag
    private long mDirtyFlags = -1;

    public ActivityProductImageViewTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size is 10: the root plus 9 ids. For example, R.id.ivImage maps to 8, so the
        // ImageView is taken from bindings[8].
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnEdit = (Button) bindings[9];
        this.ivImage = (ImageView) bindings[8];
        this.mEditor = (RichEditor) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removing the root's tag string makes any later bind on this view throw.
        this.mboundView0.setTag(null);
        this.preview = (TextView) bindings[3];
        this.rb1 = (RadioButton) bindings[4];
        this.rb2 = (RadioButton) bindings[5];
        this.rb3 = (RadioButton) bindings[6];
        this.toButton = (ToggleButton) bindings[7];
        this.toolbar = (Toolbar) bindings[1];
        setRootTag(root);
        // The flag goes from -1 to 1 and the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only dirty flag. requestRebind runs after the lock is released.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The binding counts as pending from construction or invalidateAll until
            // executeBindings runs.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // It returns true for any id and stores nothing, since no variable exists.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields given to super, no observable can call this with a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing under the lock that invalidateAll uses keeps a concurrent invalidate from
            // being lost.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityProductImageViewTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProductImageViewTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The inflated tree is added to root only if attachToRoot is true.
        return (ActivityProductImageViewTextBinding) DataBindingUtil.inflate(inflater, R.layout.activity_product_image_view_text, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityProductImageViewTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProductImageViewTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // It inflates detached and is then checked by bind's tag test.
        return bind(inflater.inflate(R.layout.activity_product_image_view_text, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityProductImageViewTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProductImageViewTextBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or different tag fails this comparison and leads to the throw.
        if ("layout/activity_product_image_view_text_0".equals(view.getTag())) {
            return new ActivityProductImageViewTextBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    /* flag mapping
        flag 0 (0x1L): null flag
    flag mapping end*/
    //end
}
