/*
 * Shows one row per category, with the category's name in its tv_name view. Each row reports its
 * tap, with the row's current adapter position, to the single listener set through
 * setOnItemClickListener. The adapter reads the list it was given and does not copy it.
 */
package com.pelmevex.app130937.classify.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.classify.entity.CategoryDetailEntity;

import java.util.List;

/** The child categories of a classify category, one row each by name; a tap goes to the listener. */
public class ClassifyChildAdapter extends RecyclerView.Adapter<ClassifyChildAdapter.ChildViewHolder> {

    private final Context context;
    private final List<CategoryDetailEntity> categories;
    /**
     * May stay null, in which case taps do nothing.
     */
    private OnItemClickListener listener;

    public ClassifyChildAdapter(Context context, List<CategoryDetailEntity> categories) {
        this.context = context;
        this.categories = categories;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ChildViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChildViewHolder(LayoutInflater.from(context).inflate(R.layout.item_classify_child, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ChildViewHolder holder, int position) {
        holder.name.setText(categories.get(position).getName());
        // A new click listener is set on each bind, replacing the one from the holder's previous
        // row.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read at tap time, not the position bound, so rows that moved
                // since binding report where they are now. A row already removed gives
                // RecyclerView.NO_POSITION (-1).
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never called for it.
        return categories == null ? 0 : categories.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    static class ChildViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ChildViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
        }
    }
}
