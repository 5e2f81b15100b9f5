// Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter (1.x style): a RecyclerView
// adapter over a list, one item layout per row filled in by convert(), with
//  - item clicks (setOnRecyclerViewItemClickListener, position in the data list),
//  - a header row and a footer row (addHeaderView / addFooterView stack views in them),
//  - load-more: once a listener is set, a spinner row follows the data; when it comes into view
//    onLoadMoreRequested() is called once, until addData/setNewData brings the next page or
//    loadComplete() says there is no more,
//  - an appear animation for rows (openLoadAnimation, isFirstOnly),
//  - row dragging and swiping through ItemDragAndSwipeCallback (enableDragItem, enableSwipeItem).
// Header, footer and load-more rows span the whole width in grids.
package com.chad.library.adapter.base;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    public static final int ALPHAIN = 0x00000001;
    public static final int SCALEIN = 0x00000002;
    public static final int SLIDEIN_BOTTOM = 0x00000003;
    public static final int SLIDEIN_LEFT = 0x00000004;
    public static final int SLIDEIN_RIGHT = 0x00000005;

    protected static final int HEADER_VIEW = 0x00000111;
    protected static final int LOADING_VIEW = 0x00000222;
    protected static final int FOOTER_VIEW = 0x00000333;

    /** Called when the load-more row comes into view. */
    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    /** Called when a data row is tapped; position is the index in the data list. */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;

    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private RecyclerView mRecyclerView;

    private RequestLoadMoreListener mLoadMoreListener;
    private boolean mLoading;
    private boolean mNoMore;

    private OnRecyclerViewItemClickListener mItemClickListener;

    private int mAnimationType;
    private boolean mFirstOnly = true;
    private int mLastAnimatedPosition = -1;

    private boolean mDragEnabled;
    private boolean mSwipeEnabled;
    private ItemTouchHelper mItemTouchHelper;
    private OnItemDragListener mDragListener;
    private OnItemSwipeListener mSwipeListener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mLayoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    /** Fills one row from its item. */
    protected abstract void convert(BaseViewHolder helper, T item);

    /** Binds a data row; position is the index in the data list. */
    protected void bindItem(BaseViewHolder helper, T item, int position) {
        convert(helper, item);
    }

    /** Makes the holder for a data row's view. */
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new BaseViewHolder(view);
    }

    // ---- data ----

    public List<T> getData() {
        return mData;
    }

    /** The item at this index of the data list, or null when there is none. */
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    /** Shows this list (null: an empty one) from the top, and lets load-more run again. */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLoading = false;
        mNoMore = false;
        mLastAnimatedPosition = -1;
        notifyDataSetChanged();
    }

    /** Appends a page of items; a load-more in progress is over. */
    public void addData(List<T> newData) {
        boolean hadLoadingRow = getLoadMoreViewCount() == 1;
        int start = getHeaderLayoutCount() + mData.size();
        if (newData != null) {
            mData.addAll(newData);
        }
        mLoading = false;
        int added = newData == null ? 0 : newData.size();
        if (hadLoadingRow == (getLoadMoreViewCount() == 1)) {
            notifyItemRangeInserted(start, added);
            if (hadLoadingRow && added > 0) {
                // lets the spinner row ask again if it is still in view (an empty page never does)
                notifyItemChanged(getHeaderLayoutCount() + mData.size());
            }
        } else {
            notifyDataSetChanged();
        }
    }

    /** Removes the item at this index of the data list. */
    public void remove(int position) {
        if (position < 0 || position >= mData.size()) {
            return;
        }
        boolean hadLoadingRow = getLoadMoreViewCount() == 1;
        mData.remove(position);
        if (hadLoadingRow == (getLoadMoreViewCount() == 1)) {
            notifyItemRemoved(getHeaderLayoutCount() + position);
        } else {
            notifyDataSetChanged();
        }
    }

    // ---- load more ----

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        boolean had = getLoadMoreViewCount() == 1;
        mLoadMoreListener = listener;
        if (had != (getLoadMoreViewCount() == 1)) {
            notifyDataSetChanged();
        }
    }

    /** There is no more to load: the spinner row goes and no further page is asked for. */
    public void loadComplete() {
        boolean had = getLoadMoreViewCount() == 1;
        mLoading = false;
        mNoMore = true;
        if (had) {
            notifyItemRemoved(getHeaderLayoutCount() + mData.size());
        }
    }

    private int getLoadMoreViewCount() {
        return mLoadMoreListener != null && !mNoMore && !mData.isEmpty() ? 1 : 0;
    }

    // ---- header and footer ----

    public int getHeaderLayoutCount() {
        return mHeaderLayout == null ? 0 : 1;
    }

    public int getFooterLayoutCount() {
        return mFooterLayout == null ? 0 : 1;
    }

    /** Adds a view at the end of the header row (the first row). */
    public void addHeaderView(View header) {
        boolean created = mHeaderLayout == null;
        if (created) {
            mHeaderLayout = newRowLayout(header.getContext());
        }
        mHeaderLayout.addView(header);
        if (created) {
            notifyItemInserted(0);
        }
    }

    /** Adds a view at the end of the footer row (the last row). */
    public void addFooterView(View footer) {
        boolean created = mFooterLayout == null;
        if (created) {
            mFooterLayout = newRowLayout(footer.getContext());
        }
        mFooterLayout.addView(footer);
        if (created) {
            notifyItemInserted(getItemCount() - 1);
        }
    }

    /** Takes one view out of the footer row; the row goes when it is empty. */
    public void removeFooterView(View footer) {
        if (mFooterLayout == null) {
            return;
        }
        mFooterLayout.removeView(footer);
        if (mFooterLayout.getChildCount() == 0) {
            removeAllFooterView();
        }
    }

    /** Removes the footer row with all its views. */
    public void removeAllFooterView() {
        if (mFooterLayout == null) {
            return;
        }
        int position = getItemCount() - 1;
        mFooterLayout.removeAllViews();
        mFooterLayout = null;
        notifyItemRemoved(position);
    }

    private static LinearLayout newRowLayout(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    // ---- clicks and animation ----

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        mItemClickListener = listener;
    }

    /** Rows appear with this animation: ALPHAIN, SCALEIN, SLIDEIN_BOTTOM, SLIDEIN_LEFT or SLIDEIN_RIGHT. */
    public void openLoadAnimation(int animationType) {
        mAnimationType = animationType;
    }

    /** true (the default): each row animates only the first time it appears. */
    public void isFirstOnly(boolean firstOnly) {
        mFirstOnly = firstOnly;
    }

    // ---- drag and swipe ----

    /** Rows can be dragged (long press) with this helper, which must be built on an ItemDragAndSwipeCallback. */
    public void enableDragItem(ItemTouchHelper itemTouchHelper) {
        mDragEnabled = true;
        mItemTouchHelper = itemTouchHelper;
    }

    public void enableSwipeItem() {
        mSwipeEnabled = true;
    }

    public void setOnItemDragListener(OnItemDragListener listener) {
        mDragListener = listener;
    }

    public void setOnItemSwipeListener(OnItemSwipeListener listener) {
        mSwipeListener = listener;
    }

    public boolean isItemDraggable() {
        return mDragEnabled && mItemTouchHelper != null;
    }

    public boolean isItemSwipeEnable() {
        return mSwipeEnabled;
    }

    /** True for header, footer and load-more rows, which are never dragged or swiped. */
    public boolean isFixedViewType(int viewType) {
        return viewType == HEADER_VIEW || viewType == FOOTER_VIEW || viewType == LOADING_VIEW;
    }

    private int dataPosition(RecyclerView.ViewHolder holder) {
        return holder.getAdapterPosition() - getHeaderLayoutCount();
    }

    public void onItemDragStart(RecyclerView.ViewHolder holder) {
        if (mDragListener != null) mDragListener.onItemDragStart(holder, dataPosition(holder));
    }

    public void onItemDragMoving(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int from = dataPosition(source);
        int to = dataPosition(target);
        if (from < 0 || to < 0 || from >= mData.size() || to >= mData.size()) {
            return;
        }
        if (from < to) {
            for (int i = from; i < to; i++) Collections.swap(mData, i, i + 1);
        } else {
            for (int i = from; i > to; i--) Collections.swap(mData, i, i - 1);
        }
        notifyItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
        if (mDragListener != null) mDragListener.onItemDragMoving(source, from, target, to);
    }

    public void onItemDragEnd(RecyclerView.ViewHolder holder) {
        if (mDragListener != null) mDragListener.onItemDragEnd(holder, dataPosition(holder));
    }

    public void onItemSwipeStart(RecyclerView.ViewHolder holder) {
        if (mSwipeListener != null) mSwipeListener.onItemSwipeStart(holder, dataPosition(holder));
    }

    public void onItemSwipeClear(RecyclerView.ViewHolder holder) {
        if (mSwipeListener != null) mSwipeListener.clearView(holder, dataPosition(holder));
    }

    /** The row was swiped away: tells the listener, then removes its item. */
    public void onItemSwiped(RecyclerView.ViewHolder holder) {
        int pos = dataPosition(holder);
        if (mSwipeListener != null) mSwipeListener.onItemSwiped(holder, pos);
        if (pos >= 0 && pos < mData.size()) {
            boolean hadLoadingRow = getLoadMoreViewCount() == 1;
            mData.remove(pos);
            if (hadLoadingRow == (getLoadMoreViewCount() == 1)) {
                notifyItemRemoved(holder.getAdapterPosition());
            } else {
                notifyDataSetChanged();
            }
        }
    }

    public void onItemSwiping(Canvas canvas, RecyclerView.ViewHolder holder, float dX, float dY, boolean isCurrentlyActive) {
        if (mSwipeListener != null) mSwipeListener.onItemSwipeMoving(canvas, holder, dX, dY, isCurrentlyActive);
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        return getHeaderLayoutCount() + mData.size() + getLoadMoreViewCount() + getFooterLayoutCount();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = getHeaderLayoutCount();
        if (position < headers) {
            return HEADER_VIEW;
        }
        int index = position - headers;
        if (index < mData.size()) {
            return 0;
        }
        index -= mData.size();
        if (index < getLoadMoreViewCount()) {
            return LOADING_VIEW;
        }
        return FOOTER_VIEW;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        switch (viewType) {
            case HEADER_VIEW:
                return new BaseViewHolder(detached(mHeaderLayout));
            case FOOTER_VIEW:
                return new BaseViewHolder(detached(mFooterLayout));
            case LOADING_VIEW:
                return new BaseViewHolder(newLoadingView(parent));
            default:
                return createBaseViewHolder(mLayoutInflater.inflate(mLayoutResId, parent, false));
        }
    }

    private static View detached(View row) {
        if (row.getParent() instanceof ViewGroup) {
            ((ViewGroup) row.getParent()).removeView(row);
        }
        return row;
    }

    private View newLoadingView(ViewGroup parent) {
        FrameLayout frame = new FrameLayout(parent.getContext());
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                parent.getResources().getDisplayMetrics());
        frame.setPadding(pad, pad, pad, pad);
        frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ProgressBar spinner = new ProgressBar(parent.getContext());
        spinner.setIndeterminate(true);
        int size = pad * 4;
        frame.addView(spinner, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        return frame;
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case HEADER_VIEW:
            case FOOTER_VIEW:
                return;
            case LOADING_VIEW:
                requestLoadMore();
                return;
            default:
                final int index = position - getHeaderLayoutCount();
                if (mItemClickListener != null) {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int pos = holder.getLayoutPosition() - getHeaderLayoutCount();
                            if (mItemClickListener != null && pos >= 0 && pos < mData.size()) {
                                mItemClickListener.onItemClick(v, pos);
                            }
                        }
                    });
                }
                bindItem(holder, mData.get(index), index);
        }
    }

    private void requestLoadMore() {
        if (mLoading || mLoadMoreListener == null || mNoMore) {
            return;
        }
        mLoading = true;
        final RequestLoadMoreListener listener = mLoadMoreListener;
        Runnable ask = new Runnable() {
            @Override
            public void run() {
                listener.onLoadMoreRequested();
            }
        };
        // Not from inside a layout pass: the listener usually changes the data.
        if (mRecyclerView != null) {
            mRecyclerView.post(ask);
        } else {
            ask.run();
        }
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        if (mContext == null) {
            mContext = recyclerView.getContext();
            mLayoutInflater = LayoutInflater.from(mContext);
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup own = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isFixedViewType(getItemViewType(position))) {
                        return grid.getSpanCount();
                    }
                    return own != null ? own.getSpanSize(position) : 1;
                }
            });
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (mRecyclerView == recyclerView) {
            mRecyclerView = null;
        }
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (isFixedViewType(holder.getItemViewType())) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
            return;
        }
        if (mAnimationType != 0 && (!mFirstOnly || holder.getLayoutPosition() > mLastAnimatedPosition)) {
            animate(holder.itemView);
            mLastAnimatedPosition = Math.max(mLastAnimatedPosition, holder.getLayoutPosition());
        }
    }

    private void animate(View view) {
        Animator animator;
        switch (mAnimationType) {
            case ALPHAIN:
                animator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
                break;
            case SCALEIN: {
                AnimatorSet set = new AnimatorSet();
                set.playTogether(ObjectAnimator.ofFloat(view, "scaleX", 0.5f, 1f),
                        ObjectAnimator.ofFloat(view, "scaleY", 0.5f, 1f));
                animator = set;
                break;
            }
            case SLIDEIN_BOTTOM:
                animator = ObjectAnimator.ofFloat(view, "translationY", view.getMeasuredHeight(), 0f);
                break;
            case SLIDEIN_LEFT:
                animator = ObjectAnimator.ofFloat(view, "translationX", -view.getRootView().getWidth(), 0f);
                break;
            case SLIDEIN_RIGHT:
                animator = ObjectAnimator.ofFloat(view, "translationX", view.getRootView().getWidth(), 0f);
                break;
            default:
                return;
        }
        animator.setDuration(300);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }
}
