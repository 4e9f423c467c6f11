/*
 * Wraps a reply in two levels beside a reply_num string: ReplyEntity holds a PaiReplyEntity in
 * data. Reading the reply takes getReply().getData(), and either step can return null.
 */
package com.cyrofen.base.entity.pai.newpai;

public class PaiReplyCallBackEntity {
    private ReplyEntity reply;
    private String reply_num;

    public ReplyEntity getReply() {
        return reply;
    }

    public void setReply(ReplyEntity reply) {
        this.reply = reply;
    }

    public String getReply_num() {
        return reply_num;
    }

    public void setReply_num(String reply_num) {
        this.reply_num = reply_num;
    }

    public static class ReplyEntity {
        private PaiReplyEntity data;

        public PaiReplyEntity getData() {
            return data;
        }

        public void setData(PaiReplyEntity data) {
            this.data = data;
        }
    }
}
