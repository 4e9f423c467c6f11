/*
 * Wraps one int type, which is given to the constructor and kept private.
 */
package event;

public class AdEvent {
    private int type;

    public AdEvent(int type) {
        this.type = type;
    }
}
