/*
 * Describes one media item: a maskStatus int, url and big_url strings, a video_url, and a size
 * given as an int width but a String height, so the height must be parsed before the two are
 * compared or scaled. It is Serializable, and every field is a primitive or a String.
 */
package com.cyrofen.base.entity.my;

import java.io.Serializable;

public class PhotoInfoEntity implements Serializable {
    private int maskStatus;
    private String url;
    private String big_url;
    private int width;
    private String height;
    private String video_url;

    public int getMaskStatus() {
        return maskStatus;
    }

    public void setMaskStatus(int maskStatus) {
        this.maskStatus = maskStatus;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBig_url() {
        return big_url;
    }

    public void setBig_url(String big_url) {
        this.big_url = big_url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }
}
