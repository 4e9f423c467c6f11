/*
 * Carries a reply request: target ids and text, device and network details, coordinates and
 * mentioned user ids.
 */
package com.pelmevex.app130937.entity.pai;

import java.io.Serializable;
import java.util.List;

public class Pai_Reply_Parmer_Entity implements Serializable {


            /**
             * Boxed, so unset ids stay null instead of 0.
             */
            public Integer reply_id;
            public Integer side_id;
            public String content;

    public String device;
            public String product_code;
            public String mac;
            public String net;
    public String lat;
    public String lng;


    public List<Integer> at_uid;

    /***
     *  用于标记被回复的指定位置
     */
    public Integer position;
}
