/*
 * Holds a single int id, exposed only by a getter.
 */
package com.cyrofen.base.entity.event.pai;

public class PaiDeleteEvent {
    private int id;

    public int getId() {
        return id;
    }
}
