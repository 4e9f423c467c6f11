package reply;

/**
 * The page with this tag asks for the reply box to comment on targetId; the reply is sent to
 * requestUrl with additionalParams and answered through the page's jsCallbackName.
 */
public class CommentPostEvent {
    public String tag;
    public String targetId;
    public String additionalParams;
    public String requestUrl;
    public String jsCallbackName;

    public String getTag() {
        return tag;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getAdditionalParams() {
        return additionalParams;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public String getJsCallbackName() {
        return jsCallbackName;
    }
}
