/*
 * Carries a result code and a list of comment notices, each with the commenter's id, name and
 * avatar, the comment text, the post's subject and a time string.
 */
package com.pelmevex.app130937.entity.chat;

import java.util.List;

/** A page of notices of one kind (comments: type 1), newest first. */
public class ChatMessageEntity {
    /**
     * Result code as received; a primitive int, so it reads 0 when never set.
     */
    private int ret;
    /**
     * Null until setData is called; callers must check it before iterating.
     */
    private List<ChatMessageData> data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public List<ChatMessageData> getData() {
        return data;
    }

    public void setData(List<ChatMessageData> data) {
        this.data = data;
    }

    /** One comment notice: who commented, what, when, and on which of the user's posts. */
    public static class ChatMessageData {
        /**
         * The notice's own id, distinct from user_id, which identifies the commenter.
         */
        private int id;
        private int user_id;
        private String nickname;
        private String avatar;
        private String content;
        private String subject;
        /**
         * Kept as text exactly as received; nothing here parses or orders it, so sorting by time
         * needs parsing by the caller.
         */
        private String time;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
