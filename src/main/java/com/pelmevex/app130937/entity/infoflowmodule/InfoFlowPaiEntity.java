/*
 * Holds one post: its id, the poster's int user_id and user object, text content, attachments, and
 * like and reply counts. The fields come in two groups, with id, user_id and their accessors ahead
 * of the rest. The split has no effect on behaviour, and every accessor passes its value through
 * unchanged.
 */
package com.pelmevex.app130937.entity.infoflowmodule;

import com.pelmevex.app130937.entity.AttachesEntity;
import com.pelmevex.app130937.entity.common.CommonUserEntity;

import java.util.List;

public class InfoFlowPaiEntity {
    private int id;
    /**
     * Kept alongside the user object, and nothing here keeps the two consistent.
     */
    private int user_id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    private String content;
    private CommonUserEntity user;
    private List<AttachesEntity> attaches;
    /**
     * The like and reply counts default to 0 and are stored as given, with no check against
     * negative values.
     */
    private int like_num;
    private int reply_num;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public CommonUserEntity getUser() {
        return user;
    }

    public void setUser(CommonUserEntity user) {
        this.user = user;
    }

    public List<AttachesEntity> getAttaches() {
        return attaches;
    }

    public void setAttaches(List<AttachesEntity> attaches) {
        this.attaches = attaches;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public int getReply_num() {
        return reply_num;
    }

    public void setReply_num(int reply_num) {
        this.reply_num = reply_num;
    }
}
