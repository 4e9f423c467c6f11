/*
 * Bundles the values for a WeChat mini program jump or share card into a Serializable object.
 * These are five Strings and an int share_model, each with accessors. toString prints all six
 * fields for logging.
 */
package com.pelmevex.app130937.entity;

import java.io.Serializable;

/**
 * 微信小程序跳转参数
 **/
public class WxParams implements Serializable {

    /**
     * 微信原始ID
     **/
    public String wxUserName;
    /**
     * 小程序页面路径
     **/
    public String wxPath;
    /**
     * 小程序消息卡片的标题
     **/
    public String title;
    /**
     * 小程序分享卡片的描述
     **/
    public String text;
    /**
     * 小程序分享卡片的图片
     **/
    public String imageUrl;

    /**
     * share_model has no field comment, unlike the other fields. It is an int that reads 0 until
     * set.
     */
    public int getShare_model() {
        return share_model;
    }

    public void setShare_model(int share_model) {
        this.share_model = share_model;
    }

    public int share_model;

    public String getWxUserName() {
        return wxUserName;
    }

    public void setWxUserName(String wxUserName) {
        this.wxUserName = wxUserName;
    }

    public String getWxPath() {
        return wxPath;
    }

    public void setWxPath(String wxPath) {
        this.wxPath = wxPath;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * A null String field prints as 'null' inside the quotes, for example wxUserName='null', so
     * log output alone cannot tell null from the text "null".
     */
    @Override
    public String toString() {
        return "WxParams{" +
                "wxUserName='" + wxUserName + '\'' +
                ", wxPath='" + wxPath + '\'' +
                ", title='" + title + '\'' +
                ", text='" + text + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", share_model=" + share_model +
                '}';
    }
}
