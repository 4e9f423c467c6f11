package forumevent;

public class TypeSelectEvent {
    private int typeId;

    public int getTypeId() {
        return typeId;
    }
}
