/*
 * Holds a list of hot-post rows together with an int ret and a String text. Each DataEntity row
 * has an id, content, nickname, cover, a like count and a liked flag. All members are plain fields
 * with getters and setters and no logic.
 */
package com.pelmevex.app130937.entity.pai;

import java.util.List;

public class Pai_WeekorMonthHotEntity {
    private int ret;
    /**
     * Null until setData is called, and getData returns this same list.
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

    /** A hot pai as the grid shows it: its cover picture, text, author and likes. */
    public static class DataEntity {
        private int id;
        private String content;
        private String nickname;
        private String cover;
        /**
         * like_num and is_liked have separate setters, so code that toggles a like must update
         * both to keep them consistent.
         */
        private int like_num;
        /**
         * An int flag, not a boolean; it is 0 until setIs_liked is called.
         */
        private int is_liked;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public int getLike_num() {
            return like_num;
        }

        public void setLike_num(int like_num) {
            this.like_num = like_num;
        }

        public int getIs_liked() {
            return is_liked;
        }

        public void setIs_liked(int is_liked) {
            this.is_liked = is_liked;
        }
    }
}
