/*
 * Carries a tag, a floor and a pid, all strings behind getters; the class itself never sets them.
 */
package postevent;

public class ReplyItemEvent {
    private String tag;
    private String floor;
    private String pid;

    public String getTag() {
        return tag;
    }

    public String getFloor() {
        return floor;
    }

    public String getPid() {
        return pid;
    }
}
