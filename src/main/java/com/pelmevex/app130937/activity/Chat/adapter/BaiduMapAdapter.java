/*
 * Shows a list of PoisEntity places, each with a name, an address and a check icon. Tapping a row
 * runs selectPosition, which leaves exactly that entry flagged as selected and redraws the list,
 * then reports the position to the optional OnItemClickListener2. The check state lives in the
 * entities' hasSelected flags, so the adapter shares it with whoever owns the list.
 */
package com.pelmevex.app130937.activity.Chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app130937.R;
import com.cyrofen.base.entity.PoisEntity;
import com.wangjing.utilslibrary.LogUtil;

import java.util.List;

public class BaiduMapAdapter extends RecyclerView.Adapter<BaiduMapAdapter.BaiduMapViewHolder> {
    public LayoutInflater inflater;
    public Context context;
    /**
     * Backing list, stored as given rather than copied; the one-argument constructor leaves it
     * null, so addPois, clearPois and getItemCount need the two-argument constructor.
     */
    public List<PoisEntity> pois;

    public BaiduMapAdapter.OnItemClickListener2 listener;

    public void setListener(BaiduMapAdapter.OnItemClickListener2 listener) {
        this.listener = listener;
    }

    public BaiduMapAdapter(Context context) {
        this.context  = context;
        inflater = LayoutInflater.from(context);
    }

    public BaiduMapAdapter(Context context,List<PoisEntity> pois) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.pois = pois;
    }

    @Override
    public BaiduMapViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_baidumap_address_detail, parent, false);
        return new BaiduMapViewHolder(view);
    }

    public void addPois(List<PoisEntity> pois) {
        // The old size marks where the new rows start, and pois.size() below is the argument's
        // size because the parameter shadows the field: with 5 existing and 3 added, rows 5 to 7
        // are announced as inserted.
        int sizeStart = this.pois.size();
        this.pois.addAll(pois);  //加載進來的數據
        notifyItemRangeInserted(sizeStart,pois.size());
        LogUtil.e("baiduMapAdapter","addLocationData; DataSize ===>" +this.pois.size() + "; locationListSize===>" + this.pois.size());
    }

    public void clearPois() {
        this.pois.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaiduMapAdapter.BaiduMapViewHolder holder, final int position) {
        try {
            PoisEntity data = pois.get(position);

            // Concatenating with "" turns a null name or address into the text "null" rather than
            // passing null to setText.
            holder.location_name.setText("" + data.getName());
            holder.location_detail.setText("" + data.getAddr());

            if (data.isHasSelected()) {
                holder.ic_choose.setVisibility(View.VISIBLE);
            } else {
                holder.ic_choose.setVisibility(View.INVISIBLE);
            }

            holder.itemRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the position captured at bind time, selecting that entry first and then
                    // notifying the listener.
                    selectPosition(position);
                    if (listener != null) {
                        listener.onItemSelected(position);
                    }
                }
            });
        } catch (Exception e) {

        }
     }

    @Override
    public int getItemCount() {
        return pois.size();
    }

    public static class BaiduMapViewHolder extends RecyclerView.ViewHolder {
        public View itemRoot;
        @BindView(R.id.poi_location)
        TextView location_detail;
        @BindView(R.id.poi_info)
        TextView location_name;
        @BindView(R.id.ic_choose)
        ImageView ic_choose;

        public BaiduMapViewHolder(View view) {
            super(view);
            itemRoot = view;
            ButterKnife.bind(this, view);
        }
    }

    public final synchronized void selectPosition(int position) {
        try {
            for (PoisEntity poi : pois) {
                poi.setHasSelected(false);
            }
            // Clearing every flag first leaves a single selected entry; an out-of-range position
            // throws here and is caught, leaving nothing selected and no refresh posted.
            pois.get(position).setHasSelected(true);
            notifyDataSetChanged();
        } catch (Exception e) {

        }

    }

    public interface OnItemClickListener2 {
        public void onItemSelected(int position);
    }
}
