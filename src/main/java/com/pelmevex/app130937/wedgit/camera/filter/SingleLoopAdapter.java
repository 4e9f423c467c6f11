package com.pelmevex.app130937.wedgit.camera.filter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that goes round: its real items repeat without end, each place bound with the real
 * item it shows (loopPosition % real count).
 */
public abstract class SingleLoopAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract int getRealItemCount();

    public abstract void onBindItem(@NonNull VH holder, int realPosition, int loopPosition);

    @Override
    public int getItemCount() {
        return getRealItemCount() == 0 ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        onBindItem(holder, position % getRealItemCount(), position);
    }

    /** A place in the middle of the loop showing real item realPosition, so the list scrolls both ways. */
    public int loopPositionOf(int realPosition) {
        int middle = Integer.MAX_VALUE / 2;
        return middle - middle % getRealItemCount() + realPosition;
    }
}
