/*
 * Names a target by an int type and an int id, filled through the two-argument constructor or
 * through the setters; the no-argument constructor leaves both at 0. RedPacketTargetType holds the
 * four type codes, 1 to 4.
 */
package com.cyrofen.base.entity.packet;

import java.io.Serializable;

public class SendPacketEntity implements Serializable {
    private int targetType;
    private int targetId;

    public SendPacketEntity() {
    }

    public SendPacketEntity(int targetType, int targetId) {
        this.targetType = targetType;
        this.targetId = targetId;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    /** What a red packet is sent to. */
    public static class RedPacketTargetType {
        /**
         * None of the codes is 0, so the default targetType matches no listed type until one is
         * set.
         */
        public static final int RED_PACKET_TARGET_TYPE_POST = 1;
        public static final int RED_PACKET_TARGET_TYPE_PAI = 2;
        public static final int RED_PACKET_TARGET_TYPE_CHAT = 3;
        public static final int RED_PACKET_TARGET_TYPE_GROUP = 4;
    }
}
