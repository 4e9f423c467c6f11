/*
 * Wraps one int type, which is given once to the constructor.
 */
package event;

public class UserStateEvent {
    private int type;

    public UserStateEvent(int type) {
        this.type = type;
    }
}
