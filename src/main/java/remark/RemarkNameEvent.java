package remark;

/** Posted when the remark name the user gave another user changes. */
public class RemarkNameEvent {
    private final String remarkName;

    public RemarkNameEvent(String remarkName) {
        this.remarkName = remarkName;
    }

    public String getRemarkName() {
        return remarkName;
    }
}
