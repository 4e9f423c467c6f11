/*
 * Holds one entry of Layout_setting's module list, filled field by field through its setters when
 * the configuration is parsed. MainTabActivity labels each tab with tab_name and passes the
 * module's list position to ModuleFragmentFactory to get its page.
 */
package com.cyrofen.skinlibrary.bean.config;

/** One bottom tab of the main screen: its type picks the page (forum, channel, message, my ...). */
public class Module {
    /**
     * These four strings have no default and stay null when the configuration omits them, so
     * callers must check before using them.
     */
    private String type;
    private String tab_name;
    private String forum_id;
    private String channel_id;
    /**
     * Only cloud starts as an object, so getCloud() is non-null unless a setter is given null; its
     * ids then read 0.
     */
    private Cloud cloud = new Cloud();
    /**
     * Integer switches default to 0 when the configuration leaves them out.
     */
    private int show_nav;
    private int define_direct_type;
    private String define_direct_url;
    /**
     * Both of these stay null when they are omitted, so a module without a floating entrance or
     * bar colours has null here.
     */
    private FloatEntrance float_entrance;
    private String[] bar_color;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTab_name() {
        return tab_name;
    }

    public void setTab_name(String tab_name) {
        this.tab_name = tab_name;
    }

    public String getForum_id() {
        return forum_id;
    }

    public void setForum_id(String forum_id) {
        this.forum_id = forum_id;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public Cloud getCloud() {
        return cloud;
    }

    public void setCloud(Cloud cloud) {
        this.cloud = cloud;
    }

    public int getShow_nav() {
        return show_nav;
    }

    public void setShow_nav(int show_nav) {
        this.show_nav = show_nav;
    }

    public int getDefine_direct_type() {
        return define_direct_type;
    }

    public void setDefine_direct_type(int define_direct_type) {
        this.define_direct_type = define_direct_type;
    }

    public String getDefine_direct_url() {
        return define_direct_url;
    }

    public void setDefine_direct_url(String define_direct_url) {
        this.define_direct_url = define_direct_url;
    }

    public FloatEntrance getFloat_entrance() {
        return float_entrance;
    }

    public void setFloat_entrance(FloatEntrance float_entrance) {
        this.float_entrance = float_entrance;
    }

    /**
     * Returns the stored array itself, so a caller that changes its elements changes the module.
     */
    public String[] getBar_color() {
        return bar_color;
    }

    public void setBar_color(String[] bar_color) {
        this.bar_color = bar_color;
    }
}
