/*
 * Holds a tag string and an int type, each read through a getter.
 */
package webevent;

public class CloseWebviewEvent {
    private String tag;
    private int type;

    public String getTag() {
        return tag;
    }

    public int getType() {
        return type;
    }
}
