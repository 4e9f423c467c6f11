/*
 * Carries a list position and a tid, both ints, each read through a getter.
 */
package com.pelmevex.app130937.event.upload;

public class PublishSuccessEvent {
    private int position;
    private int tid;

    public int getPosition() {
        return position;
    }

    public int getTid() {
        return tid;
    }
}
