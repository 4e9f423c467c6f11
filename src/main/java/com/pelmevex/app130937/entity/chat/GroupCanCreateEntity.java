package com.pelmevex.app130937.entity.chat;

public class GroupCanCreateEntity {

    /** How many groups the user may create (max), has created (now), and the limit's kind (limit). */
    public static class GroupCanCreateData {
        private int limit;
        private int max;
        private int now;

        public int getLimit() {
            return limit;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }

        public int getMax() {
            return max;
        }

        public void setMax(int max) {
            this.max = max;
        }

        public int getNow() {
            return now;
        }

        public void setNow(int now) {
            this.now = now;
        }
    }
}
