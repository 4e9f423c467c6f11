package com.cyrofen.base.entity.packet;

import java.io.Serializable;

public class SendPacketEntity implements Serializable {
    private int targetType;
    public int RedPacketTargetType;
    private int targetId;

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
}
