package com.wangjing.dbhelper.model;

/**
 * Where a reader left a thread: its id, the page's scroll offset, and the kind of view it was
 * read in.
 */
public class ForumViewStateEntity {
    private int tid;
    private int scrollY;
    private int type;

    public ForumViewStateEntity(int tid, int scrollY, int type) {
        this.tid = tid;
        this.scrollY = scrollY;
        this.type = type;
    }

    public int getTid() {
        return tid;
    }

    public int getScrollY() {
        return scrollY;
    }

    public void setScrollY(int scrollY) {
        this.scrollY = scrollY;
    }

    public int getType() {
        return type;
    }

    /** Writes this read position back to the app's database. */
    public void save() {
        forumstate.ForumViewStateDao.update(this);
    }
}
