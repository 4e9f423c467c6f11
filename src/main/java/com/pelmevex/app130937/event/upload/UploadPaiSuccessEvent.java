/*
 * Carries a position, an id and a sid as ints, plus share image and share url strings, each read
 * through its own getter.
 */
package com.pelmevex.app130937.event.upload;

public class UploadPaiSuccessEvent {
    private int position;
    private int id;
    private String shareImg;
    private String shareUrl;
    private int sid;

    public int getPosition() {
        return position;
    }

    public int getId() {
        return id;
    }

    public String getShareImg() {
        return shareImg;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public int getSid() {
        return sid;
    }
}
