/*
 * A plain bean with a getter and setter for each of its eight fields. Snake-case fields keep that
 * spelling in their accessors (for example, `getFrom_nick`), so callers must use those exact
 * names. Nothing is checked or converted on the way in or out.
 */
package com.wangjing.dbhelper.model;

/** A pushed notice kept for a signed-out user: its sender (id, nickname, picture), text, time, push extras and read mark. */
public class UMengInfoEntity {
    /**
     * The sender's id. The sender's nickname and picture follow in `from_nick` and `from_imag`.
     */
    private String fromId;
    private String from_nick;
    private String from_imag;
    private String text;
    /**
     * A long. Its unit is whatever the caller stores.
     */
    private long timestamp;
    /**
     * Push extras kept as one raw string.
     */
    private String em_apns_ext;
    private String serviceId;
    /**
     * An int read mark, not a boolean. A new instance starts at 0.
     */
    private int isRead;

    public String getFromId() {
        return fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public String getFrom_nick() {
        return from_nick;
    }

    public void setFrom_nick(String from_nick) {
        this.from_nick = from_nick;
    }

    public String getFrom_imag() {
        return from_imag;
    }

    public void setFrom_imag(String from_imag) {
        this.from_imag = from_imag;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getEm_apns_ext() {
        return em_apns_ext;
    }

    public void setEm_apns_ext(String em_apns_ext) {
        this.em_apns_ext = em_apns_ext;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }
}
