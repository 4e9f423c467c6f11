/*
 * Holds a single int type, which is set once by the constructor.
 */
package event;

public class GiftConvertEvent {
    private int type;

    public GiftConvertEvent(int type) {
        this.type = type;
    }
}
