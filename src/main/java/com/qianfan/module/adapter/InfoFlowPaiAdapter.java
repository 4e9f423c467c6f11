/*
 * A module adapter that shows one pai entity as a single row in a vlayout delegate list.
 * `onCreateViewHolder` inflates the row layout. `onBindViewHolder` fills the name, text, picture
 * count and like/reply counts from the entity given at construction, and sets a click that opens
 * the detail screen. The entity never changes, so every bind shows the same pai.
 */
package com.qianfan.module.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Pai.PaiDetailActivity;
import com.pelmevex.app130937.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app130937.base.module.QfModuleAdapter;
import com.pelmevex.app130937.entity.infoflowmodule.InfoFlowPaiEntity;

/**
 * A pai in a module feed (module type 121): its author, text, number of pictures and counts; a tap
 * opens the pai with its replies.
 */
public class InfoFlowPaiAdapter extends QfModuleAdapter<InfoFlowPaiEntity, RecyclerView.ViewHolder> {
    /** The module's line setting, as its delegate copies it. */
    public int rangeLine;
    /**
     * Used to inflate the row, format the count strings and start the detail activity.
     */
    private final Context context;
    private final InfoFlowPaiEntity entity;
    private final FragmentManager fragmentManager;
    private final BaseQfDelegateAdapter delegate;
    /**
     * One helper is created per adapter and returned on every call.
     */
    private final LayoutHelper layoutHelper = new LinearLayoutHelper();

    public InfoFlowPaiAdapter(Context context, InfoFlowPaiEntity entity, FragmentManager fragmentManager, BaseQfDelegateAdapter delegate) {
        this.context = context;
        this.entity = entity;
        this.fragmentManager = fragmentManager;
        this.delegate = delegate;
    }

    @Override
    public InfoFlowPaiEntity getEntity() {
        return entity;
    }

    @Override
    public LayoutHelper getLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        // The module always has exactly one row.
        return 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // `RecyclerView.ViewHolder` is abstract, so an empty anonymous subclass wraps the view.
        // The child views are looked up again on each bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_info_flow_pai, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, int offsetTotal) {
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.tv_name)).setText(entity.getUser() == null ? "" : entity.getUser().getUsername());
        ((TextView) row.findViewById(R.id.tv_content)).setText(entity.getContent());
        TextView pictures = row.findViewById(R.id.tv_pictures);
        // Null attachments count as 0. The picture line is shown only when there is at least one,
        // for example "3" for three attachments.
        int count = entity.getAttaches() == null ? 0 : entity.getAttaches().size();
        pictures.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        // The text is set even while the line is hidden, so it is ready if visibility changes.
        pictures.setText(context.getString(R.string.pai_detail_pictures, count));
        ((TextView) row.findViewById(R.id.tv_counts)).setText(
                context.getString(R.string.pai_detail_counts, entity.getLike_num(), entity.getReply_num()));
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PaiDetailActivity.class);
                // The pai id is passed as a string under the key "id".
                intent.putExtra("id", "" + entity.getId());
                context.startActivity(intent);
            }
        });
    }
}
