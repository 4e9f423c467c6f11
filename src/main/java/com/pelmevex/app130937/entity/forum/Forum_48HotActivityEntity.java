/*
 * Carries a result code, a text message and a list of hot-thread entries; the list is null until
 * setData is called and ret reads 0 when unset.
 */
package com.pelmevex.app130937.entity.forum;

import java.util.List;

public class Forum_48HotActivityEntity {
    private int ret;
    private List<DataEntity> data;
    /**
     * A message string returned alongside ret; nothing here links its content to the code's value.
     */
    private String text;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /** One hot thread: its id, title, author and reply count. */
    public static class DataEntity {
        private int tid;
        private String subject;
        private String author;
        /**
         * An int here, while ForumListActivityEntity.ThreadEntity keeps replies as a String, so
         * values cannot be copied across without conversion.
         */
        private int replies;

        public int getTid() {
            return tid;
        }

        public void setTid(int tid) {
            this.tid = tid;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public int getReplies() {
            return replies;
        }

        public void setReplies(int replies) {
            this.replies = replies;
        }
    }
}
