/*
 * Gives a RecyclerView the standard DefaultItemAnimator for add, remove, move and change
 * animations.
 */
package com.pelmevex.app130937.activity.Chat;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewUtil {
    public static void setDefaultAnimator(RecyclerView recyclerView) {
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }
}
