/*
 * Wraps a result of private messages: ret, a list of PrivateMsgContentEntity messages, and a text.
 * Each message gives the sender id fromuid, a username, the content and a time, all as strings.
 */
package com.pelmevex.app130937.entity.my;

import java.util.List;

public class RequestPrivateMsgContentEntity {
    private int ret;
    /**
     * data stays null until set, so treat a missing list and an empty list alike before iterating.
     */
    private List<PrivateMsgContentEntity> data;
    private String text;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public List<PrivateMsgContentEntity> getData() {
        return data;
    }

    public void setData(List<PrivateMsgContentEntity> data) {
        this.data = data;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /** One message of a conversation: who sent it, what and when. */
    public static class PrivateMsgContentEntity {
        private String fromuid;
        private String username;
        private String content;
        /**
         * time is kept as a string, so ordering or formatting messages by it needs parsing first.
         */
        private String time;

        public String getFromuid() {
            // fromuid is a string, so comparing it with an int user id needs a conversion on one
            // side.
            return fromuid;
        }

        public void setFromuid(String fromuid) {
            this.fromuid = fromuid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
