/*
 * Holds a public uid and a private int type fixed at construction.
 */
package event;

public class UserDeleteEvent {
    public int uid;
    private int type;

    public UserDeleteEvent(int type) {
        this.type = type;
    }
}
