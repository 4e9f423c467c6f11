/*
 * Holds one page of channel module data: three lists of module items (top, head, feed), paging
 * cursors in int and string form, and an ExtBean of page-level settings such as tabs, a float
 * button, a title and share details. hasModuleData is the only method with logic and reports
 * whether any of the three lists has an item; the rest are plain accessors. ExtBean implements
 * Serializable, but the outer class does not.
 */
package com.pelmevex.app130937.entity;

import com.cyrofen.base.entity.FloatBtnEntity;
import com.cyrofen.base.entity.forum.ForumPlateShareEntity;
import com.cyrofen.base.entity.home.HomeColumnsEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.wangjing.dbhelper.model.ColumnEditEntity;

import java.io.Serializable;
import java.util.List;

public class ChannelModuleEntity {

    /**
     * Numeric cursor kept beside the string form in cursors; nothing here keeps the two in step,
     * so each setter changes only its own field.
     */
    private int cursor;
    private String cursors;
    private ExtBean ext;
    private List<ModuleItemEntity> feed;
    private List<ModuleItemEntity> top;
    private List<ModuleItemEntity> head;

    public int getCursor() {
        return cursor;
    }

    public String getCursors() {
        return cursors;
    }

    public ExtBean getExt() {
        return ext;
    }

    public List<ModuleItemEntity> getFeed() {
        return feed;
    }

    public List<ModuleItemEntity> getHead() {
        return head;
    }

    public List<ModuleItemEntity> getTop() {
        return top;
    }

    /**
     * Checks top, then head, then feed, and returns true at the first list that is non-null and
     * non-empty; a null list counts the same as an empty one. Example: top null, head empty and
     * feed with one item gives true, while all three null gives false. Ext is not consulted, so a
     * page that carries only settings reports false.
     */
    public boolean hasModuleData() {

        if (top != null && top.size() != 0) {
            return true;
        }

        if (head != null && head.size() != 0) {
            return true;
        }

        if (feed != null && feed.size() != 0) {
            return true;
        }

        return false;
    }

    public void setCursor(int cursor) {
        this.cursor = cursor;
    }

    public void setCursors(String cursors) {
        this.cursors = cursors;
    }

    public void setExt(ExtBean ext) {
        this.ext = ext;
    }

    public void setFeed(List<ModuleItemEntity> feed) {
        this.feed = feed;
    }

    public void setHead(List<ModuleItemEntity> head) {
        this.head = head;
    }

    public void setTop(List<ModuleItemEntity> top) {
        this.top = top;
    }

    /**
     * Page-level settings nested in the module response; unlike the outer class, it is marked
     * Serializable.
     */
    public static class ExtBean implements Serializable {

        /**
         * Defaults to 1 rather than 0, so an ExtBean built without setting this field, including
         * one from new ExtBean(), reads 1.
         */
        private int content_type = 1;
        /**
         * channel_tabs and tabs are separate fields, and no link between them is kept here; the
         * same holds for share and share_model, and for share_title and share_url.
         */
        private HomeColumnsEntity channel_tabs;
        /**
         * tab_position, tab_align and tab_align_style have no explicit default, so they read 0
         * until set.
         */
        private int tab_position;
        private int tab_align;
        private int tab_align_style;
        private List<ColumnEditEntity> tabs;
        private FloatBtnEntity float_btn;
        private String title;
        private ForumPlateShareEntity share;
        private ForumPlateShareEntity share_model;
        private String share_title;
        private String share_url;
        public int getTab_position() {
            return tab_position;
        }

        public void setTab_position(int tab_position) {
            this.tab_position = tab_position;
        }

        public int getTab_align() {
            return tab_align;
        }

        public void setTab_align(int tab_align) {
            this.tab_align = tab_align;
        }

        public int getTab_align_style() {
            return tab_align_style;
        }

        public void setTab_align_style(int tab_align_style) {
            this.tab_align_style = tab_align_style;
        }

        public List<ColumnEditEntity> getTabs() {
            return tabs;
        }
        public void setTabs(List<ColumnEditEntity> tabs) {
            this.tabs = tabs;
        }
        public FloatBtnEntity getFloat_btn() {
            return float_btn;
        }
        public void setFloat_btn(FloatBtnEntity float_btn) {
            this.float_btn = float_btn;
        }
        public int getContent_type() {
            return content_type;
        }
        public void setContent_type(int content_type) {
            this.content_type = content_type;
        }
        public HomeColumnsEntity getChannel_tabs() {
            return channel_tabs;
        }
        public void setChannel_tabs(HomeColumnsEntity channel_tabs) {
            this.channel_tabs = channel_tabs;
        }
        public String getTitle() {
            return title;
        }
        public void setTitle(String title) {
            this.title = title;
        }
        public ForumPlateShareEntity getShare() {
            return share;
        }
        public void setShare(ForumPlateShareEntity share) {
            this.share = share;
        }

        public ForumPlateShareEntity getShare_model() {
            return share_model;
        }

        public void setShare_model(ForumPlateShareEntity share_model) {
            this.share_model = share_model;
        }

        public String getShare_title() {
            return share_title;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }
    }
}
