/*
 * Read-only share content for the page named by tag: title, url, image, description, an int
 * shareType, shareAppLink, a fromNewJS flag and a functionName. Nothing in the class assigns any
 * of them, so the strings read null, shareType reads 0 and fromNewJS reads false until they are
 * filled from outside.
 */
package com.cyrofen.base.entity.event.webview;

public class QfH5_SetShareInfoEvent {
    private String tag;
    private String title;
    private String url;
    private String image;
    private String description;
    private int shareType;
    private String shareAppLink;
    /**
     * Reads false whenever this field is left unassigned.
     */
    private boolean fromNewJS;
    private String functionName;

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }

    public int getShareType() {
        return shareType;
    }

    public String getShareAppLink() {
        return shareAppLink;
    }

    public boolean isFromNewJS() {
        return fromNewJS;
    }

    public String getFunctionName() {
        return functionName;
    }
}
