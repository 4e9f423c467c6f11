/*
 * Carries an int type and a data string, both read through getters.
 */
package event;

public class LoginStateEvent {
    private int type;
    private String data;

    public int getType() {
        return type;
    }

    public String getData() {
        return data;
    }
}
