/*
 * Collects what a share needs: thread id, title, link, content text, image URL, a source code and
 * optionally a Bitmap, plus collect and author values set afterwards.
 */
package com.pelmevex.app130937.entity.forum;

import android.graphics.Bitmap;

public class ForumShareEntity {
    private int isCollect;
    private int authorId;
    /**
     * tid is a String here, though thread ids are ints in the other forum entities.
     */
    private String tid;
    private String title;
    private String link;
    private String content;
    private String imageUrl;
    private int from;

    /**
     * Sets the six fixed fields once; they have no setters, so a changed link needs a new object,
     * while isCollect and authorId stay 0 until their setters run.
     */
    public ForumShareEntity(String tid, String title, String link, String content, String imageUrl, int from) {
        this.tid = tid;
        this.title = title;
        this.link = link;
        this.content = content;
        this.imageUrl = imageUrl;
        this.from = from;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public int getAuthorId() {
        return authorId;
    }

    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    private Bitmap bitmap;

    /** The picture of the page shared with the thread (its screenshot). */
    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getTid() {
        return tid;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
