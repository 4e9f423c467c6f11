package refreshapi;

/** A pull-to-refresh layout, as a header creator sees it. */
public interface RefreshContainer {

    /** How long, in ms, the layout takes to close its header after a refresh. */
    RefreshContainer setDuration(int duration);
}
