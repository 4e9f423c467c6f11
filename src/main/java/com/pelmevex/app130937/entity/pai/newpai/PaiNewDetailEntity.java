/*
 * Models one post's detail as bound from JSON by fastjson: text, address, reply and like counts,
 * the author, like and collect flags, attachments, liked users, topics, share data, plus nested
 * gift, reward and red-package blocks. Each field is public with a getter and setter that only
 * pass the value through, so no accessor recalculates counts or flags; for example, setting
 * is_liked to 1 leaves like_num unchanged. Red packages come in two shapes: a list under envelope
 * and a single entry under the JSON key package.
 */
package com.pelmevex.app130937.entity.pai.newpai;

import com.alibaba.fastjson.annotation.JSONField;
import com.pelmevex.app130937.entity.common.CommonAttachEntity;
import com.pelmevex.app130937.entity.common.CommonUserEntity;
import com.pelmevex.app130937.entity.pai.TopicEntity;

import java.util.List;

public class PaiNewDetailEntity {

    /**
     * Primitive ints such as this default to 0 when the JSON lacks the key, so a zero id or count
     * can mean either a real zero or absence.
     */
    public int id;
    public String content;
    public String address;
    public int reply_num;
    public int like_num;
    public String direct;
    public CommonUserEntity author;
    public int is_liked;
    public int is_collected;
    public int from;
    public int video_allow_download;
    public PaiGiftEntity gift_data;
    public PaiRewardEntity reward_data;
    /**
     * Lists stay null when their key is absent, and the getters return the stored list itself, so
     * callers must handle null and should know that edits to the returned list change this entity.
     */
    public List<CommonAttachEntity> attaches;
    public List<CommonUserEntity> liked_users;
    /**
     * Same element type as redpackage below; the list and the single object are filled
     * independently.
     */
    public List<PaiRedPackageEntity> envelope;
    public List<TopicEntity.DataEntity> topics;
    public PaiShareEntity share;
    /**
     * package is a Java keyword and cannot name a field, so this annotation binds the JSON key
     * package to redpackage; without it that key has no field to land in.
     */
    @JSONField(name = "package")
    public PaiRedPackageEntity redpackage;

    public int getVideo_allow_download() {
        return video_allow_download;
    }

    public void setVideo_allow_download(int video_allow_download) {
        this.video_allow_download = video_allow_download;
    }

    public List<PaiRedPackageEntity> getEnvelope() {
        return envelope;
    }

    public void setEnvelope(List<PaiRedPackageEntity> envelope) {
        this.envelope = envelope;
    }

    public PaiRedPackageEntity getRedpackage() {
        return redpackage;
    }

    public void setRedpackage(PaiRedPackageEntity redpackage) {
        this.redpackage = redpackage;
    }

    public List<CommonUserEntity> getLiked_users() {
        return liked_users;
    }

    public void setLiked_users(List<CommonUserEntity> liked_users) {
        this.liked_users = liked_users;
    }

    public int getIs_collected() {
        return is_collected;
    }

    public void setIs_collected(int is_collected) {
        this.is_collected = is_collected;
    }

    public List<TopicEntity.DataEntity> getTopics() {
        return topics;
    }

    public void setTopics(List<TopicEntity.DataEntity> topics) {
        this.topics = topics;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public PaiRewardEntity getReward_data() {
        return reward_data;
    }

    public void setReward_data(PaiRewardEntity reward_data) {
        this.reward_data = reward_data;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getReply_num() {
        return reply_num;
    }

    public void setReply_num(int reply_num) {
        this.reply_num = reply_num;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public CommonUserEntity getAuthor() {
        return author;
    }

    public void setAuthor(CommonUserEntity author) {
        this.author = author;
    }

    public int getIs_liked() {
        return is_liked;
    }

    public void setIs_liked(int is_liked) {
        this.is_liked = is_liked;
    }

    public PaiGiftEntity getGift_data() {
        return gift_data;
    }

    public void setGift_data(PaiGiftEntity gift_data) {
        this.gift_data = gift_data;
    }

    public List<CommonAttachEntity> getAttaches() {
        return attaches;
    }

    public void setAttaches(List<CommonAttachEntity> attaches) {
        this.attaches = attaches;
    }

    public PaiShareEntity getShare() {
        return share;
    }

    public void setShare(PaiShareEntity share) {
        this.share = share;
    }
}
