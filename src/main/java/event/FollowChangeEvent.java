/*
 * Reports a follow status for a user id, with a needUpdate flag. All three values come from the
 * one constructor.
 */
package event;

public class FollowChangeEvent {
    public boolean needUpdate;
    public int followStatus;
    private String userId;

    public FollowChangeEvent(String userId, int followStatus, boolean needUpdate) {
        this.userId = userId;
        this.followStatus = followStatus;
        this.needUpdate = needUpdate;
    }
}
