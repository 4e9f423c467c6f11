/*
 * Reads as three layers: ret at the top, WalletDetailData under data, and WalletMessageData items
 * in its list; a caller must pass through each layer, and data and list may be null.
 */
package com.pelmevex.app130937.entity.chat;

import java.util.List;

/** A page of wallet notices, newest first, and the page of the whole wallet record (detail_url). */
public class WalletEntity {
    /**
     * Primitive int, so it reads 0 when never set.
     */
    private int ret;
    /**
     * Null until setData is called.
     */
    private WalletDetailData data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public WalletDetailData getData() {
        return data;
    }

    public void setData(WalletDetailData data) {
        this.data = data;
    }

    public static class WalletDetailData {
        private String detail_url;
        /**
         * Null until setList is called; the getter returns the stored list itself, not a copy.
         */
        private List<WalletMessageData> list;

        public String getDetail_url() {
            return detail_url;
        }

        public void setDetail_url(String detail_url) {
            this.detail_url = detail_url;
        }

        public List<WalletMessageData> getList() {
            return list;
        }

        public void setList(List<WalletMessageData> list) {
            this.list = list;
        }

        /** One wallet notice: its title, its text and its day. */
        public static class WalletMessageData {
            /**
             * Per-notice id as an int, reading 0 when unset.
             */
            private int id;
            private String title;
            private String content;
            /**
             * A string as received; nothing here parses it, so ordering or date math needs the
             * caller to parse it first.
             */
            private String time;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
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
}
