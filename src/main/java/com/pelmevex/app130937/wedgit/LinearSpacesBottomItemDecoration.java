/*
 * Sets item offsets only. Every row gets space below it, and when top is true the first adapter
 * item also gets the same space above it, so the rows are evenly spaced.
 */
package com.pelmevex.app130937.wedgit;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Space below each row of a vertical list; with top, also above the first row. */
public class LinearSpacesBottomItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final boolean top;

    public LinearSpacesBottomItemDecoration(int space, boolean top) {
        this.space = space;
        this.top = top;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.bottom = space;
        // Uses the adapter position, so the top gap goes only to item 0 and not to whichever row
        // is first on screen.
        if (top && parent.getChildAdapterPosition(view) == 0) {
            outRect.top = space;
        }
    }
}
