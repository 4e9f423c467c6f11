package com.pelmevex.app130937.entity;

public class AttachesEntity {
    private String url;
    private String big_url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBig_url() {
        return big_url;
    }

    public void setBig_url(String big_url) {
        this.big_url = big_url;
    }
}
