/*
 * One option made of an optionid and its content text; it is Serializable, so lists of it can
 * travel inside a serialized SortTypeEntity.DataBean.
 */
package com.cyrofen.base.entity.forum;

import java.io.Serializable;

public class MultiLevelEntity implements Serializable {
    private String content;
    private int optionid;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getOptionid() {
        return optionid;
    }

    public void setOptionid(int optionid) {
        this.optionid = optionid;
    }
}
