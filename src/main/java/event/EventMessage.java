/*
 * A read-only message made of a validity flag and two strings, what and data, each read through
 * its own getter.
 */
package event;

public class EventMessage {
    private boolean valid;
    private String what;
    private String data;

    public boolean isValid() {
        return valid;
    }

    public String getWhat() {
        return what;
    }

    public String getData() {
        return data;
    }
}
