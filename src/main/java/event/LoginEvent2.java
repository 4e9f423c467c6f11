/*
 * Wraps one private int type, fixed when the object is built.
 */
package event;

public class LoginEvent2 {
    private int type;

    public LoginEvent2(int type) {
        this.type = type;
    }
}
