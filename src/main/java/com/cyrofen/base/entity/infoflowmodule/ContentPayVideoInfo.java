/*
 * Details of one video: url, title, view, reply and like counts, a description, like state, an
 * attach holding the file's origin_url, and currentProgress. All of them sit behind plain getters
 * and setters that store values as given.
 */
package com.cyrofen.base.entity.infoflowmodule;

public class ContentPayVideoInfo {
    /**
     * The only long field; it reads 0 until set, and this class states no unit for it.
     */
    private long currentProgress;
    private String url;
    private String title;
    /**
     * view_num, reply_num and like_num are Strings kept as received, so parse them before adding
     * or comparing them numerically.
     */
    private String view_num;
    private String description;
    private String reply_num;
    /**
     * Read through getIs_like rather than the usual is- form for a boolean getter; false until
     * set.
     */
    private boolean is_like;
    private String like_num;
    /**
     * Null until set, so check it before reading origin_url.
     */
    private AttachEntity attach;

    public long getCurrentProgress() {
        return currentProgress;
    }

    public void setCurrentProgress(long currentProgress) {
        this.currentProgress = currentProgress;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getView_num() {
        return view_num;
    }

    public void setView_num(String view_num) {
        this.view_num = view_num;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getReply_num() {
        return reply_num;
    }

    public void setReply_num(String reply_num) {
        this.reply_num = reply_num;
    }

    public boolean getIs_like() {
        return is_like;
    }

    public void setIs_like(boolean is_like) {
        this.is_like = is_like;
    }

    public String getLike_num() {
        return like_num;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }

    public AttachEntity getAttach() {
        return attach;
    }

    public void setAttach(AttachEntity attach) {
        this.attach = attach;
    }

    /** The video file itself, which the native player plays when the video has no web page (url). */
    public static class AttachEntity {
        /**
         * Stays null until set; nothing here checks that it holds a URL.
         */
        private String origin_url;

        public String getOrigin_url() {
            return origin_url;
        }

        public void setOrigin_url(String origin_url) {
            this.origin_url = origin_url;
        }
    }
}
