package forumevent;

/** Asks a forum plate to hide (state 0) or show again (state 1) its publish button, as its list scrolls. */
public class PublishVisibilityEvent {
    private int state;

    public PublishVisibilityEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
