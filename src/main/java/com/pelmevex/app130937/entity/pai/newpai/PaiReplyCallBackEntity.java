/*
 * Pairs an id with a PaiReplyResultEntity; the reply itself sits one level deeper, in that
 * object's data field.
 */
package com.pelmevex.app130937.entity.pai.newpai;

public class PaiReplyCallBackEntity {
    public int id;
    public PaiReplyResultEntity reply;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public PaiReplyResultEntity getReply() {
        return reply;
    }

    public void setReply(PaiReplyResultEntity reply) {
        this.reply = reply;
    }
}
