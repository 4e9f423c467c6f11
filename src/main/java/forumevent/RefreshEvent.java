/*
 * Holds a constructor-set int type and a public, writable tabId field.
 */
package forumevent;

public class RefreshEvent {
    public int tabId;
    private int type;

    public RefreshEvent(int type) {
        this.type = type;
    }
}
