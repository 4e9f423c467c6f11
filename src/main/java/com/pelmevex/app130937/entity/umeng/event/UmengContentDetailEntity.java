/*
 * Holds the values of one content-detail analytics event as public fields. Each field is read
 * through a getter and written through a setter that returns this, so a caller can fill the whole
 * event in one chained expression. Nothing is validated or converted: unset int and long fields
 * stay 0 and unset strings stay null. toString joins the fields one per line for logging.
 */
package com.pelmevex.app130937.entity.umeng.event;

public class UmengContentDetailEntity {

    /**
     * Three fixed content-kind labels. Nothing in this class compares UM_Key_Content_Type with
     * them, so its setter accepts any string, including one outside this set.
     */
    public static final String TYPE_PAI = "圈子";
    public static final String TYPE_FORUM = "帖子";
    public static final String TYPE_VIDEO = "小视频";


    /**帖子/圈子ID*/
    public String UM_Key_Content_id;
    /**Members ID*/
    public int UM_Key_User_ID;
    /**帖子类型*/
    public String UM_Key_Content_Type;
    /**
     * UM_Key_Content_talk and UM_Key_Content_forum have no doc comment and no constraint; either
     * may be null or any string.
     */
    public String UM_Key_Content_talk;
    public String UM_Key_Content_forum;
    /**帖子正文内容*/
    public String UM_Key_Content_details;
    /**帖子中图片数量*/
    public int UM_Key_Content_picnum;
    /**视频播放时长*/
    public long UM_Key_Content_Video_Watch_Length;
    /**
     * Has a setter but no getter and is left out of toString, so its value can only be read
     * through this public field and never appears in the logged text.
     */
    public long UM_Key_Hold_Duration;
    /**浏览帖子所在页面*/
    public String UM_Key_Content_Page;
    /**板块名称*/
    public String UM_Key_Content_category;
    /**用户等级*/
    public String UM_Key_User_Level;

    public String getUM_Key_Content_Page() {
        return UM_Key_Content_Page;
    }

    public String getUM_Key_Content_Type() {
        return UM_Key_Content_Type;
    }

    /**
     * Watch length is a long that defaults to 0, so an unset value cannot be told apart from a
     * real zero.
     */
    public long getUM_Key_Content_Video_Watch_Length() {
        return UM_Key_Content_Video_Watch_Length;
    }

    public String getUM_Key_Content_category() {
        return UM_Key_Content_category;
    }

    public String getUM_Key_Content_details() {
        return UM_Key_Content_details;
    }

    public String getUM_Key_Content_forum() {
        return UM_Key_Content_forum;
    }

    public String getUM_Key_Content_id() {
        return UM_Key_Content_id;
    }

    public int getUM_Key_Content_picnum() {
        return UM_Key_Content_picnum;
    }

    public String getUM_Key_Content_talk() {
        return UM_Key_Content_talk;
    }

    public int getUM_Key_User_ID() {
        return UM_Key_User_ID;
    }

    public String getUM_Key_User_Level() {
        return UM_Key_User_Level;
    }

    /**
     * Each setter stores its argument unchanged and returns this. For example, new
     * UmengContentDetailEntity().setUM_Key_User_ID(5).setUM_Key_Content_picnum(3) yields one
     * object with both values, while the fields never set keep 0 or null.
     */
    public UmengContentDetailEntity setUM_Key_Content_Page(String UM_Key_Content_Page) {
        this.UM_Key_Content_Page = UM_Key_Content_Page;
        return this;
    }

    public UmengContentDetailEntity setUM_Key_Content_Type(String UM_Key_Content_Type) {
        this.UM_Key_Content_Type = UM_Key_Content_Type;
        return this;
    }

    public UmengContentDetailEntity setUM_Key_Hold_Duration(long UM_Key_Hold_Duration) {
        this.UM_Key_Hold_Duration = UM_Key_Hold_Duration;
        return this;
    }

    public UmengContentDetailEntity setUM_Key_Content_Video_Watch_Length(long UM_Key_Content_Video_Watch_Length) {
        this.UM_Key_Content_Video_Watch_Length = UM_Key_Content_Video_Watch_Length;
        return this;
    }

    public UmengContentDetailEntity setUM_Key_Content_category(String UM_Key_Content_category) {
        this.UM_Key_Content_category = UM_Key_Content_category;
        return this;
    }

    public UmengContentDetailEntity setUM_Key_Content_details(String UM_Key_Content_details) {
        this.UM_Key_Content_details = UM_Key_Content_details;
        return this;
    }

    public UmengContentDetailEntity setUM_Key_Content_forum(String UM_Key_Content_forum) {
        this.UM_Key_Content_forum = UM_Key_Content_forum;
        return this;
    }

    public UmengContentDetailEntity setUM_Key_Content_id(String UM_Key_Content_id) {
        this.UM_Key_Content_id = UM_Key_Content_id;
        return this;
    }

    public UmengContentDetailEntity setUM_Key_Content_picnum(int UM_Key_Content_picnum) {
        this.UM_Key_Content_picnum = UM_Key_Content_picnum;
        return this;
    }

    public UmengContentDetailEntity setUM_Key_Content_talk(String UM_Key_Content_talk) {
        this.UM_Key_Content_talk = UM_Key_Content_talk;
        return this;
    }

    public UmengContentDetailEntity setUM_Key_User_ID(int UM_Key_User_ID) {
        this.UM_Key_User_ID = UM_Key_User_ID;
        return this;
    }

    public UmengContentDetailEntity setUM_Key_User_Level(String UM_Key_User_Level) {
        this.UM_Key_User_Level = UM_Key_User_Level;
        return this;
    }

    @Override
    public String toString() {
        // Starts with the class name and a brace, then puts a newline before every field after the
        // first. On a fresh object the first two lines read
        // UmengContentDetailEntity{UM_Key_Content_id=null and UM_Key_User_ID=0, and the output
        // ends with a lone closing brace.
        return "UmengContentDetailEntity{" +
                "UM_Key_Content_id=" + UM_Key_Content_id +
                "\nUM_Key_User_ID=" + UM_Key_User_ID +
                "\nUM_Key_Content_Type=" + UM_Key_Content_Type +
                "\nUM_Key_Content_talk=" + UM_Key_Content_talk +
                "\nUM_Key_Content_forum=" + UM_Key_Content_forum +
                "\nUM_Key_Content_details=" + UM_Key_Content_details +
                "\nUM_Key_Content_picnum=" + UM_Key_Content_picnum +
                "\nUM_Key_Content_Video_Watch_Length=" + UM_Key_Content_Video_Watch_Length +
                "\nUM_Key_Content_Page=" + UM_Key_Content_Page +
                "\nUM_Key_Content_category=" + UM_Key_Content_category +
                "\nUM_Key_User_Level=" + UM_Key_User_Level +
                "\n}";
    }
}
