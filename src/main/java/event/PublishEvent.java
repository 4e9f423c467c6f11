/*
 * Wraps a single int type, set by the constructor and kept private.
 */
package event;

public class PublishEvent {
    private int type;

    public PublishEvent(int type) {
        this.type = type;
    }
}
