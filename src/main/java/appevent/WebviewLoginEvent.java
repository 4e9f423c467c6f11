/*
 * An event holding a tag and a callback name, exposed through getters only.
 */
package appevent;

public class WebviewLoginEvent {
    private String tag;
    private String callbackName;

    public String getTag() {
        return tag;
    }

    public String getCallbackName() {
        return callbackName;
    }
}
