/*
 * Drag-to-reorder rules for an image RecyclerView on the publish side. ItemTouchHelper asks
 * getMovementFlags which rows can be lifted and calls onMove for each drag step; accepted moves go
 * to the ItemTouchAdapter passed to the constructor. A long press starts a drag, and swiping is
 * off. Unlike ChooseImageTouchCallback, the last row is fixed at every item count. Non-grid
 * layouts allow only left and right drags.
 */
package com.pelmevex.app130937.newforum.callback;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ChooseImageTouchCallbackForPublish extends ItemTouchHelper.Callback {

    /**
     * Receives every accepted move; a null here throws NullPointerException on the first accepted
     * drag step.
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

    public ChooseImageTouchCallbackForPublish(ItemTouchAdapter itemTouchAdapter) {
        this.itemTouchAdapter = itemTouchAdapter;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The last row never moves, whatever the count: with 3 items, position 2 gets no flags,
        // and with a single item no row can be dragged.
        if (viewHolder.getAdapterPosition() == recyclerView.getAdapter().getItemCount() - 1) {
            return makeMovementFlags(0, 0);
        } else if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            // Grids allow all four drag directions; the 0 second argument gives no swipe
            // directions.
            return makeMovementFlags(ItemTouchHelper.DOWN | ItemTouchHelper.UP | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        } else {
            // Non-grid layouts get only horizontal drag directions here, where
            // ChooseImageTouchCallback uses up and down.
            return makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        }
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // Combined with zero swipe flags, no row responds to a swipe.
        return false;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // A long press on any row with drag flags starts the drag.
        return true;
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Swipe-state drawing is skipped; drags are drawn by the default implementation.
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }

    }

    @Override
    public boolean onMove(RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
        int fromPosition = source.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        // Refusing the last row as a source mirrors getMovementFlags; returning false tells the
        // helper that nothing moved.
        if (fromPosition == recyclerView.getAdapter().getItemCount() - 1) {
            return false;
        }
        // Refusing it as a target keeps the last slot for that row: with 4 items, any move to
        // position 3 is rejected.
        if (toPosition == recyclerView.getAdapter().getItemCount() - 1) {
            return false;
        }
        // Positions go to the adapter unchanged, and returning true lets the helper treat the item
        // as moved.
        itemTouchAdapter.onMove(fromPosition, toPosition, source);
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // The raw adapter position is forwarded without any offset.
        int position = viewHolder.getAdapterPosition();
        itemTouchAdapter.onSwiped(position);
    }

    /**
     * Returns this so the call can be chained.
     */
    public ChooseImageTouchCallbackForPublish setOnDragListener(OnDragListener onDragListener) {
        this.onDragListener = onDragListener;
        return this;
    }


    public interface OnDragListener {
        void onStartDrag(int position, RecyclerView.ViewHolder viewHolder);

        void onFinishDrag(int position, RecyclerView.ViewHolder viewHolder);
    }

    /**
     * 适配器与itemtouchhelper交互
     */
    public interface ItemTouchAdapter {
        /**
         * Called once per accepted drag step with source position, target position and the dragged
         * holder.
         */
        void onMove(int fromPosition, int toPosition, RecyclerView.ViewHolder source);

        void onSwiped(int position);

        void onStartDrag(int position, RecyclerView.ViewHolder viewHolder);

        void onFinishDrag(int position, RecyclerView.ViewHolder viewHolder);
    }
}
