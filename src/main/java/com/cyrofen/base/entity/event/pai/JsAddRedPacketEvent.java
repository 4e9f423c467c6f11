/*
 * Holds an order_id, a package_id and a funcationName string, each readable only through a getter.
 */
package com.cyrofen.base.entity.event.pai;

public class JsAddRedPacketEvent {
    private int order_id;
    private int package_id;
    private String funcationName;

    public int getOrder_id() {
        return order_id;
    }

    public int getPackage_id() {
        return package_id;
    }

    public String getFuncationName() {
        return funcationName;
    }
}
