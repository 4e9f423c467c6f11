/*
 * Holds the users of an encounter in the nested PaiFriendMeetData. Each User has an id, a
 * username, an avatar, an is_join flag, and age, height and distance values. The list and every
 * string stay null until set, and the int fields read 0.
 */
package com.pelmevex.app130937.entity.pai;

import java.util.List;

public class PaiFriendMeetEntity {

    public static class PaiFriendMeetData {
        /** The candidates of the encounter, in the order shown. */
        private List<User> list;

        /**
         * Returns the stored list itself, so changes made through it change this bean, and a null
         * result means no list was ever set.
         */
        public List<User> getList() {
            return list;
        }

        public void setList(List<User> list) {
            this.list = list;
        }

        /**
         * One candidate. Age, height and distance are strings, so they are shown as given and need
         * parsing for any arithmetic or sorting.
         */
        public static class User {
            private int user_id;
            private String username;
            private String avatar;
            /**
             * is_join is an int flag, not a boolean, and reads 0 when never set.
             */
            private int is_join;
            private String age;
            private String height;
            private String distance;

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

            public int getIs_join() {
                return is_join;
            }

            public void setIs_join(int is_join) {
                this.is_join = is_join;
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

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }
        }
    }
}
