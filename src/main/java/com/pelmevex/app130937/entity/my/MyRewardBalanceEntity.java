/*
 * Holds one reward balance record in the nested MyRewardBalanceData bean. That bean in turn nests
 * a UserEntity for the user shown with the record. The outer class holds nothing itself, and all
 * state sits in the nested beans. These are plain mutable fields with getters and setters and no
 * checks.
 */
package com.pelmevex.app130937.entity.my;

public class MyRewardBalanceEntity {

    public static class MyRewardBalanceData {
        /**
         * The nested UserEntity is reached only through this field and stays null until set, so
         * check it before reading its avatar or username.
         */
        private UserEntity user;
        private String date;
        private String desc;
        /**
         * amount is a whole number here, unlike the string amount of the asset balance record, and
         * reads 0 when unset.
         */
        private int amount;
        /**
         * sourcetype, sourceid and sourcelink together describe where the record came from.
         * Nothing here checks that they agree with each other.
         */
        private int sourcetype;
        private int sourceid;
        private String sourcelink;

        public UserEntity getUser() {
            return user;
        }

        public void setUser(UserEntity user) {
            this.user = user;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public int getSourcetype() {
            return sourcetype;
        }

        public void setSourcetype(int sourcetype) {
            this.sourcetype = sourcetype;
        }

        public int getSourceid() {
            return sourceid;
        }

        public void setSourceid(int sourceid) {
            this.sourceid = sourceid;
        }

        public String getSourcelink() {
            return sourcelink;
        }

        public void setSourcelink(String sourcelink) {
            this.sourcelink = sourcelink;
        }

        public static class UserEntity {
            private String avatar;
            private String username;
            /**
             * is_vip is an int flag rather than a boolean, so it reads 0 when unset.
             */
            private int is_vip;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public int getIs_vip() {
                return is_vip;
            }

            public void setIs_vip(int is_vip) {
                this.is_vip = is_vip;
            }
        }
    }
}
