/*
 * An event that carries a content string, a tag and a function name, read through getters only.
 */
package appevent;

public class CaptureEvent {
    private String content;
    private String tag;
    private String functionName;

    public String getContent() {
        return content;
    }

    public String getTag() {
        return tag;
    }

    public String getFunctionName() {
        return functionName;
    }
}
