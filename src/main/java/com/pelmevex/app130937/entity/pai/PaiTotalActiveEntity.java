/*
 * Plain holder for one page of a user ranking. It keeps an int ret and a String text beside a list
 * of DataEntity rows. Each row has a user's id, name, avatar, a count and a follow flag. Nothing
 * is computed, and every getter returns the field as last set.
 */
package com.pelmevex.app130937.entity.pai;

import java.util.List;

/** A page of the all-time active-user ranking. */
public class PaiTotalActiveEntity {
    private int ret;
    private String text;
    /**
     * Stays null until setData is called, and getData returns the same list object, so a caller
     * that changes it changes this entity's list.
     */
    private List<DataEntity> data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /** A ranked user: how many pais and replies they wrote, and whether the viewer follows them. */
    public static class DataEntity {
        private int user_id;
        private String username;
        private String avatar;
        private int num;
        /**
         * Kept as an int rather than a boolean, so readers compare it with a number instead of
         * testing it directly; it is 0 until setIs_followed is called.
         */
        private int is_followed;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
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

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getIs_followed() {
            return is_followed;
        }

        public void setIs_followed(int is_followed) {
            this.is_followed = is_followed;
        }
    }
}
