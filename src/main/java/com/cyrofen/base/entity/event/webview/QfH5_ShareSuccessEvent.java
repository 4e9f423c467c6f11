/*
 * The constructor fixes platType, and with no setter it cannot change afterwards.
 */
package com.cyrofen.base.entity.event.webview;

public class QfH5_ShareSuccessEvent {
    private int platType;

    public QfH5_ShareSuccessEvent(int platType) {
        this.platType = platType;
    }

    public int getPlatType() {
        return platType;
    }
}
