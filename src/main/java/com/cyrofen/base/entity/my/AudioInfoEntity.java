/*
 * Pairs an audio url with an int attach_time and serves as MakeFriendsData's audio. Unset, they
 * read null and 0.
 */
package com.cyrofen.base.entity.my;

public class AudioInfoEntity {
    private String url;
    private int attach_time;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getAttach_time() {
        return attach_time;
    }

    public void setAttach_time(int attach_time) {
        this.attach_time = attach_time;
    }
}
