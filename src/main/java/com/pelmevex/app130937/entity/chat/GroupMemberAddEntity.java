/*
 * Holds a result code, a message text and a list of user ids, all inside a nested DataEntity.
 */
package com.pelmevex.app130937.entity.chat;

import java.util.List;

public class GroupMemberAddEntity {

    public static class DataEntity {
        private int result;
        private String text;
        /**
         * Boxed Integer ids, so the list may hold nulls; the list itself is null until set.
         */
        private List<Integer> cancel_uids;

        public int getResult() {
            return result;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public List<Integer> getCancel_uids() {
            return cancel_uids;
        }

        public void setCancel_uids(List<Integer> cancel_uids) {
            this.cancel_uids = cancel_uids;
        }
    }
}
