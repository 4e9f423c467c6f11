/*
 * Unchangeable after construction: the constructor stores failedReason as given, null included,
 * and the class has no setter.
 */
package com.cyrofen.base.entity.event.webview;

public class QfH5_ShareFailedEvent {
    private String failedReason;

    public QfH5_ShareFailedEvent(String failedReason) {
        this.failedReason = failedReason;
    }

    public String getFailedReason() {
        return failedReason;
    }
}
