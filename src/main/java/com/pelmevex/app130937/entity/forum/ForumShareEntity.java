package com.pelmevex.app130937.entity.forum;

public class ForumShareEntity {
    private int isCollect;
    private int authorId;
    private String tid;
    private String title;
    private String link;
    private String content;
    private String imageUrl;
    private int from;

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
}
