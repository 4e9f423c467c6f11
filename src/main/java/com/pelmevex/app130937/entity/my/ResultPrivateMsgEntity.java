/*
 * Wraps a list of conversations in the same ret, data and text layout as the message result, here
 * holding DataEntity rows. Each row keeps the conversation's pl_id, the other user's touid, name
 * and avatar, and the newest message's content and time. All of these are strings.
 */
package com.pelmevex.app130937.entity.my;

import java.util.List;

public class ResultPrivateMsgEntity {
    private int ret;
    /**
     * data is null until set, so callers must treat null and an empty list alike before showing
     * rows.
     */
    private List<DataEntity> data;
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

    /** One conversation: its id (pl_id), the other user, and the newest message. */
    public static class DataEntity {
        /**
         * pl_id and touid are strings, so matching them against numeric ids needs a conversion
         * first.
         */
        private String pl_id;
        private String touid;
        private String username;
        private String avatar;
        private String content;
        /**
         * time is a string, so sorting conversations by it needs parsing.
         */
        private String time;

        public String getPl_id() {
            return pl_id;
        }

        public void setPl_id(String pl_id) {
            this.pl_id = pl_id;
        }

        public String getTouid() {
            return touid;
        }

        public void setTouid(String touid) {
            this.touid = touid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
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

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
