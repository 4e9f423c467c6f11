/*
 * Carries one boolean state, which getState reads.
 */
package com.pelmevex.app130937.event.ad;

public class ToggleEvent {
    private boolean state;

    public boolean getState() {
        return state;
    }
}
