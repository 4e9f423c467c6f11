/*
 * Carries a position, a type, a first and a last index and an isLike value, all ints and all
 * exposed only through getters.
 */
package com.pelmevex.app130937.event;

public class PaiRefreshEvent {
    private int position;
    private int type;
    private int firstIndex;
    private int lastIndex;
    private int isLike;

    public int getPosition() {
        return position;
    }

    public int getType() {
        return type;
    }

    public int getFirstIndex() {
        return firstIndex;
    }

    public int getLastIndex() {
        return lastIndex;
    }

    public int getIsLike() {
        return isLike;
    }
}
