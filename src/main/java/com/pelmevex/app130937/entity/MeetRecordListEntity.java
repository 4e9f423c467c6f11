/*
 * Holds one footprint row: the visitor, wrapped in UserEntity, plus two ready-made display texts.
 * Reading the visitor's card takes getUser().getData(), and either step can be null when not set.
 */
package com.pelmevex.app130937.entity;

import com.pelmevex.app130937.entity.home.DatingHomeHeaderEntity;

/** One row of the dating footprints: the user, how often the visits were ("3次") and when the last was. */
public class MeetRecordListEntity {
    private UserEntity user;
    /**
     * Display text, kept as given; no count is parsed from it.
     */
    private String times_desc;
    private String last_access_desc;

    public UserEntity getUser() {
        return user;
    }

    public void setUser(UserEntity user) {
        this.user = user;
    }

    public String getTimes_desc() {
        return times_desc;
    }

    public void setTimes_desc(String times_desc) {
        this.times_desc = times_desc;
    }

    public String getLast_access_desc() {
        return last_access_desc;
    }

    public void setLast_access_desc(String last_access_desc) {
        this.last_access_desc = last_access_desc;
    }

    /**
     * Only wraps the visitor's DatingHomeHeaderEntity under data, adding no fields of its own.
     */
    public static class UserEntity {
        private DatingHomeHeaderEntity data;

        public DatingHomeHeaderEntity getData() {
            return data;
        }

        public void setData(DatingHomeHeaderEntity data) {
            this.data = data;
        }
    }
}
