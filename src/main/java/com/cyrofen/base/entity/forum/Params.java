/*
 * Holds the page parameters of one forum thread as a mutable bean: ids (tid, fid, touid,
 * package_id), int flags, share fields, reply and page counts, poster and floating-frame settings,
 * a retweet and a nested TaskReplyInfoEntity. PostData carries it beside a data string. Every
 * field except package_open has a getter and a setter that store values as given, without
 * validation; package_open is public and is read directly. Reference fields stay null and ints
 * stay 0 until set.
 */
package com.cyrofen.base.entity.forum;

import com.pelmevex.app130937.entity.WxParams;
import com.cyrofen.base.entity.pai.PaiPublishZhuanFaEntity;
import java.util.List;

public class Params {
    /**
     * A nested PaiPublishZhuanFaEntity that stays null unless set, so callers check it before
     * reading its fields.
     */
    private PaiPublishZhuanFaEntity retweet;
    /**
     * Flag fields such as is_delete are ints, not booleans; an unset one reads 0, which cannot be
     * told apart from an explicit 0.
     */
    private int is_delete;
    /**
     * Thread and forum ids are ints here, unlike SubforumEntity, which keeps fid as a String.
     */
    private int tid;
    private int fid;
    private int is_anonymous;
    private int touid;
    /**
     * threadTitle is kept apart from shareTitle, so setting one does not change the other.
     */
    private String threadTitle;
    private int isping;
    private int isfavor;
    /**
     * The share link, image, title and content are four independent strings; a share built from
     * them gets null wherever one was left unset.
     */
    private String sharelink;
    private String shareimg;
    private String shareTitle;
    private String sharecontent;
    /**
     * Imported from another package; null unless set.
     */
    private WxParams wxMiniProgram;
    /**
     * replies, totalReplies and totalpages are three separate counts; nothing here derives one
     * from another or keeps them consistent.
     */
    private int replies;
    private int totalReplies;
    private int totalpages;
    private int is_can_del;
    private int package_id;
    private int package_status;
    /**
     * direct is an opaque string here; this class neither parses nor checks it.
     */
    private String direct;
    /**
     * allow_edit_url is a String, unlike allow_like and allow_reply, which are ints.
     */
    private String allow_edit_url;
    private String author;
    private String share_poster_url;
    private int is_hot_pings;
    private int is_hide_poster;
    private int is_hide_poster_content;
    private int ifcheck;
    private int pingnum;
    /**
     * A String, not an int like pingnum, so parse it before doing arithmetic.
     */
    private String share_help_num;
    /**
     * Public and without accessors, so code reads and writes the field directly; renaming it
     * breaks those direct accesses rather than a getter.
     */
    public int package_open;
    /**
     * show_float_frame is a String, so compare it as text; float_frame_icon and float_frame_direct
     * sit beside it.
     */
    private String show_float_frame;
    private String float_frame_icon;
    private String float_frame_direct;
    /**
     * Null unless set, so check it before reading ping_open.
     */
    private TaskReplyInfoEntity task_reply_info;
    /**
     * allow_like and allow_reply are int flags that default to 0 when unset.
     */
    private int allow_like;
    private int allow_reply;

    public PaiPublishZhuanFaEntity getRetweet() {
        return retweet;
    }

    public void setRetweet(PaiPublishZhuanFaEntity retweet) {
        this.retweet = retweet;
    }

    /**
     * Getters return fields as stored; none of them substitutes a default for null.
     */
    public int getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    public int getTid() {
        return tid;
    }

    /**
     * Setters assign values as given, so zero or negative ids pass through unchecked.
     */
    public void setTid(int tid) {
        this.tid = tid;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public int getIs_anonymous() {
        return is_anonymous;
    }

    public void setIs_anonymous(int is_anonymous) {
        this.is_anonymous = is_anonymous;
    }

    public int getTouid() {
        return touid;
    }

    public void setTouid(int touid) {
        this.touid = touid;
    }

    public String getThreadTitle() {
        return threadTitle;
    }

    public void setThreadTitle(String threadTitle) {
        this.threadTitle = threadTitle;
    }

    public int getIsping() {
        return isping;
    }

    public void setIsping(int isping) {
        this.isping = isping;
    }

    public int getIsfavor() {
        return isfavor;
    }

    public void setIsfavor(int isfavor) {
        this.isfavor = isfavor;
    }

    public String getSharelink() {
        return sharelink;
    }

    public void setSharelink(String sharelink) {
        this.sharelink = sharelink;
    }

    public String getShareimg() {
        return shareimg;
    }

    public void setShareimg(String shareimg) {
        this.shareimg = shareimg;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getSharecontent() {
        return sharecontent;
    }

    public void setSharecontent(String sharecontent) {
        this.sharecontent = sharecontent;
    }

    /**
     * Returns the stored object itself, so changes made through it show up in this Params.
     */
    public WxParams getWxMiniProgram() {
        return wxMiniProgram;
    }

    public void setWxMiniProgram(WxParams wxMiniProgram) {
        this.wxMiniProgram = wxMiniProgram;
    }

    public int getReplies() {
        return replies;
    }

    public void setReplies(int replies) {
        this.replies = replies;
    }

    public int getTotalReplies() {
        return totalReplies;
    }

    public void setTotalReplies(int totalReplies) {
        this.totalReplies = totalReplies;
    }

    public int getTotalpages() {
        return totalpages;
    }

    public void setTotalpages(int totalpages) {
        this.totalpages = totalpages;
    }

    public int getIs_can_del() {
        return is_can_del;
    }

    public void setIs_can_del(int is_can_del) {
        this.is_can_del = is_can_del;
    }

    public int getPackage_id() {
        return package_id;
    }

    public void setPackage_id(int package_id) {
        this.package_id = package_id;
    }

    public int getPackage_status() {
        return package_status;
    }

    public void setPackage_status(int package_status) {
        this.package_status = package_status;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public String getAllow_edit_url() {
        return allow_edit_url;
    }

    public void setAllow_edit_url(String allow_edit_url) {
        this.allow_edit_url = allow_edit_url;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getShare_poster_url() {
        return share_poster_url;
    }

    public void setShare_poster_url(String share_poster_url) {
        this.share_poster_url = share_poster_url;
    }

    public int getIs_hot_pings() {
        return is_hot_pings;
    }

    public void setIs_hot_pings(int is_hot_pings) {
        this.is_hot_pings = is_hot_pings;
    }

    public int getIs_hide_poster() {
        return is_hide_poster;
    }

    public void setIs_hide_poster(int is_hide_poster) {
        this.is_hide_poster = is_hide_poster;
    }

    public int getIs_hide_poster_content() {
        return is_hide_poster_content;
    }

    public void setIs_hide_poster_content(int is_hide_poster_content) {
        this.is_hide_poster_content = is_hide_poster_content;
    }

    public int getIfcheck() {
        return ifcheck;
    }

    public void setIfcheck(int ifcheck) {
        this.ifcheck = ifcheck;
    }

    public int getPingnum() {
        return pingnum;
    }

    public void setPingnum(int pingnum) {
        this.pingnum = pingnum;
    }

    public String getShare_help_num() {
        return share_help_num;
    }

    public void setShare_help_num(String share_help_num) {
        this.share_help_num = share_help_num;
    }

    public String getShow_float_frame() {
        return show_float_frame;
    }

    public void setShow_float_frame(String show_float_frame) {
        this.show_float_frame = show_float_frame;
    }

    public String getFloat_frame_icon() {
        return float_frame_icon;
    }

    public void setFloat_frame_icon(String float_frame_icon) {
        this.float_frame_icon = float_frame_icon;
    }

    public String getFloat_frame_direct() {
        return float_frame_direct;
    }

    public void setFloat_frame_direct(String float_frame_direct) {
        this.float_frame_direct = float_frame_direct;
    }

    public TaskReplyInfoEntity getTask_reply_info() {
        return task_reply_info;
    }

    public void setTask_reply_info(TaskReplyInfoEntity task_reply_info) {
        this.task_reply_info = task_reply_info;
    }

    public int getAllow_like() {
        return allow_like;
    }

    public void setAllow_like(int allow_like) {
        this.allow_like = allow_like;
    }

    public int getAllow_reply() {
        return allow_reply;
    }

    public void setAllow_reply(int allow_reply) {
        this.allow_reply = allow_reply;
    }

    /**
     * Static nested, so it can be created without an enclosing Params instance.
     */
    public static class TaskReplyInfoEntity {
        /** 1: a like earns a reward (the page shows its tip). */
        public int ping_open;
    }
}
