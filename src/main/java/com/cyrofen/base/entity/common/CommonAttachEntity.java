/*
 * Plain holder for an attachment: a url, a play_url and a thumb_url, int width and height, and an
 * int type. Each field has one getter and one setter, with nothing checked.
 */
package com.cyrofen.base.entity.common;

public class CommonAttachEntity {
    private String url;
    /**
     * Height is declared before width. Both read 0 when unset, so check them before using them as
     * divisors.
     */
    private int height;
    private int width;
    /**
     * play_url and thumb_url sit beside url as independent strings. Nothing here chooses among
     * them by type.
     */
    private String play_url;
    private String thumb_url;
    /**
     * type is a bare int with no values defined in this class.
     */
    private int type;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public String getPlay_url() {
        return play_url;
    }

    public void setPlay_url(String play_url) {
        this.play_url = play_url;
    }

    public String getThumb_url() {
        return thumb_url;
    }

    public void setThumb_url(String thumb_url) {
        this.thumb_url = thumb_url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
