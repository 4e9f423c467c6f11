/*
 * Carries a post-publishing request: text, tags, location, device and network details, mentioned
 * users, an attachment list, a video and a creation time.
 */
package com.pelmevex.app130937.entity.pai;

import com.wangjing.dbhelper.model.PublishVideoEntity;

import java.io.Serializable;
import java.util.List;

public class Pai_Upload_Parmer_Entity implements Serializable {


    public String type;
    public String content;
    public List<String> tag_names;
    public String latitude;//  纬度
    public String longitude;//经度
    public String address;

    public String device;
    public String product_code;
    public String mac;
    public String net;

    public List<Integer> at_uid;

    public String module_from;


    public List<Pai_Publish_ImagesEntity> attaches;


    public PublishVideoEntity video;

    /**
     * Set separately from latitude and longitude; nothing here links the two pairs.
     */
    public String lat;
    public String lng;

    public String created_at;
}
