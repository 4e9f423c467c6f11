/*
 * Pairs a URL string with an int position; an unset position reads 0, the same as an explicit 0.
 */
package com.pelmevex.app130937.entity.forum;

public class ForumQiNiuKeyEntity {
    private String url;
    private int position;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
