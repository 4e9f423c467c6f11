/*
 * Wraps one user's card under data, and DataEntity carries the card's fields with plain accessors.
 * The flags and gender are ints, so they read 0 when not set, while age, height and education are
 * Strings and read null.
 */
package com.pelmevex.app130937.entity;

/** One user of the meet records (who liked whom): their dating card under data. */
public class MeetRecordListUserEntity {
    /**
     * Null until set; callers reach every card field through it.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * One user's card. The readers of the online and VIP flags are named is_online() and is_vip(),
     * not getIs_online or getIs_vip, while their setters keep the setIs_ prefix.
     */
    public static class DataEntity {
        private String avatar;
        /**
         * An int flag that reads 0 when not set.
         */
        private int is_online;
        private String last_login;
        private String username;
        /**
         * An int flag that reads 0 when not set.
         */
        private int is_vip;
        /**
         * Kept as an int code; nothing here maps it to a label.
         */
        private int gender;
        private String age;
        /**
         * Kept as a String, like age, so no unit or number format is enforced here.
         */
        private String height;
        private String education;
        private String user_id;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        /** 1: online now. */
        public int is_online() {
            return is_online;
        }

        public void setIs_online(int is_online) {
            this.is_online = is_online;
        }

        public String getLast_login() {
            return last_login;
        }

        public void setLast_login(String last_login) {
            this.last_login = last_login;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        /** 1: a VIP. */
        public int is_vip() {
            return is_vip;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        /**
         * The id as a String, passed on unchanged.
         */
        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }
}
