/*
 * Holds a tag and a script callback name; this class never assigns either.
 */
package postevent;

public class LikeEvent {
    private String tag;
    private String jsCallbackName;

    public String getTag() {
        return tag;
    }

    public String getJsCallbackName() {
        return jsCallbackName;
    }
}
