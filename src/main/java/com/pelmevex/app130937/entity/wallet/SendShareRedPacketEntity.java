/*
 * Holds a response with status ret, message text and a DataEntity payload. The payload pairs an
 * int order_id with a PaiRedPackageEntity pkg, and every level uses plain getters and void
 * setters.
 */
package com.pelmevex.app130937.entity.wallet;

import com.pelmevex.app130937.entity.pai.newpai.PaiRedPackageEntity;

public class SendShareRedPacketEntity {

    public int ret;
    public String text;
    public DataEntity data;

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
     * Static nested, so it is built on its own; order_id reads 0 and pkg reads null until set.
     */
    public static class DataEntity {

        public int order_id;
        public PaiRedPackageEntity pkg;

        public int getOrder_id() {
            return order_id;
        }

        public PaiRedPackageEntity getPkg() {
            return pkg;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public void setPkg(PaiRedPackageEntity pkg) {
            this.pkg = pkg;
        }

    }
}
