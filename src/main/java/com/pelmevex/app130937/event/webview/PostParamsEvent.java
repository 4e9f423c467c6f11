/*
 * Holds one post's ids, title, like and collect status codes, share link, image and text, reply
 * count text and page total. Every field is set only in a constructor and only read afterwards, so
 * an instance never changes once built.
 */
package com.pelmevex.app130937.event.webview;

public class PostParamsEvent {
    private int fid;
    private int tid;
    private int authorId;
    private String title;
    private int likeStatus;
    private int collectStatus;
    private String shareLink;
    private String shareImage;
    private String shareContent;
    private String replyNum;
    private int totalPage;

    /**
     * With this form, totalPage keeps its int default of 0, so getTotalPage() returns 0.
     */
    public PostParamsEvent(int fid, int tid, int authorId, String title, int likeStatus, int collectStatus, String shareLink, String shareImage, String shareContent, String replyNum) {
        this.fid = fid;
        this.tid = tid;
        this.authorId = authorId;
        this.title = title;
        this.likeStatus = likeStatus;
        this.collectStatus = collectStatus;
        this.shareLink = shareLink;
        this.shareImage = shareImage;
        this.shareContent = shareContent;
        this.replyNum = replyNum;
    }

    /**
     * Runs the ten-argument constructor first so every shared field is assigned in one place, then
     * adds totalPage; passing 0 here gives the same object as the shorter form.
     */
    public PostParamsEvent(int fid, int tid, int authorId, String title, int likeStatus, int collectStatus, String shareLink, String shareImage, String shareContent, String replyNum, int totalPage) {
        this(fid, tid, authorId, title, likeStatus, collectStatus, shareLink, shareImage, shareContent, replyNum);
        this.totalPage = totalPage;
    }

    public int getFid() {
        return fid;
    }

    public int getTid() {
        return tid;
    }

    public int getAuthorId() {
        return authorId;
    }

    public String getTitle() {
        return title;
    }

    public int getLikeStatus() {
        return likeStatus;
    }

    public int getCollectStatus() {
        return collectStatus;
    }

    public String getShareLink() {
        return shareLink;
    }

    public String getShareImage() {
        return shareImage;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getReplyNum() {
        return replyNum;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
