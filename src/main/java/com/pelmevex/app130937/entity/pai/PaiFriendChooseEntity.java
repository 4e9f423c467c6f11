package com.pelmevex.app130937.entity.pai;

public class PaiFriendChooseEntity {

    public static class PaiFriendChooseData {
        /** 1 when the two users like each other. */
        private int is_pair;

        public int getIs_pair() {
            return is_pair;
        }

        public void setIs_pair(int is_pair) {
            this.is_pair = is_pair;
        }
    }
}
