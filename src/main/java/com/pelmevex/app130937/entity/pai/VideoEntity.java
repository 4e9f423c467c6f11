/*
 * Serializable holder for a video's url, width, height and time length, all stored as strings.
 */
package com.pelmevex.app130937.entity.pai;

import java.io.Serializable;

public class VideoEntity implements Serializable {
    private String url;
    /**
     * Width and height are Strings, not numbers, so callers must parse them before any arithmetic;
     * parsing fails on null or non-numeric text.
     */
    private String w;
    private String h;
    private String time_length;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getW() {
        return w;
    }

    public void setW(String w) {
        this.w = w;
    }

    public String getH() {
        return h;
    }

    public void setH(String h) {
        this.h = h;
    }

    public String getTime_length() {
        return time_length;
    }

    public void setTime_length(String time_length) {
        this.time_length = time_length;
    }
}
