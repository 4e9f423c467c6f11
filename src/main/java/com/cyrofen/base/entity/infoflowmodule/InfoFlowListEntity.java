/*
 * Describes one list entry: title, direct, tag texts for the title and the description, desc,
 * time_text, a list of attachments and a need_login int. The nested AttachesEntity wraps one url
 * string per attachment. Every member is a plain getter and setter pair, so unset strings and the
 * attaches list read null and need_login reads 0.
 */
package com.cyrofen.base.entity.infoflowmodule;

import java.util.List;

public class InfoFlowListEntity {
    private String title;
    private String direct;
    private String title_tag_text;
    private String desc_tag_text;
    private String desc;
    private String time_text;
    /**
     * Code that iterates attaches must handle null, because nothing here replaces an unset list
     * with an empty one.
     */
    private List<AttachesEntity> attaches;
    private int need_login;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public String getTitle_tag_text() {
        return title_tag_text;
    }

    public void setTitle_tag_text(String title_tag_text) {
        this.title_tag_text = title_tag_text;
    }

    public String getDesc_tag_text() {
        return desc_tag_text;
    }

    public void setDesc_tag_text(String desc_tag_text) {
        this.desc_tag_text = desc_tag_text;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTime_text() {
        return time_text;
    }

    public void setTime_text(String time_text) {
        this.time_text = time_text;
    }

    public List<AttachesEntity> getAttaches() {
        return attaches;
    }

    public void setAttaches(List<AttachesEntity> attaches) {
        this.attaches = attaches;
    }

    public int getNeed_login() {
        return need_login;
    }

    public void setNeed_login(int need_login) {
        this.need_login = need_login;
    }

    /**
     * Holds only a url; an attachment whose url was never set returns null from getUrl.
     */
    public static class AttachesEntity {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
