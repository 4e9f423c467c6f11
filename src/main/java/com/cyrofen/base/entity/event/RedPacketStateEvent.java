/*
 * Holds an id int and a state int, each with a setter and no getter.
 */
package com.cyrofen.base.entity.event;

public class RedPacketStateEvent {
    private int id;
    private int state;

    public void setId(int id) {
        this.id = id;
    }

    public void setState(int state) {
        this.state = state;
    }
}
