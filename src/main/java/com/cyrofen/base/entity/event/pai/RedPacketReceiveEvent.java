/*
 * Holds a type int and an id int, readable only through getters.
 */
package com.cyrofen.base.entity.event.pai;

public class RedPacketReceiveEvent {
    private int type;
    private int id;

    public int getType() {
        return type;
    }

    public int getId() {
        return id;
    }
}
