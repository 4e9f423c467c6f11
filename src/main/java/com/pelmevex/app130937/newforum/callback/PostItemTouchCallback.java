/*
 * Drag-to-reorder rules for a RecyclerView of post items. ItemTouchHelper asks getMovementFlags
 * which rows may be lifted and calls onMove for each drag step, which forwards accepted moves to
 * the ItemTouchAdapter. The first row, position 0, is fixed: it cannot be dragged, and nothing can
 * be dropped onto it. A long press starts a drag and swiping is off; grids allow four directions,
 * other layouts vertical drags only. A list of ForumItemEntity is kept alongside the adapter from
 * the constructor.
 */
package com.pelmevex.app130937.newforum.callback;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.entity.forum.newforum.ForumItemEntity;

import java.util.List;

public class PostItemTouchCallback extends ItemTouchHelper.Callback {

    /**
     * Receives every accepted move; a null here throws NullPointerException on the first allowed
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

    /**
     * The list passed to the constructor, stored by reference rather than copied.
     */
    private List<ForumItemEntity> list;

    public PostItemTouchCallback(ItemTouchAdapter itemTouchAdapter, List<ForumItemEntity> list) {
        this.itemTouchAdapter = itemTouchAdapter;
        this.list = list;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Row 0 gets no flags, so a long press on it starts nothing; any other row, such as
        // position 1, can be dragged.
        if (viewHolder.getAdapterPosition() == 0) {
            return makeMovementFlags(0, 0);
        } else if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            // Grids allow all four directions, and the 0 argument gives no swipe directions.
            return makeMovementFlags(ItemTouchHelper.DOWN | ItemTouchHelper.UP | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        } else {
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        }
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // With swipe flags also zero, no row reacts to a swipe.
        return false;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Unlike the image callbacks, the swipe state is not filtered out here; every state uses
        // the default drawing.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
        int fromPosition = source.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        // Example: a move from 2 to 1 is passed on, but a move from 1 to 0 returns false, so the
        // first row keeps its place.
        if (fromPosition == 0 || toPosition == 0) {
            return false;
        }

        // Positions are passed unshifted, so they still count the fixed first row.
        itemTouchAdapter.onMove(fromPosition, toPosition, source);
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        // The position is lowered by one before it reaches the adapter: adapter position 3 arrives
        // as 2, and position 0 would arrive as -1.
        itemTouchAdapter.onSwiped(position - 1);
    }

    /**
     * Returns this so the setter can be chained after the constructor.
     */
    public PostItemTouchCallback setOnDragListener(OnDragListener onDragListener) {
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
         * Called per accepted drag step with positions that include the fixed first row.
         */
        void onMove(int fromPosition, int toPosition, RecyclerView.ViewHolder source);

        void onSwiped(int position);

        void onStartDrag(int position, RecyclerView.ViewHolder viewHolder);

        void onFinishDrag(int position, RecyclerView.ViewHolder viewHolder);
    }
}
