package forumevent;

public class PublishVisibilityEvent {
    private int state;

    public int getState() {
        return state;
    }
}
