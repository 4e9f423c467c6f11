/*
 * Lists the signed-in user's browsing history in a RecyclerView. init inflates the view binding,
 * loads every entry for the current uid from ViewHistoryManager once, and binds an anonymous
 * adapter over that list. Each row uses the platform's two-line item to show the entry's content
 * and a reply count. A tap passes the entry's type and side id to AppNavigator.openByType. The
 * list is read only in init, so entries recorded later appear only after the screen is opened
 * again.
 */
package com.pelmevex.app130937.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.databinding.ViewhistoryFragmentBinding;
import com.pelmevex.app130937.util.AppNavigator;
import com.wangjing.dbhelper.model.ViewHistoryItemEntity;

import java.util.List;

import account.UserSession;
import history.ViewHistoryManager;

/**
 * The user's browsing history, opened from ContentInteractionActivity: what the signed-in user read
 * (the threads SystemPostActivity records), the last read first; a row opens what it names.
 */
public class ViewHistoryActivity extends BaseActivity {

    public ViewhistoryFragmentBinding binding;
    public List<ViewHistoryItemEntity> history;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        binding = ViewhistoryFragmentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(R.string.my_view_history_title);
        // Queried once here. The adapter reads this list directly, and nothing in this class
        // reloads it while the screen is open.
        history = ViewHistoryManager.getInstance().queryAll(UserSession.getInstance().getUid());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
                // An empty anonymous subclass, since RecyclerView.ViewHolder is abstract; the
                // row's views are reached through itemView.
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                final ViewHistoryItemEntity item = history.get(position);
                ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(item.getContent());
                ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(getString(R.string.my_view_history_replies, item.getNum_replay()));
                // Only the type and side id come from the entry; the other arguments are fixed at
                // 0 and empty strings.
                holder.itemView.setOnClickListener(v -> AppNavigator.openByType(mContext, item.getType(), item.getSide_id(), 0, "", ""));
            }

            @Override
            public int getItemCount() {
                // One row per history entry; an empty history gives an empty list.
                return history.size();
            }
        });
    }
}
