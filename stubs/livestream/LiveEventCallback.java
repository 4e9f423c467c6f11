/*
 * STAND-IN for the streaming host's SDK (a device and a streaming server, not rebuilt here): an
 * event of the live room (a message sent) that the host screen reacts to.
 */
package livestream;

public interface LiveEventCallback {
    void onEvent();
}
