/*
 * Holds one search's places together with its keyword. setData replaces both at once, so the
 * highlighting always matches the rows shown. onBindViewHolder colours the first match of the
 * keyword in each name. A tap reports only the row's adapter position, so the screen reads the
 * place from getDataList.
 */
package com.pelmevex.app130937.activity.Chat.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.entity.PoisEntity;
import com.pelmevex.app130937.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The places a map search found: each row shows the place's name, with the searched keyword
 * coloured in it, and its address; a tap tells the listener the row's position.
 */
public class MapSeachAdapter extends RecyclerView.Adapter<MapSeachAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final Context context;
    private final List<PoisEntity> dataList = new ArrayList<>();
    /**
     * Never null: setData turns a null keyword into "", which lets onBindViewHolder call isEmpty
     * safely.
     */
    private String keyword = "";
    private OnItemClickListener listener;

    public MapSeachAdapter(Context context) {
        this.context = context;
    }

    /** Shows the places found for keyword in place of the ones shown before. */
    public void setData(List<PoisEntity> pois, String keyword) {
        dataList.clear();
        // pois must not be null, because ArrayList.addAll throws on a null collection.
        dataList.addAll(pois);
        this.keyword = keyword == null ? "" : keyword;
        notifyDataSetChanged();
    }

    public void clearData() {
        dataList.clear();
        notifyDataSetChanged();
    }

    public List<PoisEntity> getDataList() {
        // Returns the live list, not a copy; changes made through it are not notified.
        return dataList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_baidumap_address_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        PoisEntity poi = dataList.get(position);
        String name = poi.getName() == null ? "" : poi.getName();
        SpannableString shown = new SpannableString(name);
        // Only the first, case-sensitive match is coloured. For example, keyword "park" in "City
        // park park" gives at = 5 and colours chars 5 to 9. An empty keyword colours nothing.
        int at = keyword.isEmpty() ? -1 : name.indexOf(keyword);
        if (at >= 0) {
            shown.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_15bfff)), at, at + keyword.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // A new SpannableString on each bind keeps a recycled row from showing an old highlight.
        holder.name.setText(shown);
        holder.address.setText(poi.getAddr());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at tap time, so it reflects changes made after binding.
                    // It can be RecyclerView.NO_POSITION (-1) while the row is being removed.
                    listener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView address;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.poi_info);
            address = view.findViewById(R.id.poi_location);
        }
    }
}
