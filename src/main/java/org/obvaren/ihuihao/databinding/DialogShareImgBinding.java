/*
 * Gives typed access to the views of the dialog_share_img layout. The static factories inflate the
 * layout or take an existing view, check the root's marker tag, and build the binding. The
 * constructor passes the view tree and the id-to-slot table to mapBindings, then copies each slot
 * into a final field with the matching cast. No variables or expressions are bound, so
 * invalidateAll, hasPendingBindings and executeBindings only set and clear a flag and never write
 * to a view.
 */
package org.obvaren.ihuihao.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import org.obvaren.ihuihao.R;

public class DialogShareImgBinding extends ViewDataBinding {
    
    /**
     * Null because this layout includes no other layouts, so mapBindings treats every slot as a
     * plain view.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Maps each view id in the layout to its slot in the array that mapBindings returns. Slot 0 is
     * for the root view and has no entry here. For example, R.id.iv_download maps to 22, so the
     * constructor reads that view from bindings[22].
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.llimg, 1);
        sViewsWithIds.put(R.id.iv_img1, 2);
        sViewsWithIds.put(R.id.tv_price1, 3);
        sViewsWithIds.put(R.id.tv_oprice1, 4);
        sViewsWithIds.put(R.id.tv_title1, 5);
        sViewsWithIds.put(R.id.iv_qr1, 6);
        sViewsWithIds.put(R.id.rl_store, 7);
        sViewsWithIds.put(R.id.iv_img, 8);
        sViewsWithIds.put(R.id.tv_name, 9);
        sViewsWithIds.put(R.id.tv_code, 10);
        sViewsWithIds.put(R.id.iv_qr, 11);
        sViewsWithIds.put(R.id.ll_web, 12);
        sViewsWithIds.put(R.id.tv_title, 13);
        sViewsWithIds.put(R.id.frameLayout, 14);
        sViewsWithIds.put(R.id.rl_bg, 15);
        sViewsWithIds.put(R.id.ivHead, 16);
        sViewsWithIds.put(R.id.rv_list, 17);
        sViewsWithIds.put(R.id.tv_qr, 18);
        sViewsWithIds.put(R.id.iv_qr2, 19);
        sViewsWithIds.put(R.id.iv_cancel, 20);
        sViewsWithIds.put(R.id.iv_weixin, 21);
        sViewsWithIds.put(R.id.iv_download, 22);
    }
    /**
     * Starts with every bit set. The constructor's call to invalidateAll then narrows it to 0x1,
     * the only bit this class uses.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final android.widget.ImageView ivCancel;
    @NonNull
    public final android.widget.TextView ivDownload;
    @NonNull
    public final com.custom.RoundImageView ivHead;
    @NonNull
    public final com.custom.RoundImageView ivImg;
    @NonNull
    public final android.widget.ImageView ivImg1;
    @NonNull
    public final android.widget.ImageView ivQr;
    @NonNull
    public final android.widget.ImageView ivQr1;
    @NonNull
    public final android.widget.ImageView ivQr2;
    @NonNull
    public final android.widget.TextView ivWeixin;
    @NonNull
    public final android.support.v4.widget.NestedScrollView llWeb;
    @NonNull
    public final android.widget.LinearLayout llimg;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout rlBg;
    @NonNull
    public final android.widget.RelativeLayout rlStore;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvList;
    @NonNull
    public final android.widget.TextView tvCode;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvOprice1;
    @NonNull
    public final android.widget.TextView tvPrice1;
    @NonNull
    public final android.widget.TextView tvQr;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvTitle1;

    /**
     * Must get the root of an inflated dialog_share_img layout. The bind methods check its tag
     * before they call this constructor.
     */
    public DialogShareImgBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class that this binding observes no fields, which matches the empty
        // switch in onFieldChange.
        super(bindingComponent, root, 0);
        // 23 is the array length: slots 0 through 22, one more than the highest index in
        // sViewsWithIds. A new table entry with index 23 or higher needs this count raised to
        // cover it.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.frameLayout = (android.widget.FrameLayout) bindings[14];
        this.ivCancel = (android.widget.ImageView) bindings[20];
        // Each cast must match the element type in the layout, or the constructor throws
        // ClassCastException. The view stored as ivDownload is a TextView, as is ivWeixin, not an
        // ImageView.
        this.ivDownload = (android.widget.TextView) bindings[22];
        this.ivHead = (com.custom.RoundImageView) bindings[16];
        this.ivImg = (com.custom.RoundImageView) bindings[8];
        this.ivImg1 = (android.widget.ImageView) bindings[2];
        this.ivQr = (android.widget.ImageView) bindings[11];
        this.ivQr1 = (android.widget.ImageView) bindings[6];
        this.ivQr2 = (android.widget.ImageView) bindings[19];
        this.ivWeixin = (android.widget.TextView) bindings[21];
        this.llWeb = (android.support.v4.widget.NestedScrollView) bindings[12];
        this.llimg = (android.widget.LinearLayout) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root view is reached through slot 0, and its tag is cleared once it is mapped.
        // setRootTag below then attaches this binding to the root.
        this.mboundView0.setTag(null);
        this.rlBg = (android.widget.LinearLayout) bindings[15];
        this.rlStore = (android.widget.RelativeLayout) bindings[7];
        this.rvList = (android.support.v7.widget.RecyclerView) bindings[17];
        this.tvCode = (android.widget.TextView) bindings[10];
        this.tvName = (android.widget.TextView) bindings[9];
        this.tvOprice1 = (android.widget.TextView) bindings[4];
        this.tvPrice1 = (android.widget.TextView) bindings[3];
        this.tvQr = (android.widget.TextView) bindings[18];
        this.tvTitle = (android.widget.TextView) bindings[13];
        this.tvTitle1 = (android.widget.TextView) bindings[5];
        setRootTag(root);
        // Queues the first pass, so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes the flag under the instance lock, which is the same lock executeBindings holds
        // while it reads and clears the flags.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings; it does not run the pass inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any id and stores nothing, because the class has no variable fields.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Has no observed fields and therefore no cases, so every change report returns false and
     * triggers no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags in one locked step, so a flag set after the copy survives to
        // the next pass instead of being lost. No view is updated, because nothing is bound.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static DialogShareImgBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogShareImgBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates the layout into the optional parent and returns the
        // binding created for its root.
        return android.databinding.DataBindingUtil.<DialogShareImgBinding>inflate(inflater, org.obvaren.ihuihao.R.layout.dialog_share_img, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogShareImgBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogShareImgBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then sends the new root through bind for
        // the tag check.
        return bind(inflater.inflate(org.obvaren.ihuihao.R.layout.dialog_share_img, null, false), bindingComponent);
    }
    @NonNull
    public static DialogShareImgBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogShareImgBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must carry the tag "layout/dialog_share_img_0". Any other view, including one
        // from a different layout, throws a RuntimeException that shows the tag it found.
        if (!"layout/dialog_share_img_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogShareImgBinding(bindingComponent, view);
    }
}
