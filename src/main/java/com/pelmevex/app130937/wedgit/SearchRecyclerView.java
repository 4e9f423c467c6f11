package com.pelmevex.app130937.wedgit;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.entity.chat.ChatRecentlyEntity;
import com.cyrofen.base.entity.chat.ContactsDetailEntity;
import com.pelmevex.app130937.entity.chat.ResultContactsEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The row of chosen contacts above a contact list, each shown by its nickname from the chat data.
 * Tapping one asks the screen's handler to drop it: message 2 with its uid when several can be
 * chosen, else message 3 with the entity. Contacts of the origin data (already in the group) are
 * not shown.
 */
public class SearchRecyclerView extends RecyclerView {
    private Handler handler;
    private boolean multiChoose;
    private List<ChatRecentlyEntity> chosen = new ArrayList<>();
    private final List<ChatRecentlyEntity> shown = new ArrayList<>();
    private List<String> originData = new ArrayList<>();
    private ResultContactsEntity.ContactsDataEntity chatData;

    public SearchRecyclerView(Context context) {
        this(context, null);
    }

    public SearchRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setAdapter(new ChosenAdapter());
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setMultiChoose(boolean multiChoose) {
        this.multiChoose = multiChoose;
    }

    public void setOriginData(ArrayList<String> originData) {
        this.originData = originData;
        clear();
    }

    public void setChatData(ResultContactsEntity.ContactsDataEntity chatData) {
        this.chatData = chatData;
        clear();
    }

    /** Shows list, the screen's own list of chosen contacts, and follows it on each clear(). */
    public void setData(List<ChatRecentlyEntity> list) {
        this.chosen = list;
        clear();
    }

    /** Drops the entries that have left the chosen list since it was last shown. */
    public void clear() {
        shown.clear();
        for (ChatRecentlyEntity entity : chosen) {
            if (!originData.contains(entity.getUid())) {
                shown.add(entity);
            }
        }
        getAdapter().notifyDataSetChanged();
    }

    private String nameOf(String uid) {
        if (chatData != null && chatData.getList() != null) {
            for (ResultContactsEntity.ContactsDataEntity.ContactsEntity letter : chatData.getList()) {
                for (ContactsDetailEntity contact : letter.getList()) {
                    if (String.valueOf(contact.getUid()).equals(uid)) {
                        return contact.getNickname();
                    }
                }
            }
        }
        return uid;
    }

    private class ChosenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView name = new TextView(parent.getContext());
            name.setPadding(24, 12, 24, 12);
            return new RecyclerView.ViewHolder(name) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            final ChatRecentlyEntity entity = shown.get(position);
            ((TextView) holder.itemView).setText(nameOf(entity.getUid()));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (handler != null) {
                        Message message = handler.obtainMessage(multiChoose ? 2 : 3, multiChoose ? entity.getUid() : entity);
                        handler.sendMessage(message);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return shown.size();
        }
    }
}
