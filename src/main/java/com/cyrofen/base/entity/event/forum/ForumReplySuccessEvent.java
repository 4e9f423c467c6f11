/*
 * Carries a finished reply: its tag, content and pid, the reply author's name and avatar, and a
 * Params.TaskReplyInfoEntity. Every field has a getter.
 */
package com.cyrofen.base.entity.event.forum;

import com.cyrofen.base.entity.forum.Params;

public class ForumReplySuccessEvent {
    private String tag;
    private String replyContent;
    private String reply_username;
    private String reply_avatar;
    private String pid;
    /**
     * task_reply_info, reply_username and reply_avatar have no setter, so ordinary code can assign
     * only tag, replyContent and pid. The other three stay null unless they are filled
     * reflectively, for example by a JSON mapper.
     */
    private Params.TaskReplyInfoEntity task_reply_info;

    public String getTag() {
        return tag;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getReply_username() {
        return reply_username;
    }

    public String getReply_avatar() {
        return reply_avatar;
    }

    public String getPid() {
        return pid;
    }

    public Params.TaskReplyInfoEntity getTask_reply_info() {
        return task_reply_info;
    }


    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
