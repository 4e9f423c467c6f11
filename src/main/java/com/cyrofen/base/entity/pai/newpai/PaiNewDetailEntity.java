/*
 * Collects what one detail item carries: type and status, content text and attaches, an author,
 * topic tags, a location, like and reply counts, reward settings and a reward list, a link with
 * icon and text, and an optional GdtAdEntity. Each setter stores its value and each getter returns
 * it unchanged. likeEnable is the only method that derives a value, and it reads status alone.
 * Strings and lists stay null, ints 0 and booleans false until set.
 */
package com.cyrofen.base.entity.pai.newpai;

import com.cyrofen.base.entity.common.CommonAttachEntity;
import com.cyrofen.base.entity.common.CommonUserEntity;
import com.cyrofen.base.entity.gdt.GdtAdEntity;
import com.cyrofen.base.entity.pai.TopicEntity;
import java.util.List;

public class PaiNewDetailEntity {
    /**
     * No constants for its values are declared in this class; it defaults to 0.
     */
    private int type;
    private List<CommonAttachEntity> attaches;
    /**
     * target_id and target_type are set apart, so changing one leaves the other as it was; both
     * default to 0.
     */
    private int target_id;
    /**
     * Read by likeEnable, so whatever value is stored here decides whether likes are reported as
     * enabled.
     */
    private int status;
    /**
     * Null until setGdtAdEntity runs; nothing in this class reads it.
     */
    private GdtAdEntity gdtAdEntity;
    /**
     * A plain string held apart from the structured location below; the two are never compared or
     * merged here.
     */
    private String ip_location;
    /**
     * Null until set; its lat and lng are strings, so a reader must parse them before any numeric
     * use.
     */
    private LocationEntity location;
    private String content;
    private int target_type;
    /**
     * Each element is a TopicEntity.DataEntity, one name and direct pair.
     */
    private List<TopicEntity.DataEntity> tags;
    private String from;
    private CommonUserEntity author;
    /**
     * Defaults to false; no method here flips it, so it holds whatever was last set.
     */
    private boolean expand;
    /**
     * Holds a mark_id and a mark string, and stays null until setAi_mark runs.
     */
    private AiMarkEntity ai_mark;
    /**
     * Kept as an int, not a boolean; nothing here limits it to 0 or 1.
     */
    private int is_liked;
    /**
     * Stored as given; it is not built from target_id or any other field here.
     */
    private String reply_url;
    /**
     * An int here, while PaiReplyEntity and PaiReplyCallBackEntity keep reply_num as a String, so
     * moving a count between them needs a conversion, for example turning the string "12" into 12.
     */
    private int reply_num;
    private int reply_anonymous_type;
    private int forum_id;
    /**
     * reward_mode, reward_str and reward_list are set one by one; a null or empty reward_list
     * leaves reward_mode as it is.
     */
    private int reward_mode;
    private String reward_str;
    private List<CommonUserEntity> reward_list;
    /**
     * Not changed when is_liked changes; the two setters are separate, so a change of like state
     * needs both set.
     */
    private int like_num;
    /**
     * An int that defaults to 0 until setHas_package runs.
     */
    private int has_package;
    /**
     * link_url, link_icon and link_text are three separate strings, so any one of them may be null
     * while the others are set.
     */
    private String link_url;
    private String link_icon;
    private String link_text;
    /**
     * Defaults to false until setFullVideo runs.
     */
    private boolean fullVideo;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<CommonAttachEntity> getAttaches() {
        return attaches;
    }

    public void setAttaches(List<CommonAttachEntity> attaches) {
        this.attaches = attaches;
    }

    public int getTarget_id() {
        return target_id;
    }

    public void setTarget_id(int target_id) {
        this.target_id = target_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public GdtAdEntity getGdtAdEntity() {
        return gdtAdEntity;
    }

    public void setGdtAdEntity(GdtAdEntity gdtAdEntity) {
        this.gdtAdEntity = gdtAdEntity;
    }

    public String getIp_location() {
        return ip_location;
    }

    public void setIp_location(String ip_location) {
        this.ip_location = ip_location;
    }

    public LocationEntity getLocation() {
        return location;
    }

    public void setLocation(LocationEntity location) {
        this.location = location;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getTarget_type() {
        return target_type;
    }

    public void setTarget_type(int target_type) {
        this.target_type = target_type;
    }

    public List<TopicEntity.DataEntity> getTags() {
        return tags;
    }

    public void setTags(List<TopicEntity.DataEntity> tags) {
        this.tags = tags;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public CommonUserEntity getAuthor() {
        return author;
    }

    public void setAuthor(CommonUserEntity author) {
        this.author = author;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public AiMarkEntity getAi_mark() {
        return ai_mark;
    }

    public void setAi_mark(AiMarkEntity ai_mark) {
        this.ai_mark = ai_mark;
    }

    public int getIs_liked() {
        return is_liked;
    }

    public void setIs_liked(int is_liked) {
        this.is_liked = is_liked;
    }

    public String getReply_url() {
        return reply_url;
    }

    public void setReply_url(String reply_url) {
        this.reply_url = reply_url;
    }

    public int getReply_num() {
        return reply_num;
    }

    public void setReply_num(int reply_num) {
        this.reply_num = reply_num;
    }

    public int getReply_anonymous_type() {
        return reply_anonymous_type;
    }

    public void setReply_anonymous_type(int reply_anonymous_type) {
        this.reply_anonymous_type = reply_anonymous_type;
    }

    public int getForum_id() {
        return forum_id;
    }

    public void setForum_id(int forum_id) {
        this.forum_id = forum_id;
    }

    public int getReward_mode() {
        return reward_mode;
    }

    public void setReward_mode(int reward_mode) {
        this.reward_mode = reward_mode;
    }

    public String getReward_str() {
        return reward_str;
    }

    public void setReward_str(String reward_str) {
        this.reward_str = reward_str;
    }

    public List<CommonUserEntity> getReward_list() {
        return reward_list;
    }

    public void setReward_list(List<CommonUserEntity> reward_list) {
        this.reward_list = reward_list;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public int getHas_package() {
        return has_package;
    }

    public void setHas_package(int has_package) {
        this.has_package = has_package;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public String getLink_icon() {
        return link_icon;
    }

    public void setLink_icon(String link_icon) {
        this.link_icon = link_icon;
    }

    public String getLink_text() {
        return link_text;
    }

    public void setLink_text(String link_text) {
        this.link_text = link_text;
    }

    public boolean isFullVideo() {
        return fullVideo;
    }

    public void setFullVideo(boolean fullVideo) {
        this.fullVideo = fullVideo;
    }

    /**
     * Likes and replies are open only for a published post (status 1), as sharing is.
     */
    public boolean likeEnable() {
        // Compares against 1 exactly, so status 1 gives true, and both the default 0 and any other
        // value, such as 2, give false.
        return status == 1;
    }

    /**
     * Pairs a numeric mark_id with a mark string, which default to 0 and null.
     */
    public static class AiMarkEntity {
        private int mark_id;
        private String mark;

        public int getMark_id() {
            return mark_id;
        }

        public void setMark_id(int mark_id) {
            this.mark_id = mark_id;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }
    }

    /**
     * Keeps a display string and lat and lng values, all as strings; a lat such as "30.5" has to
     * be parsed before any arithmetic.
     */
    public static class LocationEntity {
        private String string;
        private String lat;
        private String lng;

        public String getString() {
            return string;
        }

        public void setString(String string) {
            this.string = string;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }
    }
}
