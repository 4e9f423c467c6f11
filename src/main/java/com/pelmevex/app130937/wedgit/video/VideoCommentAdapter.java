/*
 * A one-item module adapter for a vlayout list. It always reports a single row of VIEW_TYPE, laid
 * out by a LinearLayoutHelper, and binds the comment in replyEntity into item_video_comment.
 * Binding fills in the name and content and joins the nested replies into one text block. It shows
 * the reply count only when it is non-zero, and makes the whole row post a ReplyInfoEvent on
 * DefaultBus with sideId, the comment's id and its author's name.
 */
package com.pelmevex.app130937.wedgit.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.cyrofen.base.entity.event.pai.ReplyInfoEvent;
import com.cyrofen.base.entity.pai.newpai.PaiReplyEntity;
import com.cyrofen.base.util.DefaultBus;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app130937.base.module.QfModuleAdapter;

/**
 * One comment of a video's comment list: its author, text, the first replies to it and their
 * count. A tap asks the screen of video sideId (ReplyInfoEvent "comment") for a reply to it.
 */
public class VideoCommentAdapter extends QfModuleAdapter<PaiReplyEntity, BaseView> {

    public static final int VIEW_TYPE = 1202;

    /**
     * Public and returned by getEntity; replacing it changes what the next bind shows.
     */
    public PaiReplyEntity replyEntity;
    private final Context context;
    private final int sideId;
    private final LayoutHelper layoutHelper = new LinearLayoutHelper();

    public VideoCommentAdapter(Context context, PaiReplyEntity replyEntity, int sideId) {
        this.context = context;
        this.replyEntity = replyEntity;
        this.sideId = sideId;
    }

    @Override
    public PaiReplyEntity getEntity() {
        return replyEntity;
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
        return VIEW_TYPE;
    }

    @NonNull
    @Override
    public BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(context).inflate(R.layout.item_video_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseView holder, int position, int offsetTotal) {
        final String username = username(replyEntity);
        holder.setText(R.id.tv_name, username);
        holder.setText(R.id.tv_content, replyEntity.getContent());
        // Each nested reply becomes "name: content", joined by newlines with none before the
        // first. Two replies give "a: hi\nb: ok".
        StringBuilder replies = new StringBuilder();
        if (replyEntity.getItems() != null) {
            for (PaiReplyEntity item : replyEntity.getItems()) {
                if (replies.length() > 0) {
                    replies.append('\n');
                }
                replies.append(username(item)).append(": ").append(item.getContent());
            }
        }
        holder.setText(R.id.tv_replies, replies);
        // The replies view is hidden when the text is empty, which covers both a null and an empty
        // items list.
        holder.getView(R.id.tv_replies).setVisibility(replies.length() > 0 ? View.VISIBLE : View.GONE);
        String replyNum = replyEntity.getReply_num();
        // A null, empty or "0" count hides the count line. Any other string, such as "12", is
        // formatted into video_comment_reply_num.
        boolean hasReplies = replyNum != null && !replyNum.isEmpty() && !"0".equals(replyNum);
        holder.setText(R.id.tv_reply_num, hasReplies ? context.getString(R.string.video_comment_reply_num, replyNum) : "");
        holder.getView(R.id.tv_reply_num).setVisibility(hasReplies ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name was taken at bind time, while the comment id is read when the row is
                // tapped.
                DefaultBus.post(new ReplyInfoEvent(sideId, "comment", replyEntity.getId(), username));
            }
        });
    }

    /**
     * A missing user or username becomes an empty string, so the row and the event never carry a
     * null name.
     */
    private static String username(PaiReplyEntity reply) {
        return reply.getUser() == null || reply.getUser().getUsername() == null ? "" : reply.getUser().getUsername();
    }
}
