/*
 * Inflates one ItemPaiCustomFragmentNewAdapterBinding per row and writes the string at that row's
 * index into its textView. The row count is the size of items, which starts empty; no method here
 * adds to it.
 */
package com.pelmevex.app130937.fragment.pai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app130937.databinding.ItemPaiCustomFragmentNewAdapterBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of the custom Pai page (PaiCustomFragment_New): one text row a item, on
 * item_pai_custom_fragment_new_adapter. The page hands it nothing but its context, so it lists
 * none.
 */
public class PaiCustomFragment_New_Adapter extends RecyclerView.Adapter<PaiCustomFragment_New_Adapter.ViewHolder> {

    private final Context context;
    /**
     * Owned by the adapter and read by both getItemCount and onBindViewHolder, so any code that
     * changes it must also notify the adapter, or the counts and the bound rows drift apart.
     */
    private final List<String> items = new ArrayList<>();

    public PaiCustomFragment_New_Adapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemPaiCustomFragmentNewAdapterBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.textView.setText(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the binding so that each bind reaches textView directly, without a view lookup every
     * time a row is recycled.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemPaiCustomFragmentNewAdapterBinding binding;

        ViewHolder(ItemPaiCustomFragmentNewAdapterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
