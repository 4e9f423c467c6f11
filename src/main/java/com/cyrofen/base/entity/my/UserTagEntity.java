/*
 * Keeps a list of groups, each holding a text label and a bgcolor, and the colour is stored as an
 * unparsed string.
 */
package com.cyrofen.base.entity.my;

import java.util.List;

/** A user's auth badges, in groups. */
public class UserTagEntity {
    /**
     * Null until setGroups runs; the getter returns this same list, so changes made through it are
     * seen here.
     */
    private List<GroupsBean> groups;

    public List<GroupsBean> getGroups() {
        return groups;
    }

    public void setGroups(List<GroupsBean> groups) {
        this.groups = groups;
    }

    public static class GroupsBean {
        private String text;
        private String bgcolor;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getBgcolor() {
            return bgcolor;
        }

        public void setBgcolor(String bgcolor) {
            this.bgcolor = bgcolor;
        }
    }
}
