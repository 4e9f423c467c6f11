/*
 * Pairs an int follow status with a JsCallback. Both are fixed at construction, so a receiver gets
 * the status and the callback together.
 */
package com.pelmevex.app130937.event.webview;

import com.pelmevex.app130937.js.JsCallback;

public class FollowUserEvent {
    private int followStatus;
    private JsCallback callback;

    public FollowUserEvent(int followStatus, JsCallback callback) {
        this.followStatus = followStatus;
        this.callback = callback;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public JsCallback getCallback() {
        return callback;
    }
}
