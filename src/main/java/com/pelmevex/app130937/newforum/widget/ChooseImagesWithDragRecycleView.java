/*
 * Shows a module's pictures in a three-column grid of 100 dp cells and lets the user drag them to
 * reorder. dealWithData points the view at the module's own attaches list and sets a maximum
 * count. The adapter reads that list directly, and the ItemTouchHelper moves entries in it, so the
 * new order lands in the ForumItemEntity without being copied back. dealWithData must run before
 * anything shows, because maxCount starts at 0 and the grid has no cells until then.
 */
package com.pelmevex.app130937.newforum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.entity.common.CommonAttachEntity;
import com.cyrofen.base.entity.forum.newforum.ForumItemEntity;
import com.wangjing.utilslibrary.DensityUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import image.ImageLoader;

/**
 * The pictures of a text-and-image module in a grid of three; dragging one reorders the module's
 * attaches list itself.
 */
public class ChooseImagesWithDragRecycleView extends RecyclerView {
    private static final int COLUMNS = 3;
    /**
     * Replaced by dealWithData with the module's own list; until then it is an empty list.
     */
    private List<CommonAttachEntity> attaches = new ArrayList<>();
    /**
     * Zero until dealWithData sets it, which keeps the grid empty.
     */
    private int maxCount;

    public ChooseImagesWithDragRecycleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, COLUMNS));
        setAdapter(new Adapter<ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The cell height is fixed at 100 dp while the width fills the column.
                int size = DensityUtil.dip2px(parent.getContext(), 100);
                image.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                return new ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                ImageLoader.loadImage((ImageView) holder.itemView, attaches.get(position).getUrl());
            }

            @Override
            public int getItemCount() {
                // Pictures past maxCount stay in the list but get no cell. For example, with 5
                // attaches and maxCount 3, only the first 3 show.
                return Math.min(attaches.size(), maxCount);
            }
        });
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull ViewHolder from, @NonNull ViewHolder to) {
                // Removing and then inserting moves one picture and shifts the rest. For example,
                // dragging from 0 to 2 on [A, B, C] gives [B, C, A].
                attaches.add(to.getAdapterPosition(), attaches.remove(from.getAdapterPosition()));
                // The positions are read before notifyItemMoved runs, so they are still the
                // pre-move positions and match the list change just made.
                getAdapter().notifyItemMoved(from.getAdapterPosition(), to.getAdapterPosition());
                return true;
            }

            @Override
            public void onSwiped(@NonNull ViewHolder viewHolder, int direction) {
            }
        }).attachToRecyclerView(this);
    }

    /** Shows the module's pictures, at most maxCount of them. */
    public void dealWithData(ForumItemEntity item, int maxCount) {
        if (item.attaches == null) {
            // A null list is replaced on the item itself, so later drags go to a list that the
            // item holds.
            item.attaches = new ArrayList<>();
        }
        this.attaches = item.attaches;
        this.maxCount = maxCount;
        // The adapter is reached through getAdapter because it is an anonymous class with no
        // field.
        getAdapter().notifyDataSetChanged();
    }
}
