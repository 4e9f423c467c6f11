/*
 * Mutable bean for sharing a forum plate: url, title, image, direct and desc, all strings with
 * plain getters and setters and no checks.
 */
package com.cyrofen.base.entity.forum;

public class ForumPlateShareEntity {
    /**
     * All five fields stay null until set; a missing image or desc is not replaced with a default.
     */
    private String url;
    private String title;
    private String image;
    private String direct;
    private String desc;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
