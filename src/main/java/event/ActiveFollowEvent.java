/*
 * A mutable follow-state update for one list row, flagged by its active-list source.
 */
package event;

public class ActiveFollowEvent {
    public int position;
    public boolean fromActive24;
    public boolean fromTotalActive;
    public int followStatus;
    public int isBeFollowed;
    public int userListHowLong;
    public int userListWho;
}
