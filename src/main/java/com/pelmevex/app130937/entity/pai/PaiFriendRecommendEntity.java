/*
 * Holds a recommendation header in PaiFriendRecommendData: a list of top ad beans, an updated_at
 * value, and a user's avatar, user_name and user_id.
 */
package com.pelmevex.app130937.entity.pai;

import java.util.List;

public class PaiFriendRecommendEntity {

    public static class PaiFriendRecommendData {
        /**
         * topAds holds the empty DataBean type from the recommend ad class, so its elements carry
         * no fields, and the list stays null until set.
         */
        private List<PaiFriendRecommendAdEntity.DataBean> topAds;
        /**
         * updated_at is an int and reads 0 when unset.
         */
        private int updated_at;
        private String avatar;
        private String user_name;
        private int user_id;

        public List<PaiFriendRecommendAdEntity.DataBean> getTopAds() {
            return topAds;
        }

        public void setTopAds(List<PaiFriendRecommendAdEntity.DataBean> topAds) {
            this.topAds = topAds;
        }

        public int getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(int updated_at) {
            this.updated_at = updated_at;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }
    }
}
