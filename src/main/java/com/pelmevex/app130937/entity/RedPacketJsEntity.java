/*
 * Carries the data for one red packet: an id and name, an open flag, a user envelope id, a source
 * and a scheme. All fields are public, and each also has an accessor pair.
 */
package com.pelmevex.app130937.entity;

public class RedPacketJsEntity {

    public int getPacketId() {
        return packetId;
    }

    public void setPacketId(int packetId) {
        this.packetId = packetId;
    }

    public String getPacketName() {
        return packetName;
    }

    public void setPacketName(String packetName) {
        this.packetName = packetName;
    }
    public int packetId;
    public String packetName;
    /**
     * Starts false. Its accessors are named isOpen and setOpen, not after the field name.
     */
    public boolean isOpen = false;

    public int getUser_envelope_id() {
        return user_envelope_id;
    }

    public void setUser_envelope_id(int user_envelope_id) {
        this.user_envelope_id = user_envelope_id;
    }

    /**
     * Defaults to 0 until set, so 0 also stands for no value.
     */
    public int user_envelope_id = 0;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String source;

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    /**
     * Defaults to an empty string, while source defaults to null.
     */
    public String scheme = "";

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

}
