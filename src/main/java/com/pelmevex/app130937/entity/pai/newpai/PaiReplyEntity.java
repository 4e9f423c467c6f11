/*
 * Holds one reply: text, the sending and the addressed user, a time string, an id, a type code and
 * a gift attachment that may be null. Each value is a public field with pass-through accessors.
 */
package com.pelmevex.app130937.entity.pai.newpai;

import com.pelmevex.app130937.entity.common.CommonAttachEntity;
import com.pelmevex.app130937.entity.common.CommonUserEntity;

import java.io.Serializable;

/**
 * Marked Serializable, yet its user and gift fields are other entity types; serializing an
 * instance succeeds only if those types are serializable too.
 */
public class PaiReplyEntity implements Serializable {
    public String content;
    public CommonUserEntity user;
    public CommonUserEntity to_user;
    /**
     * Kept as a string; nothing here parses it.
     */
    public String time;
    public int id;
    public int type;
    public CommonAttachEntity gift;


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

    public CommonUserEntity getTo_user() {
        return to_user;
    }

    public void setTo_user(CommonUserEntity to_user) {
        this.to_user = to_user;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public CommonAttachEntity getGift() {
        return gift;
    }

    public void setGift(CommonAttachEntity gift) {
        this.gift = gift;
    }
}
