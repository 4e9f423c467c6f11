package lib.app.base.classify.event;

/**
 * An action on a classify info in a list, on the app's bus: type is the list's type (100: my
 * collections, where it cancels the collection), position the info's row, id the info.
 */
public class ClassifyEvent {
    private final int type;
    private final int position;
    private final int id;

    public ClassifyEvent(int type, int position, int id) {
        this.type = type;
        this.position = position;
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }

    public int getId() {
        return id;
    }
}
