/*
 * Holds one ad record as public fields with getter/setter pairs, so callers can read a field
 * directly or through its accessor. The getters for desc, name, source_icon, view_num, direct and
 * start_date turn null into an empty string, while the other String getters return the field as it
 * is. No method checks ranges or ties fields together, so int fields read 0 until set, and each
 * setter changes only its own field.
 */
package com.pelmevex.app130937.entity;

import com.cyrofen.base.entity.common.CommonAttachEntity;

import java.util.List;

public class QfAdEntity {
    /**
     * ad_type and ad_id have no default other than 0, so an unset value cannot be told apart from
     * a real 0.
     */
    public int ad_type;
    public int ad_id;
    public String name;
    public String desc;
    public String direct;
    public String source_icon;
    /**
     * view_num is kept as text, not as a number; getView_num returns an empty string for null, so
     * any caller that parses it must handle an empty string.
     */
    public String view_num;
    public String store_page;
    /**
     * Boxed Long, unlike the other numeric fields. getExpire_at unboxes it to long and returns 0
     * while it is null.
     */
    public Long expire_at;
    /**
     * start_at is an int and start_date is a String, and nothing here keeps the two in step.
     */
    public int start_at;
    public String start_date;
    /**
     * getAttach hands back this same list reference, or null, with no empty-list fallback.
     */
    public List<CommonAttachEntity> attach;
    public int position;
    public int time;
    public int show_ad;
    public int show_pass_type;
    public int full_screen;//全屏广告
    public int time_skip;
    public String ad_tag_color;
    public int adContentType;//广告内容类型

    /**
     * load_type is declared below its accessors; Java lets a method use a field declared later in
     * the class.
     */
    public int getLoad_type() {
        return load_type;
    }

    public void setLoad_type(int load_type) {
        this.load_type = load_type;
    }

    public int load_type;

    public int getTime_skip() {
        return time_skip;
    }

    public void setTime_skip(int time_skip) {
        this.time_skip = time_skip;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getStart_at() {
        return start_at;
    }

    public void setStart_at(int start_at) {
        this.start_at = start_at;
    }

    /**
     * The field itself stays null; only the returned value is replaced, so callers can call String
     * methods on the result without a null check.
     */
    public String getDesc() {
        return desc != null ? desc : "";
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Returns 0 if expire_at was never set.
     */
    public long getExpire_at() {
        return expire_at != null ? expire_at : 0L;
    }

    public void setExpire_at(Long expire_at) {
        this.expire_at = expire_at;
    }

    public int getAd_type() {
        return ad_type;
    }

    public void setAd_type(int ad_type) {
        this.ad_type = ad_type;
    }

    public int getAd_id() {
        return ad_id;
    }

    public void setAd_id(int ad_id) {
        this.ad_id = ad_id;
    }

    public String getName() {
        return name != null ? name : "";
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSource_icon() {
        return source_icon != null ? source_icon : "";
    }

    public void setSource_icon(String source_icon) {
        this.source_icon = source_icon;
    }

    public String getView_num() {
        return view_num != null ? view_num : "";
    }

    public void setView_num(String view_num) {
        this.view_num = view_num;
    }

    public List<CommonAttachEntity> getAttach() {
        return attach;
    }

    public void setAttach(List<CommonAttachEntity> attach) {
        this.attach = attach;
    }

    public String getDirect() {
        return direct != null ? direct : "";
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getShow_ad() {
        return show_ad;
    }

    public void setShow_ad(int show_ad) {
        this.show_ad = show_ad;
    }

    public int getShow_pass_type() {
        return show_pass_type;
    }

    public void setShow_pass_type(int show_pass_type) {
        this.show_pass_type = show_pass_type;
    }

    public int getFull_screen() {
        return full_screen;
    }

    public void setFull_screen(int full_screen) {
        this.full_screen = full_screen;
    }

    /**
     * Unlike getName or getDesc, this returns the field unchanged, so the result may be null.
     */
    public String getAd_tag_color() {
        return ad_tag_color;
    }

    public void setAd_tag_color(String ad_tag_color) {
        this.ad_tag_color = ad_tag_color;
    }

    public String getStart_date() {
        return start_date != null ? start_date : "";
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    /**
     * Passes null through, as getAd_tag_color does.
     */
    public String getStore_page() {
        return store_page;
    }

    public void setStore_page(String store_page) {
        this.store_page = store_page;
    }

    public int getAdContentType() {
        return adContentType;
    }

    public void setAdContentType(int adContentType) {
        this.adContentType = adContentType;
    }
    /** The start ad's tag (content type 1), its watch button's words, muted start (1) and tap area (1: the watch button). */
    public String tag_text;
    public String button_tip;
    public int is_mute;
    public int start_ad_click_area;

    /**
     * tag_text and button_tip getters have no empty-string fallback, so they may return null.
     */
    public String getTag_text() {
        return tag_text;
    }

    public void setTag_text(String tag_text) {
        this.tag_text = tag_text;
    }

    public String getButton_tip() {
        return button_tip;
    }

    public void setButton_tip(String button_tip) {
        this.button_tip = button_tip;
    }

    public int getIs_mute() {
        return is_mute;
    }

    public void setIs_mute(int is_mute) {
        this.is_mute = is_mute;
    }

    public int getStart_ad_click_area() {
        return start_ad_click_area;
    }

    public void setStart_ad_click_area(int start_ad_click_area) {
        this.start_ad_click_area = start_ad_click_area;
    }
}
