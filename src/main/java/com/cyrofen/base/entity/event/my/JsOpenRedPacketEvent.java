/*
 * Three public fields, plus a private functionName that is exposed only through a getter.
 */
package com.cyrofen.base.entity.event.my;

public class JsOpenRedPacketEvent {
    public String object;
    public int open;
    public String err;
    private String functionName;

    public String getFunctionName() {
        return functionName;
    }
}
