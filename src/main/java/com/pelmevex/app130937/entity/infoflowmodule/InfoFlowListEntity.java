/*
 * Holds one row of an info-flow list: ids, a direct target with a need_login string, a title and
 * its tag text, a description, publish and time strings, and attachment and video fields. It also
 * has a source flag with its URL, two lists of strings and a list of attachments. The attachments
 * reuse InfoFlowEntity's nested attachment type, each with a URL, width and height. Every accessor
 * stores or returns its value unchanged, with no checks between related fields.
 */
package com.pelmevex.app130937.entity.infoflowmodule;

import com.pelmevex.app130937.entity.home.InfoFlowEntity;
import java.util.List;

public class InfoFlowListEntity {
    /**
     * id and advert_id are ints that default to 0, so an unset value cannot be told apart from a 0
     * that was set.
     */
    private int id;
    private String direct;
    /**
     * Held as a String, as in the icon-entrance items, and null when absent.
     */
    private String need_login;
    private int advert_id;
    private String title;
    private String title_tag_text;
    /**
     * info_flow_id is a String while id is an int, so one cannot stand in for the other without a
     * conversion.
     */
    private String info_flow_id;
    private String desc;
    private String publishState;
    private String time_text;
    /**
     * Set independently of attaches, and nothing here keeps it equal to that list's size.
     */
    private int attach_num;
    private int play_button;
    private String video_time;
    /**
     * Defaults to false. Its getter uses the get prefix rather than is.
     */
    private boolean fromBaiduFlow;
    private String baidu_flow_url;
    /**
     * clickDc and showDc are string lists kept exactly as given, and each is null when never set.
     */
    private List<String> clickDc;
    private List<String> showDc;
    /**
     * Each element holds a URL plus an int width and height, which default to 0.
     */
    private List<InfoFlowEntity.AttacheEntity> attaches;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public String getNeed_login() {
        return need_login;
    }

    public void setNeed_login(String need_login) {
        this.need_login = need_login;
    }

    public int getAdvert_id() {
        return advert_id;
    }

    public void setAdvert_id(int advert_id) {
        this.advert_id = advert_id;
    }

    public String getTitle() {
        return title;
    }

    public String getTitle_tag_text() {
        return title_tag_text;
    }

    public void setTitle_tag_text(String title_tag_text) {
        this.title_tag_text = title_tag_text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInfo_flow_id() {
        return info_flow_id;
    }

    public void setInfo_flow_id(String info_flow_id) {
        this.info_flow_id = info_flow_id;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPublishState() {
        return publishState;
    }

    public void setPublishState(String publishState) {
        this.publishState = publishState;
    }

    public String getTime_text() {
        return time_text;
    }

    public void setTime_text(String time_text) {
        this.time_text = time_text;
    }

    public int getAttach_num() {
        return attach_num;
    }

    public void setAttach_num(int attach_num) {
        this.attach_num = attach_num;
    }

    public int getPlay_button() {
        return play_button;
    }

    public void setPlay_button(int play_button) {
        this.play_button = play_button;
    }

    public String getVideo_time() {
        return video_time;
    }

    public void setVideo_time(String video_time) {
        this.video_time = video_time;
    }

    public boolean getFromBaiduFlow() {
        return fromBaiduFlow;
    }

    public void setFromBaiduFlow(boolean fromBaiduFlow) {
        this.fromBaiduFlow = fromBaiduFlow;
    }

    public String getBaidu_flow_url() {
        return baidu_flow_url;
    }

    public void setBaidu_flow_url(String baidu_flow_url) {
        this.baidu_flow_url = baidu_flow_url;
    }

    public List<String> getClickDc() {
        return clickDc;
    }

    public void setClickDc(List<String> clickDc) {
        this.clickDc = clickDc;
    }

    public List<String> getShowDc() {
        return showDc;
    }

    public void setShowDc(List<String> showDc) {
        this.showDc = showDc;
    }

    /**
     * Returns the stored list itself, so edits made through it change this object's attachments.
     */
    public List<InfoFlowEntity.AttacheEntity> getAttaches() {
        return attaches;
    }

    public void setAttaches(List<InfoFlowEntity.AttacheEntity> attaches) {
        this.attaches = attaches;
    }
}
