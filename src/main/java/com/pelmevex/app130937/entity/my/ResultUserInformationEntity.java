/*
 * Holds a user's gender, birthday, level and level_name in the nested UserInformationEntity. The
 * outer class has no members.
 */
package com.pelmevex.app130937.entity.my;

public class ResultUserInformationEntity {

    public static class UserInformationEntity {
        /**
         * gender is an int and reads 0 when unset, while birthday, level and level_name are
         * strings that read null.
         */
        private int gender;
        private String birthday;
        private String level;
        private String level_name;

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getLevel_name() {
            return level_name;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }
    }
}
