package com.wangjing.dbhelper.model;

import java.io.Serializable;

/**
 * The video of a pai being published (Pai_Upload_Parmer_Entity.video: url is the name it was
 * uploaded under) and of its copy kept on the device while it is not sent (Pai_PublishEntity.video:
 * url is the file's path): its width, height and length in seconds. Serializable, as it is written
 * out with the rest of the publish parameters.
 */
public class PublishVideoEntity implements Serializable {
    private String url;
    private String w;
    private String h;
    private String time_length;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getW() {
        return w;
    }

    public void setW(String w) {
        this.w = w;
    }

    public String getH() {
        return h;
    }

    public void setH(String h) {
        this.h = h;
    }

    public String getTime_length() {
        return time_length;
    }

    public void setTime_length(String time_length) {
        this.time_length = time_length;
    }
}
