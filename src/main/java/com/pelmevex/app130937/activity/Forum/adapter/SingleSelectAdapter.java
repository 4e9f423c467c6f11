/*
 * Shows a list of MultiLevelEntity options as rows inflated through the ItemSelectTypeBinding view
 * binding. The adapter only reports taps: the owner sets an OnItemClickListener2 and looks up the
 * chosen option in items by the position it receives. The items list is the one passed in,
 * assigned without a copy, so any change to it must be followed by a notify call.
 */
package com.pelmevex.app130937.activity.Forum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.entity.forum.MultiLevelEntity;
import com.pelmevex.app130937.databinding.ItemSelectTypeBinding;

import java.util.List;

/**
 * Rows of one select field's options (SingleSelectActivity): each row shows the option's content,
 * and a tap hands the row's position to the listener.
 */
public class SingleSelectAdapter extends RecyclerView.Adapter<SingleSelectAdapter.ViewHolder> {
    public final Context context;
    public final List<MultiLevelEntity> items;
    /**
     * Null until setOnItemClickListener is called. Taps made before then do nothing.
     */
    public OnItemClickListener2 onItemClickListener;

    public SingleSelectAdapter(Context context, List<MultiLevelEntity> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemSelectTypeBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        holder.binding.tvContent.setText(items.get(position).getContent());
        // A new listener is set on each bind, and it reads the position at tap time, so the
        // position stays right after rows move. getAdapterPosition can return -1 (NO_POSITION)
        // while the row is being removed; that value is passed on unchanged, so the listener must
        // accept it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the generated view references for the row, here tvContent.
         */
        public final ItemSelectTypeBinding binding;

        public ViewHolder(ItemSelectTypeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnItemClickListener2 {
        void onItemClick(View view, int position);
    }
}
