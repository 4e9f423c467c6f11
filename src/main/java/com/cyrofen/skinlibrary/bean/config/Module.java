package com.cyrofen.skinlibrary.bean.config;

/** One module of the layout config: a bottom tab of the main screen (type, tab name, its target). */
public class Module {
    private String type;
    private String tab_name;
    private String forum_id;
    private int channel_id;
    private Cloud cloud;
    private int show_nav;
    private int define_direct_type;
    private String define_direct_url;
    private Object float_entrance;
    private String[] bar_color;

    public static class Cloud {
        private int target_id;
        private int content_type;

        public int getTarget_id() {
            return target_id;
        }

        public void setTarget_id(int target_id) {
            this.target_id = target_id;
        }

        public int getContent_type() {
            return content_type;
        }

        public void setContent_type(int content_type) {
            this.content_type = content_type;
        }
    }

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

    public int getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(int channel_id) {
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

    public Object getFloat_entrance() {
        return float_entrance;
    }

    public void setFloat_entrance(Object float_entrance) {
        this.float_entrance = float_entrance;
    }

    public String[] getBar_color() {
        return bar_color;
    }

    public void setBar_color(String[] bar_color) {
        this.bar_color = bar_color;
    }
}
