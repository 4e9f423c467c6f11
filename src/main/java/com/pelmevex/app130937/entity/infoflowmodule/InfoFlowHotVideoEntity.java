/*
 * A public-field holder for a titled block with description fields and a list of items.
 */
package com.pelmevex.app130937.entity.infoflowmodule;

import java.util.List;

public class InfoFlowHotVideoEntity {
    public String direct;
    public String title;
    public String show_title;
    public int desc_status;
    public String desc_content;
    public List<ItemsBean> items;

    /**
     * One item: a direct string, sid, like count, content and cover. It has no accessors, so its
     * fields are read and written directly.
     */
    public static class ItemsBean {
        public String direct;
        public int sid;
        public int like_num;
        public String content;
        public String cover;
    }
}
