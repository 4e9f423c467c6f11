/*
 * Exposes through getters whether something changed, for which user id, and that user's int state.
 */
package event;

public class ActiveUserEvent {
    private boolean changed;
    private int userId;
    private int state;

    public boolean isChanged() {
        return changed;
    }

    public int getUserId() {
        return userId;
    }

    public int getState() {
        return state;
    }
}
