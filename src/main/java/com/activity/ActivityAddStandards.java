/*
 * Sets up a screen whose list of standard entries can be dragged to reorder and swiped sideways,
 * with a header row above the items. onCreate binds the layout and toolbar, then initView builds
 * the adapter, its touch helper and header, and only after that initClick wires the switch and the
 * add button. The list data are plain Integer values, and their count sets how many item rows
 * show.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.adapter.AddStandardsAdapter;
import com.base.BaseActivity;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityAddStandardsBinding;
import org.obvaren.ihuihao.databinding.RecyclerviewAddStandardsViewHeadBinding;
import org.obvaren.ihuihao.databinding.RecyclerviewAddStandardsViewItemBinding;

/**
 * 描述:商品的规则
 */

public class ActivityAddStandards extends BaseActivity{
    private ActivityAddStandardsBinding mBinding=null;
    private AddStandardsAdapter mAdapter=null;
    private RecyclerviewAddStandardsViewHeadBinding mHeadBinding=null;
    private RecyclerviewAddStandardsViewItemBinding mFooterBinding=null;
    /**
     * Number of rows created at start: initView fills the list with 0 up to mSort-1, so the value
     * 1 gives the single entry [0].
     */
    private int mSort=1;
    private ItemDragAndSwipeCallback mItemDragAndSwipeCallback;
    private ItemTouchHelper mItemTouchHelper;
    private OnItemDragListener listener;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding= DataBindingUtil.setContentView(this,R.layout.activity_add_standards);
        initToolBar(mBinding.toolbar,getString(R.string.title_add_standards));
        // Must run before initClick, because the add button handler calls mAdapter, which stays
        // null until initView assigns it.
        initView();

        initClick();

    }
    /**
     *@Method
     *@Description    点击事件的监听
     **/
    private void initClick() {
        // Checked hides llText and shows the save button, and unchecked does the reverse, so after
        // each toggle exactly one of the two is visible.
        mBinding.switchc.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked){
                mBinding.llText.setVisibility(View.GONE);
                mBinding.btnSave.setVisibility(View.VISIBLE);
            }else {
                mBinding.llText.setVisibility(View.VISIBLE);
                mBinding.btnSave.setVisibility(View.GONE);
            }
        });
        mBinding.tvAddProdut.setOnClickListener(v -> {
            List<Integer> list=new ArrayList<>();
            // The loop runs once, so each tap appends one more row holding 0, and several rows can
            // share that same value.
            for (int i = 0; i < 1; i++) {
                list.add(i);
            }
                mAdapter.addData(list);

        });

    }
    /**
     *@Method
     *@Description    初始化控件
     **/
    private void initView() {

        List<Integer> list=new ArrayList<>();
        for (int i = 0; i < mSort; i++) {
            list.add(i);
        }
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        // Created with no data; the rows are supplied by setNewData further down.
        mAdapter=new AddStandardsAdapter(context,null);
        Paint paint=new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(20);
        paint.setColor(Color.BLACK);
        // Only onItemSwipeMoving does any work; the start, clear and swiped callbacks are left
        // empty.
        OnItemSwipeListener onItemSwipeListener= new OnItemSwipeListener() {
            @Override
            public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos) {


            }

            @Override
            public void clearView(RecyclerView.ViewHolder viewHolder, int pos) {
            }

            @Override
            public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos) {
            }

            @Override
            public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {
                // While a row is being swiped, each move callback fills the canvas behind it with
                // app_swipe_color.
                canvas.drawColor(ContextCompat.getColor(context,R.color.app_swipe_color));
                canvas.drawText("",0,40,paint);
            }
        };
        mAdapter.setNewData(list);
        // The callback routes ItemTouchHelper drag and swipe events into the adapter, and the
        // helper must be attached to rvView before gestures on it are recognised.
        mItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter);
        mItemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
        mItemTouchHelper.attachToRecyclerView(mBinding.rvView);
        // START|END lets a row be swiped in either horizontal direction.
        mItemDragAndSwipeCallback.setSwipeMoveFlags(ItemTouchHelper.START|ItemTouchHelper.END);
        mAdapter.enableSwipeItem();
        mAdapter.setOnItemSwipeListener(onItemSwipeListener);
        // Dragging uses the same touch helper that handles swipes, so both gestures go through one
        // attached helper.
        mAdapter.enableDragItem(mItemTouchHelper);
        mAdapter.setOnItemDragListener(listener);
        // The header inflated by getHadeView is shown above the data rows and is added before the
        // adapter is set on rvView.
        mAdapter.addHeaderView(getHadeView());

        mBinding.rvView.setAdapter(mAdapter);

    }
    /**
     * 头部view
     * @return
     */
    private View getHadeView() {
        // Inflated with no parent, then bound so that mHeadBinding gives typed access to the
        // header's views.
        View view= View.inflate(context, R.layout.recyclerview_add_standards_view_head,null);
        mHeadBinding= DataBindingUtil.bind(view);
        return view;
    }
    /**
     *@Method
     *@Description    底部添加view
     **/
    private View getFooterView() {
        // Same pattern as the header: inflate without a parent and keep the binding in
        // mFooterBinding.
        View view= View.inflate(context, R.layout.recyclerview_add_standards_view_item,null);
        mFooterBinding= DataBindingUtil.bind(view);
        return view;
    }




}
