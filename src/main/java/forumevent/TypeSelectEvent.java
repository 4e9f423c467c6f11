package forumevent;

/** A theme type chosen in a forum plate's type popup (typeid 0: all types). */
public class TypeSelectEvent {
    private int typeId;

    public TypeSelectEvent(int typeId) {
        this.typeId = typeId;
    }

    public int getTypeId() {
        return typeId;
    }
}
