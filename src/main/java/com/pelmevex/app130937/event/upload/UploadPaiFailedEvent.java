/*
 * Carries a single int position, which getPosition reads.
 */
package com.pelmevex.app130937.event.upload;

public class UploadPaiFailedEvent {
    private int position;

    public int getPosition() {
        return position;
    }
}
