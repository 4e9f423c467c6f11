/*
 * Holds one private int type, passed in through the constructor.
 */
package event;

public class LoginSuccessEvent {
    private int type;

    public LoginSuccessEvent(int type) {
        this.type = type;
    }
}
