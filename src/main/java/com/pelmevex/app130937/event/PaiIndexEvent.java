/*
 * Carries a single int type, which getType reads.
 */
package com.pelmevex.app130937.event;

public class PaiIndexEvent {
    private int type;

    public int getType() {
        return type;
    }
}
