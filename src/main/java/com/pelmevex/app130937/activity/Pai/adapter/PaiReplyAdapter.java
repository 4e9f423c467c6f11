/*
 * Adapts one reply entity as a single-row module of a vlayout reply list. The holder finds the
 * name and content views once, and each bind fills them from the entity. A reply addressed to
 * someone gets a prefix naming that user before its text.
 */
package com.pelmevex.app130937.activity.Pai.adapter;

import android.content.Context;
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
import com.pelmevex.app130937.base.module.QfModuleAdapter;
import com.pelmevex.app130937.entity.pai.newpai.PaiReplyEntity;

/**
 * One reply in a pai's reply list (module type 123): who wrote it, whom it answers, and its text.
 */
public class PaiReplyAdapter extends QfModuleAdapter<PaiReplyEntity, PaiReplyAdapter.ReplyViewHolder> {
    private final Context context;
    private final FragmentManager fragmentManager;
    private final PaiReplyEntity entity;
    private final int type;
    private final int sourceId;
    private final LayoutHelper layoutHelper = new LinearLayoutHelper();

    public PaiReplyAdapter(Context context, FragmentManager fragmentManager, PaiReplyEntity entity, int type, int sourceId) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.entity = entity;
        this.type = type;
        this.sourceId = sourceId;
    }

    @Override
    public PaiReplyEntity getEntity() {
        return entity;
    }

    @Override
    public LayoutHelper getLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row of this module reports the same fixed type, not one derived from the entity.
        return 1019;
    }

    @NonNull
    @Override
    public ReplyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder is built the same way for any viewType, since this module only ever reports
        // one.
        return new ReplyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pai_reply, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ReplyViewHolder holder, int position, int offsetTotal) {
        // A reply with no user shows an empty name rather than failing on the lookup.
        String name = entity.getUser() == null ? "" : entity.getUser().getUsername();
        holder.name.setText(name);
        String content = entity.getContent();
        if (entity.getTo_user() != null) {
            // The prefix is the pai_reply_to string formatted with the addressee's username: for
            // to_user Ann and content "ok", the text is that prefix with Ann followed by "ok".
            content = context.getString(R.string.pai_reply_to, entity.getTo_user().getUsername()) + content;
        }
        holder.content.setText(content);
    }

    static class ReplyViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView content;

        ReplyViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            content = itemView.findViewById(R.id.tv_content);
        }
    }
}
