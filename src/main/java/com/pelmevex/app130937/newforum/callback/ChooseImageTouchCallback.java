/*
 * Drag-to-reorder rules for a RecyclerView of chosen images. ItemTouchHelper calls
 * getMovementFlags to decide which rows can be picked up, then calls onMove for each drag step.
 * This callback passes accepted moves on to the ItemTouchAdapter given to the constructor. A long
 * press starts a drag, and swiping is turned off. While the list holds fewer than 9 items, its
 * last row stays fixed: it gets no drag flags, and onMove refuses to move it or to drop anything
 * onto it.
 */
package com.pelmevex.app130937.newforum.callback;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ChooseImageTouchCallback extends ItemTouchHelper.Callback {

    /**
     * Receives every accepted move and is set only by the constructor, so a null here throws
     * NullPointerException on the first accepted drag step.
     */
    private ItemTouchAdapter itemTouchAdapter;

    /**
     * 拖拽监听
     */
    private OnDragListener onDragListener;

    /**
     * 背景图
     */
    private Drawable background = null;

    /**
     * 背景颜色
     */
    private int bkcolor = Color.WHITE;

    public ChooseImageTouchCallback(ItemTouchAdapter itemTouchAdapter) {
        this.itemTouchAdapter = itemTouchAdapter;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Example: with 5 items, the row at position 4 gets no flags and cannot be lifted; once
        // the count reaches 9, the last row is treated like the others. getAdapter() must be
        // non-null here.
        if (viewHolder.getAdapterPosition() == recyclerView.getAdapter().getItemCount() - 1 && recyclerView.getAdapter().getItemCount() < 9) {
            return makeMovementFlags(0, 0);
        } else if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            // Grid cells can move sideways as well as up and down, so all four drag directions are
            // allowed; the second argument, 0, gives no swipe directions.
            return makeMovementFlags(ItemTouchHelper.DOWN | ItemTouchHelper.UP | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        } else {
            // Non-grid layouts accept only vertical drags.
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        }
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // Together with the zero swipe flags above, no row reacts to a swipe gesture.
        return false;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // A long press on any row with nonzero drag flags starts the drag without the caller
        // having to call startDrag.
        return true;
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Drawing in the swipe state is skipped, so a swiped row would not be moved on screen;
        // drag and idle states get the default translation.
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }

    }

    @Override
    public boolean onMove(RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
        int fromPosition = source.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        // The same fixed-last-row rule as getMovementFlags, applied to the source; returning false
        // tells ItemTouchHelper that nothing moved.
        if (fromPosition == recyclerView.getAdapter().getItemCount() - 1 && recyclerView.getAdapter().getItemCount() < 9) {
            return false;
        }
        // Also refuse drops onto that fixed last row: with 5 items, no move to position 4 is
        // accepted.
        if (toPosition == recyclerView.getAdapter().getItemCount() - 1 && recyclerView.getAdapter().getItemCount() < 9) {
            return false;
        }
        // The adapter receives both adapter positions plus the dragged holder; returning true
        // tells the helper that the item now sits at the target.
        itemTouchAdapter.onMove(fromPosition, toPosition, source);
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // The raw adapter position is passed on unchanged, whereas PostItemTouchCallback subtracts
        // one.
        int position = viewHolder.getAdapterPosition();
        itemTouchAdapter.onSwiped(position);
    }

    /**
     * Returns this so the setter can be chained after the constructor.
     */
    public ChooseImageTouchCallback setOnDragListener(OnDragListener onDragListener) {
        this.onDragListener = onDragListener;
        return this;
    }


    /**
     * Hooks for the start and end of a drag, keyed by row position and its holder.
     */
    public interface OnDragListener {
        void onStartDrag(int position, RecyclerView.ViewHolder viewHolder);

        void onFinishDrag(int position, RecyclerView.ViewHolder viewHolder);
    }

    /**
     * 适配器与itemtouchhelper交互
     */
    public interface ItemTouchAdapter {
        /**
         * Called once per accepted drag step, after both fixed-row checks in onMove have passed.
         */
        void onMove(int fromPosition, int toPosition, RecyclerView.ViewHolder source);

        void onSwiped(int position);

        void onStartDrag(int position, RecyclerView.ViewHolder viewHolder);

        void onFinishDrag(int position, RecyclerView.ViewHolder viewHolder);
    }
}
