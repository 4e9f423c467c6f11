/*
 * Pairs a user id with a status, both fixed at construction.
 */
package event;

public class FollowCountEvent {
    private int userId;
    private int status;

    public FollowCountEvent(int userId, int status) {
        this.userId = userId;
        this.status = status;
    }
}
