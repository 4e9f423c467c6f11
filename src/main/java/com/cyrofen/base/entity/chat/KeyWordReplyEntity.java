package com.cyrofen.base.entity.chat;

/** One keyword of an automatic reply. */
public class KeyWordReplyEntity {
    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
