/*
 * Carries a single int position, which getPosition reads.
 */
package com.pelmevex.app130937.event.upload;

public class UploadRetryEvent {
    private int position;

    public int getPosition() {
        return position;
    }
}
