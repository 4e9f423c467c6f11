package com.pelmevex.app130937.fragment.chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Chat.ChatActivity;
import com.pelmevex.app130937.util.DateUtils;
import com.pelmevex.app130937.util.MessageSummaryUtil;
import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import image.ImageLoader;

/**
 * The signed-in user's conversations, one row each: who (the other user or the group), the latest
 * message, its time and the unread count; a tap opens the chat.
 */
public class ChatAllHistoryFragmentAdapter extends RecyclerView.Adapter<ChatAllHistoryFragmentAdapter.ConversationViewHolder> {
    public final Context context;
    public final List<QfConversation> conversations = new ArrayList<>();

    public ChatAllHistoryFragmentAdapter(Context context) {
        this.context = context;
    }

    public void setConversations(List<QfConversation> list) {
        conversations.clear();
        conversations.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ConversationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ConversationViewHolder(LayoutInflater.from(context).inflate(R.layout.item_chatallhistoryfragment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ConversationViewHolder holder, int position) {
        QfConversation conversation = conversations.get(position);
        QfMessage last = conversation.getLastMessage();
        String name = nameOf(conversation);
        holder.nickname.setText(name);
        holder.content.setText(MessageSummaryUtil.getSummary(last));
        holder.time.setText(DateUtils.formatChatTime(new Date(last.getSend_time())));
        int unread = 0;
        for (QfMessage message : conversation.getMessageList()) {
            if (message.getDirect() == 0 && message.getStatus() != 1) {
                unread++;
            }
        }
        holder.unreadCount.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        holder.unreadCount.setText(String.valueOf(unread));
        if (conversation.getType() == 1 && last.getDirect() == 0) {
            ImageLoader.loadImage(holder.avatar, Uri.parse(last.getStringExt("from_avatar")));
        }
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, ChatActivity.class);
            intent.putExtra("uid", conversation.getChatId());
            intent.putExtra("nickname", name);
            intent.putExtra("chatType", conversation.getType());
            context.startActivity(intent);
        });
    }

    /** The other user's nickname from a message they sent, else the chat's id. */
    private static String nameOf(QfConversation conversation) {
        if (conversation.getType() == 1) {
            for (QfMessage message : conversation.getMessageList()) {
                if (message.getDirect() == 0 && !message.getStringExt("from_nickname").isEmpty()) {
                    return message.getStringExt("from_nickname");
                }
            }
        }
        return conversation.getChatId();
    }

    @Override
    public int getItemCount() {
        return conversations.size();
    }

    public static class ConversationViewHolder extends RecyclerView.ViewHolder {
        public final ImageView avatar;
        public final TextView nickname;
        public final TextView content;
        public final TextView time;
        public final TextView unreadCount;

        public ConversationViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar);
            nickname = itemView.findViewById(R.id.name);
            content = itemView.findViewById(R.id.message);
            time = itemView.findViewById(R.id.time);
            unreadCount = itemView.findViewById(R.id.unread_msg_number);
        }
    }
}
