/*
 * Holds one video item: an id, a title, a view count, a tag type, a time_out string and an
 * attachment that carries an origin URL. The recommended-video entity keeps a list of these items.
 * Every accessor passes its value through unchanged.
 */
package com.pelmevex.app130937.entity.infoflowmodule;

public class ContentPayVideoInfo {
    /**
     * Stays null until set, so reading the origin URL needs a null check on this reference first.
     */
    private AttachEntity attach;
    private int view_num;
    /**
     * time_out is held as text and is never parsed into a number or a time here.
     */
    private String time_out;
    private int tag_type;
    private String title;
    private int id;

    public AttachEntity getAttach() {
        return attach;
    }

    public void setAttach(AttachEntity attach) {
        this.attach = attach;
    }

    public int getView_num() {
        return view_num;
    }

    public void setView_num(int view_num) {
        this.view_num = view_num;
    }

    public String getTime_out() {
        return time_out;
    }

    public void setTime_out(String time_out) {
        this.time_out = time_out;
    }

    public int getTag_type() {
        return tag_type;
    }

    public void setTag_type(int tag_type) {
        this.tag_type = tag_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * A nested holder for the attachment's origin_url and nothing else.
     */
    public static class AttachEntity {
        private String origin_url;

        public String getOrigin_url() {
            return origin_url;
        }

        public void setOrigin_url(String origin_url) {
            this.origin_url = origin_url;
        }
    }
}
