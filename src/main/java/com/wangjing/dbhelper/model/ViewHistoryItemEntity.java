package com.wangjing.dbhelper.model;

/** One entry of the reader's view history: what was read (type, side_id), by whom, and its counts. */
public class ViewHistoryItemEntity {
    private int uid;
    private int side_id;
    private String content;
    private int num_replay;
    private int type;
    private int num_like;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getSide_id() {
        return side_id;
    }

    public void setSide_id(int side_id) {
        this.side_id = side_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getNum_replay() {
        return num_replay;
    }

    public void setNum_replay(int num_replay) {
        this.num_replay = num_replay;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getNum_like() {
        return num_like;
    }

    public void setNum_like(int num_like) {
        this.num_like = num_like;
    }

    /** Writes this entry into the view history (the latest read of an item replaces the earlier one). */
    public void save() {
        history.ViewHistoryManager.getInstance().insert(this);
    }
}
