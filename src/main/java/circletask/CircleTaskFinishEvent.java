package circletask;

/**
 * The circle task of the page with this tag is finished.
 */
public class CircleTaskFinishEvent {
    public String tag;

    public String getTag() {
        return tag;
    }
}
