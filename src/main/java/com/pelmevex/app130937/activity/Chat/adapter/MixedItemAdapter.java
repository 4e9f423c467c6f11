/*
 * Gives the shared text-list adapter the text and tap action for each further entry of a mixed
 * push. The screen attaches ItemDivider separately as the list's decoration.
 */
package com.pelmevex.app130937.activity.Chat.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.entity.chat.ServicePushMixedEntity;
import com.pelmevex.app130937.util.AppNavigator;

/** The further entries of a mixed service push: each its title, a tap opens its link. */
public class MixedItemAdapter extends TextListAdapter<ServicePushMixedEntity> {

    public MixedItemAdapter(Context context) {
        super(context);
    }

    @Override
    protected String textOf(ServicePushMixedEntity item) {
        return item.getTitle();
    }

    @Override
    protected void onItemClick(ServicePushMixedEntity item) {
        // Opens the entry's direct link through AppNavigator.openUrlWithLogin.
        AppNavigator.openUrlWithLogin(context, item.getDirect(), false);
    }

    /** A 1px grey line between the entries. */
    public static class ItemDivider extends RecyclerView.ItemDecoration {
        private final Paint paint = new Paint();

        public ItemDivider(Context context) {
            paint.setColor(Color.parseColor("#EEEEEE"));
        }

        @Override
        public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Starting at child 1 leaves no line above the first visible entry. Each line fills
            // the 1px strip just above a child's top, between the list's side paddings. No offsets
            // are reserved, so 3 visible entries get 2 lines over existing pixels.
            for (int i = 1; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                canvas.drawRect(parent.getPaddingLeft(), child.getTop() - 1, parent.getWidth() - parent.getPaddingRight(), child.getTop(), paint);
            }
        }
    }
}
