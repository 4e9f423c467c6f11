/*
 * A share payload that can travel inside an Intent or Bundle because it is Serializable. The three
 * constructors chain into the ten-argument one, so the fields it sets are always assigned, while
 * the user fields are filled only through setters.
 */
package com.cyrofen.base.entity.webview;

import java.io.Serializable;

public class ShareEntity implements Serializable {
    private String userName;
    private String userAvatar;
    private int isUser;
    private String webviewUrl;
    private String tid;
    private String title;
    private String link;
    private String content;
    private String imageUrl;
    private int from;
    private int shareFlag;
    private int shareExtraFlag;
    private int shareOptionFlag;
    private String direct;
    private String shareExtraUrl;
    /**
     * In a Serializable class, a non-null value here makes serialization fail with
     * NotSerializableException unless its type is itself Serializable.
     */
    private com.pelmevex.app130937.entity.WxParams wxParams;

    public ShareEntity(String tid, String title, String link, String content, String imageUrl, int from, int shareFlag, int shareExtraFlag, int shareOptionFlag, String direct) {
        this.tid = tid;
        this.title = title;
        this.link = link;
        this.content = content;
        this.imageUrl = imageUrl;
        this.from = from;
        this.shareFlag = shareFlag;
        this.shareExtraFlag = shareExtraFlag;
        this.shareOptionFlag = shareOptionFlag;
        this.direct = direct;
    }

    public ShareEntity(String tid, String title, String link, String content, String imageUrl, int from, int shareFlag, int shareExtraFlag, int shareOptionFlag, String direct, String webviewUrl, String shareExtraUrl, com.pelmevex.app130937.entity.WxParams wxParams) {
        // Delegates first so the ten common fields are set, then adds the three extras; the other
        // constructors leave these three null.
        this(tid, title, link, content, imageUrl, from, shareFlag, shareExtraFlag, shareOptionFlag, direct);
        this.webviewUrl = webviewUrl;
        this.shareExtraUrl = shareExtraUrl;
        this.wxParams = wxParams;
    }

    public ShareEntity(String tid, String title, String link, String content, String imageUrl, int from, int shareFlag, String direct) {
        // Passes 0 for shareExtraFlag and shareOptionFlag, so this form behaves as if neither an
        // extra flag nor an option flag were given.
        this(tid, title, link, content, imageUrl, from, shareFlag, 0, 0, direct);
    }

    public String getTid() {
        return tid;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDirect() {
        return direct;
    }

    /**
     * userName, userAvatar and isUser come from no constructor; they stay null or 0 until their
     * setters run.
     */
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public int getIsUser() {
        return isUser;
    }

    public void setIsUser(int isUser) {
        this.isUser = isUser;
    }

    public String getWebviewUrl() {
        return webviewUrl;
    }

    public void setWebviewUrl(String webviewUrl) {
        this.webviewUrl = webviewUrl;
    }
}
