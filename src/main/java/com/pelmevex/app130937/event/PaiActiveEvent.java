/*
 * Exposes getters for two booleans (success and totalActive), two ints (position and status) and a
 * String item key and value. It declares no setter or constructor of its own.
 */
package com.pelmevex.app130937.event;

public class PaiActiveEvent {
    private boolean success;
    private int position;
    private int status;
    private boolean totalActive;
    private String itemKey;
    private String itemValue;

    public boolean isSuccess() {
        return success;
    }

    public int getPosition() {
        return position;
    }

    public int getStatus() {
        return status;
    }

    public boolean isTotalActive() {
        return totalActive;
    }

    public String getItemKey() {
        return itemKey;
    }

    public String getItemValue() {
        return itemValue;
    }
}
