/*
 * Carries only a tag, which this class never assigns itself.
 */
package postevent;

public class ReplyClickEvent {
    private String tag;

    public String getTag() {
        return tag;
    }
}
