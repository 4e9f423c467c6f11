/*
 * Wraps a list of Item rows, each with a user id, name and avatar; the accessors only pass values
 * through.
 */
package com.pelmevex.app130937.entity;

import java.util.List;

/** A page of the meet black list: the users the signed-in user blocked. */
public class MeetBlackListEntity {
    /**
     * Null until it is set, so callers must handle an absent list as well as an empty one.
     */
    private List<Item> list;

    public List<Item> getList() {
        return list;
    }

    public void setList(List<Item> list) {
        this.list = list;
    }

    /**
     * One blocked user, as three strings; nothing is parsed or checked.
     */
    public static class Item {
        private String user_id;
        private String username;
        private String avatar;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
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
    }
}
