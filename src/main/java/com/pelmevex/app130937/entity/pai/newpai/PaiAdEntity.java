/*
 * Holds the settings of one advert: a show flag, a direct string, a full-screen flag, start,
 * expiry and time values, and an attachment. Each is a public field with a getter and setter that
 * pass it through unchanged.
 */
package com.pelmevex.app130937.entity.pai.newpai;

import com.pelmevex.app130937.entity.common.CommonAttachEntity;

public class PaiAdEntity {
    public int show_ad;
    public String direct;
    public int full_screen;
    /**
     * Boxed Long, unlike the int start_at, so a missing expiry reads as null; unboxing it into a
     * long without a null check would throw.
     */
    public Long expire_at;
    public int start_at;
    public int time;
    public CommonAttachEntity attach;

    public int getShow_ad() {
        return show_ad;
    }

    public void setShow_ad(int show_ad) {
        this.show_ad = show_ad;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public int getFull_screen() {
        return full_screen;
    }

    public void setFull_screen(int full_screen) {
        this.full_screen = full_screen;
    }

    public Long getExpire_at() {
        return expire_at;
    }

    public void setExpire_at(Long expire_at) {
        this.expire_at = expire_at;
    }

    public int getStart_at() {
        return start_at;
    }

    public void setStart_at(int start_at) {
        this.start_at = start_at;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public CommonAttachEntity getAttach() {
        return attach;
    }

    public void setAttach(CommonAttachEntity attach) {
        this.attach = attach;
    }
}
