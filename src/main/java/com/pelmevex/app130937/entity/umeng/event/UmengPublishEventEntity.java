/*
 * Carries one publish event's values as public fields, read by getters and written by setters that
 * return this so calls can be chained. Every field is a String, including counts, flags,
 * durations, IDs and the date, so the caller must format numbers and booleans before setting them.
 * Nothing here parses, checks or defaults a value; an unset field is simply null. toString lists
 * all twelve fields one per line in declaration order.
 */
package com.pelmevex.app130937.entity.umeng.event;

public class UmengPublishEventEntity {
    /**内容类型*/
    public String UM_Key_Content_Type;
    /**帖子ID*/
    public String UM_Key_Content_ID;
    /**
     * Talk and Details have no doc comment and no length or content limit here; any string, or
     * null, is stored as given.
     */
    public String UM_Key_Content_Talk;
    public String UM_Key_Content_Details;
    /**帖子版块*/
    public String UM_Key_Content_Forum;
    /**帖子内图片数量*/
    public String UM_Key_Content_Picnum;
    /**帖子内是否包含视频*/
    public String UM_Key_Content_Include_Video;
    /**发布的视频类型*/
    public String UM_Key_Video_Type;
    /**视频时长*/
    public String UM_Key_Content_Video_length;
    /**用户ID*/
    public String UM_Key_User_ID;
    /**用户等级*/
    public String UM_Key_User_Level;
    /**发布日期*/
    public String UM_Key_Submit_Date;

    public String getUM_Key_Content_Details() {
        return UM_Key_Content_Details;
    }

    public String getUM_Key_Content_Forum() {
        return UM_Key_Content_Forum;
    }

    public String getUM_Key_Content_ID() {
        return UM_Key_Content_ID;
    }

    public String getUM_Key_Content_Include_Video() {
        return UM_Key_Content_Include_Video;
    }

    public String getUM_Key_Content_Picnum() {
        return UM_Key_Content_Picnum;
    }

    public String getUM_Key_Content_Talk() {
        return UM_Key_Content_Talk;
    }

    public String getUM_Key_Content_Type() {
        return UM_Key_Content_Type;
    }

    public String getUM_Key_Content_Video_length() {
        return UM_Key_Content_Video_length;
    }

    public String getUM_Key_Submit_Date() {
        return UM_Key_Submit_Date;
    }

    public String getUM_Key_User_ID() {
        return UM_Key_User_ID;
    }

    public String getUM_Key_User_Level() {
        return UM_Key_User_Level;
    }

    public String getUM_Key_Video_Type() {
        return UM_Key_Video_Type;
    }

    /**
     * Every setter stores its argument unchanged and returns this. A post with 3 images is
     * recorded with setUM_Key_Content_Picnum("3"), because here the field is a String, whereas
     * UmengContentDetailEntity keeps its picture count as an int.
     */
    public UmengPublishEventEntity setUM_Key_Content_Details(String UM_Key_Content_Details) {
        this.UM_Key_Content_Details = UM_Key_Content_Details;
        return this;
    }

    public UmengPublishEventEntity setUM_Key_Content_Forum(String UM_Key_Content_Forum) {
        this.UM_Key_Content_Forum = UM_Key_Content_Forum;
        return this;
    }

    public UmengPublishEventEntity setUM_Key_Content_ID(String UM_Key_Content_ID) {
        this.UM_Key_Content_ID = UM_Key_Content_ID;
        return this;
    }

    public UmengPublishEventEntity setUM_Key_Content_Include_Video(String UM_Key_Content_Include_Video) {
        this.UM_Key_Content_Include_Video = UM_Key_Content_Include_Video;
        return this;
    }

    public UmengPublishEventEntity setUM_Key_Content_Picnum(String UM_Key_Content_Picnum) {
        this.UM_Key_Content_Picnum = UM_Key_Content_Picnum;
        return this;
    }

    public UmengPublishEventEntity setUM_Key_Content_Talk(String UM_Key_Content_Talk) {
        this.UM_Key_Content_Talk = UM_Key_Content_Talk;
        return this;
    }

    public UmengPublishEventEntity setUM_Key_Content_Type(String UM_Key_Content_Type) {
        this.UM_Key_Content_Type = UM_Key_Content_Type;
        return this;
    }

    public UmengPublishEventEntity setUM_Key_Content_Video_length(String UM_Key_Content_Video_length) {
        this.UM_Key_Content_Video_length = UM_Key_Content_Video_length;
        return this;
    }

    public UmengPublishEventEntity setUM_Key_Submit_Date(String UM_Key_Submit_Date) {
        this.UM_Key_Submit_Date = UM_Key_Submit_Date;
        return this;
    }

    /**
     * The user ID is a String here, unlike the int in UmengContentDetailEntity, so a numeric ID
     * must be converted first; for example, 42 becomes "42". An empty string and null are both
     * accepted and stay distinct.
     */
    public UmengPublishEventEntity setUM_Key_User_ID(String UM_Key_User_ID) {
        this.UM_Key_User_ID = UM_Key_User_ID;
        return this;
    }

    public UmengPublishEventEntity setUM_Key_User_Level(String UM_Key_User_Level) {
        this.UM_Key_User_Level = UM_Key_User_Level;
        return this;
    }

    public UmengPublishEventEntity setUM_Key_Video_Type(String UM_Key_Video_Type) {
        this.UM_Key_Video_Type = UM_Key_Video_Type;
        return this;
    }

    @Override
    public String toString() {
        // String concatenation turns an unset field into the text null. A fresh object therefore
        // prints UmengPublishEventEntity{UM_Key_Content_Type=null followed by eleven more lines of
        // the same form, closed by a brace on its own line.
        return "UmengPublishEventEntity{" +
                "UM_Key_Content_Type=" + UM_Key_Content_Type +
                "\nUM_Key_Content_ID=" + UM_Key_Content_ID +
                "\nUM_Key_Content_Talk=" + UM_Key_Content_Talk +
                "\nUM_Key_Content_Details=" + UM_Key_Content_Details +
                "\nUM_Key_Content_Forum=" + UM_Key_Content_Forum +
                "\nUM_Key_Content_Picnum=" + UM_Key_Content_Picnum +
                "\nUM_Key_Content_Include_Video=" + UM_Key_Content_Include_Video +
                "\nUM_Key_Video_Type=" + UM_Key_Video_Type +
                "\nUM_Key_Content_Video_length=" + UM_Key_Content_Video_length +
                "\nUM_Key_User_ID=" + UM_Key_User_ID +
                "\nUM_Key_User_Level=" + UM_Key_User_Level +
                "\nUM_Key_Submit_Date=" + UM_Key_Submit_Date +
                "\n}";
    }
}
