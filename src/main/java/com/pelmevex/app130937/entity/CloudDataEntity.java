/*
 * Serializable response with a ret code, a text message and a nested DataEntity that carries one
 * link string, the shape the sample in the field comment shows. Unlike BaseResponseEntity, the
 * payload type here is fixed, and every field is private behind getters and setters.
 */
package com.pelmevex.app130937.entity;

import java.io.Serializable;

public class CloudDataEntity implements Serializable{

    /**
     * ret : 0
     * text :
     * data : {"link":"https://link.example/path"}
     */

    private int ret;
    private String text;
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Nested payload; getLink returns exactly what was stored, which is null when no link was ever
     * set.
     */
    public static class DataEntity implements Serializable{
        /**
         * link : https://link.example/path
         */

        private String link;

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
