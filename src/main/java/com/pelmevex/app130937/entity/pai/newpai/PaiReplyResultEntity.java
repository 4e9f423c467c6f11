/*
 * Wraps a PaiReplyEntity in data together with two ints, type and line, and is itself carried in
 * PaiReplyCallBackEntity.reply.
 */
package com.pelmevex.app130937.entity.pai.newpai;

import java.io.Serializable;

/**
 * The type of data also implements Serializable, so the wrapped reply can be written out along
 * with this object.
 */
public class PaiReplyResultEntity implements Serializable{
    public PaiReplyEntity data;
    public int type;
    public int line;

    public PaiReplyEntity getData() {
        return data;
    }

    public void setData(PaiReplyEntity data) {
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLine() {
        return line;
    }

    public void setLine(int line) {
        this.line = line;
    }
}
