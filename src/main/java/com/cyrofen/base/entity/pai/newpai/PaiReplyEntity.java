/*
 * Represents a reply that can hold further replies, since items is a list of this same type, so
 * replies form a tree of any depth. Each node carries an id, content, a CommonUserEntity user,
 * untyped attaches and a reply_num string.
 */
package com.cyrofen.base.entity.pai.newpai;

import com.cyrofen.base.entity.common.CommonUserEntity;

import java.util.List;

public class PaiReplyEntity {
    private int id;
    /**
     * The fully qualified name points to this same class; any walk over items must stop at a null
     * or empty list.
     */
    private List<com.cyrofen.base.entity.pai.newpai.PaiReplyEntity> items;
    private String reply_num;
    /**
     * Typed as Object, so each element must be checked or cast before use.
     */
    private List<Object> attaches;
    private String content;
    private CommonUserEntity user;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<com.cyrofen.base.entity.pai.newpai.PaiReplyEntity> getItems() {
        return items;
    }

    public void setItems(List<com.cyrofen.base.entity.pai.newpai.PaiReplyEntity> items) {
        this.items = items;
    }

    public String getReply_num() {
        return reply_num;
    }

    public void setReply_num(String reply_num) {
        this.reply_num = reply_num;
    }

    public List<Object> getAttaches() {
        return attaches;
    }

    public void setAttaches(List<Object> attaches) {
        this.attaches = attaches;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public CommonUserEntity getUser() {
        return user;
    }

    public void setUser(CommonUserEntity user) {
        this.user = user;
    }
}
