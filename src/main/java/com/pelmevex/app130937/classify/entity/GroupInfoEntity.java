/*
 * Describes a group and its place in a category: a group id and name, an id and name within the
 * category, and a direct string. All five fields are public, with accessors that return or replace
 * them unchanged; the ints read zero and the strings null when unset.
 */
package com.pelmevex.app130937.classify.entity;

public class GroupInfoEntity {
    public int group_id;
    public String group_name;
    public int id_in_category;
    public String name_in_category;
    /**
     * Kept as a plain String; this class neither parses nor checks its content.
     */
    public String direct;

    public String getDirect() {
        return direct;
    }

    public int getGroup_id() {
        return group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public int getId_in_category() {
        return id_in_category;
    }

    public String getName_in_category() {
        return name_in_category;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public void setId_in_category(int id_in_category) {
        this.id_in_category = id_in_category;
    }

    public void setName_in_category(String name_in_category) {
        this.name_in_category = name_in_category;
    }
}
