/*
 * Groups the gift data used by PaiNewDetailEntity: a format code, the text field gift_beg_txt, a
 * gift count and a user list, through plain fields and accessors.
 */
package com.pelmevex.app130937.entity.pai.newpai;

import com.pelmevex.app130937.entity.common.CommonUserEntity;

import java.util.List;

public class PaiGiftEntity {
    public int format;
    public String gift_beg_txt;
    /**
     * Stored on its own, not computed from users, so it can differ from that list's size.
     */
    public int gift_num;
    public List<CommonUserEntity> users;

    public int getFormat() {
        return format;
    }

    public void setFormat(int format) {
        this.format = format;
    }

    public String getGift_beg_txt() {
        return gift_beg_txt;
    }

    public void setGift_beg_txt(String gift_beg_txt) {
        this.gift_beg_txt = gift_beg_txt;
    }

    public int getGift_num() {
        return gift_num;
    }

    public void setGift_num(int gift_num) {
        this.gift_num = gift_num;
    }

    public List<CommonUserEntity> getUsers() {
        return users;
    }

    public void setUsers(List<CommonUserEntity> users) {
        this.users = users;
    }
}
