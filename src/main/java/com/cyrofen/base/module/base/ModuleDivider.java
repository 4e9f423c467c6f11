package com.cyrofen.base.module.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.base.module.QfModuleAdapter;

import java.util.List;

/**
 * Separates the modules of a module list: below the last row of a module whose line setting is
 * not 0 it leaves a gap and paints it, a hairline for line 1 and a 10dp band for any other value.
 * The list of module adapters is read live, so modules added later are separated too.
 */
public class ModuleDivider extends RecyclerView.ItemDecoration {

    private final List<QfModuleAdapter> adapters;
    private final Paint paint = new Paint();
    private final int bandHeight;

    public ModuleDivider(Context context, List<QfModuleAdapter> adapters) {
        this.adapters = adapters;
        paint.setColor(ContextCompat.getColor(context, R.color.color_f2f2f2));
        bandHeight = (int) (context.getResources().getDisplayMetrics().density * 10);
    }

    /** The gap below the row at this position of the whole list, 0 when it ends no lined module. */
    private int gapBelow(int position) {
        if (position < 0 || adapters == null) {
            return 0;
        }
        int end = 0;
        for (QfModuleAdapter adapter : adapters) {
            end += adapter.getItemCount();
            if (position < end) {
                if (position != end - 1 || adapter.getLine() == 0) {
                    return 0;
                }
                return adapter.getLine() == 1 ? 1 : bandHeight;
            }
        }
        return 0;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, gapBelow(parent.getChildAdapterPosition(view)));
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int gap = gapBelow(parent.getChildAdapterPosition(child));
            if (gap > 0) {
                int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + gap, paint);
            }
        }
    }
}
