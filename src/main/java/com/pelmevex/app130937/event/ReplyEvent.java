/*
 * Carries a reply id, a list position and the reply itself, typed as PaiRecommendEntity's nested
 * RepliesEntity. Three separate setters fill these fields.
 */
package com.pelmevex.app130937.event;

import com.pelmevex.app130937.entity.pai.PaiRecommendEntity;

public class ReplyEvent {
    private int replyId;
    private int position;
    private PaiRecommendEntity.DataEntity.ListEntity.RepliesEntity reply;

    public void setReplyId(int replyId) {
        this.replyId = replyId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setReply(PaiRecommendEntity.DataEntity.ListEntity.RepliesEntity reply) {
        this.reply = reply;
    }
}
