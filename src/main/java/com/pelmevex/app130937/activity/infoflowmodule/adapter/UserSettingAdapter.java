/*
 * Shows the user-centre settings entries in a RecyclerView, one item_user_setting row each.
 * setData turns every incoming item into a fastjson JSONObject and keeps them in the adapter's own
 * list. onBindViewHolder reads the title, desc, direct and need_login keys from each item. A tap
 * is dropped when ClickUtil reports a fast double click; otherwise JumpUtil opens the direct value
 * with the need_login flag.
 */
package com.pelmevex.app130937.activity.infoflowmodule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app130937.R;
import com.wangjing.utilslibrary.ClickUtil;

import java.util.ArrayList;
import java.util.List;

import lib.base.core.util.JumpUtil;

/**
 * The entries of the user centre's settings module: one row per item of the module's config
 * (its title and description); a tap opens the item's direct link.
 */
public class UserSettingAdapter extends RecyclerView.Adapter<UserSettingAdapter.ItemHolder> {
    private final Context context;
    private final List<JSONObject> items = new ArrayList<>();

    public UserSettingAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<Object> data) {
        items.clear();
        if (data != null) {
            for (Object item : data) {
                // Items that are already a JSONObject are kept as they are; any other bean is
                // converted through JSON.toJSON before the cast.
                items.add(item instanceof JSONObject ? (JSONObject) item : (JSONObject) JSON.toJSON(item));
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_user_setting, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        // Final so the click listener below captures this row's item; a recycled holder gets a new
        // listener on its next bind, which replaces the old one.
        final JSONObject item = items.get(position);
        holder.titleView.setText(item.getString("title"));
        holder.descView.setText(item.getString("desc"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                JumpUtil.jump(context, item.getString("direct"), item.getString("need_login"));
            }
        });
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final TextView titleView;
        final TextView descView;

        ItemHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            descView = itemView.findViewById(R.id.tv_desc);
        }
    }
}
