/*
 * Shows comment notices in the shared footer-paging list. The screen empties the list with clear,
 * appends each page with addData, and can read all listed notice ids joined by getIds.
 * setFooterState passes the screen's state through footerStateOf before the base sees it. bindItem
 * fills a CommentViewHolder made by createItemHolder.
 */
package com.pelmevex.app130937.activity.Chat.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Chat.MessageCommentActivity;
import com.pelmevex.app130937.activity.adapter.FooterListAdapter;
import com.pelmevex.app130937.entity.chat.ChatMessageEntity;

import java.util.List;

import image.ImageLoader;

/**
 * The comment notices (who commented, what, on which post, when) and the paging footer. The
 * screen's footer states: 1103 loading again, 1104 more to load, 1105 no more, 1106 failed; a tap
 * on the failed footer asks the screen's handler to load again (1103).
 */
public class MessageCommentAdapter extends FooterListAdapter<ChatMessageEntity.ChatMessageData> {

    public MessageCommentAdapter(Context context, List<ChatMessageEntity.ChatMessageData> messages, Handler handler) {
        // Hands the base MessageCommentActivity.FOOTVIEW_GET_DATA_AGAIN as the code for the
        // failed-footer retry.
        super(context, messages, handler, MessageCommentActivity.FOOTVIEW_GET_DATA_AGAIN, true);
    }

    public List<ChatMessageEntity.ChatMessageData> getDataList() {
        // Returns the base adapter's list itself, not a copy.
        return dataList;
    }

    public void clear() {
        clearData();
    }

    public void addData(List<ChatMessageEntity.ChatMessageData> messages) {
        dataList.addAll(messages);
        notifyDataSetChanged();
    }

    /** The ids of the listed notices, comma-separated. */
    public String getIds() {
        // A comma goes only between ids. For example, ids 12, 15 and 20 give "12,15,20", and an
        // empty list gives "".
        StringBuilder ids = new StringBuilder();
        for (ChatMessageEntity.ChatMessageData message : dataList) {
            if (ids.length() > 0) {
                ids.append(',');
            }
            ids.append(message.getId());
        }
        return ids.toString();
    }

    @Override
    public void setFooterState(int state) {
        super.setFooterState(footerStateOf(state));
    }

    /** The shared footer's state (1 loading, 2 no more, 3 failed) for a notice screen's state. */
    public static int footerStateOf(int state) {
        // Public and static so the screen can map a state without an instance. For example, 1105
        // gives 2 and 1106 gives 3, while 1103, 1104 and any other value give 1.
        switch (state) {
            case 1105:
                return 2;
            case 1106:
                return 3;
            default:
                return 1;
        }
    }

    @Override
    protected RecyclerView.ViewHolder createItemHolder(LayoutInflater inflater, ViewGroup parent) {
        return new CommentViewHolder(inflater.inflate(R.layout.item_message_comment, parent, false));
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, ChatMessageEntity.ChatMessageData message) {
        // The cast relies on createItemHolder here returning a CommentViewHolder.
        CommentViewHolder row = (CommentViewHolder) holder;
        ImageLoader.load(row.avatar, message.getAvatar());
        row.nickname.setText(message.getNickname());
        row.content.setText(message.getContent());
        row.subject.setText(message.getSubject());
        row.time.setText(message.getTime());
    }

    static class CommentViewHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView nickname;
        final TextView content;
        final TextView subject;
        final TextView time;

        /**
         * The views are looked up once per holder, not on every bind.
         */
        CommentViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_avatar);
            nickname = itemView.findViewById(R.id.tv_nickname);
            content = itemView.findViewById(R.id.tv_content);
            subject = itemView.findViewById(R.id.tv_subject);
            time = itemView.findViewById(R.id.tv_time);
        }
    }
}
