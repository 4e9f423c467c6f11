package com.pelmevex.app130937.wedgit.camera.filter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** A row for a SingleLoopAdapter: it lays its items out across and starts in the loop's middle. */
public class SingleLoopWrapContentRecyclerView extends RecyclerView {

    public SingleLoopWrapContentRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof SingleLoopAdapter && ((SingleLoopAdapter) adapter).getRealItemCount() > 0) {
            scrollToPosition(((SingleLoopAdapter) adapter).loopPositionOf(0));
        }
    }
}
