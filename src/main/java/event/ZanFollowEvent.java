/*
 * A mutable follow-state update for the list row at position.
 */
package event;

public class ZanFollowEvent {
    public int position;
    public int followStatus;
    public boolean fromZanActive;
    public int isBeFollowed;
    public int userListHowLong;
    public int userListWho;
}
