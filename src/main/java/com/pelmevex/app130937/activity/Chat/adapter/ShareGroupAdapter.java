/*
 * Lists the user's groups as share targets. The screen owns chosenList and the handler. The
 * adapter changes chosenList in place and signals the screen with handler messages: 100 carries a
 * chat object and 1 is empty. A group counts as chosen when a chosenList entry's uid equals its IM
 * group id. selectedEntities holds IM group ids chosen earlier, shown checked and locked.
 * chooseNum counts earlier choices against MAX_CHOSEN.
 */
package com.pelmevex.app130937.activity.Chat.adapter;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.entity.chat.ChatRecentlyEntity;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.entity.chat.MyGroupEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's groups as share targets. In single choice a tap sends message 100 with the group's
 * chat; in multi choice it toggles the group in chosenList (groups already in selectedEntities come
 * checked and stay so), at most MAX_CHOSEN chats with the chooseNum chosen before, and sends
 * message 1.
 */
public class ShareGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int MAX_CHOSEN = 9;

    private final Activity activity;
    private final boolean multiChoose;
    private final Handler handler;
    private final List<ChatRecentlyEntity> chosenList;
    /**
     * A null argument becomes an empty list, so the contains calls in onBindViewHolder need no
     * null check.
     */
    private final List<String> selectedEntities;
    private final int chooseNum;
    /**
     * Replaced as a whole by setData.
     */
    private final List<MyGroupEntity.MyGroupList.MyGroupData> groups = new ArrayList<>();

    public ShareGroupAdapter(Activity activity, boolean multiChoose, Handler handler, List<ChatRecentlyEntity> chosenList,
                             ArrayList<String> selectedEntities, int chooseNum) {
        this.activity = activity;
        this.multiChoose = multiChoose;
        this.handler = handler;
        this.chosenList = chosenList;
        this.selectedEntities = selectedEntities != null ? selectedEntities : new ArrayList<String>();
        this.chooseNum = chooseNum;
    }

    public void setData(List<MyGroupEntity.MyGroupList.MyGroupData> data) {
        groups.clear();
        groups.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_group_member_select, parent, false);
        // Group rows have no letter sections. The header is hidden once per view, since binding
        // never touches it.
        view.findViewById(R.id.tv_letter).setVisibility(View.GONE);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final MyGroupEntity.MyGroupList.MyGroupData group = groups.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(group.getName());
        CheckBox checkBox = holder.itemView.findViewById(R.id.cb_select);
        // Computed per bind and captured by the listener. A preselected group's tap is ignored in
        // multi choice.
        final boolean preselected = selectedEntities.contains(group.getIm_group_id());
        // In single choice the box is hidden, but its checked state is still set.
        checkBox.setVisibility(multiChoose ? View.VISIBLE : View.GONE);
        checkBox.setChecked(preselected || indexOf(group.getIm_group_id()) >= 0);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!multiChoose) {
                    // Single choice leaves chosenList alone and sends a new chat built by chatOf
                    // as the message's obj.
                    handler.sendMessage(handler.obtainMessage(100, chatOf(group)));
                    return;
                }
                if (preselected) {
                    return;
                }
                int index = indexOf(group.getIm_group_id());
                // Deselection is checked before the cap, so a chosen group can always be dropped.
                // For example, with chooseNum 4 and 5 chosen here, 4 + 5 = 9 >= 9, so a new group
                // only shows the toast.
                if (index >= 0) {
                    chosenList.remove(index);
                } else if (chooseNum + chosenList.size() >= MAX_CHOSEN) {
                    Toast.makeText(activity, "最多选择" + MAX_CHOSEN + "个聊天", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    chosenList.add(chatOf(group));
                }
                // The full redraw updates every check box. Message 1 then lets the screen refresh
                // its own state.
                notifyDataSetChanged();
                handler.sendEmptyMessage(1);
            }
        });
    }

    /**
     * Linear search returning the first chosenList entry whose uid equals imGroupId, or -1 if none
     * does.
     */
    private int indexOf(String imGroupId) {
        for (int i = 0; i < chosenList.size(); i++) {
            if (chosenList.get(i).getUid().equals(imGroupId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Used by both choice modes, so the screen receives the same chat shape either way: uid set to
     * the group's IM id, chat type 2.
     */
    private static ChatRecentlyEntity chatOf(MyGroupEntity.MyGroupList.MyGroupData group) {
        ChatRecentlyEntity chat = new ChatRecentlyEntity();
        chat.setUid(group.getIm_group_id());
        chat.setChat_type(2);
        return chat;
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }
}
