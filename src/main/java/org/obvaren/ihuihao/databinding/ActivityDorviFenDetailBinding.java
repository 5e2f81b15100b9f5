/*
 * Gives the friend circle detail screen typed, non-null access to its post header, text, image
 * areas, comment list, emoticon chooser and input row, each cast once in the constructor from the
 * array that mapBindings fills. Callers reach it only through the static inflate and bind methods.
 * The overloads taking a parent go through DataBindingUtil.inflate, the other inflates the layout
 * itself, and bind builds the object only for a root tagged with this layout's marker.
 * invalidateAll, hasPendingBindings and executeBindings share the dirty flag under the object's
 * lock, and the constructor ends with invalidateAll, so a first binding pass is requested at once.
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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.custom.emoji.ChooseEmoticonView;
import com.dorvifen.widget.ClickShowMoreLayout;

import org.obvaren.ihuihao.R;

/**
 * Binding for activity_friend_cicle_detail: typed references to the 28 views with an id in it. It
 * has no variables, so executeBindings only clears the dirty flag.
 */
public class ActivityDorviFenDetailBinding extends ViewDataBinding {

    /**
     * Null, so mapBindings resolves no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Used by mapBindings to place each id-bearing view; written only in the static block, so it
     * is complete before any instance is built.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id maps to its slot in the array from mapBindings, in layout order. Slot 0 is
        // the root, which has no id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.choose_emoticon_view, 2);
        sViewsWithIds.put(R.id.editText, 3);
        sViewsWithIds.put(R.id.avatar, 4);
        sViewsWithIds.put(R.id.nick, 5);
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.companyName, 7);
        sViewsWithIds.put(R.id.create_time, 8);
        sViewsWithIds.put(R.id.item_text_field, 9);
        sViewsWithIds.put(R.id.comment_num, 10);
        sViewsWithIds.put(R.id.praise, 11);
        sViewsWithIds.put(R.id.praise_num, 12);
        sViewsWithIds.put(R.id.collect, 13);
        sViewsWithIds.put(R.id.del, 14);
        sViewsWithIds.put(R.id.newshare, 15);
        sViewsWithIds.put(R.id.web_thumb, 16);
        sViewsWithIds.put(R.id.web_title, 17);
        sViewsWithIds.put(R.id.contentsingleimg, 18);
        sViewsWithIds.put(R.id.img_single, 19);
        sViewsWithIds.put(R.id.contentimg, 20);
        sViewsWithIds.put(R.id.item_grid, 21);
        sViewsWithIds.put(R.id.listview, 22);
        sViewsWithIds.put(R.id.comment, 23);
        sViewsWithIds.put(R.id.phone, 24);
        sViewsWithIds.put(R.id.scrollview, 25);
        sViewsWithIds.put(R.id.rel, 26);
        sViewsWithIds.put(R.id.emoji, 27);
        sViewsWithIds.put(R.id.send, 28);
    }

    // views
    @NonNull
    public final ImageView avatar;
    /**
     * Library emoticon view cast from slot 2; the layout must declare exactly this class or its
     * subclass.
     */
    @NonNull
    public final ChooseEmoticonView chooseEmoticonView;
    @NonNull
    public final ImageView collect;
    @NonNull
    public final ImageView comment;
    @NonNull
    public final TextView commentNum;
    @NonNull
    public final TextView companyName;
    @NonNull
    public final LinearLayout contentimg;
    @NonNull
    public final RelativeLayout contentsingleimg;
    @NonNull
    public final TextView createTime;
    @NonNull
    public final TextView del;
    @NonNull
    public final EditText editText;
    @NonNull
    public final ImageView emoji;
    @NonNull
    public final ImageView imgSingle;
    @NonNull
    public final GridView itemGrid;
    /**
     * Cast from slot 9 to the library's ClickShowMoreLayout, so the layout must use that class or
     * a subclass.
     */
    @NonNull
    public final ClickShowMoreLayout itemTextField;
    /**
     * Typed as plain View, so any view class at slot 6 passes the cast.
     */
    @NonNull
    public final View line;
    @NonNull
    public final ListView listview;
    /**
     * Root LinearLayout from slot 0; private because it is only needed to clear its tag.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView newshare;
    @NonNull
    public final TextView nick;
    @NonNull
    public final ImageView phone;
    @NonNull
    public final ImageView praise;
    @NonNull
    public final TextView praiseNum;
    @NonNull
    public final RelativeLayout rel;
    @NonNull
    public final ScrollView scrollview;
    @NonNull
    public final Button send;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ImageView webThumb;
    @NonNull
    public final TextView webTitle;

    // dirty flag
    private long mDirtyFlags = -1;

    /**
     * Normally reached through bind after the tag check; the root must come from
     * activity_friend_cicle_detail for all 28 casts to hold.
     */
    public ActivityDorviFenDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed local fields, matching onFieldChange, which never requests a rebind.
        super(bindingComponent, root, 0);
        // 29 slots: the root at 0 plus the 28 ids at 1 to 28; any view whose class differs from
        // its cast below throws ClassCastException during construction.
        Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        // Fields are assigned in alphabetical order, not slot order; each index must still match
        // the slot given to its id in the static block, such as avatar at 4 and send at 28.
        this.avatar = (ImageView) bindings[4];
        this.chooseEmoticonView = (ChooseEmoticonView) bindings[2];
        this.collect = (ImageView) bindings[13];
        this.comment = (ImageView) bindings[23];
        this.commentNum = (TextView) bindings[10];
        this.companyName = (TextView) bindings[7];
        this.contentimg = (LinearLayout) bindings[20];
        this.contentsingleimg = (RelativeLayout) bindings[18];
        this.createTime = (TextView) bindings[8];
        this.del = (TextView) bindings[14];
        this.editText = (EditText) bindings[3];
        this.emoji = (ImageView) bindings[27];
        this.imgSingle = (ImageView) bindings[19];
        this.itemGrid = (GridView) bindings[21];
        this.itemTextField = (ClickShowMoreLayout) bindings[9];
        this.line = (View) bindings[6];
        this.listview = (ListView) bindings[22];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout marker string on the root, so the same view no longer passes bind's
        // check afterwards.
        this.mboundView0.setTag(null);
        this.newshare = (TextView) bindings[15];
        this.nick = (TextView) bindings[5];
        this.phone = (ImageView) bindings[24];
        this.praise = (ImageView) bindings[11];
        this.praiseNum = (TextView) bindings[12];
        this.rel = (RelativeLayout) bindings[26];
        this.scrollview = (ScrollView) bindings[25];
        this.send = (Button) bindings[28];
        this.toolbar = (Toolbar) bindings[1];
        this.webThumb = (ImageView) bindings[16];
        this.webTitle = (TextView) bindings[17];
        // Attaches the binding to the root view so the library can look it up from that view.
        setRootTag(root);
        // Runs after every field is set, so the pass it requests sees a complete binding.
        invalidateAll();
    }

    /**
     * Sets the only flag (0x1, the null flag) under the lock, then asks the library to schedule
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True from construction, because the flag starts at -1, and after each invalidateAll; false
     * once executeBindings has zeroed it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * There are no variables, so any id and value are ignored and true is returned regardless.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Always false because no fields are observed, so no change reaches a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing in one locked block means an invalidateAll racing with this pass is
        // either consumed now or leaves the flag at 1 for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityDorviFenDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with DataBindingUtil's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDorviFenDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the binding for this layout id; the cast relies on that id
        // mapping to this class.
        return (ActivityDorviFenDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_friend_cicle_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityDorviFenDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDorviFenDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then passes the root to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_friend_cicle_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityDorviFenDetailBinding bind(@NonNull View view) {
        // Uses DataBindingUtil's default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDorviFenDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag equals this layout's marker; a view from another layout, a
        // null tag, or an already bound root whose tag was cleared falls through.
        if ("layout/activity_friend_cicle_detail_0".equals(view.getTag())) {
            return new ActivityDorviFenDetailBinding(bindingComponent, view);
        }
        // The message shows the actual tag, which prints as null in the untagged and already bound
        // cases.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    /* flag mapping
        flag 0 (0x1L): null flag
    flag mapping end*/
    //end
}
