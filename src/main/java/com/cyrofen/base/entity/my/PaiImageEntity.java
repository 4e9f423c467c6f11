/*
 * Holds one image's url with its h and w values, all kept as strings exactly as set, with no
 * parsing or range checks.
 */
package com.cyrofen.base.entity.my;

public class PaiImageEntity {
    private String url;
    private String h;
    private String w;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getH() {
        return h;
    }

    public void setH(String h) {
        this.h = h;
    }

    public String getW() {
        return w;
    }

    public void setW(String w) {
        this.w = w;
    }
}
