/*
 * Holds a post draft: its id, board fid and user uid, title, content and a list of image path
 * entries.
 */
package com.pelmevex.app130937.entity.forum;

import java.util.List;

public class Forum_PublishEntity {
    /**
     * Primitive int, so an unset id reads 0.
     */
    private int id;
    /** The board and the user of the draft: the thread lists select a user's drafts of their board by these columns. */
    private int fid;
    private int uid;
    private String forumTitle;
    private String forumContent;
    /**
     * Null until setImagePaths is called; both getImagePaths and imagePaths() return this same
     * list, so changes through either reach the draft.
     */
    private List<ForumImagePathEntity> imagePaths;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getForumTitle() {
        return forumTitle;
    }

    public void setForumTitle(String forumTitle) {
        this.forumTitle = forumTitle;
    }

    public String getForumContent() {
        return forumContent;
    }

    public void setForumContent(String forumContent) {
        this.forumContent = forumContent;
    }

    public List<ForumImagePathEntity> getImagePaths() {
        return imagePaths;
    }

    public void setImagePaths(List<ForumImagePathEntity> imagePaths) {
        this.imagePaths = imagePaths;
    }

    /**
     * Same result as getImagePaths: a second accessor name for one field.
     */
    public List<ForumImagePathEntity> imagePaths() {
        return imagePaths;
    }

    public static class ForumImagePathEntity {
        /**
         * A path string stored as given; nothing here checks that the file exists.
         */
        private String localImagePath;

        public String getLocalImagePath() {
            return localImagePath;
        }

        public void setLocalImagePath(String localImagePath) {
            this.localImagePath = localImagePath;
        }
    }
}
