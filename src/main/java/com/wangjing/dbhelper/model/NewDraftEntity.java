/*
 * An immutable value: all 13 fields are final and are set once by the single constructor. Only the
 * id, publish JSON, title, content and forum name have getters. Because the class is
 * `Serializable`, its serialized form still carries every field, including those without getters.
 */
package com.wangjing.dbhelper.model;

import java.io.Serializable;

/**
 * A post kept on this device as a draft (draft.DraftDbHelper): what its list row shows (title,
 * text, forum, first picture) and the whole publish page as JSON, to reopen it.
 */
public class NewDraftEntity implements Serializable {
    /**
     * The draft's key as a long, separate from the int `targetId`.
     */
    private final long draftId;
    private final int targetId;
    private final String uid;
    private final String title;
    private final String content;
    private final int state;
    private final String fid;
    private final String forumName;
    private final int showType;
    private final String showUrl;
    private final String publishJson;
    private final int type;
    private final long time;

    /**
     * Many arguments share a type (several Strings and ints), so swapping two of them, such as
     * `title` and `content`, still compiles. The order must match the parameter list exactly.
     */
    public NewDraftEntity(long draftId, int targetId, String uid, String title, String content, int state, String fid,
                          String forumName, int showType, String showUrl, String publishJson, int type, long time) {
        this.draftId = draftId;
        this.targetId = targetId;
        this.uid = uid;
        this.title = title;
        this.content = content;
        this.state = state;
        this.fid = fid;
        this.forumName = forumName;
        this.showType = showType;
        this.showUrl = showUrl;
        this.publishJson = publishJson;
        this.type = type;
        this.time = time;
    }

    public long getDraftId() {
        return draftId;
    }

    /**
     * The whole publish page as JSON, used to rebuild the page when the draft is reopened.
     */
    public String getPublishJson() {
        return publishJson;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getForumName() {
        return forumName;
    }
}
